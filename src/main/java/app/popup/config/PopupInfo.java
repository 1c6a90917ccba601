/*
 * Holds a popup header and body, created through the nested Builder, whose chained setters return
 * the same Builder and whose build passes it to the constructor. The constructor copies both
 * fields through the Builder's static getters, so the PopupInfo setters change only the built
 * object.
 */
package app.popup.config;

import com.util.codec.ByteDecoder;
import app.common.util.text.codec.StringDecoder;

public class PopupInfo {
    private String header;
    private String body;

    public PopupInfo(Builder builder) {
        header = Builder.getHeader(builder);
        body = Builder.getBody(builder);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public String toString() {
        // The header follows a StringDecoder piece and the body follows a ByteDecoder piece, and a
        // null field prints as null.
        return StringDecoder.decode(new byte[]{}, 2) + header + "'" + ByteDecoder.decode(new byte[]{}, 2) + body + "'}";
    }

    public static class Builder {
        private String header;
        private String body;

        public PopupInfo build() {
            return new PopupInfo(this);
        }

        public static String getBody(Builder builder) {
            return builder.body;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public String getHeader() {
            return header;
        }

        public String getBody() {
            return body;
        }

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public static String getHeader(Builder builder) {
            return builder.header;
        }
    }
}

/*
 * Holds popup settings (title, message, tag, an int level and an enabled flag) that are built
 * through the nested Builder. Callers chain the Builder setters, each of which returns the same
 * Builder, and then call build, which hands the Builder to the constructor. The constructor copies
 * all five fields through the Builder's static getters. After that, the config's own setters
 * change only the built object.
 */
package app.popup.config;

import com.util.codec.ByteDecoder;

public class PopupConfig {
    private String title;
    private String message;
    private String tag;
    /**
     * Level defaults to -1 and enabled to false here and in the Builder, so fields never set on
     * the Builder keep these values.
     */
    private int level = -1;
    private boolean enabled = false;

    /**
     * A null builder makes the first static getter call throw NullPointerException.
     */
    public PopupConfig(Builder builder) {
        level = Builder.getLevel(builder);
        title = Builder.getTitle(builder);
        enabled = Builder.isEnabled(builder);
        message = Builder.getMessage(builder);
        tag = Builder.getTag(builder);
    }

    public String getMessage() {
        return message;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Each field follows a piece from ByteDecoder, and a null title, message or tag prints as
        // null through string concatenation.
        return ByteDecoder.decode(new byte[]{}, 196) + level
                + ByteDecoder.decode(new byte[]{}, 27) + title
                + "'" + ByteDecoder.decode(new byte[]{}, 208) + enabled
                + ByteDecoder.decode(new byte[]{}, 202) + message + "'"
                + ByteDecoder.decode(new byte[]{}, 195) + tag
                + "'}";
    }

    /**
     * The Builder can be reused: each build makes a new PopupConfig from the current values, so
     * later setter calls leave configs already built unchanged.
     */
    public static class Builder {
        private String title;
        private String message;
        private String tag;
        private int level = -1;
        private boolean enabled = false;

        /**
         * This is the static form used by the PopupConfig constructor; the instance getLevel reads
         * the same field.
         */
        public static int getLevel(Builder builder) {
            return builder.level;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public PopupConfig build() {
            return new PopupConfig(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public String getTag() {
            return tag;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }
    }
}

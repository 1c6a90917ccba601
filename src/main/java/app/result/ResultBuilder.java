/*
 * Builds Result values through a fluent builder: create starts with success false, code -1 and a
 * null message, each setter returns the same builder for chaining, and build copies the current
 * fields into a ResultImpl.
 */
package app.result;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public boolean success = false;
    public int code = -1;
    public String message = null;
    /**
     * Stays null unless setValues is called; build then substitutes an empty value set.
     */
    public ValueSet values = null;

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }
    
    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result build() {
        // Fields are read when build runs, so later setter calls do not change results already
        // built, and the same builder can build again.
        return new ResultImpl(success, code, message, values != null ? values : DefaultValueSets.empty().build());
    }

    public static final class ResultImpl implements Result {

        /**
         * All fields are final and set only in the constructor, so a result does not change after
         * build.
         */
        public final boolean success;
        public final int code;
        public final String message;
        public final ValueSet values;

        public ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public int code() {
            return code;
        }
        
        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }

    }

}

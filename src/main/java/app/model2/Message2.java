/*
 * Holds an integer code together with an array of arbitrary payload objects, and both can be
 * replaced after construction through the setters. The EVENT_TYPE_ constants are plain ints
 * covering every value from 0 to 33, each named after its own value, so they can be passed as the
 * code. Nothing here checks that a code is one of them.
 */
package app.model2;

public class Message2 {

    public static final int EVENT_TYPE_30 = 30;
    public static final int EVENT_TYPE_16 = 16;
    public static final int EVENT_TYPE_28 = 28;
    public static final int EVENT_TYPE_19 = 19;
    public static final int EVENT_TYPE_27 = 27;
    public static final int EVENT_TYPE_8 = 8;
    public static final int EVENT_TYPE_26 = 26;
    public static final int EVENT_TYPE_21 = 21;
    public static final int EVENT_TYPE_13 = 13;
    public static final int EVENT_TYPE_24 = 24;
    public static final int EVENT_TYPE_11 = 11;
    public static final int EVENT_TYPE_29 = 29;
    public static final int EVENT_TYPE_31 = 31;
    public static final int EVENT_TYPE_14 = 14;
    public static final int EVENT_TYPE_0 = 0;
    public static final int EVENT_TYPE_15 = 15;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_7 = 7;
    public static final int EVENT_TYPE_22 = 22;
    public static final int EVENT_TYPE_33 = 33;
    public static final int EVENT_TYPE_18 = 18;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_23 = 23;
    public static final int EVENT_TYPE_12 = 12;
    public static final int EVENT_TYPE_32 = 32;
    public static final int EVENT_TYPE_20 = 20;
    public static final int EVENT_TYPE_9 = 9;
    public static final int EVENT_TYPE_4 = 4;
    public static final int EVENT_TYPE_10 = 10;
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_17 = 17;
    public static final int EVENT_TYPE_5 = 5;
    public static final int EVENT_TYPE_6 = 6;
    public static final int EVENT_TYPE_25 = 25;

    private int code;
    private Object[] payload;

    /**
     * Because payload is varargs, new Message2(5) stores an empty array rather than null, while
     * passing an explicit null array stores null.
     */
    public Message2(int code, Object... payload) {
        this.code = code;
        this.payload = payload;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Stores the given array as is; a null array is accepted and later handed back by getPayload.
     */
    public void setPayload(Object[] payload) {
        this.payload = payload;
    }

    /**
     * Returns the stored array itself rather than a copy, so element changes made by a caller are
     * seen by this message.
     */
    public Object[] getPayload() {
        return payload;
    }
}

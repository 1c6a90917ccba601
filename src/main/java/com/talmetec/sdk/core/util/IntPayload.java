package com.talmetec.sdk.core.util;

public class IntPayload extends AnimStyle {

    public IntPayload(int intValue, int attr) {
        // Sets the inherited intValue field directly instead of through a super constructor.
        super.intValue = intValue;
    }

    // 2 = int payload
    @Override
    public byte getType() {
        return 2;
    }


}

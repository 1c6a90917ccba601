/*
 * Sets the inherited intValue from its constructor and reports type code 3.
 */
package com.talmetec.sdk.core.util;

public class FloatPayload extends AnimStyle {

    public FloatPayload(int intValue, float attr) {
        super.intValue = intValue;
    }

    // 3 = float payload
    @Override
    public byte getType() {
        return 3;
    }


}

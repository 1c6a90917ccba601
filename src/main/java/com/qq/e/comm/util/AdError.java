/*
 * Holds an ad error's numeric code and message, set by the two-argument constructor and read back
 * through the getters.
 */
package com.qq.e.comm.util;

/**
 * 广告错误
 */
public class AdError {
    public int oOOOoOOO;
    public String oooOo000;

    public AdError() {
    }

    public AdError(int code, String msg) {
        oOOOoOOO = code;
        oooOo000 = msg;
    }

    public int getErrorCode() {
        return oOOOoOOO;
    }

    public String getErrorMsg() {
        return oooOo000;
    }
}

/*
 * Holds a platform call's integer status code and message, defaulting to 0 and an empty message,
 * and turns them into a string map.
 */
package app.sdk.platform;

import util.StringCodec;

import java.util.HashMap;

import app.common.text.StringDecoder;

/**
 * when platform complete the API, then get result data.
 */
public class PlatformResult {
    private int statusCode = 0;
    private String message = "";


    public int getStatusCode() {
        return statusCode;
    }


    public void setStatusCode(int status) {
        statusCode = status;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Builds a fresh map through fillMap and returns its toString, so the text shows whatever keys
     * fillMap writes.
     */
    public String describe() {
        HashMap<String, String> hashMap = new HashMap();
        fillMap(hashMap);
        return hashMap.toString();
    }


    /**
     * Writes into the caller's map, replacing entries under the same decoded keys; the status is
     * stored as decimal text, so 200 becomes "200".
     */
    public void fillMap(HashMap<String, String> params) {
        params.put(StringCodec.decode(new byte[]{}, 214), String.valueOf(getStatusCode()));
        params.put(StringDecoder.decode(new byte[]{}, 212), getMessage());
    }
}

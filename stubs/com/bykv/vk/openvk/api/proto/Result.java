// Stand-in for the Pangle/CSJ "bykv" value protocol (com.bykv.vk.openvk.api.proto, not served): the outcome of a call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}

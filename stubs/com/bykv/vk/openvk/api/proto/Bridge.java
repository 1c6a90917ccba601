// Stand-in for the Pangle/CSJ "bykv" value protocol (com.bykv.vk.openvk.api.proto, not served): an object the SDK calls by method id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int method, ValueSet params, Class<T> cls);

    ValueSet values();
}

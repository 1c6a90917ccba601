// Stand-in for the Baidu mobads SDK (not served).
package com.baidu.mobads.sdk.api;

public interface IAdInterListener {
}

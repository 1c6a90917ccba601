// Stand-in for the Baidu mobads SDK (not served): told how a bid result was taken.
package com.baidu.mobads.sdk.api;

public interface BiddingListener {
}

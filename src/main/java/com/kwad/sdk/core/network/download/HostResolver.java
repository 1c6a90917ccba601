/*
 * Resolves host names for OkHttp by first asking HttpDnsManager for an IP string for the host and,
 * when one is returned, turning that string into addresses; otherwise the system resolver handles
 * the name. A debug log line is written on each path.
 */
package com.kwad.sdk.core.network.download;

import android.text.TextUtils;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.ip.direct.HttpDnsManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class HostResolver implements Dns {
	private static final Dns SYSTEM = Dns.SYSTEM;

	@Override
	public List<InetAddress> lookup(String hostname) throws UnknownHostException {
		String realIp = HttpDnsManager.getIpForHost(hostname);
		if (!TextUtils.isEmpty(realIp)) {
			// A literal IP string is parsed here rather than looked up, and getAllByName throws
			// UnknownHostException if the string is not a valid address, which propagates to
			// OkHttp.
			List<InetAddress> addr = Arrays.asList(InetAddress.getAllByName(realIp));
			if (null != addr && !addr.isEmpty()) {
				LogManager.d(lerq.oOOOoOOO(new byte[]{}, 73), new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 231)).append(addr).toString());
				return addr;
			} else {
				return SYSTEM.lookup(hostname);
			}
		}

		LogManager.d(lerq.oOOOoOOO(new byte[]{}, 124), new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 167)).append(Dns.SYSTEM.lookup(hostname)).toString());
		return SYSTEM.lookup(hostname);
	}

}

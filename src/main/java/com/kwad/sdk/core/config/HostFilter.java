/*
 * Decides whether a URL's host contains any entry from a built-in list or from the list returned
 * by SdkConfigHelper.getListItem38. Empty input, unparsable URLs and URLs without a host give
 * false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

/**
 * 主机名匹配工具
 * 检查 URL 的主机名是否包含已配置的域名
 */
public final class HostFilter {

    private static final String[] staticHosts = {};

    /**
     * 检查给定URL的主机名是否匹配已配置的域名
     *
     * @param url 需要检查的URL字符串
     * @return true表示主机名匹配，false表示不匹配或URL无法解析
     */
    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // Malformed strings make the URI constructor throw, and the catch below turns that
            // into false. getHost returns null for URLs with no host part, such as relative paths,
            // and both matchers reject that.
            URI uri = new URI(url);
            String host = uri.getHost();

            // 检查是否匹配任一已配置的域名
            return matchesStaticHosts(host) || matchesConfiguredHosts(host);
        } catch (Exception e) {
            // 解析失败时返回 false
        }
        return false;
    }

    /**
     * 检查主机名是否匹配内置的域名列表
     *
     * @param host 从URL中提取的主机名
     * @return true表示匹配，false表示不匹配
     */
    private static boolean matchesStaticHosts(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // 遍历所有内置的域名进行匹配
        for (String h : staticHosts) {
            // 检查主机名是否包含该域名（子串匹配）
            if (host.contains(h)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesConfiguredHosts(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // The configured list is fetched on every call, so changes to it apply to the next check.
        for (String h : SdkConfigHelper.getListItem38()) {
            if (host.contains(h)) {
                return true;
            }
        }
        return false;
    }
}

package com.dalrovex.base.utility;

/**
 * Process-wide holder of the back end's base URL (scheme://host[:port], no trailing slash).
 */
public class BaseUrlUtil {

    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}

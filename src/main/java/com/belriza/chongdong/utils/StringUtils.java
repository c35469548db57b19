package com.belriza.chongdong.utils;

import android.net.Uri;

public class StringUtils {

    /**
     * The yuan sign put before prices.
     */
    public static String getRMB() {
        return "¥";
    }

    /**
     * true gives "¥" for a price; false gives "-¥" for an amount taken off (discounts, coupons,
     * coins).
     */
    public static String getRMB(boolean positive) {
        return positive ? "¥" : "-¥";
    }

    /**
     * Scheme, host and port of a URL with a closing slash, the form a Retrofit base URL takes:
     * "https://dl.example.com:8080/app/a.apk" gives "https://dl.example.com:8080/".
     */
    public static String getHostName(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getScheme() + "://" + uri.getHost();
        if (uri.getPort() != -1) {
            host += ":" + uri.getPort();
        }
        return host + "/";
    }
}

package com.belriza.chongdong.utils;

import com.google.gson.Gson;

/**
 * Beans to and from JSON through Gson, with the beans' field names as the JSON keys.
 */
public class JSONUtils {
    private static final Gson gson = new Gson();

    /**
     * null for null text; a JsonSyntaxException for text that is not JSON of that shape.
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String parseBeanToJson(Object bean) {
        return gson.toJson(bean);
    }
}

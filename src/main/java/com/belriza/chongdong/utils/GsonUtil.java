package com.belriza.chongdong.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Any object (a list of beans, say) as JSON text.
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * A JSON array read as a list of cls, in the array's order. Each element is read on its own,
     * so the list holds real cls objects.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}

/*
 * Wraps Gson to turn JSON text or parsed elements into objects or typed lists and back, and reads
 * JSON text from bundled assets. Every call builds a fresh Gson instance, so no converter state is
 * shared between calls.
 */
package com.pribenex.tank.Utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.pribenex.tank.app.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonUtils {
    public static <T> List<T> getList(JsonElement element, Class<T> clazz) {
        Gson gson = new Gson();
        List list = new ArrayList();
        if (element != null) {
            // The element must be a JSON array, and a null element yields an empty list rather
            // than null.
            Iterator iterator = element.getAsJsonArray().iterator();

            while (iterator.hasNext()) {
                // Each array entry is converted to clazz on its own, so the list keeps the array's
                // order.
                list.add(gson.fromJson((JsonElement) iterator.next(), clazz));
            }
        }

        return list;

    }

    public static <T> List<T> getList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List list = new ArrayList();
        if (json != null) {
            // This runs the same loop as the element overload but parses the text first, and null
            // text gives an empty list.
            Iterator iterator = (new JsonParser()).parse(json).getAsJsonArray().iterator();

            while (iterator.hasNext()) {
                list.add(gson.fromJson((JsonElement) iterator.next(), clazz));
            }
        }

        return list;

    }

    public static String toJson(Object object) {
        Gson gson = (new GsonBuilder()).create();
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or empty text returns null without reaching the parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            JsonParser parser = new JsonParser();
            Gson gson = (new GsonBuilder()).create();
            return gson.fromJson(parser.parse(json), clazz);
        }
    }

    public static <T> T fromJson(JsonElement element, Class<T> clazz) {
        if (element == null) {
            return null;
        } else {
            Gson gson = (new GsonBuilder()).create();
            return gson.fromJson(element, clazz);
        }
    }

    /**
     * Unlike the other converters this one needs an instance, and it takes a Type so that generic
     * targets such as parameterized lists can be read.
     */
    public <T> T fromJson(JsonElement element, Type type) {
        Gson gson = (new GsonBuilder()).create();
        return gson.fromJson(element, type);
    }

    public static JsonElement getJsonElement(String json) {
        JsonParser parser = new JsonParser();
        return parser.parse(json);
    }

    public static String getLocalJson(String fileName) {
        StringBuilder builder = new StringBuilder();

        AssetManager assets = App.getInstance().getAssets();
        // The reader uses the platform default charset, and try-with-resources closes the asset
        // stream even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which keeps the JSON valid because line
                // breaks in JSON are only whitespace between tokens.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // After an IOException the text read so far is returned, which may be empty.
        return builder.toString();
    }
}

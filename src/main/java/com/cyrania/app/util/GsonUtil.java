/*
 * Keeps one shared Gson instance for turning objects into JSON text, and sums the item counts in a
 * cart JSON object.
 */
package com.cyrania.app.util;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
    private static Gson gson = new Gson();
    /**
     * 解析所有类型gson
     */
    public static String parseJson(Object jsonObject) {
        return gson.toJson(jsonObject);
    }

    /**
     * 返回购物车商品数目
     * */
    public static String getCartNumber(JSONObject jsonObject) throws JSONException {
        // Each top-level value must be an object whose "number" holds an integer, else
        // JSONException or NumberFormatException is thrown;
        // {"a":{"number":"2"},"b":{"number":"3"}} gives "5", and an empty object gives "0".
        Iterator<String> its = jsonObject.keys();
        int number = 0;
        while (its.hasNext()){
            String key = its.next();
            JSONObject jsonObject1 = jsonObject.getJSONObject(key);
            number+= Integer.parseInt(jsonObject1.getString("number"));
        }
        return number+"";
    }

}

/*
 * Holds one shared Gson instance, configured once in the static initializer, and offers thin
 * wrappers that turn JSON text into beans, lists or string-keyed maps and back. The instance
 * writes null fields, writes complex map keys as arrays, keeps field names as declared, handles
 * dates as yyyy-MM-dd HH:mm:ss and leaves characters such as < and > unescaped.
 */
package com.lorreria.jzmfsmgjj.utils.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    private static Gson gson = null;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        //先校验时间格式是否合法，再设置为解析使用的格式
        try {
            // A bad pattern makes this constructor throw; the rethrow would fail class
            // initialization, and every later use of GsonUtils would then fail too.
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd HH:mm:ss' is not valid", e);
        }
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gsonBuilder.disableHtmlEscaping();
        gson = gsonBuilder.create();
    }

    /**
     * 将json转换成bean对象
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> jsonToLst(String json, Class cls) {
        // getParameterized builds List<cls> at runtime, so the element type survives erasure; for
        // example, cls = PicTextBean.class gives List<PicTextBean>.
        Type parameterizedType = TypeToken.getParameterized(List.class, cls).getType();
        return (List<T>) gson.fromJson(json, TypeToken.get(parameterizedType));
    }

    public static <T> Map<String, T> jsonToMaps(String json) {
        Map<String, T> map = null;
        // The map stays null if gson is unset, and an empty json string also yields null.
        if (gson != null) {
            Type type = new TypeToken<Map<String, T>>() {
            }.getType();
            map = (Map<String, T>) gson.fromJson(json, TypeToken.get(type));
        }
        return map;
    }

    public static <T> String toJson(T bean) {
        return gson.toJson(bean);
    }
}

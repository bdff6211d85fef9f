package com.lorreria.jzmfsmgjj.utils.gson;

import b1.i_2;
import b1.n_2;
import b1.o_2;

import i1.a_2;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GsonUtils {

    private static n_2 gson = null;

    static {
        // Runs once at class load. An exception here makes every later use of GsonUtils fail.
        o_2 gsonBuilder = new o_2();
        gsonBuilder.k = true;
        gsonBuilder.g = true;
        gsonBuilder.m = Objects.requireNonNull(i_2.e);
        //先校验时间格式是否合法，再设置为解析使用的格式
        try {
            // Constructing the formatter only checks the pattern. The same literal is assigned to
            // the builder below.
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd HH:mm:ss' is not valid", e);
        }
        gsonBuilder.h = "yyyy-MM-dd HH:mm:ss";
        gsonBuilder.l = false;
        gson = gsonBuilder.a();
    }

    /**
     * 将json转换成bean对象
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        T bean = (T) gson.d(json, cls);
        return bean;
    }

    public static <T> List<T> jsonToLst(String json, Class cls) {
        ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(cls);
        n_2 gson = GsonUtils.gson;
        return (List<T>) gson.c(json, a_2.get(parameterizedType));
    }

    /**
     * Returns null instead of throwing when gson is null. The other methods use gson without that
     * check.
     */
    public static <T> Map<String, T> jsonToMaps(String json) {
        Map<String, T> map = null;
        if (gson != null) {
            Type type = new a_2<Map<String, T>>() {
            }.getType();
            map = (Map<String, T>) gson.c(json, a_2.get(type));
        }
        return map;
    }

    public static <T> String toJson(T bean) {
        return gson.g(bean);
    }
}

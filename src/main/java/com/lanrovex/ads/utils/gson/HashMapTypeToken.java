/*
 * Subclasses TypeToken to capture the full type HashMap<String, Object> at runtime.
 */
package com.lanrovex.ads.utils.gson;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public HashMapTypeToken() {
    }
}

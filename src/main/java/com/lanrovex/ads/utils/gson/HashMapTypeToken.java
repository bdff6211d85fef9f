package com.lanrovex.ads.utils.gson;

import java.util.HashMap;

import jsonreflect.TypeCapture;

/**
 * The empty subclass keeps HashMap<String, Object> in its generic superclass, where erasure does
 * not remove it.
 */
class HashMapTypeToken extends TypeCapture<HashMap<String, Object>> {
    public HashMapTypeToken() {
    }
}

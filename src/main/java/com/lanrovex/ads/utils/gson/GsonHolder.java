/*
 * Creates one default Gson at class load and shares it publicly.
 */
package com.lanrovex.ads.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {

    public static final Gson gson;

    static {
        gson = new GsonBuilder().create();
    }
}

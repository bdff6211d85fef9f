package com.lanrovex.ads.utils.gson;

import jsonlib.JsonConverter;
import jsonlib.JsonConverterBuilder;

public abstract class GsonHolder {

    /**
     * One converter built once with default builder settings when the class loads, then shared.
     */
    public static final JsonConverter gson;

    static {
        gson = new JsonConverterBuilder().build();
    }
}

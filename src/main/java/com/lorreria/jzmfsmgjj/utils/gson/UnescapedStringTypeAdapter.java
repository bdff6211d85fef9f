/*
 * Gson type adapter that reads a JSON value as text and writes a string back either as a plain
 * JSON string or as null.
 */
package com.lorreria.jzmfsmgjj.utils.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * type Adapter
 */

public class UnescapedStringTypeAdapter extends TypeAdapter {

    @Override
    public String read(JsonReader in) throws IOException {
        // nextString also accepts a number token and returns its text; a JSON null, object or
        // array throws.
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The cast means any non-String value throws ClassCastException.
        write(out, (String) value);
    }

    public void write(JsonWriter out, String value) throws IOException {
        // A null value becomes JSON null, not an empty string.
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }

    }


}

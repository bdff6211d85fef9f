package com.lorreria.jzmfsmgjj.utils.gson;

import b1.a0_2;

import j1.a_2;
import j1.b;

import java.io.IOException;

/**
 * type Adapter
 */

public class UnescapedStringTypeAdapter extends a0_2 {

    @Override
    public String read(a_2 in) throws IOException {
        return in.v();
    }

    @Override
    public void write(b out, Object value) throws IOException {
        // A value that is not a String throws ClassCastException. Null passes the cast and takes
        // the null branch.
        write(out, (String) value);
    }

    public void write(b out, String value) throws IOException {
        if (value == null) {
            out.i();
        } else {
            out.r(value);
        }

    }


}

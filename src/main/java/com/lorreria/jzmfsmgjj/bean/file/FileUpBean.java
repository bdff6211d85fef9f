/*
 * Holds a code, a message, a url, a size and a type with getters and setters. The three string
 * getters return an empty string instead of null, so callers can call string methods on them
 * directly. code and size read 0 when unset.
 */
package com.lorreria.jzmfsmgjj.bean.file;

import androidx.annotation.NonNull;

public class FileUpBean {
    private int code;
    private String msg;
    private String url;
    private long size;
    private String type;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw fields, so a missing msg shows as null here even though getMsg returns an
        // empty string.
        return "FileUpBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", size=" + size +
                ", type='" + type + '\'' +
                '}';
    }
}

/*
 * A mutable holder with one String field, path, which is null until set and can be replaced at any
 * time through its setter.
 */
package com.lorreria.jzmfsmgjj.bean;

/**
 * Base of the server's answer beans. path is where a step's result (a download url or a local
 * file or folder) is handed on to the next step.
 */
public class BaseBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

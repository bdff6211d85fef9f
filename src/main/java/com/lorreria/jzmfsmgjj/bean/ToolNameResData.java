/*
 * A plain mutable bean. name reads null and resId reads 0 until their setters are called.
 */
package com.lorreria.jzmfsmgjj.bean;

/**
 * One tool of a grid: its name and its icon.
 */
public class ToolNameResData {
    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

/*
 * Holds an int status, a message and a nested AppConfData, each with a getter and setter. toString
 * prints the raw fields, so a missing data shows as null there.
 */
package com.lorreria.jzmfsmgjj.bean.conf;

import androidx.annotation.NonNull;

/**
 * @desc   : APP配置 Bean
 */
public class AppConfBean {
    private int ret;
    private AppConfData data;
    private String msg;

    /**
     * When data is null, this returns a new empty AppConfData that is not stored, so changes made
     * to it are lost.
     */
    public AppConfData getData() {
        return data == null ? new AppConfData() : data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setData(AppConfData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppConfBean{" +
                "ret=" + ret +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}

/*
 * Plain holder of three string settings with getters and setters. Unlike most beans here, no
 * getter replaces null, so each may return null.
 */
package com.lorreria.jzmfsmgjj.bean.conf;

public class ConfData {
    private String wx_appid;
    private String wx_mchid;
    private String wx_key;

    public String getWx_appid() {
        return wx_appid;
    }

    public String getWx_key() {
        return wx_key;
    }

    public String getWx_mchid() {
        return wx_mchid;
    }

    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    public void setWx_key(String wx_key) {
        this.wx_key = wx_key;
    }

    public void setWx_mchid(String wx_mchid) {
        this.wx_mchid = wx_mchid;
    }
}

/*
 * Middle layer of the configuration response: an int code, a message and a ConfInfo, reached
 * through AppConfBean.getData.
 */
package com.lorreria.jzmfsmgjj.bean.conf;

import androidx.annotation.NonNull;

public class AppConfData {
    private int code;
    private String msg;
    private ConfInfo info;

    public int getCode() {
        return code;
    }

    /**
     * A null info is replaced by a new ConfInfo that is not stored, so a chain such as
     * getInfo().getFunctions() never meets a null at this step.
     */
    public ConfInfo getInfo() {
        return info == null ? new ConfInfo() : info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(ConfInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppConfData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                '}';
    }
}

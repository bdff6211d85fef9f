/*
 * Adds a code, a message and a PicTextData result to BaseBean. getResult returns a new, unstored
 * PicTextData when result is null, so getResult().getList() is never null.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

import com.lorreria.jzmfsmgjj.bean.BaseBean;

public class PicTextBean extends BaseBean {
    private int code;
    private String msg;
    private PicTextData result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PicTextData getResult() {
        return result == null ? new PicTextData() : result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(PicTextData result) {
        this.result = result;
    }
}

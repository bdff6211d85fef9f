/*
 * Maps the reply envelope. ret and msg describe the call, and the nested DataBean carries its own
 * code and message.
 */
package com.lorreria.jzmfsmgjj.bean;

/**
 * Answer to App.User.Register (and the envelope of ResetPwd and UpdateFields): {ret, msg, data: {code, msg}}.
 */
public class AppRegistRequestBean {

    /**
     * No setters exist, so app code never assigns these fields. An unset int reads 0, and an unset
     * msg or data reads null, so getData() can return null.
     */
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * ApiCallback treats code 0, under ret 200, as the case that closes the reset screen.
         */
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}

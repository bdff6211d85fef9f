/*
 * Carries a login response: ret and msg at the top, then a DataBean with its own code and msg and
 * a list of InfoBean entries, each holding a user_id and token string. Only getData adds logic,
 * and each level overrides toString to print its own fields.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class LogininBean {

    private int ret;
    private DataBean data;
    private String msg;

    /**
     * Never returns null. When no data was set, it returns a new empty DataBean (code 0, msg and
     * info null) that is not stored, so changes made to it are lost and each call yields a
     * different object.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // The printed label reads LoginBean, not the class name, and data is read directly, so it
        // prints as null instead of going through getData.
        return "LoginBean{" +
                "ret=" + ret +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class DataBean {

        private int code;
        private String msg;
        private List<InfoBean> info;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Unlike the outer getData, this can return null, so callers must check it before
         * iterating.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", info=" + info +
                    '}';
        }

        public static class InfoBean {

            private String user_id;
            private String token;

            public String getToken() {
                return token;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            @Override
            public String toString() {
                return "InfoBean{" +
                        "user_id='" + user_id + '\'' +
                        ", token='" + token + '\'' +
                        '}';
            }
        }
    }
}

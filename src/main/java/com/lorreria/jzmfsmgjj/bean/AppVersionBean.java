/*
 * Nests plain data three levels deep: the outer ret, msg and data; a DataBean with code, msg and a
 * list of InfoBean; and the per-entry fields in InfoBean. Reading an entry goes
 * getData().getInfo().get(i). Each step can return null when that level was never set, so callers
 * must check before going further down.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class AppVersionBean {

    private DataBean data;
    private String msg;
    /**
     * ret and the nested DataBean code are separate ints and both read 0 when never set, so a 0
     * alone does not show that a value was supplied.
     */
    private int ret;

    public DataBean getData() {
        return data;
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

    public static class DataBean {

        private int code;
        private String msg;
        private List<InfoBean> info;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {

            private int id;
            private String version;
            /**
             * versionCode is text, not a number: compared as strings, "10" sorts before "9", so
             * parse it before ordering versions.
             */
            private String versionCode;
            private String desc;
            private String md5;
            private String download;
            /**
             * force is a plain int with no range check; any value set is kept and returned as is.
             */
            private int force;

            public int getId() {
                return id;
            }

            public String getVersion() {
                return version;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public String getDesc() {
                return desc;
            }

            public String getMd5() {
                return md5;
            }

            public String getDownload() {
                return download;
            }

            public int getForce() {
                return force;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setDownload(String download) {
                this.download = download;
            }

            public void setForce(int force) {
                this.force = force;
            }
        }
    }
}

/*
 * Holds a user-info response: a top-level ret code and message wrapping a DataBean, which carries
 * its own code and message plus a list of InfoBean user records. Callers read through getData(),
 * which never returns null, and then getInfo(), which can. InfoBean converts its stored end time
 * from seconds to milliseconds on read, while the toString methods print the raw stored fields.
 */
package com.lorreria.jzmfsmgjj.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class SKUserInfo {

    private DataBean data;
    private String msg;
    private int ret;

    /**
     * When no DataBean is set, this returns a fresh empty instance on each call without storing
     * it, so setters called on it are lost. That instance has code 0, and msg and info null.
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

    @NonNull
    @Override
    public String toString() {
        // Prints the raw data field, so a missing DataBean shows as data=null even though
        // getData() never returns null.
        return "SKUserInfo{" +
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

        public String getMsg() {
            return msg;
        }

        /**
         * Returned as stored and null when never set, so check it before iterating or calling
         * get(0).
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

        @NonNull
        @Override
        public String toString() {
            return "DataBean{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", info=" + info +
                    '}';
        }

        public static class InfoBean {

            private int id;
            private String user_name;
            private String nickname;
            /**
             * reg_time is an int and, unlike end_time, is returned unscaled.
             */
            private int reg_time;
            private int vip;
            /**
             * Held in seconds as a long; getEnd_time does the scaling.
             */
            private long end_time;
            private String avatar;
            private String mobile;
            private int sex;

            public String getAvatar() {
                return avatar;
            }

            // stored in seconds, returned in milliseconds
            public long getEnd_time() {
                // The multiplication is long arithmetic, so it cannot overflow an int: a stored
                // 3600 returns 3600000.
                return end_time * 1000;
            }

            public int getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public int getReg_time() {
                return reg_time;
            }

            public int getSex() {
                return sex;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getVip() {
                return vip;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Expects seconds. Passing back the millisecond value from getEnd_time would scale it
             * by 1000 a second time on the next read.
             */
            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setReg_time(int reg_time) {
                this.reg_time = reg_time;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            @NonNull
            @Override
            public String toString() {
                // Prints end_time in stored seconds, not the milliseconds that getEnd_time
                // returns.
                return "InfoBean{" +
                        "id=" + id +
                        ", user_name='" + user_name + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", reg_time=" + reg_time +
                        ", vip=" + vip +
                        ", end_time=" + end_time +
                        ", avatar='" + avatar + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", sex=" + sex +
                        '}';
            }
        }
    }
}

/*
 * Holds a msg, an int code and a list of DataBean entries, each a file_key with an int state, and
 * prints the whole tree through toString.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class FileChangeBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String file_key;
        private int state;

        public String getFile_key() {
            return file_key;
        }

        public int getState() {
            return state;
        }

        public void setFile_key(String file_key) {
            this.file_key = file_key;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "file_key='" + file_key + '\'' +
                    ", state=" + state +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Appending data calls the list's own toString and, through it, each DataBean.toString.
        // For example, msg "ok", code 0 and one entry with file_key "a" and state 1 give
        // FileChangeBean{msg='ok', code=0, data=[DataBean{file_key='a', state=1}]}. A null data
        // prints data=null.
        return "FileChangeBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}

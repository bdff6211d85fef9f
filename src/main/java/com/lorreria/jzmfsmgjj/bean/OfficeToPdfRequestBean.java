/*
 * Holds an int code and a DataBean with a pdfUrl and a tip string, with plain accessors and a
 * toString at both levels. Anything else is inherited from BaseBean.
 */
package com.lorreria.jzmfsmgjj.bean;

public class OfficeToPdfRequestBean extends BaseBean{

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints under the label OfficeToPdfBean rather than the class name, and shows data
        // through DataBean.toString, or as null when unset.
        return "OfficeToPdfBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String pdfUrl;
        private String tip;

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getTip() {
            return tip;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "pdfUrl='" + pdfUrl + '\'' +
                    ", tip='" + tip + '\'' +
                    '}';
        }
    }
}

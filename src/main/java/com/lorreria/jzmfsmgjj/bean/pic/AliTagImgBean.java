/*
 * Top level of the tag response. Gson maps the JSON keys Data and RequestId to these fields, and
 * getData returns null when Data is absent, with no empty default.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

import com.google.gson.annotations.SerializedName;

public class AliTagImgBean {
    @SerializedName("Data")
    private AliTagImgData data;
    @SerializedName("RequestId")
    private String requestId;

    public AliTagImgData getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setData(AliTagImgData data) {
        this.data = data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}

package com.lorreria.jzmfsmgjj.bean.pic;

import c1.b;

public class AliTagImgBean {
    @b("Data")
    private AliTagImgData data;
    @b("RequestId")
    private String requestId;

    /**
     * May return null. There is no empty fallback like the one in the other beans.
     */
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

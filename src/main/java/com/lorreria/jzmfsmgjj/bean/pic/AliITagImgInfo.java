package com.lorreria.jzmfsmgjj.bean.pic;

import c1.b;

public class AliITagImgInfo {
    @b("Confidence")
    private int confidence;
    @b("Value")
    private String value;

    /**
     * Returns 0 when no confidence was set, the same as an explicit zero.
     */
    public int getConfidence() {
        return confidence;
    }

    public String getValue() {
        return value;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

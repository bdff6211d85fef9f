/*
 * One tag entry: @SerializedName makes Gson read and write the capitalized JSON keys Confidence
 * and Value through these lowercase fields.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

import com.google.gson.annotations.SerializedName;

public class AliITagImgInfo {
    @SerializedName("Confidence")
    private int confidence;
    @SerializedName("Value")
    private String value;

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

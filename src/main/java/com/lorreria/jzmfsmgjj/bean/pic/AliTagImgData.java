/*
 * Holds the Tags array as a list of AliITagImgInfo; getTags returns null when the list was never
 * set.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AliTagImgData {
    @SerializedName("Tags")
    private List<AliITagImgInfo> tags;

    public List<AliITagImgInfo> getTags() {
        return tags;
    }

    public void setTags(List<AliITagImgInfo> tags) {
        this.tags = tags;
    }
}

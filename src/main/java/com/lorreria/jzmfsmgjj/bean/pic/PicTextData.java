/*
 * Wraps a list of PicTextInfo. For a null list, getList returns a new ArrayList on every call
 * without keeping it, so items added there are lost.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PicTextData {
    private List<PicTextInfo> list;

    public List<PicTextInfo> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<PicTextInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public String toString() {
        return "PicTextData{" +
                "list=" + list +
                '}';
    }
}

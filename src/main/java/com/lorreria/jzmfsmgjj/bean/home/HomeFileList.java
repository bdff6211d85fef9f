/*
 * Wraps a list of HomeFileRequestBean. Unlike most beans here, getList returns the field as is, so
 * it may be null and callers must check before iterating.
 */
package com.lorreria.jzmfsmgjj.bean.home;

import com.lorreria.jzmfsmgjj.bean.HomeFileRequestBean;

import java.util.List;

public class HomeFileList {

    private List<HomeFileRequestBean> list;

    public List<HomeFileRequestBean> getList() {
        return list;
    }

    public void setList(List<HomeFileRequestBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HomeFileList{" +
                "list=" + list +
                '}';
    }
}

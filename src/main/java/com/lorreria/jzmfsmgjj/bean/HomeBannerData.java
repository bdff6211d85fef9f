/*
 * Holds one home banner entry as four int values (position, an image reference, a skip value and a
 * type), with matching getters and setters. No checks are made, and each field reads 0 until set.
 */
package com.lorreria.jzmfsmgjj.bean;

public class HomeBannerData {

    private int pos; //位置
    private int imgRes;
    private int skipInt;
    private int type;
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getSkipInt() {
        return skipInt;
    }

    public void setSkipInt(int skipInt) {
        this.skipInt = skipInt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

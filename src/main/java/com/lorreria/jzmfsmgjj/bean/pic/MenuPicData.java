/*
 * A mutable bean. SubMenuAdapter shows getName as the item's text and passes getImgRes to
 * setImageResource; both read null or 0 until set.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

/**
 * One entry of the camera's document menu: its name and icon.
 */
public class MenuPicData {

    private String name;
    private int imgRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}

/*
 * Holds one tool entry with a name, a description, an icon URL, a resource id and an int skip
 * code, all mutable through plain setters.
 */
package com.lorreria.jzmfsmgjj.bean;

public class ToolNameDesResData {

    private String desc;
    private String iconUrl;
    private String name;
    private int resId;
    private int skipInt;

    public String getDesc() {
        // An unset or null value returns an empty string, so callers can use it without a null
        // check; iconUrl and name follow the same rule.
        return desc == null ? "" : desc;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * resId and skipInt have no such fallback and read 0 when unset.
     */
    public int getResId() {
        return resId;
    }

    public int getSkipInt() {
        return skipInt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSkipInt(int skipInt) {
        this.skipInt = skipInt;
    }
}

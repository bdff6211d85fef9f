/*
 * Holds one named row with two flags, vipIsSupport and isSupport, which can be set through either
 * constructor or through the setters.
 */
package com.lorreria.jzmfsmgjj.bean;

public class VipListBean {

    private String name;
    private boolean vipIsSupport;
    private boolean isSupport;

    /**
     * Argument order is name, vipIsSupport, isSupport. Both flags are booleans, so swapping them
     * still compiles and silently exchanges their values.
     */
    public VipListBean(String name, boolean vipIsSupport, boolean isSupport) {
        this.name = name;
        this.vipIsSupport = vipIsSupport;
        this.isSupport = isSupport;
    }

    /**
     * Leaves name null and both flags false until setters run.
     */
    public VipListBean() {
    }

    public String getName() {
        return name;
    }

    /**
     * The isSupport field uses the accessor pair isSupport()/setSupport(), while the other flag
     * keeps its full name in isVipIsSupport()/setVipIsSupport().
     */
    public boolean isSupport() {
        return isSupport;
    }

    public boolean isVipIsSupport() {
        return vipIsSupport;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public void setVipIsSupport(boolean vipIsSupport) {
        this.vipIsSupport = vipIsSupport;
    }

    @Override
    public String toString() {
        return "VipListBean{" +
                "name='" + name + '\'' +
                ", vipIsSupport=" + vipIsSupport +
                ", isSupport=" + isSupport +
                '}';
    }
}

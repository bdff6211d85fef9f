/*
 * A mutable bean for list rows. selected starts false, so a fresh item shows unchosen until
 * setSelected(true), and name stays null until set.
 */
package com.lorreria.jzmfsmgjj.bean;

/**
 * One language of the translation screen's lists, and whether it is the chosen one.
 */
public class TransListBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

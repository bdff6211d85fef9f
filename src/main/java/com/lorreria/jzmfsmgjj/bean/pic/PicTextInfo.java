/*
 * Exposes one read-only String, words, which has no setter.
 */
package com.lorreria.jzmfsmgjj.bean.pic;

/**
 * JSON item of PicTextData.list: one line of the recognised text.
 */
public class PicTextInfo {
    private String words;

    public String getWords() {
        return words;
    }
}

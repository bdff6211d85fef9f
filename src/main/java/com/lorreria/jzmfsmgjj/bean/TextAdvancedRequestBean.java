/*
 * Carries a request payload: a content string, two pairs of size values, the version, count and
 * sid fields, and a list of word entries that each hold a direction, a word and a point list. It
 * is a flat holder with no logic. Its nested word and point types are separate from those in
 * SKAdvancdeBean, so data taken from a result tree must be copied field by field into new
 * instances here.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class TextAdvancedRequestBean {

    private String content;
    /**
     * orgWidth/orgHeight and width/height are independent ints, and nothing scales one pair from
     * the other, so whoever fills the bean must set all four consistently.
     */
    private int orgWidth;
    private int orgHeight;
    private int width;
    private int height;
    private String prism_version;
    /**
     * Not derived from prism_wordsInfo; set it to match the list size if the receiver relies on
     * it.
     */
    private int prism_wnum;
    private List<PrismWordsInfoBean> prism_wordsInfo;
    private String sid;

    public String getContent() {
        return content;
    }

    public int getHeight() {
        return height;
    }

    public int getOrgHeight() {
        return orgHeight;
    }

    public int getOrgWidth() {
        return orgWidth;
    }

    public String getPrism_version() {
        return prism_version;
    }

    public int getPrism_wnum() {
        return prism_wnum;
    }

    public List<PrismWordsInfoBean> getPrism_wordsInfo() {
        return prism_wordsInfo;
    }

    public String getSid() {
        return sid;
    }

    public int getWidth() {
        return width;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrgHeight(int orgHeight) {
        this.orgHeight = orgHeight;
    }

    public void setOrgWidth(int orgWidth) {
        this.orgWidth = orgWidth;
    }

    public void setPrism_version(String prism_version) {
        this.prism_version = prism_version;
    }

    public void setPrism_wnum(int prism_wnum) {
        this.prism_wnum = prism_wnum;
    }

    public void setPrism_wordsInfo(List<PrismWordsInfoBean> prism_wordsInfo) {
        this.prism_wordsInfo = prism_wordsInfo;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static class PrismWordsInfoBean {

        /**
         * direction has no counterpart in the result-side word type and reads 0 when not set.
         */
        private int direction;
        private String word;
        private List<PosBean> pos;

        public int getDirection() {
            return direction;
        }

        public List<PosBean> getPos() {
            return pos;
        }

        public String getWord() {
            return word;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setPos(List<PosBean> pos) {
            this.pos = pos;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public static class PosBean {

            private int x;
            private int y;

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public void setX(int x) {
                this.x = x;
            }

            public void setY(int y) {
                this.y = y;
            }
        }
    }
}

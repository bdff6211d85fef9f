/*
 * Holds a nested result tree. The top level has an angle, a version string, a count and a sid,
 * plus two lists. One list holds table entries, each with cell entries and their own point lists;
 * the other holds word entries, each with per-character entries and a point list. Every type is a
 * mutable holder with plain getters and setters and no logic, so whatever fills the tree decides
 * its content. Nothing here checks that prism_wnum matches the size of prism_wordsInfo, or that
 * the tableId and tableCellId values in words match any table or cell.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

/**
 * Every field starts at its Java default (0 or null) until a setter runs. The getters return the
 * stored objects themselves, so changing a returned list changes this bean.
 */
public class SKAdvancdeBean extends BaseBean{

    private int angle;
    /**
     * Nothing initializes this list, so it may be null or empty; each table entry owns its own
     * cell list.
     */
    private List<PrismTablesInfoBean> prism_tablesInfo;
    private String prism_version;
    /**
     * Set independently of prism_wordsInfo, so reading this count does not guarantee the list has
     * that many entries; iterate the list itself when its size matters.
     */
    private int prism_wnum;
    private List<PrismWordsInfoBean> prism_wordsInfo;
    private String sid;

    public int getAngle() {
        return angle;
    }

    public List<PrismTablesInfoBean> getPrism_tablesInfo() {
        return prism_tablesInfo;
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

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setPrism_tablesInfo(List<PrismTablesInfoBean> prism_tablesInfo) {
        this.prism_tablesInfo = prism_tablesInfo;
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

    /**
     * Word entries carry a tableId and tableCellId of their own, but no object reference links
     * them to a table or cell. Matching must be done by comparing these int values.
     */
    public static class PrismTablesInfoBean {

        private List<CellInfosBean> cellInfos;
        private int tableId;
        /**
         * xCellSize and yCellSize are stored as given and not derived from cellInfos, so they need
         * not agree with the number of cells in the list.
         */
        private int xCellSize;
        private int yCellSize;

        public List<CellInfosBean> getCellInfos() {
            return cellInfos;
        }

        public int getTableId() {
            return tableId;
        }

        public int getXCellSize() {
            return xCellSize;
        }

        public int getYCellSize() {
            return yCellSize;
        }

        public void setCellInfos(List<CellInfosBean> cellInfos) {
            this.cellInfos = cellInfos;
        }

        public void setTableId(int tableId) {
            this.tableId = tableId;
        }

        public void setXCellSize(int xCellSize) {
            this.xCellSize = xCellSize;
        }

        public void setYCellSize(int yCellSize) {
            this.yCellSize = yCellSize;
        }

        /**
         * The four ints xec, xsc, yec and ysc are stored and returned unchanged, with no range
         * checks between them.
         */
        public static class CellInfosBean {

            /**
             * Uses PosBeanX rather than the word-level PosBean. The two point classes share the
             * same x/y shape but are distinct types, so points cannot be moved between a cell and
             * a word without copying the values.
             */
            private List<PosBeanX> pos;
            private int tableCellId;
            private String word;
            private int xec;
            private int xsc;
            private int yec;
            private int ysc;

            public List<PosBeanX> getPos() {
                return pos;
            }

            public int getTableCellId() {
                return tableCellId;
            }

            public String getWord() {
                return word;
            }

            public int getXec() {
                return xec;
            }

            public int getXsc() {
                return xsc;
            }

            public int getYec() {
                return yec;
            }

            public int getYsc() {
                return ysc;
            }

            public void setPos(List<PosBeanX> pos) {
                this.pos = pos;
            }

            public void setTableCellId(int tableCellId) {
                this.tableCellId = tableCellId;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setXec(int xec) {
                this.xec = xec;
            }

            public void setXsc(int xsc) {
                this.xsc = xsc;
            }

            public void setYec(int yec) {
                this.yec = yec;
            }

            public void setYsc(int ysc) {
                this.ysc = ysc;
            }

            public static class PosBeanX {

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

    /**
     * tableId and tableCellId default to 0 when unset, so a 0 here cannot by itself tell an unset
     * value from one explicitly set to 0.
     */
    public static class PrismWordsInfoBean {

        private List<CharInfoBean> charInfo;
        private List<PosBean> pos;
        /**
         * prob is an int here and in CharInfoBean, so any fractional value must be converted
         * before it is set.
         */
        private int prob;
        private int tableCellId;
        private int tableId;
        private String word;

        public List<CharInfoBean> getCharInfo() {
            return charInfo;
        }

        public List<PosBean> getPos() {
            return pos;
        }

        public int getProb() {
            return prob;
        }

        public int getTableCellId() {
            return tableCellId;
        }

        public int getTableId() {
            return tableId;
        }

        public String getWord() {
            return word;
        }

        public void setCharInfo(List<CharInfoBean> charInfo) {
            this.charInfo = charInfo;
        }

        public void setPos(List<PosBean> pos) {
            this.pos = pos;
        }

        public void setProb(int prob) {
            this.prob = prob;
        }

        public void setTableCellId(int tableCellId) {
            this.tableCellId = tableCellId;
        }

        public void setTableId(int tableId) {
            this.tableId = tableId;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * h, prob, w, word, x and y are plain stored values with no link to the parent's pos list
         * or word text. Nothing enforces that the characters' words join up to the parent word.
         */
        public static class CharInfoBean {

            private int h;
            private int prob;
            private int w;
            private String word;
            private int x;
            private int y;

            public int getH() {
                return h;
            }

            public int getProb() {
                return prob;
            }

            public int getW() {
                return w;
            }

            public String getWord() {
                return word;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setProb(int prob) {
                this.prob = prob;
            }

            public void setW(int w) {
                this.w = w;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setX(int x) {
                this.x = x;
            }

            public void setY(int y) {
                this.y = y;
            }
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

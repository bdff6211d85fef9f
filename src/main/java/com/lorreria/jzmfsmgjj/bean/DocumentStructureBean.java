/*
 * Holds one document result as a tree of plain records: a top-level angle, prism_version, sid and
 * prism_wnum, plus five lists for paragraphs, words, tables, rows and pages, each of its own
 * nested type. The lists are related only through int id fields with matching names. A
 * PrismWordsInfoBean carries paragraphId, rowId, pageId, tableId and tableCellId, and the
 * paragraph, row, page, table and cell records carry fields with the same names. No code here
 * checks those links, counts or ranges, so a reader joining lists must handle ids that match
 * nothing. All accessors are plain, with no copying and no validation.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class DocumentStructureBean extends BaseBean {


    /**
     * angle is a plain int kept exactly as set; no range or unit is checked or applied here.
     */
    private int angle;
    private String prism_version;
    private String sid;
    /**
     * prism_wnum is stored apart from prism_wordsInfo and nothing ties the two, so it can differ
     * from prism_wordsInfo.size(); count the list when the real number of entries matters.
     */
    private int prism_wnum;
    /**
     * The five lists are null until set, and each getter returns the stored list itself, so code
     * reading several of them must check each for null separately.
     */
    private List<PrismParagraphsInfoBean> prism_paragraphsInfo;
    private List<PrismWordsInfoBean> prism_wordsInfo;
    private List<PrismTablesInfoBean> prism_tablesInfo;
    private List<PrismRowsInfoBean> prism_rowsInfo;
    private List<PrismPagesInfoBean> prism_pagesInfo;

    public int getAngle() {
        return angle;
    }

    public List<PrismPagesInfoBean> getPrism_pagesInfo() {
        return prism_pagesInfo;
    }

    public List<PrismParagraphsInfoBean> getPrism_paragraphsInfo() {
        return prism_paragraphsInfo;
    }

    public List<PrismRowsInfoBean> getPrism_rowsInfo() {
        return prism_rowsInfo;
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

    public void setPrism_pagesInfo(List<PrismPagesInfoBean> prism_pagesInfo) {
        this.prism_pagesInfo = prism_pagesInfo;
    }

    public void setPrism_paragraphsInfo(List<PrismParagraphsInfoBean> prism_paragraphsInfo) {
        this.prism_paragraphsInfo = prism_paragraphsInfo;
    }

    public void setPrism_rowsInfo(List<PrismRowsInfoBean> prism_rowsInfo) {
        this.prism_rowsInfo = prism_rowsInfo;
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
     * Holds one paragraph's text under its paragraphId. To gather the words of paragraph 2, filter
     * prism_wordsInfo for entries whose getParagraphId() returns 2.
     */
    public static class PrismParagraphsInfoBean {

        private int paragraphId;
        private String word;

        public int getParagraphId() {
            return paragraphId;
        }

        public String getWord() {
            return word;
        }

        public void setParagraphId(int paragraphId) {
            this.paragraphId = paragraphId;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * Holds one recognised word: its text, an int prob, a list of pos points and a list of
     * CharInfoBean entries, plus five id fields named like those of the page, paragraph, row,
     * table and cell records.
     */
    public static class PrismWordsInfoBean {

        private String word;
        private int prob;
        private int rowId;
        /**
         * pos uses PosBean while table cells use PosBeanX. The two have the same x and y fields
         * but are distinct types, so a list of one cannot be assigned to the other.
         */
        private List<PosBean> pos;
        private List<CharInfoBean> charInfo;
        /**
         * These ids are ints and default to 0 when unset, so an id of 0 cannot by itself tell a
         * real entry from a missing value.
         */
        private int pageId;
        private int paragraphId;
        private int tableId;
        private int tableCellId;

        public List<CharInfoBean> getCharInfo() {
            return charInfo;
        }

        public int getPageId() {
            return pageId;
        }

        public int getParagraphId() {
            return paragraphId;
        }

        public List<PosBean> getPos() {
            return pos;
        }

        /**
         * prob is held as an int with no range check; whatever value is set is returned unchanged.
         */
        public int getProb() {
            return prob;
        }

        public int getRowId() {
            return rowId;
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

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public void setParagraphId(int paragraphId) {
            this.paragraphId = paragraphId;
        }

        public void setPos(List<PosBean> pos) {
            this.pos = pos;
        }

        public void setProb(int prob) {
            this.prob = prob;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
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

        /**
         * Holds one character entry with its own text and prob plus four ints x, y, w and h. Its
         * text is stored apart from the parent word, and nothing here checks that the characters
         * join back into that word.
         */
        public static class CharInfoBean {

            private String word;
            private int prob;
            private int x;
            private int y;
            private int w;
            private int h;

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
    }

    /**
     * Holds one table: its tableId, the ints xCellSize and yCellSize, and the list of cells.
     * Nothing checks xCellSize or yCellSize against the size of cellInfos.
     */
    public static class PrismTablesInfoBean {

        private int xCellSize;
        private int tableId;
        private int yCellSize;
        private List<CellInfosBean> cellInfos;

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
         * Holds one table cell: its tableCellId, its text, a list of PosBeanX points and four ints
         * xsc, xec, ysc and yec. All are kept as set, with no ordering check between them.
         */
        public static class CellInfosBean {

            /**
             * A word and a cell share this field name; matching a word to a cell needs both
             * tableId and tableCellId equal, since cell ids live inside a table.
             */
            private int tableCellId;
            private String word;
            private int xec;
            private int xsc;
            private int yec;
            private int ysc;
            private List<PosBeanX> pos;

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
     * Holds one row's text under its rowId, the same field name each PrismWordsInfoBean also
     * holds.
     */
    public static class PrismRowsInfoBean {

        private String word;
        private int rowId;

        public int getRowId() {
            return rowId;
        }

        public String getWord() {
            return word;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * Holds one page's text under its pageId; words carry a pageId field of the same name and
     * type, which allows grouping by page.
     */
    public static class PrismPagesInfoBean {

        private int pageId;
        private String word;

        public int getPageId() {
            return pageId;
        }

        public String getWord() {
            return word;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}

/*
 * Mirrors a nested JSON result for one image: the top level gives the image sizes, a count and an
 * sid, and subMsgs holds one entry per region. Each SubMsgsBean pairs a SliceRectBean that locates
 * the region with a ResultBean carrying an angle, sizes, a figure box list and a DataBean of text
 * fields keyed by Chinese names, whose 发票详单 list holds InvoiceDetailBean entries. Gson binds each
 * field by its own name unless a SerializedName annotation gives another key, so most field names
 * here are part of the wire format.
 */
package com.lorreria.jzmfsmgjj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends BaseBean, so when Gson reads this class, any fields declared there are filled from the
 * same JSON object.
 */
public class MixedMultiInvoiceBean extends BaseBean{

    /**
     * count is stored as sent and is not checked against subMsgs.size(), so the two can disagree.
     */
    private int count;
    /**
     * height and width sit beside orgHeight and orgWidth as separate values. Nothing here converts
     * one pair into the other, so any scaling between them is up to the caller.
     */
    private int height;
    private int orgHeight;
    private int orgWidth;
    /**
     * sid is a plain string, null when absent, and nothing here derives or checks it.
     */
    private String sid;
    private int width;
    /**
     * Null, not empty, when the JSON lacks subMsgs, because Gson leaves unmatched fields at their
     * Java defaults. Iterate only after a null check.
     */
    private List<SubMsgsBean> subMsgs;

    public int getCount() {
        return count;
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

    public String getSid() {
        return sid;
    }

    public List<SubMsgsBean> getSubMsgs() {
        return subMsgs;
    }

    public int getWidth() {
        return width;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSubMsgs(List<SubMsgsBean> subMsgs) {
        this.subMsgs = subMsgs;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Describes one region: its rectangle in sliceRect, what was read from it in result, plus an
     * index value and a type string.
     */
    public static class SubMsgsBean {

        private ResultBean result;
        /**
         * sliceRect and result are null when their keys are absent, so both need checks before
         * their getters are used.
         */
        private SliceRectBean sliceRect;
        /**
         * index is whatever the JSON supplies and defaults to 0 when missing, so it need not match
         * the element's position in subMsgs.
         */
        private int index;
        /**
         * type is free text, and no set of allowed values is defined here to check it against.
         */
        private String type;

        public ResultBean getResult() {
            return result;
        }

        public SliceRectBean getSliceRect() {
            return sliceRect;
        }

        public int getIndex() {
            return index;
        }

        public String getType() {
            return type;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setSliceRect(SliceRectBean sliceRect) {
            this.sliceRect = sliceRect;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Repeats the width/height and orgWidth/orgHeight pairs seen at the top level, adds an
         * angle and a figure list, and nests the text values in data.
         */
        public static class ResultBean {

            /**
             * angle defaults to 0 when missing, so an absent angle reads the same as an explicit
             * 0.
             */
            private int angle;
            private DataBean data;
            private int height;
            private int orgHeight;
            private int orgWidth;
            private int width;
            /**
             * Each FigureBean gives four int values and a type string. The list is null when the
             * key is absent.
             */
            private List<FigureBean> figure;

            public int getAngle() {
                return angle;
            }

            public DataBean getData() {
                return data;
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

            public int getWidth() {
                return width;
            }

            public List<FigureBean> getFigure() {
                return figure;
            }

            public void setAngle(int angle) {
                this.angle = angle;
            }

            public void setData(DataBean data) {
                this.data = data;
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

            public void setWidth(int width) {
                this.width = width;
            }

            public void setFigure(List<FigureBean> figure) {
                this.figure = figure;
            }

            /**
             * Every field is a String, amounts included, so no numeric parsing or rounding happens
             * here. Callers that add or compare values must parse them and handle null or
             * malformed text themselves.
             */
            public static class DataBean {

                /**
                 * The JSON key for label1 comes from this annotation, not from the field name. The
                 * label1 to label4 names can be renamed freely, but the escaped annotation string
                 * is decoded at compile time into the exact key Gson matches, so it must stay
                 * unchanged.
                 */
                @SerializedName("\u53d7\u7968\u65b9\u5f00\u6237\u884c\u3001\u8d26\u53f7")
                private String label1;
                /**
                 * Same mechanism as label1: the annotated string, not the name label2, is matched
                 * against the JSON key.
                 */
                @SerializedName("\u9500\u552e\u65b9\u5f00\u6237\u884c\u3001\u8d26\u53f7")
                private String label2;
                @SerializedName("\u9500\u552e\u65b9\u5730\u5740\u3001\u7535\u8bdd")
                private String label3;
                @SerializedName("\u53d7\u7968\u65b9\u5730\u5740\u3001\u7535\u8bdd")
                private String label4;
                /**
                 * From here on, the Chinese identifiers are themselves the JSON keys. Renaming any
                 * of these fields silently stops it from being filled and leaves it null, with no
                 * error from Gson.
                 */
                private String 不含税金额;
                private String 发票代码;
                private String 发票号码;
                private String 发票金额;
                private String 发票税额;
                private String 发票类型;
                private String 受票方名称;
                private String 受票方税号;
                private String 大写金额;
                private String 校验码;
                private String 开票日期;
                private String 联次;
                private String 销售方名称;
                private String 销售方税号;
                private String 是否有公章;
                /**
                 * A list of InvoiceDetailBean elements bound by the field name 发票详单 itself; it is
                 * null when the key is absent.
                 */
                private List<InvoiceDetailBean> 发票详单;

                public String getLabel1() {
                    return label1;
                }

                public String getLabel2() {
                    return label2;
                }

                public String getLabel3() {
                    return label3;
                }

                public String getLabel4() {
                    return label4;
                }

                /**
                 * Accessor names just put get or set before the Chinese field name, since those
                 * characters have no case to capitalise. Gson reads the fields directly, so these
                 * method names do not affect parsing.
                 */
                public String get不含税金额() {
                    return 不含税金额;
                }

                public String get发票代码() {
                    return 发票代码;
                }

                public String get发票号码() {
                    return 发票号码;
                }

                public String get发票金额() {
                    return 发票金额;
                }

                public String get发票税额() {
                    return 发票税额;
                }

                public String get发票类型() {
                    return 发票类型;
                }

                public String get受票方名称() {
                    return 受票方名称;
                }

                public String get受票方税号() {
                    return 受票方税号;
                }

                public String get大写金额() {
                    return 大写金额;
                }

                public String get校验码() {
                    return 校验码;
                }

                public String get开票日期() {
                    return 开票日期;
                }

                public String get联次() {
                    return 联次;
                }

                public String get销售方名称() {
                    return 销售方名称;
                }

                public String get销售方税号() {
                    return 销售方税号;
                }

                public String get是否有公章() {
                    return 是否有公章;
                }

                public List<InvoiceDetailBean> get发票详单() {
                    return 发票详单;
                }

                public void setLabel1(String label1) {
                    this.label1 = label1;
                }

                public void setLabel2(String label2) {
                    this.label2 = label2;
                }

                public void setLabel3(String label3) {
                    this.label3 = label3;
                }

                public void setLabel4(String label4) {
                    this.label4 = label4;
                }

                public void set不含税金额(String 不含税金额) {
                    this.不含税金额 = 不含税金额;
                }

                public void set发票代码(String 发票代码) {
                    this.发票代码 = 发票代码;
                }

                public void set发票号码(String 发票号码) {
                    this.发票号码 = 发票号码;
                }

                public void set发票金额(String 发票金额) {
                    this.发票金额 = 发票金额;
                }

                public void set发票税额(String 发票税额) {
                    this.发票税额 = 发票税额;
                }

                public void set发票类型(String 发票类型) {
                    this.发票类型 = 发票类型;
                }

                public void set受票方名称(String 受票方名称) {
                    this.受票方名称 = 受票方名称;
                }

                public void set受票方税号(String 受票方税号) {
                    this.受票方税号 = 受票方税号;
                }

                public void set大写金额(String 大写金额) {
                    this.大写金额 = 大写金额;
                }

                public void set校验码(String 校验码) {
                    this.校验码 = 校验码;
                }

                public void set开票日期(String 开票日期) {
                    this.开票日期 = 开票日期;
                }

                public void set联次(String 联次) {
                    this.联次 = 联次;
                }

                public void set销售方名称(String 销售方名称) {
                    this.销售方名称 = 销售方名称;
                }

                public void set销售方税号(String 销售方税号) {
                    this.销售方税号 = 销售方税号;
                }

                public void set是否有公章(String 是否有公章) {
                    this.是否有公章 = 是否有公章;
                }

                public void set发票详单(List<InvoiceDetailBean> 发票详单) {
                    this.发票详单 = 发票详单;
                }

                /**
                 * One element of 发票详单. label0 takes its key from the annotation, while the other
                 * seven fields are keyed by their own names, and every value, numeric-looking ones
                 * included, stays a String.
                 */
                public static class InvoiceDetailBean {

                    @SerializedName("\u8d27\u7269\u6216\u5e94\u7a0e\u52b3\u52a1\u3001\u670d\u52a1\u540d\u79f0")
                    private String label0;
                    private String 数量;
                    private String 税率;
                    private String 税额;
                    private String 规格型号;
                    private String 金额;
                    private String 单位;
                    private String 单价;

                    public String getLabel0() {
                        return label0;
                    }

                    public String get单位() {
                        return 单位;
                    }

                    public String get数量() {
                        return 数量;
                    }

                    public String get税率() {
                        return 税率;
                    }

                    public String get税额() {
                        return 税额;
                    }

                    public String get规格型号() {
                        return 规格型号;
                    }

                    public String get金额() {
                        return 金额;
                    }

                    public String get单价() {
                        return 单价;
                    }

                    public void setLabel0(String label0) {
                        this.label0 = label0;
                    }

                    public void set单位(String 单位) {
                        this.单位 = 单位;
                    }

                    public void set数量(String 数量) {
                        this.数量 = 数量;
                    }

                    public void set税率(String 税率) {
                        this.税率 = 税率;
                    }

                    public void set税额(String 税额) {
                        this.税额 = 税额;
                    }

                    public void set规格型号(String 规格型号) {
                        this.规格型号 = 规格型号;
                    }

                    public void set金额(String 金额) {
                        this.金额 = 金额;
                    }

                    public void set单价(String 单价) {
                        this.单价 = 单价;
                    }
                }
            }

            /**
             * Four int fields named h, w, x and y plus a type string, each bound by its own name,
             * so the one-letter names must match the JSON keys exactly. Any of them reads 0 when
             * missing.
             */
            public static class FigureBean {

                private int h;
                private String type;
                private int w;
                private int x;
                private int y;

                public int getH() {
                    return h;
                }

                public String getType() {
                    return type;
                }

                public int getW() {
                    return w;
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

                public void setType(String type) {
                    this.type = type;
                }

                public void setW(int w) {
                    this.w = w;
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
         * Holds x, y, width and height as ints, spelled out in full where FigureBean uses w and h,
         * so each class follows its own key names. All four read 0 when absent.
         */
        public static class SliceRectBean {

            private int height;
            private int width;
            private int x;
            private int y;

            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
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

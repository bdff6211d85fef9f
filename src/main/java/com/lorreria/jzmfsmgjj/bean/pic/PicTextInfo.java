package com.lorreria.jzmfsmgjj.bean.pic;

/**
 * JSON item of PicTextData.list; no field of it is read by the app.
 */
public class PicTextInfo {
}

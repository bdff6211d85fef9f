package com.lorreria.jzmfsmgjj.bean;

/**
 * JSON item of HomeFileList.list; no field of it is read by the app.
 */
public class HomeFileRequestBean {
}

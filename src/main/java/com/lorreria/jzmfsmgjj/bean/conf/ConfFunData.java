package com.lorreria.jzmfsmgjj.bean.conf;

/**
 * JSON item of ConfInfo.functions; no field of it is read by the app.
 */
public class ConfFunData {
}

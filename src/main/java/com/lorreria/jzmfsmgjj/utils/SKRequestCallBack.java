/*
 * Receives the outcome of a request: a BaseBean on success, or an error code and message.
 */
package com.lorreria.jzmfsmgjj.utils;

import com.lorreria.jzmfsmgjj.bean.BaseBean;

public interface SKRequestCallBack {
    void onSuccess(BaseBean baseBean);
    void onError(int code, String msg);
}

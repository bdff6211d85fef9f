// Stands in for the analytics SDK's OAID callback; no analytics server is reached.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}

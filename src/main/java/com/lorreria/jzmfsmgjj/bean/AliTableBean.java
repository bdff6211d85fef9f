/*
 * Carries a success flag and a tables string through plain accessors that do no checking; success
 * reads false and tables reads null until set.
 */
package com.lorreria.jzmfsmgjj.bean;

public class AliTableBean extends BaseBean {

    private boolean success;

    private String tables;

    public String getTables() {
        return tables;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }
}

/*
 * Holds three strings, animalType, code and msg, on top of BaseBean. Each is read and written
 * through a plain getter and setter with no checks, so an unset field stays null.
 */
package com.lorreria.jzmfsmgjj.bean;

public class AliAnimalBean extends BaseBean{


    private String animalType;

    private String code;

    private String msg;
    public String getAnimalType() {
        return animalType;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

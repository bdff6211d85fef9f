/*
 * Holds three string fields, handle_type, id and option, with plain accessors and a toString that
 * prints all three.
 */
package com.lorreria.jzmfsmgjj.bean;

public class UploadTTFileBean {

    private String handle_type;
    private String id;
    private String option;

    public String getHandle_type() {
        return handle_type;
    }

    public String getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public void setHandle_type(String handle_type) {
        this.handle_type = handle_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOption(String option) {
        this.option = option;
    }

    @Override
    public String toString() {
        // The printed label is UploadFileBean rather than the class name, so search output for
        // that text; null fields print as the word null.
        return "UploadFileBean{" +
                "handle_type='" + handle_type + '\'' +
                ", id='" + id + '\'' +
                ", option='" + option + '\'' +
                '}';
    }
}

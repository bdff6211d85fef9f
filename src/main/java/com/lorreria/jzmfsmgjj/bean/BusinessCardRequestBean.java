/*
 * Holds a name, a success flag, a request_id and seven lists of values, each through a plain
 * getter and setter. The lists stay null until set, and the getters hand back the stored list
 * itself, so edits made through them change the bean.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class BusinessCardRequestBean extends BaseBean{


    private String name;
    private boolean success;
    private String request_id;
    private List<String> tel_work;
    private List<String> department;
    private List<String> tel_cell;
    private List<String> company;
    private List<String> title;
    private List<String> addr;
    /**
     * Unlike the other lists, email is typed List<?>, so its elements come back as Object and need
     * a type check or cast before use as text.
     */
    private List<?> email;

    public List<String> getAddr() {
        return addr;
    }

    public List<String> getCompany() {
        return company;
    }

    public List<String> getDepartment() {
        return department;
    }

    public List<?> getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getRequest_id() {
        return request_id;
    }

    public List<String> getTel_cell() {
        return tel_cell;
    }

    public List<String> getTel_work() {
        return tel_work;
    }

    public List<String> getTitle() {
        return title;
    }

    /**
     * Reads false both when success was set false and when it was never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setAddr(List<String> addr) {
        this.addr = addr;
    }

    public void setCompany(List<String> company) {
        this.company = company;
    }

    public void setDepartment(List<String> department) {
        this.department = department;
    }

    public void setEmail(List<?> email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTel_cell(List<String> tel_cell) {
        this.tel_cell = tel_cell;
    }

    public void setTel_work(List<String> tel_work) {
        this.tel_work = tel_work;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }
}

/*
 * Holds flat passport reading results as strings, plus one success flag, and extends BaseBean.
 * Field names keep their snake_case form, so each accessor is get or set followed by the exact
 * field name, while isSuccess follows the JavaBeans rule for boolean getters. No field is parsed,
 * validated or derived from another here.
 */
package com.lorreria.jzmfsmgjj.bean;

public class PassportBean extends BaseBean{

    private String authority;
    /**
     * birth_date and birth_day are separate fields with separate setters, and nothing keeps them
     * consistent. Code that fills one must also fill the other if both are read.
     */
    private String birth_date;
    private String birth_day;
    /**
     * birth_place and birth_place_raw are stored independently, so setting one leaves the other
     * unchanged. The same holds for issue_place with issue_place_raw and name_cn with name_cn_raw.
     */
    private String birth_place;
    private String birth_place_raw;
    private String country;
    /**
     * expiry_date, expiry_day and issue_date are kept as strings, so comparing or sorting them
     * needs parsing by the caller first.
     */
    private String expiry_date;
    private String expiry_day;
    private String issue_date;
    private String issue_place;
    private String issue_place_raw;
    /**
     * line0 and line1 are kept verbatim as two separate strings, with no length or format check.
     */
    private String line0;
    private String line1;
    private String name;
    private String name_cn;
    private String name_cn_raw;
    private String passport_no;
    private String person_id;
    /**
     * request_id is stored like any other field and has no effect on success or on the other
     * values here.
     */
    private String request_id;
    private String sex;
    private String src_country;
    /**
     * A primitive boolean, so it reads false when never set, and that cannot be told apart from an
     * explicit false.
     */
    private boolean success;
    private String type;

    public String getAuthority() {
        return authority;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public String getBirth_place() {
        return birth_place;
    }

    public String getBirth_place_raw() {
        return birth_place_raw;
    }

    public String getCountry() {
        return country;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getExpiry_day() {
        return expiry_day;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getIssue_place() {
        return issue_place;
    }

    public String getIssue_place_raw() {
        return issue_place_raw;
    }

    public String getLine0() {
        return line0;
    }

    public String getLine1() {
        return line1;
    }

    public String getName() {
        return name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_cn_raw() {
        return name_cn_raw;
    }

    public String getPassport_no() {
        return passport_no;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getSex() {
        return sex;
    }

    public String getSrc_country() {
        return src_country;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirth_place(String birth_place) {
        this.birth_place = birth_place;
    }

    public void setBirth_place_raw(String birth_place_raw) {
        this.birth_place_raw = birth_place_raw;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setExpiry_day(String expiry_day) {
        this.expiry_day = expiry_day;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setIssue_place(String issue_place) {
        this.issue_place = issue_place;
    }

    public void setIssue_place_raw(String issue_place_raw) {
        this.issue_place_raw = issue_place_raw;
    }

    public void setLine0(String line0) {
        this.line0 = line0;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_cn_raw(String name_cn_raw) {
        this.name_cn_raw = name_cn_raw;
    }

    public void setPassport_no(String passport_no) {
        this.passport_no = passport_no;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSrc_country(String src_country) {
        this.src_country = src_country;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }
}

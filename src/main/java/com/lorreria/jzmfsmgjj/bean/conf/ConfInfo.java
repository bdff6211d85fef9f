/*
 * Carries the configuration payload nested in AppConfData: int switches and counters, a ConfData,
 * a list of ConfFunData, and string fields in three parallel groups, one unprefixed and two with
 * the ch_ and zh_ prefixes. Apart from toString, every accessor is a plain field read or write
 * except getFunctions, which replaces null with an empty list. String fields and config come back
 * null when unset, and int fields read 0, so callers cannot tell an absent value from an explicit
 * 0.
 */
package com.lorreria.jzmfsmgjj.bean.conf;

import java.util.ArrayList;
import java.util.List;

public class ConfInfo {
    /**
     * Int fields default to 0 when never set, so a check such as getIs_need_login() == 1 is false
     * for a missing value.
     */
    private int is_need_login;
    private int activity_switch;
    private int formal;
    private int times;
    /**
     * getConfig returns this as is, so it may be null, and a chained read such as
     * getConfig().getWx_key() throws NullPointerException when it is unset.
     */
    private ConfData config;
    /**
     * May hold null. getFunctions hides that, but setFunctions stores whatever reference it is
     * given, including null or a caller's list that can still change.
     */
    private List<ConfFunData> functions;
    /**
     * The ch_ and zh_ groups below each repeat five of these names: user_agreement,
     * privacy_agreement, recharge, renewal and about_us. Nothing in this class selects between the
     * groups.
     */
    private String user_agreement;
    private String privacy_agreement;
    private String download;
    private String service_url;
    private String recharge;
    private String renewal;
    private String about_us;
    private String ch_user_agreement;
    private String ch_privacy_agreement;
    private String ch_recharge;
    private String ch_renewal;
    private String ch_about_us;
    private String zh_user_agreement;
    private String zh_privacy_agreement;
    private String zh_recharge;
    private String zh_renewal;
    private String zh_about_us;
    private String join_qq;
    private int screen_open;

    public String getAbout_us() {
        return about_us;
    }

    public int getActivity_switch() {
        return activity_switch;
    }

    public String getCh_about_us() {
        return ch_about_us;
    }

    public String getCh_privacy_agreement() {
        return ch_privacy_agreement;
    }

    public String getCh_recharge() {
        return ch_recharge;
    }

    public String getCh_renewal() {
        return ch_renewal;
    }

    public String getCh_user_agreement() {
        return ch_user_agreement;
    }

    public ConfData getConfig() {
        return config;
    }

    public String getDownload() {
        return download;
    }

    public int getFormal() {
        return formal;
    }

    /**
     * A null list yields a new ArrayList on each call that is not stored back, so items added to
     * it are lost; call setFunctions to keep a list.
     */
    public List<ConfFunData> getFunctions() {
        return functions == null ? new ArrayList<>() : functions;
    }

    public int getIs_need_login() {
        return is_need_login;
    }

    public String getJoin_qq() {
        return join_qq;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getRenewal() {
        return renewal;
    }

    public int getScreen_open() {
        return screen_open;
    }

    public String getService_url() {
        return service_url;
    }

    public int getTimes() {
        return times;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getZh_about_us() {
        return zh_about_us;
    }

    public String getZh_privacy_agreement() {
        return zh_privacy_agreement;
    }

    public String getZh_recharge() {
        return zh_recharge;
    }

    public String getZh_renewal() {
        return zh_renewal;
    }

    public String getZh_user_agreement() {
        return zh_user_agreement;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public void setActivity_switch(int activity_switch) {
        this.activity_switch = activity_switch;
    }

    public void setCh_about_us(String ch_about_us) {
        this.ch_about_us = ch_about_us;
    }

    public void setCh_privacy_agreement(String ch_privacy_agreement) {
        this.ch_privacy_agreement = ch_privacy_agreement;
    }

    public void setCh_recharge(String ch_recharge) {
        this.ch_recharge = ch_recharge;
    }

    public void setCh_renewal(String ch_renewal) {
        this.ch_renewal = ch_renewal;
    }

    public void setCh_user_agreement(String ch_user_agreement) {
        this.ch_user_agreement = ch_user_agreement;
    }

    public void setConfig(ConfData config) {
        this.config = config;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setFormal(int formal) {
        this.formal = formal;
    }

    public void setFunctions(List<ConfFunData> functions) {
        this.functions = functions;
    }

    public void setIs_need_login(int is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setJoin_qq(String join_qq) {
        this.join_qq = join_qq;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setRenewal(String renewal) {
        this.renewal = renewal;
    }

    public void setScreen_open(int screen_open) {
        this.screen_open = screen_open;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public void setZh_about_us(String zh_about_us) {
        this.zh_about_us = zh_about_us;
    }

    public void setZh_privacy_agreement(String zh_privacy_agreement) {
        this.zh_privacy_agreement = zh_privacy_agreement;
    }

    public void setZh_recharge(String zh_recharge) {
        this.zh_recharge = zh_recharge;
    }

    public void setZh_renewal(String zh_renewal) {
        this.zh_renewal = zh_renewal;
    }

    public void setZh_user_agreement(String zh_user_agreement) {
        this.zh_user_agreement = zh_user_agreement;
    }

    @Override
    public String toString() {
        // Prints only times, config and functions, and leaves out the flag fields and all string
        // fields. config appears in the default Object form, since ConfData does not override
        // toString.
        return "ConfInfo{" +
                ", times=" + times +
                ", config=" + config +
                ", functions=" + functions +
                '}';
    }
}

/*
 * Plain data object for ad settings whose fields map to JSON keys through Gson: an int adSwitch,
 * an int network, umengId and umengSecret, csjId, and the four ids openAdsId, insertAdsId,
 * motivateAdsId and bannerAdsId. The JSON key switch is a Java keyword, so SerializedName binds it
 * to adSwitch. Every other field uses its own name as its key.
 */
package com.lanrovex.ads.bean;

import com.google.gson.annotations.SerializedName;

public class PangleAdData {
    /**
     * 开关
     */
    @SerializedName("switch")
    private int adSwitch;

    /**
     * 启用的广告平台
     */
    private int network;

    /**
     * umengID
     */
    private String umengId;

    /**
     * umengSecret
     */
    private String umengSecret;

    /**
     * csj ID
     */
    private String csjId;

    /**
     * 开屏广告id
     */
    private String openAdsId;
    /**
     * 插屏广告id
     */
    private String insertAdsId;
    /**
     * 激励广告id
     */
    private String motivateAdsId;
    /**
     * banner广告id
     */
    private String bannerAdsId;

    /**
     * Getters and setters pass values straight through. No field is checked, and unset fields keep
     * Java's defaults of 0 and null.
     */
    public int getAdSwitch() {
        return adSwitch;
    }

    public String getBannerAdsId() {
        return bannerAdsId;
    }

    public String getCsjId() {
        return csjId;
    }

    public String getInsertAdsId() {
        return insertAdsId;
    }

    public String getMotivateAdsId() {
        return motivateAdsId;
    }

    public int getNetwork() {
        return network;
    }

    public String getOpenAdsId() {
        return openAdsId;
    }

    public String getUmengId() {
        return umengId;
    }

    public String getUmengSecret() {
        return umengSecret;
    }

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    public void setBannerAdsId(String bannerAdsId) {
        this.bannerAdsId = bannerAdsId;
    }

    public void setCsjId(String csjId) {
        this.csjId = csjId;
    }

    public void setInsertAdsId(String insertAdsId) {
        this.insertAdsId = insertAdsId;
    }

    public void setMotivateAdsId(String motivateAdsId) {
        this.motivateAdsId = motivateAdsId;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setOpenAdsId(String openAdsId) {
        this.openAdsId = openAdsId;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public void setUmengSecret(String umengSecret) {
        this.umengSecret = umengSecret;
    }

    /**
     * Lists every field except umengSecret, which is left out of the text.
     */
    @Override
    public String toString() {
        return "PangleAdData{" +
                "adSwitch=" + adSwitch +
                ", network=" + network +
                ", umengId='" + umengId + '\'' +
                ", csjId='" + csjId + '\'' +
                ", openAdsId='" + openAdsId + '\'' +
                ", insertAdsId='" + insertAdsId + '\'' +
                ", motivateAdsId='" + motivateAdsId + '\'' +
                ", bannerAdsId='" + bannerAdsId + '\'' +
                '}';
    }
}

// Stands in for the ad SDK's eCPM info; no ad network is reached.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** No network bid for the placeholder ad: the eCPM is 0 and the ad's slot and request id are its own. */
public final class MediationAdEcpmInfo {

    private final String slotId;
    private final String requestId;

    MediationAdEcpmInfo(String slotId, String requestId) {
        this.slotId = slotId;
        this.requestId = requestId;
    }

    /**
     * A fixed name in this stub; the SDK names the ad network that filled the ad.
     */
    public String getSdkName() {
        return "placeholder";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return "0";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRitType() {
        return "";
    }

    public String getAbTestId() {
        return "";
    }

    public String getScenarioId() {
        return "";
    }

    public String getSegmentId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getSubChannel() {
        return "";
    }

    public String getCustomData() {
        return "";
    }
}

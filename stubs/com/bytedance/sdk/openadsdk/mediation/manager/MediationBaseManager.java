// Stands in for the ad SDK's per-ad mediation manager; no ad network is reached.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

/** Holds the eCPM info of one ad until destroy. */
public final class MediationBaseManager {

    private MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo(slotId, UUID.randomUUID().toString());
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        showEcpm = null;
    }
}

// Stands in for the ad SDK's mediation request settings; no ad network is reached.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Sound, bidding and extra settings for other ad networks; with none reached, they change nothing. */
public final class MediationAdSlot {

    private MediationAdSlot() {
    }

    public static final class Builder {

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}

// Stands in for the ad SDK's ad request; no ad network is reached.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {

    final String codeId;
    final int width;
    final int height;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
    }

    public static final class Builder {
        private String codeId;
        private int width;
        private int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Size in pixels; a banner's placeholder takes this height. */
        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Ignored here; the SDK's AdSlot keeps the orientation and returns it from getOrientation.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

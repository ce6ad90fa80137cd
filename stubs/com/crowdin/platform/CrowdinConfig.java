// Stand-in for the Crowdin SDK: distribution settings of over-the-air translations.
package com.crowdin.platform;

import com.crowdin.platform.data.remote.NetworkType;

/**
 * Builds even with the builder's default empty distribution hash, which the SDK's builder rejects.
 */
public final class CrowdinConfig {
    private final String distributionHash;
    private final NetworkType networkType;

    private CrowdinConfig(String distributionHash, NetworkType networkType) {
        this.distributionHash = distributionHash;
        this.networkType = networkType;
    }

    public String getDistributionHash() { return distributionHash; }
    public NetworkType getNetworkType() { return networkType; }

    public static final class Builder {
        private String distributionHash = "";
        private NetworkType networkType = NetworkType.ALL;

        public Builder withDistributionHash(String distributionHash) {
            this.distributionHash = distributionHash;
            return this;
        }

        public Builder withNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public CrowdinConfig build() {
            return new CrowdinConfig(distributionHash, networkType);
        }
    }
}

// Stand-in for the Mixpanel Android SDK: client options (the server URL events would go to).
package com.mixpanel.android.mpmetrics;

public final class MixpanelOptions {
    private final String serverURL;

    private MixpanelOptions(String serverURL) {
        this.serverURL = serverURL;
    }

    public String getServerURL() {
        return serverURL;
    }

    public static final class Builder {
        private String serverURL;

        public Builder serverURL(String serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public MixpanelOptions build() {
            return new MixpanelOptions(serverURL);
        }
    }
}

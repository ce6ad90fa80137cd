// Stand-in for the AppsFlyer SDK: status and link of a deep-link resolution.
package com.appsflyer.deeplink;

import androidx.annotation.Nullable;

public final class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final Status status;
    @Nullable private final DeepLink deepLink;

    public DeepLinkResult(Status status, @Nullable DeepLink deepLink) {
        this.status = status;
        this.deepLink = deepLink;
    }

    public Status getStatus() {
        return status;
    }

    /** Null unless the status is FOUND (not annotated, as in the SDK). */
    public DeepLink getDeepLink() {
        return deepLink;
    }
}

// Stand-in for the AppsFlyer SDK: told the result of resolving a deep link.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult deepLinkResult);
}

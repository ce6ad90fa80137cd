// Stand-in for the AppsFlyer SDK: outcome of a start or in-app event request.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}

// Stand-in for the AppsFlyer SDK: starts an invite link for this user from the app invite OneLink id.
package com.appsflyer.share;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

public final class ShareInviteHelper {
    private ShareInviteHelper() {}

    public static LinkGenerator generateInviteUrl(Context context) {
        AppsFlyerLib lib = AppsFlyerLib.getInstance();
        String oneLinkId = lib.getAppInviteOneLink();
        return new LinkGenerator(oneLinkId == null ? "" : oneLinkId, lib.getAppsFlyerUID(context));
    }
}

/*
 * Builds share links with the AppsFlyer invite link generator and passes the finished URL to a
 * caller callback. Each function sets up a generator from ShareInviteHelper with a channel and
 * brand domain. It then calls generateLink, which reports back later through a ResponseListener.
 * The referral variant also adds deep link parameters and a campaign, while the number-share
 * variant adds neither and also reports failures.
 */
package com.bratevo.bratevo.common

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters

object AppsflyerHelper {

    /**
     * Generates a referral share URL using AppsFlyer.
     */
    fun generateReferralUrl(
        context: Context,
        referralCode: String,
        onSuccess: (String) -> Unit,
    ) {
        val campaign = BratevoEventParameters.Values.DEFAULT_IN_APP_INVITE.value
        val channel = BratevoEventParameters.Values.MOBILE_SHARE.value

        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
        // The fixed value useCode goes under deep_link_value and the caller's referral code under
        // deep_link_sub1, so both travel inside the generated link.
        linkGenerator.addParameter("deep_link_value", "useCode")
        linkGenerator.addParameter("deep_link_sub1", referralCode)
        linkGenerator.setCampaign(campaign)
        linkGenerator.setChannel(channel)
        linkGenerator.setBrandDomain("app.brand-links.example")

        linkGenerator.generateLink(
            context,
            object : LinkGenerator.ResponseListener {
                override fun onResponse(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        onSuccess(s)
                    }
                }

                override fun onResponseError(s: String?) {
                }
            },
        )
    }

    /**
     * Generates a share URL for the number screen, without deep link params.
     */
    fun generateNumberShareUrl(
        context: Context,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
    ) {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
        linkGenerator.setChannel(BratevoEventParameters.Values.MOBILE_SHARE.value)
        linkGenerator.setBrandDomain("app.brand-links.example")

        linkGenerator.generateLink(
            context,
            object : LinkGenerator.ResponseListener {
                override fun onResponse(s: String?) {
                    // A null or empty link counts as failure, so each listener callback ends in
                    // exactly one of onSuccess or onError.
                    if (!s.isNullOrEmpty()) {
                        onSuccess(s)
                    } else {
                        onError()
                    }
                }

                override fun onResponseError(s: String?) {
                    onError()
                }
            },
        )
    }
}

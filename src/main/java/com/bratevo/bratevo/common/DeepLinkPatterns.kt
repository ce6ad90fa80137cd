/*
 * Compile-time deep-link URLs, each built from the shared base plus a router query value that
 * matches the default route string of one entity route class.
 */
package com.bratevo.bratevo.common

object DeepLinkPatterns {

    private const val BASE_DEEP_LINK_URL = "https://app.travelapp.example/deeplink/"
    const val DESTINATION_DEEP_LINK = "$BASE_DEEP_LINK_URL?router=tabBar-wallet-destinations"
    const val INVITE_FRIENDS_DEEP_LINK = "$BASE_DEEP_LINK_URL?router=tabBar-wallet-inviteFriends"
    /**
     * The {selectedAmount} and {code} placeholders stay literal in these constants, so callers
     * must substitute them before use.
     */
    const val ADD_FUNDS_DEEP_LINK =
        "$BASE_DEEP_LINK_URL?router=tabBar-wallet-addFunds&selectedAmount={selectedAmount}"
    const val E_SIM_ACTIVATION_DEEP_LINK = "$BASE_DEEP_LINK_URL?router=tabBar-wallet-otsEsimActivation"
    const val PROMO_CODE_DEEP_LINK = "$BASE_DEEP_LINK_URL?router=tabBar-wallet-usePromoCode&code={code}"
    const val CALLS_TAB_DEEP_LINK = "$BASE_DEEP_LINK_URL?router=tabBar-calls-keypad"
}

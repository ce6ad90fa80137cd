/*
 * Maps each in-app screen constant to the list of route strings that name it, so one screen can
 * answer to several spellings. Entries with two strings pair a short route with a hyphen-separated
 * tabBar path, and the rest have a single route.
 */
package com.bratevo.bratevo.common

/**
 * The enum is internal, so only code in this module can read these routes.
 */
internal enum class RouteIds(val routes: List<String>) {
    AddFunds(listOf("addFunds", "tabBar-wallet-addFunds")),
    AutoTopUp(listOf("autoTopUp")),
    UsePromoCode(listOf("useCode", "tabBar-wallet-usePromoCode")),
    InviteFriends(listOf("invite", "tabBar-wallet-inviteFriends")),
    InstallESIM(listOf("installEsim", "tabBar-wallet-otsEsimActivation")),
    CallsFavorites(listOf("callsFavorites")),
    CallsRecents(listOf("callsRecents")),
    CallsContacts(listOf("callsContacts")),
    CallsKeypad(listOf("callsKeypad", "tabBar-calls-keypad")),
    Destination(listOf("destination", "tabBar-wallet-destinations")),
    DestinationList(listOf("destinationList")),
    DestinationDetails(listOf("destinationDetails")),
    ESIMSettings(listOf("eSIMSettings", "tabBar-wallet-eafeSIMInstalled")),
    Profile(listOf("profile", "tabBar-profile")),
    AccountSettings(listOf("accountSettings", "tabBar-wallet-profile-profileDetails")),
    TransactionHistory(listOf("transactionHistory")),
    FlexHistory(listOf("flexHistory")),
    FixHistory(listOf("fixHistory")),
    RewardsHistory(listOf("rewardsHistory")),
    CodesHistory(listOf("codesHistory")),
    LanguageSelection(listOf("languageSelection")),
    GetHelp(listOf("getHelp", "tabBar-wallet-shareFeedbackMenu-getHelp")),
    WhatsNew(listOf("whatsNew")),
    UsageMonths(listOf("usageMonths")),
    UsageTrips(listOf("usageTrips")),
    DataTab(listOf("dataTab")),
    /**
     * The route string is checkOut, with a capital O, so it differs in case from the constant
     * name.
     */
    Checkout(listOf("checkOut")),
    ContentEngineLanding(listOf("contentEngineLanding")),
    /**
     * Welcome answers to welcomeDestination rather than to its own name.
     */
    Welcome(listOf("welcomeDestination")),
    Calling(listOf("calling")),
    Conversation(listOf("conversation"));
}

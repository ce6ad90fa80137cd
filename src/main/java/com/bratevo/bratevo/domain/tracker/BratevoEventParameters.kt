/*
 * Holds the string constants that go with tracking events: payment methods, signup methods,
 * activation types, parameter keys and parameter values. Each is a nested enum that exposes its
 * text through value or key. The outer class has no members of its own, so callers reach the enums
 * as BratevoEventParameters.Keys and so on, without creating an instance. Keys, AFKeys and MPKeys
 * are separate key sets, and the same idea can have a different key in each.
 */
package com.bratevo.bratevo.domain.tracker

class BratevoEventParameters {

    enum class PaymentMethod(val value: String) {
        CreditCard("credit_debit_card"),
        GooglePay("google_pay"),
        ApplePay("apple_pay"),
        BratevoCredits("bratevo_credits")
    }

    enum class SignupMethods(val value: String) {
        Email("email"),
        Facebook("facebook"),
        Apple("apple"),
        Google("google"),
    }

    enum class ActivationStartedTypes(val value: String) {
        MANUAL("manual"),
        QR("qr"),
        SINGLE("single")
    }

    enum class Keys(val key: String) {
        LAST_SEE_DESTINATION_COUNTRY("last_see_destination_country"),
        LAST_SEE_DESTINATION_TIME("last_see_destination_time"),
        /**
         * Keys.ACTIVATION_METHOD is the bare "method", while AFKeys.ACTIVATION_METHOD is
         * "af_activation_method". Taking the constant from the wrong enum yields a different key
         * string.
         */
        ACTIVATION_METHOD("method"),
        CAMPAIGN("campaign"),
        /**
         * "referrerId" is camelCase, unlike the snake_case keys around it. String comparison is
         * case-sensitive, so anything matching it must use this exact casing.
         */
        REFERRER_ID("referrerId"),
    }

    enum class Values(val value: String) {
        REF("ref"),
        PROD("prod"),
        USD("USD"),
        /**
         * Case separates entries here: PLAN gives "PLAN" while MP_ACTIVE_DATA_SOURCE_PLAN gives
         * "plan", so the two strings never compare equal.
         */
        PLAN("PLAN"),
        PAYG("PAYG"),
        NUMBER("NUMBER"),
        MONTHLY("monthly"),
        ANNUAL("annual"),
        SUBSCRIPTION("subscription"),
        Android("Android"),
        Bratevo("Bratevo"),
        Destination("destination"),
        General("general"),

        /**
         * This value is a phrase with spaces and capitals rather than a snake_case token, so it
         * has to be matched exactly as written.
         */
        DEFAULT_IN_APP_INVITE("Default In-App Invite"),
        MOBILE_SHARE("mobile_share"),

        MP_ACTIVE_DATA_SOURCE_PAYG("payg"),
        MP_ACTIVE_DATA_SOURCE_PLAN("plan"),
        MP_ACTIVE_DATA_SOURCE_REWARD("reward"),

        MP_HOME("home"),
        MP_CALLS("calls"),
        MP_MESSAGES("messages"),
        MP_PROFILE("profile"),
        MP_INSUFFICIENT_POPUP("insufficient_popup"),
        MP_COPY("Copy"),
        MP_CTA("CTA"),
        MP_DATA("data"),
        MP_PLAN_PURCHASE("plan_purchase")
    }

    enum class AFKeys(val key: String) {

        // Campaign event parameters
        ENV("af_env"),
        CE_CAMPAIGN("af_ce_campaign"),
        CE_COUNTRY("af_ce_country"),
        CE_SOURCE("af_ce_source"),
        CE_PARTNER("af_ce_partner"),
        DEEPLINK("deeplink"),
        PARTNER_CAMPAIGN_COPY_CODE("af_partner_campaign_copycode"),

        REGISTRATION_METHOD("af_registration_method"),
        ACTIVATION_METHOD("af_activation_method"),
        PROMO_CODE("af_promo_code"),
        CHANNEL("af_channel"),
        SITE_ID("af_siteid"),
        PLAN("af_plan")

    }

    enum class MPKeys(val key: String) {
        FUND_AMOUNT("fund_amount"),
        REWARD("reward"),
        PLAN_OPTION("plan_option"),
        REGISTRATION_TYPE("registration_type"),
        BALANCE("balance"),
        PAYG_DATA("payg_data"),
        CURRENT_DESTINATION("current_destination"),
        ACTIVE_DATA_SOURCE("active_data_source"),
        CLICKED_DESTINATION("clicked_destination"),
        FILTER("filter"),
        SEARCH("search"),
        CURRENT_LOCATION("current_location"),
        DESTINATION("destination"),
        PURCHASE_TYPE("purchase_type"),
        PAYMENT_METHOD("payment_method"),
        BIN_CAMPAIGN("bin_campaign"),
        ERROR_MESSAGE("error_message"),
        NEW_METHOD("new_method"),
        SELECTED_METHOD("selected_method"),
        CARD_COUNT("card_count"),
        ENTRY_POINT("entry_point"),
        NUMBER_VERIFIED("number_verified"),
        /**
         * The key is "country_ID", with an uppercase suffix, unlike the all-lowercase MPKeys
         * around it.
         */
        COUNTRY_ID("country_ID"),
        PLAN_AMOUNT("plan_amount"),
        SUBSCRIPTION_OPTION("subscription_option"),
        PROMO("promo"),
        MAKE_TEST_CALL("make_test_call"),
        PRODUCT("product"),
        SKIPPED("skipped"),
        CLICKED("clicked"),
    }


}

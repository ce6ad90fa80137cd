/*
 * Defines the names of the tracking events as one enum, where each constant carries its exact
 * string in eventName. The constant's name and its string are independent of each other: renaming
 * a constant leaves eventName unchanged, and editing a string changes what every reader of
 * eventName gets.
 */
package com.bratevo.bratevo.domain.tracker

enum class BratevoEventNames(val eventName: String) {
    /**
     * Several constants come in pairs whose strings differ only by an "af_" prefix, for example
     * AF_ACTIVATION_INTENT gives "af_activation_intent" and ACTIVATION_INTENT gives
     * "activation_intent". Each half is its own constant, so changing one string leaves its
     * partner untouched.
     */
    AF_SHARE_INVITE("af_share_invite"),
    AF_ACTIVATION_INTENT("af_activation_intent"),
    ACTIVATION_INTENT("activation_intent"),
    AF_ACTIVATION_STARTED("af_activation_started"),
    ACTIVATION_STARTED("activation_started"),
    AF_PROMO_CODE_SUCCESSFUL("af_promo_code_successful"),
    AF_ACCOUNT_DELETED("af_account_deleted"),
    AF_PURCHASE("af_purchase"),
    AF_PURCHASE_FIX("af_purchase_fix"),
    AF_PURCHASE_FLEX("af_purchase_flex"),
    AF_ADD_TO_CART("af_add_to_cart"),
    AF_CONTENT_VIEW("af_content_view"),
    AF_INITIATED_CHECKOUT("af_initiated_checkout"),
    AF_COMPLETE_REGISTRATION("af_complete_registration"),
    AF_INVITE_COPYCODE("af_invite_copycode"),
    /**
     * In this pair the marker sits at the end of the identifier but at the start of the string:
     * _AF maps to "af_not_esim_capable", and _FIREBASE maps to "not_esim_capable".
     */
    E_SIM_NOT_CAPABLE_AF("af_not_esim_capable"),
    E_SIM_NOT_CAPABLE_FIREBASE("not_esim_capable"),
    /**
     * This string is identical to BratevoEventParameters.Keys.LAST_SEE_DESTINATION_COUNTRY.
     */
    LAST_SEE_DESTINATION_COUNTRY("last_see_destination_country"),
    MP_CREATED_ACCOUNT("created_account"),
    AF_PARTNER_CAMPAIGN_VIEW("af_partner_campaign_view"),
    AF_PARTNER_CAMPAIGN_CLICK("af_partner_campaign_click"),
    MP_CHOSE_FUND_AMOUNT("chose_fund_amount"),
    /**
     * Identifiers and strings do not always match word for word. MP_CONTINUE_ADD_FUNDS gives
     * "clicked_continue_addfunds" and MP_CLICKED_ADD_FUNDS gives "clicked_add_funds_home", so read
     * eventName instead of deriving the string from the constant's name.
     */
    MP_CONTINUE_ADD_FUNDS("clicked_continue_addfunds"),
    MP_COMPLETED_PURCHASE("completed_purchase"),
    MP_STARTED_DISCOVERY("started_discovery"),
    MP_CLICKED_ADD_FUNDS("clicked_add_funds_home"),
    MP_CLICKED_QUICK_FUND_OPTION("clicked_quick_fund_option"),
    MP_CLICKED_DESTINATION_FILTER("clicked_destination_filter"),
    MP_VIEWED_DESTINATION("viewed_destination"),
    MP_STARTED_PURCHASE("started_purchase"),
    MP_CLICKED_PLAN_OPTION("clicked_plan_option"),
    /**
     * Its string is identical to BratevoEventParameters.AFKeys.PARTNER_CAMPAIGN_COPY_CODE, where
     * that string serves as a parameter key.
     */
    AF_PARTNER_CAMPAIGN_COPY_CODE("af_partner_campaign_copycode"),
    MP_CLICKED_ADD_PAYMENT_METHOD("clicked_add_payment_method"),
    MP_CLICKED_PAY("clicked_pay"),
    MP_CLICKED_PAY_NUMBERS("clicked_pay_numbers"),
    MP_CLICKED_BIN_APPLY("clicked_bin_apply"),
    MP_CLICKED_PAYMENT_METHOD_EDIT("clicked_payment_method_edit"),
    MP_PAYMENT_ERROR("payment_error"),
    MP_CHANGED_PAYMENT_METHOD("changed_payment_method"),
    MP_CLICKED_ADD_NEW_CARD("clicked_add_new_card"),
    MP_CLICKED_CREATE_NEW_ACCOUNT("clicked_create_new_account"),
    MP_CLICKED_LOGIN("clicked_login"),
    MP_CLICKED_GET_NUMBER("clicked_get_number"),
    MP_CLICKED_VERIFY_NUMBER("clicked_verify_number"),
    MP_NUMBER_VERIFICATION_CODE("number_verification_code"),
    MP_NUMBER_VERIFICATION_SUCCESS("number_verification_success"),
    MP_CLICKED_NUMBERS_COUNTRY("clicked_numbers_country"),
    MP_SEES_NUMBER_ACTIVATED_SCREEN("sees_number_activated_screen"),
    MP_CLICKED_DISMISS_INSTALL_ESIM("clicked_dismiss_install_esim"),
    MP_CLICKED_LOCATION_PERMISSION("clicked_location_permission"),
    MP_CLICKED_REFER_FRIEND("clicked_refer_friend"),
    MP_CLICKED_INVITE_FRIEND("clicked_invite_friend"),
    MP_SKIPPED_WELCOME_PAGES("skipped_welcome_pages"),
    MP_CLICKED_WELCOME_NEXT("clicked_welcome_next"),
    MP_CLICKED_SEE_PRICES("clicked_see_prices"),
    DEFAULT(""),
}

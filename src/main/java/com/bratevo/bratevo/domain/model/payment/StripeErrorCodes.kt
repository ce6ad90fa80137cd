/*
 * Pairs each known payment error code, written as lowercase snake_case text, with one Int taken
 * from R.string that selects the message shown for it. The enum is pure data with no methods, so
 * nothing here holds state or needs calls in any order; callers read serverId to match a code and
 * resourceId to pick the message. Many codes share a few message ids, so the constants fall into
 * runs by message: a general verification message, a declined message, an unable-to-process
 * message, and a closing run of codes with their own narrower messages.
 */
package com.bratevo.bratevo.domain.model.payment

import com.bratevo.bratevo.R

/**
 * Both properties are read-only and set in each constant's declaration, so an entry's mapping
 * changes only by editing its line here. String equality in Kotlin is case-sensitive and exact, so
 * serverId equals incoming text only when every character matches. For example, "card_declined"
 * equals CARD_DECLINED's serverId, while "Card_Declined" or "card-declined" do not. resourceId is
 * an Int, not text, so the message wording lives outside this file and several entries can point
 * at the same Int without copying any words.
 */
enum class StripeErrorCodes(val serverId: String, val resourceId: Int) {
    /**
     * Opens the run mapped to the verification-failed message, where account, address, tax, email,
     * card-field and some microdeposit codes all resolve to the same id. Moving a code to another
     * message only means changing its second argument. Where an entry sits does not choose its
     * message, though declaration order does fix its ordinal and its place in values().
     */
    ACCOUNT_CLOSED("account_closed", R.string.payment_flow_payment_failed_verification_error),
    ACCOUNT_COUNTRY_INVALID_ADDRESS("account_country_invalid_address", R.string.payment_flow_payment_failed_verification_error),
    ACCOUNT_INVALID("account_invalid", R.string.payment_flow_payment_failed_verification_error),
    ACCOUNT_NUMBER_INVALID("account_number_invalid", R.string.payment_flow_payment_failed_verification_error),
    BANK_ACCOUNT_VERIFICATION_FAILED("bank_account_verification_failed", R.string.payment_flow_payment_failed_verification_error),
    COUNTRY_CODE_INVALID("country_code_invalid", R.string.payment_flow_payment_failed_verification_error),
    CUSTOMER_TAX_LOCATION_INVALID("customer_tax_location_invalid", R.string.payment_flow_payment_failed_verification_error),
    SHIPPING_ADDRESS_INVALID("shipping_address_invalid", R.string.payment_flow_payment_failed_verification_error),
    EMAIL_INVALID("email_invalid", R.string.payment_flow_payment_failed_verification_error),
    INVALID_CHARACTERS("invalid_characters", R.string.payment_flow_payment_failed_verification_error),
    INVALID_CARD_TYPE("invalid_card_type", R.string.payment_flow_payment_failed_verification_error),
    NO_ACCOUNT("no_account", R.string.payment_flow_payment_failed_verification_error),
    /**
     * Long entries are split over several lines only for width, and the constructor call is the
     * same as in a one-line entry: code text first, message id second. Swapping the two arguments
     * would not compile, because the parameters are String then Int.
     */
    PAYMENT_METHOD_MICRODEPOSIT_VERIFICATION_DESCRIPTOR_CODE_MISMATCH(
        "payment_method_microdeposit_verification_descriptor_code_mismatch",
        R.string.payment_flow_payment_failed_verification_error
    ),
    PAYMENT_METHOD_MICRODEPOSIT_FAILED("payment_method_microdeposit_failed", R.string.payment_flow_payment_failed_verification_error),
    PAYMENT_METHOD_MICRODEPOSIT_VERIFICATION_TIMEOUT(
        "payment_method_microdeposit_verification_timeout",
        R.string.payment_flow_payment_failed_verification_error
    ),
    PAYMENT_METHOD_BANK_ACCOUNT_ALREADY_VERIFIED(
        "payment_method_bank_account_already_verified",
        R.string.payment_flow_payment_failed_verification_error
    ),
    /**
     * Unlike its neighbours in this run, this code maps to the postal-code message rather than the
     * verification message. It shares that id with INCORRECT_ZIP near the end, so two different
     * code texts lead to the same wording.
     */
    POSTAL_CODE_INVALID("postal_code_invalid", R.string.payment_flow_payment_postal_code_incorrect_error),
    ROUTING_NUMBER_INVALID("routing_number_invalid", R.string.payment_flow_payment_failed_verification_error),
    TAX_ID_INVALID("tax_id_invalid", R.string.payment_flow_payment_failed_verification_error),
    URL_INVALID("url_invalid", R.string.payment_flow_payment_failed_verification_error),
    INVALID_TAX_LOCATION("invalid_tax_location", R.string.payment_flow_payment_failed_verification_error),
    /**
     * invalid_charge_amount maps to the verification message, not to the outside-limits message
     * that amount_too_large and amount_too_small use at the end of the enum.
     */
    INVALID_CHARGE_AMOUNT("invalid_charge_amount", R.string.payment_flow_payment_failed_verification_error),
    /**
     * invalid_cvc, invalid_expiry_month, invalid_expiry_year and invalid_number all map to the
     * general verification message. The similar-looking incorrect_cvc and incorrect_number near
     * the end each map to their own specific message. "invalid_cvc" and "incorrect_cvc" are
     * different strings, so each one reaches a different message.
     */
    INVALID_CVC("invalid_cvc", R.string.payment_flow_payment_failed_verification_error),
    INVALID_EXPIRY_MONTH("invalid_expiry_month", R.string.payment_flow_payment_failed_verification_error),
    INVALID_EXPIRY_YEAR("invalid_expiry_year", R.string.payment_flow_payment_failed_verification_error),
    INVALID_NUMBER("invalid_number", R.string.payment_flow_payment_failed_verification_error),
    SHIPPING_CALCULATION_FAILED("shipping_calculation_failed", R.string.payment_flow_payment_failed_verification_error),

    /**
     * Starts the run mapped to the declined message. Besides card codes, it also covers bank
     * account, coupon, payout, tax id, currency and tax calculation codes. So "coupon_expired"
     * gets the same declined wording as "card_declined".
     */
    BANK_ACCOUNT_BAD_ROUTING_NUMBERS("bank_account_bad_routing_numbers", R.string.payment_flow_payment_card_declined_error),
    BANK_ACCOUNT_DECLINED("bank_account_declined", R.string.payment_flow_payment_card_declined_error),
    BANK_ACCOUNT_UNUSABLE("bank_account_unusable", R.string.payment_flow_payment_card_declined_error),
    CARD_DECLINE_RATE_LIMIT_EXCEEDED("card_decline_rate_limit_exceeded", R.string.payment_flow_payment_card_declined_error),
    COUPON_EXPIRED("coupon_expired", R.string.payment_flow_payment_card_declined_error),
    PAYOUTS_LIMIT_EXCEEDED("payouts_limit_exceeded", R.string.payment_flow_payment_card_declined_error),
    DEBIT_NOT_AUTHORIZED("debit_not_authorized", R.string.payment_flow_payment_card_declined_error),
    BANK_ACCOUNT_RESTRICTED("bank_account_restricted", R.string.payment_flow_payment_card_declined_error),
    /**
     * This microdeposit code maps to the declined message. The descriptor-mismatch, failed and
     * timeout microdeposit codes above use the verification message. The invalid-amounts and
     * attempts-exceeded codes below use the unable-to-process message. Each entry's message
     * depends only on its own second argument, not on how its name reads.
     */
    PAYMENT_METHOD_MICRODEPOSIT_VERIFICATION_AMOUNTS_MISMATCH(
        "payment_method_microdeposit_verification_amounts_mismatch",
        R.string.payment_flow_payment_card_declined_error
    ),
    PAYMENT_METHOD_CURRENCY_MISMATCH("payment_method_currency_mismatch", R.string.payment_flow_payment_card_declined_error),
    REFER_TO_CUSTOMER("refer_to_customer", R.string.payment_flow_payment_card_declined_error),
    TAX_ID_PROHIBITED("tax_id_prohibited", R.string.payment_flow_payment_card_declined_error),
    CARDHOLDER_PHONE_NUMBER_REQUIRED("cardholder_phone_number_required", R.string.payment_flow_payment_card_declined_error),
    CARD_DECLINED("card_declined", R.string.payment_flow_payment_card_declined_error),
    CHARGE_EXPIRED_FOR_CAPTURE("charge_expired_for_capture", R.string.payment_flow_payment_card_declined_error),
    SEPA_UNSUPPORTED_ACCOUNT("sepa_unsupported_account", R.string.payment_flow_payment_card_declined_error),
    TAXES_CALCULATION_FAILED("taxes_calculation_failed", R.string.payment_flow_payment_card_declined_error),

    /**
     * Opens the largest run, all mapped to the unable-to-process message. It covers account setup,
     * keys, balances, charges, invoices, parameters, intents, mandates, terminal readers,
     * forwarding, tokens and rate limits. Every code listed here shows the same text, so a new
     * code given this id needs no new message.
     */
    ACCOUNT_ERROR_COUNTRY_CHANGE_REQUIRES_ADDITIONAL_STEPS(
        "account_error_country_change_requires_additional_steps",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    API_KEY_EXPIRED("api_key_expired", R.string.payment_flow_payment_unable_to_process_error),
    AUTHENTICATION_REQUIRED("authentication_required", R.string.payment_flow_payment_unable_to_process_error),
    BALANCE_INSUFFICIENT("balance_insufficient", R.string.payment_flow_payment_unable_to_process_error),
    BALANCE_INVALID_PARAMETER("balance_invalid_parameter", R.string.payment_flow_payment_unable_to_process_error),
    BANK_ACCOUNT_EXISTS("bank_account_exists", R.string.payment_flow_payment_unable_to_process_error),
    BANK_ACCOUNT_UNVERIFIED("bank_account_unverified", R.string.payment_flow_payment_unable_to_process_error),
    CAPTURE_CHARGE_AUTHORIZATION_EXPIRED("capture_charge_authorization_expired", R.string.payment_flow_payment_unable_to_process_error),
    CAPTURE_UNAUTHORIZED_PAYMENT("capture_unauthorized_payment", R.string.payment_flow_payment_unable_to_process_error),
    CHARGE_ALREADY_CAPTURED("charge_already_captured", R.string.payment_flow_payment_unable_to_process_error),
    CHARGE_ALREADY_REFUNDED("charge_already_refunded", R.string.payment_flow_payment_unable_to_process_error),
    CHARGE_DISPUTED("charge_disputed", R.string.payment_flow_payment_unable_to_process_error),
    CHARGE_EXCEEDS_SOURCE_LIMIT("charge_exceeds_source_limit", R.string.payment_flow_payment_unable_to_process_error),
    CHARGE_EXCEEDS_TRANSACTION_LIMIT("charge_exceeds_transaction_limit", R.string.payment_flow_payment_unable_to_process_error),
    CHARGE_INVALID_PARAMETER("charge_invalid_parameter", R.string.payment_flow_payment_unable_to_process_error),
    COUNTRY_UNSUPPORTED("country_unsupported", R.string.payment_flow_payment_unable_to_process_error),
    CUSTOMER_MAX_SUBSCRIPTIONS("customer_max_subscriptions", R.string.payment_flow_payment_unable_to_process_error),
    CUSTOMER_MAX_PAYMENT_METHODS("customer_max_payment_methods", R.string.payment_flow_payment_unable_to_process_error),
    BILLING_INVALID_MANDATE("billing_invalid_mandate", R.string.payment_flow_payment_unable_to_process_error),
    IDEMPOTENCY_KEY_IN_USE("idempotency_key_in_use", R.string.payment_flow_payment_unable_to_process_error),
    FINANCIAL_CONNECTIONS_ACCOUNT_INACTIVE(
        "financial_connections_account_inactive",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    FINANCIAL_CONNECTIONS_NO_SUCCESSFUL_TRANSACTION_REFRESH(
        "financial_connections_no_successful_transaction_refresh",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    INSTANT_PAYOUTS_UNSUPPORTED("instant_payouts_unsupported", R.string.payment_flow_payment_unable_to_process_error),
    INSTANT_PAYOUTS_LIMIT_EXCEEDED("instant_payouts_limit_exceeded", R.string.payment_flow_payment_unable_to_process_error),
    INSTANT_PAYOUTS_CONFIG_DISABLED("instant_payouts_config_disabled", R.string.payment_flow_payment_unable_to_process_error),
    INVOICE_NO_CUSTOMER_LINE_ITEMS("invoice_no_customer_line_items", R.string.payment_flow_payment_unable_to_process_error),
    INVOICE_ON_BEHALF_OF_NOT_EDITABLE("invoice_on_behalf_of_not_editable", R.string.payment_flow_payment_unable_to_process_error),
    INVOICE_NO_PAYMENT_METHOD_TYPES("invoice_no_payment_method_types", R.string.payment_flow_payment_unable_to_process_error),
    INVOICE_NO_SUBSCRIPTION_LINE_ITEMS("invoice_no_subscription_line_items", R.string.payment_flow_payment_unable_to_process_error),
    INVOICE_NOT_EDITABLE("invoice_not_editable", R.string.payment_flow_payment_unable_to_process_error),
    INVOICE_PAYMENT_INTENT_REQUIRES_ACTION(
        "invoice_payment_intent_requires_action",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    INVOICE_UPCOMING_NONE("invoice_upcoming_none", R.string.payment_flow_payment_unable_to_process_error),
    OUT_OF_INVENTORY("out_of_inventory", R.string.payment_flow_payment_unable_to_process_error),
    /**
     * The parameter codes differ only in their code text: parameter_invalid_empty,
     * parameter_invalid_string_empty and parameter_invalid_string_blank are separate constants
     * with separate strings. All of them still resolve to the same message id.
     */
    PARAMETER_INVALID_EMPTY("parameter_invalid_empty", R.string.payment_flow_payment_unable_to_process_error),
    PARAMETER_INVALID_INTEGER("parameter_invalid_integer", R.string.payment_flow_payment_unable_to_process_error),
    PARAMETER_INVALID_STRING_BLANK("parameter_invalid_string_blank", R.string.payment_flow_payment_unable_to_process_error),
    PARAMETER_INVALID_STRING_EMPTY("parameter_invalid_string_empty", R.string.payment_flow_payment_unable_to_process_error),
    PARAMETER_MISSING("parameter_missing", R.string.payment_flow_payment_unable_to_process_error),
    PARAMETER_UNKNOWN("parameter_unknown", R.string.payment_flow_payment_unable_to_process_error),
    PARAMETERS_EXCLUSIVE("parameters_exclusive", R.string.payment_flow_payment_unable_to_process_error),
    ACSS_DEBIT_SESSION_INCOMPLETE("acss_debit_session_incomplete", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_BILLING_DETAILS_ADDRESS_MISSING(
        "payment_method_billing_details_address_missing",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_METHOD_UNSUPPORTED_TYPE("payment_method_unsupported_type", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_CUSTOMER_DECLINE("payment_method_customer_decline", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_MICRODEPOSIT_VERIFICATION_ATTEMPTS_EXCEEDED(
        "payment_method_microdeposit_verification_attempts_exceeded",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    INTENT_INVALID_STATE("intent_invalid_state", R.string.payment_flow_payment_unable_to_process_error),
    INTENT_VERIFICATION_METHOD_MISSING("intent_verification_method_missing", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_INVALID_PARAMETER("payment_method_invalid_parameter", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_INVALID_PARAMETER_TESTMODE(
        "payment_method_invalid_parameter_testmode",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_METHOD_PROVIDER_TIMEOUT("payment_method_provider_timeout", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_PROVIDER_DECLINE("payment_method_provider_decline", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_MICRODEPOSIT_VERIFICATION_AMOUNTS_INVALID(
        "payment_method_microdeposit_verification_amounts_invalid",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_METHOD_BANK_ACCOUNT_BLOCKED("payment_method_bank_account_blocked", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_UNACTIVATED("payment_method_unactivated", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_UNEXPECTED_STATE("payment_method_unexpected_state", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_METHOD_NOT_AVAILABLE("payment_method_not_available", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_INTENT_UNEXPECTED_STATE("payment_intent_unexpected_state", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_INTENT_INCOMPATIBLE_PAYMENT_METHOD(
        "payment_intent_incompatible_payment_method",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_INVALID_PARAMETER("payment_intent_invalid_parameter", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_INTENT_MANDATE_INVALID("payment_intent_mandate_invalid", R.string.payment_flow_payment_unable_to_process_error),
    SETUP_INTENT_MANDATE_INVALID("setup_intent_mandate_invalid", R.string.payment_flow_payment_unable_to_process_error),
    INVALID_MANDATE_REFERENCE_PREFIX_FORMAT(
        "invalid_mandate_reference_prefix_format",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_KONBINI_REJECTED_CONFIRMATION_NUMBER(
        "payment_intent_konbini_rejected_confirmation_number",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_AUTHENTICATION_FAILURE(
        "payment_intent_authentication_failure",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_PAYMENT_ATTEMPT_FAILED(
        "payment_intent_payment_attempt_failed",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_PAYMENT_ATTEMPT_EXPIRED(
        "payment_intent_payment_attempt_expired",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    SETUP_INTENT_SETUP_ATTEMPT_EXPIRED("setup_intent_setup_attempt_expired", R.string.payment_flow_payment_unable_to_process_error),
    PAYMENT_INTENT_AMOUNT_RECONFIRMATION_REQUIRED(
        "payment_intent_amount_reconfirmation_required",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_AUTOMATIC_TAX_INCOMPLETE(
        "payment_intent_automatic_tax_incomplete",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PAYMENT_INTENT_ACTION_REQUIRED(
        "payment_intent_action_required",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    PLATFORM_ACCOUNT_REQUIRED(
        "platform_account_required",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    SETUP_INTENT_AUTHENTICATION_FAILURE("setup_intent_authentication_failure", R.string.payment_flow_payment_unable_to_process_error),
    SETUP_INTENT_UNEXPECTED_STATE("setup_intent_unexpected_state", R.string.payment_flow_payment_unable_to_process_error),
    SETUP_INTENT_INVALID_PARAMETER("setup_intent_invalid_parameter", R.string.payment_flow_payment_unable_to_process_error),
    SETUP_ATTEMPT_FAILED("setup_attempt_failed", R.string.payment_flow_payment_unable_to_process_error),
    STATUS_TRANSITION_INVALID("status_transition_invalid", R.string.payment_flow_payment_unable_to_process_error),
    PAYOUTS_NOT_ALLOWED("payouts_not_allowed", R.string.payment_flow_payment_unable_to_process_error),
    PLATFORM_API_KEY_EXPIRED("platform_api_key_expired", R.string.payment_flow_payment_unable_to_process_error),
    RESOURCE_ALREADY_EXISTS("resource_already_exists", R.string.payment_flow_payment_unable_to_process_error),
    RESOURCE_MISSING("resource_missing", R.string.payment_flow_payment_unable_to_process_error),
    STRIPE_TAX_INACTIVE("stripe_tax_inactive", R.string.payment_flow_payment_unable_to_process_error),
    CLEARING_CODE_UNSUPPORTED("clearing_code_unsupported", R.string.payment_flow_payment_unable_to_process_error),
    SECRET_KEY_REQUIRED("secret_key_required", R.string.payment_flow_payment_unable_to_process_error),
    STATE_UNSUPPORTED("state_unsupported", R.string.payment_flow_payment_unable_to_process_error),
    TERMINAL_LOCATION_COUNTRY_UNSUPPORTED(
        "terminal_location_country_unsupported",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    /**
     * The reader codes for offline, timeout, busy and hardware fault are four distinct entries.
     * Because all four use the unable-to-process id, the message does not tell a busy reader apart
     * from an offline one.
     */
    TERMINAL_READER_OFFLINE("terminal_reader_offline", R.string.payment_flow_payment_unable_to_process_error),
    TERMINAL_READER_TIMEOUT("terminal_reader_timeout", R.string.payment_flow_payment_unable_to_process_error),
    TERMINAL_READER_BUSY("terminal_reader_busy", R.string.payment_flow_payment_unable_to_process_error),
    TERMINAL_READER_HARDWARE_FAULT("terminal_reader_hardware_fault", R.string.payment_flow_payment_unable_to_process_error),
    TERMINAL_READER_INVALID_LOCATION_FOR_ACTIVATION(
        "terminal_reader_invalid_location_for_activation",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    TERMINAL_READER_INVALID_LOCATION_FOR_PAYMENT(
        "terminal_reader_invalid_location_for_payment",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    TLS_VERSION_UNSUPPORTED("tls_version_unsupported", R.string.payment_flow_payment_unable_to_process_error),
    TOKEN_ALREADY_USED("token_already_used", R.string.payment_flow_payment_unable_to_process_error),
    TOKEN_IN_USE("token_in_use", R.string.payment_flow_payment_unable_to_process_error),
    TRANSFERS_NOT_ALLOWED("transfers_not_allowed", R.string.payment_flow_payment_unable_to_process_error),
    TRANSFER_SOURCE_BALANCE_PARAMETERS_MISMATCH(
        "transfer_source_balance_parameters_mismatch",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    NOT_ALLOWED_ON_STANDARD_ACCOUNT(
        "not_allowed_on_standard_account",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    LOCK_TIMEOUT(
        "lock_timeout",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    RETURN_INTENT_ALREADY_PROCESSED("return_intent_already_processed", R.string.payment_flow_payment_unable_to_process_error),
    REFUND_DISPUTED_PAYMENT("refund_disputed_payment", R.string.payment_flow_payment_unable_to_process_error),
    PROGRESSIVE_ONBOARDING_LIMIT_EXCEEDED(
        "progressive_onboarding_limit_exceeded",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    /**
     * The forwarding codes for inactive, invalid parameter, connection timeout, connection error,
     * retryable upstream error and upstream error are six separate serverId strings. All six map
     * to the one unable-to-process message id.
     */
    FORWARDING_API_INACTIVE("forwarding_api_inactive", R.string.payment_flow_payment_unable_to_process_error),
    FORWARDING_API_INVALID_PARAMETER("forwarding_api_invalid_parameter", R.string.payment_flow_payment_unable_to_process_error),
    FORWARDING_API_UPSTREAM_CONNECTION_TIMEOUT(
        "forwarding_api_upstream_connection_timeout",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    FORWARDING_API_UPSTREAM_CONNECTION_ERROR(
        "forwarding_api_upstream_connection_error",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    FORWARDING_API_RETRYABLE_UPSTREAM_ERROR(
        "forwarding_api_retryable_upstream_error",
        R.string.payment_flow_payment_unable_to_process_error
    ),
    FORWARDING_API_UPSTREAM_ERROR("forwarding_api_upstream_error", R.string.payment_flow_payment_unable_to_process_error),
    ALIPAY_UPGRADE_REQUIRED("alipay_upgrade_required", R.string.payment_flow_payment_unable_to_process_error),
    BITCOIN_UPGRADE_REQUIRED("bitcoin_upgrade_required", R.string.payment_flow_payment_unable_to_process_error),
    INVALID_SOURCE_USAGE("invalid_source_usage", R.string.payment_flow_payment_unable_to_process_error),
    LIVEMODE_MISMATCH("livemode_mismatch", R.string.payment_flow_payment_unable_to_process_error),
    /**
     * The code text "missing" is short and also appears inside longer codes such as
     * "parameter_missing" and "resource_missing". An exact equality check against serverId tells
     * them apart, but a prefix, suffix or contains test would match more than one entry.
     */
    MISSING("missing", R.string.payment_flow_payment_unable_to_process_error),
    RATE_LIMIT("rate_limit", R.string.payment_flow_payment_unable_to_process_error),
    TESTMODE_CHARGES_ONLY("testmode_charges_only", R.string.payment_flow_payment_unable_to_process_error),

    /**
     * Opens the closing run, where codes get messages other than the three shared ones: limits,
     * funds, expiry, address, security code, card number, postal code, processing and item
     * availability. The two amount codes share the outside-limits message, and the two
     * inactive-item codes share the unavailable-item message.
     */
    AMOUNT_TOO_LARGE("amount_too_large", R.string.payment_flow_payment_outside_limits_error),
    AMOUNT_TOO_SMALL("amount_too_small", R.string.payment_flow_payment_outside_limits_error),
    INSUFFICIENT_FUNDS("insufficient_funds", R.string.payment_flow_payment_insufficient_funds_error),
    EXPIRED_CARD("expired_card", R.string.payment_flow_payment_card_expired_error),
    INCORRECT_ADDRESS("incorrect_address", R.string.payment_flow_payment_address_incorrect_error),
    INCORRECT_CVC("incorrect_cvc", R.string.payment_flow_payment_security_code_incorrect_error),
    INCORRECT_NUMBER("incorrect_number", R.string.payment_flow_payment_card_number_incorrect_error),
    /**
     * Shares its message id with POSTAL_CODE_INVALID above, so both "incorrect_zip" and
     * "postal_code_invalid" produce the postal-code message.
     */
    INCORRECT_ZIP("incorrect_zip", R.string.payment_flow_payment_postal_code_incorrect_error),
    PROCESSING_ERROR("processing_error", R.string.payment_flow_payment_processing_card_error),
    PRODUCT_INACTIVE("product_inactive", R.string.payment_flow_payment_item_unavailable_for_purchase_error),
    /**
     * As the last constant, this entry has no trailing comma and the enum has no body after it.
     * Adding a constant after it needs a comma here. Adding any member function or companion
     * object would need a semicolon after the final constant.
     */
    SKU_INACTIVE("sku_inactive", R.string.payment_flow_payment_item_unavailable_for_purchase_error)
}

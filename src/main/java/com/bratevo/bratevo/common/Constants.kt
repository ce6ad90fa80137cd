/*
 * Gathers the app's fixed settings in one nested object. These cover storage keys, remote config
 * keys, header names, SDK identifiers, server addresses and per-language image tables. Most
 * members are compile-time strings or numbers, and a few values are read from Secrets. Members
 * that choose between a reference host or environment and a live one call isDeveloperBuild(). The
 * functions make that call every time they run, while STUN_SERVER_URL is fixed once, when the
 * Linphone object is first initialized. The proxy, conference and onboarding functions build a new
 * read-only collection on each call.
 */
package com.bratevo.bratevo.common

import android.content.Context
import com.bratevo.bratevo.R
import com.bratevo.bratevo.Secrets
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

object Constants {
    const val LOCATION_API_TIMEOUT = 10L

    const val TOKEN_REFRESH_FREQUENCY_MINUTE = 5

    const val CALLS_MIN_MINUTE_WARNING_TEXT_THRESHOLD = 0

    const val MAX_RECENT_SEARCHES_NUMBER_THRESHOLD = 10

    const val PHONE_TEXT_STORAGE_LABEL = "phoneText"

    /**
     * Read from Secrets when Constants is initialized, so it is a plain val rather than a const.
     */
    val MIXPANEL_TOKEN: String = Secrets.MIXPANEL_TOKEN

    /**
     * Literal English text held as constants, not string resources, so these two messages are not
     * translated with the rest of the UI.
     */
    const val NO_INTERNET_ERROR_MESSAGE = "Couldn't reach the server. Check your internet connection."

    const val UNEXPECTED_ERROR_MESSAGE = "An unexpected error occurred"

    const val EXCEPTIONAL_ALPHA2CODE_NORTHERN_CYPRUS = "KK"

    const val EXCEPTIONAL_ALPHA2CODE_IN_FLIGHT_AERO_MOBILE = "IA"

    const val TAG_DEVELOPER = "_DEV_TAG_"

    const val BENEFIT_CODE_SIGNUP_NAME = "SIGNUP"

    const val RECAPTCHA_TIMEOUT_IN_LONG = 30000L

    /**
     * Builds a new one-element list on each call: the reference host when isDeveloperBuild() is
     * true, the live host otherwise.
     */
    fun getProxyList(): List<String> {
        return if (isDeveloperBuild()) {
            listOf("ess-ref.sip.example")
        } else {
            listOf("ess.sip.example")
        }
    }

    object Email {
        const val SUPPORT = "support@app.example"
    }

    object Intercom {
        fun getApiKey() = Secrets.INTERCOM_API_KEY

        fun getAppId() = Secrets.INTERCOM_APP_ID

        fun getIntercomStatusCallback(tag: String): IntercomStatusCallback {
            return object : IntercomStatusCallback {
                override fun onSuccess() {
                }

                override fun onFailure(intercomError: IntercomError) {
                }
            }
        }

        object CustomAttributes {
            const val CURRENT_COUNTRY_CODE = "Current Country Code"

            const val CURRENT_COUNTRY_NAME = "Current Country Name"
        }
    }

    object Firebase {
        object RemoteConfig {
            /**
             * Each prefix needs its own check: "web_domain_" does not begin with "domain_", so a
             * startsWith test on DOMAIN_PREFIX never matches keys built from
             * WEBVIEW_DOMAIN_PREFIX.
             */
            const val DOMAIN_PREFIX = "domain_"

            const val WEBVIEW_DOMAIN_PREFIX = "web_domain_"

            const val EMERGENCY_CALL_NUMBERS = "emergencyCallNumbers"

            const val MIN_VERSION_KEY = "android_minVersion"

            const val IS_FORCE_UPDATE_ENABLED = "android_isForceUpdateEnabled"

            const val OTS_PREVIEW_VIDEO_URL_KEY = "otsPreviewVideoUrl"

            const val ESIM_NOT_INSTALLED_REWARD_AMOUNT = "esimNotInstalledRewardAmount"

            const val SUPPORTED_DESTINATIONS_COUNT_KEY = "supportedDestinationsCount"

            const val INVITE_FRIENDS_REWARD_AMOUNT = "inviteFriendsRewardAmount"

            const val ASSIGN_SIM_BLOCK_TIME_KEY = "assignSimBlockTime"

            const val BLOCKED_REGIONS_KEY = "blockedRegions"

            const val APP_STORE_KEY = "android_appStoreUrl"

            const val APP_STORE_INTENT_KEY = "android_appStoreIntent"

            const val IS_INTERCOM_ENABLED = "isIntercomEnabled"

            const val ADD_FUNDS_SERVICE_FEE_THRESHOLD_KEY = "addFundsServiceFeeThreshold"

            const val ADD_FUNDS_SERVICE_FEE_KEY = "addFundsServiceFee"

            const val CALL_SERVER_PORT_KEY = "callServerPort"

            const val CALL_SERVER_TRANSPORT_KEY = "callServerTransport"
        }

        object DeveloperLog {
            const val DEEPLINK = "dev_deeplink"

            const val DEEPLINK_PARAM = "link"
        }

        object Messaging {
            const val NOTIFICATION_CHANNEL_ID = "bratevo.bratevo.service.test"
        }
    }

    object Stripe {
        const val MERCHANT_NAME = "ExampleMerchant"

        const val COUNTRY_CODE = "US"

        const val CURRENCY_CODE = "USD"

        /**
         * Taken from Secrets when the Stripe object is first initialized, so it is a val and not a
         * compile-time constant.
         */
        val PUBLISHABLE_KEY = Secrets.STRIPE_PUBLISHABLE_KEY

        /**
         * Returns GooglePayEnvironment.Test when isDeveloperBuild() is true and Production
         * otherwise, checked again on every call rather than cached.
         */
        fun googlePlayEnvironment(): GooglePayEnvironment {
            return if (isDeveloperBuild()) {
                GooglePayEnvironment.Test
            } else {
                GooglePayEnvironment.Production
            }
        }
    }

    object Linphone {
        const val CONFIG_ASSET_NAME = "linphonerc-default"

        const val FACTORY_ASSET_NAME = "linphonerc-factory"

        const val DIVERSION_HEADER = "Diversion"

        const val REMOTE_PARTY_ID_KEY = "Remote-Party-ID"

        const val SIP_KEY = "sip"

        /**
         * Starts with a semicolon so it can be appended straight to a SIP address as a URI
         * parameter, e.g. "sip:user@host" becomes "sip:user@host;transport=tls".
         */
        const val TRANSPORT_TLS_SUFFIX = ";transport=tls"

        /**
         * This val is computed once, when Linphone is first initialized, unlike the functions in
         * this object. The reference or live STUN host, with port 3478 in the same string, then
         * stays fixed for the life of the process.
         */
        val STUN_SERVER_URL = if (isDeveloperBuild()) {
            "stun-ref.sip.example:3478"
        } else {
            "stun.sip.example:3478"
        }

        /**
         * Wraps the single reference or live factory address in a list and calls random(). On a
         * one-element list that always returns the same element; random() would throw
         * NoSuchElementException if the list were ever left empty.
         */
        fun getConferenceFactoryAddressUrl(): String {
            return (if (isDeveloperBuild()) {
            listOf(
                "sip:conference-factory-b@ess-ref.sip.example"
            )
        } else {
            listOf(
                "sip:conference-factory-b@ess.sip.example"
            )
        }).random()
        }

        /**
         * Both paths sit in the app's private files directory and differ only by the leading dot.
         * configPath ends in "/.linphonerc" and factoryConfigPath in "/linphonerc", so they name
         * two separate files.
         */
        fun configPath(context: Context): String {
            return context.filesDir.absolutePath + "/.linphonerc"
        }

        fun factoryConfigPath(context: Context): String {
            return context.filesDir.absolutePath + "/linphonerc"
        }
    }

    object CallActions {
        const val EXTRA_ACTION = "action"

        const val ANSWER = "ACTION_ANSWER"

        const val REJECT = "ACTION_REJECT"

        /**
         * Threshold on the count of typed keypad digits, set to 8.
         */
        const val KEYPAD_MINIMUM_DIGIT_NUMBER_BEFORE_API_CALL = 8
    }

    object Calling {
        const val CALLER_NAME_KEY = "callerName"

        /**
         * The stored key is the exact string "callerphoneNumber", with a lower-case p, so any
         * lookup must match that spelling rather than the constant name.
         */
        const val CALLER_PHONE_NUMBER_KEY = "callerphoneNumber"

        const val SIP_FROM_KEY = "sip-from"

        const val ANONYMOUS_VALUE = "ANONYMOUS"

        const val ANONYMOUS_REMOTE_PARTY_ID_VALUE = "AUTO"
    }

    object Links {
        fun getTermsOfConditions(webViewDomain: String) = "https://${webViewDomain}/terms-conditions"

        fun getPrivacyPolicy(webViewDomain: String) = "https://${webViewDomain}/privacy-policy"

        fun getCompatibleDevices(webViewDomain: String) = "https://${webViewDomain}/compatible-devices"

        fun getFaq(webViewDomain: String) = "https://${webViewDomain}/faq"

        const val ORDER_ESIM = "https://esim.me/eSIM-for-your-smartphone?tracking=TRACKING_ID_PLACEHOLDER"
    }

    /**
     * Both values are in seconds: 120 is two minutes, and 15 * 60L evaluates to 900, fifteen
     * minutes, typed as Long.
     */
    object CoolDown {
        const val RESEND_CODE_SECONDS = 120L

        const val TEMPORARY_BLOCKED_SECONDS = 15 * 60L
    }

    /**
     * Each string is the actual key and the constant name is only the Kotlin identifier. Renaming
     * a constant leaves the key as it was, but editing its string changes the key itself.
     */
    object SharedPref {
        const val SAVE_LOCALE_LANGUAGE_TAG_KEY = "saveLocaleLanguage"

        const val FIREBASE_TOKEN_KEY = "firebase_token"

        const val TOKEN_KEY = "token"

        const val USER_SIP_CREDENTIALS_USERNAME_KEY = "userSipCredentialsUsername"

        const val USER_SIP_CREDENTIALS_PASSWORD_KEY = "userSipCredentialsPassword"

        const val USER_SIP_CREDENTIALS_DOMAIN_KEY = "userSipCredentialsDomain"

        const val LAST_REFRESHED_DATE_KEY = "lastRefreshedDate"

        const val LAST_GET_NUMBERS_KEY = "lastGetNumbersDate"

        const val LAST_CALLED_PHONE_NUMBER_KEY = "lastCalledPhoneNumber"

        const val SELECTED_A_NUMBER_KEY = "selectedANumber"

        const val MISSED_CALL_COUNT_KEY = "missedCallCount"

        const val ONE_SIGNAL_ID_KEY = "oneSignalId"

        const val REVIEW_PROMPT_LAST_ATTEMPT_KEY = "reviewPromptLastAttempt"

        const val LAST_429_DATE_KEY = "last429Date"

        const val REVIEW_PROMPT_ATTEMPT_COUNT_KEY = "reviewPromptAttemptCount"

        const val REVIEW_PROMPT_ATTEMPT_YEAR_KEY = "reviewPromptAttemptYear"

        const val REVIEW_PROMPT_REFERRAL_ARMED_AT_KEY = "reviewPromptReferralArmedAt"

        const val FIRST_TIME_APP_LAUNCH_KEY = "firstTimeAppLaunch"

        const val LAST_SENT_APP_VERSION = "lastSentAppVersion"

        const val IS_ESIM_INSTALL_SEEN = "isEsimInstallSeen"

        const val IS_CONTACTS_PERMISSION_DENIED_PERMANENTLY = "isContactsPermissionDeniedPermanently"

        const val IS_MIC_PERMISSION_DIALOG_SHOWED_KEY = "isMicPermissionDialogShowed"

        const val IS_NOTIFICATION_PERMISSION_DENIED_PERMANENTLY = "isNotificationPermissionDeniedPermanently"

        const val IS_LOCATION_PERMISSION_DIALOG_SHOWED_KEY = "isLocationPermissionDialogShowed"

        const val SEARCH_SELECT_STATE_RECENT_SEARCHES_KEY = "searchSelectStateRecentSearchesKey"

        const val IS_INTERCOM_USER_UNIDENTIFIED = "isIntercomUserUnIdentified"

        /**
         * Ends with an underscore so an appended identifier stays separated, e.g. prefix plus "42"
         * gives "contentEngineCTADialog_42"; only the prefix is fixed here.
         */
        const val CONTENT_ENGINE_CTA_DIALOG_PREFIX = "contentEngineCTADialog_"

        /**
         * Named in camel case, unlike its neighbours, but it is still a const String key.
         */
        const val NonOriginRatesScreenCallInfoMessageVisibility = "nonOriginRatesScreenCallInfoMessageVisibility"

        const val SEARCH_DESTINATIONS_DATA_RECENT_SEARCHES_KEY = "searchDestinationsRecentSearchesKey"

        const val SEARCH_DESTINATIONS_NUMBER_RECENT_SEARCHES_KEY = "searchDestinationsNumberRecentSearchesKey"

        const val IMPACT_CLICK_ID = "impactClickId"

        const val SHOULD_COMPLETE_REGISTRATION_EVENT_SENT_KEY = "shouldCompleteRegistrationEventSent"

        const val PURCHASE_SUMMARY_ESIM_NOT_CAPABLE_DIALOG_SHOWED = "purchaseSummaryEsimNotCapableDialogShowed"
    }

    object File {
        object Name {
            const val HTTP_CACHE = "http_cache"

            const val POST_CACHE = "post_cache"
        }
    }

    object Header {
        /**
         * Holds only the scheme word with no trailing space, so the header value must add a
         * separator: "Bearer" + " " + token.
         */
        const val AUTH_TOKEN_PREFIX = "Bearer"

        const val AUTH_TOKEN = "Authorization"

        const val X_APP_VERSION = "X-App-Version"

        const val X_APP_BUILD = "X-App-Build"

        const val X_PLATFORM = "X-Platform"
    }

    object Onesignal {
        const val NOTIFICATION_TOPIC = "notification_topic"

        const val DEEPLINK_URL_KEY = "custom_url"
    }

    object AppsFlyer {
        const val PID = "pid"

        const val CONVERSION_MEDIA_SOURCE = "media_source"

        const val CONVERSION_CLICK_ID = "clickid"

        const val UNINSTALL_TRACKING = "af-uinstall-tracking"

        const val ONE_LINK_CUSTOM_DOMAIN = "app.onelink.example"

        const val ONE_LINK_CUSTOM_DOMAIN_OLD = "go.onelink.example"

        const val ONE_LINK_ID = "ONE_LINK_ID_PLACEHOLDER"

        const val MIN_TIME_BETWEEN_SESSIONS = 1
    }

    object OnboardingPics {
        /**
         * Returns a new map on each call, keyed by two-letter language code, and "zh" points at
         * the _cn drawable. Looking up an unlisted code, or a full tag such as "en-US", returns
         * null from the map, so callers need their own fallback.
         */
        fun getLanguageToOnboardingPic0Map(): Map<String, Int> {
            return mapOf(
                "en" to R.drawable.onboarding_0_en,
                "tr" to R.drawable.onboarding_0_tr,
                "es" to R.drawable.onboarding_0_es,
                "it" to R.drawable.onboarding_0_it,
                "ja" to R.drawable.onboarding_0_ja,
                "fr" to R.drawable.onboarding_0_fr,
                "pt" to R.drawable.onboarding_0_pt,
                "ru" to R.drawable.onboarding_0_ru,
                "zh" to R.drawable.onboarding_0_cn,
                "ko" to R.drawable.onboarding_0_ko,
                "nl" to R.drawable.onboarding_0_nl,
                "de" to R.drawable.onboarding_0_de
            )
        }


        /**
         * Uses the same twelve language keys as the slide 0 map, pointing at the slide 1
         * drawables. When adding a language, keep all three maps in step so no slide lacks an
         * image.
         */
        fun getLanguageToOnboardingPic1Map(): Map<String, Int> {
            return mapOf(
                "en" to R.drawable.onboarding_1_en,
                "tr" to R.drawable.onboarding_1_tr,
                "es" to R.drawable.onboarding_1_es,
                "it" to R.drawable.onboarding_1_it,
                "ja" to R.drawable.onboarding_1_ja,
                "fr" to R.drawable.onboarding_1_fr,
                "pt" to R.drawable.onboarding_1_pt,
                "ru" to R.drawable.onboarding_1_ru,
                "zh" to R.drawable.onboarding_1_cn,
                "ko" to R.drawable.onboarding_1_ko,
                "nl" to R.drawable.onboarding_1_nl,
                "de" to R.drawable.onboarding_1_de
            )
        }

        /**
         * Uses the same keys again for the slide 3 drawables, with "zh" again mapped to the _cn
         * resource. An unlisted language returns null here too.
         */
        fun getLanguageToOnboardingPic3Map(): Map<String, Int> {
            return mapOf(
                "en" to R.drawable.onboarding_3_en,
                "tr" to R.drawable.onboarding_3_tr,
                "es" to R.drawable.onboarding_3_es,
                "it" to R.drawable.onboarding_3_it,
                "ja" to R.drawable.onboarding_3_ja,
                "fr" to R.drawable.onboarding_3_fr,
                "pt" to R.drawable.onboarding_3_pt,
                "ru" to R.drawable.onboarding_3_ru,
                "zh" to R.drawable.onboarding_3_cn,
                "ko" to R.drawable.onboarding_3_ko,
                "nl" to R.drawable.onboarding_3_nl,
                "de" to R.drawable.onboarding_3_de
            )
        }
    }
}

/*
 * Stores small app settings, flags, recent search lists and timestamps in one encrypted
 * preferences file. Each value has a typed getter and saver. If the encrypted file cannot be
 * opened, sharedPreferences is null: every getter then returns its fallback and every save or
 * removal does nothing. Writes go through the core-ktx edit block, which applies changes in memory
 * at once and persists them asynchronously. Timestamps are stored as epoch milliseconds, with -1
 * meaning absent. Recent lists are JSON array strings, newest first, capped at ten entries.
 */
package com.bratevo.bratevo.presentation.common

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.json.JSONArray
import java.util.Date
import kotlin.math.abs

/**
 * Each instance builds its own handle to the same named file, so separate instances read and write
 * the same stored values.
 */
class SharedPreferencesManager(context: Context) {
    companion object {
        private const val LOCATION_DIALOG_KEY = "isLocationPermissionDialogShowed"
        private const val MIC_DIALOG_KEY = "isMicPermissionDialogShowed"

        private const val FIRST_TIME_LAUNCH = "firstTimeAppLaunch"
        private const val ENCRYPTED_PREFS_NAME = "EncryptedPrefs"
        private const val MISSED_CALL_COUNT_KEY = "missedCallCount"
        private const val LAST_CALLED_PHONE_NUMBER_KEY = "lastCalledPhoneNumber"
        private const val FIREBASE_TOKEN_KEY = "firebase_token"

        private const val LAST_429_DATE_KEY = "last429Date"
        private const val PURCHASE_SUMMARY_ESIM_NOT_CAPABLE_DIALOG_SHOWED =
            "purchaseSummaryEsimNotCapableDialogShowed"

        private const val IS_NOTIFICATION_PERMISSION_DENIED_PERMANENTLY =
            "isNotificationPermissionDeniedPermanently"
        private const val IS_CONTACTS_PERMISSION_DENIED_PERMANENTLY =
            "isContactsPermissionDeniedPermanently"

        private const val ONE_SIGNAL_ID_KEY = "oneSignalId"
        private const val NUMBERS_RECENT_SEARCHES_KEY =
            "searchDestinationsRecentSearchesKey"
        private const val DESTINATIONS_RECENT_SEARCHES_KEY =
            "searchDestinationsNumberRecentSearchesKey"
        private const val STATE_RECENT_SEARCHES_KEY =
            "searchSelectStateRecentSearchesKey"

        private const val SHOULD_COMPLETE_REGISTRATION_EVENT_SENT_KEY =
            "shouldCompleteRegistrationEventSent"

        private const val LANGUAGE_TAG_KEY =
            "saveLocaleLanguage"

        private const val IMPACT_CLICK_SOURCE_KEY =
            "impactClickId"
        private const val SELECTED_A_NUMBER =
            "selectedANumber"

        private const val CONTENT_ENGINE_CTA_DIALOG_SEEN = "contentEngineCTADialog"

        private const val IS_INTERCOM_USER_UNIDENTIFIED = "isIntercomUserUnIdentified"

        private const val IS_ESIM_INSTALL_SEEN = "isEsimInstallSeen"

        private const val NON_ORIGIN_RATES_SCREEN_CALL_INFO_MESSAGE_VISIBILITY =
            "nonOriginRatesScreenCallInfoMessageVisibility"

        private const val LAST_APP_VERSION_SENT_KEY =
            "lastSentAppVersion"

        private const val REVIEW_PROMPT_LAST_ATTEMPT_MS =
            "reviewPromptLastAttempt"

        private const val REVIEW_PROMPT_ATTEMPT_COUNT =
            "reviewPromptAttemptCount"

        private const val REVIEW_PROMPT_ATTEMPT_YEAR =
            "reviewPromptAttemptYear"

        private const val REVIEW_PROMPT_REFERRAL_ARMED_AT_MS =
            "reviewPromptReferralArmedAt"

        private const val LAST_GET_NUMBERS_DATE = "lastGetNumbersDate"
    }

    /**
     * Created once per instance. Keys are encrypted with AES256-SIV, which is deterministic so
     * lookups by key name still work, and values with AES256-GCM. Any exception during key or file
     * creation is logged and leaves this null.
     */
    val sharedPreferences: SharedPreferences? = try {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (e: java.lang.Exception) {
        Log.d("SharedPreferencesManager", "Exception while initiating shared preference: ${e.message}")
        null
    }

    fun saveShouldCompleteRegistrationEventSent(provider: String) {
        sharedPreferences?.edit {
            putString(SHOULD_COMPLETE_REGISTRATION_EVENT_SENT_KEY, provider)
        }
    }

    fun getShouldCompleteRegistrationEventSent(): String {
        // An unset value and unavailable storage both read as an empty string.
        return sharedPreferences?.getString(SHOULD_COMPLETE_REGISTRATION_EVENT_SENT_KEY, "") ?: ""
    }

    fun saveLocationPermissionDialogIsShowed(isShowed: Boolean) {
        sharedPreferences?.edit {
            putBoolean(LOCATION_DIALOG_KEY, isShowed)
        }
    }

    fun getLocationPermissionDialogIsShowed(): Boolean {
        return sharedPreferences?.getBoolean(LOCATION_DIALOG_KEY, false) ?: false
    }

    fun saveMicPermissionDialogIsShowed(isShowed: Boolean) {
        sharedPreferences?.edit {
            putBoolean(MIC_DIALOG_KEY, isShowed)
        }
    }

    fun getMicPermissionDialogIsShowed(): Boolean {
        return sharedPreferences?.getBoolean(MIC_DIALOG_KEY, false) ?: false
    }

    fun saveFirstTimeLaunch(isFirstTime: Boolean) {
        sharedPreferences?.edit {
            putBoolean(FIRST_TIME_LAUNCH, isFirstTime)
        }
    }

    fun isFirstTimeLaunch(): Boolean {
        // Defaults to true when nothing is stored, but gives false when storage is unavailable, so
        // a failed initialisation is treated as not the first launch.
        return sharedPreferences?.getBoolean(FIRST_TIME_LAUNCH, true) ?: false
    }

    fun saveNotificationPermissionDeniedPermanently(isDenied: Boolean) {
        sharedPreferences?.edit {
            putBoolean(IS_NOTIFICATION_PERMISSION_DENIED_PERMANENTLY, isDenied)
        }
    }

    fun isNotificationPermissionDeniedPermanently(): Boolean {
        return sharedPreferences?.getBoolean(IS_NOTIFICATION_PERMISSION_DENIED_PERMANENTLY, false)
            ?: false
    }

    fun saveContactsPermissionDeniedPermanently(isDenied: Boolean) {
        sharedPreferences?.edit {
            putBoolean(IS_CONTACTS_PERMISSION_DENIED_PERMANENTLY, isDenied)
        }
    }

    fun isContactsPermissionDeniedPermanently(): Boolean {
        return sharedPreferences?.getBoolean(IS_CONTACTS_PERMISSION_DENIED_PERMANENTLY, false)
            ?: false
    }

    fun saveOneSignalID(id: String) {
        sharedPreferences?.edit {
            putString(ONE_SIGNAL_ID_KEY, id)
        }
    }

    fun getOneSignalID(): String? {
        // Null when nothing was saved or storage is unavailable.
        return sharedPreferences?.getString(ONE_SIGNAL_ID_KEY, null)
    }

    fun saveLastCalledNumber(phoneNumber: String) {
        sharedPreferences?.edit {
            putString(LAST_CALLED_PHONE_NUMBER_KEY, phoneNumber)
        }
    }

    fun getLastCalledNumber(): String? {
        return sharedPreferences?.getString(LAST_CALLED_PHONE_NUMBER_KEY, null)
    }

    fun deleteLastCalledNumber() {
        sharedPreferences?.edit {
            remove(LAST_CALLED_PHONE_NUMBER_KEY)
        }
    }

    fun saveLanguageTag(language: String) {
        sharedPreferences?.edit {
            putString(LANGUAGE_TAG_KEY, language)
        }
    }

    fun getLanguageTag(): String? {
        return sharedPreferences?.getString(LANGUAGE_TAG_KEY, null)
    }

    fun saveMissedCallCount(count: Int) {
        sharedPreferences?.edit {
            putInt(MISSED_CALL_COUNT_KEY, count)
        }
    }

    fun getMissedCallCount(): Int {
        // Reads 0 until a count is saved.
        return sharedPreferences?.getInt(MISSED_CALL_COUNT_KEY, 0) ?: 0
    }

    /**
     * Records the current wall-clock time as epoch milliseconds, overwriting any earlier value.
     */
    fun saveLast429ESimTime() {
        val now = Date()
        sharedPreferences?.edit {
            putLong(LAST_429_DATE_KEY, now.time)
        }
    }

    /**
     * -1 is the absence marker, so both a missing key and unavailable storage give null.
     */
    fun getLastSaved429ESimDate(): Date? {
        val savedTimeInMillis = sharedPreferences?.getLong(LAST_429_DATE_KEY, -1L)
        return if (savedTimeInMillis != null && savedTimeInMillis != -1L) {
            Date(savedTimeInMillis)
        } else {
            null
        }
    }

    /**
     * Elapsed time since the saved moment. abs keeps the result positive if the clock moved
     * backwards: saved at 1,000 and now 61,000 gives 60,000. With nothing saved the result is 0,
     * the same as a save made this instant.
     */
    fun getTimeDifferenceInMillisFromLastSaved429ESim(): Long {
        val lastSavedTime = getLastSaved429ESimDate()
        return if (lastSavedTime != null) {
            val now = Date()
            val currentTimeInMillis = now.time
            val savedTimeInMillis = lastSavedTime.time
            abs(currentTimeInMillis - savedTimeInMillis)
        } else {
            0L
        }
    }

    fun savePurchaseSummaryESIMDialogShowed() {
        sharedPreferences?.edit {
            putBoolean(PURCHASE_SUMMARY_ESIM_NOT_CAPABLE_DIALOG_SHOWED, true)
        }
    }

    fun savePushNotificationToken(token: String) {
        sharedPreferences?.edit {
            putString(FIREBASE_TOKEN_KEY, token)
        }
    }

    fun getPushNotificationToken(): String {
        // Returns the literal empty_token, not null, when nothing is stored or storage is
        // unavailable.
        return sharedPreferences?.getString(FIREBASE_TOKEN_KEY, "empty_token") ?: "empty_token"
    }

    fun saveSelectedANumber(aNumber: String) {
        sharedPreferences?.edit {
            putString(SELECTED_A_NUMBER, aNumber)
        }
    }

    fun getSelectedANumber(): String {
        return sharedPreferences?.getString(SELECTED_A_NUMBER, "") ?: ""
    }

    fun getPurchaseSummaryESIMDialogShowed(): Boolean {
        return sharedPreferences?.getBoolean(PURCHASE_SUMMARY_ESIM_NOT_CAPABLE_DIALOG_SHOWED, false)
            ?: false
    }

    fun deleteLastSaved429ESimDate() {
        sharedPreferences?.edit {
            remove(LAST_429_DATE_KEY)
        }
    }

    /**
     * Reads the key shared with addDataRecents and clearDataRecents; the Number methods use a
     * different key. A stored string that is not a valid JSON array throws JSONException from the
     * constructor.
     */
    fun getDataRecents(): List<String> {
        val jsonString = sharedPreferences?.getString(NUMBERS_RECENT_SEARCHES_KEY, null)
        return jsonString?.let {
            val jsonArray = JSONArray(it)
            List(jsonArray.length()) { index -> jsonArray.getString(index) }
        } ?: emptyList()
    }

    fun getNumberRecents(): List<String> {
        val jsonString = sharedPreferences?.getString(DESTINATIONS_RECENT_SEARCHES_KEY, null)
        return jsonString?.let {
            val jsonArray = JSONArray(it)
            List(jsonArray.length()) { index -> jsonArray.getString(index) }
        } ?: emptyList()
    }

    /**
     * Moves the item to the front without duplicates and caps the list at ten. Example: a full
     * list a..j plus k becomes k,a..i with j dropped. Adding c to that list moves c to the front
     * and keeps the size at ten. Since every save keeps at most ten entries, removing only the
     * last element is enough.
     */
    fun addDataRecents(item: String) {
        val jsonString = sharedPreferences?.getString(NUMBERS_RECENT_SEARCHES_KEY, null)
        val searches = if (jsonString != null) {
            val jsonArray = JSONArray(jsonString)
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
            list
        } else {
            mutableListOf()
        }

        searches.remove(item)

        searches.add(0, item)

        if (searches.size > 10)
            searches.removeAt(searches.lastIndex)

        // The list becomes a JSON array string, which the getters parse back in the same order.
        val jsonArray = JSONArray(searches)
        sharedPreferences?.edit {
            putString(NUMBERS_RECENT_SEARCHES_KEY, jsonArray.toString())
        }
    }

    /**
     * Same move-to-front and cap-of-ten rules as addDataRecents, applied to the key read by
     * getNumberRecents.
     */
    fun addNumberRecents(item: String) {
        val jsonString = sharedPreferences?.getString(DESTINATIONS_RECENT_SEARCHES_KEY, null)
        val searches = if (jsonString != null) {
            val jsonArray = JSONArray(jsonString)
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
            list
        } else {
            mutableListOf()
        }

        searches.remove(item)

        searches.add(0, item)

        if (searches.size > 10)
            searches.removeAt(searches.lastIndex)

        val jsonArray = JSONArray(searches)
        sharedPreferences?.edit {
            putString(DESTINATIONS_RECENT_SEARCHES_KEY, jsonArray.toString())
        }
    }

    fun clearDataRecents() {
        sharedPreferences?.edit {
            remove(NUMBERS_RECENT_SEARCHES_KEY)
        }
    }

    fun clearNumberRecents() {
        sharedPreferences?.edit {
            remove(DESTINATIONS_RECENT_SEARCHES_KEY)
        }
    }

    fun getStateRecents(): List<String> {
        val jsonString = sharedPreferences?.getString(STATE_RECENT_SEARCHES_KEY, null)
        return jsonString?.let {
            val jsonArray = JSONArray(it)
            List(jsonArray.length()) { index -> jsonArray.getString(index) }
        } ?: emptyList()
    }

    /**
     * Same move-to-front and cap-of-ten rules, applied to the state search list.
     */
    fun addStateRecents(item: String) {
        val jsonString = sharedPreferences?.getString(STATE_RECENT_SEARCHES_KEY, null)
        val searches = if (jsonString != null) {
            val jsonArray = JSONArray(jsonString)
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
            list
        } else {
            mutableListOf()
        }

        searches.remove(item)

        searches.add(0, item)

        if (searches.size > 10)
            searches.removeAt(searches.lastIndex)

        val jsonArray = JSONArray(searches)
        sharedPreferences?.edit {
            putString(STATE_RECENT_SEARCHES_KEY, jsonArray.toString())
        }
    }

    fun clearStateRecents() {
        sharedPreferences?.edit {
            remove(STATE_RECENT_SEARCHES_KEY)
        }
    }

    fun saveImpactClickId(clickId: String) {
        sharedPreferences?.edit {
            putString(IMPACT_CLICK_SOURCE_KEY, clickId)
        }
    }

    /**
     * Keeps one flag per id by suffixing the key, for example id 42 gives
     * contentEngineCTADialog_42. clear removes all of them at once.
     */
    fun saveContentEngineCTADialogSeen(id: String) {
        sharedPreferences?.edit {
            putBoolean("${CONTENT_ENGINE_CTA_DIALOG_SEEN}_$id", true)
        }
    }

    fun isContentEngineCTADialogSeen(id: String): Boolean {
        return sharedPreferences?.getBoolean("${CONTENT_ENGINE_CTA_DIALOG_SEEN}_$id", false) ?: false
    }

    fun isIntercomUserUnIdentified(): Boolean {
        return sharedPreferences?.getBoolean(IS_INTERCOM_USER_UNIDENTIFIED, false) ?: false
    }

    fun saveIntercomUserUnIdentified(current: Boolean) {
        sharedPreferences?.edit {
            putBoolean(IS_INTERCOM_USER_UNIDENTIFIED, current)
        }
    }

    fun getImpactClickId(): String {
        // An empty string stands for no saved click id.
        return sharedPreferences?.getString(IMPACT_CLICK_SOURCE_KEY, "") ?: ""
    }

    fun isEsimInstallSeen(): Boolean {
        return sharedPreferences?.getBoolean(IS_ESIM_INSTALL_SEEN, false) ?: false
    }

    fun setEsimInstallSeen() {
        sharedPreferences?.edit {
            putBoolean(IS_ESIM_INSTALL_SEEN, true)
        }
    }

    fun markUsedNonOriginRatesScreenCallInfo() {
        sharedPreferences?.edit {
            putBoolean(NON_ORIGIN_RATES_SCREEN_CALL_INFO_MESSAGE_VISIBILITY, true)
        }
    }

    fun isUsedNonOriginRatesScreenCallInfo(): Boolean {
        return sharedPreferences?.getBoolean(
            NON_ORIGIN_RATES_SCREEN_CALL_INFO_MESSAGE_VISIBILITY,
            false
        ) ?: false
    }

    fun saveLastGetNumbersTime() {
        val now = Date()
        sharedPreferences?.edit {
            putLong(LAST_GET_NUMBERS_DATE, now.time)
        }
    }

    fun getLastSavedGetNumbersDate(): Date? {
        val savedTimeInMillis = sharedPreferences?.getLong(LAST_GET_NUMBERS_DATE, -1L)
        return if (savedTimeInMillis != null && savedTimeInMillis != -1L) {
            Date(savedTimeInMillis)
        } else {
            null
        }
    }

    /**
     * Same calculation as the 429 difference: an absolute difference in milliseconds, or 0 when
     * nothing is saved.
     */
    fun getTimeDifferenceInMillisFromGetNumbers(): Long {
        val lastSavedTime = getLastSavedGetNumbersDate()
        return if (lastSavedTime != null) {
            val now = Date()
            val currentTimeInMillis = now.time
            val savedTimeInMillis = lastSavedTime.time
            abs(currentTimeInMillis - savedTimeInMillis)
        } else {
            0L
        }
    }

    fun getLastSentAppVersion(): String? {
        return sharedPreferences?.getString(LAST_APP_VERSION_SENT_KEY, null)
    }

    fun saveLastSentAppVersion(version: String) {
        sharedPreferences?.edit {
            putString(LAST_APP_VERSION_SENT_KEY, version)
        }
    }

    /**
     * -1 or unavailable storage maps to null, so callers can tell that no attempt was recorded.
     */
    fun getReviewPromptLastAttemptMillis(): Long? {
        val value = sharedPreferences?.getLong(REVIEW_PROMPT_LAST_ATTEMPT_MS, -1L)
        return if (value == null || value == -1L) null else value
    }

    fun saveReviewPromptLastAttemptMillis(millis: Long) {
        sharedPreferences?.edit {
            putLong(REVIEW_PROMPT_LAST_ATTEMPT_MS, millis)
        }
    }

    fun getReviewPromptAttemptCount(): Int {
        return sharedPreferences?.getInt(REVIEW_PROMPT_ATTEMPT_COUNT, 0) ?: 0
    }

    fun saveReviewPromptAttemptCount(count: Int) {
        sharedPreferences?.edit {
            putInt(REVIEW_PROMPT_ATTEMPT_COUNT, count)
        }
    }

    fun getReviewPromptAttemptYear(): Int {
        // 0 means no year has been recorded yet.
        return sharedPreferences?.getInt(REVIEW_PROMPT_ATTEMPT_YEAR, 0) ?: 0
    }

    fun saveReviewPromptAttemptYear(year: Int) {
        sharedPreferences?.edit {
            putInt(REVIEW_PROMPT_ATTEMPT_YEAR, year)
        }
    }

    fun getReviewPromptReferralArmedAt(): Long? {
        val value = sharedPreferences?.getLong(REVIEW_PROMPT_REFERRAL_ARMED_AT_MS, -1L)
        // Null means no referral time is armed; clearReviewPromptReferralArmedAt brings it back to
        // that state.
        return if (value == null || value == -1L) null else value
    }

    fun saveReviewPromptReferralArmedAt(millis: Long) {
        sharedPreferences?.edit {
            putLong(REVIEW_PROMPT_REFERRAL_ARMED_AT_MS, millis)
        }
    }

    fun clearReviewPromptReferralArmedAt() {
        sharedPreferences?.edit {
            remove(REVIEW_PROMPT_REFERRAL_ARMED_AT_MS)
        }
    }

    // Clears everything except the push notification token.
    fun deleteAllPreferenceData() {
        // The token must be read before clearing. When none was stored, the fallback text
        // empty_token is what gets written back.
        val savedToken = getPushNotificationToken()
        deleteSharedPreferences()
        savePushNotificationToken(savedToken)
    }

    /**
     * Removes every key in the encrypted file, including the per-id dialog flags and all recent
     * lists.
     */
    private fun deleteSharedPreferences() {
        sharedPreferences?.edit {
            clear()
        }
    }
}

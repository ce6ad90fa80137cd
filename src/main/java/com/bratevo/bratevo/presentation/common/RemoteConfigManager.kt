/*
 * Reads app settings from Firebase Remote Config, which serves values from a bundled defaults XML
 * until a fetch is activated. loadSettings runs the fetch and activate steps and reports progress
 * through fetchingStatus, which UI code can observe. Every getter reads the values active at the
 * time of the call, so results change only after activation. Country-specific domains fall back to
 * a fixed host when their key is empty.
 */
package com.bratevo.bratevo.presentation.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.Constants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RemoteConfigManager {
    /**
     * Settings and defaults are applied asynchronously on first access, and nothing waits for them
     * to finish. The zero minimum interval is overridden by the 60-second interval that
     * loadSettings passes to each fetch.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        val configSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = 30
            minimumFetchIntervalInSeconds = 0
        }

        // Set default config values
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig
    }

    private val _fetchingStatus = MutableStateFlow(FetchStatus.DEFAULT)
    val fetchingStatus: StateFlow<FetchStatus> = _fetchingStatus

    val otsPreviewVideoUrl: String
        get() = remoteConfig.getString(Constants.Firebase.RemoteConfig.OTS_PREVIEW_VIDEO_URL_KEY)

    val supportedDestinationsCount: String
        get() = remoteConfig.getString(Constants.Firebase.RemoteConfig.SUPPORTED_DESTINATIONS_COUNT_KEY)

    fun getMinVersion(): String {
        return remoteConfig.getString("android_minVersion")
    }

    fun getAndroidAppStoreUrl(): String {
        return remoteConfig.getString("android_appStoreUrl")
    }

    fun getAndroidAppStoreIntent(): String {
        return remoteConfig.getString("android_appStoreIntent")
    }

    fun getAddFundsServiceFee(): String {
        return remoteConfig.getString("addFundsServiceFee")
    }

    fun getAddFundsServiceFeeThreshold(): String {
        return remoteConfig.getString("addFundsServiceFeeThreshold")
    }

    fun isForceUpdateEnabled(): Boolean {
        return remoteConfig.getBoolean("android_isForceUpdateEnabled")
    }

    fun getBlockedRegions(): String {
        return remoteConfig.getString("blockedRegions")
    }

    fun getAssignSimBlockTime(): String {
        return remoteConfig.getString("assignSimBlockTime")
    }

    fun getESIMFirstInstallRewardAmount(): Double {
        return remoteConfig.getDouble("esimNotInstalledRewardAmount")
    }

    fun getEmergencyCallNumbers(): String {
        return remoteConfig.getString("emergencyCallNumbers")
    }

    /**
     * The value is read as a Long and narrowed to Int, so values beyond Int range wrap around.
     */
    fun getInviteFriendsRewardAmount(): Int {
        return remoteConfig.getLong("inviteFriendsRewardAmount").toInt()
    }

    fun isIntercomEnabled(): Boolean {
        return remoteConfig.getBoolean("isIntercomEnabled")
    }

    /**
     * An unset key reads as an empty string, so a country code with no domain_ entry falls back to
     * service.example.
     */
    fun getDomain(countryCode: String): String {
        val domain = remoteConfig.getString("domain_${countryCode}")
        return domain.ifEmpty { "service.example" }
    }

    fun getWebViewDomain(countryCode: String): String {
        val domain = remoteConfig.getString("web_domain_${countryCode}")
        return domain.ifEmpty { "service.example" }
    }

    /**
     * Status goes to LOADING, then to SUCCESSFUL only after a second fetch succeeds and activate
     * completes, whatever activate's own result is. A failure of either fetch sets ERROR. Each
     * fetch accepts cached values younger than 60 seconds.
     */
    fun loadSettings() {
        _fetchingStatus.value = FetchStatus.LOADING
        remoteConfig.fetch(60).addOnSuccessListener {
            remoteConfig.fetch(60).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    remoteConfig.activate()
                        .addOnCompleteListener {
                            _fetchingStatus.value = FetchStatus.SUCCESSFUL
                        }
                } else {
                    _fetchingStatus.value = FetchStatus.ERROR
                }
            }
        }.addOnFailureListener {
            _fetchingStatus.value = FetchStatus.ERROR
        }
    }

    fun isRegionInBlockedList(selectedRegion: String): Boolean {
        if (getBlockedRegions().isEmpty()) {
            return false
        }

        // A plain comma split with exact matching and no trimming: with "US,CA", "CA" matches but
        // " CA" does not.
        val blockedRegions = getBlockedRegions().split(",")
        val isExist = blockedRegions.find {
            it == selectedRegion
        }

        // An empty match counts as not blocked, so with "US," an empty region returns false.
        return !isExist.isNullOrEmpty()
    }

    enum class FetchStatus {
        DEFAULT,
        SUCCESSFUL,
        LOADING,
        ERROR
    }
}

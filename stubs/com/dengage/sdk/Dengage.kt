// Stand-in for the Dengage SDK: keeps the integration settings and the contact key in memory (nothing is sent).
package com.dengage.sdk

import android.content.Context
import com.dengage.sdk.data.remote.api.DeviceConfigurationPreference

/**
 * init never uses the context, so no push token is requested, unlike the SDK, which sets up push
 * when it starts.
 */
object Dengage {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @Volatile
    var integrationKey: String? = null
        private set

    @Volatile
    var preference: DeviceConfigurationPreference? = null
        private set

    @Volatile
    var logStatus: Boolean = false
        private set

    @Volatile
    var contactKey: String? = null
        private set

    fun init(
        context: Context,
        appId: String?,
        preference: DeviceConfigurationPreference = DeviceConfigurationPreference.Google,
        huaweiPush: Boolean = false,
    ) {
        require(!huaweiPush || preference != DeviceConfigurationPreference.Google) {
            "Huawei push needs a Huawei device configuration preference"
        }
        integrationKey = appId
        this.preference = preference
        isInitialized = true
    }

    @JvmStatic
    fun setLogStatus(enable: Boolean) {
        logStatus = enable
    }

    @JvmStatic
    fun setContactKey(contactKey: String?) {
        this.contactKey = contactKey
    }
}

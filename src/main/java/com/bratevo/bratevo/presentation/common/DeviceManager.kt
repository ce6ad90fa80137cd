/*
 * Gathers identifying details about the running device and app: a fixed app version and platform
 * string, the Android ID, model and manufacturer, a user-visible device name, an OS description,
 * the stored push token, emulator and root checks, and the primary locale. Each value is read
 * fresh on every call from Build constants, system settings, resources or the injected preferences
 * manager. Nothing is cached, so the methods need no particular call order.
 */
package com.bratevo.bratevo.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.scottyab.rootbeer.RootBeer

import javax.inject.Inject

class DeviceManager @Inject constructor(
    val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    fun getAppVersion(): String {
        return "2.2.0 (797)"
    }

    fun getDeviceType(): String = "ANDROID"

    /**
     * The lint suppression covers reading ANDROID_ID. On recent Android versions this value is
     * scoped per signing key and user, so it can differ between apps on the same device.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceModelName(): String {
        return Build.MODEL
    }

    fun getDeviceProductName(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    /**
     * Tries the global device name first, then the secure "bluetooth_name" setting. A null value,
     * an empty value or any thrown error ends as an empty string, so callers never receive null.
     */
    val userAssignedDeviceName: String
        get() {
            var userAssignedDeviceName =
                Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
            if (userAssignedDeviceName == null) userAssignedDeviceName = ""
            if (userAssignedDeviceName.isEmpty()) {
                // Fall back to the Bluetooth name when no device name is set
                userAssignedDeviceName = try {
                    val bluetoothName = Settings.Secure.getString(
                        context.contentResolver, "bluetooth_name"
                    )
                    bluetoothName ?: ""
                } catch (throwable: Throwable) {
                    ""
                }
            }
            return userAssignedDeviceName
        }

    fun getOsVersion(): String {
        val androidVersion = Build.VERSION.RELEASE
        // Look up the VERSION_CODES constant name matching the running SDK level
        val fields = Build.VERSION_CODES::class.java.fields
        // The first constant whose value equals SDK_INT supplies the name, so SDK_INT 34 yields
        // "Android 14 UPSIDE_DOWN_CAKE". When nothing matches, the result ends with a trailing
        // space.
        val apiName = fields.firstOrNull { field ->
            field.getInt(null) == Build.VERSION.SDK_INT
        }?.name ?: ""
        return "Android $androidVersion $apiName"
    }

    fun getPushNotificationToken(): String {
        return sharedPreferencesManager.getPushNotificationToken()
    }

    /**
     * A generic brand and a generic device together decide the answer immediately. Otherwise, any
     * one of the fingerprint, hardware, model, manufacturer or product substring checks is enough
     * to return true.
     */
    fun isEmulator(): Boolean {
        val brandCondition = Build.BRAND.startsWith("generic")
        val deviceCondition = Build.DEVICE.startsWith("generic")
        if (brandCondition && deviceCondition) return true

            val fingerprintCondition = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
            val hardwareCondition = Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
            val modelCondition = Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") 
            val manufacturerCondition = Build.MANUFACTURER.contains("Geny")
            val productCondition = Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk")
                    || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86")
                    || Build.PRODUCT.contains("sdk_gphone64_arm64") || Build.PRODUCT.contains("vbox86p")
                    || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains("simulator") 

            if(fingerprintCondition || hardwareCondition || modelCondition || manufacturerCondition || productCondition) return true
        return false
    }

    fun isRooted(): Boolean {
        // A new RootBeer instance is built on each call, and isRooted runs its checks at that
        // moment, so repeated calls repeat the full work.
        val rootBeer = RootBeer(context)
        return rootBeer.isRooted
    }

    /**
     * Returns the first locale's toString form, for example "en_US". An empty string or any
     * exception gives null instead.
     */
    fun getCurrentLocale(): String? {
        try {
            val currentLocale = context.resources.configuration.locales[0]
            if (currentLocale != null) {
                val currentLocaleStr = currentLocale.toString()
                if (currentLocaleStr == "") return null
                return currentLocale.toString()
            }
        } catch (_: Exception) {}
        return null
    }
}

/*
 * Starts the app process: while holding a partial wake lock, onCreate copies the SIP config
 * assets, builds the Linphone core, creates the localization manager, plants a logging tree,
 * starts the translation, payment, push, attribution, analytics and support SDKs, and then
 * installs an image loader that can decode SVG. Hilt injects linphoneManager during
 * super.onCreate(), so that call has to come first. The companion holds process-wide state:
 * isForeground, set by a process lifecycle observer, and intercomUnreadCount, fed by an Intercom
 * listener.
 */
package com.bratevo.bratevo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import androidx.compose.material3.ComposeMaterial3Flags
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.svg.SvgDecoder
import com.appsflyer.AppsFlyerLib
import com.crowdin.platform.Crowdin
import com.crowdin.platform.CrowdinConfig
import com.dengage.sdk.Dengage
import com.dengage.sdk.data.remote.api.DeviceConfigurationPreference
import com.dengage.sdk.util.DengageLifecycleTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.mpmetrics.MixpanelOptions
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.TimberReleaseTree
import com.bratevo.bratevo.common.copyAssetToFileSync
import com.bratevo.bratevo.common.isDeveloperBuild
import com.bratevo.bratevo.common.setLocale
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.stripe.android.PaymentConfiguration
import dagger.hilt.android.HiltAndroidApp
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.utilities.SimpleActivityLifecycleCallbacks
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@HiltAndroidApp
class BratevoApplication : Hilt_BratevoApplication() {

    companion object {
        /**
         * Only the observer in attachProcessLifecycleOwner writes this, and any other code can
         * read it.
         */
        var isForeground = false
            private set
        /**
         * Starts at 0 and holds the latest unread conversation count once the listener in
         * initIntercom fires; collectors receive each new value.
         */
        var intercomUnreadCount: MutableStateFlow<Int> = MutableStateFlow(0)
    }

    @Inject
    lateinit var linphoneManager: BratevoLinphoneManager

    /**
     * This is not injected but assigned in onCreate, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localizationManager: LocalizationManager


    /**
     * Reads the current value of the selected-language state and applies its locale to this
     * application context.
     */
    private fun setLocale() {
        localizationManager.getSelectedLanguage().value.locale.setLocale(this)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate() {
        super.onCreate()

        // Acquire wake lock for 20 seconds
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running while the SDKs below initialize, and the
        // timeout limits how long it can be held.
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "BratevoApplication::onCreate"
        )
        wakeLock.acquire(20_000L) // 20 seconds

        attachProcessLifecycleOwner()

        // This depends on linphoneManager, which Hilt injected during super.onCreate() above.
        initLinphone()
        localizationManager = LocalizationManager(this, SharedPreferencesManager(this))

        // Fires as each activity is created, so every activity starts with the stored language
        // rather than only the first one.
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                setLocale()
            }
        })

        if (isDeveloperBuild()) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(TimberReleaseTree())
        }

        initThirdPartyServices()

        // setSafe installs this factory only if no singleton loader has been set yet, and the
        // loader itself is built when first requested.
        SingletonImageLoader.setSafe { context ->
            ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
        }
        wakeLock.release()
        // Sets a process-wide Material 3 flag that turns off the strict offset check for
        // anchored-draggable components.
        ComposeMaterial3Flags.isAnchoredDraggableComponentsStrictOffsetCheckEnabled = false

    }

    private fun attachProcessLifecycleOwner() {
        // ProcessLifecycleOwner reports on the app as a whole, sending ON_START when the first
        // activity starts and ON_STOP a short while after the last one stops, so a rotation does
        // not flip the flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // These overrides only forward to the default empty bodies.
                override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)
                override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)

                override fun onPause(owner: LifecycleOwner) = super.onPause(owner)
                override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

                override fun onStart(owner: LifecycleOwner) {
                    isForeground = true
                }

                override fun onStop(owner: LifecycleOwner) {
                    isForeground = false
                }
            }
        )
    }

    /**
     * The default config is copied only when missing, so any existing copy is kept, while the
     * factory config is replaced with the bundled asset on every launch.
     */
    private fun copyLinphoneConfigFiles() {
        copyAssetToFileSync(
            assetFileName = "linphonerc-default",
            destinationFile = File(Constants.Linphone.configPath(this)),
            overrideIfExists = false
        )

        copyAssetToFileSync(
            assetFileName = "linphonerc-factory",
            destinationFile = File(Constants.Linphone.factoryConfigPath(this)),
            overrideIfExists = true
        )
    }

    private fun initLinphone() {
        copyLinphoneConfigFiles()

        // This runs after the copy so that both files are in place when the core is created.
        linphoneManager.createLinphoneCore()
    }

    private fun initMixpanel() {
        val mxPanelOptions =  MixpanelOptions.Builder()
            .serverURL("https://api-eu.mixpanel.com")
            .build()

        // The library creates and caches the instance with automatic event tracking on, and the
        // returned object is not kept here.
        MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN, true, mxPanelOptions)
    }

    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().apply {
            setDebugLog(isDeveloperBuild())
            setOneLinkCustomDomain("app.travelsim.example", "go.travelsim.example")
            setAppInviteOneLink("YOUR_ONELINK_TEMPLATE_ID")
            setMinTimeBetweenSessions(1)

            // The settings above are applied before init, which is given the app ID and no
            // conversion listener.
            init(Secrets.APPSFLYER_APP_ID, null, this@BratevoApplication)
        }
    }

    private fun initThirdPartyServices() {
        //Crowdin initialization
        initCrowdin()
        //Stripe initialization
        initStripe()
        //OneSignal initialization
        initOneSignal()
        //Dengage initialization
        initDengage()
        initAppsFlyer()
        initMixpanel()
        initIntercom()
    }

    private fun initIntercom() {
        Intercom.initialize(
            this,
            Constants.Intercom.getApiKey(),
            Constants.Intercom.getAppId())

        // Set Log Level
        val logLevel = if (isDeveloperBuild()) 3 else 8
        Intercom.setLogLevel(logLevel)

        // The client is used only after initialize above. The listener pushes each count into
        // intercomUnreadCount, so UI collectors update without polling Intercom.
        Intercom.client().apply {
            // Set the visibility of the Intercom Launcher
            this.setLauncherVisibility(Intercom.GONE)

            // Enable or disable in-app message notifications made in Intercom
            this.setInAppMessageVisibility(Intercom.VISIBLE)

            // Set an unread conversation count listener
            this.addUnreadConversationCountListener { count ->
                intercomUnreadCount.value = count
            }
        }
    }

    private fun initCrowdin() {
        Crowdin.init(
            applicationContext,

            CrowdinConfig.Builder()
                .withDistributionHash(Secrets.CROWDIN)
                .withNetworkType(com.crowdin.platform.data.remote.NetworkType.ALL)
                .build()
        )
    }

    private fun initStripe() {
        PaymentConfiguration.init(
            applicationContext,
            Constants.Stripe.PUBLISHABLE_KEY
        )
    }

    private fun initDengage() {
        try {
            // Because registration happens inside the try, a failure here also skips Dengage.init.
            registerActivityLifecycleCallbacks(DengageLifecycleTracker())
            Dengage.init(
                context = applicationContext,
                appId = Secrets.DENGAGE_FIREBASE_INTEGRATION_KEY,
                preference = DeviceConfigurationPreference.Google,
                huaweiPush = false
            )
            Dengage.setLogStatus(false)
        } catch (t: Throwable) {
            // Dengage initialization failures are ignored
        }
    }

    private fun initOneSignal() {
        // The log level is set before initWithContext so that it also covers initialization.
        if (isDeveloperBuild()) {
            // Verbose Logging set to help debug issues
            OneSignal.Debug.logLevel = LogLevel.VERBOSE
        }

        // OneSignal Initialization
        OneSignal.initWithContext(this, Secrets.ONESIGNAL)
    }

    /** localization */
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resource lookups through this application's context go through
        // the Crowdin wrapper.
        super.attachBaseContext(Crowdin.wrapContext(newBase))
    }

}

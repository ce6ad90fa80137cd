package com.bratevo.bratevo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.crowdin.platform.Crowdin
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.bratevo.bratevo.common.LifecycleEventListener
import com.bratevo.bratevo.presentation.activate_esim.ESimDownloadStatus
import com.bratevo.bratevo.presentation.activate_esim.OnEsimDownloadListener
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.BratevoTokenTimer
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    internal lateinit var appUpdateManager: AppUpdateManager
    /**
     * The listener is kept as a field so the same instance can be unregistered in ON_DESTROY.
     */
    private val listener = InstallStateUpdatedListener { state ->
        onInstallStateChanged(this, state)
    }

    private fun handlePushTokenTask(activity: MainActivity, task: Task<String>) {
        // A failed token fetch saves nothing and is not retried here.
        if (!task.isSuccessful) {
            return
        }
        activity.activityViewModel.savePushNotificationToken(task.result!!)
    }

    override fun attachBaseContext(newBase: Context) {
        // Crowdin has to wrap the context here, before any resource is read, so its strings
        // replace the bundled ones for this activity.
        super.attachBaseContext(Crowdin.wrapContext(newBase))
    }

    private fun setUpBratevoTokenTimer() {
        timerExt = object : BratevoTokenTimer() {
            override fun onTimerTick(millisUntilFinished: Long) {
                // Ticks refresh the token only after at least five minutes since the last saved
                // date.
                if (activityViewModel.isTimeDifferenceEqualOrGreaterThan5Minutes()) {
                    refreshToken()
                }
            }

            override fun onTimerFinish() {
                // When the countdown ends, the token is refreshed only if the app is in the
                // foreground.
                val appInBackground = activityViewModel.appBackgroundState.value
                if (!appInBackground) {
                    refreshToken()
                }
            }
        }
    }


    private  fun refreshToken() {
        // The date is saved on every call, even when the token is empty or the domain check fails,
        // so the five-minute check measures from this attempt.
        activityViewModel.saveDate()
        if (!activityViewModel.isTokenEmpty()) {
            // A null or false isChecked does nothing here, and the timer is not restarted either.
            activityViewModel.domainProvider.domainFlow.value.isChecked?.let { isChecked ->
                if(isChecked){
                    activityViewModel.refreshToken()
                    activityViewModel.loadSettingsFromRemoteConfig()
                    // The timer is restarted and then started, so the countdown begins again from
                    // the full duration.
                    timerExt.restart()
                    timerExt.start()
                }
            }
        }
    }





    override fun onRestart() {
        super.onRestart()
    }
    override fun onResume() {
        super.onResume()
    }
    @Composable
    fun CheckInAppUpdateStatus(
        inAppUpdateStatus: InAppUpdateStatus,
        snackBarHostState: SnackbarHostState
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the status, so the effect runs again each time the update status changes.
        LaunchedEffect(inAppUpdateStatus) {
            checkInAppUpdateStatusEffect(
                coroutineScope,
                inAppUpdateStatus,
                snackBarHostState,
                this@MainActivity
            )
        }
    }
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        if (activityViewModel.deeplinkManager.isCallingIntent(newIntent)) {
            newIntent.data?.let { uri ->
                val uriString = uri.toString()
                if (uriString.startsWith("tel:")) {
                    val phoneNumber = uriString.split(":")[1]
                    newIntent.action = android.content.Intent.ACTION_VIEW
                    newIntent.data =
                        Uri.parse("bratevo://calling?tel=$phoneNumber")
                }
            }

        }

        // A new intent reaching a live activity is handed to AppsFlyer so the subscribeForDeepLink
        // callback also fires for it.
        AppsFlyerLib.getInstance().performOnDeepLinking(newIntent, this)
        handleIntentAction(newIntent)
    }
    private fun handleIntentAction(intent: Intent?) {
        // Only the "ACTION_ANSWER" extra is handled. Any other value, or a null intent, is
        // ignored.
        when (intent?.getStringExtra("action")) {
            "ACTION_ANSWER" -> {
                Toast.makeText(this, "Opening call screen...", Toast.LENGTH_SHORT).show()
                // Stops the incoming-call notification service before the call is answered in the
                // call manager.
                applicationContext.stopService(
                    Intent(
                        applicationContext,
                        CallNotificationService::class.java
                    )
                )
                activityViewModel.linphoneManager.updateAction("ACTION_ANSWER")

            }

        }
    }

    @Composable
    private fun SetupLifecycleListener(
        navController: NavController,
        currentRoute: String?
    ) {
        LifecycleEventListener(this@MainActivity) { event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {}
                Lifecycle.Event.ON_START -> {
                 activityViewModel.domainProvider.refresh()

                }

                Lifecycle.Event.ON_RESUME -> {
                    activityViewModel.setAppBackgroundState(false)
                    // The timer resumes only on routes that allow a refresh.
                    if (currentRoute != null && isCurrentRouteRefreshable(navController)) {
                        timerExt.start()
                    }
                    activityViewModel.loadSettingsFromRemoteConfig()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    activityViewModel.setAppBackgroundState(true)
                    // The timer is paused in the background so ticks cannot refresh the token
                    // while the app is away.
                    timerExt.pause()
                }

                Lifecycle.Event.ON_STOP -> {}

                Lifecycle.Event.ON_DESTROY -> {
                    appUpdateManager.unregisterListener(listener)
                    // The call core is torn down only when the activity is really finishing, not
                    // when it is recreated.
                    if (isFinishing) {
                        activityViewModel.linphoneManager.hangUp()
                        activityViewModel.linphoneManager.destroyCore()
                    }

                }

                else -> {}
            }
        }
    }

    private fun eSimDownloadListener() {
        esimHandler.init(object : OnEsimDownloadListener {
            override fun onDownloading() {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.Loading)
            }

            override fun onResultOK() {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.ResultOK)
            }

            override fun onResultError() {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.ResultError)
            }

            override fun onResultResolvableError() {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.ResultResolvableError)

            }

            override fun onCheckCarrierPrivilegesFailure() {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.CheckCarrierPrivilegesFailure)

            }

            override fun onMgrIsEnabledFailure() {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.MgrIsEnabledFailure)
            }
        })
    }

    private fun initOnesignalListeners() {
        // When OneSignal is not initialized, no click listeners are attached and the problem is
        // only reported to Crashlytics.
        if (OneSignal.isInitialized) {
            OneSignal.getNotifications().addClickListener(object : INotificationClickListener {
                override fun onClick(event: INotificationClickEvent) {
                    val data: JSONObject? = event.notification.getAdditionalData()
                    //listen to deeplink from push notification
                    data?.optString("custom_url")?.let { deeplink ->
                        val deepLinkIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(deeplink)
                        )
                        AppsFlyerLib.getInstance()
                            .performOnDeepLinking(deepLinkIntent, this@MainActivity)
                    }
                    //in-app message trigger
                    data?.optString("notification_topic")?.let { topic ->
                        OneSignal.getInAppMessages().addTrigger("notification_topic", topic)
                    }
                }
            })
            OneSignal.getInAppMessages()
                .addClickListener(object : IInAppMessageClickListener {
                    override fun onClick(event: IInAppMessageClickEvent) {
                        event.result.url?.let { deeplink ->
                            val deepLinkIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(deeplink)
                            )
                            AppsFlyerLib.getInstance()
                                .performOnDeepLinking(deepLinkIntent, this@MainActivity)
                        }
                    }
                })
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("OneSignal not initialized when setting up initOnesignalListeners function"))
        }

    }



    private fun getPushNotificationTokenAndSave() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            handlePushTokenTask(this, task)
        }
    }

    private fun startAppsFlyer() {
        val appsflyer = AppsFlyerLib.getInstance()

        appsflyer.registerConversionListener(this, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                activityViewModel.deeplinkManager.saveConversionDataImpactClickIdIfExist(
                    conversionData
                )
            }

            override fun onConversionDataFail(errorMessage: String?) {}
            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
                Log.d("MainActivity", "$conversionData")
            }

            override fun onAttributionFailure(errorMessage: String?) {}
        })
        appsflyer.subscribeForDeepLink { deepLinkResult ->
            when (deepLinkResult.status) {
                // Only FOUND results set a route. Other statuses are ignored.
                DeepLinkResult.Status.FOUND -> {
                    activityViewModel.deeplinkManager.saveImpactClickIdIfExist(deepLinkResult)
                    val route = activityViewModel.deeplinkManager.parseAppsFlyerDeeplink(
                        deepLinkResult
                    )
                    activityViewModel.deeplinkManager.setDeeplink(route)

                }

                else -> {}
            }
        }
        // The conversion and deep-link listeners are registered above before start, so the first
        // callbacks from start reach them.
        appsflyer.start(this, Secrets.APPSFLYER_APP_ID, startAppsFlyerRequestListener())

    }




    @Composable
    private fun SetupRemoteConfig(fetchStatus: RemoteConfigManager.FetchStatus) {
        when (fetchStatus) {
            // An error still runs the force-update check, so a failed fetch does not skip it.
            // Other statuses do nothing.
            RemoteConfigManager.FetchStatus.SUCCESSFUL -> CheckForForceAppUpdate()
            RemoteConfigManager.FetchStatus.ERROR -> CheckForForceAppUpdate()
            else -> {}
        }
    }


}

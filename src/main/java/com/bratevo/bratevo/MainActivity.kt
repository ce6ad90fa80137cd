/*
 * Hosts the single activity that starts the app's services and builds its Compose root. onCreate
 * wires up app updates, the review prompt, the splash screen, remote config, the push token,
 * permissions, the token timer, AppsFlyer, OneSignal, any call action in the launch intent and the
 * eSIM listener, then sets the content to MainContent. Callbacks from these services write into
 * the activity-scoped view models. MainContent collects their flows and runs LaunchedEffects that
 * navigate, show dialogs or reopen deep links. timerExt is the main state shared across methods:
 * onCreate creates it before composition starts, and the route and lifecycle composables start,
 * pause and restart it.
 */
package com.bratevo.bratevo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.bratevo.bratevo.common.AppWithFixedDensity
import com.bratevo.bratevo.common.LifecycleEventListener
import com.bratevo.bratevo.common.isMinVersionGreaterThanCurrentVersion
import com.bratevo.bratevo.common.isOnThisScreen
import com.bratevo.bratevo.common.isRouteOf
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.common.toast.ToastHost
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.ESimDownloadStatus
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.activate_esim.OnEsimDownloadListener
import com.bratevo.bratevo.presentation.calling.AudioDeviceListV3Dialog
import com.bratevo.bratevo.presentation.common.BratevoTokenTimer
import com.bratevo.bratevo.presentation.common.CallCases
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.common.InAppReviewManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.ReviewFlowClient
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.MainVersionUpdateDialog
import com.bratevo.bratevo.presentation.common_views.TopUpDialog
import com.bratevo.bratevo.presentation.content_engine.activation_restriction.ActivationRestrictionScreen
import com.bratevo.bratevo.presentation.landing.LandingScreen
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.presentation.landing.blocked_region.CountryBlockedRegionDialog
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.YouCantCallOrMessageYourselfDialog
import com.bratevo.bratevo.presentation.launcher.slides.LauncherSlidesScreen
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.theme.BratevoMobileTheme
import com.bratevo.bratevo.ui.theme.Design
import com.crowdin.platform.Crowdin
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Shared view model behind most state in this file. It holds the deeplink, permission, remote
     * config, domain and linphone managers used throughout.
     */
    internal val activityViewModel: MainActivityViewModel by viewModels()
    /**
     * Built lazily on first access, which happens only when landingEntry renders LandingScreen.
     * The client is created with this activity as its context.
     */
    internal val googleAuthUiClient by lazy {
        GoogleAuthCredentialManagerUiClient(context = this)
    }


    /**
     * Used once per composition in setContent's LaunchedEffect to request the review flow.
     */
    @Inject
    lateinit var reviewFlowClient: ReviewFlowClient

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager

    /**
     * repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels it when
     * the activity drops below that state. Each resume therefore starts a new collection, and no
     * collection runs while the activity is paused. It calls the overload of the same name that
     * takes the activity.
     */
    private fun observeInAppReviewPrompt() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeInAppReviewPrompt(this@MainActivity)
            }
        }
    }


    /**
     * Given its download listener in eSimDownloadListener, which onCreate calls before any
     * composition.
     */
    @Inject
    lateinit var esimHandler: EsimHandler
    /**
     * Created in setUpBratevoTokenTimer during onCreate, before setContent. SetupCurrentRoute and
     * SetupLifecycleListener call start, pause and restart on it, so touching it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var timerExt: BratevoTokenTimer
    /**
     * Assigned in onCreate. CheckForSoftUpdate, addOnUpdateListener and the ON_DESTROY handler all
     * use it.
     */
    internal lateinit var appUpdateManager: AppUpdateManager
    /**
     * Registered in a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires. Only RESULT_CANCELED reports a cancelled update to the view
     * model. Any other result code, including RESULT_OK, reports false.
     */
    private val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
    { activityResult ->
        val didUserCancelTheUpdate = activityResult.resultCode == Activity.RESULT_CANCELED
        activityViewModel.isUpdateCancelledStateFlow(didUserCancelTheUpdate)

    }

    /**
     * Maps the five Play Core install states it knows onto InAppUpdateStatus values in the view
     * model. Other states, such as pending or installing, change nothing. CheckForSoftUpdate
     * registers it only when an update is available, and ON_DESTROY unregisters it.
     */
    private val listener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    activityViewModel.setAppUpdateStatus(InAppUpdateStatus.UpdateDownloading)
                }

                InstallStatus.DOWNLOADED -> {
                    activityViewModel.setAppUpdateStatus(InAppUpdateStatus.UpdateDownloadCompleted)
                }

                InstallStatus.INSTALLED -> {
                    activityViewModel.setAppUpdateStatus(InAppUpdateStatus.UpdateSuccessful)
                }

                InstallStatus.FAILED -> {
                    activityViewModel.setAppUpdateStatus(InAppUpdateStatus.UpdateFailed)

                }

                InstallStatus.CANCELED -> {
                    activityViewModel.setAppUpdateStatus(InAppUpdateStatus.UpdateCancelled)

                }

                else -> {

                }

            }
        }

    /**
     * Runs on ON_RESUME. When a flexible update has already been started, it reopens the update
     * flow for it through the same result launcher. This covers the case where the user leaves and
     * comes back during the update.
     */
    private val addOnUpdateListener = OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
        if (UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS == appUpdateInfo.updateAvailability()) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                registerForActivityResult,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
        }
    }

    /**
     * Activity-scoped, so MainContent's call dialogs and effects see the same call state as the
     * calling screens.
     */
    internal val callsV3ViewModel: CallsV3ViewModel by viewModels()
    /**
     * Activity-scoped. eSimDownloadListener pushes eSIM status into it, and landingEntry passes it
     * to LandingScreen.
     */
    internal val landingViewModel: LandingViewModel by viewModels()
    /**
     * enableEdgeToEdge runs before super.onCreate. Every setup step that touches the view models
     * or the timer runs before setContent, so the first composition finds timerExt assigned and
     * the listeners registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityViewModel.domainProvider.attachSavedState(this)

        // App update checks - Initialize AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(this)

        observeInAppReviewPrompt()


        installSplashScreen()
        // Starts the remote config load. Its fetchingStatus later decides in SetupRemoteConfig
        // when the force update check runs.
        activityViewModel.loadSettingsFromRemoteConfig()

        // Asynchronous. The token is saved later in handlePushTokenTask, after onCreate has
        // returned.
        getPushNotificationTokenAndSave()
        // Checking if user has given all the permissions recommended by the app
        activityViewModel.checkAllPermissions(this)

        // Must run before setContent, because composition calls timerExt methods right away.
        setUpBratevoTokenTimer()

        startAppsFlyer()

        initOnesignalListeners()

        // Handles an "action" extra in the launch intent. For example, tapping answer on a call
        // notification cold-starts the activity with ACTION_ANSWER.
        handleIntentAction(intent)

        eSimDownloadListener()


        if (activityViewModel.deeplinkManager.isCallingIntent(intent)) {
            intent.data?.let {
                val phoneNumber = it.toString().split(":")[1]
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("bratevo://calling?tel=$phoneNumber")
                )
                AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
            }
        }

        setContent {
            BratevoMobileTheme(userLocale = activityViewModel.getUserLocale(), darkTheme = true) {
                val navController = rememberNavController()

                passInitialLanguageToSharedPref(activityViewModel)

                val current = LocalContext.current as Activity
                val reviewInfo: MutableState<ReviewInfo?> =
                    remember {
                        mutableStateOf(null)
                    }

                val coroutineScope = rememberCoroutineScope()

                // Keyed on Unit, so the review flow is requested once when the content enters
                // composition. On success the ReviewInfo is kept in reviewInfo and the view model
                // is told true. On failure it is told false.
                LaunchedEffect(key1 = Unit) {
                    /* get review info*/
                    reviewFlowClient.getReviewFlow(current)
                        .also {
                            it.onSuccess {
                                reviewInfo.value = it
                                activityViewModel.isReviewInfoSuccessfulStateFlow(true)
                            }
                            it.onFailure {
                                activityViewModel.isReviewInfoSuccessfulStateFlow(false)
                                it.printStackTrace()
                            }
                        }.onFailure {
                            activityViewModel.isReviewInfoSuccessfulStateFlow(false)
                        }
                }

                // Everything visible is built by MainContent, which takes the activity explicitly
                // because it lives in the companion object.
                MainContent(this@MainActivity)

            }
        }
    }

    /**
     * A failed token task is dropped without retry or logging. Only a successful result is saved
     * through the view model.
     */
    private fun handlePushTokenTask(activity: MainActivity, task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }
        activity.activityViewModel.savePushNotificationToken(task.result!!)
    }

    /**
     * Wraps the base context with Crowdin before the activity uses it, so string lookups through
     * this activity's resources go through Crowdin's wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Crowdin.wrapContext(newBase))
    }

    /**
     * On every tick, the token is refreshed once the view model says at least five minutes have
     * passed since the saved date. When the timer finishes, a refresh happens only if the app is
     * in the foreground, using the flag that ON_RESUME and ON_PAUSE set.
     */
    private fun setUpBratevoTokenTimer() {
        timerExt = object : BratevoTokenTimer() {
            override fun onTimerTick(millisUntilFinished: Long) {
                if (activityViewModel.isTimeDifferenceEqualOrGreaterThan5Minutes()) {
                    refreshToken()
                }
            }

            override fun onTimerFinish() {
                val appInBackground = activityViewModel.appBackgroundState.value
                if (!appInBackground) {
                    refreshToken()
                }
            }
        }
    }


    /**
     * saveDate runs first, even when nothing is refreshed. This resets the five-minute check in
     * onTimerTick. The refresh runs only with a non-empty token and a domain whose isChecked is
     * true; null or false skips it. After a refresh, remote config is reloaded and the timer is
     * restarted and started again.
     */
    private  fun refreshToken() {
        activityViewModel.saveDate()
        if (!activityViewModel.isTokenEmpty()) {
            activityViewModel.domainProvider.domainFlow.value.isChecked?.let { isChecked ->
                if(isChecked){
                    activityViewModel.refreshToken()
                    activityViewModel.loadSettingsFromRemoteConfig()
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
    /**
     * The effect reruns each time the status value changes. It gets a coroutine scope tied to this
     * composable, so jobs launched on that scope, such as a snackbar, are not cancelled when the
     * effect restarts for a new status.
     */
    @Composable
    fun CheckInAppUpdateStatus(
        inAppUpdateStatus: InAppUpdateStatus,
        snackBarHostState: SnackbarHostState
    ) {
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(inAppUpdateStatus) {
            checkInAppUpdateStatusEffect(
                coroutineScope,
                inAppUpdateStatus,
                snackBarHostState,
                this@MainActivity
            )
        }
    }
    /**
     * Unlike onCreate, this checks for the "tel:" prefix and rewrites newIntent in place into an
     * ACTION_VIEW intent on the calling deep link. Every new intent, whether rewritten or not,
     * then goes to AppsFlyer deep linking and to handleIntentAction.
     */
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

        AppsFlyerLib.getInstance().performOnDeepLinking(newIntent, this)
        handleIntentAction(newIntent)
    }
    /**
     * Only the "ACTION_ANSWER" extra does anything; a null intent or any other value is ignored.
     * Answering stops CallNotificationService and records the action in linphoneManager.
     * MainContent's effect keyed on linphoneManager.action then calls handleAnswerAction.
     */
    private fun handleIntentAction(intent: Intent?) {
        when (intent?.getStringExtra("action")) {
            "ACTION_ANSWER" -> {
                Toast.makeText(this, "Opening call screen...", Toast.LENGTH_SHORT).show()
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

    /**
     * Ties the token timer and the background flag to the activity lifecycle. The resume and pause
     * branches are a pair: resume clears the background flag and may start the timer, and pause
     * sets the flag and pauses the timer. onTimerFinish reads that flag.
     */
    @Composable
    private fun SetupLifecycleListener(
        navController: NavController,
        currentRoute: String?
    ) {
        LifecycleEventListener { event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {}
                Lifecycle.Event.ON_START -> {
                 // Refreshes the domain on every start, so domainFlow's isChecked is current
                 // before refreshToken or the deeplink effect read it.
                 activityViewModel.domainProvider.refresh()

                }

                Lifecycle.Event.ON_RESUME -> {
                    activityViewModel.setAppBackgroundState(false)
                    // currentRoute is null until the nav host has a destination. Until then the
                    // timer is not started on resume.
                    if (currentRoute != null && isCurrentRouteRefreshable(navController)) {
                        timerExt.start()
                    }
                    activityViewModel.loadSettingsFromRemoteConfig()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    activityViewModel.setAppBackgroundState(true)
                    timerExt.pause()
                }

                Lifecycle.Event.ON_STOP -> {}

                // The update listener is always unregistered. The call is hung up and the linphone
                // core destroyed only when isFinishing is true, so a configuration change that
                // recreates the activity keeps an ongoing call.
                Lifecycle.Event.ON_DESTROY -> {
                    appUpdateManager.unregisterListener(listener)
                    if (isFinishing) {
                        activityViewModel.linphoneManager.hangUp()
                        activityViewModel.linphoneManager.destroyCore()
                    }

                }

                else -> {}
            }
        }
    }

    /**
     * Each download callback maps one-to-one onto an ESimDownloadStatus value in landingViewModel.
     * The landing UI reacts to those values.
     */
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

    /**
     * If OneSignal is not initialized yet, no listeners are added and a non-fatal exception is
     * recorded in Crashlytics instead. Listeners are not retried later in this method.
     */
    private fun initOnesignalListeners() {
        if (OneSignal.isInitialized) {
            OneSignal.getNotifications().addClickListener(object : INotificationClickListener {
                override fun onClick(event: INotificationClickEvent) {
                    // optString returns an empty string for a missing key, so takeIf skips absent
                    // fields. One click can do both things: open custom_url as an AppsFlyer deep
                    // link and set the notification_topic in-app trigger.
                    val data: JSONObject? = event.notification.getAdditionalData()
                    //listen to deeplink from push notification
                    data?.optString("custom_url")?.takeIf { it.isNotEmpty() }?.let { deeplink ->
                        val deepLinkIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(deeplink)
                        )
                        AppsFlyerLib.getInstance()
                            .performOnDeepLinking(deepLinkIntent, this@MainActivity)
                    }
                    //in-app message trigger
                    data?.optString("notification_topic")?.takeIf { it.isNotEmpty() }?.let { topic ->
                        OneSignal.getInAppMessages().addTrigger("notification_topic", topic)
                    }
                }
            })
            OneSignal.getInAppMessages()
                .addClickListener(object : IInAppMessageClickListener {
                    override fun onClick(event: IInAppMessageClickEvent) {
                        // A click with no URL does nothing. A URL goes through the same AppsFlyer
                        // deep link path as notification links.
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



    /**
     * The task completes asynchronously. handlePushTokenTask receives the finished task and
     * decides whether to save anything.
     */
    private fun getPushNotificationTokenAndSave() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            handlePushTokenTask(this, task)
        }
    }

    /**
     * The conversion listener and the deep link subscription are registered before start, so
     * results of this start are delivered to them. A FOUND deep link saves the click id, is parsed
     * into a route, and is stored through setDeeplink. That feeds pendingDeeplink, which
     * MainContent's deeplink effect consumes. Any other status is ignored.
     */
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
        // Starts the SDK with the app id from Secrets and a request listener built by
        // startAppsFlyerRequestListener.
        appsflyer.start(this, Secrets.APPSFLYER_APP_ID, startAppsFlyerRequestListener())

    }




    /**
     * The force update check renders only after the fetch has ended, whether it succeeded or
     * failed. On ERROR it uses whatever values remoteConfigManager already holds. Any other status
     * renders nothing here.
     */
    @Composable
    private fun SetupRemoteConfig(fetchStatus: RemoteConfigManager.FetchStatus) {
        when (fetchStatus) {
            RemoteConfigManager.FetchStatus.SUCCESSFUL -> CheckForForceAppUpdate()
            RemoteConfigManager.FetchStatus.ERROR -> CheckForForceAppUpdate()
            else -> {}
        }
    }


    /**
     * Runs in composition, not in an effect, so it repeats on every recomposition with a non-null
     * route. WebView and Launcher routes call restart on the timer, and every other route calls
     * start. It also sets light status bar appearance, meaning dark status bar icons.
     */
    @Composable
    private fun SetupCurrentRoute(
        navController: NavController,
        route: String?
    ) {
        route?.let {
            when (isCurrentRouteRefreshable(navController).not()) {
                true -> timerExt.restart()
                false -> timerExt.start()
            }
            window.decorView.let { decorView ->
                val insetsController = WindowCompat.getInsetsController(window, decorView)
                insetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * Runs only while force update is disabled, so the two update paths do not both act.
     * appUpdateInfo is requested again for each lifecycle event. On ON_CREATE, an available update
     * registers the install listener and starts a FLEXIBLE flow. On ON_RESUME, addOnUpdateListener
     * reopens an update already in progress.
     */
    @Composable
    fun CheckForSoftUpdate() {

        if (!activityViewModel.remoteConfigManager.isForceUpdateEnabled()) {

            LifecycleEventListener { event ->
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
                            if (UpdateAvailability.UPDATE_AVAILABLE == appUpdateInfo.updateAvailability()) {
                                val appUpdateOption =
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                                appUpdateManager.registerListener(listener)
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo, registerForActivityResult, appUpdateOption
                                )
                            }
                        })
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        appUpdateInfoTask.addOnSuccessListener(addOnUpdateListener)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * With force update enabled, the dialog is driven by isMinVersionGreaterThanCurrentVersion
     * applied to this build's versionName and the remote minVersion. A null versionName is
     * compared as an empty string.
     */
    @Suppress("MoveLambdaOutsideParentheses")
    @Composable
    fun CheckForForceAppUpdate() {

        if (activityViewModel.remoteConfigManager.isForceUpdateEnabled()) {
            val minVersion = activityViewModel.remoteConfigManager.getMinVersion()
            val androidAppStoreUrl = activityViewModel.remoteConfigManager.getAndroidAppStoreUrl()
            val androidAppStoreIntent =
                activityViewModel.remoteConfigManager.getAndroidAppStoreIntent()
            // Version of this build, compared with the minimum required by remote config
            val currentAppVersion = remember {
                packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
            }
            val showUpdateDialog =
                currentAppVersion.isMinVersionGreaterThanCurrentVersion(minVersion)
            // Remembered from the first result, so recompositions do not reset the flag after
            // MainVersionUpdateDialog changes it.
            val dialogShown = remember { mutableStateOf(showUpdateDialog) }

            // Dismissing the dialog finishes the activity, so the app cannot be used below the
            // minimum version.
            val onDismissRequest = ({
                this.finish()
            })

            // Opens the store app, falling back to the store web page
            val onUpdateRequest = ({
                // The store intent from remote config is tried first. If no activity can handle
                // it, ActivityNotFoundException falls back to opening the store URL.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(androidAppStoreIntent)
                    )
                    startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(androidAppStoreUrl)
                    )
                    startActivity(intent)
                }
            })
            MainVersionUpdateDialog(dialogShown, onDismissRequest, onUpdateRequest)
        }

    }

    /**
     * Derives whether the top back stack entry is the calling or the incoming call screen; both
     * are false while there is no entry. The Scaffold applies only the horizontal navigation bar
     * insets as content padding and leaves vertical insets to the screens.
     */
    @Composable
    fun SetupNavHost(
        navController: NavHostController,
        snackBarState: SnackbarHostState,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        val isCallingScreen =
            currentBackStackEntry?.let {
                it.isRouteOf(Screens.CallingScreen::class)
            } ?: false
        val isIncomingCallScreen =
            currentBackStackEntry?.let {
                it.isRouteOf(Screens.IncomingCallScreen::class)
            } ?: false
        // Keyed on the controller, so the nav host is reported ready once per NavHostController.
        LaunchedEffect(navController) {
            setNavHostReadyIfStarted(navController, this@MainActivity)
        }
        Scaffold(
            snackbarHost = {
                SnackbarHost(hostState = snackBarState)
            },
            containerColor = Design.Colors.Naturals.White.color,
            contentWindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal),
            content = { paddingValues ->
                this@MainActivity.run {
                    // Called with the activity as receiver, passing the two call-screen flags, the
                    // controller, the Scaffold padding and a composition-scoped coroutine scope.
                    BratevoNavigation(
                        isCallingScreen,
                        isIncomingCallScreen,
                        navController,
                        paddingValues,
                        coroutineScope
                    )
                }
            },
        )
    }

    /**
     * ON_RESUME uses this to decide whether to start the timer, and SetupCurrentRoute uses it to
     * choose between restart and start.
     */
    private fun isCurrentRouteRefreshable(navController: NavController) =
        // The web view and launcher screens are never refreshed.
        !navController.isOnThisScreen(Screens.WebView::class) &&
                !navController.isOnThisScreen(Screens.Launcher::class)

    /**
     * The composables here take the activity as a parameter and reach the view models through it.
     */
    companion object {
        // Root composable: theme, collected state, side effects and dialogs
        @Composable
        fun MainContent(activity: MainActivity) {
            // Theme, fixed density and a white full-screen Surface wrap all content. Children
            // added later in the Surface draw above earlier ones.
            BratevoMobileTheme(userLocale = activity.activityViewModel.getUserLocale()) {

                // wrap whole app with FixedDensity
                AppWithFixedDensity {
                    Surface(
                        modifier = Modifier
                            .fillMaxSize(),
                        color = Design.Colors.Naturals.White.color,
                    ) {
                        // internet state
                        val networkStatus by activity.activityViewModel.internetConnectivityState.collectAsStateWithLifecycle()

                        // flag shared with the internet state effect
                        val hasLostInternet = remember { mutableStateOf(false) }

                        // dialogs
                        val showCountryBlockedRegionDialog = remember { mutableStateOf(false) }

                        // snackbar state
                        val snackbarHostState = remember { SnackbarHostState() }

                        // nav state
                        val navController = rememberNavController()
                        val navBackStackEntry by navController.currentBackStackEntryAsState()
                        // Null until the nav host has set a destination. SetupCurrentRoute and
                        // SetupLifecycleListener treat null as no route yet.
                        val currentRoute = navBackStackEntry?.destination?.route

                        // uiState
                        val authorizationStatus by activity.activityViewModel.authorizationListener.authorizationStatus.collectAsStateWithLifecycle()

                        val ipLocationState by activity.activityViewModel.ipLocationManager.ipLocationState.collectAsStateWithLifecycle()

                        val pendingDeeplink by activity.activityViewModel.deeplinkManager.pendingDeeplink.collectAsStateWithLifecycle()

                        val checkoutRouteProcess by activity.activityViewModel.deeplinkManager.checkoutRouteProcess.collectAsStateWithLifecycle()

                        val conversationProcess by activity.activityViewModel.deeplinkManager.conversationProcess.collectAsStateWithLifecycle()

                        val isBottomNavHostReady by activity.activityViewModel.deeplinkManager.isBottomNavHostReady
                            .collectAsStateWithLifecycle()

                        val isNavHostReady by activity.activityViewModel.deeplinkManager.isNavHostReady
                            .collectAsStateWithLifecycle()

                        val isNonLoginReady by activity.activityViewModel.deeplinkManager.isNonLoginReady
                            .collectAsStateWithLifecycle()

                        // permission
                        val locationPermissionState by activity.activityViewModel.permissionManager.locationPermissionState.collectAsStateWithLifecycle()
                        val notificationPermissionState by activity.activityViewModel.permissionManager.notificationPermissionState.collectAsStateWithLifecycle()

                        // isIntercomReadyEvent has no current value of its own, so it starts as
                        // null. openIntercomOrSupport runs once with null before the first emission.
                        val isIntercomReady by activity.activityViewModel.isIntercomReadyEvent.collectAsStateWithLifecycle(initialValue = null)

                        val rootLoading by activity.activityViewModel.rootLoading.collectAsStateWithLifecycle()

                        val isThereAnyIncomingReceived by activity.activityViewModel.linphoneManager.isThereAnyIncomingReceived
                            .collectAsStateWithLifecycle()

                        val linphoneManagerAction by activity.activityViewModel.linphoneManager.action.collectAsStateWithLifecycle()

                        val fetchingStatus by activity.activityViewModel.fetchingStatus.collectAsStateWithLifecycle()

                        // Recomputed on every back stack change and passed to the call effects as
                        // a plain value.
                        val isCurrentRouteCalling =
                            navBackStackEntry?.isRouteOf(Screens.CallingScreen::class) == true
                        // call v3 uiState
                        val callV3CallRouteProcess by activity.callsV3ViewModel.deeplinkManager.callRouteProcess.collectAsStateWithLifecycle()
                        val callsUiState by activity.callsV3ViewModel.uiState.collectAsStateWithLifecycle()
                        val callState by activity.callsV3ViewModel.linphoneManager.callCase.collectAsStateWithLifecycle()
                        val audioDeviceList by activity.callsV3ViewModel.linphoneManager.latestAudioDeviceList.collectAsStateWithLifecycle()


                        // call v3 side effect
                        LaunchedEffect(key1 = callsUiState.event) {
                            // Each effect below wraps the value it was keyed on in a fresh
                            // mutableStateOf. The helper therefore sees the value from when the
                            // effect started, and any new value restarts the effect with a new
                            // holder.
                            handleCallTabEvent(
                                activity = activity,
                                isOnCallingScreen = isCurrentRouteCalling,
                                navController = navController,
                                callUiState = mutableStateOf(callsUiState)
                            )
                        }

                        LaunchedEffect(
                            key1 = isThereAnyIncomingReceived
                        ) {
                            // Reruns whenever the incoming-call flag changes, including when it
                            // changes back.
                            navigateToIncomingCall(activity, navController)
                        }

                        LaunchedEffect(
                            key1 = linphoneManagerAction,
                        ) {
                            // Pairs with handleIntentAction: an ACTION_ANSWER stored in
                            // linphoneManager is turned into navigation here, with or without the
                            // calling screen already open.
                            handleAnswerAction(isCurrentRouteCalling, activity, navController, mutableStateOf(linphoneManagerAction))
                        }

                        LaunchedEffect(
                            key1 = isIntercomReady
                        ) {
                            openIntercomOrSupport(activity, navController, mutableStateOf(isIntercomReady))
                        }

                        // Restarts when any of the eight keys changes. A deeplink stored before
                        // the nav hosts are ready, before login or before permissions settle is
                        // tried again once they change. isUserLoggedIn() and the domain's
                        // isChecked are plain reads made during composition, so their changes
                        // count only when this scope recomposes.
                        LaunchedEffect(
                            pendingDeeplink,
                            activity.activityViewModel.isUserLoggedIn(),
                            activity.activityViewModel.domainProvider.domainFlow.value.isChecked,
                            isBottomNavHostReady,
                            isNavHostReady,
                            isNonLoginReady,
                            locationPermissionState,
                            notificationPermissionState,
                        ) {

                            handlePendingDeeplink(
                                activity,
                                navController,
                                mutableStateOf(pendingDeeplink),
                                mutableStateOf(isNavHostReady),
                                mutableStateOf(isBottomNavHostReady),
                                mutableStateOf(locationPermissionState),
                                mutableStateOf(isNonLoginReady),
                                mutableStateOf(notificationPermissionState),
                            )
                        }

                        // Keyed on the call rates model as well, so a call deeplink is applied
                        // again once rates load, not only when the route or nav host readiness
                        // changes.
                        LaunchedEffect(
                            callV3CallRouteProcess,
                            isNavHostReady,
                            callsUiState.callRatesV3ModelState.callRateModelV3Model
                        ) {
                            applyCallRouteDeeplink(activity, mutableStateOf(isNavHostReady), mutableStateOf(callV3CallRouteProcess))
                        }

                        LaunchedEffect(
                            key1 = checkoutRouteProcess
                        ) {
                            // Opens a checkout route set by the deeplink manager each time that
                            // process value changes.
                            openCheckoutRoute(activity, navController, mutableStateOf(checkoutRouteProcess))
                        }

                        LaunchedEffect(conversationProcess) {
                            // Opens a conversation route set by the deeplink manager each time
                            // that process value changes.
                            openConversationRoute(activity, navController, mutableStateOf(conversationProcess))
                        }

                        LaunchedEffect(ipLocationState) {
                            // The effect runs outside composition, so the dialog flag is handed
                            // over as a state holder and is not read back by the effect.
                            checkCountryBlocked(activity, mutableStateOf(ipLocationState), showCountryBlockedRegionDialog)
                        }

                        LaunchedEffect(networkStatus) {
                            // hasLostInternet is handed over as a state holder, so the next
                            // networkStatus change can see what the previous run decided.
                            refreshOnInternetStatus(activity, mutableStateOf(networkStatus), hasLostInternet)
                        }

                        // Shown while the call case equals PAYMENT_REQUIRED or NO_FUNDS. Choosing
                        // an amount logs it as a float, resets the call case and opens
                        // PurchaseSummary with a Credit payment for that amount. Resetting the
                        // call case makes the condition false, which hides the dialog on both
                        // choose and dismiss.
                        if(callState == CallCases.PAYMENT_REQUIRED.case || callState == CallCases.NO_FUNDS.case) {
                            val userFlexBalance = activity.callsV3ViewModel.getUserFlexBalance()
                            TopUpDialog(
                                balance = userFlexBalance,
                                onAmountClick = { newFlexOption ->
                                    activity.callsV3ViewModel.sendClickedQuickFundOptionEvent(newFlexOption.toFloat())
                                    activity.callsV3ViewModel.linphoneManager.resetCallCase()
                                    navController.navigate(
                                        Screens.PurchaseSummary(
                                            PurchaseSummarySource.General,
                                            PaymentType.Credit(newFlexOption)
                                        )
                                    )
                                },
                                onDismiss = {
                                    activity.callsV3ViewModel.linphoneManager.resetCallCase()
                                },
                            )

                        }

                        // A null flag counts as hidden. The dialog draws only when the flag is
                        // true, a selected device is known and the core has at least one call.
                        // Otherwise nothing is drawn, even though the flag stays set.
                        if(callsUiState.callingState.isAudioDeviceListDialogVisible == true ) {
                            val audioDeviceSelected = callsUiState.callingState.selectedAudioDevice

                            // don't show dialog until we don't get selected audio device from intent
                            // This prevents the dialog from displaying with a default
                            // (and potentially incorrect) selected device.
                            audioDeviceSelected?.let { audioDeviceSelected ->

                                // this is ui component, therefore returns empty view if call count is not > 0
                                if (activity.callsV3ViewModel.linphoneManager.core.callsNb > 0) {
                                    AudioDeviceListV3Dialog(
                                        audioDeviceList = audioDeviceList,
                                        // We pass the selected device to the dialog
                                        // The UI will use this to show which device is currently active
                                        selectedAudioDevice = audioDeviceSelected,
                                        // This lambda function will be called when the user selects a different device
                                        onAudioDeviceSelected = { audioDevice ->
                                            // We now send an intent to the ViewModel to handle the change
                                            activity.callsV3ViewModel.onIntent(
                                                CallsIntent.Calling.OnAudioDeviceSelected(
                                                    audioDevice
                                                )
                                            )
                                        },
                                        // This lambda function is called when the dialog is dismissed (e.g., by pressing back or tapping outside)
                                        onDismiss = {
                                            // We send an intent to hide the dialog
                                            activity.callsV3ViewModel.onIntent(
                                                CallsIntent.Calling.AudioDeviceListDialogMustBeUnVisible
                                            )
                                        }
                                    )
                                }

                            }

                        }

                        // Hidden by sending the matching intent to callsV3ViewModel, which clears
                        // the flag in uiState.
                        if (callsUiState.isYouCantCallOrMessageYourselfDialogVisible) {
                            YouCantCallOrMessageYourselfDialog(
                                onDismiss = {
                                    activity.callsV3ViewModel.onIntent(CallsIntent.Common.YouCantCallOrMessageYourselfDialogMustBeUnVisible)
                                },
                            )
                        }

                        // The flag is set only by checkCountryBlocked. The dialog shows the
                        // country code from the latest IP location state.
                        if (showCountryBlockedRegionDialog.value) {
                            CountryBlockedRegionDialog(ipLocationState.countryCode)
                        }

                        // Dismissing runs three steps in order. Resetting the status removes this
                        // dialog on the next recomposition. Invalidating the session then clears
                        // the user session. Finally the app navigates to Launcher with
                        // launchSingleTop, so repeated dismissals do not stack launcher entries.
                        if (authorizationStatus.authorizationFailed) {
                            val title = stringResource(id = R.string.session_error_label)
                            val description =
                                stringResource(id = R.string.session_error_description_label)
                            ErrorDialogBox(
                                title = title,
                                message = description,
                                onDismiss = {
                                    // clearing the status
                                    activity.activityViewModel.resetAuthorizationStatus()

                                    activity.activityViewModel.userSessionInvalidated()
                                    navController.navigate(Screens.Launcher) {
                                        launchSingleTop = true
                                    }
                                }
                            )
                        }

                        // Runs in composition, so every route change restarts or starts the token
                        // timer.
                        activity.SetupCurrentRoute(navController, currentRoute)

                        // fetching remote config
                        activity.SetupRemoteConfig(
                            fetchStatus = fetchingStatus,
                        )

                        // Builds the Scaffold and nav graph; the deeplink and call effects above
                        // navigate through this same controller.
                        activity.SetupNavHost(
                            navController,
                            snackbarHostState,
                        )

                        // Takes the current route, so the resume handler knows whether a
                        // destination exists yet.
                        activity.SetupLifecycleListener(
                            navController,
                            currentRoute,
                        )

                        // The soft update check runs on every recomposition of this scope and
                        // handles its own state. The force update check runs from SetupRemoteConfig.
                        activity.CheckForSoftUpdate()

                        // Passes the status value read at this recomposition.
                        // CheckInAppUpdateStatus's effect reacts only when that value differs from
                        // the last one.
                        activity.CheckInAppUpdateStatus(activity.activityViewModel.inAppUpdateStatus.value, snackbarHostState)

                        // Added after the nav host inside the Surface, so the loading view covers
                        // the screens while rootLoading is true.
                        if (rootLoading) LoadingView()

                        // custom toast implementation
                        ToastHost(toaster = LocalToaster.current)
                    }
                }
            }
        }

        // Gives LandingScreen the activity-scoped view models and the lazily built Google auth
        // client, so landing state outlives navigation changes.
        @Composable
        internal fun landingEntry(  controller: NavHostController,
                                   activity: MainActivity,
                                   scope: AnimatedContentScope,
                                   it: NavBackStackEntry
        ) {
            LandingScreen(
                navController = controller,
                mainActivityViewModel = activity.activityViewModel,
                landingViewModel = activity.landingViewModel,
                googleManager = activity.googleAuthUiClient,
            )
        }

        // The slides screen reports through setNonLoginReady. That flag is one of the keys of
        // MainContent's pending deeplink effect, so a waiting deeplink can be tried for users who
        // are not logged in.
        @Composable
        internal fun launcherSlidesEntry(  controller: NavHostController,
                                          activity: MainActivity,
                                          scope: AnimatedContentScope,
                                          entry: NavBackStackEntry
        ) {
            LauncherSlidesScreen(
                navHostController = controller,
                onNonLoginReady = {
                    activity.activityViewModel.deeplinkManager.setNonLoginReady()
                },
            )
        }

        // Reads the typed Screens.ContentEngineActivationRestriction arguments from the back stack
        // entry with toRoute. It passes the image URL to the screen and opens Intercom through the
        // view model for help.
        @Composable
        internal fun activationRestrictionEntry(  controller: NavHostController,
                                                 activity: MainActivity,
                                                 entry: NavBackStackEntry
        ) {
            val route = entry.toRoute<Screens.ContentEngineActivationRestriction>()
            ActivationRestrictionScreen(
                navController = controller,
                onGetHelpClick = {
                    activity.activityViewModel.openIntercom()
                },
                imageUrl = route.imageUrl,
            )
        }
    }
}

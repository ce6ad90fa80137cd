package com.bratevo.bratevo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.common.InAppReviewManager
import com.bratevo.bratevo.presentation.common.ReviewFlowClient
import com.bratevo.bratevo.presentation.common.BratevoTokenTimer
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : FragmentActivity() {
    internal val activityViewModel: MainActivityViewModel by viewModels()
    /**
     * Created lazily so the client is built on first use with this activity as its context.
     */
    private val googleAuthUiClient by lazy {
        GoogleAuthCredentialManagerUiClient(context = this)
    }


    @Inject
    lateinit var reviewFlowClient: ReviewFlowClient

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager

    private fun observeInAppReviewPrompt() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed, is cancelled when it pauses and
            // restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                with(inAppReviewManager) {
                    // The with block brings the manager's member extension into scope so it can
                    // run with this activity as its receiver.
                    this@MainActivity.observeInAppReviewPromptState()
                }
            }
        }
    }


    @Inject
    lateinit var esimHandler: EsimHandler
    /**
     * Not injected, so it must be assigned before first use or access throws.
     */
    lateinit var timerExt: BratevoTokenTimer
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
    { activityResult ->
        val didUserCancelTheUpdate = activityResult.resultCode == Activity.RESULT_CANCELED
        activityViewModel.isUpdateCancelledStateFlow(didUserCancelTheUpdate)

    }

    /**
     * Maps Play install states onto app statuses. Any other status leaves the current status
     * unchanged.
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

    private val addOnUpdateListener = OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
        if (UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS == appUpdateInfo.updateAvailability()) {
            // Only resumes a flexible update that is already in progress; results come back
            // through the launcher above.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                registerForActivityResult,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
        }
    }

    internal val callsV3ViewModel: CallsV3ViewModel by viewModels()
    internal val landingViewModel: LandingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityViewModel.domainProvider.attachSavedState(this)

        // App update checks - Initialize AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(this)

        observeInAppReviewPrompt()


        installSplashScreen()
        activityViewModel.loadSettingsFromRemoteConfig()

        getPushNotificationTokenAndSave()
        // Checking if user has given all the permissions recommended by the app
        activityViewModel.checkAllPermissions(this)

        setUpBratevoTokenTimer()

        startAppsFlyer()

        initOnesignalListeners()

        handleIntentAction(intent)

        eSimDownloadListener()


        if (activityViewModel.deeplinkManager.isCallingIntent(intent)) {
            intent.data?.let {
                // Takes the text after the first colon of the intent data, so "tel:5551234" yields
                // "5551234"; a further colon would cut the number short.
                val phoneNumber = it.toString().split(":")[1]
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("bratevo://calling?tel=$phoneNumber")
                )
                AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
            }
        }

        setContent {
            BratevoTheme(darkTheme = true) {
                val navController = rememberNavController()

                passInitialLanguageToSharedPref(activityViewModel)

                // setContent is called on this activity, so the composition context is always this
                // activity.
                val current = LocalContext.current as Activity
                val reviewInfo: MutableState<ReviewInfo?> =
                    remember {
                        mutableStateOf(null)
                    }

                val coroutineScope = rememberCoroutineScope()

                // A Unit key runs this once when the content first enters composition; the result
                // lives in the remembered state and survives recompositions.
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


            }
        }
    }
}

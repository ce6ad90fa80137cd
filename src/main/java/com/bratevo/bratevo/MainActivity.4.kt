package com.bratevo.bratevo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.bratevo.bratevo.common.LifecycleEventListener
import com.bratevo.bratevo.common.isMinVersionGreaterThanCurrentVersion
import com.bratevo.bratevo.common.isRouteOf
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.MainVersionUpdateDialog
import com.bratevo.bratevo.ui.theme.Design
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("unused")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val registerForActivityResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        }

    // Lambda for the listener
    private val listener = InstallStateUpdatedListener {
    }

    // Lambda for the success listener
    private val addOnUpdateListener = OnSuccessListener<AppUpdateInfo> {
    }

    @Composable
    private fun SetupCurrentRoute(
        navController: NavController,
        route: String?
    ) {
        // A null route changes neither the timer nor the status bar.
        route?.let {
            // A non-refreshable route restarts the timer, and a refreshable one starts it.
            when (isCurrentRouteRefreshable(navController).not()) {
                true -> timerExt.restart()
                false -> timerExt.start()
            }
            window.decorView.let { decorView ->
                val insetsController = WindowCompat.getInsetsController(window, decorView)
                // Dark status bar icons are applied again on each route, so a screen that changed
                // them does not leave them changed.
                insetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    @Composable
    fun CheckForSoftUpdate() {

        if (!activityViewModel.remoteConfigManager.isForceUpdateEnabled()) {

            LifecycleEventListener(this) { event ->
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
                            if (UpdateAvailability.UPDATE_AVAILABLE == appUpdateInfo.updateAvailability()) {
                                // A flexible update lets the user keep using the app while the
                                // update downloads.
                                val appUpdateOption =
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                                // Registered before the flow starts so that install state changes
                                // from this flow reach the listener.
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

    @Suppress("MoveLambdaOutsideParentheses")
    @Composable
    fun CheckForForceAppUpdate() {

        // Uses the same flag as CheckForSoftUpdate, so only one of the two update paths runs for a
        // given config.
        if (activityViewModel.remoteConfigManager.isForceUpdateEnabled()) {
            val minVersion = activityViewModel.remoteConfigManager.getMinVersion()
            val androidAppStoreUrl = activityViewModel.remoteConfigManager.getAndroidAppStoreUrl()
            val androidAppStoreIntent =
                activityViewModel.remoteConfigManager.getAndroidAppStoreIntent()
            // Version of this build, compared with the minimum required by remote config
            val currentAppVersion = "2.2.0"
            val showUpdateDialog =
                isMinVersionGreaterThanCurrentVersion(currentAppVersion, minVersion)
            // remember keeps the first computed value. Later recompositions do not reset the
            // dialog state even if the config values change.
            val dialogShown = remember { mutableStateOf(showUpdateDialog) }

            // Dismissing the dialog closes the activity, so a build below the minimum version
            // cannot be used past it.
            val onDismissRequest = ({
                this.finish()
            })

            // Opens the store app, falling back to the store web page
            val onUpdateRequest = ({
                // ActivityNotFoundException is thrown when nothing can handle the store intent
                // URI. The store web URL is then opened instead.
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

    @Composable
    fun SetupNavHost(
        navController: NavHostController,
        snackBarState: SnackbarHostState,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        // False while the back stack has no entry yet.
        val isCallingScreen =
            currentBackStackEntry?.let {
                isRouteOf(it, Screens.CallingScreen::class)
            } ?: false
        val isIncomingCallScreen =
            currentBackStackEntry?.let {
                isRouteOf(it, Screens.IncomingCallScreen::class)
            } ?: false
        // Keyed on navController, so the listener is registered once per controller and not on
        // every recomposition.
        LaunchedEffect(navController) {
            this@MainActivity.run {
                registerLifecycleEventListener()
            }
        }
        Scaffold(
            snackbarHost = {
                SnackbarHost(hostState = snackBarState)
            },
            containerColor = Design.Colors.Naturals.White.color,
            contentWindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal),
            content = { paddingValues ->
                this@MainActivity.run {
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
}

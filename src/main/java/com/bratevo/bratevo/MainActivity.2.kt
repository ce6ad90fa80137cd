package com.bratevo.bratevo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.bratevo.bratevo.common.AppWithFixedDensity
import com.bratevo.bratevo.common.isRouteOf
import com.bratevo.bratevo.common.toast.ToastHost
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.calling.AudioDeviceListV3Dialog
import com.bratevo.bratevo.presentation.common.CallCases
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.TopUpDialog
import com.bratevo.bratevo.presentation.landing.blocked_region.CountryBlockedRegionDialog
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.YouCantCallOrMessageYourselfDialog
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoMobileTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        // Root composable: theme, collected state, side effects and dialogs
        @Composable
        fun MainContent(activity: MainActivity) {
            // The user locale from the view model is applied to the theme for the whole tree.
            BratevoMobileTheme(platformUserLocaleProvided = activity.activityViewModel.userLocale) {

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
                        var hasLostInternet by remember { mutableStateOf(false) }

                        // dialogs
                        var showCountryBlockedRegionDialog by remember { mutableStateOf(false) }

                        // snackbar state
                        val snackbarHostState = remember { SnackbarHostState() }

                        // nav state
                        val navController = rememberNavController()
                        // Navigation changes recompose this scope through this state. currentRoute
                        // is null until the nav host has set a graph and a start destination.
                        val navBackStackEntry by navController.currentBackStackEntryAsState()
                        val currentRoute = navBackStackEntry?.destination?.route

                        // uiState
                        val authorizationStatus by activity.activityViewModel.authorizationListener.authorizationStatus.collectAsStateWithLifecycle()

                        val ipLocationState by activity.activityViewModel.ipLocationManager.ipLocationState.collectAsStateWithLifecycle()

                        val pendingDeeplink by activity.activityViewModel.deeplinkManager.pendingDeeplink.collectAsStateWithLifecycle()

                        val checkoutRouteProcess by activity.activityViewModel.deeplinkManager.checkoutRouteProcess.collectAsStateWithLifecycle()

                        val conversationProcess by activity.activityViewModel.deeplinkManager.conversationProcess.collectAsStateWithLifecycle()

                        val isBottomNavHostReady by activity.activityViewModel.deeplinkManager.isBottomNavHostReady()
                            .collectAsStateWithLifecycle()

                        val isNavHostReady by activity.activityViewModel.deeplinkManager.isNavHostReady()
                            .collectAsStateWithLifecycle()

                        val isNonLoginReady by activity.activityViewModel.deeplinkManager.isNonLoginReady()
                            .collectAsStateWithLifecycle()

                        // permission
                        val locationPermissionState by activity.activityViewModel.permissionManager.locationPermissionState.collectAsStateWithLifecycle()
                        val notificationPermissionState by activity.activityViewModel.permissionManager.notificationPermissionState.collectAsStateWithLifecycle()

                        // isIntercomReadyEvent has no current value of its own, so it starts as
                        // null. intercomReadyEffect runs once with null before the first emission.
                        val isIntercomReady by activity.activityViewModel.isIntercomReadyEvent.collectAsStateWithLifecycle(initialValue = null)

                        val rootLoading by activity.activityViewModel.rootLoading.collectAsStateWithLifecycle()

                        val isThereAnyIncomingReceived by activity.activityViewModel.linphoneManager.isThereAnyIncomingReceived()
                            .collectAsStateWithLifecycle()

                        val linphoneManagerAction by activity.activityViewModel.linphoneManager.action.collectAsStateWithLifecycle()

                        val fetchingStatus by activity.activityViewModel.fetchingStatus.collectAsStateWithLifecycle()

                        // Derived from the back stack entry on every recomposition. Effects keyed
                        // elsewhere keep the value they saw when they launched.
                        val isCurrentRouteCalling =
                            navBackStackEntry?.isRouteOf(Screens.CallingScreen::class) == true
                        // call v3 uiState
                        val callV3CallRouteProcess by activity.callsV3ViewModel.deeplinkManager.callRouteProcess.collectAsStateWithLifecycle()
                        val callsUiState by activity.callsV3ViewModel.uiState.collectAsStateWithLifecycle()
                        val callState by activity.callsV3ViewModel.linphoneManager.callCase.collectAsStateWithLifecycle()
                        val audioDeviceList by activity.callsV3ViewModel.linphoneManager.latestAudioDeviceList.collectAsStateWithLifecycle()


                        // call v3 side effect
                        LaunchedEffect(key1 = callsUiState.event) {
                            activity.callTabEventEffect(
                                isCurrentRouteCalling = isCurrentRouteCalling,
                                navController = navController,
                                callTabUiState = callsUiState
                            )
                        }

                        LaunchedEffect(
                            key1 = isThereAnyIncomingReceived
                        ) {
                            // Runs again each time the incoming flag flips, including back to
                            // false, so the effect sees both edges.
                            activity.incomingReceivedEffect(isThereAnyIncomingReceived, navController)
                        }

                        LaunchedEffect(
                            key1 = linphoneManagerAction,
                        ) {
                            // Keyed on the action value, so the same action emitted twice in a row
                            // does not run the handler again.
                            activity.linphoneActionEffect(isCurrentRouteCalling, activity, navController, linphoneManagerAction)
                        }

                        LaunchedEffect(
                            key1 = isIntercomReady
                        ) {
                            activity.intercomReadyEffect(activity, navController, isIntercomReady)
                        }

                        // The effect restarts only when a key differs from the last composition.
                        // isUserLoggedIn and domainFlow.value are read here, not collected, so a
                        // change in them takes effect only once something else causes a
                        // recomposition.
                        LaunchedEffect(
                            pendingDeeplink,
                            activity.activityViewModel.isUserLoggedIn,
                            activity.activityViewModel.domainProvider.domainFlow.value.isChecked,
                            isBottomNavHostReady,
                            isNavHostReady,
                            isNonLoginReady,
                            locationPermissionState,
                            notificationPermissionState,
                        ) {

                            activity.mainStateEffect(
                                activity,
                                navController,
                                pendingDeeplink,
                                isNavHostReady,
                                isBottomNavHostReady,
                                locationPermissionState,
                                isNonLoginReady,
                                notificationPermissionState,
                            )
                        }

                        // The call rate model is a key, so the route is evaluated again once rates
                        // arrive, not only when the route process or nav host readiness changes.
                        LaunchedEffect(
                            callV3CallRouteProcess,
                            isNavHostReady,
                            callsUiState.callRatesV3ModelState.callRateModelV3Model
                        ) {
                            activity.callRouteEffect(isNavHostReady, callV3CallRouteProcess, activity)
                        }

                        LaunchedEffect(
                            key1 = checkoutRouteProcess
                        ) {
                            // Each new checkout process value cancels the previous run and starts
                            // another.
                            activity.checkoutEffect(checkoutRouteProcess, activity, navController)
                        }

                        LaunchedEffect(conversationProcess) {
                            // Each new conversation process value cancels the previous run and
                            // starts another.
                            activity.conversationEffect(conversationProcess, activity, navController)
                        }

                        LaunchedEffect(ipLocationState) {
                            activity.ipLocationEffect(
                                ipLocationState,
                                activity,
                            ) {
                                // The effect runs outside composition, so the dialog flag is
                                // handed over as a setter and is not read back by the effect.
                                showCountryBlockedRegionDialog = it
                            }
                        }

                        LaunchedEffect(networkStatus) {
                            // hasLostInternet is passed by value, as of the recomposition before
                            // this run started. The lambda writes it back so the next
                            // networkStatus change can see what the previous run decided.
                            activity.internetEffect(networkStatus, activity, hasLostInternet) {
                                hasLostInternet = it
                            }
                        }

                        // Both add and dismiss call resetCallCase. Without that, callState keeps
                        // matching and the dialog comes back on every recomposition. On add, the
                        // reset happens before navigating to the purchase summary.
                        if(callState == CallCases.PAYMENT_REQUIRED.case || callState == CallCases.NO_FUNDS.case) {
                            val userFlexBalance = activity.callsV3ViewModel.userFlexBalance
                            // userFlexBalance is read directly from the view model while the
                            // dialog is composed, not collected as state.
                            TopUpDialog(
                                flexOption = userFlexBalance,
                                onClickAddFlexBalance = { newFlexOption ->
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

                        // isAudioDeviceListDialogVisible is compared with true, so both null and
                        // false keep the dialog hidden.
                        if(callsUiState.callingState.isAudioDeviceListDialogVisible == true ) {
                            val audioDeviceSelected = callsUiState.callingState.selectedAudioDevice

                            // don't show dialog until we don't get selected audio device from intent
                            // This prevents the dialog from displaying with a default
                            // (and potentially incorrect) selected device.
                            audioDeviceSelected?.let { audioDeviceSelected ->

                                // this is ui component, therefore returns empty view if call count is not > 0
                                if (activity.callsV3ViewModel.linphoneManager.core.callsNb > 0) {
                                    AudioDeviceListV3Dialog(
                                        audioDevices = audioDeviceList,
                                        // We pass the selected device to the dialog
                                        // The UI will use this to show which device is currently active
                                        selectedDevice = audioDeviceSelected,
                                        // This lambda function will be called when the user selects a different device
                                        onAudioDeviceChanged = { audioDevice ->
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

                        if (callsUiState.isYouCantCallOrMessageYourselfDialogVisible) {
                            YouCantCallOrMessageYourselfDialog(
                                onDismissRequest = {
                                    activity.callsV3ViewModel.onIntent(CallsIntent.Common.YouCantCallOrMessageYourselfDialogMustBeUnVisible)
                                },
                            )
                        }

                        if (showCountryBlockedRegionDialog) {
                            // Uses the country code from the same IP location state that set the
                            // flag.
                            CountryBlockedRegionDialog(ipLocationState.countryCode)
                        }

                        if (authorizationStatus.authorizationFailed) {
                            val title = stringResource(id = R.string.session_error_label)
                            val description =
                                stringResource(id = R.string.session_error_description_label)
                            ErrorDialogBox(
                                header = title,
                                content = description,
                                onProceedAction = {
                                    // clearing the status
                                    activity.activityViewModel.resetAuthorizationStatus()

                                    activity.activityViewModel.userSessionInvalidated()
                                    navController.navigate(Screens.Launcher) {
                                        // If Launcher is already at the top of the back stack, no
                                        // second copy is pushed.
                                        launchSingleTop = true
                                    }
                                }
                            )
                        }

                        // The route setup, nav host and lifecycle listener share the navController
                        // created above. Keep them in this composition so they see the same back
                        // stack.
                        activity.SetupCurrentRoute(navController, currentRoute)

                        // fetching remote config
                        activity.SetupRemoteConfig(
                            fetching = fetchingStatus,
                        )

                        activity.SetupNavHost(
                            navController,
                            snackbarHostState,
                        )

                        activity.SetupLifecycleListener(
                            navController,
                            currentRoute,
                        )

                        // The force and soft update checks run on every recomposition of this
                        // scope and handle their own state.
                        activity.CheckForForceAppUpdate()

                        activity.CheckForSoftUpdate()

                        // inAppUpdateStatus.value is read once per recomposition and not
                        // collected, so this call sees a new status only when other state
                        // recomposes the screen.
                        activity.CheckInAppUpdateStatus(activity.activityViewModel.inAppUpdateStatus.value, snackbarHostState)

                        // Surface lays its content out in a Box, so later children draw above
                        // earlier ones. The loading view covers the nav host, and the toast host
                        // after it stays on top of both.
                        if (rootLoading) LoadingView()

                        // custom toast implementation
                        ToastHost(toaster = LocalToaster.current)
                    }
                }
            }
        }
    }
}

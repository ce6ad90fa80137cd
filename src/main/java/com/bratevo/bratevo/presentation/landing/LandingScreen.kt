/*
 * Hosts the logged-in shell: a Scaffold whose top bar changes with the current bottom tab, a
 * content area holding BottomTabs, and a bottom bar with unread and missed-call badges. Two
 * navigation controllers are in play: the outer navController opens full screens and sheets, while
 * the remembered bottomBarNavController switches tabs, and its current destination drives both the
 * toolbar and the bottom bar. State comes from LandingViewModel, MainActivityViewModel and
 * CallsV3ViewModel through lifecycle-aware collection. One-shot values such as landing events and
 * deeplink target tabs are cleared inside LaunchedEffects before they are acted on. A local flag
 * opens the user numbers bottom sheet.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.common.isOnThisScreen
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.presentation.landing.calls_v3.UserNumbersBottomSheetCaller
import com.bratevo.bratevo.presentation.landing.calls_v3.UserNumbersBottomSheet
import com.bratevo.bratevo.ui.component.BratevoBottomBar
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import org.linphone.core.RegistrationState

/**
 * The default CallsV3ViewModel is obtained with the hosting activity as its owner, so any other
 * caller that uses the same activity as owner gets the same instance; the cast needs the host to
 * be a ComponentActivity.
 */
@Composable
fun LandingScreen(
    navController: NavHostController,
    mainActivityViewModel: MainActivityViewModel,
    landingViewModel: LandingViewModel,
    googleManager: GoogleAuthCredentialManagerUiClient,
    callsV3ViewModel: CallsV3ViewModel = hiltViewModel<CallsV3ViewModel>(LocalActivity.current as ComponentActivity)
) {
    // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // exposes the latest value as Compose state, so reading .value below triggers recomposition
    // when it changes.
    val uiState = landingViewModel.uiState.collectAsStateWithLifecycle()
    val targetBottomTab = mainActivityViewModel.deeplinkManager.targetBottomTab.collectAsStateWithLifecycle()
    // This controller is separate from navController and is only for tab switching; remember keeps
    // the same instance across recompositions, and its back stack entry yields
    // currentBratevoDestination.
    val bottomBarNavController = rememberNavController()
    val navBackStackEntry by bottomBarNavController.currentBackStackEntryAsState()
    val registrationStatus = mainActivityViewModel.registrationStatus.collectAsStateWithLifecycle()
    val currentBratevoDestination = navBackStackEntry?.destination
    val intercomUnreadMessagesCount = mainActivityViewModel.intercomUnreadCount.collectAsStateWithLifecycle()
    val chatUnreadMessagesCount = mainActivityViewModel.unreadChatMessageCount.collectAsStateWithLifecycle()
    val showUserNumbersBottomSheet = remember { mutableStateOf(false) }
    val callsV3UiState = callsV3ViewModel.uiState.collectAsStateWithLifecycle()
    val contactsPermissionState = callsV3ViewModel.contactsPermissionState.collectAsStateWithLifecycle()
    // Read by a direct call during composition rather than collected from a flow, and reused by
    // the sheet condition and by the top bar's left side.
    val userNumbers = callsV3ViewModel.userStateManager.getUser().userNumbersList
    val selectedUserNumber =
        callsV3ViewModel.linphoneManager.selectedUserNumber.collectAsStateWithLifecycle()
    val missedCallsCount = callsV3ViewModel.linphoneManager.missedCallsCount.collectAsStateWithLifecycle()

    // Restarts whenever the event changes and clears it first, so the same event is not handled
    // twice; once the cleared state arrives the key changes again, the effect reruns and a null
    // event falls into the empty branch.
    LaunchedEffect(uiState.value.event) {
        landingViewModel.clearEvent()
        when (uiState.value.event) {
            null -> {}
            LandingScreenEvent.NavigateReferAFriend -> {
                navController.navigate(Screens.ReferAFriend)
            }
            LandingScreenEvent.NavigateUp -> {
                navController.navigateUp()
            }
        }
    }

    // Deeplink tab requests are consumed once: the target is cleared before navigating, so the
    // following null value reruns the effect and the check below skips it.
    LaunchedEffect(
        key1 = targetBottomTab.value,
    ) {
        if (targetBottomTab.value != null) {
            mainActivityViewModel.deeplinkManager.clearTargetBottomTab()
            // The non-null check above is what this !! relies on.
            bottomBarNavController.navigate(targetBottomTab.value!!)
        }
    }

    // Keyed on Unit, so it runs once each time this screen enters composition; contacts are
    // fetched only if none are loaded yet and permission is already granted, and a grant given
    // later does not rerun it.
    LaunchedEffect(Unit) {
        if (callsV3UiState.value.contactsSubTabState.contactList.isEmpty() && contactsPermissionState.value == PermissionState.GRANTED) {
            callsV3ViewModel.onIntent(CallsIntent.Contacts.GetContacts)
        }
    }

    // Keyed on both whether the Call tab is current and the calls sub-tab index, so recents
    // initialise either on arriving at the Call tab with index 1 already selected or on switching
    // to index 1 while on it.
    LaunchedEffect(currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.Call::class), callsV3UiState.value.callsTabIndex) {
        if (currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.Call::class)==true && callsV3UiState.value.callsTabIndex == 1) {
            callsV3ViewModel.onIntent(CallsIntent.Recent.OnRecentInit)
        }
    }

    // The sheet appears only when the flag is set and there is data to show; the check on
    // selectedUserNumber is what the !! for preSelectedUserNumber relies on. Picking a number
    // updates the selection in linphoneManager and closes the sheet, while the other callbacks
    // navigate without resetting the flag.
    if (showUserNumbersBottomSheet.value && userNumbers.isNotEmpty() && selectedUserNumber.value != null) {
        UserNumbersBottomSheet(
            onDismiss = {
                showUserNumbersBottomSheet.value = false
            },
            onUserNumberItemSelected = { userNumberWithPurchasedNumberDetail ->
                callsV3ViewModel.linphoneManager.updateSelectedUserNumber(userNumberWithPurchasedNumberDetail)
                showUserNumbersBottomSheet.value = false
            },
            onUserNumberDetailClicked = {
                navController.navigate(
                    Screens.PurchasedNumberDetail(subscriptionId = it.purchasedNumber.id)
                )
            },
            userNumbers = userNumbers,
            preSelectedUserNumber = selectedUserNumber.value!!,
            caller = UserNumbersBottomSheetCaller.Landing,
            onGetBratevoNumberClicked = {
                landingViewModel.sendGetANumberClickedEvent()
                navController.navigate(
                    Screens.Destinations(
                        isUserLogin = true,
                        preSelectedTabIndex = 1
                    )
                )
            },
            onVerifyNumberClicked = {
                landingViewModel.sendVerifyNumberClickedEvent()
                navController.navigate(Screens.VerifyNumberWelcome)
            },
            onManageClicked = {
                navController.navigate(Screens.ListNumbers)
            }
        )
    }

    Scaffold(
        topBar = {
            if (currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.Call::class) == true) {
                // Any registration state other than Ok, including in-progress ones, shows the
                // not-connected title.
                val topBarTitleConfig: BratevoToolbar.TitleConfiguration =
                    if (registrationStatus.value != RegistrationState.Ok) {
                        BratevoToolbar.TitleConfiguration.CallNotConnected
                    } else {
                        BratevoToolbar.TitleConfiguration.CallConnected
                    }

                // takeIf drops the rates and call info buttons entirely, leaving null, unless
                // registration is Ok.
                val topBarRightSideConfig: BratevoToolbar.RightSideConfiguration? =
                    BratevoToolbar.RightSideConfiguration.RatesAndCallInfoButtons(
                        onRatesClick =  {
                            val allUserNumbers = callsV3ViewModel.userStateManager.getUser().userNumbersList
                            // A single user number opens the rates sheet without origin number details
                            val shouldBeSingleOption = allUserNumbers.size == 1

                            val callingNumber = allUserNumbers.map { model ->
                                when (model) {
                                    is UserNumbersModel.Anonymous -> null
                                    is UserNumbersModel.BratevoNumber -> {
                                        // Anonymous entries map to null above, so callingNumber
                                        // keeps the same size and order as allUserNumbers, with
                                        // nulls in place of anonymous entries.
                                        model.phoneNumber
                                    }
                                    is UserNumbersModel.Verified -> {
                                        model.phoneNumber
                                    }
                                }
                            }

                            val uniqueCountryIsoCodes =
                                callingNumber.mapNotNull { it?.countryCode }.toSet()

                            when {
                                // With exactly one user number, no CallOriginRatesParams are
                                // passed, so the sheet opens without an origin number to choose
                                // from.
                                shouldBeSingleOption -> {
                                    navController.navigate(
                                        Screens.NonOriginRatesBottomSheet(
                                            parameters = NonOriginRatesPageOptions(
                                                preSelectedTab = NonOriginRatesPageOptions.Tab.Call(),
                                                visibleTabs = listOf(
                                                    NonOriginRatesPageOptions.Tab.Call()
                                                ),
                                                visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single
                                            )
                                        )
                                    )
                                }
                                else -> {
                                    // The first entry is preselected, and it is null when the
                                    // first user number is Anonymous; for example [Anonymous,
                                    // BratevoNumber] gives phoneNumbers [null, that number],
                                    // selected null and alpha2Codes holding only that number's
                                    // countryCode.
                                    val singleCallingNumber = callingNumber.firstOrNull()
                                    navController.navigate(
                                        Screens.NonOriginRatesBottomSheet(
                                            parameters = NonOriginRatesPageOptions(
                                                preSelectedTab = NonOriginRatesPageOptions.Tab.Call(),
                                                visibleTabs = listOf(NonOriginRatesPageOptions.Tab.Call()),
                                                visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
                                                callOriginRatesParams = NonOriginRatesPageOptions.CallOriginRatesParams(
                                                    phoneNumbers = callingNumber,
                                                    selected = singleCallingNumber,
                                                    alpha2Codes = uniqueCountryIsoCodes
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        },
                        onCallInfoClick = {
                            navController.navigate(Screens.HowCallsWorkScreen)
                        }
                    ).takeIf { registrationStatus.value == RegistrationState.Ok }

                // The numbers picker appears only when user numbers exist, the calls sub-tab index
                // is 0 or 3, registration is Ok and a number is selected; tapping it sets the flag
                // that shows the bottom sheet above.
                val topBarLeftSideConfig: BratevoToolbar.LeftSideConfiguration? =
                    if (userNumbers.isNotEmpty()) {
                        if ((callsV3UiState.value.callsTabIndex == 3 || callsV3UiState.value.callsTabIndex == 0) && registrationStatus.value == RegistrationState.Ok) {
                            selectedUserNumber.value?.let {
                                BratevoToolbar.LeftSideConfiguration.UserNumbersList(
                                    it
                                ) {
                                    showUserNumbersBottomSheet.value = true
                                }
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                BratevoToolbar(
                    titleConfiguration = topBarTitleConfig,
                    rightSideConfiguration = topBarRightSideConfig,
                    leftSideConfiguration = topBarLeftSideConfig
                )
            } else {
                // Outside the Call tab, the logo is shown on the left only on the Home tab.
                val topBarLeftSideConfig: BratevoToolbar.LeftSideConfiguration? =
                    if (currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.Home::class) == true) {
                        BratevoToolbar.LeftSideConfiguration.Logo
                    } else {
                        null
                    }

                val onSupportPress: () -> Unit = {
                    mainActivityViewModel.openIntercom()
                }

                // The support badge needs both a positive unread count and Intercom being enabled.
                val isIntercomEnabledAndHasUnreadMessages =
                    intercomUnreadMessagesCount.value > 0 && mainActivityViewModel.isIntercomEnabled()

                // The first destination that matches wins: Home gets refer-a-friend plus support,
                // UsageData gets an info button plus support, and every other tab gets support
                // alone.
                val topBarRightSideConfig: BratevoToolbar.RightSideConfiguration = when {
                    currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.Home::class) == true -> {
                        val amount = mainActivityViewModel.referAFriendAmount()
                        BratevoToolbar.RightSideConfiguration.Home(
                            isIntercomEnabledAndHasUnreadMessages,
                            referAFriendAmount = amount,
                            onReferAFriendClick = {
                                landingViewModel.onIntent(LandingScreenIntent.OnReferAFriendClick)
                            },
                            onSupportClick = {
                                onSupportPress()
                            }
                        )
                    }
                    currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.UsageData::class) == true -> {
                        BratevoToolbar.RightSideConfiguration.Data(
                            isNotificationExist = isIntercomEnabledAndHasUnreadMessages,
                            onInfoClick = {
                                navController.navigate(Screens.HowDataWorksScreen)
                            },
                            onSupportClick = onSupportPress
                        )
                    }
                    else -> {
                        BratevoToolbar.RightSideConfiguration.Support(
                            onClick = onSupportPress,
                            isNotificationExist = isIntercomEnabledAndHasUnreadMessages
                        )
                    }
                }

                // The Messages tab has no toolbar at all; a null destination also gives no
                // toolbar, since null == false is false.
                if (currentBratevoDestination?.isOnThisScreen(Screens.BottomTabs.Messages::class) == false) {
                    BratevoToolbar(
                        rightSideConfiguration = topBarRightSideConfig,
                        leftSideConfiguration = topBarLeftSideConfig
                    )
                }
            }
        },
        content = {
            Box(
                modifier = Modifier.padding(PaddingValues(bottom = it.calculateBottomPadding())),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the bottom padding from the Scaffold is applied, so the content does not
                // sit under the bottom bar, while the top padding is left unused. BottomTabs gets
                // both controllers: one to switch tabs and one to open full screens.
                BottomTabs(
                    bottomBarNavController,
                    navController,
                    mainActivityViewModel,
                    googleManager
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color,
        bottomBar = {
            BratevoBottomBar(
                currentDestination = currentBratevoDestination,
                onItemClick = { _, route ->
                    bottomBarNavController.navigate(route)
                },
                chatUnreadMessagesCount = chatUnreadMessagesCount.value,
                missedCallsCount = missedCallsCount.value
            )
        }
    )
}

/*
 * Shows the calls tab as a four-page horizontal pager (favorites, recents, contacts, keypad) with
 * a tab row below it, driven by a view model scoped to the activity. CallsTabV3Screen collects the
 * view model's state flows and picks the starting page. It re-checks contacts permission on
 * resume, turns one-shot events in the UI state into navigation or pager scrolls, and wraps every
 * UI callback in a CallsIntent. CallsTabV3CoreScreen holds no state and only lays out the pager
 * and tab row, so its page indices must match both the labels list and the sub-page mapping.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LifecycleEventListener
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

/**
 * The default view model is taken from the hosting ComponentActivity's store rather than the
 * navigation entry, so the same instance and its state survive leaving and re-entering this tab.
 */
@Composable
fun CallsTabV3Screen(
    navController: NavController,
    callsViewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
    selectedSubPage: Screens.BottomTabs.Call.SubPage?
) {
    val context = LocalContext.current
    val activity = LocalActivity.current as Activity
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    val uiState = callsViewModel.uiState.collectAsStateWithLifecycle()

    // Label order fixes the page indices: it must match the sub-page mapping below and the when in
    // CallsTabV3CoreScreen, and its size (4) is the pager's page count.
    val pages =
        listOf(
            stringResource(id = R.string.calls_tab_favorites),
            stringResource(id = R.string.calls_tab_recents),
            stringResource(id = R.string.calls_tab_contacts),
            stringResource(id = R.string.calls_tab_keypad)
        )

    // An explicit sub-page wins, for example Recents gives 1. A null sub-page falls back to the
    // last index kept in the view model state. rememberPagerState only uses this value the first
    // time it is created, so later changes of selectedSubPage do not move the pager.
    val callsTabInitialIndex = selectedSubPage?.let {
        when (selectedSubPage) {
            Screens.BottomTabs.Call.SubPage.Favorites -> 0
            Screens.BottomTabs.Call.SubPage.Recents -> 1
            Screens.BottomTabs.Call.SubPage.Contacts -> 2
            Screens.BottomTabs.Call.SubPage.Keypad -> 3
        }
    } ?: uiState.value.callsTabIndex

    val pagerState = rememberPagerState(callsTabInitialIndex) { pages.size }

    val micPermissionState =
        callsViewModel.navigateToMicPermissionScreen.collectAsStateWithLifecycle()

    val contactsPermissionState =
        callsViewModel.contactsPermissionState.collectAsStateWithLifecycle()

    // Throws ClassCastException unless the screen is hosted by MainActivity.
    activity as MainActivity
    // The lambda reads contactsPermissionState.value when the event fires, not when it is built,
    // so it always sees the latest permission state. On every resume, contacts are reloaded if
    // permission is granted; otherwise the permission manager checks the permission again.
    val onLifecycleEvent: (Lifecycle.Event) -> Unit = remember(
        contactsPermissionState,
        callsViewModel,
        context
    ) {
        { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (contactsPermissionState.value == PermissionState.GRANTED) {
                        callsViewModel.onIntent(CallsIntent.Contacts.GetContacts)
                    } else {
                        callsViewModel.permissionManager.checkContactPermission(context)
                    }
                }

                else -> {}
            }
        }
    }

    (activity as ComponentActivity).LifecycleEventListener(onLifecycleEvent)

    // The key is the State object, not its value, so this runs once on entry. It only redirects
    // when the mic permission is still NOT_REQUESTED at that moment.
    LaunchedEffect(micPermissionState) {
        if (micPermissionState.value == PermissionState.NOT_REQUESTED) {
            navController.navigate(Screens.MicAndBluetoothPermission)
        }
    }

    // Runs once each time this screen enters the composition, not on recomposition.
    LaunchedEffect(Unit) {
        callsViewModel.onIntent(CallsIntent.Common.OnCallsTabInit)
    }

    // Keyed on the event value. clearEvent consumes the event so the same event is not handled
    // again. The key change this causes relaunches the effect, and that run falls through to the
    // else branch.
    LaunchedEffect(uiState.value.event) {
        callsViewModel.clearEvent()

        when (val event = uiState.value.event) {
            is CallTabEvent.ScrollToPage -> {
                // Launched in the composable's own scope rather than the effect's, because
                // clearEvent changes the effect key. That change cancels the effect's coroutine
                // and would cut off the suspending scroll. The keyboard is hidden first because
                // the keypad and contact search pages can leave it open.
                coroutineScope.launch {
                    keyboardController?.hide()

                    pagerState.scrollToPage(event.index)
                }
            }

            CallTabEvent.OpenCalling -> {
                // launchSingleTop stops a repeated OpenCalling event from stacking a second
                // calling screen on top of an existing one.
                navController.navigate(Screens.CallingScreen) {
                    launchSingleTop = true
                }
            }

            is CallTabEvent.OpenContactInfo -> {
                // Only ContactInfo receives data from its event; CallDetail is navigated to
                // without arguments.
                navController.navigate(Screens.ContactInfo(event.contact))
            }

            is CallTabEvent.OpenCallDetail -> {
                navController.navigate(Screens.CallDetail)
            }

            CallTabEvent.OpenMicAndBluetoothPermission -> {
                navController.navigate(Screens.MicAndBluetoothPermission)
            }

            else -> {}
        }
    }

    // Each callback only wraps its argument in a CallsIntent and passes it to the view model.
    // Adding a favorite requests tab index 2, which depends on the contacts page staying third in
    // the pages order.
    CallsTabV3CoreScreen(
        pagerState = pagerState,
        pages = pages,
        onTabClick = {
            callsViewModel.onIntent(CallsIntent.Common.OnTabIndexChanged(it))
        },
        onFavoriteClicked = {
            callsViewModel.onIntent(CallsIntent.Favorites.OnFavoriteClicked(it))
        },
        onFavoriteInfoClicked = {
            callsViewModel.onIntent(CallsIntent.Favorites.OnFavoriteInfoClicked(it))
        },
        onFavoriteAddFavoritesClicked = {
            callsViewModel.onIntent(CallsIntent.Common.OnTabIndexChanged(2))
        },
        onFavoriteDelete = {
            callsViewModel.onIntent(CallsIntent.Favorites.OnFavoriteDelete(it))
        },
        onRecentClicked = {
            callsViewModel.onIntent(CallsIntent.Recent.OnRecentClicked(it))
        },
        onRecentInfoClicked = {
            callsViewModel.onIntent(CallsIntent.Recent.OnRecentInfoClicked(it))
        },
        onRecentDelete = {
            callsViewModel.onIntent(CallsIntent.Recent.OnRecentDelete(it))
        },
        onKeypadDigitPressed = {
            callsViewModel.onIntent(CallsIntent.Keypad.OnDigitPressed(it))
        },
        onKeypadBackspacePressed = {
            callsViewModel.onIntent(CallsIntent.Keypad.OnBackspacePressed)
        },
        onKeypadCallButtonClicked = {
            callsViewModel.onIntent(CallsIntent.Keypad.OnCallButtonClicked)
        },
        onKeypadBackspaceLongPressed = {
            callsViewModel.onIntent(CallsIntent.Keypad.OnBackspaceLongPressed)
        },
        onKeypadEmergencyCallLabelClose = {
            callsViewModel.onIntent(CallsIntent.Keypad.EmergencyCallLabelMustBeInvisible)
        },
        onContactClicked = {
            callsViewModel.onIntent(CallsIntent.Contacts.OnContactClick(it))
        },
        onContactSearchQueryChanged = {
            callsViewModel.onIntent(CallsIntent.Contacts.OnSearchQueryChanged(it))
        },
        onSearchClearClick = {
            callsViewModel.onIntent(CallsIntent.Contacts.OnClearSearch)
        }
    )
}

/**
 * Holds no state of its own: the pager position comes from pagerState, and every user action is
 * passed up through the callbacks.
 */
@Suppress("LongMethod")
@Composable
fun CallsTabV3CoreScreen(
    pagerState: PagerState,
    pages: List<String>,
    onTabClick: (Int) -> Unit,
    onFavoriteClicked: (FavoritesWrapper) -> Unit,
    onFavoriteInfoClicked: (FavoritesWrapper) -> Unit,
    onFavoriteAddFavoritesClicked: () -> Unit,
    onFavoriteDelete: (FavoritesWrapper) -> Unit,
    onRecentClicked: (RecentWrapper) -> Unit,
    onRecentInfoClicked: (RecentWrapper) -> Unit,
    onRecentDelete: (RecentWrapper) -> Unit,
    onKeypadDigitPressed: (String) -> Unit,
    onKeypadBackspacePressed: () -> Unit,
    onKeypadCallButtonClicked: () -> Unit,
    onKeypadBackspaceLongPressed: () -> Unit,
    onKeypadEmergencyCallLabelClose: () -> Unit,
    onContactClicked: (Contact) -> Unit,
    onContactSearchQueryChanged: (TextFieldValue) -> Unit,
    onSearchClearClick: () -> Unit
) {

    // The top bar is empty. Only the Scaffold's top inset is applied, and the bottom uses fixed
    // design spacing instead of the Scaffold's bottom padding.
    Scaffold(
        topBar = {},
        containerColor = Design.Colors.Naturals.White.color
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        top = scaffoldPadding.calculateTopPadding(),
                        bottom = Design.Spacing.M.dp
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the pager all the height the tab row below it leaves free.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page ->
                when (page) {
                    // Page indices 0 to 3 follow the label order in pages. There is no else
                    // branch, so any page index above 3 would render nothing.
                    0 -> {
                        FavoritesSubTabV3Screen(
                            onFavoriteClicked = onFavoriteClicked,
                            onFavoriteInfoClicked = onFavoriteInfoClicked,
                            onAddFavoritesClicked = onFavoriteAddFavoritesClicked,
                            onFavoriteDelete = onFavoriteDelete
                        )
                    }

                    1 -> {
                        RecentSubTabV3Screen(
                            onRecentClicked = onRecentClicked,
                            onRecentInfoClicked = onRecentInfoClicked,
                            onRecentDelete = onRecentDelete
                        )
                    }

                    2 -> {
                        ContactsSubTabV3Screen(
                            onContactClicked = onContactClicked,
                            onContactSearchQueryChanged = onContactSearchQueryChanged,
                            onSearchClearClick = onSearchClearClick
                        )
                    }

                    3 -> {
                        KeypadSubTabV3Screen(
                            onDigitPressed = onKeypadDigitPressed,
                            onBackspacePressed = onKeypadBackspacePressed,
                            onCallButtonClicked = onKeypadCallButtonClicked,
                            onBackspaceLongPressed = onKeypadBackspaceLongPressed,
                            onEmergencyCallLabelClose = onKeypadEmergencyCallLabelClose
                        )
                    }
                }
            }

            // Shares pagerState with the pager, so the tab row stays tied to the pager's current
            // page. Its clicks are reported through onTabClick, which CallsTabV3Screen turns into
            // an OnTabIndexChanged intent.
            CallsTabRow(
                pages = pages,
                pagerState = pagerState,
                onTabClick = onTabClick
            )
        }
    }
}

/*
 * Shows the app's bottom tabs in a nested navigation host that starts on Home, and passes the main
 * controller to every tab screen so that deeper screens open above the tabs. Outside the host, two
 * effects respond to outside state. One switches to the Call tab when the view model's calling
 * status becomes Contacts. The other tells the deeplink manager the nested host is ready.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.calling.CallingScreenNavigationsStatus
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsTabV3Screen
import com.bratevo.bratevo.presentation.landing.data.DataTabScreen
import com.bratevo.bratevo.presentation.landing.home.HomeTabUI2Screen
import com.bratevo.bratevo.presentation.landing.messages.MessagesTabScreen
import com.bratevo.bratevo.presentation.profile.main.ProfileScreen

import kotlinx.coroutines.launch

@Composable
fun BottomTabs(
    bottomBarNavController: NavHostController,
    mainNavController: NavHostController,
    mainActivityViewModel: MainActivityViewModel,
    googleManager : GoogleAuthCredentialManagerUiClient
) {
    val scope = rememberCoroutineScope()
    // All four transitions, including back navigation, use a plain fade.
    NavHost(navController = bottomBarNavController, startDestination = Screens.BottomTabs.Home, enterTransition = { fadeIn() }, exitTransition = { fadeOut() }, popEnterTransition = { fadeIn() }, popExitTransition = { fadeOut() }) {
        composable<Screens.BottomTabs.Home> {
            HomeTabUI2Screen(mainNavController)
        }
        composable<Screens.BottomTabs.UsageData> {
            val args = it.toRoute<Screens.BottomTabs.UsageData>()
            // The trip summary opens on the main controller above the tabs once per UsageData entry:
            // the entry's saved state records it, so returning to the tabs, which relaunches this
            // effect with the same args, does not open it again. With the flag false, nothing happens.
            LaunchedEffect(args.shouldNavigateToTripSummaries) {
                if (args.shouldNavigateToTripSummaries && it.savedStateHandle.get<Boolean>("tripSummaryOpened") != true) {
                    it.savedStateHandle["tripSummaryOpened"] = true
                    mainNavController.navigate(route = Screens.TripSummary)
                }
            }
            DataTabScreen(mainNavController)
        }
        composable<Screens.BottomTabs.Call> { it ->
            val args = it.toRoute<Screens.BottomTabs.Call>()
            // The sub-page comes from the route arguments, so a caller can open the Calls tab on a
            // chosen page.
            CallsTabV3Screen(mainNavController, selectedSubPage = args.selectedSubPage)
        }
        composable<Screens.BottomTabs.Profile> {
            ProfileScreen(mainNavController, googleManager)
        }

        composable<Screens.BottomTabs.Messages> {
            MessagesTabScreen(mainNavController)
        }

    }

    // The status is read during composition and keys the effect below, so the effect restarts
    // whenever the status changes.
    val callingScreenNavigationStatus =
        mainActivityViewModel.callingScreenNavigationsStatus.value

    LaunchedEffect(callingScreenNavigationStatus) {
        // This coroutine runs in the composable's scope rather than the effect's, so a change of
        // key does not cancel it.
        scope.launch {
            if (callingScreenNavigationStatus == CallingScreenNavigationsStatus.Contacts) {
                // Call() uses the route's default arguments, and each time the status becomes
                // Contacts another Call entry is pushed.
                bottomBarNavController.navigate(Screens.BottomTabs.Call())
            }
        }
    }

    // Signal when bottom nav host is ready for deeplink processing
    LaunchedEffect(bottomBarNavController) {
        // The effect is keyed on the controller, so it checks only once per controller.
        val navBackStackEntry = bottomBarNavController.currentBackStackEntry
        // If there is no entry yet or it is below STARTED at that moment, this effect sends no
        // signal.
        if (navBackStackEntry != null && navBackStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mainActivityViewModel.deeplinkManager.setBottomNavHostReady()
        }
    }
}

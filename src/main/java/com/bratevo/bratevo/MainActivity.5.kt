package com.bratevo.bratevo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.isOnThisScreen
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.content_engine.activation_restriction.ActivationRestrictionScreen
import com.bratevo.bratevo.presentation.landing.LandingScreen
import com.bratevo.bratevo.presentation.launcher.slides.LauncherSlidesScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Every other route counts as refreshable, so each new non-refreshable screen needs its own
     * check here.
     */
    private fun isCurrentRouteRefreshable(navController: NavController) =
        // The web view and launcher screens are never refreshed.
        !navController.isOnThisScreen(Screens.WebView::class) &&
                !navController.isOnThisScreen(Screens.Launcher::class)

    /**
     * These entries live outside the instance, so the activity is passed in explicitly to reach
     * its view models and auth client.
     */
    companion object {
        @Composable
        private fun landingEntry(  controller: NavHostController,
                                   activity: MainActivity,
                                   scope: AnimatedContentScope,
                                   it: NavBackStackEntry
        ) {
            LandingScreen(
                navController = controller,
                activityViewModel = activity.activityViewModel,
                landingViewModel = activity.landingViewModel,
                googleAuthUiClient = activity.googleAuthUiClient,
            )
        }

        @Composable
        private fun launcherSlidesEntry(  controller: NavHostController,
                                          activity: MainActivity,
                                          scope: AnimatedContentScope,
                                          entry: NavBackStackEntry
        ) {
            LauncherSlidesScreen(
                navController = controller,
                setNonLoginValue = {
                    activity.activityViewModel.deeplinkManager.setNonLoginReady()
                },
            )
        }

        @Composable
        private fun activationRestrictionEntry(  controller: NavHostController,
                                                 activity: MainActivity,
                                                 entry: NavBackStackEntry
        ) {
            // The illustration URL is read from the typed route arguments stored in this back
            // stack entry, so it must have been passed when navigating to this screen.
            val route = entry.toRoute<Screens.ContentEngineActivationRestriction>()
            ActivationRestrictionScreen(
                navController = controller,
                onContactSupport = {
                    activity.activityViewModel.openIntercom()
                },
                illustrationUrl = route.imageUrl,
            )
        }
    }
}

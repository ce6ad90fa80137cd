package com.bratevo.bratevo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.calling.CallingV3Screen
import com.bratevo.bratevo.presentation.calling.IncomingCallScreen
import com.bratevo.bratevo.presentation.connector.ConnectorScreen
import com.bratevo.bratevo.presentation.connector.ESimNotAvailableInfoScreen
import com.bratevo.bratevo.presentation.content_engine.ContentEngineLandingScreen
import com.bratevo.bratevo.presentation.emulator_warning.EmulatorWarningScreen
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.calls_v3.CallDetailsScreen
import com.bratevo.bratevo.presentation.landing.calls_v3.ContactInfoScreen
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreen
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.details.MessageDetailsScreen
import com.bratevo.bratevo.presentation.launcher.LauncherScreen
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.TroubleShootOptionsDetailScreen
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.TroubleShootOptionsScreen
import com.bratevo.bratevo.presentation.number.manage.reactivate.ReactivateBratevoNumberScreen
import com.bratevo.bratevo.presentation.number.manage.reactivate.ReactivateBratevoNumberViewModel
import com.bratevo.bratevo.presentation.permissions.LocationPermissionScreen
import com.bratevo.bratevo.presentation.permissions.MicAndBTPermissionScreen
import com.bratevo.bratevo.presentation.permissions.NotificationPermissionScreen
import com.bratevo.bratevo.presentation.welcome.WelcomeScreen
import com.bratevo.bratevo.presentation.whats_new.WhatsNewEnhancedProfileScreen
import com.bratevo.bratevo.presentation.whats_new.WhatsNewFlexFixRewardCardScreen
import com.bratevo.bratevo.presentation.whats_new.WhatsNewMainScreen
import com.bratevo.bratevo.presentation.whats_new.WhatsNewNewDataSectionScreen
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

/**
 * The app's main navigation graph, hosted by MainActivity's SetupNavHost. Every destination is a
 * typed [Screens] route; the graph starts at Connector, which decides the first real screen.
 * Destinations are grouped by area, each area in its own section.
 */
@Composable
fun MainActivity.BratevoNavigation(
    isCallingScreen: Boolean,
    isIncomingCallScreen: Boolean,
    navController: NavHostController,
    paddingValues: PaddingValues,
    coroutineScope: CoroutineScope,
) {
    val activity = this

    // Leaving the calling screen for the contacts goes back to the landing tabs.
    val callingScreenNavigationStatus = activityViewModel.callingScreenNavigationsStatus.value
    LaunchedEffect(callingScreenNavigationStatus) {
        launchLandingNavigation(coroutineScope, callingScreenNavigationStatus, navController)
    }

    NavHost(
        navController = navController,
        startDestination = Screens.Connector,
        // The call screens draw over the whole window; every other screen keeps the scaffold's
        // insets.
        modifier = if (isCallingScreen || isIncomingCallScreen) Modifier else Modifier.padding(paddingValues),
    ) {
        // Start-up, launcher and onboarding
        composable<Screens.Connector> {
            ConnectorScreen(navController = navController)
        }
        composable<Screens.EmulatorWarning> {
            EmulatorWarningScreen()
        }
        composable<Screens.LauncherScreenSlides> {
            MainActivity.launcherSlidesEntry(navController, activity, this, it)
        }
        composable<Screens.Launcher> {
            LauncherScreen(
                navController = navController,
                onSupportClick = { activityViewModel.openIntercom() },
            )
        }
        composable<Screens.ESIMNotAvailableInfo> {
            ESimNotAvailableInfoScreen(navController = navController)
        }
        composable<Screens.LocationPermission> {
            LocationPermissionScreen(navController = navController)
        }
        composable<Screens.NotificationPermission> {
            NotificationPermissionScreen(navController = navController)
        }
        composable<Screens.MicAndBluetoothPermission> {
            MicAndBTPermissionScreen(navController = navController)
        }
        composable<Screens.WhatsNewMainScreen> {
            WhatsNewMainScreen(navController = navController)
        }
        composable<Screens.WhatsNewEnhancedProfileScreen> {
            WhatsNewEnhancedProfileScreen(navController = navController)
        }
        composable<Screens.WhatsNewFlexFixRewardCardScreen> {
            WhatsNewFlexFixRewardCardScreen(navController = navController)
        }
        composable<Screens.WhatsNewNewDataSectionScreen> {
            WhatsNewNewDataSectionScreen(navController = navController)
        }
        composable<Screens.Welcome> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.Welcome>()
            WelcomeScreen(navController = navController, countryCode = route.countryCode)
        }
        composable<Screens.ContentEngineLanding> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ContentEngineLanding>()
            ContentEngineLandingScreen(
                landingId = route.landingId,
                overrideCountryCode = route.overrideCountryCode,
                source = route.source,
                navController = navController,
            )
        }
        composable<Screens.ContentEngineActivationRestriction> {
            MainActivity.activationRestrictionEntry(navController, activity, it)
        }

        // Landing: the bottom-tab host (home, usage, calls, messages, profile)
        composable<Screens.Landing> {
            MainActivity.landingEntry(navController, activity, this, it)
        }

        // Calls
        composable<Screens.IncomingCallScreen> {
            IncomingCallScreen(navController = navController)
        }
        composable<Screens.CallingScreen> {
            CallingV3Screen(navController = navController)
        }
        composable<Screens.CallDetail> {
            CallDetailsScreen(navController = navController)
        }
        composable<Screens.ContactInfo>(
            typeMap = mapOf(typeOf<Contact>() to ContactNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ContactInfo>()
            ContactInfoScreen(navController = navController, contact = route.contact)
        }

        // Messages
        composable<Screens.ConversationDetail>(
            typeMap = mapOf(typeOf<ConversationScreenType>() to ConversationScreenTypeNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ConversationDetail>()
            ConversationScreen(navController = navController, target = route.target)
        }
        composable<Screens.MessageDetails>(
            typeMap = mapOf(typeOf<ConversationScreenType>() to ConversationScreenTypeNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.MessageDetails>()
            MessageDetailsScreen(navController = navController, screenType = route.screenType)
        }

        // Support: troubleshooting
        composable<Screens.TroubleshootOptions> {
            TroubleShootOptionsScreen(navController = navController)
        }
        composable<Screens.TroubleshootOptionDetails> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.TroubleshootOptionDetails>()
            TroubleShootOptionsDetailScreen(navController = navController, title = route.title)
        }

        // Virtual numbers
        composable<Screens.ReactivateBratevoNumber>(
            typeMap = ReactivateBratevoNumberViewModel.typeMap,
        ) {
            ReactivateBratevoNumberScreen(navController = navController)
        }
    }
}

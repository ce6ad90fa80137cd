/*
 * Builds the app's single NavHost graph as a Composable extension on MainActivity, mapping each
 * typed Screens route to the composable that draws it. Each entry either passes navController
 * alone or first decodes its route with toRoute, using a per-destination typeMap of custom
 * NavTypes for argument types that navigation can't serialize itself. Shared state comes from the
 * activity: activityViewModel (Intercom, deeplinks, web domain, Linphone),
 * activity.landingViewModel for the activation screens, and view models stored on the root graph's
 * back stack entry for the payment screens. Before the graph is built, a keyed effect forwards the
 * calling-screen status, and two click handlers used by many entries are created.
 */
package com.bratevo.bratevo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.DeeplinkRoute
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.domain.model.PurchaseSuccessModel
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.ActivateESimMainScreen
import com.bratevo.bratevo.presentation.activate_esim.ActivateESimManualScreen
import com.bratevo.bratevo.presentation.activate_esim.ActivateESimNoESimCapableScreen
import com.bratevo.bratevo.presentation.activate_esim.ActivateESimQRCodeScreen
import com.bratevo.bratevo.presentation.activate_esim.ActivatingESimScreen
import com.bratevo.bratevo.presentation.activate_esim.DeleteCurrentESimScreen
import com.bratevo.bratevo.presentation.activate_esim.ESimInstalledScreen
import com.bratevo.bratevo.presentation.activate_esim.ESimSettingGuideScreen
import com.bratevo.bratevo.presentation.activate_esim.UpgradeESimScreen
import com.bratevo.bratevo.presentation.add_funds.AddFundsUI2Screen
import com.bratevo.bratevo.presentation.auto_top_up.AutoTopUpBottomSheet
import com.bratevo.bratevo.presentation.benefit_code.detail.BenefitCodeDetailScreen
import com.bratevo.bratevo.presentation.benefit_code.detail.MultipleCountriesBottomSheet
import com.bratevo.bratevo.presentation.benefit_code.submit.SubmitBenefitCodeBottomSheet
import com.bratevo.bratevo.presentation.calling.CallingV3Screen
import com.bratevo.bratevo.presentation.calling.IncomingCallScreen
import com.bratevo.bratevo.presentation.common_views.BratevoWebViewUI2Screen
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsUI2BottomSheet
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheet
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle
import com.bratevo.bratevo.presentation.connector.ConnectorScreen
import com.bratevo.bratevo.presentation.connector.ESimNotAvailableInfoScreen
import com.bratevo.bratevo.presentation.content_engine.ContentEngineLandingScreen
import com.bratevo.bratevo.presentation.country_details.CountryDetailsUI2Screen
import com.bratevo.bratevo.presentation.create_account.CreateAccountUIScreen
import com.bratevo.bratevo.presentation.create_account.password.CreateAccountPasswordUI2Screen
import com.bratevo.bratevo.presentation.data_plan.PlanPayGComparisonBottomSheet
import com.bratevo.bratevo.presentation.destinations.DestinationsUI2Screen
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesBottomSheet
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.developer.CarrierDeveloperScreen
import com.bratevo.bratevo.presentation.developer_tools.DesignSystemDeveloperScreen
import com.bratevo.bratevo.presentation.developer_tools.FlagsDeveloperScreen
import com.bratevo.bratevo.presentation.developer_tools.MessagesDeveloperScreen
import com.bratevo.bratevo.presentation.developer_tools.StripeErrorCodesDeveloperScreen
import com.bratevo.bratevo.presentation.emulator_warning.EmulatorWarningScreen
import com.bratevo.bratevo.presentation.esim_settings.ESimSettingsUI2Screen
import com.bratevo.bratevo.presentation.forgot_password.ui2.ForgotPasswordUI2Screen
import com.bratevo.bratevo.presentation.forgot_password.ui2.set_password.ForgotPasswordSetPasswordUI2Screen
import com.bratevo.bratevo.presentation.guest_password.GuestSetPasswordUI2Screen
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.calls.HowCallsWorkScreen
import com.bratevo.bratevo.presentation.landing.calls_v3.CallDetailsScreen
import com.bratevo.bratevo.presentation.landing.calls_v3.ContactInfoScreen
import com.bratevo.bratevo.presentation.landing.data.DataESimSettingsScreen
import com.bratevo.bratevo.presentation.landing.data.HowDataWorksScreen
import com.bratevo.bratevo.presentation.landing.data.home_usage.HomeCountryUsageScreen
import com.bratevo.bratevo.presentation.landing.data.trip_summary.TripSummaryScreen
import com.bratevo.bratevo.presentation.landing.data.usage.DataUsageScreen
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreen
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.details.MessageDetailsScreen
import com.bratevo.bratevo.presentation.landing.messages.how_work.HowMessagesWorkBottomSheet
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageScreen
import com.bratevo.bratevo.presentation.landing.messages.ways_to_message.WaysToMessageBottomSheet
import com.bratevo.bratevo.presentation.launcher.LauncherScreen
import com.bratevo.bratevo.presentation.login.LoginUI2Screen
import com.bratevo.bratevo.presentation.login.decision.LoginFlowDecisionUI2Screen
import com.bratevo.bratevo.presentation.login.password.LoginPasswordUI2Screen
import com.bratevo.bratevo.presentation.missing_information.MissingInformationUI2Screen
import com.bratevo.bratevo.presentation.monthly_usage.MonthlyUsageScreen
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.TroubleShootOptionsDetailScreen
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.TroubleShootOptionsScreen
import com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailScreen
import com.bratevo.bratevo.presentation.number.buy.information_pages.HowNumberWorksScreen
import com.bratevo.bratevo.presentation.number.buy.information_pages.SubscriptionDetailScreen
import com.bratevo.bratevo.presentation.number.manage.cancel.CancelBratevoNumberScreen
import com.bratevo.bratevo.presentation.number.manage.detail.PurchasedNumberDetailScreen
import com.bratevo.bratevo.presentation.number.manage.list.ListNumbersScreen
import com.bratevo.bratevo.presentation.number.manage.reactivate.ReactivateBratevoNumberScreen
import com.bratevo.bratevo.presentation.number.manage.reactivate.ReactivateBratevoNumberViewModel
import com.bratevo.bratevo.presentation.number.select_state.SelectStateScreen
import com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailScreen
import com.bratevo.bratevo.presentation.payment.PaymentFlowScreen
import com.bratevo.bratevo.presentation.permissions.LocationPermissionScreen
import com.bratevo.bratevo.presentation.permissions.MicAndBTPermissionScreen
import com.bratevo.bratevo.presentation.permissions.NotificationPermissionScreen
import com.bratevo.bratevo.presentation.profile.plans.UserPlansScreen
import com.bratevo.bratevo.presentation.profile.plans.detail.PlanDetailScreen
import com.bratevo.bratevo.presentation.profile.rewards.UserRewardsScreen
import com.bratevo.bratevo.presentation.profile.rewards.coverage.RewardCoverageBottomSheet
import com.bratevo.bratevo.presentation.profile.rewards.detail.RewardDetailScreen
import com.bratevo.bratevo.presentation.profile.ui2.TransactionHistoryUI2Screen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.AccountSettingsScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.ChangePasswordScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.success.AccountSettingsForgotPasswordSuccessScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.success.ChangePasswordSuccessScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete.DeleteAccountScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.EditEmailScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.success.EditEmailSuccessScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name.EditFullNameScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password.SetPasswordScreen
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password.sucess.SetPasswordSuccessScreen
import com.bratevo.bratevo.presentation.profile.ui2.language.LanguageBottomSheet
import com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes.PromoReferralCodesScreen
import com.bratevo.bratevo.presentation.profile.ui2.user_credits.UserCreditsScreen
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheet
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheetTitle
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem
import com.bratevo.bratevo.presentation.purchase.success.OneTimeCodeSuccessScreen
import com.bratevo.bratevo.presentation.purchase.success.PurchaseSuccessActivationReferralUI2Screen
import com.bratevo.bratevo.presentation.purchase.success.PurchaseSuccessScreen
import com.bratevo.bratevo.presentation.purchase.summary.PurchaseSummaryUI2Screen
import com.bratevo.bratevo.presentation.refer_a_friend.ReferAFriendScreen
import com.bratevo.bratevo.presentation.support.SupportScreen
import com.bratevo.bratevo.presentation.support.feedback.ShareFeedbackScreen
import com.bratevo.bratevo.presentation.support.feedback.ShareFeedbackSuccessScreen
import com.bratevo.bratevo.presentation.support.get_help.GetHelpScreen
import com.bratevo.bratevo.presentation.support.get_help.GetHelpSuccessScreen
import com.bratevo.bratevo.presentation.verify_account.VerifyAccountUI2Screen
import com.bratevo.bratevo.presentation.verify_number.list.VerifiedNumberListScreen
import com.bratevo.bratevo.presentation.verify_number.otp.VerifyNumberOtpScreen
import com.bratevo.bratevo.presentation.verify_number.remove.RemoveVerifiedNumberScreen
import com.bratevo.bratevo.presentation.verify_number.success.VerifiedNumberSuccessScreen
import com.bratevo.bratevo.presentation.verify_number.verify.VerifyNumberScreen
import com.bratevo.bratevo.presentation.verify_number.welcome.VerifyMyNumberWelcomeScreen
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
 * Destinations are grouped by area, each area in its own section. Routes whose screen draws its
 * own bottom sheet (or is dismissed like one) are dialog destinations, so the screen that opened
 * them stays composed underneath and keeps receiving their results.
 */
@Composable
fun MainActivity.BratevoNavigation(
    isCallingScreen: Boolean,
    isIncomingCallScreen: Boolean,
    navController: NavHostController,
    paddingValues: PaddingValues,
    coroutineScope: CoroutineScope,
) {
    // Keeps the MainActivity receiver under a plain name. Inside each composable lambda, this is
    // the entry's AnimatedContentScope, so activity is the only way those lambdas reach the
    // activity's view models and sign-in client.
    val activity = this

    // Leaving the calling screen for the contacts goes back to the landing tabs.
    val callingScreenNavigationStatus = activityViewModel.callingScreenNavigationsStatus.value
    // Keyed on the status value. The effect runs once on first composition, then is cancelled and
    // restarted only when the value differs from the previous key. A recomposition that reads the
    // same value does not re-run it.
    LaunchedEffect(callingScreenNavigationStatus) {
        // Receives the caller's coroutineScope rather than the LaunchedEffect's own scope. It is
        // also given the status and navController, so the decision about what to navigate to rests
        // with launchLandingNavigation.
        launchLandingNavigation(coroutineScope, callingScreenNavigationStatus, navController)
    }

    // "Go home" buttons open a fresh landing (home tab) in place of the finished flow.
    val goHome: () -> Unit = {
        navController.navigate(Screens.Landing) {
            // The inclusive pop removes the old Landing entry and everything above it before the
            // new Landing is pushed. For example, a back stack of [..., Landing, AddFunds,
            // PurchaseSuccess] becomes [..., Landing], so Back from home does not return into the
            // finished flow. If no Landing is on the stack, nothing is popped and Landing is
            // simply pushed.
            popUpTo(Screens.Landing) { inclusive = true }
        }
    }
    // The knowledge base is the FAQ page of the current web domain.
    val faqTitle = stringResource(R.string.ui2_support_faq_label)
    // The title is resolved during composition because stringResource is @Composable and can't be
    // called from a click lambda. The domain, by contrast, is read from domainFlow.value at click
    // time, so the URL follows the domain current when the user taps. PlanDetail and RewardDetail
    // use this as their help action.
    val openKnowledgeBase: () -> Unit = {
        navController.navigate(
            Screens.WebView(
                Constants.Links.getFaq(activityViewModel.domainProvider.domainFlow.value.webViewDomain),
                faqTitle,
            )
        )
    }

    // Every route below is registered on this one navController, so the same controller is handed
    // to each screen. isCallingScreen and isIncomingCallScreen are decided by the caller and only
    // switch the padding here.
    NavHost(
        navController = navController,
        startDestination = Screens.Connector,
        // The call screens draw over the whole window; every other screen keeps the scaffold's
        // insets.
        modifier = if (isCallingScreen || isIncomingCallScreen) Modifier else Modifier.padding(paddingValues),
    ) {
        // Start-up, launcher and onboarding
        composable<Screens.Connector> {
            // Connector takes only the controller; whatever it navigates to next is decided inside
            // ConnectorScreen.
            ConnectorScreen(navController = navController)
        }
        composable<Screens.EmulatorWarning> {
            // The screen gets no navController or callbacks, so nothing in this entry can move the
            // user on from it.
            EmulatorWarningScreen()
        }
        composable<Screens.LauncherScreenSlides> {
            // Unlike most entries, this one receives the AnimatedContentScope (this) and the back
            // stack entry (it) along with the activity. It is called through MainActivity's type
            // rather than on the instance, which is why activity is passed explicitly.
            MainActivity.launcherSlidesEntry(navController, activity, this, it)
        }
        composable<Screens.Launcher> {
            // The support action opens Intercom through the activity view model, the same call
            // used by the data eSIM settings, number detail, verify number and OTP entries.
            LauncherScreen(
                navController = navController,
                onSupportClick = { activityViewModel.openIntercom() },
            )
        }
        composable<Screens.ESIMNotAvailableInfo> {
            // Shown for the eSIM-not-available case; the screen receives only the controller, so
            // any follow-up route is chosen inside it.
            ESimNotAvailableInfoScreen(navController = navController)
        }
        composable<Screens.LocationPermission> {
            // The three permission screens below each receive only the controller and handle the
            // request and the next step themselves.
            LocationPermissionScreen(navController = navController)
        }
        composable<Screens.NotificationPermission> {
            NotificationPermissionScreen(navController = navController)
        }
        composable<Screens.MicAndBluetoothPermission> {
            MicAndBTPermissionScreen(navController = navController)
        }
        composable<Screens.WhatsNewMainScreen> {
            // The what's-new screens form a set of four entries, each given only navController.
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
            // countryCode is read from the typed route, so a caller must supply it in
            // Screens.Welcome when navigating here.
            WelcomeScreen(navController = navController, countryCode = route.countryCode)
        }
        composable<Screens.ContentEngineLanding> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ContentEngineLanding>()
            // All three route values are forwarded unchanged. overrideCountryCode and source come
            // from whoever built the ContentEngineLanding route.
            ContentEngineLandingScreen(
                landingId = route.landingId,
                overrideCountryCode = route.overrideCountryCode,
                source = route.source,
                navController = navController,
            )
        }
        composable<Screens.ContentEngineActivationRestriction> {
            // Like the launcher and landing entries, this goes through a MainActivity helper.
            // Unlike them, it gets no AnimatedContentScope, only the controller, the activity and
            // the back stack entry.
            MainActivity.activationRestrictionEntry(navController, activity, it)
        }

        // Sign-in, sign-up and account verification
        composable<Screens.Login> {
            // Login and CreateAccount share the one googleAuthUiClient held by the activity, so
            // both screens use the same Google sign-in client instance.
            LoginUI2Screen(navController = navController, googleManager = activity.googleAuthUiClient)
        }
        composable<Screens.LoginEnterPassword> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.LoginEnterPassword>()
            // The email typed on the previous step arrives as a route argument, so this screen can
            // be reached again with the same email after process recreation restores the back
            // stack.
            LoginPasswordUI2Screen(navController = navController, userEmail = route.userEmail)
        }
        composable<Screens.LoginFlowDecision> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.LoginFlowDecision>()
            // The decision screen gets the credentials, the pageSource that says where the flow
            // started, and an ssoProvider, all exactly as the caller put them into the route.
            LoginFlowDecisionUI2Screen(
                navController = navController,
                userEmail = route.userEmail,
                userPassword = route.userPassword,
                pageSource = route.pageSource,
                ssoProvider = route.ssoProvider,
            )
        }
        composable<Screens.CreateAccount> {
            // Same Google client as Login, passed from the activity rather than created per
            // screen.
            CreateAccountUIScreen(navController = navController, googleManager = activity.googleAuthUiClient)
        }
        composable<Screens.CreateAccountPassword> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.CreateAccountPassword>()
            // Receives only the email; the password is entered on this screen.
            CreateAccountPasswordUI2Screen(navController = navController, userEmail = route.userEmail)
        }
        composable<Screens.VerifyAccount> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.VerifyAccount>()
            // VerifyAccount gets the same email, password and pageSource trio as
            // LoginFlowDecision, minus ssoProvider.
            VerifyAccountUI2Screen(
                navController = navController,
                userEmail = route.userEmail,
                userPassword = route.userPassword,
                pageSource = route.pageSource,
            )
        }
        composable<Screens.ForgotPassword> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ForgotPassword>()
            // isFromAccountSettings lets the same screen serve both the signed-out flow and the
            // account-settings path. AccountSettingsForgotPasswordSuccess further down is a
            // separate success route for the latter.
            ForgotPasswordUI2Screen(
                navController = navController,
                userEnteredEmail = route.userEmail,
                isFromAccountSettings = route.isFromAccountSettings,
            )
        }
        composable<Screens.ForgotPasswordSetPassword> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ForgotPasswordSetPassword>()
            // The verification code collected in the previous step travels in the route together
            // with the email it belongs to.
            ForgotPasswordSetPasswordUI2Screen(
                navController = navController,
                userEmail = route.userEmail,
                verificationCode = route.verificationCode,
            )
        }
        composable<Screens.GuestSetPassword> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.GuestSetPassword>()
            // The guest's oldPassword and guestToken are passed through unchanged together with
            // the email.
            GuestSetPasswordUI2Screen(
                navController = navController,
                oldPassword = route.oldPassword,
                userEmail = route.userEmail,
                guestToken = route.guestToken,
            )
        }
        composable<Screens.MissingInformation> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.MissingInformation>()
            // The route's name and home-country values prefill the form; the route field names
            // differ from the screen's parameter names only by spelling.
            MissingInformationUI2Screen(
                navController = navController,
                firstName = route.firsName,
                lastName = route.lastName,
                homeCountryCode = route.homeCountryCode,
            )
        }

        // Landing: the bottom-tab host (home, usage, calls, messages, profile)
        composable<Screens.Landing> {
            // The bottom-tab host is drawn by a MainActivity helper that, like the launcher
            // slides, also receives this entry's AnimatedContentScope and back stack entry.
            MainActivity.landingEntry(navController, activity, this, it)
        }

        // Home and usage
        composable<Screens.DataUsage> {
            // The usage screens below take only the controller and load their own data.
            DataUsageScreen(navController = navController)
        }
        composable<Screens.HomeCountryUsage> {
            HomeCountryUsageScreen(navController = navController)
        }
        composable<Screens.TripSummary> {
            TripSummaryScreen(navController = navController)
        }
        composable<Screens.MonthlyUsage> {
            MonthlyUsageScreen(navController = navController)
        }
        composable<Screens.HowDataWorksScreen> {
            // Explainer screens for data and calls; each closes or moves on through navController.
            HowDataWorksScreen(navController = navController)
        }
        composable<Screens.HowCallsWorkScreen> {
            HowCallsWorkScreen(navController = navController)
        }

        // Destinations, country plans and rates
        composable<Screens.Destinations> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.Destinations>()
            // preSelectedTabIndex chooses the tab opened first. WaysToMessage below navigates here
            // with isUserLogin = true and preSelectedTabIndex = 1 from its get-a-number button.
            DestinationsUI2Screen(
                navController = navController,
                isUserLogin = route.isUserLogin,
                preSelectedTabIndex = route.preSelectedTabIndex,
                preSelectedFilter = route.preSelectedFilter,
            )
        }
        dialog<Screens.DestinationInfoDetailsBottomSheet> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.DestinationInfoDetailsBottomSheet>()
            // As with every dialog here, onDismiss calls navigateUp, which pops just this dialog
            // entry and reveals the destination below it.
            CountryDetailsUI2BottomSheet(
                countryCode = route.countryCode,
                onDismiss = { navController.navigateUp() },
            )
        }
        // Type-safe routes need a NavType for each property whose type navigation can't encode on
        // its own. Without this entry, building the route for RegionDestinationsBottomSheetTitle
        // would fail. isNullableAllowed = false means the title argument must be present.
        dialog<Screens.RegionDestinationsBottomSheet>(
            typeMap = mapOf(
                typeOf<RegionDestinationsBottomSheetTitle>() to RegionDestinationsBottomSheetTitleNavType(isNullableAllowed = false),
            ),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.RegionDestinationsBottomSheet>()
            // visibleDestinations has no typeMap entry, so its type is one that navigation
            // serializes itself.
            RegionDestinationsBottomSheet(
                title = route.title,
                visibleDestinations = route.visibleDestinations,
                onDismiss = { navController.navigateUp() },
            )
        }
        composable<Screens.CountryDetails> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.CountryDetails>()
            // The full-screen country page, as opposed to the CountryDetailsUI2BottomSheet dialog
            // above, which takes the same countryCode.
            CountryDetailsUI2Screen(navController = navController, countryCode = route.countryCode)
        }
        dialog<Screens.DataPlan> {
            // Takes no route arguments and no controller; its only way out is the dismiss
            // callback.
            PlanPayGComparisonBottomSheet(onDismiss = { navController.navigateUp() })
        }
        composable<Screens.PayGPlanDetail> {
            // The pay-as-you-go detail screen receives only the controller.
            PaygPlanDetailScreen(navController = navController)
        }
        dialog<Screens.NonOriginRatesBottomSheet>(
            typeMap = mapOf(
                typeOf<NonOriginRatesPageOptions>() to NonOriginRatesPageOptionsNavType(isNullableAllowed = false),
            ),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.NonOriginRatesBottomSheet>()
            // The route stores the page options under the name parameters; they are decoded by
            // NonOriginRatesPageOptionsNavType from the typeMap above.
            NonOriginRatesBottomSheet(
                pageParameters = route.parameters,
                onDismiss = { navController.navigateUp() },
            )
        }

        // eSIM activation and settings
        composable<Screens.ActivateESIMMain> {
            // The six activation entries, from this one to ESIMInstalled, all receive
            // activity.landingViewModel. They therefore share the activity's single instance
            // instead of each getting a view model scoped to its own back stack entry.
            ActivateESimMainScreen(navController = navController, landingViewModel = activity.landingViewModel)
        }
        composable<Screens.ActivateESIMQRCode> {
            // QR-code path of activation; same shared landingViewModel as the main activation
            // screen.
            ActivateESimQRCodeScreen(navController = navController, landingViewModel = activity.landingViewModel)
        }
        composable<Screens.ActivateESIMManual> {
            // Manual path of activation, again on the activity's landingViewModel.
            ActivateESimManualScreen(navController = navController, landingViewModel = activity.landingViewModel)
        }
        composable<Screens.ActivateESIMNoCapable> {
            // Screen for devices that can't use eSIM, still given the shared landingViewModel.
            ActivateESimNoESimCapableScreen(navController = navController, landingViewModel = activity.landingViewModel)
        }
        // Registers the ESimCompatibility route through a NavGraphBuilder helper so the same
        // destination can be added from this graph with the activity's domainProvider.
        eSimCompatibilityDestination(navController, activityViewModel.domainProvider)
        composable<Screens.ActivatingESIM> {
            // In-progress activation screen on the shared landingViewModel.
            ActivatingESimScreen(navController = navController, landingViewModel = activity.landingViewModel)
        }
        composable<Screens.ESIMInstalled> {
            // Last of the activation screens that share landingViewModel.
            ESimInstalledScreen(navController = navController, landingViewModel = activity.landingViewModel)
        }
        composable<Screens.UpgradeESIM> {
            // Upgrade and delete screens take only the controller and no landingViewModel.
            UpgradeESimScreen(navController = navController)
        }
        composable<Screens.DeleteCurrentESIM> {
            DeleteCurrentESimScreen(navController = navController)
        }
        composable<Screens.ESIMSettings> {
            // Settings screen; the per-device guide is a separate route that takes a guide value.
            ESimSettingsUI2Screen(navController = navController)
        }
        composable<Screens.ESIMSettingsGuide> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ESIMSettingsGuide>()
            // The guide is read from the typed route and passed unchanged to the screen.
            ESimSettingGuideScreen(navController = navController, guide = route.guide)
        }
        composable<Screens.DataESimSettingsScreen> {
            // Same Intercom support action as the launcher.
            DataESimSettingsScreen(
                navController = navController,
                onSupportClick = { activityViewModel.openIntercom() },
            )
        }

        // Wallet, checkout and payments. The payment-methods view model is shared by every screen
        // that opens the payment flow, so it is scoped to the graph's root entry.
        composable<Screens.AddFunds>(
            typeMap = mapOf(typeOf<Dollar?>() to NullableDollarNavType()),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.AddFunds>()
            // The typeMap key is typeOf<Dollar?>(), which is a different KType from
            // typeOf<Dollar>(). It must match the nullable property type exactly for
            // NullableDollarNavType to be used. RewardCoverageBottomSheet below maps the non-null
            // Dollar to DollarNavType instead.
            AddFundsUI2Screen(
                navController = navController,
                addFundsSource = route.source,
                screenPreSelectedAmount = route.preSelectedAmount,
                countryCode = route.countryCode,
                dataPriceInCountry = route.dataPriceInCountry,
            )
        }
        composable<Screens.PurchaseSummary>(
            typeMap = mapOf(typeOf<PaymentType>() to PaymentTypeNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.PurchaseSummary>()
            // graph.id names the root NavGraph itself. Its back stack entry stays on the stack
            // while any destination of this host is shown, so getBackStackEntry finds it. remember
            // keyed on backStackEntry does the lookup once per entry instead of on every
            // recomposition.
            val rootEntry = remember(backStackEntry) { navController.getBackStackEntry(navController.graph.id) }
            // The root entry is handed to the summary screen as its parent entry, alongside the
            // payment type decoded by PaymentTypeNavType and an optional benefit code to apply.
            PurchaseSummaryUI2Screen(
                navController = navController,
                purchaseSummarySource = route.source,
                initialPaymentType = route.paymentType,
                benefitCodeToBeApplied = route.benefitCodeToBeApplied,
                parentBackStackEntry = rootEntry,
            )
        }
        composable<Screens.PurchaseSuccess>(
            typeMap = mapOf(typeOf<PurchaseSuccessModel>() to PurchaseSuccessModelNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.PurchaseSuccess>()
            // The calling button does not navigate here. It only records a CallsKeypad deeplink
            // with isLocalDeeplink = false in the deeplink manager, while the home button uses
            // goHome.
            PurchaseSuccessScreen(
                navController = navController,
                purchaseSuccessModel = route.purchaseSuccessModel,
                onGoHomeClick = goHome,
                onGoToCallingClick = {
                    activityViewModel.deeplinkManager.setDeeplink(DeeplinkRoute.CallsKeypad(isLocalDeeplink = false))
                },
            )
        }
        dialog<Screens.PaymentFlowScreen> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.PaymentFlowScreen>()
            // Same root-entry lookup as PurchaseSummary, so the view model below is kept in the
            // root entry's ViewModelStore rather than in this dialog's.
            val rootEntry = remember(backStackEntry) { navController.getBackStackEntry(navController.graph.id) }
            // hiltViewModel(rootEntry) returns the instance already stored in the root entry for
            // the requested type, or creates one there. It therefore survives this dialog being
            // dismissed and reopened.
            PaymentFlowScreen(
                navController = navController,
                subScreen = route.subScreen,
                viewModel = hiltViewModel(rootEntry),
            )
        }
        // A nested graph whose start destination is AutoTopUpBottomSheet with its default
        // arguments. Navigating to Screens.AutoTopUpGraph therefore opens the sheet directly.
        navigation<Screens.AutoTopUpGraph>(startDestination = Screens.AutoTopUpBottomSheet()) {
            // navController.graph is still the outer root graph, not AutoTopUpGraph. The payment
            // view model therefore lives in the root entry and outlasts this nested graph. When
            // the requested type matches, it is the same instance PaymentFlowScreen uses.
            dialog<Screens.AutoTopUpBottomSheet> { backStackEntry ->
                val rootEntry = remember(backStackEntry) { navController.getBackStackEntry(navController.graph.id) }
                // The sheet gets both a dismiss callback and the controller, so it can either just
                // close or move to another route.
                AutoTopUpBottomSheet(
                    onDismiss = { navController.navigateUp() },
                    navController = navController,
                    paymentFlowViewModel = hiltViewModel(rootEntry),
                )
            }
        }
        composable<Screens.UserCredits> {
            // Credits screen; only the controller is passed.
            UserCreditsScreen(navController = navController)
        }
        composable<Screens.TransactionHistory> {
            // Besides the NavHost padding, this screen also receives the scaffold's paddingValues
            // directly as rootPadding.
            TransactionHistoryUI2Screen(navController = navController, rootPadding = paddingValues)
        }

        // Calls
        composable<Screens.IncomingCallScreen> {
            // This screen and CallingScreen are the two routes the caller's isIncomingCallScreen
            // and isCallingScreen flags let draw without the scaffold padding.
            IncomingCallScreen(navController = navController)
        }
        composable<Screens.CallingScreen> {
            // The active-call screen takes only the controller.
            CallingV3Screen(navController = navController)
        }
        composable<Screens.CallDetail> {
            // Call details take no route arguments here; only the controller is passed.
            CallDetailsScreen(navController = navController)
        }
        composable<Screens.ContactInfo>(
            typeMap = mapOf(typeOf<Contact>() to ContactNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ContactInfo>()
            // The whole Contact object travels in the route, encoded and decoded by
            // ContactNavType.
            ContactInfoScreen(navController = navController, contact = route.contact)
        }

        // Messages
        composable<Screens.ConversationDetail>(
            typeMap = mapOf(typeOf<ConversationScreenType>() to ConversationScreenTypeNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ConversationDetail>()
            // ConversationDetail and MessageDetails both carry a ConversationScreenType. Each
            // typeMap builds its own ConversationScreenTypeNavType, because type maps are per
            // destination.
            ConversationScreen(navController = navController, target = route.target)
        }
        composable<Screens.MessageDetails>(
            typeMap = mapOf(typeOf<ConversationScreenType>() to ConversationScreenTypeNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.MessageDetails>()
            // The route field is screenType here but target in ConversationDetail, although both
            // use the same type.
            MessageDetailsScreen(navController = navController, screenType = route.screenType)
        }
        composable<Screens.NewMessage> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.NewMessage>()
            // preSelectedPhoneNumberE164 comes from the route, so a caller can open the composer
            // with a recipient already chosen.
            NewMessageScreen(
                navController = navController,
                preSelectedPhoneNumberE164 = route.preSelectedPhoneNumberE164,
            )
        }
        dialog<Screens.WaysToMessage> {
            // Each button first calls navigateUp to pop the sheet, then navigates. The new screen
            // is pushed onto the screen that opened the sheet, and Back from it does not show the
            // sheet again.
            WaysToMessageBottomSheet(
                onDismiss = { navController.navigateUp() },
                onGetABratevoNumberClick = {
                    navController.navigateUp()
                    navController.navigate(Screens.Destinations(isUserLogin = true, preSelectedTabIndex = 1))
                },
                onVerifyMyNumberClick = {
                    navController.navigateUp()
                    navController.navigate(Screens.VerifyNumberWelcome)
                },
            )
        }
        dialog<Screens.HowMessagesWorkBottomSheet> {
            // The info-button route for the same explainer registered again below.
            HowMessagesWorkBottomSheet(onDismiss = { navController.navigateUp() })
        }
        // The how-messages-work card opens the same explainer as the info button.
        dialog<Screens.HowMessagesWork> {
            // A second route to the same sheet; both dismiss with navigateUp.
            HowMessagesWorkBottomSheet(onDismiss = { navController.navigateUp() })
        }

        // Virtual numbers: buy, manage and verify
        composable<Screens.BuyNumberDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.BuyNumberDetail>()
            // Both countryCode and state come from the route; SelectState is a separate route that
            // takes no arguments.
            BuyNumberDetailScreen(navController = navController, countryCode = route.countryCode, state = route.state)
        }
        composable<Screens.SelectState> {
            // The state picker gets only the controller.
            SelectStateScreen(navController = navController)
        }
        composable<Screens.HowNumberWorks> {
            // These two information screens get no controller, only a close action that pops them.
            HowNumberWorksScreen(onCloseClick = { navController.navigateUp() })
        }
        composable<Screens.NumberSubscriptionDetails> {
            // Same close-only contract as HowNumberWorks.
            SubscriptionDetailScreen(onCloseClick = { navController.navigateUp() })
        }
        composable<Screens.ListNumbers> {
            // The list of purchased numbers; the detail route needs a subscriptionId.
            ListNumbersScreen(navController = navController)
        }
        composable<Screens.PurchasedNumberDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.PurchasedNumberDetail>()
            // Same root-entry lookup as the payment routes, so the detail screen is also handed
            // the root graph's back stack entry.
            val rootEntry = remember(backStackEntry) { navController.getBackStackEntry(navController.graph.id) }
            // subscriptionId selects the number. Help goes straight to Intercom rather than to the
            // knowledge base.
            PurchasedNumberDetailScreen(
                navController = navController,
                subscriptionId = route.subscriptionId,
                parentBackStackEntry = rootEntry,
                onGetHelpClick = { activityViewModel.openIntercom() },
            )
        }
        composable<Screens.CancelBratevoNumber>(
            typeMap = mapOf(typeOf<PurchasedPhoneNumber>() to PurchasedPhoneNumberNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.CancelBratevoNumber>()
            // The purchased number is passed whole through PurchasedPhoneNumberNavType.
            CancelBratevoNumberScreen(navController = navController, purchasedPhoneNumber = route.purchasedPhoneNumber)
        }
        composable<Screens.ReactivateBratevoNumber>(
            typeMap = ReactivateBratevoNumberViewModel.typeMap,
        ) {
            // The typeMap is taken from ReactivateBratevoNumberViewModel. This entry passes the
            // screen no route values, only navController.
            ReactivateBratevoNumberScreen(navController = navController)
        }
        composable<Screens.VerifyNumberWelcome> {
            // Entry point of the verify-my-number flow that WaysToMessage opens after closing
            // itself.
            VerifyMyNumberWelcomeScreen(navController = navController)
        }
        composable<Screens.VerifyNumber> {
            // The number-entry step, with the same Intercom support action as the OTP step.
            VerifyNumberScreen(
                onSupportClick = { activityViewModel.openIntercom() },
                navController = navController,
            )
        }
        composable<Screens.VerifyNumberOtp>(
            typeMap = mapOf(
                typeOf<RequestVerificationCodeModel>() to RequestVerificationCodeModelNavType(isNullableAllowed = false),
            ),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.VerifyNumberOtp>()
            // Besides the phone number in several forms, the OTP screen receives the
            // RequestVerificationCodeModel from the previous request, decoded by its NavType.
            VerifyNumberOtpScreen(
                navController = navController,
                phoneNumber = route.phoneNumber,
                formattedPhoneNumber = route.formattedPhoneNumber,
                dialCode = route.dialCode,
                countryCode = route.countryCode,
                verificationModel = route.verificationCodeModel,
                onSupportClick = { activityViewModel.openIntercom() },
            )
        }
        composable<Screens.VerifyNumberSuccess> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.VerifyNumberSuccess>()
            // Gets no controller; its only exit is goHome, which replaces the flow with a fresh
            // Landing.
            VerifiedNumberSuccessScreen(
                phoneNumber = route.phoneNumber,
                countryCode = route.countryCode,
                onGoHomeClick = goHome,
            )
        }
        composable<Screens.VerifiedNumberList> {
            // The verified-number list gets only the controller.
            VerifiedNumberListScreen(navController = navController)
        }
        composable<Screens.RemoveVerifiedNumber>(
            typeMap = mapOf(typeOf<VerifiedPhoneNumber>() to VerifiedPhoneNumberNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.RemoveVerifiedNumber>()
            // The number to remove is passed whole through VerifiedPhoneNumberNavType.
            RemoveVerifiedNumberScreen(navController = navController, verifiedPhoneNumber = route.verifiedPhoneNumber)
        }

        // Profile and account settings
        composable<Screens.AccountSettings> {
            // The account-settings screens below each receive only the controller unless a route
            // value is listed.
            AccountSettingsScreen(navController = navController)
        }
        composable<Screens.EditFullName> {
            EditFullNameScreen(navController = navController)
        }
        composable<Screens.EditEmailAddress> {
            EditEmailScreen(navController = navController)
        }
        composable<Screens.EditEmailAddressSuccess> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.EditEmailAddressSuccess>()
            // The new email is carried into the success screen through the route.
            EditEmailSuccessScreen(navController = navController, userEmail = route.userEmail)
        }
        composable<Screens.ChangePassword> {
            ChangePasswordScreen(navController = navController)
        }
        composable<Screens.ChangePasswordSuccess> {
            // The two password success screens take no route arguments.
            ChangePasswordSuccessScreen(navController = navController)
        }
        composable<Screens.AccountSettingsForgotPasswordSuccess> {
            AccountSettingsForgotPasswordSuccessScreen(navController = navController)
        }
        composable<Screens.SetPassword> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.SetPassword>()
            // SetPassword needs the verificationCode from the route; SetPasswordSuccess needs
            // nothing.
            SetPasswordScreen(navController = navController, verificationCode = route.verificationCode)
        }
        composable<Screens.SetPasswordSuccess> {
            // Success screen for setting a password; only the controller is passed.
            SetPasswordSuccessScreen(navController = navController)
        }
        composable<Screens.DeleteAccount> {
            // Account deletion receives only the controller.
            DeleteAccountScreen(navController = navController)
        }
        dialog<Screens.ChangeLanguageBottomSheet> {
            // A dialog route with no arguments; dismissing it pops only the sheet.
            LanguageBottomSheet(onDismiss = { navController.navigateUp() })
        }

        // Plans and rewards
        composable<Screens.UserPlans> {
            // The plans list gets only the controller; each plan detail takes the full model.
            UserPlansScreen(navController = navController)
        }
        composable<Screens.PlanDetail>(
            typeMap = mapOf(typeOf<PurchasedUserPlanModel>() to PurchasedUserPlanModelNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.PlanDetail>()
            // The plan model is decoded by PurchasedUserPlanModelNavType, and help opens the FAQ
            // page through openKnowledgeBase.
            PlanDetailScreen(navController = navController, model = route.model, onHelpClick = openKnowledgeBase)
        }
        // The list key must be the full generic KType List<ProviderCapabilityItem>; a KType
        // without its element type would not match the route property.
        dialog<Screens.ProviderCapabilitiesBottomSheet>(
            typeMap = mapOf(
                typeOf<ProviderCapabilitiesBottomSheetTitle>() to ProviderCapabilitiesBottomSheetTitleNavType(isNullableAllowed = false),
                typeOf<List<ProviderCapabilityItem>>() to ProviderCapabilityItemListNavType(isNullableAllowed = false),
            ),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.ProviderCapabilitiesBottomSheet>()
            // The route field visibleItems feeds the screen's items parameter.
            ProviderCapabilitiesBottomSheet(
                title = route.title,
                items = route.visibleItems,
                onDismiss = { navController.navigateUp() },
            )
        }
        composable<Screens.Rewards> {
            // The rewards list gets only the controller.
            UserRewardsScreen(navController = navController)
        }
        composable<Screens.RewardDetail>(
            typeMap = mapOf(typeOf<PurchasedUserRewardModel>() to PurchasedUserRewardModelNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.RewardDetail>()
            // Same help action as PlanDetail; the reward model comes through its own NavType.
            RewardDetailScreen(navController = navController, model = route.model, onHelpClick = openKnowledgeBase)
        }
        dialog<Screens.RewardCoverageBottomSheet>(
            typeMap = mapOf(typeOf<Dollar>() to DollarNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.RewardCoverageBottomSheet>()
            // rewardAmount is the non-null Dollar decoded by DollarNavType; the other values are
            // plain route arguments.
            RewardCoverageBottomSheet(
                onDismiss = { navController.navigateUp() },
                rewardName = route.rewardName,
                rewardAmount = route.rewardAmount,
                visibleCountries = route.visibleCountries,
            )
        }

        // Referrals and benefit codes
        composable<Screens.ReferAFriend> {
            // The referral screen gets only the controller.
            ReferAFriendScreen(navController = navController)
        }
        composable<Screens.PromoReferralCodes> {
            // This screen's parameter is named controller rather than navController.
            PromoReferralCodesScreen(controller = navController)
        }
        dialog<Screens.SubmitBenefitCodeBottomSheet> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.SubmitBenefitCodeBottomSheet>()
            // A dialog that also receives the controller, so besides closing it can open other
            // routes. shouldShowDetailPageButton and channel come from the caller.
            SubmitBenefitCodeBottomSheet(
                navController = navController,
                preSelectedCode = route.preSelectedCode,
                shouldShowDetailPageButton = route.shouldShowDetailPageButton,
                channel = route.channel,
            )
        }
        composable<Screens.BenefitCodeDetail>(
            typeMap = mapOf(typeOf<BenefitCode>() to BenefitCodeNavType(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.BenefitCodeDetail>()
            // canShowButton is passed from the route; the code goes through BenefitCodeNavType.
            BenefitCodeDetailScreen(
                navController = navController,
                benefitCode = route.benefitCode,
                canShowButton = route.canShowButton,
            )
        }
        dialog<Screens.MultipleCountriesBottomSheet> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.MultipleCountriesBottomSheet>()
            // Gets both the controller and a dismiss that pops just this sheet, plus the code name
            // and its countries.
            MultipleCountriesBottomSheet(
                navController = navController,
                onDismiss = { navController.navigateUp() },
                benefitCodeName = route.benefitCodeName,
                countries = route.countries,
            )
        }
        composable<Screens.OneTimeCodeSuccess>(
            typeMap = mapOf(typeOf<BenefitCode>() to BenefitCodeNavType2(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.OneTimeCodeSuccess>()
            // BenefitCode is mapped to BenefitCodeNavType2 here and to BenefitCodeNavType3 in the
            // next route; since type maps are per destination, one KType can use a different
            // NavType on each route.
            OneTimeCodeSuccessScreen(
                navController = navController,
                benefitCode = route.benefitCode,
                onGoHomeClick = goHome,
            )
        }
        composable<Screens.PurchaseSuccessActivationReferral>(
            typeMap = mapOf(typeOf<BenefitCode>() to BenefitCodeNavType3(isNullableAllowed = false)),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.PurchaseSuccessActivationReferral>()
            // isReferral from the route switches this success screen between its cases; home goes
            // through goHome.
            PurchaseSuccessActivationReferralUI2Screen(
                navController = navController,
                benefitCode = route.benefitCode,
                isReferral = route.isReferral,
                onGoHomeClick = goHome,
            )
        }

        // Support and web pages
        composable<Screens.Support> {
            // Support hub; the get-help and feedback flows below end on success screens.
            SupportScreen(navController = navController)
        }
        composable<Screens.GetHelp> {
            GetHelpScreen(navController = navController)
        }
        composable<Screens.GetHelpSuccess> {
            // This success screen and ShareFeedbackSuccess get no controller, only goHome.
            GetHelpSuccessScreen(onGoHomeClick = goHome)
        }
        composable<Screens.ShareFeedback> {
            ShareFeedbackScreen(navController = navController)
        }
        composable<Screens.ShareFeedbackSuccess> {
            ShareFeedbackSuccessScreen(onGoHomeClick = goHome)
        }
        composable<Screens.TroubleshootOptions> {
            // The options list gets only the controller; details are opened by title.
            TroubleShootOptionsScreen(navController = navController)
        }
        composable<Screens.TroubleshootOptionDetails> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.TroubleshootOptionDetails>()
            // Only a title is passed, so the detail content is chosen from that title inside the
            // screen.
            TroubleShootOptionsDetailScreen(navController = navController, title = route.title)
        }
        composable<Screens.WebView> { backStackEntry ->
            val route = backStackEntry.toRoute<Screens.WebView>()
            // The generic web page route; openKnowledgeBase builds it with the FAQ URL and its
            // title.
            BratevoWebViewUI2Screen(navController = navController, url = route.url, title = route.pageTitle)
        }

        // Developer tools (profile menu of internal builds)
        dialog<Screens.DeveloperTools.DesignSystem> {
            // Developer tools are dialogs closed by navigateUp; only Messages needs more than a
            // dismiss callback.
            DesignSystemDeveloperScreen(onDismiss = { navController.navigateUp() })
        }
        dialog<Screens.DeveloperTools.Flags> {
            FlagsDeveloperScreen(onDismiss = { navController.navigateUp() })
        }
        dialog<Screens.DeveloperTools.Messages> {
            // Gets the activity view model's linphoneManager directly.
            MessagesDeveloperScreen(
                linphoneManager = activityViewModel.linphoneManager,
                onDismiss = { navController.navigateUp() },
            )
        }
        dialog<Screens.DeveloperTools.StripeErrorCodes> {
            // Dismiss-only developer dialog, like DesignSystem and Flags.
            StripeErrorCodesDeveloperScreen(onDismiss = { navController.navigateUp() })
        }
        dialog<Screens.CarrierDeveloper> {
            // Registered as a dialog, like the developer tools above, and closed the same way.
            CarrierDeveloperScreen(onDismiss = { navController.navigateUp() })
        }
    }
}

/**
 * "Learn more" on a device without eSIM: the compatible-devices page of the current web domain, as
 * the purchase summary opens it for an eSIM error.
 */
internal fun NavGraphBuilder.eSimCompatibilityDestination(navController: NavController, domainProvider: DomainProvider) {
    composable<Screens.ESimCompatibility> {
        // The URL is rebuilt on each composition from domainFlow.value, so it reflects the domain
        // current when the page is composed. The title comes from stringResource, which is why it
        // is resolved inside the composable lambda.
        BratevoWebViewUI2Screen(
            navController = navController,
            url = Constants.Links.getCompatibleDevices(domainProvider.domainFlow.value.webViewDomain),
            title = stringResource(R.string.ui2_general_compatible_devices_page_title),
        )
    }
}

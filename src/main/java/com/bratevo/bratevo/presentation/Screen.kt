/*
 * Lists the app's navigation destinations as singleton subclasses of a sealed class, each carrying
 * its route string. The part after "?" declares query arguments. Each brace placeholder is the
 * name a caller replaces with a value when navigating, so amount={amount} becomes amount=25 when
 * filled with 25. Because the hierarchy is sealed, a when over Screen can be checked for
 * exhaustiveness.
 */
package com.bratevo.bratevo.presentation

/**
 * The route is the only data each destination carries. Changing a string changes the path that
 * anything building or matching the route has to use.
 */
sealed class Screen(val route: String) {
    object LandingScreen : Screen("landing_screen")
    object SignInScreen : Screen("sign_in_screen?showPopupInfo={showPopupInfo}")
    object SignUpScreen : Screen("sign_up_screen")
    /**
     * Carries both the email address and the password as query arguments, the same pair that
     * CodeVerificationScreen declares.
     */
    object SignUpVerificationSuccessScreen : Screen("sign_up_verification_success_screen?emailAddress={emailAddress}&password={password}")
    object CodeVerificationScreen : Screen("code_verification_screen?emailAddress={emailAddress}&password={password}")
    object OneTimeSetupScreen : Screen("one_time_setup_screen")

    object PurchaseSuccessScreen : Screen("purchase_success_screen?amount={amount}")
    object PurchaseSummaryScreen : Screen("purchase_summary_screen?amount={amount}")
    object OneTimeSetupSecondScreen : Screen("one_time_setup_second_screen")
    object OneTimeSetupThirdScreen : Screen("one_time_setup_third_screen")
    object BeginOneTimeSetup : Screen("begin_one_time_setup_screen")
    object ConnectorScreen : Screen("connector_screen")
    object WalletTabScreen : Screen("wallet_tab_screen")
    /**
     * The router argument lets whoever opens the calls tab pass one value along with the route.
     */
    object CallsTabScreen : Screen("calls_tab_screen?router={router}")
    object ESimSettingsScreen: Screen("esim_settings_screen")
    object PreviewDestinationsScreen : Screen("preview_destinations_screen")
    object DestinationsScreen : Screen("destinations_screen")

    object ShareFeedbackScreen : Screen("share_feedback_screen")
    object InviteFriendsScreen : Screen("invite_friends_screen")
    object PersonalInformationScreen: Screen("personal_information_screen")
    object ProfileScreen : Screen("profile_screen")
    object SupportScreen : Screen("support_screen")

    object ConfigureSettingsScreen : Screen("configure_settings_screen")
    object GetHelpScreen : Screen("get_help_screen")

    /**
     * Has three placeholders, so webSite, title and fromWhere are supplied together in one query
     * string joined by &.
     */
    object BratevoWebViewScreen : Screen("bratevo_web_view_screen?webSite={webSite}&title={title}&fromWhere={fromWhere}")

    object SupportSuccessScreen : Screen("support_success_screen?fromWhere={fromWhere}")


    object CallingScreen : Screen("calling_screen")

    object LauncherScreen : Screen("launcher_screen")

    object PersonalInformationAfterSSOScreen : Screen("persona_information_after_sso_screen")

    object ESimActivationScreen : Screen("esim_activation_screen")

    object OnBoardingMarketingScreen : Screen("onboarding_marketing_screen")

    object UseReferralCodeScreen : Screen("user_referral_code_screen?code={code}")

    object OneTimeSetupReferralSuccessScreen : Screen("one_time_setup_referral_success_screen")

    object ReferralSuccessScreen : Screen("referral_success_screen")

    object PreviewStepVideoScreen : Screen("preview_step_video_screen")

    object ESimActivationNewScreen : Screen("esim_activation_new_screen")

    object ActivationCodeLocationScreen : Screen("activation_code_location_screen")

    object ForgotPasswordFirstScreen : Screen("forgot_password_first_screen")

    object ForgotPasswordSecondScreen : Screen("forgot_password_second_screen?emailAddress={emailAddress}")

    /**
     * Repeats the emailAddress argument of ForgotPasswordSecondScreen and adds code.
     */
    object ForgotPasswordThirdScreen : Screen("forgot_password_third_screen?emailAddress={emailAddress}&code={code}")

    object PaymentVerificationSuccessScreen : Screen("payment_verification_success_screen")

    object ESimVerifyActivationScreen : Screen("esim_verify_activation_screen")

    object ESimNotAvailableInfoScreen : Screen("esim_not_available_info_screen")

    object EmulatorWarningScreen : Screen("emulator_warning_screen")

    /**
     * This is the only destination whose argument is named selectedAmount. The purchase screens
     * use amount instead.
     */
    object AddFundsScreen : Screen("add_funds_screen?selectedAmount={selectedAmount}")
}

/*
 * Shows the screen reached after sign-up verification succeeds, displays the verified email, and
 * signs the user in for onboarding with the email and password passed in. On entry it loads the
 * user, registers them with OneSignal, and requests a reCAPTCHA token; once reCAPTCHA reaches
 * SUCCESS and both credentials are present, it gathers device details and calls
 * signInForOnboarding. The Continue button goes straight to the landing screen when the view model
 * already holds a token; otherwise it resets sign-in and requests a new token. Three states drive
 * the overlays, dialogs and navigation: recaptchaState, signInStateForOnBoarding and
 * resendCodeState. An unverified-identifier error leads to resending the code and opening the code
 * verification screen.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.recaptcha.RecaptchaAction
import com.onesignal.OneSignal
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.successTextColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * emailAddress and password may be null; sign-in runs only when both are non-null, and the email
 * is shown in the message as given.
 */
@Composable
fun SignUpVerificationSuccessScreen(
    navController: NavController,
    emailAddress: String?,
    password: String?,
    viewModel: SignUpViewModel = hiltViewModel()
) {
    // Scope tied to this composition and used by the button's click handler, so its jobs are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // DEFAULT means idle: LOADING shows an overlay, ERROR can show a dialog, and SUCCESS triggers
    // the sign-in call in the when block further down.
    val recaptchaState = remember { mutableStateOf(ReCaptchaBoxState.DEFAULT) }
    // An empty string means no error; it is set together with recaptchaState.ERROR and cleared
    // when the error dialog is dismissed.
    val recaptchaError = remember { mutableStateOf("") }
    // Stays empty until a non-blank token arrives; a non-empty value also stops the automatic
    // fetch below from running again.
    val recaptchaToken = remember { mutableStateOf("") }
    // Records whether Continue was tapped; the reCAPTCHA and sign-in error dialogs, and navigation
    // after sign-in succeeds, only happen while this is true.
    var isContinueClicked = remember {
        mutableStateOf(false)
    }

    // Lifecycle-aware collection, so the block below re-runs when userState emits a new value.
    val userStateFlow = viewModel.userState.collectAsStateWithLifecycle()

    // The Unit key makes this run once each time the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.getUser(isFromSignUp = true)
    }

    // This sits in the composable body, so it runs again on every recomposition while userResponse
    // is set.
    userStateFlow.value.userResponse?.let {
        val trackerId = it.trackerId
        // Login happens only when a tracker id exists, but the email is added in either case.
        if (trackerId != null) {
            OneSignal.login(trackerId)
        }
        OneSignal.getUser().addEmail(it.identifierValue)
    }

    // Fetch a reCAPTCHA token once on entry so the sign-in can run without user action.
    if (recaptchaToken.value == "" && recaptchaError.value == "" && recaptchaState.value == ReCaptchaBoxState.DEFAULT){
        // The enclosing condition holds only while all three values are at their initial settings.
        // After the error dialog is dismissed, the state is DEFAULT, the error is empty and the
        // token is still empty, so this effect re-enters composition and fetches again.
        LaunchedEffect(Unit) {
            try {
                // execute returns a Result; a blank token on success is treated the same as a
                // failure.
                viewModel.reCaptchaManager.recaptchaClient.execute(RecaptchaAction.LOGIN)
                    .onSuccess { token ->
                        if (token.isNotBlank()) {
                            recaptchaToken.value = token
                            recaptchaState.value = ReCaptchaBoxState.SUCCESS
                        } else {
                            recaptchaError.value = "reCAPTCHA verification failed. Please sign in again."
                            recaptchaState.value = ReCaptchaBoxState.ERROR
                        }
                    }
                    .onFailure {
                        recaptchaError.value = "reCAPTCHA verification failed. Please sign in again."
                        recaptchaState.value = ReCaptchaBoxState.ERROR
                    }
            } catch (e: Exception) {
                recaptchaError.value = "reCAPTCHA verification failed. Please sign in again."
                recaptchaState.value = ReCaptchaBoxState.ERROR
            }
        }
    }
    // The inner column has weight 1f, so it takes all space left over and pushes the button to the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.verification_success),
                contentDescription = "Verification Successful",
                modifier = Modifier
                    .padding(3.dp)
                    .width(72.dp)
                    .height(72.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Verification\nSuccessful",
                style = TextStyle(
                    color = successTextColor,
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(resId = R.font.manrope_bold)),
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 48.sp
                )
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = textFieldHintColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(resId = R.font.manrope_regular))
                        )
                    ) {
                        append("Your e-mail ")
                    }
                    withStyle(
                        SpanStyle(
                            color = boldTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(resId = R.font.manrope_bold)),
                            textDecoration = TextDecoration.None
                        )
                    ) {
                        append(emailAddress)
                    }
                    withStyle(
                        SpanStyle(
                            color = textFieldHintColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(resId = R.font.manrope_regular))
                        )
                    ) {
                        append("\nhas been verified successfully.")
                    }
                }, fontSize = 12.sp,
                style = TextStyle(textAlign = TextAlign.Center, lineHeight = 21.sp)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        BratevoButton(
            title = "Continue to Dashboard",
        ) {
            // Launched in the composition scope so the suspend reCAPTCHA call can run from a
            // click.
            coroutineScope.launch {
                // Set first so that any error dialog or post-sign-in navigation triggered by this
                // attempt is allowed to show.
                isContinueClicked.value = true
                val token = viewModel.token
                // A non-empty view-model token means sign-in has already completed, so navigation
                // happens without another reCAPTCHA request.
                if(token.isNotEmpty()){
                    coroutineScope.launch {
                        navController.navigate(Screen.LandingScreen.route)
                    }
                }
                else {
                    // Clears any earlier sign-in result so a stale success or error does not act
                    // on this attempt; LOADING then shows the dimmed overlay.
                    viewModel.resetSignInForOnboarding()
                    recaptchaState.value = ReCaptchaBoxState.LOADING
                    try {
                        // Same request as the automatic one; a non-blank token moves the state to
                        // SUCCESS, which starts sign-in in the when block below.
                        viewModel.reCaptchaManager.recaptchaClient.execute(RecaptchaAction.LOGIN)
                            .onSuccess { recaptchaResult ->
                                if (recaptchaResult.isNotBlank()) {
                                    recaptchaToken.value = recaptchaResult
                                    recaptchaState.value = ReCaptchaBoxState.SUCCESS
                                } else {
                                    recaptchaError.value =
                                        "reCAPTCHA verification failed. Please sign in again."
                                    recaptchaState.value = ReCaptchaBoxState.ERROR
                                }
                            }
                            .onFailure {
                                recaptchaError.value =
                                    "reCAPTCHA verification failed. Please sign in again."
                                recaptchaState.value = ReCaptchaBoxState.ERROR
                            }
                    } catch (e: Exception) {
                        recaptchaError.value =
                            "reCAPTCHA verification failed. Please sign in again."
                        recaptchaState.value = ReCaptchaBoxState.ERROR
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Reacts to recaptchaState on each recomposition; DEFAULT shows nothing.
    when (recaptchaState.value) {
        ReCaptchaBoxState.LOADING -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }

        ReCaptchaBoxState.ERROR -> {
            // A failure during the automatic fetch on entry stays silent; the dialog appears only
            // once Continue has been tapped, and Continue itself retries the request.
            if(isContinueClicked.value) {
                ErrorDialogBox(
                    title = "Error!",
                    message = recaptchaError.value,
                    onDismiss = {
                        isContinueClicked.value = false
                        recaptchaState.value = ReCaptchaBoxState.DEFAULT
                        recaptchaError.value = ""
                    })
            }
        }

        ReCaptchaBoxState.SUCCESS -> {
            // If either credential is null, the state stays SUCCESS and no sign-in call is made.
            if (emailAddress != null && password != null) {
                // Resetting before the call means the next recomposition does not reach this
                // branch again, so signInForOnboarding is invoked only once per SUCCESS.
                recaptchaState.value = ReCaptchaBoxState.DEFAULT
                val deviceType:String = viewModel.deviceManager.deviceType
                val appVersion:String = viewModel.deviceManager.appVersion
                val deviceId = viewModel.deviceManager.deviceId
                val deviceModelName = viewModel.deviceManager.deviceModelName
                val deviceProductName = viewModel.deviceManager.deviceProductName
                val userAssignedDeviceName = viewModel.deviceManager.userAssignedDeviceName
                val osVersion = viewModel.deviceManager.osVersion
                val pushNotificationToken = viewModel.deviceManager.pushNotificationToken
                val isRooted = viewModel.deviceManager.isRooted
                val location = viewModel.locationManager.currentLocation

                // The result is published in signInStateForOnBoarding, which the block after this
                // when statement reads.
                viewModel.signInForOnboarding(
                    emailAddress = emailAddress,
                    password = password,
                    deviceType = deviceType,
                    deviceVersion = appVersion,
                    deviceId = deviceId,
                    deviceModelName = deviceModelName,
                    deviceProductName = deviceProductName,
                    userAssignedDeviceName = userAssignedDeviceName,
                    deviceOperatingSystemVersion = osVersion,
                    pushNotificationToken = pushNotificationToken,
                    isRooted = isRooted,
                    currentLocation = location.ifEmpty { null },
                    deviceLocale = viewModel.deviceManager.currentLocale,
                    captchaToken = recaptchaToken.value,
                    captchaReCaptchaAction = "login"
                )
            }
        }
        else -> {}
    }

    // Reading .value here makes this composable recompose whenever the sign-in state changes.
    val signInState = viewModel.signInStateForOnBoarding.value
    if (signInState.successResponse != null) {
        // The effect runs once while the success branch is in composition: it refreshes the user,
        // clears the sign-in state, and navigates only if Continue was tapped, so a sign-in
        // started automatically on entry completes without leaving the screen.
        LaunchedEffect(Unit) {
            viewModel.getUser(BratevoEventParameters.Values.EMAIL.value)
            viewModel.resetSignInForOnboarding()
            if (isContinueClicked.value)
                navController.navigate(Screen.LandingScreen.route)
        }
    } else if (signInState.error.isNotBlank()) {
        // Like the reCAPTCHA error, this dialog is shown only after Continue has been tapped.
        if(isContinueClicked.value) {
            ErrorDialogBox(
                title = "Error!",
                message = signInState.error,
                onDismiss = {
                    viewModel.resetSignInForOnboarding()
                    isContinueClicked.value = false
                    if (signInState.errorStatus != null) {
                        // Only the unverified-identifier code leads to a resend; the response to
                        // the resend then drives the resendCodeState block below.
                        if (signInState.errorStatus == BratevoErrorCodes.USER_IDENTIFIER_UNVERIFIED.codeNumber) {
                            if (emailAddress != null) {
                                viewModel.resendCode(emailAddress)
                            }
                        }
                    }
                })
        }
    } else if (signInState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // Filled by resendCode, which is called from the sign-in error dialog.
    val resendCodeState = viewModel.resendCodeState.value
    if (resendCodeState.successResponse != null) {
        LaunchedEffect(Unit) {
            val emailAddress1 = withContext(Dispatchers.IO) {
                URLEncoder.encode(emailAddress, "utf-8")
            }
            navController.navigate(
                route = Screen.CodeVerificationScreen.route.replace(
                    "{emailAddress}",
                    "$emailAddress1"
                ).replace(
                    "{password}",
                    withContext(Dispatchers.IO) {
                        URLEncoder.encode(password, "utf-8")
                    }
                )
            )
            // Reset after navigating so the success branch does not start navigation again when
            // this screen comes back into composition.
            viewModel.resetResendCodeState()
        }
    } else if (resendCodeState.error.isNotBlank()) {
        // Unlike the sign-in and reCAPTCHA dialogs, this one does not depend on Continue having
        // been tapped.
        ErrorDialogBox(title = "Error!",
            message = resendCodeState.error,
            onDismiss = {
                viewModel.resetResendCodeState()
            })
    } else if (resendCodeState.isLoading) {
        // A transparent backdrop, unlike the 40% black overlays used during reCAPTCHA and sign-in
        // loading.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // The system back action pops this screen from the back stack.
    BackHandler {
        navController.popBackStack()
    }
}

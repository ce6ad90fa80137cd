/*
 * Shows a promo-code form and submits it in two stages. A Submit tap first gets a reCAPTCHA token
 * through the view model's reCaptchaManager. The SUCCESS branch of reCaptchaBoxState then passes
 * the code, device id, device type and token to viewModel.submitReferralCode. The result comes
 * back through viewModel.submitReferralCodeState: a success response logs an analytics event and
 * navigates to the referral success screen, a recognised error code fills mainText and subText for
 * a two-second popup, and any other error opens a dialog. All screen state lives in remembered
 * MutableStates held by this composable, so it survives recomposition but is lost when the screen
 * leaves composition.
 */
package com.bratevo.bratevo.presentation.referral_code

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.recaptcha.Recaptcha
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.presentation.common_views.BratevoOutlinedTextField
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.profileInfoPopupBackgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.launch
import java.util.HashMap

@Composable
fun UseReferralCodeScreen(
    navController: NavController,
    referralCode: String?,
    viewModel: UseReferralCodeViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The `as` cast throws ClassCastException when the composition's context is not an Activity
    // itself, for example a wrapping ContextWrapper, so this screen must be hosted directly by an
    // Activity.
    val activity = context as Activity
    // Coroutines launched from this scope are cancelled when the screen leaves composition, which
    // also cancels a pending executeReCaptcha call.
    val scope = rememberCoroutineScope()

    // The field is prefilled from the navigation argument once; a null argument gives an empty
    // field, and because of remember a later change to referralCode does not update the text.
    val referralCodeText = remember { mutableStateOf(TextFieldValue(referralCode ?: "")) }

    val showPopup = remember { mutableStateOf(false) }
    val mainText = remember { mutableStateOf("") }
    val subText = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept as a string because it is spliced straight into the bonus text; "3" is what the user
    // sees while the remote config fetch is still loading.
    val inviterAmount = remember { mutableStateOf("3") }

    // Drives the loading overlay, the error dialog and the actual submit call in the when block
    // after the Scaffold.
    val reCaptchaBoxState = remember { mutableStateOf(ReCaptchaBoxState.DEFAULT) }
    val errorMessage = remember { mutableStateOf("") }
    val googleReCaptchaToken = remember { mutableStateOf("") }
    val fetchingStatus = viewModel.fetchingStatus.collectAsState().value;
    // LOADING keeps the current amount. SUCCESSFUL and ERROR both copy the manager's value, so a
    // failed fetch shows whatever referralInviterRewardAmount holds at that point.
    when (fetchingStatus) {
        RemoteConfigManager.FetchStatus.LOADING -> {

        }

        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            inviterAmount.value = viewModel.remoteConfigManager.referralInviterRewardAmount
        }

        RemoteConfigManager.FetchStatus.ERROR -> {
            inviterAmount.value = viewModel.remoteConfigManager.referralInviterRewardAmount
        }
    }

    if (showPopup.value) {
        // The constant key starts this effect each time the surrounding if enters composition.
        // Each popup therefore gets its own two-second timer, and the effect is cancelled if
        // showPopup turns false first.
        LaunchedEffect(true) {
            if (showPopup.value) {
                showPopup.value = true
                kotlinx.coroutines.delay(2000)
                showPopup.value = false
                // Clearing the view model state is required: while state.error stays non-blank,
                // the error branch below would set showPopup back to true on the next
                // recomposition and the popup would never go away.
                viewModel.resetSubmitReferralCodeState()
            }
        }
    }

    // Runs once per entry into composition and stores the client on the reCaptchaManager.
    // executeReCaptcha on the Submit path goes through that same manager.
    LaunchedEffect(Unit) {
        val reCaptchaKey = "YOUR_RECAPTCHA_SITE_KEY"
        Recaptcha.getClient(activity.application, reCaptchaKey)
            .onSuccess { client ->
                viewModel.reCaptchaManager.setRecaptchaClient(client)
            }
            .onFailure { exception ->
                errorMessage.value = "reCAPTCHA verification failed. Please try again."

            }
    }

    Scaffold(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 0.dp)
            .pointerInput(Unit) {
                // A tap anywhere on the scaffold hides the soft keyboard; the Submit click also
                // hides it.
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { scope.launch { navController.popBackStack() } }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { scope.launch { navController.popBackStack() } }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor,
                ),
            )
        },
        containerColor = backgroundColor,
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = "Use Promo Code",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                ),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Five spans share size and weight but switch font and colour, so only the reward
            // amount stands out in the primary colour.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF6B6B6B),  // Text color
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    ),
                ) {
                    append("Please enter and submit your promo code below.\n\n")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF6B6B6B),  // Text color
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    ),
                ) { append("Note on Referrals: ") }

                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF6B6B6B),  // Text color
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    ),
                ) {
                    append("If you are using a referral code, both you and your friend will get your ")
                }
                withStyle(
                    style = SpanStyle(
                        color = bratevoPrimaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    ),
                ) {
                    // With inviterAmount "3", this span reads "$3.00 bonus Bratevo credits ".
                    append("$" + "${inviterAmount.value}.00" + " bonus Bratevo credits ")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF6B6B6B),  // Text color
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    ),
                ) {
                    append("after the first time you add funds to your account.")
                }
            }
            Text(
                text = annotatedString,
                fontSize = 14.sp,
                style = TextStyle(lineHeight = 21.sp)
            )
            Spacer(modifier = Modifier.height(24.dp))

            BratevoOutlinedTextField(
                textState = referralCodeText,
                placeholderText = "Enter code",
                isWidthMatchParent = true,
            )
            Spacer(modifier = Modifier.height(16.dp))
            BratevoNegativeViewButton(
                title = "Submit",
                isEnabled = referralCodeText.value.text.isNotEmpty(),
                clickAction = {
                    keyboardController?.hide()
                    reCaptchaBoxState.value = ReCaptchaBoxState.LOADING
                    scope.launch {
                        // The callbacks only change local state. The network submission happens
                        // later, when the SUCCESS branch below is composed.
                        viewModel.reCaptchaManager.executeReCaptcha(
                            onSuccess = { token ->
                                googleReCaptchaToken.value = token
                                reCaptchaBoxState.value = ReCaptchaBoxState.SUCCESS
                            },
                            onFailure = { message ->
                                errorMessage.value = message
                                reCaptchaBoxState.value = ReCaptchaBoxState.ERROR
                            },
                        )
                    }
                },
            )

        }
    }

    // This is a small state machine: DEFAULT → LOADING on Submit → SUCCESS or ERROR from the
    // reCAPTCHA callbacks → back to DEFAULT after submitting or after the error dialog is
    // dismissed.
    when (reCaptchaBoxState.value) {
        ReCaptchaBoxState.LOADING -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = bratevoPrimaryColor,
                    strokeWidth = 4.dp,
                )
            }
        }

        ReCaptchaBoxState.ERROR -> {
            ErrorDialogBox(
                title = "Error!",
                message = errorMessage.value,
                onDismiss = {
                    reCaptchaBoxState.value = ReCaptchaBoxState.DEFAULT
                    errorMessage.value = ""
                },
            )
        }

        ReCaptchaBoxState.SUCCESS -> {
            // This runs during composition. Resetting to DEFAULT right after the call means the
            // next recomposition takes the empty branch, so each token leads to a single
            // submitReferralCode call.
            viewModel.submitReferralCode(
                referralCodeText.value.text,
                viewModel.deviceManager.deviceId,
                viewModel.deviceManager.deviceType,
                googleReCaptchaToken.value,
                "promo_code",
            )
            reCaptchaBoxState.value = ReCaptchaBoxState.DEFAULT
        }

        ReCaptchaBoxState.DEFAULT -> {}
    }
    // The branches below are checked in order: a success response wins over an error, and the
    // spinner appears only when there is neither.
    val state = viewModel.submitReferralCodeState.value

    if (state.successResponse != null) {
        // The Unit key means the event is sent and navigation happens once each time a success
        // response brings this branch into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            val parameters = HashMap<String, String>()
            // Logs the text currently in the field, which is what was submitted unless the user
            // edited it during the request.
            parameters[BratevoEventParameters.Keys.PROMO_CODE.key] = referralCodeText.value.text
            viewModel.sendAnalyticsEvent(
                BratevoEventNames.PROMO_CODE_SUCCESSFUL,
                parameters,
                EventFrequency.PostToAppsFlyer,
            )
            navController.navigate(Screen.ReferralSuccessScreen.route)
        }
    } else if (state.error.isNotBlank()) {
        // Each recognised code only sets the popup texts and raises showPopup; the popup's
        // LaunchedEffect later hides it and resets the view model state. Three different not-found
        // or invalid codes share one message.
        when (state.errorStatus) {
            BratevoErrorCodes.OWN_REFERRAL_CODE_NOT_FOUND.codeNumber,
            BratevoErrorCodes.SUBMITTED_REFERRAL_CODE_NOT_FOUND.codeNumber,
            BratevoErrorCodes.INVALID_REFERRAL_CODE.codeNumber,
            -> {
                mainText.value = "This code is invalid."
                subText.value = "Please check and try again."
                showPopup.value = true
            }

            BratevoErrorCodes.USER_ALREADY_USED_REFERRAL_CODE.codeNumber,
            BratevoErrorCodes.REFERRAL_CODE_HAS_BEEN_USED_ALREADY.codeNumber -> {
                mainText.value = "This code has already been used."
                subText.value = "You've already redeemed this code."
                showPopup.value = true
            }

            BratevoErrorCodes.CANNOT_USE_OWN_REFERRAL_CODE.codeNumber -> {
                mainText.value = "This is your own referral code."
                subText.value = "We're sorry. You can't invite yourself :)"
                showPopup.value = true
            }

            BratevoErrorCodes.CIRCULAR_REFERRAL_CODE_USED.codeNumber -> {
                mainText.value = "This code is from one of your invitees."
                subText.value = "We're sorry. You can't loop a 'circular invite' :)"
                showPopup.value = true
            }

            BratevoErrorCodes.REFERRAL_CODE_USING_AFTER_SIGNUP_TIMEOUT.codeNumber -> {
                mainText.value = "Your redemption period has expired."
                subText.value = "We're sorry. You can't use an invite code."
                showPopup.value = true
            }

            BratevoErrorCodes.REFERRAL_CODE_HAS_EXPIRED.codeNumber -> {
                mainText.value = "This code has expired."
                subText.value = "We’re sorry. This code is no longer active."
                showPopup.value = true
            }

            BratevoErrorCodes.YOU_CAN_NOT_USE_THIS_CODE_ON_YOUR_BROWSER.codeNumber -> {
                mainText.value = "This code needs Bratevo mobile app."
                subText.value = "You can’t use this code on your browser."
                showPopup.value = true
            }

            BratevoErrorCodes.ROOTED_PHONE_NOT_ALLOWED.codeNumber -> {
                mainText.value = "Warning!"
                subText.value =
                    "We’re sorry. You cannot redeem this promo code on your current " +
                            "device. Please open a ticket from Support → Get Help to reach our " +
                            "customer support team."
                showPopup.value = true
            }

            BratevoErrorCodes.PROMO_CODE_GENERAL_ERROR_MESSAGE.codeNumber -> {
                mainText.value = "Promotion code not applicable."
                subText.value = "This code is not applicable for your account."
                showPopup.value = true
            }

            else -> {
                // Unrecognised codes show the server text with the status appended. For example,
                // an error "Bad request" with errorStatus 400 reads "Bad request Code: 400".
                // Dismissing the dialog clears the token and resets the view model state, so the
                // dialog goes away.
                ErrorDialogBox(
                    title = "Warning!",
                    message = state.error + " Code: " + state.errorStatus,
                    onDismiss = {
                        reCaptchaBoxState.value = ReCaptchaBoxState.DEFAULT
                        errorMessage.value = ""
                        googleReCaptchaToken.value = ""
                        viewModel.resetSubmitReferralCodeState()
                    },
                )
                // Hides any popup left over from an earlier recognised error while this dialog is
                // up.
                showPopup.value = false
            }
        }
    } else if (state.isLoading) {
        // Unlike the reCAPTCHA overlay, this spinner has a transparent background, so the form
        // stays fully visible during the network request.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp,
            )
        }
    }

    // The popup fades in while expanding horizontally and fades out while shrinking, each over 300
    // ms with no delay. Its visibility follows the same showPopup flag that the two-second timer
    // clears.
    AnimatedVisibility(
        visible = showPopup.value,
        enter = fadeIn().plus(
            expandHorizontally(
                animationSpec = tween(
                    300, 0,
                    FastOutSlowInEasing,
                ),
            ),
        ),
        exit = fadeOut().plus(
            shrinkHorizontally(
                animationSpec = tween(
                    300, 0,
                    FastOutSlowInEasing,
                ),
            ),
        ),
    ) {
        // The border and the Surface both use a 4 dp corner radius, so the outline lines up with
        // the filled shape.
        val modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 24.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = dividerColor,
                shape = androidx.compose.foundation.shape.RoundedCornerShape((4.dp)),
            )
            .wrapContentHeight()
        Surface(
            modifier = modifier,
            color = profileInfoPopupBackgroundColor,
            shape = RoundedCornerShape(4.dp),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // mainText and subText are empty until an error branch fills them, and they keep
                // their last values after the popup hides.
                Text(
                    text = mainText.value,
                    color = bratevoPrimaryColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subText.value,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                )
            }
        }
    }

    BackHandler(enabled = false) {
        navController.popBackStack()
    }
}

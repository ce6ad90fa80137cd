/*
 * Shows the account verification step, where the user types a six-digit code sent to the given
 * email address and can ask for a new one. Two view-model states drive the screen: resendCodeState
 * controls the resend area and pageState controls the verification result. A successful resend
 * starts a two-minute countdown in timeLeft through BratevoTimer. While it runs, isTimerRunning
 * disables the "Resend Code" link. The completion lambda clears that flag and resets the resend
 * state. A successful verification navigates to the success route, with the email and password
 * URL-encoded into its placeholders, and errors show dialogs that reset their state when
 * dismissed.
 */
package com.bratevo.bratevo.presentation.code_verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.BratevoTimer
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.OtpView
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.checkedTextColor
import com.bratevo.bratevo.ui.theme.disabledResendCodeTextColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun CodeVerificationScreen(
    navController: NavController,
    emailAddress: String,
    password: String,
    viewModel: CodeVerificationViewModel = hiltViewModel()
) {

    val coroutineScope = rememberCoroutineScope()

    val bratevoTimer = BratevoTimer()

    // Holds the latest value reported by OtpView; the Continue button's enabled check and the
    // verifyCode call both read it.
    val codeTextState = remember {
        mutableStateOf("")
    }

    // Nullable software keyboard controller, hence the safe calls where it is hidden on background
    // taps and on Continue.
    val context = LocalSoftwareKeyboardController.current
    // True while a resend countdown is active; it gates the resend link's click and colour and
    // keeps BeforeResendView hidden.
    val isTimerRunning = remember { mutableStateOf(false) }
    // Resend countdown, initially two minutes
    val timeLeft = remember { mutableLongStateOf(TimeUnit.MINUTES.toMillis(2)) }
    // Used to reset timeLeft on each successful resend: 2 minutes becomes 120000 ms.
    val startingMinutes = 2
    Scaffold(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .pointerInput(Unit) {
                // A tap anywhere on the Scaffold outside consuming children dismisses the
                // keyboard.
                detectTapGestures(onTap = {
                    context?.hide()
                })
            },
        topBar = {
            CenterAlignedTopAppBar(
                modifier = Modifier,
                title = {

                },
                navigationIcon = {
                    IconButton(onClick = {
                        coroutineScope.launch {
                            navController.popBackStack()
                        }
                    }) {
                    }
                },
                actions = {

                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor
                )
            )
        },
        containerColor = backgroundColor
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "Verify Your Account",
                modifier = Modifier.padding(top =0.dp),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    color = bratevoPrimaryColor
                )
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Combines a hint-coloured prefix with the email address in the bold font so the user
            // sees where the code went.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = textFieldHintColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.manrope_regular))
                        )
                    ) {
                        append("We have sent your verification code to ")
                    }
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            color = boldTextColor,
                            textDecoration = TextDecoration.None,
                            fontFamily = FontFamily(Font(R.font.manrope_bold))
                        )
                    ) {
                        append(emailAddress)
                    }
                }, fontSize = 12.sp, style = TextStyle(lineHeight = 21.sp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "ENTER CODE HERE",
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 1.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    color = dividerColor
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Every change from the six-cell view overwrites codeTextState, so the state
                // always mirrors what is currently entered.
                OtpView(
                    digitCount = 6,
                    onValueChanged = {codeTextState.value = it},
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Branches are checked in order, so a held success response takes priority over any
            // error or loading flag in the same state.
            when{
                viewModel.resendCodeState.value.successResponse != null -> {

                    // Guards against restarting the countdown on later recompositions while
                    // successResponse is still set; without it timeLeft would be reset to two
                    // minutes again.
                    if (!isTimerRunning.value) {
                        isTimerRunning.value = true
                        timeLeft.longValue = TimeUnit.MINUTES.toMillis(startingMinutes.toLong())
                        bratevoTimer.startTimer(timeLeft) {
                            // Enable the button when the timer finishes
                            isTimerRunning.value = false
                            // Clearing the resend state removes successResponse, so the when falls
                            // through to the else branch and the hint text returns once the flag
                            // is false.
                            viewModel.resetResendCodeState()
                        }
                    }

                    AfterResendView(timeLeft, bratevoTimer)
                }
                // Any non-blank error text shows a dialog; dismissing it resets the resend state
                // so the dialog does not reappear.
                !viewModel.resendCodeState.value.error.isBlank() -> {
                    ErrorDialogBox(title = "Error!", message = viewModel.resendCodeState.value.error, onDismiss = {viewModel.resetResendCodeState()})

                }

                // Centred spinner shown while the resend request is in flight.
                viewModel.resendCodeState.value.isLoading -> {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent), contentAlignment = Alignment.Center){
                        CircularProgressIndicator(
                            color = bratevoPrimaryColor,
                            strokeWidth = 4.dp
                        )
                    }
                }
                else -> {
                    // Keeps the "did not receive" hint hidden if a countdown is still flagged as
                    // running.
                    if(!isTimerRunning.value){
                        BeforeResendView()
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Resend Code", modifier = if (!isTimerRunning.value) {
                    Modifier.clickable {
                        viewModel.resendCode(emailAddress)
                    }
                } else {
                    Modifier.clickable(enabled = false) {}
                }, color = if (!isTimerRunning.value) {
                    boldTextColor
                } else disabledResendCodeTextColor, style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = boldTextColor,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                )
            )

            Spacer(modifier = Modifier.height(50.dp))
            // Enabled only for exactly six characters that parse as an Int, e.g. "012345" passes
            // while "12a456" yields null and stays disabled; six digits can never overflow Int.
            BratevoButton(
                "Continue",
                codeTextState.value.length == 6 && codeTextState.value.toIntOrNull() != null
            ) {
                context?.hide()
                // Submits the email and entered code; the outcome arrives through pageState and is
                // handled by the when block below the Scaffold.
                viewModel.verifyCode(emailAddress, codeTextState.value)

            }
        }
    }

    when{
        // Placed after the Scaffold so the dialog and spinner draw over the screen content. The
        // Unit key makes the navigation effect run once while this branch stays composed.
        viewModel.pageState.value.successResponse != null ->{
            LaunchedEffect(key1 = Unit){
                navController.
                navigate(Screen.SignUpVerificationSuccessScreen.route
                    .replace("{emailAddress}", withContext(Dispatchers.IO) { URLEncoder.encode(emailAddress, "UTF-8") })
                    .replace("{password}", withContext(Dispatchers.IO) { URLEncoder.encode(password, "UTF-8") })
                )
            }
        }
        !viewModel.pageState.value.error.isBlank() -> {
            // Dismissing resets the page state so the error clears and the user can try another
            // code.
            ErrorDialogBox(title = "Error!", message = viewModel.pageState.value.error, onDismiss = { viewModel.resetPageState() })
        }
        viewModel.pageState.value.isLoading -> {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent), contentAlignment = Alignment.Center){
                CircularProgressIndicator(
                    color = bratevoPrimaryColor,
                    strokeWidth = 4.dp
                )
            }
        }
    }

    // With enabled set to false this handler never intercepts back presses; back navigation is
    // left to the default handling.
    BackHandler(enabled = false) {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }

}

/**
 * Hint shown under the code field when no resend countdown is running; it has no layout of its
 * own, so its texts stack inside the caller's Column.
 */
@Composable
fun BeforeResendView() {
    Text(
        text = "Did not receive your code? ",
        style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 18.sp,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
        )
    )

    Spacer(modifier = Modifier.height(4.dp))

    Text(
        text = "Make sure to check your junk/spam folder.\nYou can also request a new verification code.",
        style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 18.sp,
            fontFamily = FontFamily(Font(R.font.manrope_regular)),
        )
    )

}

/**
 * Confirmation shown after a resend, with the remaining wait formatted by bratevoTimer.formatTime.
 * It reads the passed countdown state directly, so the displayed time follows each update the
 * timer writes into it.
 */
@Composable
fun AfterResendView(timeInMillis: MutableState<Long>, bratevoTimer: BratevoTimer) {

    Text(
        text = "New verification code has been sent.",
        color = checkedTextColor,
        style =
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 18.sp,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
        )
    )


    Spacer(modifier = Modifier.height(4.dp))

    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = textFieldHintColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
            ) {
                append("You can request another code after ")
            }
            withStyle(
                style = SpanStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = boldTextColor,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            ) {
                // Reading timeInMillis.value here makes this composable recompose as the countdown
                // changes.
                append(bratevoTimer.formatTime(timeInMillis.value))
            }
        }
    )


}

/*
 * Runs the second step of password recovery. The user enters a six-digit code sent by email, may
 * request a new code, and moves on to the third step once the view model accepts the code. The
 * screen reads two view-model states, resendCodeState and secondPageState, and shows one branch
 * for each, depending on whether success, error or loading is set. Each finished branch calls the
 * matching reset method on the view model. A two-minute countdown, held in timeInMillis and
 * isTimerRunning, blocks further resend requests until the timer's completion callback clears the
 * flag.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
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
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.disabledResendCodeTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * emailAddress is shown in the prompt, passed to both resendCode and verifyCode, and put into the
 * third screen's route. The view model comes from Hilt by default, so its states survive
 * recomposition of this function.
 */
@Composable
fun ForgotPasswordSecondScreen(
    navController: NavController,
    emailAddress: String,
    viewModel: ForgotPasswordViewModel = hiltViewModel()
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // The same instance is used to start the countdown below and to format the remaining time
    // inside AfterResendView.
    val timer: BratevoTimer = BratevoTimer()

    // Holds the latest digits reported by OtpView. It stays empty until the user types, and it
    // decides whether Continue is enabled.
    val codeTextState: MutableState<String> = remember {
        mutableStateOf("")
    }

    // Set to true when a resend success is first handled and back to false in the timer's
    // completion callback. While true, the Resend Code text is not clickable and BeforeResendView
    // is hidden.
    val isTimerRunning: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // startingMinutes of 2 gives TimeUnit.MINUTES.toMillis(2) = 120000 ms. That is the value the
    // countdown starts from, both here and each time a resend succeeds.
    val startingMinutes = 2
    val timeInMillis: MutableLongState = remember {
        mutableLongStateOf(TimeUnit.MINUTES.toMillis(startingMinutes.toLong()))
    }

    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // Hides the soft keyboard when the user taps anywhere on the screen
    val hideKeyboardOnTap: suspend PointerInputScope.() -> Unit = remember(keyboardController) {
        {
            detectTapGestures(onTap = { keyboardController?.hide() })
        }
    }

    // Applies 24dp of horizontal padding and the tap detector to the whole Scaffold. The key Unit
    // keeps the pointer block from restarting on recomposition.
    val keyboardClosingModifier: Modifier = Modifier
        .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
        .pointerInput(Unit, hideKeyboardOnTap)

    Scaffold(modifier = keyboardClosingModifier, topBar = {
        CenterAlignedTopAppBar(title = {
            Text(text = "Forgot Password")
        }, navigationIcon = {
            IconButton(onClick = {
                coroutineScope.launch {
                    // The top-bar arrow pops one back-stack entry, the same as the system back
                    // handler at the end of this function.
                    navController.popBackStack()
                }
            }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
            }
        }, actions = {
        }, colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor
        )
        )
    }, containerColor = backgroundColor) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
        ) {
            Text(
                "Enter the code",
                modifier = Modifier.padding(top = 0.dp),
                style = TextStyle(
                    fontFamily = FontFamily(
                        Font(R.font.manrope_bold)
                    ), fontSize = 24.sp, color = bratevoPrimaryColor
                )
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(R.font.manrope_regular)
                        ),
                        fontWeight = FontWeight.Bold,
                        color = textFieldHintColor
                    )
                ) {
                    append("We have sent your verification code to ")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(
                            Font(R.font.manrope_bold)
                        ),
                        textDecoration = TextDecoration.None,
                        color = boldTextColor
                    )
                ) {
                    append(emailAddress)
                }
            }, fontSize = 12.sp, style = TextStyle(
                lineHeight = 21.sp
            ))

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                "ENTER CODE HERE", style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    letterSpacing = 1.sp,
                    color = dividerColor
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                OtpView(
                    otpCount = 6,
                    { code -> codeTextState.value = code }
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Reading .value during composition subscribes this screen, so any change to the
            // resend state recomposes this section.
            val response = viewModel.resendCodeState.value

            // Branches are checked in the order success, error, loading, idle, so only one of them
            // is shown at a time.
            if (response.successResponse != null) {
                // This guard makes the countdown start only once per success. After the first
                // pass, isTimerRunning is true, so later recompositions skip straight to
                // AfterResendView. The time is reset to 120000 ms before every start.
                if (!isTimerRunning.value) {
                    isTimerRunning.value = true
                    timeInMillis.longValue = TimeUnit.MINUTES.toMillis(startingMinutes.toLong())
                    // When the countdown ends, the callback re-enables Resend Code and asks the
                    // view model to reset the resend state.
                    timer.startTimer(timeInMillis) {
                        isTimerRunning.value = false
                        viewModel.resetResendCodeState()
                    }
                }

                AfterResendView(timeInMillis, timer)
            } else if (response.error.isNotBlank()) {
                // Dismissing the dialog resets the resend state through the view model.
                ErrorDialogBox("Error!", response.error) {
                    viewModel.resetResendCodeState()
                }
            } else if (response.isLoading) {
                Box(
                    contentAlignment = Alignment.Center, modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                ) {
                    CircularProgressIndicator(
                        color = bratevoPrimaryColor, strokeWidth = 4.dp
                    )
                }
            } else if (!isTimerRunning.value) {
                BeforeResendView()
            }

            Spacer(modifier = Modifier.height(16.dp))

            val resendCodeTextStyle = TextStyle(
                fontSize = 12.sp,
                textDecoration = TextDecoration.Underline,
                fontFamily = FontFamily(
                    Font(R.font.manrope_bold)
                ),
                fontWeight = FontWeight.Normal,
                color = boldTextColor
            )

            // While the countdown runs, clickable(false) keeps the text in place but disabled, so
            // resendCode cannot be requested again. The colour below follows the same flag.
            val modifier = if (!isTimerRunning.value) {
                Modifier.clickable { viewModel.resendCode(emailAddress) }
            } else {
                Modifier.clickable(false, onClick = {})
            }

            Text(
                modifier = modifier,
                text = "Resend Code",
                color = if (!isTimerRunning.value) {
                    boldTextColor
                } else {
                    disabledResendCodeTextColor
                },
                style = resendCodeTextStyle
            )

            Spacer(modifier = Modifier.height(50.dp))

            // Enabled only when the code has exactly six characters that parse as an Int. For
            // example, "012345" has length 6 and parses to 12345, so the button is enabled.
            // "12a456" gives null, so the button stays disabled.
            BratevoButton(
                "Continue",
                codeTextState.value.length == 6 && codeTextState.value.toIntOrNull() != null
            ) {
                // The keyboard is hidden before verifyCode runs, so the loading spinner and any
                // error dialog are not covered.
                keyboardController?.hide()
                viewModel.verifyCode(emailAddress, codeTextState.value)
            }
        }
    }

    // This state is read outside the Scaffold content, so its spinner and error dialog draw over
    // the whole screen rather than inside the scrolling Column.
    val secondPageResponse = viewModel.secondPageState.value

    if (secondPageResponse.successResponse != null) {
        // Keyed on Unit, so the effect runs once while this success branch stays in composition.
        // It fills the "{emailAddress}" and "{code}" placeholders of the third screen's route with
        // the address and the typed code, then navigates.
        LaunchedEffect(key1 = Unit) {
            navController.navigate(
                Screen.ForgotPasswordThirdScreen.route.replace(
                    "{emailAddress}", withContext(Dispatchers.IO) { emailAddress }
                ).replace(
                    "{code}", withContext(Dispatchers.IO) { codeTextState.value }
                )
            )
            // Called only after navigate has been issued, so the route is built from the current
            // code before the state is reset.
            viewModel.resetSecondPageState()
        }
    } else if (secondPageResponse.error.isNotBlank()) {
        // Dismissing the error dialog resets the verify state, so the user can edit the code and
        // press Continue again.
        ErrorDialogBox("Error!", secondPageResponse.error, onDismiss = {
            viewModel.resetSecondPageState()
        })
    } else if (secondPageResponse.isLoading) {
        Box(
            contentAlignment = Alignment.Center, modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor, strokeWidth = 4.dp
            )
        }
    }

    // The system back gesture pops the back stack in the same way as the top-bar arrow.
    BackHandler {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

/**
 * Emits two Texts straight into the caller's Column with no layout of its own. It is shown only
 * when there is no resend in flight, no resend result and no running countdown.
 */
@Composable
fun BeforeResendView() {
    Text(
        text = "Did not receive your code? ", style = TextStyle(
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
            lineHeight = 18.sp
        )
    )

    Spacer(modifier = Modifier.height(4.dp))

    Text(
        text = "Make sure to check your junk/spam folder.\nYou can also request a new verification code.",
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.manrope_regular)),
            lineHeight = 18.sp,
            fontSize = 12.sp
        )
    )
}

/**
 * Reads timeInMillis.value, so it recomposes each time the timer writes a new remaining time. The
 * MutableLongState passed in satisfies the MutableState<Long> parameter.
 */
@Composable
fun AfterResendView(timeInMillis: MutableState<Long>, bratevoTimer: BratevoTimer) {
    Text(
        text = "New verification code has been sent.",
        color = checkedTextColor,
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
            lineHeight = 18.sp
        )
    )

    Spacer(
        modifier = Modifier.height(4.dp)
    )

    Text(text = buildAnnotatedString {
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
                fontFamily = FontFamily(
                    Font(R.font.manrope_bold)
                ),
                textDecoration = TextDecoration.Underline,
                fontWeight = FontWeight.Normal,
                color = boldTextColor
            )
        ) {
            // The remaining milliseconds are turned into display text by the same timer that
            // counts them down.
            append(
                bratevoTimer.formatTime(
                    timeInMillis.value
                )
            )
        }
    })
}

/*
 * Renders the first step of password recovery. An e-mail field drives a Continue button, and
 * pressing it asks ForgotPasswordViewModel to send a reset code. After building the form, the
 * screen reads viewModel.firstPageState. On success it URL-encodes the typed address, resets the
 * state and navigates to the second screen with the address in its route. On error it shows a
 * dialog whose dismissal resets the state, and while loading it draws a dimmed spinner overlay.
 * The toolbar arrow and the system back gesture lead to different places.
 */
package com.bratevo.bratevo.presentation.forgot_password

import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.common_views.BratevoOutlinedTextField
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default viewModel comes from Hilt through the current ViewModelStoreOwner, so it is the same
 * instance whose firstPageState is read further down.
 */
@Composable
fun ForgotPasswordFirstScreen(
    navController: NavController,
    viewModel: ForgotPasswordViewModel = hiltViewModel()
) {

    val coroutineScope = rememberCoroutineScope()

    // Held with remember rather than rememberSaveable, so the typed address survives recomposition
    // but not recreation of the composition. It feeds the button check, the request and the
    // navigation argument.
    val email = remember {
        mutableStateOf(TextFieldValue())
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Tapping anywhere on the screen hides the keyboard
    val modifier = Modifier
        .padding(PaddingValues(horizontal = 24.dp))
        .pointerInput(Unit) {
            // The key is Unit, so the tap detector is installed once. The safe call covers a null
            // keyboard controller. This padded modifier goes on the whole Scaffold, so the 24dp
            // inset also applies to the top bar.
            detectTapGestures(onTap = {
                keyboardController?.hide()
            })
        }

    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = {

                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier
                            .offset(x = (-4).dp, 0.dp)
                            .clickable {
                                // Pushes the sign-in route with its {showPopupInfo} placeholder
                                // replaced by the literal text "false". It does not pop the stack,
                                // unlike the BackHandler at the end.
                                coroutineScope.launch {
                                    navController.navigate(
                                        Screen.SignInScreen.route.replace("{showPopupInfo}", "false")
                                    )
                                }
                            },
                        tint = Color.Black
                    )
                },
                actions = {

                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor
                )
            )
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Forgot your password?",
                modifier = Modifier.padding(top = 0.dp),
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = "Enter your e-mail that you used to register your account and we will send you a code to reset your password.",
                style = TextStyle(
                    color = Color(0xFF303033),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    lineHeight = 21.sp
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            BratevoOutlinedTextField(inputValue = email, label = "E-Mail", isEmail = true)

            Spacer(modifier = Modifier.height(16.dp))
            BratevoButton(
                title = "Continue",
                isEnabled = (email.value.text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
                    email.value.text
                ).matches())
            ) {
                keyboardController?.hide()
                // The outcome is not returned here. It arrives through firstPageState, which is
                // evaluated after the layout on each recomposition.
                viewModel.getForgotPassword(email.value.text)
            }
        }
    }

    // The branches are checked in the order success, error, loading. A state carrying both a
    // success response and error text therefore navigates instead of showing the dialog.
    val response = viewModel.firstPageState.value

    if (response.successResponse != null) {
        // The Unit key means the block starts once while this branch stays composed. It encodes
        // first, then resets the state, then navigates.
        LaunchedEffect(Unit) {
            val emailAddress = withContext(Dispatchers.IO) {
                URLEncoder.encode(
                    email.value.text, "utf-8"
                )
            }
            viewModel.resetFirstPageState()
            navController.navigate(
                Screen.ForgotPasswordSecondScreen.route.replace("{emailAddress}", emailAddress)
            )
        }
    } else if (response.error.isNotBlank()) {
        // The dialog stays up while the error text is non-blank. Dismissing it calls
        // resetFirstPageState, which leaves the form usable again.
        ErrorDialogBox(title = "Error!", message = response.error, onDismiss = {
            viewModel.resetFirstPageState()
        })
    } else if (response.isLoading) {
        // Shown only when there is no success response and no error text. It fills the available
        // size with 40% black behind a centred spinner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4F)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor, strokeWidth = 4.dp,
            )
        }
    }

    // System back pops the back stack, whereas the toolbar arrow navigates to the sign-in route.
    BackHandler {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

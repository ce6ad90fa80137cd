/*
 * Renders a help-request form where the user describes an issue and taps Send, which passes the
 * text to SupportViewModel.postGetHelp. After the form is laid out, the screen reads
 * viewModel.getHelpState and shows one outcome from it: navigation to the success screen, an error
 * dialog, or a loading spinner. Both the success path and the error dialog call resetGetHelpState,
 * so a finished request does not show its result again. The top bar's back arrow pops one entry,
 * and its close icon returns to the landing screen.
 */
package com.bratevo.bratevo.presentation.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoLongOutlinedTextField
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.launch

@Composable
fun GetHelpScreen(
    navController: NavController,
    viewModel: SupportViewModel = hiltViewModel()
) {
    // The scope belongs to this composition and is used only to launch the back-stack pops from
    // the top bar icons.
    val coroutineScope = rememberCoroutineScope()
    // Issue text that gates the Send button and is sent on tap; remember keeps it across
    // recompositions but not across configuration changes.
    val longTextStateForIssue = remember { mutableStateOf(TextFieldValue("")) }
    // Only read by the Send button's enabled rule below; while it stays empty, the rule depends
    // only on the issue text.
    val phoneTextState = remember { mutableStateOf(TextFieldValue("")) }
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.Black,
                        modifier = Modifier
                            .offset(x = (-4).dp)
                            .clickable { coroutineScope.launch { navController.popBackStack() } }
                    )
                },
                actions = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.Black,
                        modifier = Modifier
                            .offset(x = (4).dp)
                            .clickable {
                                // The pop runs in a coroutine launched from the click handler, so
                                // it happens after the click callback returns.
                                coroutineScope.launch {
                                    // With inclusive set to false, LandingScreen stays on the
                                    // stack and becomes the top entry; the last argument asks that
                                    // the popped entries' state not be saved.
                                    navController.popBackStack(
                                        Screen.LandingScreen.route,
                                        false,
                                        false
                                    )
                                }
                            }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor
                )
            )
        },
        containerColor = backgroundColor,
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .pointerInput(Unit) {
                // A tap on any part of the scaffold, padding included, hides the soft keyboard;
                // the controller can be null, so the call is skipped then.
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // Decorative icon, so no content description is given for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.message_colorized),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Get Help",
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // A one-child Row that left-aligns the prompt and centres it vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "What’s the issue? What didn’t work as expected?",
                    style = TextStyle(
                        color = boldTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.manrope_bold)),
                        lineHeight = 18.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Bound to longTextStateForIssue, which is the only text the Send handler reads.
            BratevoLongOutlinedTextField(longTextStateForIssue, "", 80)
            Spacer(modifier = Modifier.height(16.dp))
            // The weighted spacer is meant to take the leftover height and push the Send button
            // toward the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only when the issue text is not empty, and the phone text is either empty or
            // starts with exactly one '+'. For example, "+44" passes, while "44" and "++4" fail.
            BratevoNegativeViewButton(
                buttonText = "Send",
                enabled = longTextStateForIssue.value.text.isNotEmpty() &&
                        (phoneTextState.value.text.isEmpty() || (phoneTextState.value.text.startsWith(
                            "+"
                        ) && phoneTextState.value.text.count { it == '+' } == 1))
            ) {
                // Only the issue text is sent; the phone value is not passed to the view model.
                viewModel.postGetHelp(longTextStateForIssue.value.text)
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // The branch order below gives a success response priority over an error, and an error
    // priority over loading, so at most one outcome is drawn.
    val state = viewModel.getHelpState.value

    if (state.successResponse != null) {

        // Keyed on Unit, this runs once while the success branch stays in composition.
        // Recompositions therefore do not push SupportSuccessScreen again. The navigation happens
        // inside the effect rather than directly in the composable body, and the state is then
        // reset so returning here does not navigate again.
        LaunchedEffect(Unit) {
            navController.navigate(Screen.SupportSuccessScreen.route)
            viewModel.resetGetHelpState()
        }
    } else if (state.error.isNotBlank()) {
        // Dismissing the dialog resets the state, which clears the error so the dialog is not
        // composed again.
        ErrorDialogBox(
            title = "Error!",
            message = state.error,
            onDismiss = {
                viewModel.resetGetHelpState()
            }
        )
    } else if (state.isLoading) {
        // Drawn after the Scaffold with a transparent background, so the spinner is centred over
        // the form while the request is loading.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp,
            )
        }
    }

    // Because enabled is false, this lambda never runs, and the system back press uses the default
    // navigation handling.
    BackHandler(enabled = false) {
        navController.popBackStack()
    }
}

/*
 * Shows the referral-code step of the forced onboarding flow and sends the user on based on
 * view-model state. The Submit and Continue buttons get click handlers built by
 * oneTimeSetupSubmitOnClick and oneTimeSetupContinueOnClick from the shared
 * ForcedOnBoardingViewModel. The screen then reads two state objects on that view model, one for
 * the referral submission and one for the onboarding-status update, and for each it navigates,
 * shows an error dialog or shows a spinner. Remembered flags passed to the top bar decide whether
 * the delete-account sheet and the sign-out dialog are shown.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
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
import com.bratevo.bratevo.presentation.common_views.DeleteAccountBottomSheet
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.QuestionDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.presentation.common_views.BratevoOutlinedTextField
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

import kotlinx.coroutines.launch

/**
 * The default hiltViewModel() resolves the view model through Hilt for the current navigation back
 * stack entry, so screens on the same entry share one instance.
 */
@Composable
fun OneTimeSetupThirdScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel(),
) {
    // Scope tied to this composition, shared by the top-bar callbacks and the BackHandler; its
    // coroutines are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // These flags are handed to oneTimeSetupActions. The screen reads the last two below to decide
    // whether to show the sheet and the dialog.
    val expanded = remember { mutableStateOf(false) }
    // Kept with remember, not rememberSaveable, so typed text survives recomposition but not a
    // configuration change; it starts empty, which keeps Submit disabled.
    val referralCodeTextState = remember { mutableStateOf(TextFieldValue("")) }

    val isBottomSheetOpen = remember { mutableStateOf(false) }
    val signOutClicked = remember{ mutableStateOf(false) }

    // The 24dp side padding is applied to the whole Scaffold, so the top bar is inset as well as
    // the content.
    Scaffold(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 0.dp),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    ForcedOnBoardingTopBarTitle(title = "Start Your eSIM Journey")
                },
                navigationIcon = oneTimeSetupNavigationIcon(coroutineScope, navController),
                actions = oneTimeSetupActions(
                    coroutineScope,
                    navController,
                    expanded,
                    signOutClicked,
                    isBottomSheetOpen
                ),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
            )
        },
        containerColor = backgroundColor
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Use Referral Code",
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    fontSize = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "If you have a referral code, please enter and submit it below. If not, please click on “Continue to Add Funds”",
                style = TextStyle(
                    color = boldTextColor,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            BratevoOutlinedTextField(
                referralCodeTextState,
                "Enter Code"
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Enabled whenever the text is non-empty, so a single space, " ", already enables
            // Submit.
            BratevoButton(
                "Submit",
                referralCodeTextState.value.text.isNotEmpty(),
                oneTimeSetupSubmitOnClick(
                    viewModel,
                    referralCodeTextState,
                )
            )
            // A weight of 1f takes all leftover height in the Column, pinning the next button to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            BratevoNegativeViewButton(
                "Continue without Referral Code",
                onClick = oneTimeSetupContinueOnClick(viewModel)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // On confirm the token is deleted before deleteUser is called.
    if (isBottomSheetOpen.value) {
        DeleteAccountBottomSheet(
            onDismiss = { isBottomSheetOpen.value = false },
            onConfirm = {
                viewModel.deleteToken()
                viewModel.deleteUser()
            }
        )
    }

    // Yes clears the token, signs out and goes to the launcher route. No only hides the dialog.
    if (signOutClicked.value) {
        QuestionDialogBox(
            title = "",
            message = "Are you sure you want to sign out?",
            onYesClick = {
                viewModel.deleteToken()
                viewModel.signOut()
                navController.navigate(Screen.LauncherScreen.route)
            },
            onNoClick = { signOutClicked.value = false }
        )
    }

    // Reading .value here makes this composable recompose when the state changes. Success is
    // checked before error, and error before loading, so only one branch shows.
    val submitReferralFormState = viewModel.submitReferralCodeState.value
    if (submitReferralFormState.successResponse != null) {
        // Keyed on Unit, so the navigation runs once while this branch stays composed instead of
        // on every recomposition.
        LaunchedEffect(Unit) {
            navController.navigate(Screen.OneTimeSetupReferralSuccessScreen.route)
        }
    } else if (submitReferralFormState.error.isNotBlank()) {
        // Dismissing resets the submit state, which clears the error so the dialog disappears and
        // a later submission starts clean.
        ErrorDialogBox("Error!", submitReferralFormState.error) {
            viewModel.resetSubmitReferralCodeState()
        }
    } else if (submitReferralFormState.isLoading) {
        // A full-size transparent Box centers the spinner over the content while the request is
        // loading.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = bratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }

    // Checked separately from the submit state above, so both blocks can show at the same time.
    val updateOnBoardingFormState = viewModel.updateOnboardingStatusState.value
    if (updateOnBoardingFormState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.AddFundsScreen.route)
        }
    } else if (updateOnBoardingFormState.error.isNotBlank()) {
        ErrorDialogBox("Error!", updateOnBoardingFormState.error) {
            viewModel.resetUpdateOnboardingStatusState()
        }
    } else if (updateOnBoardingFormState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = bratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }

    // Intercepts system back while this screen is composed. onBackPressed runs in a coroutine on
    // the screen scope, so it is cancelled if the screen leaves composition.
    BackHandler {
        coroutineScope.launch {
            onBackPressed(navController)
        }
    }
}

/*
 * Shows the confirmation screen after a referral code is submitted, but first makes sure the
 * referral onboarding step has been reported through the view model. While the view model's update
 * state is still idle (no response, no error, not loading), the composable starts that update
 * instead of drawing anything. Once the state is loading or holds a response or an error, the
 * confirmation layout is drawn. The close icon and the main button both go forward to the
 * add-funds screen, while the system back button returns to the landing screen.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnboardingScreenType
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor

import kotlinx.coroutines.launch

@Composable
fun OneTimeSetupReferralSuccessScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()

    // Reading the State's value during composition subscribes this composable to it, so a change
    // made by updateOnboardingStatus triggers recomposition and moves the screen from the idle
    // branch to the content branch.
    val updateOnboardingState = viewModel.updateOnboardingStatusState.value
    // The update call is made directly from composition, so it runs again on every recomposition
    // while all three checks still hold. It stops only once the state records loading, a response
    // or an error. An error also falls into the content branch, so the success layout is shown
    // even when the update failed.
    if (updateOnboardingState.successResponse == null &&
        updateOnboardingState.error.isBlank() &&
        !updateOnboardingState.isLoading
    ) {
        // The non-null assertion throws a NullPointerException here if the REFERRAL entry has no
        // stringValue.
        val screenType = ForcedOnboardingScreenType.REFERRAL.stringValue!!
        viewModel.updateOnboardingStatus(screenType)
    } else {

        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // The Row is arranged to its end, so the single close button sits at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 6.dp),

                horizontalArrangement = Arrangement.End
            ) {
                // Closing does not go back. It opens the add-funds screen, the same destination as
                // the button below.
                IconButton(onClick = {
                    coroutineScope.launch {
                        navController.navigate(Screen.AddFundsScreen.route)
                    }
                }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close",
                        tint = bratevoPrimaryColor
                    )
                }

            }

            Image(
                painter = painterResource(R.drawable.verification_success),
                contentDescription = "Referral code is submitted.",
                modifier = Modifier
                    .width(72.dp)
                    .height(72.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Referral code submitted.",
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    fontWeight = FontWeight(400),
                    color = bratevoPrimaryColor,
                    lineHeight = 36.sp
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = "Thank you!",
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    fontWeight = FontWeight(700),
                    color = bratevoPrimaryColor,
                    lineHeight = 36.sp
                )
            )

            // The weighted spacer takes whatever height is left after the fixed-size children in
            // this column.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {

                // The bonus amounts are literal text. Nothing on this screen reads or checks them.
                Text(
                    text = "We will deposit $5.00 bonus credits to you and your friend after you add $5.00 (or more) to your account. Enjoy going Bratevo!",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                        fontWeight = FontWeight(400),
                        color = textFieldHintColor,
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The button has the same navigation action as the close icon, so both ways out
                // lead forward to add funds.
                BratevoButton(
                    text = "Continue to Add Funds",
                    onClick = {
                        coroutineScope.launch {
                            navController.navigate(Screen.AddFundsScreen.route)
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // BackHandler sits outside the if/else, so back is intercepted in both branches, even before
    // the update has started. popBackStack with inclusive set to false removes every entry above
    // the landing screen but keeps the landing screen itself.
    BackHandler {
        coroutineScope.launch {
            navController.popBackStack(Screen.LandingScreen.route, false)
        }
    }
}

/*
 * Shows the confirmation step after a payment in forced onboarding, and reports the add-funds step
 * before drawing it. On each composition the code reads the view model's update-onboarding state.
 * While that state has no response, no error and is not loading, it asks the view model to record
 * the add-funds screen. In any other state it renders the success layout, which ends with a button
 * that navigates to eSIM activation.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnboardingScreenType
import com.bratevo.bratevo.ui.theme.successTextColor
import kotlinx.coroutines.launch

@Composable
fun PaymentVerificationSuccessScreen(navController: NavController, viewModel: ForcedOnBoardingViewModel = hiltViewModel()){
    // This scope lives as long as this composable; both the button and the back handler launch
    // navigation in it.
    val scope = rememberCoroutineScope()

    // Reading .value subscribes this composition to the state, so any change in the update result
    // recomposes the screen and re-evaluates the branch below.
    val updateOnboardingState = viewModel.updateOnboardingStatusState.value
    if(updateOnboardingState.successResponse == null && updateOnboardingState.error.isBlank() && !updateOnboardingState.isLoading) {
        // This runs during composition rather than in an effect, so it is called again on every
        // recomposition until the state leaves the all-empty case. The !! throws if ADD_FUNDS has
        // no string value.
        viewModel.updateOnboardingStatus(screenName = ForcedOnboardingScreenType.ADD_FUNDS.stringValue!!)
    }
    else{
        // The outer column gives 24 dp side margins. The weighted inner column takes all the
        // height not used by the two 16 dp spacers and the button, which keeps the button near the
        // bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            // Centered elements
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), // This ensures the centered column takes the remaining space
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center // Center the content vertically within this column
            ) {

                Image(
                    painter = painterResource(id = R.drawable.verification_success),
                    contentDescription = "Payment Successful",
                    modifier = Modifier
                        .padding(3.dp)
                        .width(72.dp)
                        .height(72.dp)


                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "Payment\nSuccessful",
                    style = TextStyle(
                        color = successTextColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight(700), // Bold
                        fontFamily = FontFamily(Font(R.font.manrope_bold)),
                        textAlign = TextAlign.Center,
                        lineHeight = 48.sp,
                    ),

                    )

                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    text = "Your balance has been updated.",
                    fontSize = 12.sp,
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    ),
                )



            }

            Spacer(modifier = Modifier.height(16.dp))

            // Continue button
            BratevoButton(
                text = "Continue to eSIM Activation"
            ) {
                scope.launch {
                    // This pushes the eSIM activation route onto the back stack, leaving this
                    // screen beneath it.
                    navController.navigate(Screen.ESimActivationScreen.route)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // With enabled set to false, this handler does not intercept back presses, so the default back
    // behaviour applies and the popBackStack block is not reached.
    BackHandler(enabled = false) {
        scope.launch {
            navController.popBackStack()
        }
    }
}

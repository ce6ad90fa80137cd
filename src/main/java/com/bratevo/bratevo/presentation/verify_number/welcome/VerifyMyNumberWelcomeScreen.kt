/*
 * Shows the welcome step of number verification, which explains the three steps and offers a
 * continue button that is enabled only for paid users. The public entry point reads the paid flag
 * from a Hilt-provided view model and passes it, with the navigation callbacks, into a stateless
 * core composable. The preview drives that core composable with fixed values. The flag is
 * nullable: null leaves the button passive with no warning, false shows the warning and keeps the
 * button passive, and true enables it. Back navigates up, and continue navigates to the
 * verify-number destination.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun VerifyMyNumberWelcomeScreen(
    navController: NavController,
    model: VerifyMyNumberWelcomeViewModel = hiltViewModel()
) {
    // Delegating with by makes the screen recompose whenever the view model emits a new value, and
    // collection pauses while the lifecycle is below its active state. Both the initial value and
    // the later updates come from the view model.
    val isPaidUser by model.isPaidUser.collectAsStateWithLifecycle()

    // NavController calls stay in these lambdas, so the core screen depends only on plain
    // callbacks and can be rendered in the preview without navigation.
    VerifyMyNumberWelcomeCoreScreen(
        isPaidUser = isPaidUser,
        onCloseClick = {
            navController.navigateUp()
        },
        onContinueClick = {
            navController.navigate(Screens.VerifyNumber)
        }
    )
}

/**
 * Holds no state of its own, so everything it shows comes from the three parameters. That keeps
 * the paid, unpaid and unknown cases reproducible by passing true, false or null.
 */
@Composable
private fun VerifyMyNumberWelcomeCoreScreen(
    isPaidUser: Boolean?,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color,
        topBar = {
            Column() {
                // The toolbar's back button only forwards to onCloseClick, which the entry point
                // maps to navigateUp.
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = { onCloseClick() }
                    )
                )
            }
        },
        bottomBar = {
            BottomContainer(
                modifier = Modifier.fillMaxWidth(),
                false
            ) {
                // Comparing with false rather than negating keeps null apart from false. While the
                // paid status is still null, no warning appears. The warning appears only once the
                // value is false.
                if(isPaidUser == false) {
                    BratevoInlineMessage(
                        type = BratevoInlineMessage.Type.Warning,
                        message = BratevoInlineMessage.Message.Default(
                            message = stringResource(R.string.verify_number_welcome_screen_error)
                        )
                    )
                    // This spacer is inside the branch, so the gap above the button exists only
                    // when the warning is shown.
                    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                }
                // The button always receives onContinueClick, and only its state changes with the
                // flag.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Regular,
                    state = when(isPaidUser) {
                        // The else branch covers both false and null. For example, null gives
                        // Passive and true gives Default.
                        true -> BratevoButton.State.Default
                        else -> BratevoButton.State.Passive
                    },
                    onClick = onContinueClick,
                    title = stringResource(R.string.verify_number_welcome_screen_continue_button_title)
                )
            }
        }
    ) { innerPadding ->
        // Padding comes before verticalScroll, so the insets stay fixed while the steps scroll.
        Column(modifier = Modifier.padding(innerPadding).verticalScroll(rememberScrollState())) {
            // The scrolling body is a title, a subtitle, a how-to heading and three steps,
            // separated by S, L and M spacers.
            BratevoTitle(title = stringResource(R.string.verify_number_welcome_screen_title))
            Spacer(Modifier.size(Design.Spacing.S.dp))
            Text(
                stringResource(R.string.verify_number_welcome_screen_sub_title),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                style = Design
                    .StyleBuilder()
                    .size16()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
            Spacer(Modifier.size(Design.Spacing.L.dp))
            Text(
                stringResource(R.string.verify_number_welcome_screen_how_to_title),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                style = Design
                    .StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            Spacer(Modifier.size(Design.Spacing.M.dp))
            // The first two steps use the outlined arrow and keep the stepper's default connector
            // to the next step.
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = { ArrowIcon() },
                title = stringResource(R.string.verify_number_welcome_screen_how_to_item_1_title),
                subTitle = stringResource(R.string.verify_number_welcome_screen_how_to_item_1_desc),
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = { ArrowIcon() },
                title = stringResource(R.string.verify_number_welcome_screen_how_to_item_2_title),
                subTitle = stringResource(R.string.verify_number_welcome_screen_how_to_item_2_desc),
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
            // The last step shows a check mark and no connector.
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = {
                    Icon(
                        painterResource(R.drawable.check_circle_v3),
                        null,
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        tint = Design.Colors.Icon.Accents.Accent.color,
                    )
                },
                isDashLineVisible = false,
                title = stringResource(R.string.verify_number_welcome_screen_how_to_item_3_title),
                subTitle = stringResource(R.string.verify_number_welcome_screen_how_to_item_3_desc),
            )
        }
    }
}

/**
 * Draws a circle outline of Medium icon size, in the accent colour at 40% alpha, with the
 * accent-tinted arrow inside. The icon asks for Large size, but size yields to the Box's Medium
 * bounds, and the XS padding then insets the arrow from the ring.
 */
@Composable
fun ArrowIcon(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(Design.IconSize.Medium.dp)
            .border(
                width = Design.Stroke.Thick.dp,
                color = Design.Colors.Icon.Accents.Accent.color.copy(alpha = 0.4f),
                CircleShape
            ),
    ) {
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Large.dp)
                .padding(Design.Spacing.XS.dp),
            tint = Design.Colors.Icon.Accents.Accent.color
        )
    }
}

/**
 * Renders only the paid case, with the button enabled and no warning.
 */
@Preview
@Composable
private fun Preview() {
    VerifyMyNumberWelcomeCoreScreen(
        isPaidUser = true,
        onCloseClick = {},
        onContinueClick = {}
    )
}

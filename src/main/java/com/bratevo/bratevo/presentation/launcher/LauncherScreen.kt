/*
 * Shows the entry screen for users with no stored token, offering account creation, login, support
 * and a destinations-and-prices link. LauncherScreen reads everything it needs from the
 * Hilt-provided LauncherViewModel: the token, the first-launch flag, the Intercom unread count and
 * the Intercom enabled flag. With a token it navigates to Landing; otherwise it hands plain values
 * and callbacks to the stateless LauncherCoreScreen. Click handlers run their navigation helpers
 * in a coroutine scope tied to this composition, and LauncherCoreScreen only lays out the toolbar,
 * illustration, gift banner and actions.
 */
package com.bratevo.bratevo.presentation.launcher

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

/**
 * The token check is made during composition itself, so it is evaluated again on every
 * recomposition of this screen rather than once; a token that becomes non-empty later also leads
 * to Landing.
 */
@Composable
fun LauncherScreen(
    navController: NavController,
    onSupportClick: () -> Unit,
    viewModel: LauncherViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so setNonLoginReady runs once when this screen enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.deeplinkManager.setNonLoginReady()
    }

    // The cast throws if no Activity is provided through LocalActivity, so this screen must be
    // hosted directly in an Activity's composition.
    val activity = LocalActivity.current as Activity
    // Coroutines launched from the click handlers below belong to this scope and are cancelled
    // when LauncherScreen leaves composition.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED; the count is reduced to a badge flag
    // below, e.g. 3 unread gives true and 0 gives false.
    val state = viewModel.intercomUnreadCount.collectAsStateWithLifecycle()

    // A stored token skips the launcher and goes straight to the landing screen
    if (!viewModel.getToken().isNullOrEmpty()) {
        // launchSingleTop stops repeated navigate calls from recomposition from stacking a second
        // Landing entry when Landing is already on top.
        navController.navigate(Screens.Landing) {
            launchSingleTop = true
        }
    } else {
        // The destinations handler also sends an analytics event through the view model alongside
        // launching the navigation; the other handlers only launch their helper.
        LauncherCoreScreen(
            isFirstTimeLaunch = viewModel.sharedPreferencesManager.isFirstTimeLaunch(),
            canNavigateBack = navController.previousBackStackEntry != null,
            onBackClick = {
                scope.launch { popBackStackClicked(navController) }
            },
            onSupportClick = onSupportClick,
            onCreateAccountClick = {
                scope.launch { createAccountClicked(viewModel, navController) }
            },
            onLoginClick = {
                scope.launch { loginClicked(viewModel, navController) }
            },
            onDestinationsAndPriceClick = {
                scope.launch { navigateToDestinations(navController) }
                viewModel.sendSeeDataPricesMixPanelEvent()
            },
            isIntercomUnreadExist = state.value > 0,
            isIntercomEnabled = viewModel.isIntercomEnabled()
        )
        // Registered only in the launcher branch, it overrides the default back-pops-stack
        // behaviour and closes the activity even when a previous back-stack entry exists; only the
        // toolbar back button pops the stack.
        BackHandler {
            activity.finish()
        }
    }
}

/**
 * Stateless layout: every value and action comes in as a parameter, which lets the preview below
 * render it without a view model or NavController.
 */
@Composable
private fun LauncherCoreScreen(
    isFirstTimeLaunch: Boolean,
    canNavigateBack: Boolean,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDestinationsAndPriceClick: () -> Unit,
    isIntercomUnreadExist: Boolean,
    isIntercomEnabled: Boolean
) {
    // The back button appears only when both flags hold, e.g. isFirstTimeLaunch true with an empty
    // back stack shows none; the support icon appears only when Intercom is enabled, carrying the
    // unread flag for its badge.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = if (isFirstTimeLaunch && canNavigateBack) BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick) else null,
                rightSideConfiguration = if (isIntercomEnabled) BratevoToolbar.RightSideConfiguration.Support({ onSupportClick() }, isIntercomUnreadExist) else null
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // weight(1f) gives this box whatever height is left after the bottom column is
            // measured at its natural size, so on short screens the artwork shrinks while the
            // banner and buttons keep their size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // Inside the weighted box, the illustration takes the remaining height after the
                // fixed logo and spacer below it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Decorative, so contentDescription is null and accessibility services skip
                    // it.
                    Image(
                        painter = painterResource(id = R.drawable.ui2_launcher_screen),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    // Fixed 220 by 38 dp regardless of screen width, unlike the illustration
                    // above.
                    Image(
                        painter = painterResource(id = R.drawable.logo_bratevo_as_text),
                        contentDescription = null,
                        modifier = Modifier
                            .width(220.dp)
                            .height(38.dp)
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.X2L.dp))
                }
            }
            Column {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // RoundedCornerShape with two Dp values rounds only topStart and topEnd,
                    // matching the border shape; clip comes before background so the pink fill
                    // follows the rounded top corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.L.dp)
                            .clip(RoundedCornerShape(Design.Radius.Large.dp, Design.Radius.Large.dp))
                            .background(Design.Colors.Surface.Pink.color)
                            .border(
                                width = Design.Stroke.Default.dp,
                                color = Design.Colors.Stroke.Accents.Bonus.Regular.color,
                                shape = RoundedCornerShape(topStart = Design.Radius.Large.dp, topEnd = Design.Radius.Large.dp)
                            )
                    ) {
                        // Horizontal padding here insets the icon and text from the banner's own
                        // edges, which are already inset by the outer padding.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Design.Spacing.M.dp)
                                .clip(RoundedCornerShape(topStart = Design.Radius.Large.dp, topEnd = Design.Radius.Large.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.gift_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(Design.IconSize.Large.dp)
                            )
                            Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
                            // The top padding on the title and the bottom padding on the info text
                            // set the banner's vertical height, since the row has no vertical
                            // padding of its own.
                            Column(modifier = Modifier.wrapContentWidth()) {
                                Text(
                                    text = stringResource(id = R.string.launcher_pinxbox_title),
                                    modifier = Modifier.padding(top = Design.Spacing.M.dp),
                                    style = Design.StyleBuilder()
                                        .size16()
                                        .heightRegular()
                                        .weightBold()
                                        .setColor(Design.Colors.Text.Primary)
                                        .build()
                                )
                                Text(
                                    text = stringResource(id = R.string.ui2_launcher_free_data_info),
                                    modifier = Modifier
                                        .padding(bottom = Design.Spacing.M.dp)
                                        .wrapContentSize(),
                                    style = Design.StyleBuilder()
                                        .weightRegular()
                                        .heightXSmall()
                                        .size12()
                                        .setColor(Design.Colors.Text.Secondary)
                                        .build()
                                )
                            }
                        }
                    }
                    // Vertical gradient from the given translucent color at the top to the light
                    // gray stroke color at the bottom of the strip.
                    val brush = Brush.verticalGradient(
                        colors = listOf(Color(0x0A000000), Design.Colors.Stroke.Gray.Light.color),
                    )
                    // As a later child of the same box and aligned to BottomCenter, this 2 dp
                    // strip is drawn over the bottom edge of the banner, separating it from the
                    // buttons.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .height(2.dp)
                            .fillMaxWidth()
                            .background(brush)
                    )
                }
                Spacer(modifier= androidx.compose.ui.Modifier.height(Design.Spacing.M.dp))
                Column(modifier = Modifier.padding(horizontal = Design.Spacing.L.dp)) {
                    // Both buttons only forward to the callbacks; the navigation and coroutine
                    // launching happen in LauncherScreen.
                    BratevoButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = BratevoButton.Type.Primary,
                        onClick = { onCreateAccountClick() },
                        title = stringResource(R.string.ui2_launcher_create_button)
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
                    BratevoButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = BratevoButton.Type.Secondary,
                        onClick = { onLoginClick() },
                        title = stringResource(R.string.ui2_launcher_login_button)
                    )
                }
                Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
                // wrapContentSize after fillMaxWidth centers the text in the full width, and
                // clickable comes after it, so only the text's own bounds respond to taps, not the
                // whole row.
                Text(
                    text = stringResource(id = R.string.ui3_launcher_destination_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.L.dp)
                        .wrapContentSize()
                        .clickable {
                            onDestinationsAndPriceClick()
                        },
                    style = Design.StyleBuilder()
                        .size14()
                        .heightSmall()
                        .weightBold()
                        .setColor(Design.Colors.Button.Text.Idle.Text_2)
                        .build(),
                )
                // Bottom margin below the destinations link, the last element in the column.
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            }
        }
    }
}

/**
 * Preview with every flag false, so the toolbar shows neither the back button nor the support
 * icon, and every callback does nothing.
 */
@Preview
@Composable
private fun Preview() {
    LauncherCoreScreen(false, false, {}, {}, {}, {}, {}, false, false)
}

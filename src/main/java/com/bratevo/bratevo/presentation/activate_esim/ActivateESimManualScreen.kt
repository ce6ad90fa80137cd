/*
 * Renders the manual eSIM activation screen, with the code to copy, a link to system SIM settings,
 * three guide rows and a Done button. The public composable reads the assign-eSIM state from
 * LandingViewModel and requests an assignment when none exists. It then passes plain values and
 * click lambdas to a private layout composable that holds no state. Copying the code puts it on
 * the clipboard, records a manual activation-started event and raises a popup flag that a timed
 * effect clears after two seconds. Back, close and Done run reset-and-navigate helpers in a
 * coroutine scope, and the guide rows navigate to ESIMSettingsGuide with the arguments "1", "2" or
 * "3".
 */
package com.bratevo.bratevo.presentation.activate_esim

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Log tag used only when starting the SIM settings activity throws.
 */
private const val TAG = "ActivateESimManualScreen"

/**
 * Stateful entry point that links LandingViewModel and NavController to the stateless layout
 * below, owning the clipboard copy, the popup timer and the settings intent.
 */
@Composable
fun ActivateESimManualScreen(
    navController: NavController,
    landingViewModel: LandingViewModel,
) {
    // Scope tied to this composition, so navigation jobs launched from clicks are cancelled if the
    // screen leaves composition before they finish.
    val scope = rememberCoroutineScope()
    // The unchecked cast fails with an exception if the screen is hosted by any activity other
    // than MainActivity, or by none.
    val activity = LocalActivity.current as MainActivity
    // Drives both the timed effect and the AnimatedVisibility below; held with plain remember, so
    // it resets to false if the composition is recreated.
    val showPopup = remember { mutableStateOf(false) }
    // How long the popup flag stays true after a copy.
    val toDuration: Duration = 2.seconds
    val manager = LocalClipboardManager.current
    // Collection follows the lifecycle, so state emitted while the screen is stopped is picked up
    // again when it returns to the foreground.
    val assignESimState = landingViewModel.assignESimState.collectAsStateWithLifecycle()
    // Keyed on the activation code, so a new response recreates this holder with the new code; it
    // holds an empty string while the response or its code is null. This copy is the one written
    // to the clipboard.
    val activationCode = remember(assignESimState.value.assignESimResponse?.activationCode) {
        mutableStateOf(
            assignESimState.value.assignESimResponse?.activationCode ?: ""
        )
    }
    // Restarts whenever the collected state value changes, and requests an assignment only when
    // idle, with no response, no loading and no error. For example, after a failed request the
    // error text is non-empty, so no automatic retry happens; after success the response is
    // non-null, so no second request is sent.
    LaunchedEffect(assignESimState.value) {
        if (assignESimState.value.assignESimResponse == null && !assignESimState.value.isLoading && assignESimState.value.error.isEmpty()) {
            landingViewModel.assignESim()
        }
    }
    // The effect exists only while the flag is true, and its constant key makes it run once per
    // entry. Setting the flag false removes the block and cancels any pending delay. A second copy
    // tap within the two seconds leaves the flag true, so the effect is not restarted and the
    // popup still closes two seconds after the first tap.
    if (showPopup.value) {
        LaunchedEffect(true) {
            if (showPopup.value) {
                showPopup.value = true
                delay(toDuration)
                showPopup.value = false
            }
        }
    }


    // The layout gets the activation code straight from the collected state, not from the
    // remembered copy. The copy lambda sets the popup flag, writes the remembered code to the
    // clipboard and sends the MANUAL activation-started event. The guide lambdas navigate with
    // fixed string arguments.
    ActivateESimManualCoreScreen(
        onBackClick = {
            scope.launch {
                // Launched rather than called directly, so the click returns at once and nothing
                // here waits for the helper to finish.
                resetESimStateAndPopBack(landingViewModel, navController)
            }
        },
        onCloseClick = {
            scope.launch {
                resetESimStateAndNavigateToLanding(landingViewModel, navController)
            }
        },
        onSeeDetailsClick = {
            try {
                // On API 31 (S) and later the intent opens the screen that manages all SIM
                // profiles. Older versions fall back to the general wireless settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_ALL_SIM_PROFILES_SETTINGS), null)
                } else {
                    activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS), null)
                }
            } catch (e: Exception) {
                // A failure such as no activity resolving the intent is only logged at debug
                // level, and the user gets no feedback.
                Log.d(TAG, "ActivateESimManualScreen: ${e.message}")
            }
        },
        onCopyCodeClick = {
            showPopup.value = true
            manager.setText(AnnotatedString(activationCode.value))
            landingViewModel.sendActivationStartedEvent(BratevoEventParameters.ActivationStartedTypes.MANUAL)
        },
        onFirstGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("1"))
        },
        onSecondGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("2"))
        },
        onThirdGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("3"))
        },
        onDoneClick = {
            scope.launch {
                // Same launch pattern as back and close, handing the view model and controller to
                // the helper for the installed-eSIM destination.
                resetESimStateAndNavigateToESimInstalled(landingViewModel, navController)
            }
        },
        isLoading = assignESimState.value.isLoading,
        isError = assignESimState.value.error.isNotEmpty(),
        activationCode = assignESimState.value.assignESimResponse?.activationCode ?: ""
    )
    // Follows the popup flag and uses matching 300 ms fast-out-slow-in timings: a fade plus
    // horizontal expand on entry, and a fade plus horizontal shrink on exit.
    AnimatedVisibility(
        visible = showPopup.value,
        enter = fadeIn().plus(
            expandHorizontally(
                animationSpec = tween(
                    durationMillis = 300, easing = FastOutSlowInEasing
                )
            )
        ),
        exit = fadeOut().plus(
            shrinkHorizontally(
                animationSpec = tween(
                    durationMillis = 300, easing = FastOutSlowInEasing
                )
            )
        ),
    ) {
    }
    // With enabled set to false this handler does not intercept system back, so the default back
    // dispatch runs and this callback does not.
    BackHandler(enabled = false) {
        scope.launch {
            resetESimStateAndPopBackFromCallback(landingViewModel, navController)
        }
    }
}

/**
 * Layout with no state: all data and actions come in as parameters, which lets the preview below
 * render it without a view model.
 */
@Composable
private fun ActivateESimManualCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSeeDetailsClick: () -> Unit,
    onCopyCodeClick: () -> Unit,
    onFirstGuideClick: () -> Unit,
    onSecondGuideClick: () -> Unit,
    onThirdGuideClick: () -> Unit,
    onDoneClick: () -> Unit,
    isLoading: Boolean,
    isError: Boolean,
    activationCode: String
) {
    // The toolbar's back and close buttons map directly to the two navigation callbacks supplied
    // by the caller.
    Scaffold(topBar = {
        BratevoToolbar(
            titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.manual_activation_title)),
            backgroundColor = Design.Colors.Naturals.White,
            leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick)
        )
    }, containerColor = Design.Colors.Naturals.White.color) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Inner column carrying the horizontal page padding, so only this text block is inset
            // and the button column sets its own padding.
            Column(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fixed 26 dp top gap, set directly rather than taken from Design.Spacing.
                Spacer(modifier = Modifier.height(26.dp))
                Text(
                    text = stringResource(R.string.manual_activation_instructions),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
                Text(
                    text = stringResource(R.string.manual_activation_steps),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Passive)
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                // Only this underlined text is clickable in the instruction block, and it triggers
                // the settings intent handled by the caller.
                Text(
                    text = stringResource(R.string.manual_activation_detailed_instructions),
                    modifier = Modifier
                        .clickable(onClick = onSeeDetailsClick),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Link.Link_2)
                        .decorationUnderline()
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
                Text(
                    text = stringResource(R.string.manual_activation_code_label),
                    style = Design.StyleBuilder()
                        .size16()
                        .weightBold()
                        .heightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                Text(
                    text = stringResource(R.string.manual_activation_code_description),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Passive)
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The whole row, including the copy icon, is the tap target, so a tap while
                    // loading or after an error still calls onCopyCodeClick, which copies whatever
                    // the remembered code holds, possibly an empty string.
                    Row(
                        modifier = Modifier
                            .clickable(onClick = onCopyCodeClick),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Loading takes priority: if isLoading is true, the spinner shows even
                        // when a code or an error is also present.
                        if (isLoading) {
                            Box(
                                modifier = Modifier
                                    .size(Design.IconSize.Medium.dp)
                                    .background(Color.Transparent),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    color = Design.Colors.Text.Link.Link_2.color,
                                    strokeWidth = Design.Spacing.XS.dp
                                )
                            }
                        } else {
                            // A non-empty code takes priority over the error. When the code is
                            // empty and isError is false, only the copy icon appears in the row.
                            if (activationCode.isNotEmpty()) {
                                // Weight 1 makes the code fill the free width, pushing the spacer
                                // and copy icon to the row's end; the spinner branch has no
                                // weight, so the icon sits right after it.
                                Text(
                                    text = activationCode,
                                    modifier = Modifier.weight(1f),
                                    style = Design.StyleBuilder()
                                        .size16()
                                        .weightRegular()
                                        .setColor(Design.Colors.Text.Primary)
                                        .build()
                                )
                            } else if (isError) {
                                Text(
                                    text = stringResource(R.string.manual_activation_error_text),
                                    modifier = Modifier.weight(1f),
                                    style = Design.StyleBuilder()
                                        .size16()
                                        .weightRegular()
                                        .setColor(Design.Colors.Text.Primary)
                                        .build()
                                )
                            }
                        }
                        // Fixed gap between the code or spinner and the copy icon.
                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                        Image(
                            painter = painterResource(R.drawable.copy_07),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Medium.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                    HorizontalDivider(
                        thickness = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                }
                // Fixed 60 dp gap, set directly rather than taken from Design.Spacing, between the
                // code block and the post-installation section.
                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    text = stringResource(R.string.manual_activation_post_installation),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Passive)
                        .build()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // First guide row. The whole padded width is the tap target, and the chevron is
                // pushed to the end by SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Design.Spacing.M.dp, bottom = Design.Spacing.M.dp)
                        .clickable(onClick = onFirstGuideClick),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.manual_activation_step_1),
                        style = Design.StyleBuilder()
                            .size14()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Text.Primary.color
                    )
                }
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
                // Second guide row, which uses ML vertical padding while the first and third rows
                // use M.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Design.Spacing.ML.dp, bottom = Design.Spacing.ML.dp)
                        .clickable(onClick = onSecondGuideClick),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.manual_activation_step_2),
                        style = Design.StyleBuilder()
                            .size14()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Text.Primary.color
                    )
                }
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
                // Third guide row, closed by the divider that follows it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Design.Spacing.M.dp, bottom = Design.Spacing.M.dp)
                        .clickable(onClick = onThirdGuideClick),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.manual_activation_step_3),
                        style = Design.StyleBuilder()
                            .size14()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Text.Primary.color
                    )
                }
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // Bottom column with its own horizontal and vertical padding, separate from the inner
            // content column's padding.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = Design.Spacing.L.dp,
                        vertical = Design.Spacing.M.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Full-width Done button that invokes the caller's onDoneClick.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDoneClick,
                    title = stringResource(R.string.manual_activation_done_button)
                )
            }
        }
    }
}

/**
 * Preview of the loaded state, with no loading, no error, a short sample code and empty click
 * handlers.
 */
@Preview
@Composable
private fun Preview() {
    ActivateESimManualCoreScreen(
        onBackClick = {

        },
        onCloseClick = {

        },
        onSeeDetailsClick = {

        },
        onCopyCodeClick = {

        },
        onFirstGuideClick = {

        },
        onSecondGuideClick = {

        },
        onThirdGuideClick = {

        },
        onDoneClick = {

        },
        isLoading = false,
        isError = false,
        activationCode = "1453"
    )
}

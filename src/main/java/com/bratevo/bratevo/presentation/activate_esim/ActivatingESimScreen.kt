package com.bratevo.bratevo.presentation.activate_esim

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Main screen composable for the eSIM activation process.
 *
 * This screen orchestrates the eSIM activation flow.
 *
 *
 * **Key Features:**
 * - Automatically triggers eSIM download when assignment is complete
 * - Shows loading states during activation process
 * - Automatically navigates to success screen when activation completes
 * - Handles all error states and provides retry functionality
 *
 * @param navController Navigation controller for screen transitions
 * @param landingViewModel Shared ViewModel containing activation state
 */
@Composable
fun ActivatingESimScreen(
    navController: NavController,
    landingViewModel: LandingViewModel
) {
    val context = LocalContext.current

    // Coroutines launched from this scope are cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Collect activation state from ViewModel
    val eSimDownloadStatus by landingViewModel.eSimDownloadStatus.collectAsStateWithLifecycle()
    val assignESimState by landingViewModel.assignESimState.collectAsStateWithLifecycle()

    // This is how long the success icon and message stay visible before moving to the installed
    // screen.
    val waitNextEvent = 3.toDuration(DurationUnit.SECONDS)

    /**
     * Trigger eSIM download when assignment is complete.
     *
     * Handles two scenarios:
     * 1. Assignment successful - start eSIM download
     * 2. Assignment failed - navigate back to activation screen for retry
     */
    if (assignESimState.assignESimResponse != null) {
        // Assignment successful - download eSIM if the download has not started yet
        if (eSimDownloadStatus == ESimDownloadStatus.Default) {
            // The enclosing check guarantees a response, but it must also carry an activation
            // code; a null code throws here instead of starting a download.
            val assignESimResponse = assignESimState.assignESimResponse!!.activationCode!!

            // This runs during composition, not in an effect. Only the Default status guard and
            // the reset on the next line keep recomposition from calling it again.
            landingViewModel.downloadEsim(context, assignESimResponse)

            // Reset assignment state to prevent re-triggering
            landingViewModel.resetAssignESimState()
        }
    } else {

        // A blank or whitespace-only error counts as no error, so the screen keeps waiting for a
        // response.
        if (assignESimState.error.isNotBlank()) {
            // Keyed on Unit, so it navigates once while this branch stays in composition. If the
            // error clears and is set again, the branch re-enters and navigates again.
            LaunchedEffect(Unit) {
                // Assignment failed - navigate back to activation screen for retry
                navController.navigate(
                    Screens.ActivateESIMMain
                )
            }
        }

    }
    /**
     * Handle successful eSIM download completion.
     * Automatically navigates to success screen.
     */

    if (eSimDownloadStatus == ESimDownloadStatus.ResultOK) {
        // If the status leaves ResultOK during the delay, this effect is cancelled with the branch
        // and no navigation to the success screen happens.
        LaunchedEffect(Unit) {

            // Wait before navigating
            delay(waitNextEvent)

            // The assignment state is cleared before leaving, so a later visit does not find a
            // stale response and start another download.
            landingViewModel.resetAssignESimState()

            navController.navigate(Screens.ESIMInstalled)
        }
    }

    // Render core UI
    ActivatingESimCoreScreen(
        onCloseClick = {
            scope.launch {
                // Reset download state if user wants to close during error states
                if (eSimDownloadStatus == ESimDownloadStatus.CheckCarrierPrivilegesFailure ||
                    eSimDownloadStatus == ESimDownloadStatus.MgrIsEnabledFailure ||
                    eSimDownloadStatus == ESimDownloadStatus.ResultError
                ) {
                    // Only the three error statuses are reset. Loading and ResultOK are left as
                    // they are, so closing does not hide a download that is running or has
                    // finished.
                    landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.Default)
                }

                // Navigate to the landing screen
                navController.navigate(Screens.Landing) {
                    // Removes this flow from the back stack, as ESimInstalledScreen's exits do, and
                    // reuses a Landing entry already at the top instead of pushing a duplicate.
                    popUpTo(Screens.Landing) { inclusive = true }
                    launchSingleTop = true // Avoid creating multiple instances
                }
            }

        },
        onRetryActivationClick = {

            scope.launch {
                // Reset all state and navigate back to activation screen for retry
                landingViewModel.resetAssignESimState()

                // These are the same three statuses that show the retry button. Putting them back
                // to Default lets the assignment branch above start a new download after the next
                // assignment.
                if (eSimDownloadStatus == ESimDownloadStatus.CheckCarrierPrivilegesFailure ||
                    eSimDownloadStatus == ESimDownloadStatus.MgrIsEnabledFailure ||
                    eSimDownloadStatus == ESimDownloadStatus.ResultError
                ) {
                    // Without this reset, the Default guard above would skip the download on the
                    // next attempt.
                    landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.Default)
                }
                // The assignment state was cleared first, so the activation screen starts without
                // the failed response or error.
                navController.navigate(Screens.ActivateESIMMain)
            }
        },
        eSimDownloadStatus = eSimDownloadStatus
    )

    // Back handling is registered but disabled, so back navigation is not blocked.
    BackHandler(enabled = false) {

        // The body mirrors the close action, but it never runs while the handler is disabled.
        scope.launch {
            if (eSimDownloadStatus == ESimDownloadStatus.CheckCarrierPrivilegesFailure ||
                eSimDownloadStatus == ESimDownloadStatus.MgrIsEnabledFailure ||
                eSimDownloadStatus == ESimDownloadStatus.ResultError
            ) {
                landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.Default)
            }

            navController.navigate(Screens.Landing) {
                launchSingleTop = true // Avoid creating multiple instances
            }
        }
    }
}

/**
 * Core UI screen composable for eSIM activation progress and status.
 *
 * This composable handles all UI states of the eSIM activation process:
 * - Loading/Active states with progress indicator
 * - Success states with confirmation
 * - Error states with appropriate error messages
 * - Provides close and retry actions where appropriate
 *
 * @param onCloseClick Callback invoked when user closes the screen
 * @param onRetryActivationClick Callback invoked when user wants to retry activation
 * @param eSimDownloadStatus Current eSIM download status determining UI state
 */
@Composable
private fun ActivatingESimCoreScreen(
    onCloseClick: () -> Unit,
    onRetryActivationClick: () -> Unit,
    eSimDownloadStatus: ESimDownloadStatus
) {

    Scaffold(

        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Naturals.White,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick),
            )
        },
        containerColor = Design.Colors.Naturals.White.color,
        content = { innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This spacer and the one after the content take equal weight, so the status block
                // sits centred in the free space.
                Spacer(Modifier.weight(1f))

                /**
                 * Main content area with status-specific UI elements.
                 */
                Column(
                    modifier = Modifier.padding(
                        horizontal = Design.Spacing.L.dp,
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    /**
                     * Render status-specific UI elements.
                     * Each status has its own icon, title, and message.
                     */
                    when (eSimDownloadStatus) {

                        // Default state - nothing shown
                        ESimDownloadStatus.Default -> { // Do nothing

                        }

                        // Success state - show success icon and message
                        ESimDownloadStatus.ResultOK -> {
                            Image(
                                painter = painterResource(id = R.drawable.check_v1),
                                contentDescription = null,
                                modifier = Modifier.size(Design.IconSize.Large.dp)
                            )
                            Spacer(Modifier.height(Design.Spacing.M.dp))

                            Text(
                                text = stringResource(R.string.activating_esim_title_success),
                                style = Design.StyleBuilder()
                                    .size20()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )

                            Spacer(Modifier.height(Design.Spacing.M.dp))

                            Text(
                                text = stringResource(R.string.activating_esim_message_success),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .setColor(Design.Colors.Text.Passive)
                                    .alignCenter()
                                    .build()
                            )
                        }

                        // Loading/Active states - show progress indicator with contextual message
                        ESimDownloadStatus.ResultResolvableError,
                        ESimDownloadStatus.Loading -> {

                            // Loading indicator sized like the status icons
                            Box(
                                modifier = Modifier
                                    .size(Design.IconSize.Large.dp)
                                    .background(Color.Transparent),
                                contentAlignment = Alignment.Center
                            ) {
                                // The box keeps the spinner at the icon size, so the title and
                                // message do not shift between the loading, success and error
                                // states.
                                CircularProgressIndicator(
                                    color = Design.Colors.Text.Link.Link_2.color,
                                    strokeWidth = Design.Spacing.XS.dp
                                )

                            }

                            Spacer(Modifier.height(Design.Spacing.M.dp))

                            Text(
                                text = stringResource(R.string.activating_esim_title_loading),
                                style = Design.StyleBuilder()
                                    .size20()
                                    .weightBold()
                                    .heightLarge()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )

                            Spacer(Modifier.height(Design.Spacing.M.dp))

                            // Two-part message
                            Text(
                                text = stringResource(R.string.activating_esim_message_loading_1),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .setColor(Design.Colors.Text.Passive)
                                    .alignCenter()
                                    .build()
                            )
                            Text(
                                text = stringResource(R.string.activating_esim_message_loading_2),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .setColor(Design.Colors.Text.Primary)
                                    .alignCenter()
                                    .build()
                            )
                        }

                        // Error states - show alert icon with error message
                        ESimDownloadStatus.CheckCarrierPrivilegesFailure,
                        ESimDownloadStatus.MgrIsEnabledFailure,
                        ESimDownloadStatus.ResultError -> {
                            Icon(
                                painter = painterResource(id = R.drawable.alert_circle),
                                contentDescription = null,
                                modifier = Modifier.size(Design.IconSize.Large.dp),
                                tint = Color.Black
                            )

                            Spacer(Modifier.height(Design.Spacing.M.dp))

                            Text(
                                text = stringResource(R.string.activating_esim_title_error),
                                style = Design.StyleBuilder()
                                    .size20()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )

                            Spacer(Modifier.height(Design.Spacing.M.dp))

                            Text(
                                text = stringResource(R.string.activating_esim_message_error),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .setColor(Design.Colors.Text.Passive)
                                    .alignCenter()
                                    .build()
                            )
                        }
                    }
                }

                // The retry button sits below this spacer, so it stays at the bottom while the
                // status block stays centred.
                Spacer(Modifier.weight(1f))

                // Show the retry button for error states
                when (eSimDownloadStatus) {
                    // Non-error states - no action buttons
                    ESimDownloadStatus.Default, ESimDownloadStatus.Loading,
                    ESimDownloadStatus.ResultResolvableError,
                    ESimDownloadStatus.ResultOK -> {
                    }
                    // Error states - show retry button to allow user to try again
                    ESimDownloadStatus.CheckCarrierPrivilegesFailure,
                    ESimDownloadStatus.MgrIsEnabledFailure,
                    ESimDownloadStatus.ResultError -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // Shown only for the error statuses, which are the ones the retry
                            // callback resets to Default.
                            BratevoButton(
                                type = BratevoButton.Type.Secondary,
                                onClick = { onRetryActivationClick.invoke() },
                                title = stringResource(R.string.activating_esim_retry_button)
                            )

                            Spacer(Modifier.height(Design.Spacing.M.dp))
                        }
                    }
                }
            }
        }
    )
}

/**
 * Preview composable for development and testing.
 * Shows the error state UI for design verification.
 */
@PreviewScreenSizes
@Composable
private fun Preview() {
    // Uses ResultError so the preview shows the alert icon and the retry button.
    ActivatingESimCoreScreen(
        onCloseClick = {},
        onRetryActivationClick = {},
        eSimDownloadStatus = ESimDownloadStatus.ResultError
    )
}

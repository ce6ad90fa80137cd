/*
 * Shows the eSIM activation start screen and runs the checks and the eSIM assignment behind it.
 * ActivateESimMainScreen reads ui state from ActivateESIMViewModel, and assignment state and
 * remote-config fetch status from LandingViewModel. Each of the three start actions records the
 * chosen method and sends CanIActivateESIM. The event that comes back either opens a blocking
 * screen or calls landingViewModel.assignESim(). The assignment state then picks the next screen,
 * a dialog, an error box or a loading overlay. ActivateESimMainCoreScreen is a stateless layout
 * that only receives callbacks and one enabled flag.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.domain.model.CanIActivateESIMModel
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMEvent
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMIntent
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMViewModel
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.presentation.new_onboarding.AssignESimState
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * landingViewModel has no default and must be passed in by the caller. viewModel defaults to a
 * Hilt instance scoped to the current navigation entry. The assignment result is read only from
 * landingViewModel.
 */
@Composable
fun ActivateESimMainScreen(
    navController: NavController,
    landingViewModel: LandingViewModel,
    viewModel: ActivateESIMViewModel = hiltViewModel(),
) {
    val uiState by viewModel
        .uiState
        .collectAsStateWithLifecycle()

    val assignESimState by landingViewModel
        .assignESimState
        .collectAsStateWithLifecycle()

    val status by landingViewModel
        .fetchingStatus
        .collectAsStateWithLifecycle()

    // Kept with remember so the activation-intent events fire once each time this screen enters
    // composition, not on every recomposition.
    val analyticsSent = remember { mutableStateOf(false) }
    // These two flags are read only when an assignment response arrives, to choose the
    // destination. Both false means the main start button was used.
    val isQRNavigationClicked = remember { mutableStateOf(false) }
    val isManualNavigationClicked = remember { mutableStateOf(false) }
    val showTopUpNeededDialog = remember { mutableStateOf(false) }
    val showAccessPausedDialog = remember { mutableStateOf(false) }
    // Starts true and is set to false once a quick top-up amount is picked. Nothing in this
    // composable sets it back to true, so it stays false until the screen leaves composition.
    val isTopUpDialogVisible = remember { mutableStateOf(true) }
    // Stays at 60 seconds while remote config is DEFAULT or LOADING. It is replaced once the fetch
    // ends with either SUCCESSFUL or ERROR.
    val blockTimeSeconds = remember { mutableIntStateOf(60) }

    // Runs during composition and again on every recomposition after the fetch ends. Both finished
    // statuses read the same getter, so the manager's value is used even after a failed fetch.
    // toInt() narrows that value to whole seconds.
    when (status) {
        RemoteConfigManager.FetchStatus.DEFAULT, RemoteConfigManager.FetchStatus.LOADING -> {}
        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            val blockTime = landingViewModel.remoteConfigManager.getAssignSimBlockTime().toInt()
            blockTimeSeconds.intValue = blockTime
        }

        RemoteConfigManager.FetchStatus.ERROR -> {
            val blockTime = landingViewModel.remoteConfigManager.getAssignSimBlockTime().toInt()
            blockTimeSeconds.intValue = blockTime
        }
    }

    // The Unit key starts this lookup once per entry into composition. It does not restart on
    // recomposition.
    LaunchedEffect(Unit) {
        landingViewModel.ipLocationManager.getLocationFromIp()
    }

    // The flag is set before sending, so the writes in this block do not lead to a second send on
    // the next recomposition. Both events share the same empty parameter map and differ only in
    // name and destination.
    if (!analyticsSent.value) {
        analyticsSent.value = true

        val analyticEventParameters = HashMap<String, Any>()

        landingViewModel.sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_ACTIVATION_INTENT,
            values = analyticEventParameters,
            eventFrequency = EventFrequency.PostToAppsFlyer,
        )
        landingViewModel.sendAnalyticsEvent(
            eventName = BratevoEventNames.ACTIVATION_INTENT,
            values = analyticEventParameters,
            eventFrequency = EventFrequency.PostToFirebase,
        )
    }

    val event = uiState.event
    // Keyed on the event, so this effect restarts whenever the event changes, including when
    // ClearEvents sets it to null. Because of that, a later CanIActivateESIM result restarts it
    // even if that result equals the previous one. The null branch handles the run that follows
    // the clearing.
    LaunchedEffect(event) {
        viewModel.onIntent(ActivateESIMIntent.ClearEvents)
        when (val event = uiState.event) {
            is ActivateESIMEvent.CanIActivateESIM -> {
                // Only Yes goes on to assignment: it logs a SINGLE activation start and calls
                // assignESim(). The outcome arrives later through assignESimState, not here. The
                // other two results leave this screen, and RestrictionExist passes its image URL
                // along.
                when (val result = event.result) {
                    CanIActivateESIMModel.DeviceNotCapable -> {
                        navController.navigate(Screens.ActivateESIMNoCapable)
                    }

                    is CanIActivateESIMModel.RestrictionExist -> {
                        navController.navigate(Screens.ContentEngineActivationRestriction(result.model.imageUrl))
                    }

                    CanIActivateESIMModel.Yes -> {
                        landingViewModel.sendActivationStartedEvent(
                            type = BratevoEventParameters.ActivationStartedTypes.SINGLE,
                        )
                        landingViewModel.assignESim()
                    }
                }
            }

            null -> {}
        }
    }
    // The dialog closes itself through setShowDialog. A quick-top-up choice hides it and opens a
    // purchase summary with PaymentType.Credit for the picked amount. Going to add funds or
    // dismissing it clears the assignment state, so the start button is enabled again.
    if (showTopUpNeededDialog.value) {
        TopUpDialogForActivation(
            isQuickTopClickable = isTopUpDialogVisible,
            setShowDialog = {
                showTopUpNeededDialog.value = it
            },
            onQuickFundClicked = { selectedDollar ->
                isTopUpDialogVisible.value = false
                showTopUpNeededDialog.value = false
                navController.navigate(
                    Screens.PurchaseSummary(
                        source = PurchaseSummarySource.QuickTopUp,
                        paymentType = PaymentType.Credit(selectedDollar),
                    ),
                )
            },
            onGoAddFundsClicked = {
                landingViewModel.resetAssignESimState()
                navController.navigate(Screens.AddFunds())
            },
            onDismissed = {
                landingViewModel.resetAssignESimState()
            },
        )
    }
    // Receives the block time resolved above, so it shows 60 seconds until remote config has
    // finished fetching.
    if (showAccessPausedDialog.value) {
        AccessPausedDialogForActivation(
            landingViewModel = landingViewModel,
            assignSimBlockTime = blockTimeSeconds.intValue,
            setShowDialog = {
                showAccessPausedDialog.value = it
            },
            onDismissed = {
                showAccessPausedDialog.value = false
            },
        )
    }

    // The start button and both alternate links are enabled only while the assignment state equals
    // a newly built AssignESimState(). So while loading, or after an error or response that was
    // not reset, all three are disabled.
    val isStartActivationButtonEnabled = assignESimState == AssignESimState()
    // The three start actions differ only in which method flag they set before the same
    // CanIActivateESIM intent. Toolbar back clears the assignment state before popping; close
    // navigates up and keeps the state.
    ActivateESimMainCoreScreen(
        onBackClick = {
            landingViewModel.resetAssignESimState()
            navController.popBackStack()
        },
        onCloseClick = {
            navController.navigateUp()
        },
        onStartActivationClick = {
            isQRNavigationClicked.value = false
            isManualNavigationClicked.value = false
            viewModel.onIntent(ActivateESIMIntent.CanIActivateESIM)
        },
        onQRCodeClick = {
            isQRNavigationClicked.value = true
            isManualNavigationClicked.value = false
            viewModel.onIntent(ActivateESIMIntent.CanIActivateESIM)
        },
        onManualClick = {
            isManualNavigationClicked.value = true
            isQRNavigationClicked.value = false
            viewModel.onIntent(ActivateESIMIntent.CanIActivateESIM)
        },
        isStartActivationButtonEnabled = isStartActivationButtonEnabled,
    )

    // Runs once each time this branch enters composition, not on every recomposition. A response
    // with a non-null status only shows a dialog for ASSIGN_ESIM_BLOCK, and any other status only
    // resets the assignment state. With no status, the destination follows the method the user picked: QR code
    // wins over manual, and with neither set the generic activating screen opens.
    if (assignESimState.assignESimResponse != null) {
        LaunchedEffect(Unit) {
            val assignESimResponse = assignESimState.assignESimResponse
            val status = assignESimResponse?.status
            // The response is read again inside the coroutine, so the null check is repeated here.
            if (assignESimResponse != null && status != null) {
                if (status == BratevoErrorCodes.ASSIGN_ESIM_BLOCK.codeNumber) {
                    showTopUpNeededDialog.value = true
                }
                // The reset removes the response, so this branch leaves composition. A later
                // response then enters it again and reruns the Unit-keyed effect, which would
                // otherwise not fire again.
                landingViewModel.resetAssignESimState()
            } else if (isQRNavigationClicked.value) {
                navController.navigate(Screens.ActivateESIMQRCode)
            } else if (isManualNavigationClicked.value) {
                navController.navigate(Screens.ActivateESIMManual)
            } else {
                navController.navigate(Screens.ActivatingESIM)
            }
        }
    } else if (assignESimState.error.isNotBlank()) {
        // This branch runs during composition. For the two known codes it raises a dialog flag and
        // resets straight away, which clears the error and ends the branch. For any other code,
        // ErrorDialogBox stays in composition until its dismiss resets the state.
        when (assignESimState.errorStatus) {
            BratevoErrorCodes.ASSIGN_ESIM_BLOCK.codeNumber -> {
                showTopUpNeededDialog.value = true
                landingViewModel.resetAssignESimState()
            }

            BratevoErrorCodes.ASSIGN_ESIM_TOO_MANY_REQUEST.codeNumber -> {
                showAccessPausedDialog.value = true
                landingViewModel.resetAssignESimState()
            }

            else -> {
                ErrorDialogBox(
                    title = stringResource(R.string.all_error_dialog_box_title),
                    message = assignESimState.error,
                    onDismiss = {
                        landingViewModel.resetAssignESimState()
                    },
                )
            }
        }
    } else if (assignESimState.isLoading) {
        // Drawn after the core screen, so the spinner sits on top of it. The transparent
        // background does not dim the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = Design.Colors.Text.Link.Link_2.color,
                strokeWidth = 4.dp,
            )
        }
    } else if (uiState.errorModel != null) {
        // This visibility state exists only while the branch is composed. Both the button and
        // dismissal send ClearError, which sets errorModel to null and drops the state, so the
        // next error starts visible again. A missing title or message shows as an empty string.
        val showErrorDialog = remember { mutableStateOf(true) }
        BratevoDialog(
            isVisible = showErrorDialog,
            title = uiState.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(uiState.errorModel?.getMessage() ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle),
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = {
                    viewModel.onIntent(ActivateESIMIntent.ClearError)
                },
            ),
            onDismissRequest = {
                viewModel.onIntent(ActivateESIMIntent.ClearError)
            },
            negativeButton = null,
        )
    }
    // System back resets the assignment state and goes to Landing, removing this screen from the
    // back stack. The toolbar back pops the stack instead, and the close button navigates up
    // without any reset.
    BackHandler {
        landingViewModel.resetAssignESimState()
        navController.navigate(
            route = Screens.Landing,
        ) {
            // With inclusive set, the existing Landing entry and everything above it are popped
            // before a new Landing entry is pushed. launchSingleTop stops a duplicate if Landing
            // is already on top.
            popUpTo(Screens.Landing) { inclusive = true }
            launchSingleTop = true
        }
    }
}

/**
 * One flag controls both the main button, shown as Passive when false, and the clickable state of
 * the QR and manual links. The rows themselves keep the same link colour either way.
 */
@Composable
private fun ActivateESimMainCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onStartActivationClick: () -> Unit,
    onQRCodeClick: () -> Unit,
    onManualClick: () -> Unit,
    isStartActivationButtonEnabled: Boolean,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(R.string.activate_esim_title),
                ),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick,
                ),
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick,
                ),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = innerPadding)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is shown both here and in the toolbar, from the same string resource.
                Image(
                    painter = painterResource(id = R.drawable.esim),
                    contentDescription = null,
                    modifier = Modifier.size(size = 136.dp),
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Text(
                    text = stringResource(R.string.activate_esim_title),
                    style = Design.StyleBuilder()
                        .size20()
                        .weightBold()
                        .heightLarge()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Text(
                    text = stringResource(R.string.activate_esim_instructions),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Passive)
                        .alignCenter()
                        .build(),
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = if (isStartActivationButtonEnabled) {
                        BratevoButton.State.Default
                    } else {
                        BratevoButton.State.Passive
                    },
                    onClick = onStartActivationClick,
                    title = stringResource(R.string.activate_esim_start_button),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.activate_esim_other_methods),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Passive)
                        .build(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        space = Design.Spacing.XL.dp,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When clicking is disabled, taps on the icon or label do nothing. Only the
                    // surrounding Row responds to taps.
                    Row(
                        modifier = Modifier.clickable(
                            enabled = isStartActivationButtonEnabled,
                            onClick = onQRCodeClick,
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.qr_code),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Small.dp),
                            tint = Design.Colors.Text.Link.Link_2.color,
                        )
                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                        Text(
                            text = stringResource(R.string.activate_esim_qr_code),
                            style = Design.StyleBuilder()
                                .size14()
                                .setColor(Design.Colors.Text.Link.Link_2)
                                .build(),
                        )
                    }
                    Row(
                        modifier = Modifier.clickable(
                            enabled = isStartActivationButtonEnabled,
                            onClick = onManualClick,
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.phone_old),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Small.dp),
                            tint = Design.Colors.Text.Link.Link_2.color,
                        )
                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                        Text(
                            text = stringResource(R.string.activate_esim_manual),
                            style = Design.StyleBuilder()
                                .size14()
                                .setColor(Design.Colors.Text.Link.Link_2)
                                .build(),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            }
        }
    }
}

/**
 * Shows the disabled layout with no-op callbacks, so no view model or navigation is needed to
 * render it.
 */
@Preview
@Composable
private fun Preview() {
    ActivateESimMainCoreScreen(
        onBackClick = {},
        onCloseClick = {},
        onStartActivationClick = {},
        onQRCodeClick = {},
        onManualClick = {},
        isStartActivationButtonEnabled = false,
    )
}

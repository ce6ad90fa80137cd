/*
 * Shows a screen that warns the device is not supported and offers QR-code and manual eSIM
 * activation routes, and reacts to the landing view model's eSIM assignment state. Tapping either
 * route records which one was chosen and asks the view model to assign an eSIM. The assignment
 * state then decides the outcome: navigation on a successful response, a top-up or access-paused
 * dialog for specific error codes, a generic error dialog otherwise, or a spinner while loading.
 * The public composable owns all state, analytics and side effects and hands plain callbacks to a
 * stateless private layout, which the preview renders with no-op callbacks.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.material.icons.Icons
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.AlertCircleSolid
import com.bratevo.bratevo.ui.icons.ChevronRight
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

@Composable
fun ActivateESimNoESimCapableScreen(
    navController: NavController,
    landingViewModel: LandingViewModel
) {
    // Click handlers use this scope to launch navigation and view-model calls. It is tied to this
    // composable's lifetime in composition.
    val scope = rememberCoroutineScope()
    // This flag and the next record which button started the latest assignESim call. Each click
    // handler sets one and clears the other, so at most one is true and the most recent tap
    // decides where a successful response navigates.
    var isQRNavigationClicked by remember { mutableStateOf(false) }
    var isManualNavigationClicked by remember { mutableStateOf(false) }
    var showAccessPausedDialog by remember { mutableStateOf(false) }
    var showTopUpNeededDialog by remember { mutableStateOf(false) }
    // Kept with remember rather than rememberSaveable. The guard therefore survives recompositions
    // but not leaving composition, and a recreated screen sends the activation events again.
    var hasSentActivationIntent by remember { mutableStateOf(false) }
    // Held as a MutableState object rather than a delegated var, so the top-up dialog receives the
    // state itself and can read and change it.
    val shouldShowTopUpDialog = remember { mutableStateOf(true) }
    val assignESimState by landingViewModel.assignESimState.collectAsStateWithLifecycle()
    // Stays at 60 until the remote config fetch ends. After that it is replaced by the manager's
    // value and passed to the access-paused dialog.
    var blockTime by remember { mutableIntStateOf(60) }
    val configFetchStatus by landingViewModel.fetchingStatus.collectAsStateWithLifecycle()

    // Evaluated on every recomposition. ERROR is handled like SUCCESSFUL, so once a fetch finishes
    // either way, blockTime is read from the config manager. Writing an unchanged Int does not
    // invalidate the state, so repeating the assignment does not loop.
    when (configFetchStatus) {
        RemoteConfigManager.FetchStatus.SUCCESSFUL, RemoteConfigManager.FetchStatus.ERROR -> {
            blockTime = landingViewModel.remoteConfigManager.getAssignSimBlockTime().toInt()
        }

        RemoteConfigManager.FetchStatus.DEFAULT, RemoteConfigManager.FetchStatus.LOADING -> {} // no-op
    }

    // Callbacks, in order: change visibility; on a chosen amount, open the purchase summary as a
    // quick top-up paid with that amount as credit; reset the assignment state and pop back; reset
    // the state only.
    if (showTopUpNeededDialog) {
        TopUpDialogForActivation(
            shouldShowTopUpDialog,
            { shouldShow -> showTopUpNeededDialog = shouldShow },
            { amount: Dollar ->
                scope.launch {
                    // The dialog's shared state is cleared before navigating, and the local flag
                    // is cleared after. Both must be false for the dialog to stop showing once the
                    // user returns.
                    shouldShowTopUpDialog.value = false
                    navController.navigate(
                        Screens.PurchaseSummary(
                            source = PurchaseSummarySource.QuickTopUp,
                            paymentType = PaymentType.Credit(amount),
                        )
                    )
                    showTopUpNeededDialog = false
                }
            },
            {
                scope.launch {
                    landingViewModel.resetAssignESimState()
                    navController.popBackStack()
                }
            },
            {
                landingViewModel.resetAssignESimState()
            })
    }
    // Receives the current blockTime. Both callbacks end with the dialog hidden.
    if (showAccessPausedDialog) {
        AccessPausedDialogForActivation(
            landingViewModel,
            blockTime,
            { showAccessPausedDialog = it }) { showAccessPausedDialog = false }
    }
    // The flag is set before the events are sent, so the same pair of events is not sent again on
    // recomposition. Both calls share one empty properties map and differ only in event name and
    // EventFrequency.
    if (!hasSentActivationIntent) {
        hasSentActivationIntent = true
        val properties = HashMap<String, Any>()
        landingViewModel.sendAnalyticsEvent(
            BratevoEventNames.AF_ACTIVATION_INTENT,
            properties,
            EventFrequency.PostToAppsFlyer
        )
        landingViewModel.sendAnalyticsEvent(
            BratevoEventNames.ACTIVATION_INTENT,
            properties,
            EventFrequency.PostToFirebase
        )
    }
    // Keyed on Unit, the effect runs once while a response is present and does not rerun if a
    // different non-null response replaces it. A non-null status shows a dialog for
    // ASSIGN_ESIM_BLOCK and otherwise only resets the assignment state. A null status counts as
    // success, and the destination depends on which button set its flag.
    if (assignESimState.assignESimResponse != null) {
        LaunchedEffect(Unit) {
            if (assignESimState.assignESimResponse?.status != null && assignESimState.assignESimResponse != null) {
                when (assignESimState.assignESimResponse?.status) {
                    BratevoErrorCodes.ASSIGN_ESIM_BLOCK.codeNumber -> {
                        showTopUpNeededDialog = true
                    }
                }
                landingViewModel.resetAssignESimState()
            } else {
                // If neither flag is set, for example when a response arrives without a tap in
                // this screen's lifetime, no navigation happens.
                if (isQRNavigationClicked)
                    navController.navigate(Screens.ActivateESIMQRCode)
                else if (isManualNavigationClicked)
                    navController.navigate(Screens.ActivateESIMManual)
            }
        }
    } else if (assignESimState.error.isNotBlank()) {
        when (assignESimState.errorStatus) {
            BratevoErrorCodes.ASSIGN_ESIM_BLOCK.codeNumber -> {
                showTopUpNeededDialog = true
                landingViewModel.resetAssignESimState()
            }

            BratevoErrorCodes.ASSIGN_ESIM_TOO_MANY_REQUEST.codeNumber -> {
                showAccessPausedDialog = true
                landingViewModel.resetAssignESimState()
            }

            else -> ErrorDialogBox(
                stringResource(
                    R.string.all_error_dialog_box_title
                ), assignESimState.error
            ) {
                landingViewModel.resetAssignESimState()
            }
        }
    } else if (assignESimState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = Design.Colors.Text.Link.Link_2.color,
                strokeWidth = 4.dp
            )
        }
    }

    // Composed on every pass whatever the dialog or loading state is, so the layout stays present
    // beneath them.
    ActivateESimNoESimCapableCoreScreen(
        onBackClick = {
            scope.launch {
                navController.popBackStack()
            }
        },
        onCloseClick = {
            scope.launch {
                navController.popBackStack()
            }
        },
        onQRCodeClick = {
            scope.launch {
                // The flags are set before assignESim runs, so they already hold the chosen route
                // when the response reaches the LaunchedEffect above.
                isQRNavigationClicked = true
                isManualNavigationClicked = false
                landingViewModel.assignESim()
            }
        },
        onManualClick = {
            scope.launch {
                isManualNavigationClicked = true
                isQRNavigationClicked = false
                landingViewModel.assignESim()
            }
        },
        onLearnMoreClick = {
            scope.launch {
                // Only the banner's button gets this callback. The learn-more label inside the
                // custom warning row is not wired to it.
                navController.navigate(Screens.ESimCompatibility)
            }
        }
    )

    // System back pops the stack, just like the toolbar's back and close buttons.
    BackHandler(enabled = true) {
        scope.launch {
            navController.popBackStack()
        }
    }
}

/**
 * Stateless layout. Every user action goes out through the five callbacks, so it can be previewed
 * without a view model or NavController. Inside the scrollable Box, each child is aligned on its
 * own: the warning row and banner at the top start, the main column at the centre, and the
 * reminder at the bottom centre.
 */
@Composable
private fun ActivateESimNoESimCapableCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onQRCodeClick: () -> Unit,
    onManualClick: () -> Unit,
    onLearnMoreClick: () -> Unit
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(R.string.activate_esim_no_esim_capable_title)
                ),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                ),
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // Hand-built warning strip using the error fill and stroke tokens, with the icon, the
            // warning text and a learn-more label in one row.
            Row(
                modifier = Modifier
                    .background(Design.Colors.Fill.Semantics.Error.Light.color)
                    .border(
                        Design.Stroke.Default.dp,
                        Design.Colors.Stroke.Semantics.Error.Regular.color
                    )
                    .padding(Design.Spacing.SM.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = Icons.AlertCircleSolid,
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Regular.dp)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Text(
                    text = stringResource(R.string.activate_esim_no_esim_capable_not_supported_warning),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                // The weighted spacer takes up the leftover width, pushing the learn-more label
                // and chevron to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.clickable { },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.activate_esim_no_esim_capable_learn_more),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Link.Link_2)
                            .build()
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))
                    Icon(
                        painter = rememberVectorPainter(image = Icons.ChevronRight),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Icon.Accents.Accent.color
                    )
                }
            }

            // Shows the same warning and learn-more text as the row above, and its button is the
            // element that triggers onLearnMoreClick.
            BratevoBannerNotification(
                message = BratevoBannerNotification.Message.Default(
                    message = stringResource(R.string.activate_esim_no_esim_capable_not_supported_warning)
                ),
                rightSideConfiguration = BratevoBannerNotification.RightSideConfiguration.Button(
                    title = stringResource(R.string.activate_esim_no_esim_capable_learn_more),
                    onClick = onLearnMoreClick
                ),
                status = BratevoBannerNotification.Status.Error,
                shape = BratevoBannerNotification.Shape.Inline,
                iconConfiguration = BratevoBannerNotification.IconConfiguration.ImageVector(
                    imageVector = Icons.AlertCircleSolid
                )
            )

            // Holds the illustration, title, instructions and the two secondary buttons. Each
            // button fills the column width.
            Column(
                modifier = Modifier
                    .padding(Design.Spacing.L.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed 136.dp illustration size, not taken from a Design token.
                Image(
                    painter = painterResource(R.drawable.esim),
                    contentDescription = null,
                    modifier = Modifier.size(136.dp)
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Text(
                    text = stringResource(R.string.activate_esim_no_esim_capable_title),
                    style = Design.StyleBuilder()
                        .size20()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Text(
                    text = stringResource(R.string.activate_esim_no_esim_capable_instructions),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Passive)
                        .alignCenter()
                        .build()
                )

                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

                // Calls onQRCodeClick, which in the stateful screen marks the QR route and starts
                // eSIM assignment.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Secondary,
                    title = stringResource(R.string.activate_esim_no_esim_capable_qr_code_button),
                    onClick = onQRCodeClick
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                // Calls onManualClick, which marks the manual route and starts eSIM assignment.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Secondary,
                    title = stringResource(R.string.activate_esim_no_esim_capable_manual_button),
                    onClick = onManualClick
                )
            }

            // Bottom reminder text with only horizontal padding. The trailing spacer keeps it off
            // the bottom edge.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = Design.Spacing.L.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.activate_esim_no_esim_capable_guides_reminder),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightRegular()
                        .heightRegular()
                        .alignCenter()
                        .setColor(Design.Colors.Text.Passive)
                        .build()
                )

                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            }
        }
    }
}

/**
 * Renders only the stateless layout with no-op callbacks, so no view model, NavController or
 * remote config is needed.
 */
@Preview
@Composable
private fun Preview() {
    ActivateESimNoESimCapableCoreScreen(
        onBackClick = { },
        onCloseClick = { },
        onQRCodeClick = { },
        onManualClick = { },
        onLearnMoreClick = { }
    )
}

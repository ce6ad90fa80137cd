/*
 * Renders the details of one recent call from an activity-scoped calls view model.
 * CallDetailsScreen is the stateful entry point. It collects the view model's UI state, turns
 * one-shot events into navigation, requests rates once, and passes derived values and
 * intent-sending callbacks into CallDetailCoreScreen. CallDetailCoreScreen takes only parameters,
 * so the previews at the end can drive it directly. It stacks an optional number selector,
 * RecentInfoHeader, the CallDetailInfoView card, an encryption row for R2R calls and a contact
 * link. When no recent is selected, the layout falls back to an empty avatar, zero duration and
 * the current date.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices.PIXEL_9_PRO
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ColorGenerator
import com.bratevo.bratevo.common.ExpireDateFormatter
import com.bratevo.bratevo.common.calculateCallCost
import com.bratevo.bratevo.common.formatSeconds
import com.bratevo.bratevo.common.marqueeScroll
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.data.database.entities.CallProgressState
import com.bratevo.bratevo.data.database.entities.CallState
import com.bratevo.bratevo.data.database.entities.Connected
import com.bratevo.bratevo.data.database.entities.DefaultCallProgressState
import com.bratevo.bratevo.data.database.entities.DefaultCallState
import com.bratevo.bratevo.data.database.entities.Incoming
import com.bratevo.bratevo.data.database.entities.Missed
import com.bratevo.bratevo.data.database.entities.NoAnswer
import com.bratevo.bratevo.data.database.entities.Outgoing
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.calls.EmptyAvatar
import com.bratevo.bratevo.presentation.landing.calls.InitialsAvatar
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoNumberSelect
import com.bratevo.bratevo.ui.component.BratevoNumberSelectView
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.CallPassive
import com.bratevo.bratevo.ui.icons.MessagesPassive
import com.bratevo.bratevo.ui.icons.ProfilePassive
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.util.Date

/**
 * Resolves the view model against the hosting activity rather than the navigation entry, so
 * selectedRecent, the contact list and events are shared with other screens in the same activity.
 * This requires LocalActivity.current to be a ComponentActivity, otherwise the cast fails. Every
 * branch below reads from the collected uiState.
 */
@Composable
fun CallDetailsScreen(navController: NavHostController, callsViewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)) {
    // Each new state emitted by the view model recomposes this function, and collection pauses
    // while the lifecycle is below STARTED.
    val uiState by callsViewModel.uiState.collectAsStateWithLifecycle()

    // Of the rate list only the first entry is ever used here. firstRateOrNull is null when the
    // model is null or its rates list is empty.
    val callRatesV3Model = uiState.callRatesV3ModelState.callRateModelV3Model
    val firstRateOrNull = callRatesV3Model?.rates?.firstOrNull()

    // Keyed on the event value, so the effect restarts each time the event changes and clearEvent
    // marks it consumed. Event kinds without a branch fall into the empty else and do nothing.
    LaunchedEffect(uiState.event) {
        callsViewModel.clearEvent()
        when (val event = uiState.event) {
            is CallTabEvent.OpenCalling -> navController.navigate(Screens.CallingScreen) { launchSingleTop = true }
            // The permission route is navigated without launchSingleTop, so each such event pushes
            // a new entry.
            CallTabEvent.OpenMicAndBluetoothPermission -> navController.navigate(Screens.MicAndBluetoothPermission)
            is CallTabEvent.OpenMessaging -> navController.navigate(Screens.NewMessage(event.phoneNumber))
            is CallTabEvent.OpenContactInfo -> navController.navigate(Screens.ContactInfo(event.contact))
            // Returning to Landing clears the whole back stack: popUpTo(0) with inclusive removes
            // every entry, so Landing becomes the only destination.
            CallTabEvent.PopBackStackToLanding -> {
                navController.navigate(Screens.Landing) {
                    launchSingleTop = true
                    popUpTo(0) { inclusive = true }
                }
                // Sent after the navigate call, so the view model receives NavigateToMessages once
                // Landing has been requested.
                callsViewModel.onIntent(CallsIntent.Common.NavigateToMessages)
            }
            else -> {}
        }
    }

    // The Unit key runs this once each time the screen enters composition, not on recomposition.
    // The loading flag it sets in callRatesV3ModelState drives the branch below.
    LaunchedEffect(Unit) {
        callsViewModel.onIntent(CallsIntent.Recent.GetRatesOfRecentPhoneNumbers)
    }

    // Visibility lives in view-model state. Dismissing the sheet sends an intent that clears the
    // flag instead of hiding it locally.
    if (uiState.isE2EEncryptionInfoBottomSheetVisible)
        EndToEndInfoBottomSheet {
            callsViewModel.onIntent(CallsIntent.Common.E2EEncryptionInfoBottomSheetMustBeInVisible)
        }

    // Three outcomes. While loading, only LoadingView is shown. Once loaded, the detail appears
    // only if the model is non-null and has at least one rate. A null model or an empty rate list
    // draws nothing beyond the optional bottom sheet.
    if (uiState.callRatesV3ModelState.isLoading) {
        LoadingView()
    } else {
        if (uiState.callRatesV3ModelState.callRateModelV3Model != null) {
            if (uiState.callRatesV3ModelState.callRateModelV3Model?.rates?.isNotEmpty() == true) {
                // callRate is forced to 0.0 for R2R recents. Otherwise it is the first rate's
                // callRate, or 0.0 if absent. For example, isR2R true gives 0.0 whatever the rate,
                // while isR2R false with a first rate of 0.18 gives 0.18. hasNoNumber is true when
                // the user has zero or one numbers. isOwnNumber compares the first rate's SIP user
                // name with the current user's.
                CallDetailCoreScreen(
                    recent = uiState.selectedRecent,
                    callRate = if (uiState.selectedRecent?.isR2R == true) 0.0 else firstRateOrNull?.callRate ?: 0.0,
                    selectedUserNumber = uiState.selectedRecentUserNumber,
                    label = produceState("", uiState.selectedRecent?.phoneNumber) {
                        // produceState starts at an empty string and restarts whenever the
                        // selected phone number changes. When no recent is selected, an empty
                        // number is passed. Until the lookup assigns a value, the label stays
                        // empty and CallDetailInfoView shows its mobile fallback text.
                        value = callsViewModel.getLabelOfPhoneNumber(uiState.selectedRecent?.phoneNumber ?: "")
                    }.value,
                    hasNoNumber = callsViewModel.userStateManager.getUser().userNumbersList.size <= 1,
                    isR2R = uiState.selectedRecent?.isR2R == true,
                    isOwnNumber = firstRateOrNull?.sipUserName == callsViewModel.getSipUsernameOfCurrentUser(),
                    onBackClick = { navController.popBackStack() },
                    onSMSButtonClick = { callsViewModel.onIntent(CallsIntent.Recent.OnSMSButtonClicked) },
                    onCallButtonClick = { callsViewModel.onIntent(CallsIntent.Recent.OnCallButtonClicked) },
                    onContactButtonClick = {
                        uiState.contactsSubTabState.contactList.find { it.id == uiState.selectedRecent?.targetId.toString() }?.let {
                            // The contact is matched by comparing its id with the recent's
                            // targetId as a string. If no contact in contactsSubTabState matches,
                            // the click does nothing.
                            callsViewModel.onIntent(CallsIntent.Contacts.OnContactClick(it))
                        }
                    },
                    onE2EEncryptionTextClick = {
                        callsViewModel.onIntent(CallsIntent.Common.E2EEncryptionInfoBottomSheetMustBeVisible)
                    },
                )
            }
        }
    }
}

/**
 * Takes all data as parameters and reports every user action through callbacks. That keeps it free
 * of view-model access and lets the previews render it with fixed sample data.
 */
@Composable
fun CallDetailCoreScreen(
    recent: RecentWrapper?,
    callRate: Double,
    selectedUserNumber: UserNumbersModel?,
    label: String,
    hasNoNumber: Boolean,
    isR2R: Boolean,
    isOwnNumber: Boolean,
    onBackClick: () -> Unit,
    onSMSButtonClick: () -> Unit,
    onCallButtonClick: () -> Unit,
    onContactButtonClick: () -> Unit,
    onE2EEncryptionTextClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(id = R.string.call_detail_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onBackClick),
            )
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Fill.Gray.Regular.color)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The selector appears only when the user has more than one number and one is selected
            // for this recent. Because this when is used as an expression it must cover every
            // UserNumbersModel case, so a new subtype needs a branch here.
            if (!hasNoNumber && selectedUserNumber != null) {
                val state = when (selectedUserNumber) {
                    UserNumbersModel.Anonymous -> BratevoNumberSelect.Type.Anonymous
                    is UserNumbersModel.BratevoNumber -> BratevoNumberSelect.Type.BratevoNumber(selectedUserNumber.purchasedNumber)
                    is UserNumbersModel.Verified -> BratevoNumberSelect.Type.VerifiedNumber(selectedUserNumber.verifiedNumber)
                }
                // Passing hasMultipleNumbers false and an empty onClick makes the selector
                // display-only on this screen.
                BratevoNumberSelectView(type = state, hasMultipleNumbers = false, onClick = {})
            }

            // The inner column scrolls vertically, so a long detail card plus the contact link
            // still fit on short screens under the fixed toolbar and selector.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Avatar and title come first, centred by the column's horizontal alignment.
                RecentInfoHeader(recent = recent)

                Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))

                // The raw per-minute rate is wrapped in Dollar because CallDetailInfoView formats
                // and totals it through Dollar's methods.
                val callRateModel = Dollar(callRate)
                // A null recent yields duration 0, which hides the duration line, default call and
                // progress states, the current date and an empty number. isOwnNumber is combined
                // with isR2R, so the message and call buttons are hidden only for the user's own
                // number on an R2R call.
                CallDetailInfoView(
                    callRate = callRateModel,
                    duration = recent?.duration ?: 0,
                    callState = recent?.callState ?: DefaultCallState(),
                    callProgressState = recent?.callProgressState ?: DefaultCallProgressState(),
                    date = recent?.date ?: Date(),
                    phoneNumber = recent?.phoneNumber ?: "",
                    label = label,
                    isR2R = isR2R,
                    isOwnNumber = isOwnNumber && isR2R,
                    onMessageButtonClicked = onSMSButtonClick,
                    onCallButtonClicked = onCallButtonClick,
                )

                // The encryption row is shown only for R2R calls. Tapping its text invokes
                // onE2EEncryptionTextClick, which in CallDetailsScreen makes the bottom sheet
                // visible.
                if (isR2R) {
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.lock_02),
                            contentDescription = "Encryption",
                            modifier = Modifier
                                .size(Design.IconSize.Small.dp),
                            tint = Design.Colors.Icon.Secondary.color,
                        )
                        // The spacer keeps a fixed gap between the lock icon and the clickable
                        // encryption text.
                        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                        R2REncryptionText(onEncryptedClick = onE2EEncryptionTextClick)
                    }
                }

                // The contact shortcut needs a non-empty name on the recent. A null or empty name
                // hides it.
                if (recent?.name?.isNotEmpty() == true) {
                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

                    ContactsDetailNavigator(
                        onContactDetailsButtonClicked = onContactButtonClick,
                    )
                }
            }
        }
    }
}


/**
 * Picks between an initials avatar and an empty one, then draws a one-line title. Background and
 * text colours are both looked up from ColorGenerator with the recent's targetId as a string, so
 * they depend only on that id.
 */
@Composable
private fun RecentInfoHeader(recent: RecentWrapper?) {
    val displayModel = recent?.name
    // The initials avatar needs a non-null recent with a non-empty name. Every other case falls to
    // EmptyAvatar at the same 80 dp size, so the layout does not shift.
    if (recent != null && displayModel != null && displayModel.isNotEmpty()) {
        InitialsAvatar(
            fullName = recent.name,
            backgroundColor = ColorGenerator.getColorFromRefKey(recent.targetId.toString()).backgroundColor.color,
            textColor = ColorGenerator.getColorFromRefKey(recent.targetId.toString()).textColor.color,
            modifier = Modifier.size(80.dp),
            style = Design.StyleBuilder()
                .weightBold()
                .size32()
                .build(),
        )
    } else {
        EmptyAvatar(modifier = Modifier.size(80.dp))
    }

    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

    // Title rules: a null recent or null name gives null, later shown as an empty string. An empty
    // name falls back to the phone number passed through withPlus. Otherwise the name is used as
    // is.
    val displayTitle = recent?.name?.let { name -> name.ifEmpty { recent.phoneNumber.withPlus() } }

    // maxLines 1 with marqueeScroll keeps long names on one line and scrolls them instead of
    // wrapping.
    Text(
        modifier = Modifier.marqueeScroll(),
        text = displayTitle ?: "",
        maxLines = 1,
        style = Design.StyleBuilder()
            .weightBold()
            .size24()
            .setColor(Design.Colors.Text.Primary)
            .alignCenter()
            .build(),
    )
}

/**
 * Builds the call card in up to three sections split by dividers. The first section holds
 * direction, duration and date. The second holds the number or R2R badge, plus message and call
 * buttons. The third, only for connected outgoing calls, holds the per-minute rate and total cost.
 * The total is recomputed by calculateCallCost from the duration in seconds and the per-minute
 * Dollar on every recomposition.
 */
@Composable
fun CallDetailInfoView(
    callRate: Dollar,
    duration: Int,
    callState: CallState,
    callProgressState: CallProgressState,
    date: Date,
    phoneNumber: String,
    label: String,
    isR2R: Boolean,
    isOwnNumber: Boolean,
    onMessageButtonClicked: () -> Unit,
    onCallButtonClicked: () -> Unit,
) {
    // The context is needed by formatSeconds and toSmartDateText, which take it as an argument.
    val context = LocalContext.current

    val totalCallRate: Dollar = calculateCallCost(durationSeconds = duration, pricePerMinute = callRate)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Design.Colors.Surface.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Regular.dp),
            )
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the date to the right edge while direction and duration stay on the
        // left.
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // call direction and duration
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The incoming drawable is chosen only when callState equals a fresh
                    // Incoming() instance. Every other state uses the outgoing drawable. For the
                    // tint, Missed uses the sensitive semantic colour, while NoAnswer and all
                    // other progress states share the secondary colour.
                    Icon(
                        painter = painterResource(
                            id = if (callState == Incoming()) R.drawable.incoming_call_v3 else R.drawable.outgoing_v3,
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(Design.IconSize.Small.dp),
                        tint = when (callProgressState) {
                            is Missed -> Design.Colors.Icon.Semantics.Sensitive.color
                            is NoAnswer -> Design.Colors.Icon.Secondary.color
                            else -> Design.Colors.Icon.Secondary.color
                        },
                    )

                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                    // Incoming calls always read as incoming. Outgoing text depends on progress:
                    // Connected shows the outgoing label, NoAnswer shows the cancelled label, and
                    // any other progress state leaves the icon without text. These checks use
                    // equality with new instances, while the tint above uses type checks.
                    if (callState == Incoming()) {
                        Text(
                            text = stringResource(id = R.string.call_detail_incoming_call),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .heightSmall()
                                .size14()
                                .setColor(Design.Colors.Text.Passive)
                                .build(),
                        )
                    } else {
                        if (callProgressState == Connected()) {
                            Text(
                                text = stringResource(id = R.string.call_detail_outgoing_call),
                                style = Design.StyleBuilder()
                                    .weightRegular()
                                    .heightSmall()
                                    .size14()
                                    .setColor(Design.Colors.Text.Passive)
                                    .build(),
                            )
                        } else if (callProgressState == NoAnswer()) {
                            Text(
                                text = stringResource(id = R.string.call_detail_cancelled_call),
                                style = Design.StyleBuilder()
                                    .weightRegular()
                                    .heightSmall()
                                    .size14()
                                    .setColor(Design.Colors.Text.Passive)
                                    .build(),
                            )
                        }
                    }
                }

                // A duration of 0 hides both the spacer and the text. formatSeconds receives the
                // context to build its text from the raw seconds.
                if (duration != 0) {
                    Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
                    Text(
                        text = duration.formatSeconds(context),
                        style = Design.StyleBuilder()
                            .weightMedium()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )
                }
            }

            // Dates are formatted by ExpireDateFormatter.toSmartDateText with the context.
            Text(
                text = ExpireDateFormatter.toSmartDateText(date, context),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .heightXSmall()
                    .size12()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
        }

        // The first divider always separates the direction and date block from the number row,
        // whatever the call type.
        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color,
        )

        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
        // The left column takes weight 1f, so it fills whatever width the two buttons leave and
        // the buttons stay at the right end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // R2R calls show the free-call badge and the R2R label instead of a number. The label
            // and number are shown only for non-R2R calls.
            if (isR2R) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The badge is a bordered box with small horizontal padding, so its outline
                    // hugs the short free-call text.
                    Box(modifier = Modifier
                        .border(
                            width = Design.Stroke.Default.dp,
                            color = Design.Colors.Stroke.Gray.High.color,
                            shape = RoundedCornerShape(Design.Radius.Small.dp),
                        )
                        .padding(horizontal = Design.Spacing.XS.dp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.call_contact_detail_r2r_header_free_call_v2),
                            style = Design.StyleBuilder()
                                .weightMedium()
                                .size10()
                                .setColor(Design.Colors.Text.Secondary)
                                .build(),
                        )
                    }
                    Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))

                    Text(
                        text = stringResource(id = R.string.call_contact_detail_r2r_header_r2r),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                    )
                }
            } else {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An empty label, as during the async lookup in CallDetailsScreen, falls back
                    // to the mobile contact type string.
                    Text(
                        text = label.ifEmpty { stringResource(id = R.string.contact_type_mobile) },
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightSmall()
                            .size14()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build(),
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))

                    // withPlus is applied at display time, so the stored phoneNumber is passed in
                    // as recorded.
                    Text(
                        text = phoneNumber.withPlus(),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                    )
                }
            }

            // Both buttons are hidden together when isOwnNumber is true. From CallDetailCoreScreen
            // this happens only for the user's own number on an R2R call.
            if (!isOwnNumber) {
                Row(modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The colours switch on isR2R. R2R uses the gray fill with the accent icon
                    // colour, and other calls use the medium contrast surface with the primary
                    // icon colour. Elevation is zero so the buttons sit flat on the card.
                    FloatingActionButton(
                        onClick = onMessageButtonClicked,
                        modifier = Modifier.size(Design.IconSize.Large.dp),
                        shape = CircleShape,
                        containerColor = if (isR2R) Design.Colors.Fill.Gray.Regular.color else Design.Colors.Surface.Contrast.Medium.color,
                        contentColor = if (isR2R) Design.Colors.Icon.Accents.Accent.color else Design.Colors.Icon.Primary.color,
                        elevation = FloatingActionButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                        ),
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(Design.IconSize.Regular.dp),
                            imageVector = Icons.MessagesPassive,
                            contentDescription = "Message Button",
                        )
                    }

                    Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))

                    // The call button mirrors the message button's size, shape and colour rules,
                    // and only its callback and icon differ.
                    FloatingActionButton(
                        onClick = onCallButtonClicked,
                        modifier = Modifier.size(Design.IconSize.Large.dp),
                        shape = CircleShape,
                        containerColor = if (isR2R) Design.Colors.Fill.Gray.Regular.color else Design.Colors.Surface.Contrast.Medium.color,
                        contentColor = if (isR2R) Design.Colors.Icon.Accents.Accent.color else Design.Colors.Icon.Primary.color,
                        elevation = FloatingActionButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                        ),
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(Design.IconSize.Regular.dp),
                            imageVector = Icons.CallPassive,
                            contentDescription = "Call Button",
                        )
                    }
                }
            }
        }

        // The cost section requires both an Outgoing state and a Connected progress. Incoming,
        // missed or unanswered calls never show a rate or total.
        if (callState is Outgoing && callProgressState is Connected) {
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Regular.color,
            )

            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
            // SpaceBetween spreads the rate and total columns across the card width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.call_detail_call_rate_label),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightSmall()
                            .size14()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build(),
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))

                    // Whether the rate reads as free is decided by Dollar.isEmpty. Otherwise
                    // callRate.toString() is inserted into the per-minute format string.
                    if (callRate.isEmpty()) {
                        Text(
                            text = stringResource(id = R.string.call_contact_detail_call_rate_free),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size16()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.call_detail_call_rate_per_min, callRate.toString()),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .size16()
                                .setColor(Design.Colors.Text.Primary)
                                .build(),
                        )
                    }
                }
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.call_detail_total_spend),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightSmall()
                            .size14()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build(),
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))
                    // toStringWithSign formats the total computed at the top of this function from
                    // duration and rate.
                    Text(
                        text = totalCallRate.toStringWithSign(),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                    )
                }

                Spacer(modifier = Modifier.width(44.dp))
            }
        }
    }
}

/**
 * The whole row is clickable. Because clickable comes before padding in the modifier chain, the
 * touch area covers the row including its padding, not just the icon and text.
 */
@Composable
private fun ContactsDetailNavigator(onContactDetailsButtonClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onContactDetailsButtonClicked)
            .background(
                color = Design.Colors.Surface.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp),
            )
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and label are grouped in their own Row, so the outer SpaceBetween pushes only
        // the chevron to the far right.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier
                    .size(Design.IconSize.Regular.dp),
                imageVector = Icons.ProfilePassive,
                contentDescription = null,
                tint = Design.Colors.Icon.Tertiary.color,
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

            Text(
                text = stringResource(id = R.string.call_detail_go_contacts),
                style =
                Design.StyleBuilder()
                    .weightMedium()
                    .heightSmall()
                    .size14()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
        }

        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = Design.Colors.Text.Primary.color,
        )
    }
}

/**
 * This preview sets up an outgoing, connected R2R call of 68 seconds at rate 0.0. It shows the
 * encryption row, the free-call badge, the rate and total section, both buttons (isOwnNumber
 * false) and the contact link (non-empty name).
 */
@Preview(device = PIXEL_9_PRO, showBackground = true)
@Composable
private fun ContactInfoCore_Outgoing_Preview() {
    CallDetailCoreScreen(
        recent = RecentWrapper(
            id = -1,
            targetId = -1,
            callState = Outgoing(),
            callProgressState = Connected(),
            name = "Sample Person",
            phoneNumber = "905550000000",
            date = Date(),
            duration = 68,
            trackerId = "",
            aNumber = "",
            isR2R = true,
        ),
        callRate = 0.0,
        selectedUserNumber = UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
        label = stringResource(id = R.string.contact_type_mobile),
        onBackClick = {},
        onSMSButtonClick = {},
        onCallButtonClick = {},
        onContactButtonClick = {},
        hasNoNumber = false,
        isR2R = true,
        isOwnNumber = false,
        onE2EEncryptionTextClick = {},
    )
}

/**
 * This preview sets up an incoming, non-R2R call at 0.18 per minute. Being incoming, it shows the
 * incoming label and the label and number row, while the cost section stays hidden despite the
 * non-zero rate.
 */
@Preview(device = PIXEL_9_PRO, showBackground = true)
@Composable
private fun ContactInfoCore_Incoming_Preview() {
    CallDetailCoreScreen(
        recent = RecentWrapper(
            id = -1,
            targetId = -1,
            callState = Incoming(),
            callProgressState = Connected(),
            name = "Sample Person",
            phoneNumber = "905550000000",
            date = Date(),
            duration = 68,
            trackerId = "",
            aNumber = "",
            isR2R = false,
        ),
        callRate = .18,
        selectedUserNumber = UserNumbersModel.Verified(PreviewSamples.VERIFIED_NUMBER),
        label = stringResource(id = R.string.contact_type_mobile),
        onBackClick = {},
        onSMSButtonClick = {},
        onCallButtonClick = {},
        onContactButtonClick = {},
        hasNoNumber = false,
        isR2R = false,
        isOwnNumber = false,
        onE2EEncryptionTextClick = {},
    )
}

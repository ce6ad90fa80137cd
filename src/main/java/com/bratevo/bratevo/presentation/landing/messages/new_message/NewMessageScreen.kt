/*
 * Renders the screen for starting a new text conversation, driven by the state and events of
 * NewMessageViewModel. NewMessageScreen collects that state, sends user actions back as
 * NewMessageIntent values, and turns events into navigation, a contacts-permission request or a
 * trip to app settings. When either launcher returns, it asks for a permission refresh. When a
 * select-a-number state is present it shows a confirmation page pairing the chosen contact with a
 * sending number; otherwise it shows the recipient search list. It can also show a number-picker
 * sheet and a dialog saying you cannot message yourself, and the private composables below only
 * receive values and callbacks.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.ContactListItemOngoingSearch
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.ContactView
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.openGeneralAppSettings
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.presentation.landing.calls.NoAccessContactsView
import com.bratevo.bratevo.presentation.landing.calls_v3.UserNumbersBottomSheet
import com.bratevo.bratevo.presentation.landing.calls_v3.UserNumbersBottomSheetCaller
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.NumbersBannerView
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.ContactPermissionView
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.EmptyContactsView
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.RecipientInputView
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.YouCantCallOrMessageYourselfDialog
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

/**
 * Stateful entry point that owns the view model, the two activity-result launchers and the
 * effects, and picks which stateless screen to draw from the collected state.
 * preSelectedPhoneNumberE164 is read only once, when the Init intent is sent.
 */
@Composable
fun NewMessageScreen(
    navController: NavController,
    preSelectedPhoneNumberE164: String,
    viewModel: NewMessageViewModel = hiltViewModel()
) {
    // The context is captured here because LocalContext can only be read during composition, while
    // the launcher callbacks and the init effect run later and reuse this value.
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made while the screen is in the background show up when it returns to the
    // foreground.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The boolean result of the system dialog is ignored and the view model re-reads the
    // permission from the context, so the granted and denied answers take one path.
    val contactPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { viewModel.onIntent(NewMessageIntent.UpdateContactPermission(context)) }
    )

    // Returning from system settings carries no useful result, so any return re-checks the
    // permission the same way; this is how a grant made in settings reaches the state.
    val appSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { viewModel.onIntent(NewMessageIntent.UpdateContactPermission(context)) }
    )

    // Keyed on the event, so the block restarts whenever the event value changes; the same value
    // arriving twice in a row does not restart it, because equal keys keep the running effect.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        // The subject is bound to currentEvent so the is-branches can smart-cast and read target
        // and subscriptionId.
        when (val currentEvent = uiState.event) {
            NewMessageEvent.NavigateUp -> navController.navigateUp()

            NewMessageEvent.RequestContactPermission ->
                contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)

            // openGeneralAppSettings receives the settings launcher so that returning from
            // settings triggers the permission refresh set up above.
            NewMessageEvent.AppSettings -> openGeneralAppSettings(appSettingsLauncher)

            null -> Unit

            is NewMessageEvent.MessageDetail -> {
                // Popping this screen first means that going back from the conversation lands on
                // the previous screen, not on the new-message search again.
                navController.navigateUp()
                navController.navigate(Screens.ConversationDetail(currentEvent.target))
            }

            is NewMessageEvent.PurchasedNumberDetail -> {
                // Unlike the conversation case, this screen stays on the back stack, so back from
                // the number detail returns here.
                navController.navigate(Screens.PurchasedNumberDetail(currentEvent.subscriptionId))
            }
        }
    }

    // Runs once each time NewMessageScreen enters the composition. The isInitialized guard keeps a
    // view model that outlived the composition, for example across a configuration change, from
    // receiving Init a second time.
    LaunchedEffect(Unit) {
        if (!uiState.isInitialized) {
            viewModel.onIntent(
                NewMessageIntent.Init(
                    context = context,
                    preSelectedPhoneNumberE164 = preSelectedPhoneNumberE164
                )
            )
        }
    }

    // A non-null select-a-number state replaces the whole search screen with the confirmation
    // page, and the non-null assertion below relies on this check.
    if (uiState.selectANumberState != null) {
        // With two or more user numbers the sender row shows a chevron; with one or none it does
        // not.
        SelectANumberScreen(
            selectANumberState = uiState.selectANumberState!!,
            isMultipleNumbersExist = uiState.userNumbers.size > 1,
            purchasedPhoneNumber = uiState.paymentWaitingNumber?.purchasedNumber,
            onBackClick = { viewModel.onIntent(NewMessageIntent.NavigateUp) },
            onContinueClick = { viewModel.onIntent(NewMessageIntent.OnANumberContinueClick) },
            onDropDownClick = { viewModel.onIntent(NewMessageIntent.OnANumberDropDownClick) },
            onToClick = { viewModel.onIntent(NewMessageIntent.OnToClick) },
            onPaymentWaitingOrSuspendedNumberClick = { viewModel.onIntent(NewMessageIntent.OnUserNumberDetailClicked(it)) }
        )
    } else {
        // Search mode: the lambdas turn view callbacks into intents. A tapped contact number is
        // reduced to its number string, and a tapped ongoing-search row passes on the string it
        // reports.
        NewMessageCoreScreen(
            isLoading = uiState.isLoading,
            searchQuery = uiState.searchQuery,
            contactsPermissionState = uiState.contactPermissionState,
            content = uiState.content,
            purchasedPhoneNumber = uiState.paymentWaitingNumber?.purchasedNumber,
            onBackClick = { viewModel.onIntent(NewMessageIntent.NavigateUp) },
            onPhoneNumberItemClick = {
                viewModel.onIntent(NewMessageIntent.PhoneNumberClick(it.number))
            },
            onOngoingSearchItemClick = {
                viewModel.onIntent(NewMessageIntent.OngoingSearchClick(it))
            },
            onAllowContactPermissionClick = {
                viewModel.onIntent(NewMessageIntent.RequestContactPermission)
            },
            onQueryChange = { viewModel.onIntent(NewMessageIntent.OnSearchQueryChange(it)) },
            onPaymentWaitingOrSuspendedNumberClick = { id ->
                viewModel.onIntent(
                    NewMessageIntent.OnUserNumberDetailClicked(id)
                )
            }
        )
    }

    // The sheet needs both conditions, because preSelectedUserNumber is read from the
    // select-a-number state with a non-null assertion. Only HasNumber selections are forwarded;
    // any other UserNumbersModel picked in the sheet is dropped here. Detail taps send the
    // purchased number's id, the same intent the banner uses.
    if (uiState.isSelectNumberBottomSheetVisible && uiState.selectANumberState != null) {
        UserNumbersBottomSheet(
            onDismiss = { viewModel.onIntent(NewMessageIntent.OnSelectNumberDismiss) },
            onUserNumberItemSelected = { number ->
                if (number is UserNumbersModel.HasNumber)
                    viewModel.onIntent(NewMessageIntent.OnUserNumberChange(number))
            },
            onUserNumberDetailClicked = { number ->
                viewModel.onIntent(NewMessageIntent.OnUserNumberDetailClicked(number.purchasedNumber.id))
            },
            userNumbers = uiState.userNumbers,
            preSelectedUserNumber = uiState.selectANumberState!!.selectedANumber,
            caller = UserNumbersBottomSheetCaller.NewMessage,
            onGetBratevoNumberClicked = {},
            onVerifyNumberClicked = {},
            onManageClicked = {}
        )
    }

    // Drawn over whichever screen is active. Dismissing only sends an intent, so the dialog stays
    // until the view model clears the visibility flag.
    if (uiState.isYouCantMessageYourselfDialogVisible) {
        YouCantCallOrMessageYourselfDialog { viewModel.onIntent(NewMessageIntent.YouCantMessageYourselfDialogDismiss) }
    }
}

/**
 * Stateless search page: toolbar, an optional banner for purchasedPhoneNumber, the recipient
 * input, and below it either the contact list or exactly one empty-state view chosen by the ladder
 * further down.
 */
@Composable
private fun NewMessageCoreScreen(
    isLoading: Boolean,
    searchQuery: TextFieldValue,
    contactsPermissionState: PermissionState,
    content: ContactListContent,
    purchasedPhoneNumber: PurchasedPhoneNumber?,
    onBackClick: () -> Unit,
    onPhoneNumberItemClick: (NewMessageItemUiModel.Contact.PhoneNumber) -> Unit,
    onOngoingSearchItemClick: (String) -> Unit,
    onAllowContactPermissionClick: () -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    onPaymentWaitingOrSuspendedNumberClick: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.new_message_screen_title)),
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) {
        // While loading, only the spinner is drawn, so the search field is not available until
        // loading ends.
        if (isLoading) {
            DefaultLoadingView()
        } else {
            // padding(it) keeps content clear of the toolbar, and imePadding shrinks the column
            // when the keyboard opens so the list and empty states stay above it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .imePadding()
            ) {
                // The banner and its spacer appear together only when a number is supplied;
                // tapping the banner passes that number's id to the detail callback.
                if (purchasedPhoneNumber != null) {
                    NumbersBannerView(number = purchasedPhoneNumber) {
                        onPaymentWaitingOrSuspendedNumberClick(
                            purchasedPhoneNumber.id
                        )
                    }

                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                }

                // The query is a TextFieldValue rather than a String, so cursor and selection
                // travel with the text through the view model and back.
                RecipientInputView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp),
                    textFieldValue = searchQuery,
                    placeholderText = stringResource(R.string.new_message_screen_search_place_holder),
                    onQueryChange = onQueryChange
                )

                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

                // Empty-state ladder, where the first match wins. Non-empty content shows the
                // list. Empty flat content with typed text shows the no-results view. After that,
                // NOT_REQUESTED asks for the permission, DENIED_BEFORE offers settings, and
                // anything else shows the no-contacts view. Example: empty flat content, query
                // "test" and GRANTED give the no-results view; the same with an empty query gives
                // the no-contacts view.
                if (!content.isEmpty) {
                    ContainerColumn {
                        // Flat content mixes contacts with the row for messaging the typed text;
                        // grouped content holds only contacts under letter headers.
                        when (content) {
                            is ContactListContent.Flat -> {
                                // LazyColumn keys must be unique. Contacts use refKey and the
                                // ongoing-search row uses a fixed key, so a flat list may hold at
                                // most one ongoing-search item, and no contact may have that
                                // string as its refKey.
                                itemsIndexed(
                                    items = content.items,
                                    key = { _, item ->
                                        when (item) {
                                            is NewMessageItemUiModel.Contact -> item.refKey
                                            is NewMessageItemUiModel.OngoingSearch -> "on_going_search_item"
                                        }
                                    }
                                ) { _, item ->
                                    FlatItemRow(
                                        item = item,
                                        onPhoneNumberItemClick = onPhoneNumberItemClick,
                                        onOngoingSearchItemClick = onOngoingSearchItemClick
                                    )
                                }
                            }

                            is ContactListContent.Grouped -> {
                                // All groups feed one LazyColumn, so refKey must be unique across
                                // groups, not just within one. Groups appear in the map's
                                // iteration order, with no sorting here.
                                content.groups.forEach { (letter, group) ->
                                    // Section header with the group's initial letter
                                    item {
                                        // letter.toString() shows the map key as it is, for
                                        // example 'J', or the '#' fallback used in
                                        // Grouped_Preview. The header item has no key, so it is
                                        // tracked by position.
                                        Text(
                                            text = letter.toString(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(Design.Colors.Surface.Regular.color)
                                                .padding(Design.Spacing.X2S.dp),
                                            style = Design.StyleBuilder()
                                                .size14()
                                                .weightRegular()
                                                .setColor(Design.Colors.Text.Tertiary)
                                                .build()
                                        )
                                    }

                                    itemsIndexed(
                                        items = group,
                                        key = { _, item -> item.refKey }
                                    ) { _, item ->
                                        GroupedItemRow(
                                            item = item,
                                            onPhoneNumberItemClick = onPhoneNumberItemClick
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (
                    content is ContactListContent.Flat && searchQuery.text.isNotEmpty()
                ) {
                    // Reached only when flat content is empty. Grouped content never shows the
                    // no-results view, even when a query is typed.
                    EmptySearchResultView(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        searchQuery = searchQuery.text
                    )
                } else if (
                    contactsPermissionState == PermissionState.NOT_REQUESTED
                ) {
                    ContactPermissionView(onClick = onAllowContactPermissionClick)
                } else if (contactsPermissionState == PermissionState.DENIED_BEFORE) {
                    // Both permission views call the same onAllowContactPermissionClick, so the
                    // choice between asking again and opening settings is not made in this
                    // composable.
                    NoAccessContactsView(onOpenSettingsClicked = onAllowContactPermissionClick)
                } else {
                    // Reached with empty content when the permission state is neither
                    // NOT_REQUESTED nor DENIED_BEFORE, for example GRANTED.
                    EmptyContactsView()
                }
            }
        }
    }
}

/**
 * Wraps list content in an inset, rounded container. clip comes before background so both the fill
 * and the item ripples are cut to the rounded corners.
 */
@Composable
private fun ContainerColumn(
    content: LazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Medium.dp))
            .background(Design.Colors.Surface.Regular.color),
        content = content
    )
}

/**
 * Confirmation page shown once a recipient is chosen: a To row naming the contact, a From row
 * showing the sending number, and Continue in the bottom bar. It only reports taps; the picker
 * sheet itself is drawn by NewMessageScreen.
 */
@Composable
private fun SelectANumberScreen(
    selectANumberState: NewMessageState.SelectANumberState,
    isMultipleNumbersExist: Boolean,
    purchasedPhoneNumber: PurchasedPhoneNumber?,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onDropDownClick: () -> Unit,
    onToClick: () -> Unit,
    onPaymentWaitingOrSuspendedNumberClick: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.new_message_screen_title)),
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        bottomBar = {
            BottomContainer {
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Regular,
                    state = BratevoButton.State.Default,
                    onClick = onContinueClick,
                    title = stringResource(R.string.ui2_general_continue)
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            // Same banner as on the search page, so the notice about the number stays visible on
            // both pages.
            if (purchasedPhoneNumber != null) {
                NumbersBannerView(number = purchasedPhoneNumber) {
                    onPaymentWaitingOrSuspendedNumberClick(purchasedPhoneNumber.id)
                }

                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            }

            // Border and background share the Regular radius, so the outline and the fill meet at
            // the same corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp)
                    .wrapContentHeight()
                    .border(
                        width = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Regular.color,
                        shape = RoundedCornerShape(Design.Radius.Regular.dp)
                    )
                    .background(
                        color = Design.Colors.Surface.Contrast.Light.color,
                        shape = RoundedCornerShape(Design.Radius.Regular.dp)
                    )
            ) {
                // Only the top corners are clipped, so the press ripple of the To row follows the
                // card's rounded top without spilling past the border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = Design.Radius.Regular.dp,
                                topEnd = Design.Radius.Regular.dp
                            )
                        )
                        .clickable { onToClick() }
                        .padding(
                            horizontal = Design.Spacing.M.dp,
                            vertical = Design.Spacing.SM.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.new_message_screen_to),
                        modifier = Modifier,
                        style = Design.StyleBuilder().size14().weightRegular()
                            .setColor(Design.Colors.Text.Secondary).alignCenter().build(),
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                    // Shows only the recipient's display name, not a phone number.
                    Text(
                        text = selectANumberState.domainFriend.displayName.name,
                        modifier = Modifier,
                        style = Design.StyleBuilder().size14().weightRegular()
                            .setColor(Design.Colors.Text.Link.Link_2).alignCenter().build(),
                    )
                }

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color
                )

                // Mirrors the To row with the bottom corners clipped. The whole row, not just the
                // chevron, opens the picker.
                Row(
                    modifier = Modifier
                        .clip(
                            shape = RoundedCornerShape(
                                bottomStart = Design.Radius.Regular.dp,
                                bottomEnd = Design.Radius.Regular.dp
                            )
                        )
                        .clickable { onDropDownClick() }
                        .padding(
                            horizontal = Design.Spacing.M.dp,
                            vertical = Design.Spacing.SM.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label and number take the free width, so the chevron,
                    // when present, sits at the end of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(R.string.new_message_screen_from),
                            modifier = Modifier,
                            style = Design.StyleBuilder().size14().weightRegular()
                                .setColor(Design.Colors.Text.Secondary).alignCenter().build(),
                        )

                        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                        // Numbers still waiting for payment are highlighted with the warning color
                        val color = when (val selectableNumber = selectANumberState.selectedANumber) {
                            is UserNumbersModel.BratevoNumber -> {
                                // A BratevoNumber whose status is PaymentWaiting gets the warning
                                // color; any other status, and every Verified number, uses the
                                // link color. The outer when has no else branch, so as an
                                // expression it compiles only because these two cases cover the
                                // type of selectedANumber.
                                when {
                                    selectableNumber.purchasedNumber.status is PurchasedPhoneNumber.Status.PaymentWaiting
                                    -> Design.Colors.Text.Semantics.Warning

                                    else -> Design.Colors.Text.Link.Link_2
                                }
                            }

                            is UserNumbersModel.Verified -> Design.Colors.Text.Link.Link_2
                        }

                        Text(
                            text = selectANumberState.selectedANumber.phoneNumber.number.formatPhoneNumber(),
                            modifier = Modifier,
                            style = Design.StyleBuilder().size14().weightRegular().setColor(color)
                                .alignCenter().build(),
                        )
                    }

                    // With one number or none, the chevron is hidden but the row above stays
                    // clickable.
                    if (isMultipleNumbersExist) {
                        BratevoIcon(
                            tintColor = Design.Colors.Icon.Tertiary,
                            resource = R.drawable.chevron_down
                        )
                    }
                }
            }
        }
    }
}

/**
 * Flat list with an ongoing-search row and contacts holding one or four numbers, plus a banner for
 * a number in PaymentWaiting on a monthly period.
 */
@Composable
@Preview
private fun Preview() {
    NewMessageCoreScreen(
        isLoading = false,
        searchQuery = TextFieldValue(""),
        contactsPermissionState = PermissionState.GRANTED,
        content = ContactListContent.Flat(
            listOf(
                NewMessageItemUiModel.OngoingSearch("+90507"),
                NewMessageItemUiModel.Contact(
                    refKey = "1",
                    displayName = "Jordan",
                    phones = listOf(
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label"),
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label"),
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label"),
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label"),
                    )
                ),

                NewMessageItemUiModel.Contact(
                    refKey = "2",
                    displayName = "Jordan2",
                    phones = listOf(
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label")
                    )
                ),

                NewMessageItemUiModel.Contact(
                    refKey = "3",
                    displayName = "Jordan3",
                    phones = listOf(
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label")
                    )
                ),
            )
        ),
        purchasedPhoneNumber = PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.PaymentWaiting(
                SubscriptionPeriod.MONTHLY,
                Dollar(10),
                LocalDateTime.now(),
                LocalDateTime.now().plusMonths(1)
            )
        ),
        onBackClick = {},
        onPhoneNumberItemClick = {},
        onOngoingSearchItemClick = {},
        onAllowContactPermissionClick = {},
        onQueryChange = {},
        onPaymentWaitingOrSuspendedNumberClick = {},
    )
}

/**
 * Grouping by the first character puts Alex under 'A' and both Jordans under 'J', giving two
 * headers; an empty name would fall under '#'.
 */
@Composable
@Preview
private fun Grouped_Preview() {
    NewMessageCoreScreen(
        isLoading = false,
        searchQuery = TextFieldValue(""),
        contactsPermissionState = PermissionState.GRANTED,
        content = ContactListContent.Grouped(
            listOf(
                NewMessageItemUiModel.Contact(
                    refKey = "1",
                    displayName = "Alex",
                    phones = listOf(
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label")
                    )
                ),
                NewMessageItemUiModel.Contact(
                    refKey = "2",
                    displayName = "Jordan",
                    phones = listOf(
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label")
                    )
                ),
                NewMessageItemUiModel.Contact(
                    refKey = "3",
                    displayName = "Jordan2",
                    phones = listOf(
                        NewMessageItemUiModel.Contact.PhoneNumber("Number", "label")
                    )
                ),
            ).groupBy { it.displayName.firstOrNull() ?: '#' }
        ),
        purchasedPhoneNumber = null,
        onBackClick = {},
        onPhoneNumberItemClick = {},
        onOngoingSearchItemClick = {},
        onAllowContactPermissionClick = {},
        onQueryChange = {},
        onPaymentWaitingOrSuspendedNumberClick = {},
    )
}

/**
 * Empty flat content, an empty query and DENIED_BEFORE skip the first two ladder steps and land on
 * the settings view.
 */
@Composable
@Preview
private fun Permission_Preview() {
    NewMessageCoreScreen(
        isLoading = false,
        searchQuery = TextFieldValue(""),
        contactsPermissionState = PermissionState.DENIED_BEFORE,
        content = ContactListContent.Flat(
            listOf()
        ),
        purchasedPhoneNumber = null,
        onBackClick = {},
        onPhoneNumberItemClick = {},
        onOngoingSearchItemClick = {},
        onAllowContactPermissionClick = {},
        onQueryChange = {},
        onPaymentWaitingOrSuspendedNumberClick = {},
    )
}

/**
 * Empty flat content with query "test" stops at the no-results view, so the permission state is
 * never consulted.
 */
@Composable
@Preview
private fun Empty_Preview() {
    NewMessageCoreScreen(
        isLoading = false,
        searchQuery = TextFieldValue("test"),
        contactsPermissionState = PermissionState.GRANTED,
        content = ContactListContent.Flat(
            listOf()
        ),
        purchasedPhoneNumber = null,
        onBackClick = {},
        onPhoneNumberItemClick = {},
        onOngoingSearchItemClick = {},
        onAllowContactPermissionClick = {},
        onQueryChange = {},
        onPaymentWaitingOrSuspendedNumberClick = {},
    )
}

/**
 * An empty grouped map skips the no-results step, which applies only to flat content, and leaves
 * the permission checks to decide the view.
 */
@Composable
@Preview
private fun No_Contacts_Preview() {
    NewMessageCoreScreen(
        isLoading = false,
        searchQuery = TextFieldValue(""),
        contactsPermissionState = PermissionState.GRANTED,
        content = ContactListContent.Grouped(emptyMap()),
        purchasedPhoneNumber = null,
        onBackClick = {},
        onPhoneNumberItemClick = {},
        onOngoingSearchItemClick = {},
        onAllowContactPermissionClick = {},
        onQueryChange = {},
        onPaymentWaitingOrSuspendedNumberClick = {},
    )
}

/**
 * The cast fails if the last sample entry is another kind of number. isMultipleNumbersExist set to
 * true makes the chevron visible.
 */
@Composable
@Preview
private fun SelectANumber_Preview() {
    SelectANumberScreen(
        selectANumberState = NewMessageState.SelectANumberState(
            domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
            selectedANumber = PreviewSamples.userNumbersPersistentList.last() as UserNumbersModel.BratevoNumber
        ),
        isMultipleNumbersExist = true,
        purchasedPhoneNumber = PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.PaymentWaiting(
                SubscriptionPeriod.MONTHLY,
                Dollar(10),
                LocalDateTime.now(),
                LocalDateTime.now().plusMonths(1)
            )
        ),
        onBackClick = {},
        onContinueClick = {},
        onDropDownClick = {},
        onToClick = {},
        onPaymentWaitingOrSuspendedNumberClick = {}
    )
}

/**
 * One row of the flat list: a contact (single or multiple numbers) or the "message this number"
 * row for the typed search text.
 */
@Composable
private fun FlatItemRow(
    item: NewMessageItemUiModel,
    onPhoneNumberItemClick: (NewMessageItemUiModel.Contact.PhoneNumber) -> Unit,
    onOngoingSearchItemClick: (String) -> Unit,
) {
    // Contacts go to ContactView, whose taps report the chosen PhoneNumber. The ongoing-search row
    // is stretched to full width and reports its string through onOngoingSearchItemClick.
    when (item) {
        is NewMessageItemUiModel.Contact -> ContactView(item, onPhoneNumberItemClick)
        is NewMessageItemUiModel.OngoingSearch -> ContactListItemOngoingSearch(
            modifier = Modifier.fillMaxWidth(),
            model = item,
            onClick = onOngoingSearchItemClick,
        )
    }
}

/**
 * One contact row of the grouped (lettered) list.
 */
@Composable
private fun GroupedItemRow(
    item: NewMessageItemUiModel.Contact,
    onPhoneNumberItemClick: (NewMessageItemUiModel.Contact.PhoneNumber) -> Unit,
) {
    // Takes a Contact directly because grouped lists hold only contacts, so no type check is
    // needed, unlike FlatItemRow.
    ContactView(item, onPhoneNumberItemClick)
}

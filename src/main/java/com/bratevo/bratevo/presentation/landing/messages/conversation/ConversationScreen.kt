/*
 * Renders one conversation and forwards each user action to ConversationViewModel as a
 * ConversationIntent. Three sources are merged into one list: paged stored messages, local pending
 * sends, and realtime delivery states keyed by message id. One-shot events from the view model
 * become navigation, scrolling or clipboard writes. A newly chosen caller number comes back from
 * another screen through the saved state handle. Init carries the target and is sent when the
 * screen enters composition.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.TopUpDialog
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.BalanceBannerView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.ChatRoomCreationFailedDialog
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.ConversationScreenBottomBar
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.EndToEndEncryptedDialog
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.MessageView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.MessagingNotEnabledBottomView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.NoLongerAvailableBottomView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.NoServiceBottomView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.NumbersBannerView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.ReplyNotPossibleView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.SeparatorGroupView
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.SuspendedNumberDialog
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.TryAgainMessageBottomSheet
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.serialization.json.Json

/**
 * The chat thread for [Screens.ConversationDetail]: header chips, the paged messages (newest at the
 * bottom), balance / number banners, the input bar or the reason no reply is possible, and the
 * retry, top-up, suspended-number and end-to-end dialogs. Driven by [ConversationViewModel].
 */
@Composable
fun ConversationScreen(
    navController: NavController,
    target: ConversationScreenType,
    viewModel: ConversationViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Delivery reports arrive between page loads; a bubble takes the latest one for its message.
    val deliveryStates by viewModel.realtimeMessageStates.collectAsStateWithLifecycle()
    // pendingMessages are local sends that may not yet appear in the paged list. They are merged
    // into the rows below.
    val pendingMessages by viewModel.pendingMessages.collectAsStateWithLifecycle()
    // Reading messages[it] for every index below counts as an access to each item, and null
    // placeholders are dropped.
    val messages = viewModel.messages.collectAsLazyPagingItems()
    // The list state is shared with the ScrollToItem event, which scrolls it from the effect
    // below.
    val listState = rememberLazyListState()
    val clipboardManager = LocalClipboardManager.current

    // Keyed on Unit, Init is sent once each time the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(ConversationIntent.Init(target))
    }

    // MessageDetails hands a newly picked caller number back under "selectedANumber".
    val selectedANumberJson = navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("selectedANumber", "")?.collectAsStateWithLifecycle()
    // The effect is keyed on the JSON string. An empty value means nothing has been picked yet,
    // and picking the same number again gives the same string, so the effect does not restart.
    LaunchedEffect(selectedANumberJson?.value) {
        val json = selectedANumberJson?.value.orEmpty()
        if (json.isNotEmpty()) {
            // The value is decoded specifically as HasNumber before it is passed on as the new
            // caller number.
            val number = Json.decodeFromString<UserNumbersModel.HasNumber>(json)
            viewModel.onIntent(ConversationIntent.OnSelectedNumberChanged(number))
        }
    }

    // Events are cleared before being handled, the same way as on the contact screen, so each one
    // is acted on once.
    LaunchedEffect(state.event) {
        viewModel.clearEvent()
        when (val event = state.event) {
            ConversationEvent.NavigateUp -> navController.navigateUp()
            ConversationEvent.VerifyMyNumber -> navController.navigate(Screens.VerifyNumberWelcome)
            ConversationEvent.GetABratevoNumber -> navController.navigate(Screens.Destinations(true, 1))
            // Index 0 is the bottom row in the reversed list, which holds the newest pending or
            // stored message.
            ConversationEvent.ScrollToItem -> listState.animateScrollToItem(0)
            ConversationEvent.CallScreen -> navController.navigate(Screens.CallingScreen) { launchSingleTop = true }
            ConversationEvent.AddFunds -> navController.navigate(Screens.AddFunds())
            is ConversationEvent.MessageDetails -> navController.navigate(Screens.MessageDetails(event.screenType))
            is ConversationEvent.PurchaseSummary -> navController.navigate(
                Screens.PurchaseSummary(PurchaseSummarySource.General, PaymentType.Credit(event.amount))
            )
            is ConversationEvent.PurchasedNumberDetail -> navController.navigate(Screens.PurchasedNumberDetail(event.subscriptionId))
            is ConversationEvent.CopyToClipboard -> clipboardManager.setText(AnnotatedString(event.text))
            // No pending event, nothing to do.
            null -> {}
        }
    }

    // friend stays null until screenType is known. The title is then empty and the input bar
    // receives null.
    val friend = state.screenType?.domainFriend
    // The draft text lives here rather than in the view model. remember keeps it across
    // recompositions, and it is cleared right after a send.
    val textValue = remember { mutableStateOf(TextFieldValue()) }
    val interactionSource = remember { MutableInteractionSource() }
    // The bottom bar shares this interaction source, so isFocused follows the text field's focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }

    Scaffold(
        topBar = {
            Column {
                BratevoToolbar(
                    titleConfiguration = BratevoToolbar.TitleConfiguration.Custom {
                        // Tapping the title asks the view model for the message details screen.
                        Text(
                            text = friend?.displayName?.name.orEmpty(),
                            modifier = Modifier.clickable { viewModel.onIntent(ConversationIntent.OnMessageDetailsClick) },
                            maxLines = 1,
                            style = Design.StyleBuilder().size16().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                        )
                    },
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = { viewModel.onIntent(ConversationIntent.NavigateUp) }
                    ),
                    rightSideConfiguration = if (state.isCallToPersonAvailable) {
                        // When calling this person is not available, no right-side configuration
                        // is passed.
                        BratevoToolbar.RightSideConfiguration.CustomIcon(
                            painter = painterResource(R.drawable.phone_icon_v3),
                            onClick = { viewModel.onIntent(ConversationIntent.OnCallClick) },
                        )
                    } else null,
                )
                // RunOut and Low draw the same balance banner with their own type, and both lead
                // to top-up. A waiting or suspended number opens that number's detail instead.
                when (val topType = state.topType) {
                    is ConversationState.TopType.RunOut -> BalanceBannerView(
                        type = topType.balanceBannerType,
                        onClick = { viewModel.onIntent(ConversationIntent.OnTopUpClick) },
                    )
                    is ConversationState.TopType.Low -> BalanceBannerView(
                        type = topType.balanceBannerType,
                        onClick = { viewModel.onIntent(ConversationIntent.OnTopUpClick) },
                    )
                    is ConversationState.TopType.PaymentWaitingOrSuspended -> NumbersBannerView(
                        number = topType.number,
                        onClick = { viewModel.onIntent(ConversationIntent.OnUserNumberDetailClicked(topType.number.id)) },
                    )
                    null -> {}
                }
            }
        },
        bottomBar = {
            when (state.bottomType) {
                // Sending is offered only for non-blank text. The draft is emptied straight after
                // the send intent.
                ConversationState.BottomType.Input -> ConversationScreenBottomBar(
                    textValue = textValue,
                    isFocused = isFocused,
                    isSendable = textValue.value.text.isNotBlank(),
                    onSendMessageClick = { message ->
                        viewModel.onIntent(ConversationIntent.OnSendMessage(message))
                        textValue.value = TextFieldValue()
                    },
                    domainFriend = friend,
                    interactionSource = interactionSource,
                    focusRequester = focusRequester,
                    shouldRequestFocus = state.shouldRequestFocus,
                )
                // Each of the next bottom types replaces the input with a fixed explanation.
                ConversationState.BottomType.NoLongerAvailable -> NoLongerAvailableBottomView()
                ConversationState.BottomType.NoService -> NoServiceBottomView()
                ConversationState.BottomType.ReplyNotPossible -> ReplyNotPossibleView()
                // With BuyNumber, the bottom area offers getting a number or verifying one instead
                // of an input.
                ConversationState.BottomType.BuyNumber -> MessagingNotEnabledBottomView(
                    onGetABratevoNumberClick = { viewModel.onIntent(ConversationIntent.OnGetABratevoNumberClick) },
                    onVerifyMyNumberClick = { viewModel.onIntent(ConversationIntent.OnVerifyMyNumberClick) },
                )
                // No bottom bar at all.
                ConversationState.BottomType.Nothing -> {}
            }
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) { paddingValues ->
        // Newest first with a reversed layout, so the list opens at the latest message. A pending
        // bubble shows only until its message is in the paged list.
        val paged = (0 until messages.itemCount).mapNotNull { messages[it] }
        // The order is pending, then paged, then header chips, and reverseLayout draws the first
        // row at the bottom. For example, with paged [m3, m2, m1] and pending [p], rows are [p,
        // m3, m2, m1, chips]: p sits at the bottom and the chips at the top. Once p's id shows up
        // in the paged list, p is dropped, which stops two rows sharing a key.
        val rows: List<MessageModel> = pendingMessages.filter { pending -> paged.none { it.uniqueMessageId == pending.uniqueMessageId } } +
            paged +
            listOfNotNull(state.headerChips)
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = listState,
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
        ) {
            // Rows are keyed by uniqueMessageId. The key follows each message when new rows are
            // inserted at index 0, and LazyColumn requires the keys to be distinct.
            items(rows.size, key = { rows[it].uniqueMessageId }) { index ->
                val model = rows[index]
                when (model) {
                    is MessageModel.SeparatorGroup -> SeparatorGroupView(
                        group = model,
                        onEndToEndEncryptedClick = { viewModel.onIntent(ConversationIntent.OnEndToEndEncryptedClick) },
                    )
                    is MessageModel.Chat -> {
                        // A realtime delivery state, when one exists for this id, overrides the
                        // state stored with the paged or pending message.
                        val model = deliveryStates[model.uniqueMessageId]?.let { model.copy(state = it) } ?: model
                        // The bubble nearest the bottom of a run from the same side carries the tail.
                        val below = rows.getOrNull(index - 1) as? MessageModel.Chat
                        // In the reversed list, index − 1 is the row drawn just below. For
                        // example, rows [out A, out B, in C] give A a tail because nothing is
                        // below it, give B none because A is also outgoing, and give C a tail
                        // because B is on the other side. A non-chat row below also counts as no
                        // bubble below.
                        MessageView(
                            model = model,
                            domainFriend = friend,
                            isTailVisible = below == null || below.isOutgoing != model.isOutgoing,
                            onRetryClick = { viewModel.onIntent(ConversationIntent.OnTryAgainMessageShowBottomSheet(model)) },
                            onEndToEndEncryptedClick = { viewModel.onIntent(ConversationIntent.OnEndToEndEncryptedClick) },
                            onLongClick = { viewModel.onIntent(ConversationIntent.OnMessageLongClick(it)) },
                        )
                    }
                }
            }
        }
    }

    // Each dialog below depends only on a state field. A dismiss is reported as an intent, and the
    // dialog stays until the view model changes that field.
    if (state.isE2EDialogVisible) {
        EndToEndEncryptedDialog(onDismiss = { viewModel.onIntent(ConversationIntent.OnEndToEndEncryptedDialogDismiss) })
    }

    if (state.chatRoomCreationFailed) {
        // Dismissing the chat-room failure leaves the screen instead of just closing the dialog.
        ChatRoomCreationFailedDialog(onDismiss = { viewModel.onIntent(ConversationIntent.NavigateUp) })
    }

    if (state.tryAgainMessage != null) {
        // The retry intent carries no message. The message to resend is the one the view model
        // kept in tryAgainMessage when the sheet was opened.
        TryAgainMessageBottomSheet(
            onDismiss = { viewModel.onIntent(ConversationIntent.OnTryAgainMessageDismiss) },
            onTryAgain = { viewModel.onIntent(ConversationIntent.OnTryAgainMessage) },
        )
    }

    // Managing the suspended number sends the same intent as the waiting or suspended banner.
    state.suspendedDialogPhoneNumber?.let { number ->
        SuspendedNumberDialog(
            phoneNumber = number.phoneNumber.number.formatPhoneNumber(),
            onManageNumber = { viewModel.onIntent(ConversationIntent.OnUserNumberDetailClicked(number.id)) },
            onDismiss = { viewModel.onIntent(ConversationIntent.OnSuspendedDialogDismiss) },
        )
    }

    // The dialog shows the balance held in topUpDialogAmount, and the amount picked is sent back
    // as an intent.
    state.topUpDialogAmount?.let { balance ->
        TopUpDialog(
            balance = balance,
            onAmountClick = { viewModel.onIntent(ConversationIntent.OnTopUpDialogAmountClick(it)) },
            onDismiss = { viewModel.onIntent(ConversationIntent.OnTopUpDialogDismiss) },
        )
    }
}

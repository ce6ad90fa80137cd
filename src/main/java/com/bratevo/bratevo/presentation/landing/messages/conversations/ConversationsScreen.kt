/*
 * Shows the user's conversation list with search, a prompt to get a Bratevo number, empty and
 * error states, and dialogs for deleting a conversation and for choosing how to get a number.
 * ConversationsScreen collects registration status and UI state from ConversationsViewModel, hands
 * plain values and callbacks to the stateless ConversationsCoreScreen, and turns each user action
 * into a ConversationsIntent sent to the view model. One-shot navigation and focus actions come
 * back through uiState.event and are handled in a single LaunchedEffect. The two previews render
 * the core screen with sample data, so it can be checked without a view model.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.SipRegistrationState
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.destinations.views.SearchItemView
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.presentation.landing.messages.conversations.views.ConversationListItemView
import com.bratevo.bratevo.presentation.landing.messages.conversations.views.ConversationsBottomBarView
import com.bratevo.bratevo.presentation.landing.messages.conversations.views.ConversationsToolbar
import com.bratevo.bratevo.presentation.landing.messages.conversations.views.DeleteConversationDialog
import com.bratevo.bratevo.presentation.landing.messages.conversations.views.GetANumberToMessageDialog
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor
import java.time.LocalDateTime
import java.util.Locale

/**
 * Entry composable for the conversations route, wiring the view model's state to the UI and its
 * events to navigation.
 */
@Composable
fun ConversationsScreen(
    navController: NavController,
    viewModel: ConversationsViewModel = hiltViewModel()
) {
    // Only equality with SipRegistrationState.Ok is used, so any other registration state shows
    // the toolbar as unavailable.
    val registrationStatus by viewModel.registrationStatus.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester instance reaches the search field on every recomposition; a
    // new instance each time would detach it from the field it was attached to.
    val focusRequester = remember { FocusRequester() }

    // Keyed on the event value, so the block runs again only when a different event arrives;
    // clearEvent is asked for first, and the current event is then matched to one navigation or
    // focus action.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (val event = uiState.event) {
            // Pops this screen off the back stack instead of opening a new destination.
            ConversationsEvent.NavigateUp -> navController.navigateUp()

            ConversationsEvent.WaysToMessage -> {
                navController.navigate(Screens.WaysToMessage)
            }

            ConversationsEvent.HowMessagesWorkBottomSheet -> {
                navController.navigate(Screens.HowMessagesWorkBottomSheet)
            }

            ConversationsEvent.HowMessagesWork -> {
                navController.navigate(Screens.HowMessagesWork)
            }

            is ConversationsEvent.MessageDetail -> {
                // Opens an existing conversation, built from the tapped conversation's
                // domainFriend and the number it was selected under, so the detail screen shows
                // that chat from that number.
                navController.navigate(
                    Screens.ConversationDetail(
                        target = ConversationScreenType.Existing(
                            event.model.domainFriend,
                            event.model.selectedANumber
                        ),

                        )
                )
            }

            // Opens the new-message route with its default arguments.
            ConversationsEvent.NewMessage -> {
                navController.navigate(Screens.NewMessage())
            }

            // Sent both from the banner and from the get-a-number dialog; it opens the
            // destinations screen as a logged-in user.
            ConversationsEvent.GetABratevoNumber -> {
                navController.navigate(Screens.Destinations(isUserLogin = true, 1))
            }

            // Starts the flow that verifies the user's own number.
            ConversationsEvent.VerifyMyNumber -> {
                navController.navigate(Screens.VerifyNumberWelcome)
            }

            // Opens the rates bottom sheet with only the SMS tab visible, that tab preselected,
            // and a single balance type.
            ConversationsEvent.Rates -> {
                navController.navigate(
                    Screens.NonOriginRatesBottomSheet(
                        parameters = NonOriginRatesPageOptions(
                            preSelectedTab = NonOriginRatesPageOptions.Tab.SMS(),
                            visibleTabs = listOf<NonOriginRatesPageOptions.Tab>(NonOriginRatesPageOptions.Tab.SMS()),
                            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
                            displayedBaseCountryCode = ""
                        )
                    )
                )
            }

            // Removes focus from the search field through the focus manager; the requester passed
            // down is not used here.
            ConversationsEvent.ClearSearchFocus -> focusManager.clearFocus()
            // No pending event, so nothing to do; this branch also runs when the key changes back
            // to null.
            null -> Unit
        }
    }

    // Keyed on Unit, so Init is sent once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(ConversationsIntent.Init)
    }

    // Every callback is wrapped in remember(viewModel), so its lambda keeps the same identity
    // across recompositions while the view model stays the same, which lets child composables skip
    // work when only state changes.
    ConversationsCoreScreen(
        isLoading = uiState.isLoading,
        isLinphoneServiceAvailable = registrationStatus == SipRegistrationState.Ok,
        items = uiState.conversations,
        searchQuery = uiState.searchQuery,
        isErrorExist = uiState.isError,
        isMessagingEnabled = uiState.isMessagingEnabled,
        isSearchEnabled = uiState.isSearchEnabled,
        isBratevoNumberExist = uiState.isBratevoNumberExist,
        isVerifiedNumberExist = uiState.isVerifiedNumberExist,
        onWaysToMessageClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnWaysToMessageClick) }
        },
        onBuyBratevoNumberClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.GetABratevoNumber) }
        },
        onInfoClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnInfoClick) }
        },
        onNewMessageClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnNewMessageClick) }
        },
        onRatesClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnRatesClick) }
        },
        onSearchCancelClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnCloseSearch) }
        },
        focusRequester = focusRequester,
        onSearchFocusChange = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnSearchFocusChanged(it.isFocused)) }
        },
        onMessageDetailClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnMessageDetailClick(it)) }
        },
        onMessageDeleteClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.ShowDeleteConversationDialog(it)) }
        },
        onHowMessagesWorkCardClick = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnHowMessagesWorkCardClick) }
        },
        onQueryChange = remember(viewModel) {
            { viewModel.onIntent(ConversationsIntent.OnSearchQueryChange(it)) }
        }
    )

    // The dialog is shown while a conversation partner is stored for deletion; neither the approve
    // nor the dismiss intent carries that partner.
    uiState.deleteChatDialogDomainFriend?.let {
        DeleteConversationDialog(
            remember(viewModel) {
                { viewModel.onIntent(ConversationsIntent.ApproveDeleteConversationDialog) }
            },
            remember(viewModel) {
                { viewModel.onIntent(ConversationsIntent.DismissDeleteConversationDialog) }
            }
        )
    }

    // Approving from this dialog sends the same GetABratevoNumber intent as the banner's buy
    // action.
    if (uiState.isGetANumberToMessageDialogVisible) {
        // Each of the three buttons sends its own intent, and the dialog stays on screen until
        // isGetANumberToMessageDialogVisible turns false in state.
        GetANumberToMessageDialog(
            onGetABratevoNumberClick = remember(viewModel) {
                { viewModel.onIntent(ConversationsIntent.GetABratevoNumber) }
            },
            onVerifyMyNumberClick = remember(viewModel) {
                { viewModel.onIntent(ConversationsIntent.VerifyMyNumber) }
            },
            onCancelClick = remember(viewModel) {
                { viewModel.onIntent(ConversationsIntent.DismissGetANumberToMessageDialog) }
            },
        )
    }
}

/**
 * Stateless layout that picks what to show from its flags alone: the title is always shown; an
 * error replaces search, banner and list; otherwise search, an optional banner, and then the list,
 * an empty state or an empty-search view follow. isMessagingEnabled is accepted but not read here.
 */
@Composable
private fun ConversationsCoreScreen(
    isLoading: Boolean,
    isLinphoneServiceAvailable: Boolean,
    items: List<ConversationModel>,
    isMessagingEnabled: Boolean,
    isErrorExist: Boolean,
    isSearchEnabled: Boolean,
    isBratevoNumberExist: Boolean,
    isVerifiedNumberExist: Boolean,
    onWaysToMessageClick: () -> Unit,
    onBuyBratevoNumberClick: () -> Unit,
    onInfoClick: () -> Unit,
    onNewMessageClick: () -> Unit,
    onRatesClick: () -> Unit,
    onSearchCancelClick: () -> Unit,
    focusRequester: FocusRequester,
    onSearchFocusChange: (FocusState) -> Unit,
    onMessageDetailClick: (ConversationModel) -> Unit,
    onMessageDeleteClick: (DomainFriend) -> Unit,
    onHowMessagesWorkCardClick: () -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    searchQuery: TextFieldValue
) {
    // Held here so the list's scroll position survives recompositions of this screen.
    val listState = rememberLazyListState()

    // Only the top inner padding is applied to the content below; the bottom padding reserved for
    // the bottom bar is not used.
    Scaffold(
        topBar = {
            ConversationsToolbar(onInfoClick, onNewMessageClick, onRatesClick, isLinphoneServiceAvailable, isErrorExist)
        },
        containerColor = Design.Colors.Surface.Regular.color,
        bottomBar = {
            val isCondition =
                !isLoading && !isErrorExist && items.isEmpty() && searchQuery.text.isEmpty()

            if (isCondition) {
                // The how-messages-work card appears only when all four checks above pass. For
                // example, a loaded account with no conversations and an empty search shows it,
                // while typing one letter or having a single conversation hides it.
                ConversationsBottomBarView(onHowMessagesWorkCardClick)
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            // Screen title, drawn above both the error view and the normal content.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Design.Spacing.M.dp,
                        top = Design.Spacing.XS.dp,
                        end = Design.Spacing.M.dp,
                        bottom = Design.Spacing.SM.dp
                    )
                ,
                text = stringResource(id = R.string.conversations_screen_title),
                style = Design.StyleBuilder().size28().weightBold().setColor(Design.Colors.Text.Primary).build()
            )
            // With an error, search, banner and list are all left out, so the user cannot search
            // or start a chat from the body.
            if (isErrorExist) {
                DefaultErrorView()
            } else {
                // Query text, focus and cancel are all driven from outside; this view only reports
                // changes through the callbacks.
                SearchItemView(
                    isSearchEnabled = isSearchEnabled,
                    searchQuery = searchQuery,
                    focusRequester = focusRequester,
                    onSearchFocusChange = onSearchFocusChange,
                    onQueryChange = onQueryChange,
                    onCancelClick = onSearchCancelClick,
                    placeHolderTextId = R.string.conversations_screen_search_place_holder
                )
                // Gap between the search field and the banner or list below it.
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // The banner is shown only to users without a Bratevo number. Users who already
                // have a verified number are sent to buy one; the rest go to the ways-to-message
                // options. The banner text follows the same split.
                if (isBratevoNumberExist.not()) {
                    // The whole banner is made clickable; the chevron on the right is a plain icon
                    // inside it.
                    BratevoBannerNotification(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.M.dp)
                            .clickable {
                                if (isVerifiedNumberExist) onBuyBratevoNumberClick()
                                else onWaysToMessageClick()
                            },
                        message = BratevoBannerNotification.Message.Default(message = if (isVerifiedNumberExist) stringResource(id = R.string.conversations_screen_get_a_bratevo_number_title) else stringResource(id = R.string.conversations_screen_get_a_bratevo_number_or_verify_number_title)),
                        rightSideConfiguration =
                            BratevoBannerNotification.RightSideConfiguration.Custom(
                                content = {
                                    BratevoIcon(
                                        iconSize = Design.IconSize.Small,
                                        resource = R.drawable.chevron_right,
                                    )
                                }
                            ),
                        shape = BratevoBannerNotification.Shape.App,
                        status = BratevoBannerNotification.Status.Primary,
                        iconConfiguration = BratevoBannerNotification.IconConfiguration.Drawable(
                            iconResource = R.drawable.info_circle_custom_solid,
                            alignment = Alignment.Top,
                        ),
                    )

                    // Added only together with the banner, so when the banner is hidden the list
                    // starts right after the search spacer.
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                }

                // Empty results resolve to one of three views. With no query and loading done, the
                // empty state is shown. With no query while still loading, nothing is drawn. With
                // any query text, the empty-search view is shown. Any non-empty list goes to the
                // LazyColumn.
                if (items.isEmpty()) {
                    if (searchQuery.text.isEmpty()) {
                        if (isLoading.not()) {
                            // Fills the remaining space so the weighted spacers can share the
                            // height left over after the empty state.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(Design.Spacing.M.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // This spacer and the one below split the free height 1 to 2. With
                                // 300 dp to spare, 100 dp goes above the empty state and 200 dp
                                // below, which places it about a third of the way down.
                                Spacer(
                                    modifier = Modifier.weight(1f)
                                )
                                // Its button calls the same callback as the toolbar's new-message
                                // action.
                                BratevoEmptyState(
                                    modifier = Modifier,
                                    iconResource = R.drawable.message_square_01,
                                    title = stringResource(id = R.string.conversations_screen_empty_state_title),
                                    description = stringResource(id = R.string.conversations_screen_empty_state_desc),
                                    buttonConfiguration = BratevoEmptyState.ButtonConfiguration(
                                        onClick = onNewMessageClick,
                                        title = stringResource(id = R.string.conversations_screen_empty_button)
                                    )
                                )
                                // Takes twice the weight of the top spacer, so the empty state
                                // sits above the vertical center.
                                Spacer(
                                    modifier = Modifier.weight(2f)
                                )
                            }
                        }
                    } else {
                        // The IME padding keeps the no-results message above the keyboard while
                        // the user is still typing a query.
                        EmptySearchResultView(
                            modifier = Modifier
                                .fillMaxSize()
                                .imePadding(),
                            searchQuery = searchQuery.text
                        )
                    }
                } else {
                    // Takes the shared listState, so scrolling is kept while items change.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // Rows are keyed by conversation id so row state follows a conversation
                        // when the list reorders. Ids must be unique in the list, because
                        // LazyColumn rejects a key used twice. A tap on the row opens the
                        // conversation, and the item view's onClick asks to delete that row's
                        // domainFriend.
                        itemsIndexed(items, key = { index, item -> item.id }) { index, item ->
                            ConversationListItemView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onMessageDetailClick(item) },
                                item = item,
                                onClick = { onMessageDeleteClick(item.domainFriend) }
                            )
                        }
                    }
                }
            }
        }
    }
}

// region Previews
@Preview
@Composable
private fun Preview() {
    // Supplies Locale.US through LocalLocale, so any child view reading it renders the same way
    // whatever the device locale is.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Shows three conversations: an outgoing delivered message with one unread, an undelivered
        // message with an error last message, and a displayed message sent from a HasNumber
        // number. Both number flags are false, so the banner shows the ways-to-message text.
        ConversationsCoreScreen(
            isLoading = false,
            isLinphoneServiceAvailable = true,
            items = listOf(
                ConversationModel(
                    id = "1",
                    domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND,
                    lastMessage = ConversationModel.LastMessage.Default(
                        message = "Last message!",
                        time = LocalDateTime.now(),
                        state = ChatMessageState.Delivered,
                        isOutgoing = true
                    ),
                    unreadMessageCount = 1,
                    selectedANumber = PreviewSamples.userNumbersPersistentList.last() as UserNumbersModel.BratevoNumber
                ),
                ConversationModel(
                    id = "2",
                    domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
                    lastMessage = ConversationModel.LastMessage.Error(
                        time = LocalDateTime.now(),
                        state = ChatMessageState.NotDelivered
                    ),
                    unreadMessageCount = 0,
                    selectedANumber = PreviewSamples.userNumbersPersistentList.last() as UserNumbersModel.BratevoNumber
                ),
                ConversationModel(
                    id = "3",
                    domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
                    lastMessage = ConversationModel.LastMessage.Default(
                        message = "Last message!",
                        time = LocalDateTime.now(),
                        state = ChatMessageState.Displayed,
                        isOutgoing = true
                    ),
                    unreadMessageCount = 0,
                    selectedANumber = PreviewSamples.userNumbersPersistentList.last() as UserNumbersModel.HasNumber
                )
            ),
            isMessagingEnabled = false,
            isErrorExist = false,
            isSearchEnabled = false,
            isBratevoNumberExist = false,
            isVerifiedNumberExist = false,
            onWaysToMessageClick = { },
            onBuyBratevoNumberClick = { },
            onInfoClick = { },
            onNewMessageClick = { },
            onRatesClick = {},
            onSearchCancelClick = { },
            focusRequester = remember { FocusRequester() },
            onSearchFocusChange = { },
            onMessageDetailClick = { },
            onMessageDeleteClick = { },
            onHowMessagesWorkCardClick = { },
            onQueryChange = { },
            searchQuery = TextFieldValue(""),
        )
    }
}

/**
 * Preview of the screen with no conversations.
 */
@Preview
@Composable
private fun Empty_Preview() {
    // Same fixed locale as the list preview, so the two can be compared side by side.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Not loading, no error, no items and an empty query, so the centered empty state and the
        // bottom how-messages-work card both show, with the banner above them because no Bratevo
        // number exists.
        ConversationsCoreScreen(
            isLoading = false,
            isLinphoneServiceAvailable = true,
            items = emptyList(),
            isMessagingEnabled = false,
            isErrorExist = false,
            isSearchEnabled = false,
            isBratevoNumberExist = false,
            isVerifiedNumberExist = false,
            onWaysToMessageClick = { },
            onBuyBratevoNumberClick = { },
            onInfoClick = { },
            onNewMessageClick = { },
            onRatesClick = { },
            onSearchCancelClick = { },
            focusRequester = remember { FocusRequester() },
            onSearchFocusChange = { },
            onMessageDetailClick = { },
            onMessageDeleteClick = { },
            onHowMessagesWorkCardClick = { },
            onQueryChange = { },
            searchQuery = TextFieldValue(""),
        )
    }
}
// endregion

/*
 * Shows the user's credit balance, auto top-up status and a time-filtered list of credit
 * transactions, driven by UserCreditsViewModel. The entry composable collects the view model's UI
 * state, sends user actions as UserCreditsIntent values, and turns one-shot UserCreditsEvent
 * values into navigation calls. Depending on that state it shows a loading view, an error screen
 * or the core screen. The core screen gets plain data and callbacks rather than the view model. It
 * keeps the chosen history filter locally and derives the visible transactions from it before
 * passing them to a lazy list of transaction rows.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.AutoTopUpState
import com.bratevo.bratevo.domain.model.CreditHistoryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.EmptyListView
import com.bratevo.bratevo.presentation.common_views.ScrollableRadioButtonGroup
import com.bratevo.bratevo.ui.component.AutoTopUpBanner
import com.bratevo.bratevo.ui.component.AutoTopUpBannerLoading
import com.bratevo.bratevo.ui.component.AutoTopUpBannerState
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.CreditsFlat
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Connects the view model to the stateless screens. Hilt supplies the view model unless a caller
 * passes one, and each button press becomes an intent rather than acting on the NavController
 * directly.
 */
@Composable
fun UserCreditsScreen(
    navController: NavController, model: UserCreditsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes are picked up only
    // while the screen is at least started.
    val mState = model.uiState.collectAsStateWithLifecycle()
    // Reading the event here makes it the key of the effect below, so that effect restarts
    // whenever the model publishes a different event.
    val event = mState.value.event

    // Clears the event on the model, then maps the current event to a navigation action; a null
    // event does nothing.
    LaunchedEffect(event) {
        model.clearEvent()

        when (mState.value.event) {
            null -> {}
            UserCreditsEvent.NavigateUp -> navController.navigateUp()
            UserCreditsEvent.NavigateToAddFunds -> navController.navigate(Screens.AddFunds())
            UserCreditsEvent.NavigateToAutoTopUp -> navController.navigate(Screens.AutoTopUpGraph)
        }
    }

    // Keyed on Unit, so Init is sent once when this composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.onIntent(UserCreditsIntent.Init)
    }

    // Runs on every ON_RESUME, including after navigating back to this screen, so the auto top-up
    // state is requested again each time the screen returns to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onIntent(UserCreditsIntent.RefreshAutoTopUp)
    }

    // Loading is checked before the error, so while isLoading is true an existing errorModel is
    // not shown.
    if (mState.value.isLoading) {
        LoadingView()
    } else if (mState.value.errorModel != null) {
        // The error screen offers only the back action, which goes through the same OnCloseClick
        // intent as the core screen.
        ErrorCoreScreen(onBackClick = { model.onIntent(UserCreditsIntent.OnCloseClick) })
    } else {
        UserCreditsCoreScreen(
            transactions = mState.value.model.history, userBalance = mState.value.userBalance,
            autoTopUpState = mState.value.autoTopUpState,
            onBackClick = { model.onIntent(UserCreditsIntent.OnCloseClick) },
            onAddFundsClick = { model.onIntent(UserCreditsIntent.OnAddFundsClick) },
            onClickAutoTopUp = { model.onIntent(UserCreditsIntent.OnAutoTopUpClick) }
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun UserCreditsScreenPreview() {
    BratevoPreview {

    }
}

/**
 * Holds no state except the selected filter. It gets the history, balance and auto top-up state as
 * values and reports clicks through the three callbacks.
 */
@Composable
private fun UserCreditsCoreScreen(
    transactions: List<CreditHistoryModel>,
    userBalance: Dollar,
    autoTopUpState: AutoTopUpState?,
    onBackClick: () -> Unit,
    onAddFundsClick: () -> Unit,
    onClickAutoTopUp: () -> Unit
) {
    // This locale is passed down to format transaction dates in each row.
    val mLocale = LocalLocale.current

    // The first element of each pair is a number of months, stored as a string and parsed by the
    // filtering below; "0" means no time limit. The list is rebuilt on each recomposition, but
    // Pair compares by value, so the remembered selection still equals the matching new option.
    val filterOptions = listOf(
        Pair("0", stringResource(R.string.ui2_flex_history_options_all)),
        Pair("1", stringResource(R.string.ui2_flex_history_options_last_month)),
        Pair("3", stringResource(R.string.ui2_flex_history_options_last_3_month)),
        Pair("6", stringResource(R.string.ui2_flex_history_options_last_6_month)),
        Pair("12", stringResource(R.string.ui2_flex_history_options_last_1_year))
    )

    // Starts on the "all" option; remember keeps the choice across recompositions but not after
    // this composable leaves composition.
    val selectedFilter = remember { mutableStateOf(filterOptions[0]) }

    // Recomputed only when the selected option or the transactions list changes, with keys
    // compared by equality.
    val filteredTransactions = remember(selectedFilter.value, transactions) {
        val value = selectedFilter.value.first.toInt()

        // Both branches return entries newest first.
        if (value == 0) {
            transactions.sortedByDescending { it.date }
        } else {
            // For example, with option "3" the cutoff is now minus three months, and only entries
            // dated strictly after it are kept. Now is read only when the keys change, so the
            // cutoff stays fixed until the filter or the list changes.
            val now = LocalDateTime.now()
            val dateFrom = now.minusMonths(value.toLong())

            transactions.filter { it.date.isAfter(dateFrom) }.sortedByDescending { it.date }
        }
    }

    // Scaffold supplies contentPadding for the top bar, and applying it to the column keeps the
    // content from sitting under the toolbar.
    Scaffold(containerColor = Design.Colors.Surface.Regular.color, topBar = {
        BratevoToolbar(
            backgroundColor = Design.Colors.Surface.Regular,
            leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                onBackClick
            ),
        )
    }) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(title = stringResource(R.string.credit_history_screen_title))

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            // Balance card. The border is drawn after the outer horizontal padding and before the
            // inner padding, so the outline is inset from the screen edges and the content is
            // inset inside the outline.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp)
                    .border(
                        width = Design.Stroke.Default.dp,
                        color = Design.Colors.Stroke.Gray.Regular.color,
                        shape = RoundedCornerShape(Design.Radius.Large.dp)
                    )
                    .padding(Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    imageVector = Icons.CreditsFlat, contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.XLarge.dp)
                )

                Spacer(Modifier.size(Design.Spacing.M.dp))

                Text(
                    style = Design.StyleBuilder().size12().weightRegular()
                        .setColor(Design.Colors.Text.Tertiary).build(),
                    text = stringResource(R.string.credit_history_screen_sub_title)
                )

                Spacer(Modifier.size(Design.Spacing.L.dp))

                // SpaceBetween pushes the balance text and the add-credits button to opposite ends
                // of the row.
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.SpaceBetween,
                    Alignment.Top
                ) {
                    Text(
                        text = userBalance.toStringWithSign(),
                        style = Design.StyleBuilder().size36().weightBold()
                            .setColor(Design.Colors.Text.Primary).build(),
                    )

                    BratevoButton(
                        size = BratevoButton.Size.Small,
                        title = stringResource(R.string.add_credits_title),
                        onClick = onAddFundsClick
                    )
                }
            }

            Spacer(Modifier.height(Design.Spacing.M.dp))

            // A null state means the auto top-up status is not known yet, so a placeholder banner
            // is shown instead.
            if (autoTopUpState == null) {
                AutoTopUpBannerLoading(modifier = Modifier.padding(horizontal = Design.Spacing.M.dp))
            } else {
                // Maps each domain state one-to-one to the banner's own state type. The when has
                // no else, so the compiler requires a branch for every AutoTopUpState value.
                val bannerState = when (autoTopUpState) {
                    AutoTopUpState.Failed -> AutoTopUpBannerState.Failed
                    AutoTopUpState.Off -> AutoTopUpBannerState.Off
                    AutoTopUpState.On -> AutoTopUpBannerState.On
                    AutoTopUpState.Default -> AutoTopUpBannerState.Default
                }
                AutoTopUpBanner(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    state = bannerState,
                    onClick = onClickAutoTopUp
                )
            }

            Spacer(Modifier.height(Design.Spacing.M.dp))

            Text(
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                text = stringResource(R.string.credit_history_screen_activities_title),
                style = Design.StyleBuilder().size16().weightBold()
                    .setColor(Design.Colors.Text.Primary).build(),
            )

            Spacer(Modifier.height(Design.Spacing.S.dp))

            // The filter group and list appear only when the unfiltered history has entries. If a
            // filter leaves no entries, the list is shown empty rather than falling back to
            // EmptyListView.
            if (!transactions.isNullOrEmpty()) {
                // The group receives the MutableState itself rather than its value, and the
                // filtering above is keyed on that state's value.
                ScrollableRadioButtonGroup(
                    options = filterOptions,
                    selectedOption = selectedFilter,
                    onOptionSelected = { },
                    modifier = Modifier.height(54.dp)
                )

                TransactionList(
                    transactions = filteredTransactions,
                    locale = mLocale
                )
            } else {
                // Pushes the empty-list view down, away from the activities heading.
                Spacer(Modifier.height(Design.Spacing.X5L.dp))
                EmptyListView()
            }
        }
    }
}

@Composable
private fun TransactionList(
    transactions: List<CreditHistoryModel>,
    locale: Locale
) {
    // Composes only the visible rows and fills the height left below the content above it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp)
    ) {
        // Rows appear in the order given, which the caller has already sorted newest first; the
        // index is not used.
        itemsIndexed(transactions) { index, item ->
            TransactionItem(model = item, locale = locale)
        }
    }
}

/**
 * Renders one history entry as a date line above a row, with the entry's label on the left and its
 * signed amount on the right. It is internal rather than private, so it can be used elsewhere in
 * the module.
 */
@Composable
internal fun TransactionItem(
    model: CreditHistoryModel,
    locale: Locale
) {
    // The pattern gives the day, the month name abbreviated in the given locale, a four-digit year
    // and 24-hour time. The formatter is built again on each composition of the row.
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy - HH:mm", locale)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = model.date.format(formatter),
            style = Design.StyleBuilder().size12().weightMedium()
                .setColor(Design.Colors.Text.Tertiary).build()
        )

        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Credit and AutoTopUp rows use fixed string resources, while Reward rows show the
            // reward's own name in the bonus accent colour.
            Text(
                text = when (model) {
                    is CreditHistoryModel.Credit -> stringResource(R.string.ui2_flex_history_options_transaction_funds_added)
                    is CreditHistoryModel.AutoTopUp -> stringResource(R.string.auto_top_up_banner_view_title)
                    is CreditHistoryModel.Reward -> model.name
                    // CreditHistoryModel is an open interface, so other kinds get no label.
                    else -> ""
                },
                style = Design.StyleBuilder().size16().weightMedium()
                    .setColor(
                        when (model) {
                            is CreditHistoryModel.Credit -> Design.Colors.Text.Primary
                            is CreditHistoryModel.AutoTopUp -> Design.Colors.Text.Primary
                            is CreditHistoryModel.Reward -> Design.Colors.Text.Accents.Bonus
                            else -> Design.Colors.Text.Primary
                        }

                    ).build()
            )

            // Negative amounts are shown as their absolute value after the minus sign
            Text(
                text = if (model.amount.toFloat() > 0) "+ " + model.amount.toStringWithSign()
                else "- " + Dollar(model.amount.toFloat() * -1f).toStringWithSign(),
                style = Design.StyleBuilder().size14().weightBold()
                    .setColor(Design.Colors.Text.Primary).build()
            )
        }
    }
}

/**
 * Preview of the error layout with a no-op back action.
 */
@Preview
@Composable
private fun Error_Core_Preview() {
    BratevoPreview {
        ErrorCoreScreen(onBackClick = {})
    }
}

/**
 * Error layout that keeps the screen title and a back button above the default error view. Unlike
 * the core screen, its toolbar uses the default background.
 */
@Composable
private fun ErrorCoreScreen(onBackClick: () -> Unit) {
    Scaffold(containerColor = Design.Colors.Surface.Regular.color, topBar = {
        BratevoToolbar(
            leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                onBackClick
            ),
        )
    }) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(
                title = stringResource(R.string.credit_history_screen_title)
            )
            DefaultErrorView()
        }
    }
}

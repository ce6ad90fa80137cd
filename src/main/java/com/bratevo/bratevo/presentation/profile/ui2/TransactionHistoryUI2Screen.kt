/*
 * Shows a user's purchase history, choosing between a loading view, an error or empty placeholder,
 * and a filterable list, based on the state the view model exposes. The entry composable starts
 * the fetch once, observes the view model's state flow, and routes to one of two private screens.
 * The core screen keeps the selected period in remembered state and derives a filtered,
 * newest-first list from it. The list composable then renders one row per transaction. Each row
 * picks its icon, description and price layout through separate `when` blocks that branch on the
 * same transaction subtypes.
 */
package com.bratevo.bratevo.presentation.profile.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.TransactionHistoryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common_views.EmptyListView
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.presentation.common_views.ScrollableRadioButtonGroup
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Entry point. It collects the view model state with lifecycle awareness and decides which screen
 * to show. Every branch passes the same back action, which calls navigateUp on the navigation
 * controller.
 */
@Composable
fun TransactionHistoryUI2Screen(
    navController: NavController,
    rootPadding: PaddingValues,
    viewModel: TransactionHistoryViewModel = hiltViewModel(),
) {
    // Reading value here makes this composable recompose whenever the view model emits a new
    // state, which is what moves the screen from loading to content.
    val state = viewModel.transactionHistoryState.collectAsStateWithLifecycle().value

    // Keyed on Unit, so the fetch runs once when this composable enters composition, not on each
    // recomposition. Leaving the screen and returning to it starts the fetch again.
    LaunchedEffect(Unit) {
        viewModel.getTransactionHistory()
    }


    // Loading takes precedence, so a state that is loading and also carries an error still shows
    // only the loading view.
    if (state.isLoading) {
        LoadingView()
    } else {
        // Any error model wins over data, even if a history model is also present.
        if (state.errorModel != null) {
            PurchasingHistoryEmptyScreen(
                rootPadding = rootPadding,
                isError = true,
                onBackClick = {
                    navController.navigateUp()
                }
            )
        } else {
            // This is null either when no history model has arrived or when the model holds no
            // transaction list. Both cases fall to the error placeholder below.
            val transactions = state.transactionHistoryModel?.transactions

            // A missing list is treated as a failure rather than as no purchases, so the error
            // view, not the empty view, is shown.
            if (transactions == null) {
                PurchasingHistoryEmptyScreen(
                    rootPadding = rootPadding,
                    isError = true,
                    onBackClick = {
                        navController.navigateUp()
                    }
                )
            } else {
                // Only an empty, non-null list counts as having no purchases and shows the
                // empty-list view.
                if (transactions.isEmpty()) {
                    PurchasingHistoryEmptyScreen(
                        rootPadding = rootPadding,
                        isError = false,
                        onBackClick = {
                            navController.navigateUp()
                        }
                    )
                } else {
                    // Reached only with at least one transaction. The period filter inside can
                    // still leave the rendered list empty.
                    PurchasingHistoryUI2CoreScreen(
                        rootPadding = rootPadding,
                        transactions = transactions,
                        onBackClick = {
                            navController.navigateUp()
                        }
                    )
                }
            }

        }
    }


}

/**
 * Renders the period selector and the list. The selected period lives here in remembered state,
 * and the visible list is recomputed from it and from the incoming transactions.
 */
@Composable
private fun PurchasingHistoryUI2CoreScreen(
    rootPadding: PaddingValues,
    transactions: List<TransactionHistoryModel>,
    onBackClick: () -> Unit,
) {
    // Each pair holds a key and a label. The key "all" disables filtering, and every other key
    // must parse as an integer month count because the filter calls toInt on it.
    val radioOptions =
        listOf(
            Pair("all", stringResource(R.string.transaction_history_screen_option_all)),
            Pair("1", stringResource(R.string.ui2_transaction_history_options_last_month)),
            Pair("3", stringResource(R.string.ui2_transaction_history_options_last_3_month)),
            Pair("6", stringResource(R.string.ui2_transaction_history_options_last_6_month)),
            Pair("12", stringResource(R.string.ui2_transaction_history_options_last_1_year)),
        )
    // Starts on the first option, "all", and survives recomposition but not leaving composition.
    // The state object itself is handed to the radio group.
    val selectedOption = remember { mutableStateOf(radioOptions[0]) }

    // Keyed on the selected pair and the transaction list, so filtering and sorting rerun only
    // when either of them changes.
    val purchases = remember(selectedOption.value, transactions) {
        when (selectedOption.value.first) {
            "all" -> transactions.sortedByDescending { it.date }
            else -> {
                // For the key "3" this yields 3. A non-numeric key other than "all" would throw
                // NumberFormatException here.
                val monthBefore = selectedOption.value.first.toInt()
                // The device clock is read only when the block recomputes, not on every
                // recomposition. minusMonths clamps the day: one month before the 31st lands on
                // the 30th when the previous month has 30 days.
                val threshold = LocalDateTime.now().minusMonths(monthBefore.toLong())

                // isAfter is strict, so a transaction stamped exactly at the threshold is dropped.
                // Both branches sort newest first.
                transactions
                    .filter { it.date.isAfter(threshold) }
                    .sortedByDescending { it.date }
            }
        }
    }

    // Only the top value of the root padding is applied here. Its bottom and side values are not
    // used.
    Scaffold(
        modifier = Modifier.padding(top = rootPadding.calculateTopPadding()),
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = { onBackClick() }
                ),
                backgroundColor = Design.Colors.Surface.Regular
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_transaction_history_title))
            // The onOptionSelected callback is empty, so a choice can reach this screen only
            // through the shared selectedOption state, whose value keys the purchases computation
            // above.
            ScrollableRadioButtonGroup(
                options = radioOptions,
                selectedOption = selectedOption,
                onOptionSelected = {},
                modifier = Modifier.height(54.dp)
            )
            // Receives the already filtered and sorted list. An empty result after filtering
            // renders an empty LazyColumn, not the empty-list view.
            PurchaseList(
                purchases = purchases,
            )
        }
    }
}

/**
 * Shared placeholder for both the error and the no-data cases. isError chooses which view appears,
 * and the toolbar and title are the same in both.
 */
@Composable
private fun PurchasingHistoryEmptyScreen(rootPadding: PaddingValues, isError: Boolean, onBackClick: () -> Unit) {
    Scaffold(
        modifier = Modifier.padding(top = rootPadding.calculateTopPadding()),
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onBackClick
                )
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Regular.color)
                .padding(padding),
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_transaction_history_title))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Design.Colors.Surface.Regular.color)
                    .padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Whichever view is chosen sits centred vertically and horizontally in the space
                // below the title.
                if (isError) {
                    ErrorView()
                } else {
                    EmptyListView()
                }
            }
        }

    }
}


/**
 * Lazily renders one PurchaseItem per entry, in the order given, so this composable does no
 * sorting of its own.
 */
@Composable
private fun PurchaseList(purchases: List<TransactionHistoryModel>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.M.dp
            )
    ) {
        // The item argument is ignored and the entry is looked up by index, which yields the same
        // element because both come from the same list.
        itemsIndexed(purchases) { index, _ ->
            val purchase = purchases[index]

            PurchaseItem(
                model = purchase
            )
        }
    }
}

/**
 * Builds one row: a formatted timestamp on top, then an icon and a description on the left with
 * the charged price on the right, each chosen by the model's subtype. Internal visibility lets
 * code elsewhere in the module reuse this row.
 */
@Composable
internal fun PurchaseItem(model: TransactionHistoryModel) {
    val locale = LocalLocale.current
    // The pattern prints a two-digit day and month and a four-digit year, then " - " and a 24-hour
    // time, such as 14:07. The formatter is rebuilt on each recomposition, using the locale taken
    // from LocalLocale.
    val dateTimeFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy - HH:mm", locale)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.M.dp)
    ) {
        Text(
            text = model.date.format(dateTimeFormat),
            style = Design.StyleBuilder()
                .size12()
                .weightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // Credits and plans get solid icons, while numbers get an outline icon.
                when (model) {
                    is TransactionHistoryModel.Credits -> {
                        ProductIcon(type = ProductIconType.Credits.Solid)
                    }
                    is TransactionHistoryModel.Number -> {
                        ProductIcon(type = ProductIconType.Number.Outline)
                    }
                    is TransactionHistoryModel.Plan -> {
                        ProductIcon(type = ProductIconType.Plan.Solid)
                    }
                }
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                // A second branch on the same subtype chooses the description shown beside the
                // icon.
                when (model) {
                    is TransactionHistoryModel.Credits -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(
                                    R.string.transaction_history_screen_transaction_item_x_credit,
                                    model.grantedAmount.toStringWithSign()
                                ),
                                style = Design.StyleBuilder()
                                    .size16()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                            // Auto top-up purchases get an extra marker after the credit amount,
                            // while other credit purchases show only the amount.
                            if (model.isFromAutoTopUp) {
                                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                                FromAutoTopUpInfoView()
                            }
                        }
                    }
                    is TransactionHistoryModel.Number -> {
                        Column {
                            Text(
                                text = stringResource(R.string.transaction_history_screen_item_number_subscription_title),
                                style = Design.StyleBuilder()
                                    .size16()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                            // Uses PhoneNumberUtil to format the stored number in international
                            // form, which starts with a plus sign and the country calling code.
                            Text(
                                text = PhoneNumberUtil.getInstance().format(
                                    model.phoneNumber.number,
                                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                ),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                        }
                    }
                    is TransactionHistoryModel.Plan -> {
                        // The string resource receives the country name derived from the code and
                        // the usage text as stored, such as "fr" and "10" in the preview.
                        Text(
                            text = stringResource(
                                R.string.ui2_transaction_history_transaction_gb_plan,
                                model.countryCode.getCountryName(),
                                model.usageGB
                            ),
                            style = Design.StyleBuilder()
                                .size16()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                    }
                }
            }
            // Credits and plans show only the price. Numbers stack the price above their billing
            // period, aligned to the end.
            when (model) {
                is TransactionHistoryModel.Credits,
                is TransactionHistoryModel.Plan -> {
                    Text(
                        text = model.chargedAmount.toStringWithSign(),
                        style = Design.StyleBuilder()
                            .size16()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                }
                is TransactionHistoryModel.Number -> {
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            text = model.chargedAmount.toStringWithSign(),
                            style = Design.StyleBuilder()
                                .size16()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        // Maps each subscription period to its label. Because this when is used as
                        // an expression, a new period value would need its own branch here.
                        Text(
                            text = when (model.period) {
                                SubscriptionPeriod.MONTHLY -> stringResource(R.string.number_detail_screen_option_monthly)
                                SubscriptionPeriod.ANNUALLY -> stringResource(R.string.number_detail_screen_option_annual)
                            },
                            style = Design.StyleBuilder()
                                .size14()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with one model of each subtype, including credits both with and without auto top-up,
 * rendered through the core screen so the period selector also appears.
 */
@Composable
@Preview
private fun PurchasingHistoryUI2ScreenPreview() {
    // All entries use the current time, so they pass every period filter.
    val transactionHistory = listOf(
        TransactionHistoryModel.Credits(
            date = LocalDateTime.now(),
            chargedAmount = Dollar(16),
            grantedAmount = Dollar(20),
            isFromAutoTopUp = false
        ),
        TransactionHistoryModel.Credits(
            date = LocalDateTime.now(),
            chargedAmount = Dollar(16),
            grantedAmount = Dollar(20),
            isFromAutoTopUp = true
        ),
        TransactionHistoryModel.Plan(
            date = LocalDateTime.now(),
            countryCode = "fr",
            usageGB = "10",
            chargedAmount = Dollar(100.0)
        ),
        TransactionHistoryModel.Number(
            date = LocalDateTime.now(),
            chargedAmount = Dollar(100.0),
            phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
            period = SubscriptionPeriod.ANNUALLY
        )
    )

    // PurchaseItem reads LocalLocale, so the preview has to supply one.
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        // Empty PaddingValues gives zero top padding, and the back click does nothing in the
        // preview.
        PurchasingHistoryUI2CoreScreen(
            rootPadding = PaddingValues(),
            transactions = transactionHistory,
            onBackClick = {

            }
        )
    }
}

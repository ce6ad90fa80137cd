package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.CreditHistoryModel
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Content of one row of the transaction list: the transaction itself,
 * followed by a divider unless it is the last one.
 *
 * @param items Items of the list
 * @param userLocale Locale used to format the transaction
 * @param transactions Transactions shown in the list
 */
class TransactionListItemContent(
    private val items: List<CreditHistoryModel>,
    private val userLocale: Locale,
    private val transactions: List<CreditHistoryModel>
) {
    /**
     * Rows are read from items, but the divider is judged against transactions: with three
     * transactions, rows 0 and 1 get a divider below and row 2 does not.
     */
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val transaction = items[index]
        TransactionItem(transaction, userLocale)
        if (index < transactions.lastIndex) {
            HorizontalDivider(
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            )
        }
    }
}

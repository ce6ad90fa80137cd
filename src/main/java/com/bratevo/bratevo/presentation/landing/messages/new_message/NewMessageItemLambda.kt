/*
 * Draws one lazy-list row by index for a list that mixes contacts and ongoing-search entries. It
 * chooses the view from the item's subtype and passes that view its matching click callback. The
 * constructor holds the items and both callbacks, and invoke receives the row index.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.ContactListItemOngoingSearch
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.ContactView

class NewMessageItemLambda(
    private val items: List<Any?>,
    private val onPhoneNumberItemClick: (PhoneNumberType) -> Unit,
    private val onOngoingSearchItemClick: (String) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not a NewMessageItemUiModel makes this cast throw.
        val item = items[index]
                as NewMessageItemUiModel

        when (item) {
            is NewMessageItemUiModel.Contact -> {
                ContactView(
                    item,
                    onPhoneNumberItemClick
                )
            }

            is NewMessageItemUiModel.OngoingSearch -> {
                // Only the ongoing-search row gets a full-width modifier here, while contact rows
                // are drawn without one.
                ContactListItemOngoingSearch(
                    modifier = Modifier.fillMaxWidth(),
                    item,
                    onOngoingSearchItemClick
                )
            }
        }
    }
}

/*
 * Draws one lazy-list row by index, assuming every item is a contact and passing it, with the
 * phone-number click callback, to ContactView.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.presentation.landing.messages.new_message.views.ContactView

class NewMessageContactItemLambda(
    private val items: List<Any?>,
    private val onPhoneNumberItemClick: (PhoneNumberType) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast is unchecked, so a non-Contact item throws ClassCastException, and an index
        // outside the list throws too.
        val item = items[index]
                as NewMessageItemUiModel.Contact

        ContactView(
            item,
            onPhoneNumberItemClick
        )
    }
}

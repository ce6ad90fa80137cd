/*
 * Shows one contact row in the new-message list, choosing a multi-phone or single-phone layout by
 * how many phone numbers the contact has, and passes the tapped phone number to the caller's
 * handler. Two previews render each branch in a full-width column on the regular surface colour.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageItemUiModel
import com.bratevo.bratevo.ui.theme.Design

/**
 * Both layouts get the same full-width modifier, model and callback, so only the phone count
 * decides which one is drawn.
 */
@Composable
fun ContactView(
    item: NewMessageItemUiModel.Contact,
    onPhoneNumberItemClick: (NewMessageItemUiModel.Contact.PhoneNumber) -> Unit
) {
    // A strict greater-than check means two or more phones take the multi-phone layout, while
    // exactly one phone, or an empty list, falls to the single-phone layout.
    if (item.phones.size > 1) {
        ContactListItemMultiplePhones(
            modifier = Modifier.fillMaxWidth(),
            model = item,
            onClick = onPhoneNumberItemClick
        )
    } else {
        ContactListItemSinglePhone(
            modifier = Modifier.fillMaxWidth(),
            model = item,
            onClick = onPhoneNumberItemClick
        )
    }
}

// --- Previews ---

@Preview
@Composable
private fun ContactView_SinglePhone_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With one phone, the size is 1, which is not greater than 1, so this preview shows the
        // single-phone branch.
        val contact = NewMessageItemUiModel.Contact(
            "preview_ref",
            "John Doe",
            listOf(
                NewMessageItemUiModel.Contact.PhoneNumber(
                    "+1 555 010 0101",
                    "Mobile"
                )
            )
        )
        ContactView(item = contact, onPhoneNumberItemClick = {})
    }
}

@Preview
@Composable
private fun ContactView_MultiplePhones_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With two phones, the size is 2, which is greater than 1, so this preview shows the
        // multi-phone branch.
        val contact = NewMessageItemUiModel.Contact(
            "preview_ref",
            "John Doe",
            listOf(
                NewMessageItemUiModel.Contact.PhoneNumber(
                    "+1 555 010 0101",
                    "Mobile"
                ),
                NewMessageItemUiModel.Contact.PhoneNumber(
                    "+1 555 010 0102",
                    "Work"
                )
            )
        )
        // The empty lambda means taps in the preview do nothing.
        ContactView(item = contact, onPhoneNumberItemClick = {})
    }
}

/*
 * Renders one contact row in the new-message list: an avatar, the contact's display name and only
 * its first phone number, with a divider underneath. Tapping the row passes that first number to
 * onClick. A contact with no phones shows "-" instead, and tapping it does nothing. The previews
 * build their sample contacts through sampleContact and vary only the name or the phone list.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.common.ColorGenerator
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageItemUiModel
import com.bratevo.bratevo.ui.component.BratevoAvatar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ContactListItemSinglePhone(
    modifier: Modifier = Modifier,
    model: NewMessageItemUiModel.Contact,
    onClick: (NewMessageItemUiModel.Contact.PhoneNumber) -> Unit
) {
    // Only the first entry of phones is used, so any later numbers are neither shown nor
    // clickable. An empty list gives null rather than throwing.
    val pickedNumber = model.phones.firstOrNull()

    Column(
        modifier = modifier
            .clickable {
                // The whole column is clickable. With an empty phones list pickedNumber is null,
                // so the tap is consumed without calling onClick.
                if (pickedNumber != null) onClick(pickedNumber)
            }
    ) {
        Row(
            modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar color is derived from refKey, not from displayName, so renaming a contact
            // does not change its color input.
            BratevoAvatar(
                type = BratevoAvatar.Type.Identified(
                    fullName = model.displayName,
                    avatarColor = ColorGenerator.getColorFromRefKey(model.refKey)
                ),
                size = BratevoAvatar.Size.Small
            )

            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

            Column {
                Text(
                    text = model.displayName,
                    style = Design.StyleBuilder()
                        .size16()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )

                // Only the number text is displayed; the picked number's label is never rendered.
                Text(
                    text = pickedNumber?.number ?: "-",
                    style = Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
            }
        }
        // The divider is inset from the start by the L and XL spacing added together, so it does
        // not run the full width of the row.
        HorizontalDivider(
            modifier = Modifier.padding(start = Design.Spacing.L.dp + Design.Spacing.XL.dp),
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    }
}

private val samplePhone = NewMessageItemUiModel.Contact.PhoneNumber(
    number = "+90 532 123 45 67",
    label = "Mobile"
)

/**
 * Every preview contact gets the same fixed refKey, so all previews share one avatar color input.
 * The name and phones can be overridden per preview.
 */
private fun sampleContact(
    displayName: String = "John Doe",
    phones: List<NewMessageItemUiModel.Contact.PhoneNumber> = listOf(samplePhone)
) = NewMessageItemUiModel.Contact(
    refKey = "preview_ref",
    displayName = displayName,
    phones = phones
)

@Preview(name = "ContactListItemSinglePhone — Default", showBackground = true)
@Composable
private fun ContactListItemSinglePhone_Default_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
    ) {
        ContactListItemSinglePhone(
            modifier = Modifier.fillMaxWidth(),
            model = sampleContact(),
            onClick = {}
        )
    }
}

/**
 * Shows how an overlong name lays out. The name Text sets no maxLines or overflow, so wrapping
 * follows the Text defaults.
 */
@Preview(name = "ContactListItemSinglePhone — Long name", showBackground = true)
@Composable
private fun ContactListItemSinglePhone_LongName_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
    ) {
        ContactListItemSinglePhone(
            modifier = Modifier.fillMaxWidth(),
            model = sampleContact(displayName = "Very Long Contact Name That Might Overflow The UI"),
            onClick = {}
        )
    }
}

/**
 * The label is never rendered, so this preview differs from the default one only in the displayed
 * number.
 */
@Preview(name = "ContactListItemSinglePhone — Work label", showBackground = true)
@Composable
private fun ContactListItemSinglePhone_WorkLabel_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
    ) {
        ContactListItemSinglePhone(
            modifier = Modifier.fillMaxWidth(),
            model = sampleContact(
                phones = listOf(
                    NewMessageItemUiModel.Contact.PhoneNumber(
                        number = "+90 212 123 45 67",
                        label = "Work"
                    )
                )
            ),
            onClick = {}
        )
    }
}

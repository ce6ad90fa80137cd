/*
 * Renders a Compose contacts list from contacts already grouped by a Char initial, or one of two
 * empty-state views when there are no groups. The public composable picks one of three branches: a
 * search-specific empty view when the query has text, a generic empty view otherwise, and a
 * LazyColumn that emits a header item and then one row-plus-divider item per contact for each map
 * entry. Groups appear in the map's own iteration order, so any alphabetical ordering must be done
 * by the caller. Tapping a row passes that Contact back through onContactClicked, and avatar
 * colours come from ColorGenerator keyed on the contact id.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ColorGenerator
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.ui.theme.Design

/**
 * V3 contacts list that renders a section header per initial followed by the
 * contacts of that group, each row separated by a divider.
 */
@Composable
fun ContactsListV3(
    groupedContacts: Map<Char, List<Contact>>,
    searchQuery: TextFieldValue,
    modifier: Modifier = Modifier,
    onContactClicked: (Contact) -> Unit,
) {
    // The search branch must stay first because both empty branches test isEmpty. For example, an
    // empty map with query "ab" shows EmptySearchResultView, while an empty map with an empty
    // query shows EmptyContactListView.
    when {
        // Show different views if user is searching but no result found from search,
        // or list is empty
        groupedContacts.isEmpty() && searchQuery.text.isNotEmpty() -> {
            EmptySearchResultView(searchQuery = searchQuery.text)
        }
        groupedContacts.isEmpty() -> {
            EmptyContactListView()
        }
        else -> {
            LazyColumn(
                modifier = modifier,
                horizontalAlignment = Alignment.Start,
            ) {
                // Lazy item keys must be unique across the whole list. The "header_" and
                // "contact_" prefixes keep a header key from matching a contact key. Putting the
                // initial in the contact key separates the same id listed under two initials, so
                // "A" and id 7 give "contact_A_7".
                groupedContacts.forEach { (initial, contacts) ->
                    item(key = "header_$initial") {
                        Text(
                            modifier = Modifier
                                .padding(vertical = Design.Spacing.S.dp),
                            text = "$initial",
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size14()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )
                    }
                    // The index is ignored; each contact becomes one lazy item holding both its
                    // row and its divider, so they scroll together. ColorGenerator is called twice
                    // with the same id, once for the background colour and once for the text
                    // colour, so a contact's avatar colours stay tied to its id.
                    itemsIndexed(
                        key = { _, contact ->
                            "contact_${initial}_${contact.id}"
                        },
                        items = contacts,
                    ) { _, contact ->
                        ContactItemViewV3(
                            contact = contact,
                            backgroundColor = ColorGenerator
                                .getColorFromRefKey(contact.id)
                                .backgroundColor
                                .color,
                            textColor = ColorGenerator
                                .getColorFromRefKey(contact.id)
                                .textColor
                                .color,
                            onContactClicked = onContactClicked,
                        )
                        // The divider follows every row, including the last one in a group, so a
                        // divider also sits just above the next header. It is inset 52.dp from the
                        // start edge.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 52.dp),
                            thickness = Design.Stroke.Default.dp,
                            color = Design.Colors.Stroke.Gray.Regular.color
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one full-width contact row: a 40.dp initials avatar, a spacer and the contact's name.
 * Because clickable comes before padding in the modifier chain, the vertical padding is part of
 * the tap area.
 */
@Composable
private fun ContactItemViewV3(
    contact: Contact,
    backgroundColor: Color,
    textColor: Color,
    onContactClicked: (Contact) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onContactClicked(contact) }
            .padding(vertical = Design.Spacing.SM.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar gets the full name and the precomputed colours from the caller. The row
        // chooses no colours itself, so previews can pass fixed design colours.
        InitialsAvatar(
            fullName = contact.name,
            backgroundColor = backgroundColor,
            textColor = textColor,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
        Text(
            text = contact.name,
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Primary)
                .build(),
        )
    }
}

@Composable
private fun EmptyContactListView() {
    // Fills all available space and centres the icon, title and label both vertically and
    // horizontally, with horizontal padding so long text wraps inside the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.no_contacts_icon),
            contentDescription = "",
            modifier = Modifier.size(40.dp),
            tint = Design.Colors.Icon.Primary.color
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.call_contacts_screen_tab_no_contacts_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build(),
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.call_contacts_screen_tab_no_contacts_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build(),
        )
    }
}

@Preview
@Composable
private fun ContactItemViewV3Preview() {
    // This preview passes empty phone and email lists, so it shows the row with only an id and a
    // name.
    val contact = Contact(
        id = "1",
        name = "Jane Doe",
        phoneNumbers = listOf(),
        emailAddresses = listOf(),
    )
    ContactItemViewV3(
        contact = contact,
        backgroundColor = Design.Colors.Avatar.Surface.Purple.color,
        textColor = Design.Colors.Text.Link.Link_2.color,
        onContactClicked = {}
    )
}

@Preview
@Composable
private fun ContactItem_WithMultiPhoneNumber_ViewV3Preview() {
    // The row only draws the name and the avatar, so these two phone numbers do not change the
    // layout. This preview differs from the first one only in its name and id.
    val contact = Contact(
        id = "2",
        name = "John Smith",
        phoneNumbers = listOf(
            PhoneNumber("+10000000001", "Mobile"),
            PhoneNumber("+10000000002", "Work")
        ),
        emailAddresses = listOf()
    )
    ContactItemViewV3(
        contact = contact,
        backgroundColor = Design.Colors.Avatar.Surface.Purple.color,
        textColor = Design.Colors.Text.Link.Link_2.color,
        onContactClicked = {}
    )
}

@Preview
@Composable
private fun EmptyContactsViewV3Preview() {
    EmptyContactListView()
}

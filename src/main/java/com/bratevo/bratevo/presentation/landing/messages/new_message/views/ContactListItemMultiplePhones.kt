/*
 * Renders one row of a new-message contact list for a contact with several phone numbers. The
 * first number sits beside the name, and the other numbers sit in a panel that opens and closes. A
 * local expanded flag drives two things: the chevron's rotation animation and the
 * AnimatedVisibility of the extra numbers. Tapping a number passes that PhoneNumber to onClick.
 * Tapping elsewhere on the header row only toggles the panel. Three private previews render sample
 * contacts: one with two phones, one with three, and one with a long name.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ColorGenerator
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageItemUiModel
import com.bratevo.bratevo.ui.component.BratevoAvatar
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller gets only the chosen PhoneNumber back, not the contact. The open or closed state
 * stays inside this composable and is never reported out.
 */
@Composable
fun ContactListItemMultiplePhones(
    modifier: Modifier = Modifier,
    model: NewMessageItemUiModel.Contact,
    onClick: (NewMessageItemUiModel.Contact.PhoneNumber) -> Unit,
) {
    // The flag is held with remember, so it survives recomposition but resets to collapsed
    // whenever this item leaves composition. Each row keeps its own flag.
    var expanded by remember { mutableStateOf(false) }
    // The rotation animates between 0 and 180 degrees. Opening the panel turns the down chevron
    // upside down, and closing turns it back.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "ChevronRotation",
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This outer clickable only receives taps that no inner clickable consumes. Inner
        // clickables take pointer events first, so taps on the name/number column select a number.
        // Taps on the avatar, the spacer or the chevron fall through to here and toggle the panel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row centers its children vertically, so the avatar is pinned to the top instead.
            // Otherwise, when the panel opens and the text column grows, the avatar would drift
            // down to the middle.
            BratevoAvatar(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = Design.Spacing.S.dp),
                type = BratevoAvatar.Type.Identified(
                    fullName = model.displayName,
                    avatarColor = ColorGenerator.getColorFromRefKey(model.refKey)
                ),
                size = BratevoAvatar.Size.Small,
            )
            Spacer(Modifier.size(Design.Spacing.SM.dp))
            // weight(1f) gives this column all the width left after the avatar and spacer are
            // measured.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The list is split into a head and a tail. For example, with three phones the
                // first is shown inline and the other two go into the panel.
                val number = model.phones.firstOrNull()
                // If the list is empty, number is null and the whole name/number/chevron block is
                // skipped. Only the avatar and bottom divider remain. With a single phone,
                // otherPhones is empty, so toggling rotates the chevron but reveals nothing.
                val otherPhones = model.phones.drop(1)
                if (number != null) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) lets the name and number wrap while the unweighted chevron
                        // keeps its width. clickable comes before padding, so the tap area
                        // includes the vertical padding.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    // This tap selects the first number directly, without opening
                                    // the panel.
                                    onClick(number)
                                }
                                .padding(vertical = Design.Spacing.S.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The name is drawn only inside this block, so it appears only when at
                            // least one phone exists.
                            Text(
                                text = model.displayName,
                                style = Design
                                    .StyleBuilder()
                                    .size16()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build(),
                            )
                            Text(
                                text = number.number,
                                style = Design
                                    .StyleBuilder()
                                    .size14()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Tertiary)
                                    .build(),
                            )
                        }
                        // The icon is outside the clickable column, so a tap on it reaches the
                        // row's toggle instead of onClick.
                        BratevoIcon(
                            modifier = Modifier
                                .padding(end = Design.Spacing.X2S.dp)
                                .rotate(chevronRotation),
                            tintColor = Design.Colors.Icon.Tertiary,
                            resource = R.drawable.chevron_down,
                        )
                    }
                }
                // No transitions are passed, so Compose's default enter and exit animations run
                // when expanded changes.
                AnimatedVisibility(
                    visible = expanded,
                ) {
                    Column {
                        // Each extra number is drawn with a divider above it, so the first extra
                        // entry is also separated from the header.
                        otherPhones.forEach { phone ->
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = Design.Stroke.Default.dp,
                                color = Design.Colors.Stroke.Gray.Regular.color,
                            )
                            // As in the header, clickable sits before padding, so the padded area
                            // also counts as a tap on this phone.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        onClick(phone)
                                    }
                                    .padding(vertical = Design.Spacing.S.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Extra entries show the number and then its label. The first
                                // number's label is never displayed.
                                Text(
                                    text = phone.number,
                                    style = Design
                                        .StyleBuilder()
                                        .size14()
                                        .weightRegular()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build(),
                                )
                                Text(
                                    text = phone.label,
                                    style = Design
                                        .StyleBuilder()
                                        .size14()
                                        .weightRegular()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build(),
                                )
                            }
                        }
                    }
                }
            }
        }
        // This divider sits outside the clickable header row. That places it below the open panel,
        // and tapping it does nothing.
        HorizontalDivider(
            modifier = Modifier.padding(start = Design.Spacing.L.dp + Design.Spacing.XL.dp),
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color,
        )
    }
}

/**
 * Previews start collapsed because expanded defaults to false. This one shows only the first
 * number; its second number appears only when interacted with.
 */
@Preview
@Composable
private fun ContactListItemMultiplePhones_TwoPhones_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // All three previews share the same refKey, so ColorGenerator gives their avatars the same
        // color.
        val contact = NewMessageItemUiModel.Contact(
            refKey = "preview_ref",
            displayName = "John Doe",
            phones = listOf(
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 532 123 45 67",
                    label = "Mobile",
                ),
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 212 123 45 67",
                    label = "Work",
                ),
            ),
        )
        ContactListItemMultiplePhones(
            modifier = Modifier.fillMaxWidth(),
            model = contact,
            onClick = {},
        )
    }
}

/**
 * With three phones, the panel holds two entries, each preceded by its own divider.
 */
@Preview
@Composable
private fun ContactListItemMultiplePhones_ThreePhones_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val contact = NewMessageItemUiModel.Contact(
            refKey = "preview_ref",
            displayName = "John Doe",
            phones = listOf(
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 532 123 45 67",
                    label = "Mobile",
                ),
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 212 123 45 67",
                    label = "Work",
                ),
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 312 123 45 67",
                    label = "Home",
                ),
            ),
        )
        ContactListItemMultiplePhones(
            modifier = Modifier.fillMaxWidth(),
            model = contact,
            onClick = {},
        )
    }
}

/**
 * The name Text sets no maxLines, so a long name wraps inside the weighted column while the
 * chevron keeps its place.
 */
@Preview
@Composable
private fun ContactListItemMultiplePhones_LongName_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val contact = NewMessageItemUiModel.Contact(
            refKey = "preview_ref",
            displayName = "Very Long Contact Name That Might Overflow The UI",
            phones = listOf(
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 532 123 45 67",
                    label = "Mobile",
                ),
                NewMessageItemUiModel.Contact.PhoneNumber(
                    number = "+90 212 123 45 67",
                    label = "Work",
                ),
            ),
        )
        ContactListItemMultiplePhones(
            modifier = Modifier.fillMaxWidth(),
            model = contact,
            onClick = {},
        )
    }
}

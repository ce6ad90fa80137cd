/*
 * Draws one conversation row straight from a ConversationModel and keeps no state of its own, so
 * every value is read again on each recomposition. The display name, or the number when the name
 * is empty, feeds both the avatar initials and the title. The last message drives three choices
 * together: whether delivery ticks appear, which preview text is shown and what colour that text
 * gets. The trailing column stacks the formatted date above an unread badge, and the delete button
 * sits last in the row.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.toConversationListDate
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.presentation.landing.calls.InitialsAvatar
import com.bratevo.bratevo.presentation.landing.messages.conversation.views.DeliveryStatusIcon
import com.bratevo.bratevo.ui.theme.Design

/**
 * One row of the conversations list: the friend's initials, name (or number), the last message
 * or a not-sent note, its date, delivery ticks for outgoing messages and the unread count. The
 * caller's [modifier] carries the row click (open the thread); [onClick] is the row's delete
 * action.
 */
@Composable
fun ConversationListItemView(
    modifier: Modifier = Modifier,
    item: ConversationModel,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val locale = LocalLocale.current
    val friend = item.domainFriend
    // An empty display name falls back to the friend's E.164 number passed through withPlus. That
    // way a contact saved without a name still gets a title and avatar initials.
    val name = friend.displayName.name.ifEmpty { friend.phoneNumberE164.withPlus() }
    val lastMessage = item.lastMessage

    // The caller's modifier is extended with padding rather than replaced. Its click therefore
    // covers the whole row, padding included.
    Row(
        modifier = modifier.padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InitialsAvatar(
            fullName = name,
            backgroundColor = Design.Colors.Avatar.Surface.Purple.color,
            textColor = Design.Colors.Text.Link.Link_2.color,
            modifier = Modifier.size(48.dp),
        )
        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
        // weight(1f) gives this column all the width left over after the avatar, the date column
        // and the delete button. Long names and previews are then ellipsized instead of pushing
        // those parts off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = Design.StyleBuilder().size16().weightMedium().setColor(Design.Colors.Text.Primary).build(),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Ticks appear only for outgoing messages whose state is known. Incoming messages,
                // or a null state, show the preview text alone. The check on this line guarantees
                // the non-null assertion below.
                if (lastMessage.isOutgoing && lastMessage.state != null) {
                    DeliveryStatusIcon(state = lastMessage.state!!, isR2R = friend.isR2R, isConversationsList = true)
                }
                // The when covers both LastMessage kinds. Default shows its own text, while Error
                // replaces it with the fixed not-sent string drawn in the sensitive colour instead
                // of the passive one.
                Text(
                    text = when (lastMessage) {
                        is ConversationModel.LastMessage.Default -> lastMessage.message
                        is ConversationModel.LastMessage.Error -> stringResource(R.string.conversations_screen_not_sent_error)
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = Design.StyleBuilder().size14().weightRegular().setColor(
                        if (lastMessage is ConversationModel.LastMessage.Error) Design.Colors.Text.Semantics.Sensitive
                        else Design.Colors.Text.Passive
                    ).build(),
                )
            }
        }
        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp)) {
            Text(
                text = lastMessage.time.toConversationListDate(context, locale),
                style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Passive).build(),
            )
            // A count of zero or less hides the badge. Any positive count prints in full, so 120
            // shows as "120". The badge has only horizontal padding, so the circle shape stretches
            // into a pill as digits are added.
            if (item.unreadMessageCount > 0) {
                Text(
                    text = item.unreadMessageCount.toString(),
                    modifier = Modifier
                        .background(Design.Colors.Fill.Accents.Purple.ExtraHigh.color, CircleShape)
                        .padding(horizontal = Design.Spacing.XS.dp),
                    style = Design.StyleBuilder().size12().weightMedium().setColor(Design.Colors.Text.Negative).build(),
                )
            }
        }
        // This button receives onClick, not the row. A tap on it is taken by the button and does
        // not trigger the caller's row click.
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Delete, contentDescription = "Delete")
        }
    }
}

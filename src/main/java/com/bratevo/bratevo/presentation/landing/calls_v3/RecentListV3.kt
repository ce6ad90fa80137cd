/*
 * Renders the recent-calls list in Compose: an empty list shows a centred placeholder, and
 * otherwise a LazyColumn shows one row per call, keyed by id. Each row is a
 * CustomAnchoredDraggableBox with a red delete layer behind a tappable foreground. The three
 * callbacks pass unchanged from RecentListV3 into every row, and the only state held here is the
 * list's scroll position. Each row picks its direction icon, tint and text colours from callState
 * and callProgressState. It shows the name over the number, or the number alone when the name is
 * empty. The previews at the end render single rows for several state combinations and the empty
 * view.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatDate
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.data.database.entities.Connected
import com.bratevo.bratevo.data.database.entities.Incoming
import com.bratevo.bratevo.data.database.entities.Missed
import com.bratevo.bratevo.data.database.entities.NoAnswer
import com.bratevo.bratevo.data.database.entities.Outgoing
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.ui.component.CustomAnchoredDraggableBox
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design
import java.util.Date

/**
 * The caller's modifier is applied only to the LazyColumn; the empty placeholder ignores it and
 * sizes itself with fillMaxSize.
 */
@Composable
fun RecentListV3(
    recentList: List<RecentWrapper>,
    modifier: Modifier = Modifier,
    onRecentClicked: (RecentWrapper) -> Unit,
    onRecentInfoClicked: (RecentWrapper) -> Unit,
    onRecentDelete: (RecentWrapper) -> Unit
) {
    if (recentList.isEmpty()) {
        NoRecentV3View()
    } else {
        // The scroll state is remembered inside the non-empty branch. If the list becomes empty,
        // this state leaves composition. When items return, a fresh state starts at the top.
        val listState = rememberLazyListState()

        // Keyed on the first item's id, so the effect runs on first display and again whenever the
        // head of the list changes, for example when a new call is prepended or the top call is
        // removed. It then scrolls back to index 0. Reordering or removing items below the head
        // keeps the same key, so it does not scroll.
        LaunchedEffect(recentList.firstOrNull()?.id) {
            listState.animateScrollToItem(0)
        }

        LazyColumn(
            modifier = modifier,
            state = listState,
            horizontalAlignment = Alignment.Start
        ) {
            // Keying by recent.id ties each row's composition state, such as the draggable box's
            // offset, to its call rather than its position, so inserts and deletes don't move a
            // swipe onto another row. Ids must be unique: LazyColumn throws when two items share a
            // key.
            itemsIndexed(
                items = recentList,
                key = { _, recent -> recent.id }
            ) { _, recent ->
                RecentItemViewV3(
                    recent = recent,
                    isR2R = recent.isR2R,
                    onRecentClicked = onRecentClicked,
                    onRecentInfoClicked = onRecentInfoClicked,
                    onRecentDelete = onRecentDelete
                )
            }
        }
    }
}

/**
 * The R2R logo follows the isR2R argument, not anything read from recent here. RecentListV3 passes
 * recent.isR2R, while the previews pass their own values.
 */
@Composable
internal fun RecentItemViewV3(
    recent: RecentWrapper,
    isR2R: Boolean,
    onRecentClicked: (RecentWrapper) -> Unit,
    onRecentInfoClicked: (RecentWrapper) -> Unit,
    onRecentDelete: (RecentWrapper) -> Unit,
) {
    // Deletion is only requested through onRecentDelete from the background's click. This row does
    // not remove itself, so the item stays until the caller drops it from recentList.
    CustomAnchoredDraggableBox(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        background = {
            // Background content for swipe action, like delete option
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Design.Colors.Fill.Semantics.Error.High.color)
                    .clickable { onRecentDelete(recent) }, // Perform deletion when clicked
                contentAlignment = Alignment.CenterEnd
            ) {
                // Delete icon
                BratevoIcon(
                    modifier = Modifier.padding(end = Design.Spacing.L.dp),
                    tintColor = Design.Colors.Icon.Negative,
                    resource = R.drawable.trash_01
                )
            }
        },
        foreground = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Design.Colors.Surface.Regular.color)
                    .clickable {
                        // A tap anywhere on the foreground reaches here, except on the info icon,
                        // whose own clickable is innermost and takes the tap.
                        onRecentClicked(recent)
                    }
                    .padding(vertical = Design.Spacing.SM.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this part all width left after the unweighted date-and-info
                // row, so the date stays visible and long names use the remainder. The 40dp
                // minimum keeps one-line and two-line rows at least the same height.
                Row(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // callState is compared by equality with a new Incoming(), unlike the is
                    // checks used on callProgressState. Every other value, Outgoing included, gets
                    // the outgoing arrow.
                    val directionImage = when (recent.callState) {
                        Incoming() -> R.drawable.incoming_call_v3
                        else -> R.drawable.outgoing_v3
                    }
                    // The tint is the sensitive colour only for Missed. NoAnswer and every other
                    // progress state share the secondary colour, so a NoAnswer row looks like a
                    // Connected one.
                    Icon(
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        painter = painterResource(id = directionImage),
                        contentDescription = "",
                        tint = when (recent.callProgressState) {
                            is Missed -> Design.Colors.Icon.Semantics.Sensitive.color
                            is NoAnswer -> Design.Colors.Icon.Secondary.color
                            else -> Design.Colors.Icon.Secondary.color
                        }
                    )
                    // A non-empty name selects a two-line layout, with the name on top and the
                    // number and optional logo below. An empty name falls to the else branch,
                    // where the number alone takes the name's place.
                    Spacer(Modifier.width(Design.Spacing.M.dp))
                    if (recent.name.isNotEmpty()) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The Text has no maxLines, so a long name wraps within the weighted
                            // width instead of pushing the date aside. The long-name preview shows
                            // this.
                            Text(
                                text = recent.name,
                                style = Design.StyleBuilder()
                                    .weightRegular()
                                    .heightRegular()
                                    .size16()
                                    .setColor(
                                        when (recent.callProgressState) {
                                            is Missed -> Design.Colors.Icon.Semantics.Sensitive
                                            else -> Design.Colors.Text.Primary
                                        }
                                    )
                                    .build()
                            )
                            // Phone number and R2R logo row
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The number under a name is smaller (size 14, small height) and
                                // tertiary-coloured. A Missed call turns it the same sensitive
                                // colour as the name, so the whole left side reads as missed.
                                Text(
                                    text = recent.phoneNumber.withPlus(),
                                    style = Design.StyleBuilder()
                                        .weightRegular()
                                        .heightSmall()
                                        .size14()
                                        .setColor(
                                            when (recent.callProgressState) {
                                                is Missed -> Design.Colors.Icon.Semantics.Sensitive
                                                else -> Design.Colors.Text.Tertiary
                                            }
                                        )
                                        .build()
                                )
                                // Inside the name layout, the logo sits in the nested row after
                                // the number on the second line.
                                if (isR2R) {
                                    Spacer(Modifier.width(Design.Spacing.XS.dp))
                                    Image(
                                        painter = painterResource(id = R.drawable.bratevo_number_logo),
                                        contentDescription = null,
                                        modifier = Modifier.size(Design.IconSize.Small.dp)
                                    )
                                }
                            }
                        }
                    } else {
                        // Without a name, the number takes the name's style: size 16, regular
                        // height, primary text or sensitive when Missed.
                        Text(
                            text = recent.phoneNumber.withPlus(),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .size16()
                                .setColor(
                                    when (recent.callProgressState) {
                                        is Missed -> Design.Colors.Icon.Semantics.Sensitive
                                        else -> Design.Colors.Text.Primary
                                    }
                                )
                                .build()
                        )
                        // Here the logo is a direct child of the weighted row, placed right after
                        // the single-line number.
                        if (isR2R) {
                            Spacer(Modifier.width(Design.Spacing.XS.dp))
                            Image(
                                painter = painterResource(id = R.drawable.bratevo_number_logo),
                                contentDescription = null,
                                modifier = Modifier.size(Design.IconSize.Small.dp)
                            )
                        }
                    }
                }
                // This row is not weighted, so it measures its content first and the weighted left
                // part gets what is left.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = recent.date.formatDate(),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightXSmall()
                            .size12()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                    Spacer(Modifier.width(Design.Spacing.S.dp))
                    // The info icon carries its own clickable. A tap on it calls only
                    // onRecentInfoClicked, not the row's onRecentClicked.
                    Icon(
                        modifier = Modifier
                            .size(Design.IconSize.Small.dp)
                            .clickable {
                                onRecentInfoClicked(recent)
                            },
                        painter = painterResource(id = R.drawable.info_circle_custom),
                        contentDescription = "",
                        tint = Design.Colors.Icon.Tertiary.color
                    )
                }
            }
        }
    )
}


/**
 * The empty-state placeholder fills the available space and centres the logo, title and message
 * vertically and horizontally, with small spacers between them.
 */
@Composable
private fun NoRecentV3View() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Design.Spacing.L.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.no_recents_logo),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.X2Large.dp),
            tint = Design.Colors.Icon.Primary.color
        )
        Spacer(Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.call_recents_tab_no_recents_view_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
        Spacer(Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.call_recents_tab_no_recents_view_message),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
    }
}

/**
 * Each preview builds one RecentWrapper and calls RecentItemViewV3 directly. Because isR2R is
 * passed separately, the logo in a preview depends only on that argument.
 */
@Preview(showBackground = true)
@Composable
private fun RecentItem_Incoming_Connected_ViewV3Preview() {
    // The repeated long name exercises wrapping in the weighted left area. isR2R is false, so no
    // logo appears.
    RecentItemViewV3(
        recent = RecentWrapper(
            -1,
            "",
            -1,
            callState = Incoming(),
            callProgressState = Connected(),
            name = "Jane Roe Jane Roe Jane Roe Jane Roe Jane Roe",
            phoneNumber = "15555550123",
            date = Date(),
            0,
            "",
            true
        ),
        isR2R = false,
        onRecentClicked = {},
        onRecentInfoClicked = {},
        onRecentDelete = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun RecentItem_Incoming_Connected_R2R_ViewV3Preview() {
    // With a name and isR2R true, the logo appears on the second line beside the number.
    RecentItemViewV3(
        recent = RecentWrapper(
            -1,
            "",
            -1,
            callState = Incoming(),
            callProgressState = Connected(),
            name = "Jane Roe",
            phoneNumber = "15555550123",
            date = Date(),
            0,
            "",
            true
        ),
        isR2R = true,
        onRecentClicked = {},
        onRecentInfoClicked = {},
        onRecentDelete = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun RecentItem_Outgoing_Connected_ViewV3Preview() {
    // Outgoing selects the outgoing arrow, and Connected keeps the secondary tint and primary name
    // colour. The logo still shows because the isR2R argument is true.
    RecentItemViewV3(
        recent = RecentWrapper(
            -1,
            "",
            -1,
            callState = Outgoing(),
            callProgressState = Connected(),
            name = "Jane Roe",
            phoneNumber = "15555550123",
            date = Date(),
            0,
            "",
            false
        ),
        isR2R = true,
        onRecentClicked = {},
        onRecentInfoClicked = {},
        onRecentDelete = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun RecentItem_Incoming_Missed_ViewV3Preview() {
    // Missed turns the arrow, name and number the sensitive colour.
    RecentItemViewV3(
        recent = RecentWrapper(
            -1,
            "",
            -1,
            callState = Incoming(),
            callProgressState = Missed(),
            name = "Jane Roe",
            phoneNumber = "15555550123",
            date = Date(),
            0,
            "",
            true
        ),
        isR2R = true,
        onRecentClicked = {},
        onRecentInfoClicked = {},
        onRecentDelete = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun RecentItem_Incoming_Missed_NoName_ViewV3Preview() {
    // An empty name takes the single-line branch: the number is shown in the name's larger style,
    // in the Missed colour, followed by the logo.
    RecentItemViewV3(
        recent = RecentWrapper(
            -1,
            "",
            -1,
            callState = Incoming(),
            callProgressState = Missed(),
            name = "",
            phoneNumber = "15555550123",
            date = Date(),
            0,
            "",
            true
        ),
        isR2R = true,
        onRecentClicked = {},
        onRecentInfoClicked = {},
        onRecentDelete = {}
    )
}

/**
 * Renders only the placeholder, which RecentListV3 shows when recentList is empty.
 */
@Preview(showBackground = true)
@Composable
private fun EmptyRecentViewV3Preview() {
    NoRecentV3View()
}

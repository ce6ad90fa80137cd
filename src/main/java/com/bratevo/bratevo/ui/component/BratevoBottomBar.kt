package com.bratevo.bratevo.ui.component

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import com.bratevo.bratevo.common.TopLevelDestination
import com.bratevo.bratevo.common.isOnThisScreen
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.theme.Design

/**
 * The landing screen's tab bar: one item per [TopLevelDestination], in enum order. The item whose
 * route holds the current destination is selected and shows its active icon. Messages carries the
 * unread chat count and Call the missed call count as badges when they are above zero. A tap
 * passes the tab and its route to [onItemClick].
 */
@Composable
fun BratevoBottomBar(
    currentDestination: NavDestination?,
    onItemClick: (TopLevelDestination, Screens) -> Unit,
    chatUnreadMessagesCount: Int,
    missedCallsCount: Int,
    modifier: Modifier = Modifier,
) {
    NavigationBar(
        modifier = modifier,
        containerColor = Design.Colors.Surface.Regular.color,
    ) {
        TopLevelDestination.entries.forEach { topLevelDestination ->
            val isSelected =
                currentDestination?.isOnThisScreen(topLevelDestination.destination::class) == true
            val badgeCount = when (topLevelDestination) {
                TopLevelDestination.MESSAGES -> chatUnreadMessagesCount
                TopLevelDestination.CALL -> missedCallsCount
                else -> 0
            }
            NavigationBarItem(
                selected = isSelected,
                onClick = { onItemClick(topLevelDestination, topLevelDestination.destination) },
                icon = {
                    BadgedBox(
                        badge = {
                            if (badgeCount > 0) {
                                Badge(
                                    containerColor = Design.Colors.Fill.Semantics.Error.High.color,
                                    contentColor = Design.Colors.Text.Negative.color,
                                ) {
                                    Text(text = badgeCount.toString())
                                }
                            }
                        }
                    ) {
                        // The icons carry their own colours, so they are drawn untinted.
                        Icon(
                            imageVector = if (isSelected) topLevelDestination.selectedIcon else topLevelDestination.unselectedIcon,
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                },
                label = {
                    Text(
                        text = stringResource(topLevelDestination.titleTextId),
                        style = Design.StyleBuilder().size12()
                            .setColor(if (isSelected) Design.Colors.Text.Link.Link else Design.Colors.Text.Tertiary)
                            .build()
                    )
                },
                colors = NavigationBarItemDefaults.colors(indicatorColor = Color.Transparent),
            )
        }
    }
}

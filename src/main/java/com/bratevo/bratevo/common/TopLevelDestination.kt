/*
 * Describes the five bottom-tab destinations. Each pairs an icon for the selected state and one
 * for the unselected state with a string resource id for its title and the Screens destination it
 * opens. Declaration order is the order that values() returns, so a tab bar built from the entries
 * shows HOME, DATA, CALL, MESSAGES, PROFILE.
 */
package com.bratevo.bratevo.common

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.icons.CallActive
import com.bratevo.bratevo.ui.icons.CallPassive
import com.bratevo.bratevo.ui.icons.DataActive
import com.bratevo.bratevo.ui.icons.DataPassive
import com.bratevo.bratevo.ui.icons.HomeActive
import com.bratevo.bratevo.ui.icons.HomePassive
import com.bratevo.bratevo.ui.icons.MessagesActive
import com.bratevo.bratevo.ui.icons.MessagesPassive
import com.bratevo.bratevo.ui.icons.ProfileActive
import com.bratevo.bratevo.ui.icons.ProfilePassive

/**
 * titleTextId holds an Android string resource id, and the caller resolves it to text.
 */
enum class TopLevelDestination(
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val titleTextId: Int,
    val destination: Screens
) {
    HOME(
        selectedIcon = Icons.HomeActive,
        unselectedIcon = Icons.HomePassive,
        titleTextId = R.string.ui2_landing_home_tab_name,
        destination = Screens.BottomTabs.Home
    ),
    /**
     * DATA and CALL build their Screens destination with a constructor call, while HOME, MESSAGES
     * and PROFILE name it without one. Each enum constant is created once, so each of these
     * instances is made once.
     */
    DATA(
        selectedIcon = Icons.DataActive,
        unselectedIcon = Icons.DataPassive,
        titleTextId = R.string.ui2_landing_data_tab_name,
        destination = Screens.BottomTabs.UsageData()
    ),
    CALL(
        selectedIcon = Icons.CallActive,
        unselectedIcon = Icons.CallPassive,
        titleTextId = R.string.ui2_landing_calls_tab_name,
        destination = Screens.BottomTabs.Call()
    ),
    /**
     * MESSAGES takes its title from landing_messages_tab_name, not from a ui2_ prefixed resource
     * like the other tabs.
     */
    MESSAGES(
        selectedIcon = Icons.MessagesActive,
        unselectedIcon = Icons.MessagesPassive,
        titleTextId = R.string.landing_messages_tab_name,
        destination = Screens.BottomTabs.Messages

    ),
    PROFILE(
        selectedIcon = Icons.ProfileActive,
        unselectedIcon = Icons.ProfilePassive,
        titleTextId = R.string.ui2_landing_profile_tab_name,
        destination = Screens.BottomTabs.Profile
    )
}

package com.bratevo.bratevo.common

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.icons.callActive
import com.bratevo.bratevo.ui.icons.callPassive
import com.bratevo.bratevo.ui.icons.dataActive
import com.bratevo.bratevo.ui.icons.dataPassive
import com.bratevo.bratevo.ui.icons.homeActive
import com.bratevo.bratevo.ui.icons.homePassive
import com.bratevo.bratevo.ui.icons.messagesActive
import com.bratevo.bratevo.ui.icons.messagesPassive
import com.bratevo.bratevo.ui.icons.profileActive
import com.bratevo.bratevo.ui.icons.profilePassive

/**
 * Each entry pairs a tab's selected and unselected icons, its title string resource and the screen
 * it opens. Enum order is declaration order, so entries and ordinal follow HOME, DATA, CALL,
 * MESSAGES, PROFILE.
 */
enum class TopLevelDestination(
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val titleTextId: Int,
    val destination: Screens
) {
    HOME(
        selectedIcon = Icons.homeActive,
        unselectedIcon = Icons.homePassive,
        titleTextId = R.string.ui2_landing_home_tab_name,
        destination = Screens.BottomTabs.Home
    ),
    /**
     * UsageData() is constructed once, when the enum initialises, so every read of
     * DATA.destination returns that same instance.
     */
    DATA(
        selectedIcon = Icons.dataActive,
        unselectedIcon = Icons.dataPassive,
        titleTextId = R.string.ui2_landing_data_tab_name,
        destination = Screens.BottomTabs.UsageData()
    ),
    /**
     * Like DATA, this holds one Call instance built at enum initialisation.
     */
    CALL(
        selectedIcon = Icons.callActive,
        unselectedIcon = Icons.callPassive,
        titleTextId = R.string.ui2_landing_calls_tab_name,
        destination = Screens.BottomTabs.Call()
    ),
    /**
     * The title key has no ui2_ prefix, unlike the other tabs.
     */
    MESSAGES(
        selectedIcon = Icons.messagesActive,
        unselectedIcon = Icons.messagesPassive,
        titleTextId = R.string.landing_messages_tab_name,
        destination = Screens.BottomTabs.Messages

    ),
    PROFILE(
        selectedIcon = Icons.profileActive,
        unselectedIcon = Icons.profilePassive,
        titleTextId = R.string.ui2_landing_profile_tab_name,
        destination = Screens.BottomTabs.Profile
    )
}

/*
 * One bottom navigation tab: its title, tab name, and icons for the selected and unselected
 * states.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.compose.ui.graphics.painter.Painter

data class BottomNavigationItem(
    val title: String,
    val tabName: String,
    val selectedIcon: Painter,
    val unselectedIcon: Painter,
)

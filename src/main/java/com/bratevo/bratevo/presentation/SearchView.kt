package com.bratevo.bratevo.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.dividerColor

/**
 * A composable lambda value, so it can be handed straight to icon slots; 24dp icon inside 15dp
 * padding.
 */
val SearchIcon = @Composable {
    Icon(
        Icons.Default.Search,
        "",
        modifier = Modifier
            .padding(15.dp)
            .size(24.dp),
        tint = dividerColor
    )
}

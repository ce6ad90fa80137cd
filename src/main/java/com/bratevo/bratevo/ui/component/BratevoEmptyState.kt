package com.bratevo.bratevo.ui.component

data object BratevoEmptyState {
    /**
     * Unlike the dialog button, this takes no button type.
     */
    data class ButtonConfiguration(
        val onClick: () -> Unit,
        val title: String
    )
}

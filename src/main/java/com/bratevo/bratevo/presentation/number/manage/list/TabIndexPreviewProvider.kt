/*
 * Gives tab indices 0 and 1 so Compose previews show both the current and expired tabs.
 */
package com.bratevo.bratevo.presentation.number.manage.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TabIndexPreviewProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> =
        sequenceOf(
            0,
            1
        )
}

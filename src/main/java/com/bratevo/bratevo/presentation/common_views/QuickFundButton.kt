/*
 * Renders a tertiary, extra-small BratevoButton with the given label and click handler; it takes
 * no modifier parameter.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.ui.component.BratevoButton

@Composable
fun QuickFundButton(text: String, onClick: () -> Unit) {
    BratevoButton(modifier = Modifier, type = BratevoButton.Type.Tertiary, size = BratevoButton.Size.XSmall, title = text, onClick = onClick)
}

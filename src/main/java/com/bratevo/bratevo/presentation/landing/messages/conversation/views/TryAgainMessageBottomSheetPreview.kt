/*
 * Declares a Compose preview function that is annotated to show a background.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun TryAgainMessageBottomSheetPreview() {
}

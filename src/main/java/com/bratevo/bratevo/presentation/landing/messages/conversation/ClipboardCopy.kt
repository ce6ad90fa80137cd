package com.bratevo.bratevo.presentation.landing.messages.conversation

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry

/**
 * Writes the text associated with a [ConversationEvent.CopyToClipboard] event to [clipboard].
 * Suspends until [Clipboard.setClipEntry] completes.
 */
internal suspend fun copyToClipboard(clipboard: Clipboard, event: ConversationEvent) {
    // Any other event type throws ClassCastException.
    val text = (event as ConversationEvent.CopyToClipboard).text
    // The text serves as both the clip's label and its content.
    clipboard.setClipEntry(ClipData.newPlainText(text, text).toClipEntry())
}

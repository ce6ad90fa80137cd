/*
 * Keeps two composable lambdas as fields of one object, so each lambda is created once and the
 * same instance is shared by every use. The first draws a small right-pointing chevron inside a
 * row. The second renders ConversationsCoreScreen in a blank state: all flags false, an empty
 * list, no-op callbacks and an empty text field.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

internal object `ComposableSingletons$ConversationsScreenKt` {
    // Trailing chevron shown in a row
    internal val `lambda$-229282488`: @Composable RowScope.() -> Unit = {
        BratevoIcon(
            iconSize = Design.IconSize.Small,
            resource = R.drawable.chevron_right,
        )
    }

    // Empty conversations screen with no-op callbacks
    internal val `lambda$2094995110`: @Composable () -> Unit = {
        val focusRequester = remember { FocusRequester() }
        ConversationsCoreScreen(
            false,
            false,
            emptyList(),
            false,
            false,
            false,
            false,
            false,
            { },
            { },
            { },
            { },
            { },
            { },
            focusRequester,
            { },
            { },
            { },
            { },
            { },
            TextFieldValue(""),
        )
    }
}

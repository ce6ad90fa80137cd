/*
 * Renders a compact chip that labels a conversation date group, in bold primary-colored size-12
 * text inside MessageChipBox. The header text comes from the group together with the locale read
 * from LocalLocale.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationDataGroup
import com.bratevo.bratevo.presentation.landing.messages.conversation.toHeaderText
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDate
import java.util.Locale

@Composable
internal fun DateChipView(
    group: ConversationDataGroup
) {
    // The locale is read from the composition rather than taken as a parameter, so whatever
    // provider wraps the chip decides how the group's header text is formatted.
    val locale = LocalLocale.current
    MessageChipBox {
        Text(
            text = group.toHeaderText(locale),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
    }
}

@Composable
private fun Preview() {
    // The preview provides Locale.US, so LocalLocale.current has a value when the chip formats a
    // Today group keyed to the current date.
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
        content = {
            DateChipView(
                group = ConversationDataGroup.Today(
                    sortKey = LocalDate.now()
                )
            )
        }
    )
}

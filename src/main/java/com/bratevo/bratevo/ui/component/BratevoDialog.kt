package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.bratevo.bratevo.ui.theme.Design

data object BratevoDialog {
    /**
     * Sealed, so a when over Message must handle both plain and annotated text.
     */
    sealed interface Message {
        data class Default(val message: String) : Message
        data class Annotated(val message: AnnotatedString) : Message
    }

    /**
     * Passing a modifier replaces the XLarge default size, so include a size in it if one is still
     * wanted.
     */
    data class ImageConfiguration(
        val painter: Painter,
        val contentDescription: String? = null,
        val tint: Color = Color.Unspecified,
        val modifier: Modifier = Modifier.size(Design.IconSize.XLarge.dp)
    )

    data class TextAlignConfiguration(
        val titleAlign: TextAlign = TextAlign.Center,
        val descriptionAlign: TextAlign = TextAlign.Center
    )

    data class ButtonConfiguration(
        val title: String,
        val onClick: () -> Unit,
        val type: BratevoButton.Type? = null
    )
}

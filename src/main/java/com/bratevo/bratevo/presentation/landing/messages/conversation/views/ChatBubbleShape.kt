package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

/**
 * A function that creates a chat bubble shape.
 *
 * @param tailOnRight A boolean indicating whether the tail of the chat bubble should be on the right side.
 * @return A [Shape] representing the chat bubble shape.
 */
fun ChatBubbleShape(
    tailOnRight: Boolean = true,
): Shape = GenericShape { size, _ ->
    val w = size.width
    // Offsets are raw pixels, not dp. On denser screens the corners look smaller.
    val h = size.height

    // Corners use a 20 px radius. The tail reaches 10 px past the width, outside the shape's size.
    if (tailOnRight) {
        moveTo(20f, 0f)
        lineTo(w - 20f, 0f)
        quadraticTo(w, 0f, w, 20f)
        lineTo(w, h - 20f)
        quadraticTo(w + 5f, h - 10f, w + 10f, h - 5f)
        quadraticTo(w + 10f, h, w + 10f - 5, h)
        lineTo(20f, h)
        quadraticTo(0f, h, 0f, h - 20f)
        lineTo(0f, 20f)
        quadraticTo(0f, 0f, 20f, 0f)
    } else {
        // Mirror of the right-tailed path, with every x replaced by w - x.
        moveTo(w - 20f, 0f)
        lineTo(20f, 0f)
        quadraticTo(0f, 0f, 0f, 20f)
        lineTo(0f, h - 20f)
        quadraticTo(-5f, h - 10f, -10f, h - 5f)
        quadraticTo(-10f, h, -10f + 5f, h)
        lineTo(w - 20f, h)
        quadraticTo(w, h, w, h - 20f)
        lineTo(w, 20f)
        quadraticTo(w, 0f, w - 20f, 0f)
    }

    close()
}

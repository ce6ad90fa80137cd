/*
 * Declares a file-private enum with four constants: SINGLE, TOP, MIDDLE and BOTTOM.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

private enum class MessagePosition {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM
}

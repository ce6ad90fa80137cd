/*
 * Declares three drag anchor positions: Start, Center and End.
 */
package com.bratevo.bratevo.ui.component

enum class DragAnchor {
    Start,
    Center,
    End,
}

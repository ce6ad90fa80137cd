/*
 * Wraps a click handler so calls within one second of the last run are ignored.
 */
package com.bratevo.bratevo.common

fun noDoubleClick(onClick: () -> Unit): () -> Unit {
    var lastClickTime = 0L
    return {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= 1000L) {
            onClick()
            // Only accepted calls update the time, so ignored taps never extend the wait.
            lastClickTime = currentTime
        }
    }
}

package com.bratevo.bratevo.presentation.common_views

import android.content.Context
import android.webkit.WebView

/**
 * Subclass makes View's protected computeVerticalScrollRange reachable from outside callers.
 */
internal class MyWebView(context: Context) : WebView(context) {
    // Largest vertical scroll offset: content height minus the visible height
    val verticalScrollRange: Int
        get() = computeVerticalScrollRange() - height
}

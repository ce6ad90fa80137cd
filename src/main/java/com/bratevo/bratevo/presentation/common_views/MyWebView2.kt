/*
 * WebView that exposes its largest vertical scroll offset.
 */
package com.bratevo.bratevo.presentation.common_views

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

@SuppressLint("ViewConstructor")
internal class MyWebView2(context: Context) : WebView(context) {

    /**
     * Content height minus view height, so zero or negative when the content fits.
     */
    val verticalScrollRange: Int
        get() = computeVerticalScrollRange() - height
}

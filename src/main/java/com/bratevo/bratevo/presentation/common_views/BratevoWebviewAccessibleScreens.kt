/*
 * Enumerates two screens, each with a screenName identical to its constant's name.
 */
package com.bratevo.bratevo.presentation.common_views

enum class BratevoWebviewAccessibleScreens(val screenName: String) {
    ESIM_SETTINGS("ESIM_SETTINGS"),
    SIGN_UP("SIGN_UP")
}

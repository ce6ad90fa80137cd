/*
 * Lists the support screens; each screenName matches its constant's name exactly.
 */
package com.bratevo.bratevo.presentation.support

enum class SupportScreenType(val screenName: String) {
    SUPPORT("SUPPORT"),
    GET_HELP("GET_HELP"),
    SHARE_FEEDBACK("SHARE_FEEDBACK")
}

/*
 * Fixed set of email label kinds, each carrying a display string.
 */
package com.bratevo.bratevo.presentation.landing.calls

enum class EmailLabel(val label: String) {
    HOME("Home"),
    MOBILE("Mobile"),
    WORK("Work"),
    OTHER("Other"),
    CUSTOM("Custom")
}

/*
 * Five phone label kinds, each carrying a fixed English display string.
 */
package com.bratevo.bratevo.presentation.landing.calls

enum class PhoneLabel(val label: String) {
    HOME("Home"),
    MOBILE("Mobile"),
    WORK("Work"),
    OTHER("Other"),
    CUSTOM("Custom")
}

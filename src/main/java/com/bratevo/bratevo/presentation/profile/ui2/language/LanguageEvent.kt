/*
 * Lists the one-shot results the language screen can report, such as a language change to apply.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language

import com.bratevo.bratevo.presentation.common.LocalizationManager

sealed interface LanguageEvent {
    data class ChangeLanguage(
        val selectedLanguage: LocalizationManager.Language
    ) : LanguageEvent
}

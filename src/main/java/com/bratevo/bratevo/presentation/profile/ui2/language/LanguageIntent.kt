/*
 * Lists the actions the language screen accepts: choosing a language, pressing save and clearing
 * pending events.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language

import com.bratevo.bratevo.presentation.common.LocalizationManager

sealed interface LanguageIntent {
    data class SelectLanguage(
        val selectedLanguage: LocalizationManager.Language
    ): LanguageIntent

    object OnSaveClick : LanguageIntent

    object ClearEvents : LanguageIntent
}

/*
 * Holds the language screen state. Comparing selectedLanguage with initialSelectedLanguage shows
 * whether the choice changed, and event holds a pending one-shot result.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language

import com.bratevo.bratevo.presentation.common.LocalizationManager

data class LanguageUIState(
    val isLoading: Boolean = false,
    val languages: List<LocalizationManager.Language> = emptyList(),
    val selectedLanguage: LocalizationManager.Language,
    val initialSelectedLanguage: LocalizationManager.Language,
    val event: LanguageEvent? = null
)

/*
 * Resolves the active app language from a fixed list of supported languages and exposes it as a
 * Locale or a short tag. A stored language tag wins when it matches an entry; failing that, the
 * context's current locale is matched, and the first entry is the last resort. Both getters re-run
 * this resolution on every call.
 */
package com.bratevo.bratevo.presentation.common

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.bratevo.bratevo.common.getCurrentLocale
import java.util.Locale
import javax.inject.Inject

class LocalizationManager @Inject constructor(
    private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    data class Language(
        val languageName: String,
        val locale: Locale
    )

    companion object {
        /**
         * Order matters: find returns the first match, and the first entry (English, en-US) is the
         * fallback when nothing matches.
         */
        val availableLanguageList = listOf(
            Language("English", Locale.US),
            Language("Türkçe", Locale("tr", "TR")),
            Language("Español", Locale("es", "ES")),
            Language("Italiano", Locale.ITALY),
            Language("Deutsch", Locale.GERMANY),
            Language("日本語", Locale.JAPAN),
            Language("Français", Locale.FRANCE),
            Language("Português", Locale("pt", "PT")),
            Language("Русский", Locale("ru", "RU")),
            Language("中文", Locale.forLanguageTag("zh-Hans-CN")),
            Language("한국어", Locale.KOREA)
        )

        /**
         * Country is ignored, so pt-BR matches the pt-PT entry; script decides only when both
         * locales carry one, so zh-Hant differs from zh-Hans but plain zh matches zh-Hans-CN.
         */
        fun Locale.isSameLanguageAs(other: Locale): Boolean {
            val isLangSame = this.language == other.language

            if (!isLangSame) {
                return false
            }

            val isTargetScriptDefined = this.script.isNotEmpty()
            val isOtherLocaleScriptDefined = other.script.isNotEmpty()

            val isNeedToCheckScript = isTargetScriptDefined && isOtherLocaleScriptDefined

            return if (isNeedToCheckScript) {
                this.script == other.script
            } else {
                true
            }
        }

        /**
         * For example Locale.US gives "en" and the zh-Hans-CN entry gives "zh-Hans"; the country
         * is always dropped.
         */
        fun Locale.formatToLanguageAlpha2AndScriptIfExist(): String {
            val isScriptEmpty = this.script.isEmpty()
            return if (isScriptEmpty) {
                this.language
            } else {
                "${this.language}-${this.script}"
            }
        }
    }

    /**
     * Builds a new MutableState on every call, so callers that need shared state must keep the
     * returned instance; a stored tag that matches no supported language falls through to the
     * context locale.
     */
    fun getSelectedLanguage(): MutableState<Language> {
        val currentLocale = context.getCurrentLocale()
        val systemLanguageName = sharedPreferencesManager.getLanguageTag()

        if (systemLanguageName != null) {
            val systemLocale = Locale.forLanguageTag(systemLanguageName)

            val selectedLanguage = availableLanguageList
                .find { it.locale.isSameLanguageAs(systemLocale) }

            if (selectedLanguage != null) return mutableStateOf(selectedLanguage)
        }

        val selectedLanguage = availableLanguageList
            .find { it.locale.isSameLanguageAs(currentLocale) }
            ?: availableLanguageList.first()
        return mutableStateOf(selectedLanguage)
    }


    fun getUserLocale(): Locale {
        val selectedLanguage = getSelectedLanguage().value
        return selectedLanguage.locale
    }

    fun getUserLanguageAsAlpha2Code(): String {
        val userLocale = getSelectedLanguage().value.locale

        return userLocale.formatToLanguageAlpha2AndScriptIfExist()
    }
}

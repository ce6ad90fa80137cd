package com.bratevo.bratevo.common

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/**
 * The app's chosen locale for composables (the theme provides the user's locale); defaults to the
 * device locale.
 */
val LocalLocale = staticCompositionLocalOf { Locale.getDefault() }

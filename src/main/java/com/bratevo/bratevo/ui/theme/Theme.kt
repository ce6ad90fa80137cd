/*
 * Builds the app's Material 3 theme. It picks a colour scheme and sets the status and navigation
 * bar icon appearance to match. It then provides the user's locale and a shared Toaster as
 * composition locals before applying MaterialTheme with the shared Typography.
 */
package com.bratevo.bratevo.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.common.toast.Toaster
import java.util.Locale

/**
 * The dark and light schemes set the same primary and secondary colours; every other role keeps
 * the Material default for that mode.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF6168F1),
    secondary = Color(0xFF14142B),
)

private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF6168F1),
    secondary = Color(0xFF14142B),
)

@Composable
fun BratevoMobileTheme(
    userLocale: Locale,
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Wallpaper-based dynamic colours win on API 31 and above when enabled; for example, darkTheme
    // set to true on API 30 falls through to DarkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // In edit mode, such as IDE previews, the view has no Activity window, so the bar changes are
    // skipped.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar appearance follows
        // changes to darkTheme.
        SideEffect {
            val window = (view.context as Activity).window
            // A light status bar appearance means dark icons, so it is switched on only for the
            // light theme.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !darkTheme
        }
    }

    // remember keeps one Toaster across recompositions, so all content under this theme shares the
    // same instance.
    val toaster = remember { Toaster() }

    // Both values are provided above MaterialTheme, so any composable in content can read them
    // through LocalLocale and LocalToaster.
    CompositionLocalProvider(
        LocalLocale provides userLocale,
        LocalToaster provides toaster,
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = content
        )
    }
}

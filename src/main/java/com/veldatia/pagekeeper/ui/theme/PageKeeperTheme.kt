/*
 * Picks the Material colour scheme from the stored theme mode and the dynamic-colour setting, and
 * wraps the content in it.
 */
package com.veldatia.pagekeeper.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import unnamed.ThemeMode
import unnamed.UserSessionRepository

/** The app's theme: the stored mode (light, dark, or the system's) and, from Android 12, dynamic colours. */
@Composable
fun PageKeeperTheme(repository: UserSessionRepository, content: @Composable () -> Unit) {
    val mode by repository.themeModeFlow.collectAsState(null)
    val dynamic by repository.useDynamicColorsFlow.collectAsState(null)
    // Until the stored mode arrives it is null and the theme follows the system. A stored value
    // must be one of ThemeMode's names, because valueOf throws otherwise.
    val dark = when (ThemeMode.valueOf(mode ?: "AUTO")) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        ThemeMode.AUTO -> isSystemInDarkTheme()
    }
    val context = LocalContext.current
    val colorScheme = when {
        // Dynamic colours are used only once the setting has loaded as true on SDK 31 or later;
        // otherwise the fixed light or dark scheme applies.
        dynamic == true && Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

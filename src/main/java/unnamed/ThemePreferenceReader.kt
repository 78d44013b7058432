package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * A suspend lambda whose body depends on caseIndex. Case 0 reads the theme mode and any other
 * value reads the dynamic-colour flag. Both read the first snapshot of userPreferencesStore.
 */
class ThemePreferenceReader(
    val repository: UserSessionRepository,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val snapshot = repository.userPreferencesStore.data.first()
        return when (caseIndex) {
            0 -> {
                val mode: String = snapshot[repository.themeModeKey] ?: "AUTO"
                // A missing key gives "AUTO". A stored name that is not a ThemeMode constant makes
                // valueOf throw.
                ThemeMode.valueOf(mode)
            }
            // A missing key reads as disabled.
            else -> snapshot[repository.useDynamicColorsKey] ?: false
        }
    }
}

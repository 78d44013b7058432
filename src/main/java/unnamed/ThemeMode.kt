package unnamed

/** The app's colour scheme: light, dark, or as the system says. Stored by name. */
enum class ThemeMode { LIGHT, DARK, AUTO }

package unnamed

/** UiState with a flag for editing a setting. */
data class SettingsFlowConfig(val isLoading: Boolean, val data: Any?, val error: String?, val editing: Boolean)

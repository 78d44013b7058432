package unnamed

/** What a screen shows of one request: loading, its data, or its error. */
data class FlowConfig<T>(val isLoading: Boolean = false, val data: T? = null, val error: String? = null)

/** FlowConfig with a flag for editing a setting. */
data class SettingsFlowConfig(val isLoading: Boolean, val data: Any?, val error: String?, val editing: Boolean)

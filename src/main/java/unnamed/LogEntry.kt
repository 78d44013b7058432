package unnamed

/** One line of the network log: when, level (I request, S success, E error), host and text. */
data class LogEntry(val time: String, val level: String, val host: String, val message: String)

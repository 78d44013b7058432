// The reader's part of FeedViewModel (src/main/java/unnamed/FeedViewModel.kt), joined with the reader.
package unnamed

class FeedViewModel {
    /**
     * Collects the whole flow and returns the last emitted value, or null if the flow emits
     * nothing.
     */
    private suspend fun loadBookmarkContent(bookmarkId: String): Any? {
        var content: Any? = null
        // The token passed on is whatever _authorState currently holds.
        val token = _authorState.value
        val serverUrl = _bookPathState.value
        ReadableContentResource(bookmarkSource, serverUrl, token, bookmarkId, bookmarkSource.dataSource)
            .asFlow()
            .flowOn(Dispatchers.IO)
            .collect { content = it }
        return content
    }

}

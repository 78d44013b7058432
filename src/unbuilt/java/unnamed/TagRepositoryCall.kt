package unnamed

import com.veldatia.network.model.TagDTO
import com.veldatia.network.model.TagsDTO

/**
 * One runner for two requests chosen by caseIndex. Case 0 logs out and clears the session; other
 * values fetch tags and cache them. Case 0 normalizes token into the URL, case 1 normalizes
 * baseUrl.
 */
class TagRepositoryCall(
    val owner: Any?,
    val token: String,
    val baseUrl: String,
    options: RequestOptions,
    val caseIndex: Int,
) : RequestRunner(options) {

    override fun saveCallResult(value: Any?, continuation: SessionSaveTask?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        return when (caseIndex) {
            0 -> {
                value as String?
                val cleared = (owner as TagRepositoryOwner).sessionStore.clear(continuation)
                if (cleared === suspended) cleared else unit
            }
            else -> {
                val message = (value as TagsDTO).message
                if (message != null) {
                    // A missing id or count becomes 0 and a missing name becomes "". For example,
                    // id null, nBookmarks 3, name "a" gives TagEntry(0, 3, "a").
                    val list = message.map { dto: TagDTO -> TagEntry(dto.id ?: 0, dto.nBookmarks ?: 0, dto.name ?: "") }
                    val dao = (owner as TagStoreOwner).tagDao
                    // All entries are written in one transaction. A null message leaves the cache
                    // untouched.
                    val saved = RoomTransactions.runInTransaction(dao.database, DaoOperation(dao, list, null, 9), continuation)
                    if (saved === suspended) saved else unit
                } else {
                    unit
                }
            }
        }
    }

    override fun onLocalData(value: Any?) {
        when (caseIndex) {
            0 -> value as String?
            else -> value as List<*>?
        }
    }

    override fun loadFromDb(): DataFlow = when (caseIndex) {
        // Logout keeps nothing locally, so the local flow is a PresetFlow around an empty string.
        0 -> PresetFlow(5, "")
        else -> {
            // The query is rerun whenever the "tags" table changes.
            val flow = RoomFlows.createFlow((owner as TagStoreOwner).tagDao.database, false, arrayOf("tags"), QueryMapper(10))
            MappingFlow(flow, 1)
        }
    }

    override fun createCall(continuation: CoroutineContinuation?): Any? {
        when (caseIndex) {
            0 -> {
                val api = (owner as TagRepositoryOwner).api
                val frame: LogoutFrame
                // The sign bit of label marks a resumed frame. It is cleared and the frame is
                // reused.
                if (continuation is LogoutFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = LogoutFrame(this, continuation as ContinuationFrame?)
                }
                var result = frame.result
                val label = frame.label
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val normalizedUrl: String?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(result)
                            return result
                        }
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    normalizedUrl = frame.normalizedUrl
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    normalizedUrl = UrlUtils.normalize(token)
                    val url = normalizedUrl + "/api/v1/auth/logout"
                    // normalizedUrl is kept in the frame because the 404 fallback runs after
                    // resuming and needs it.
                    frame.normalizedUrl = normalizedUrl
                    frame.label = 1
                    result = api.logout(url, baseUrl, frame)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val response = result as HttpResult
                // Any response other than 404, error codes included, is returned as is.
                if (response.response.code != 404) {
                    return response
                }
                // Older servers only know the legacy logout endpoint
                val legacyUrl = normalizedUrl + "/api/logout"
                // Label 2 returns the legacy result directly, so the saved URL is no longer
                // needed.
                frame.normalizedUrl = null
                frame.label = 2
                return api.logout(legacyUrl, baseUrl, frame)
            }
            else -> {
                val api = (owner as TagStoreOwner).api
                // For example, token "abc" becomes "Bearer abc".
                val authorization = StringConcat.join("Bearer ", token)
                return api.getTags(UrlUtils.normalize(baseUrl) + "/api/v1/tags?with_bookmark_count=true", authorization, continuation)
            }
        }
    }
}

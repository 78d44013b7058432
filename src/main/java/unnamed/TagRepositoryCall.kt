package unnamed

import com.veldatia.model.Tag
import com.veldatia.network.model.TagDTO
import com.veldatia.network.model.TagsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

/**
 * One runner for two requests chosen by caseIndex. Case 0 logs out and clears the session; other
 * values fetch tags and cache them. Case 0 normalizes token into the URL, case 1 normalizes
 * baseUrl.
 */
class TagRepositoryCall(
    val owner: Any?,
    val token: String,
    val baseUrl: String,
    context: CoroutineContext,
    val caseIndex: Int,
) : RequestRunner(context) {

    override suspend fun saveCallResult(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as String?
                (owner as TagRepositoryOwner).sessionRepository.clear()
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
                    dao.database.runInTransaction { dao.deleteAllTags(); dao.replaceTags(list) }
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

    override fun loadFromDb(): Flow<*> = when (caseIndex) {
        // Logout keeps nothing locally, so the local flow is a flow of one empty string.
        0 -> flowOf("")
        else -> {
            // The query is rerun whenever the "tags" table changes.
            (owner as TagStoreOwner).fetch()
        }
    }

    override suspend fun createCall(): Response<*> {
        when (caseIndex) {
            0 -> {
                val api = (owner as TagRepositoryOwner).api
                val normalizedUrl = normalizeUrl(token)
                val url = normalizedUrl + "/api/v1/auth/logout"
                val response = api.logout(url, baseUrl)
                // Any response other than 404, error codes included, is returned as is.
                if (response.code() != 404) {
                    return response
                }
                // Older servers only know the legacy logout endpoint
                val legacyUrl = normalizedUrl + "/api/logout"
                return api.logout(legacyUrl, baseUrl)
            }
            else -> {
                val api = (owner as TagStoreOwner).api
                // For example, token "abc" becomes "Bearer abc".
                val authorization = "Bearer " + token
                return api.getTags(normalizeUrl(baseUrl) + "/api/v1/tags?with_bookmark_count=true", authorization)
            }
        }
    }
}

/** What the tags request reads and writes: the server and the cached "tags" table. */
interface TagStoreOwner {
    val api: ApiService
    val tagDao: TagDao

    /** The cached tags, by name. */
    fun fetch(): Flow<List<Tag>>
}

/** What the logout request uses: the server and the session that it ends. */
interface TagRepositoryOwner {
    val api: ApiService
    val sessionRepository: UserSessionRepository
}

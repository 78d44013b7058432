package unnamed

import com.veldatia.model.User
import kotlinx.coroutines.Dispatchers

class TokenRefresher(private val cache: CacheStore, private val prefs: UserSessionRepository, private val guard: ContinuationOwner) {
    /**
     * Returns the API result unless it is ValueHolder.EMPTY. Only then does it sign in with the
     * trimmed path, release the guard and return EMPTY.
     */
    suspend fun refreshAccountToken(raw: String): Any? {
        val path = StringHelpers.trimChar(raw.trim(), '/')
        // Throws if the first emitted value is not a User.
        val user = CoroutineAwaiter.first(prefs.currentRequest()) as User
        val token = user.token
        val userName = user.account.userName
        val result = CoroutineUtils.withContext(Dispatchers.IO, ApiCallTask(cache, path, token, userName, null, 2))
        if (result != ValueHolder.EMPTY) {
            return result
        }
        prefs.signIn(path)
        (guard as DefaultContinuationOwner).release()
        return result
    }
}

package unnamed

import com.veldatia.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class TokenRefresher(private val cache: ApiService, private val prefs: UserSessionRepository, private val guard: Mutex) {
    /**
     * Returns the renewed session unless the server refuses the token. Only then does it sign in
     * with the trimmed path, release the guard and return null.
     */
    suspend fun refreshAccountToken(raw: String): Any? {
        val path = raw.trim().trim('/')
        // Throws if the first emitted value is not a User.
        val user = prefs.createUserRequest().first() as User
        val token = user.token
        val userName = user.account.userName
        val result = withContext(Dispatchers.IO) {
            val response = cache.loginWithToken("$path/api/v1/auth/refresh", "Bearer $token")
            response.body()?.message?.takeIf { response.isSuccessful && it.account?.userName == userName }
        }
        if (result != null) {
            return result
        }
        prefs.signIn(path)
        guard.unlock()
        return result
    }
}

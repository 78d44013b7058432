package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class TokenRefresher(private val apiService: ApiService, private val repository: UserSessionRepository, private val guard: Mutex) {
    /**
     * Returns the renewed session unless the server refuses the token. Only then does it end the
     * session, keeping the trimmed address, release the guard and return null.
     */
    suspend fun refreshAccountToken(serverUrl: String): Any? {
        val url = serverUrl.trim().trim('/')
        val user = repository.createUserRequest().first()
        val token = user.token
        val userName = user.account.userName
        val result = withContext(Dispatchers.IO) {
            val response = apiService.loginWithToken("$url/api/v1/auth/refresh", "Bearer $token")
            response.body()?.message?.takeIf { response.isSuccessful && it.account?.userName == userName }
        }
        if (result != null) {
            return result
        }
        repository.endSession(url)
        guard.unlock()
        return result
    }
}

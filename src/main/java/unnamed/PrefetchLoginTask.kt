package unnamed

import com.google.gson.Gson
import com.veldatia.data.repository.handleApiException
import com.veldatia.data.repository.handleApiResponse
import com.veldatia.network.model.SessionDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

/**
 * The login screen's tasks, chosen by variant: 2 signs in with the form, 1 renews the stored
 * session's token and sends the user back to log in when the server refuses it.
 */
class PrefetchLoginTask(private val viewModel: LoginViewModel, private val variant: Int) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        if (variant == 1) {
            val user = vm.repository.createUserRequest().first()
            if (!user.hasSession()) return
            val guard = vm.repository.requestLock
            guard.lock(this)
            try {
                val result = try {
                    vm.tokenRefresher.refreshAccountToken(user.account.serverUrl)
                } catch (e: IOException) {
                    // Offline: the session is kept and tried again on the next start.
                    return
                }
                if (result is SessionDTO) {
                    vm.repository.savePreferences(SessionMapper.toUserPreferences(result), user.account.serverUrl, user.account.password)
                } else {
                    UserPreferenceRouter.setSuccess(vm.userFlow, null)
                }
            } finally {
                // Released on every path, also when cancelled, unless TokenRefresher already released it.
                if (guard.holdsLock(this)) guard.unlock(this)
            }
            return
        }
        vm.loading.value = true
        vm.errorState.value = false
        vm.requestError.value = null
        vm.serverError.value = null
        val url = vm.serverUrl.value.trim().trimEnd('/')
        val userName = vm.userName.value
        val password = vm.password.value
        val response = try {
            val body = Gson().toJson(mapOf("username" to userName, "password" to password, "remember_me" to vm.rememberLogin.value))
            // The address must be absolute: one without http:// or https:// fails here.
            val loginUrl = "$url/api/v1/auth/login".toHttpUrl().toString()
            handleApiResponse(vm.apiService.login(loginUrl, body)) { requireNotNull(it.message) }
        } catch (e: Exception) {
            handleApiException(e).also { vm.requestError.value = it.errorMessage }
        }
        val session = response.data
        if (response.success && session != null) {
            vm.repository.savePreferences(SessionMapper.toUserPreferences(session), url, password)
            if (vm.rememberLogin.value) vm.repository.rememberAccount(userName, password, url)
            vm.successState.value = true
            UserPreferenceRouter.setSuccess(vm.userFlow, vm.repository.createUserRequest().first())
        } else {
            vm.errorState.value = true
            if (vm.requestError.value == null) vm.serverError.value = response.errorMessage
        }
        vm.loading.value = false
    }
}

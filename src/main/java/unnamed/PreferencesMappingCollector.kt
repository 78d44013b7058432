package unnamed

import com.veldatia.data.RememberUserPreferences
import com.veldatia.data.UserPreferences
import com.veldatia.model.Account
import com.veldatia.model.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preference objects into account models. caseIndex 0 expects RememberUserPreferences, and
 * any other value expects UserPreferences.
 */
class PreferencesMappingCollector(
    val collector: FlowCollector<Any?>,
    val repositories: UserSessionRepository,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val t = value
        val repository = repositories
        val downstream = collector
        when (caseIndex) {
            0 -> {
                val rememberUserPreferences = t as RememberUserPreferences
                val id = rememberUserPreferences.getId()
                val username = rememberUserPreferences.getUsername()
                // The stored password is passed through cipher.convert; the Account never
                // receives the raw value as read.
                val encryptedPassword = repository.cipher.convert(rememberUserPreferences.getPassword())
                val url = rememberUserPreferences.getUrl()

                // Remembered credentials carry no owner flag, so owner is always false here.
                val account = Account(id, username, encryptedPassword, false, url)
                downstream.emit(account)

            }

            // Cases 1 and else are identical: both build a User holding session, token and the
            // account.
            1 -> {
                val userPreferences = t as UserPreferences
                val token = userPreferences.getToken()
                val session = userPreferences.getSession()
                val id = userPreferences.getId()
                val username = userPreferences.getUsername()
                val owner = userPreferences.getOwner()
                val encryptedPassword = repository.cipher.convert(userPreferences.getPassword())
                val url = userPreferences.getUrl()

                val account = Account(id, username, encryptedPassword, owner, url)

                val obj = User(session, token, account)

                downstream.emit(obj)

            }

            else -> {
                val userPreferences = t as UserPreferences
                val token = userPreferences.getToken()
                val session = userPreferences.getSession()
                val id = userPreferences.getId()
                val username = userPreferences.getUsername()
                val owner = userPreferences.getOwner()
                val encryptedPassword = repository.cipher.convert(userPreferences.getPassword())
                val url = userPreferences.getUrl()

                val account = Account(id, username, encryptedPassword, owner, url)

                val obj = User(session, token, account)

                downstream.emit(obj)

            }
        }
    }
}

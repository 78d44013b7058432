/*
 * Wraps a downstream FlowCollector and turns each emitted preferences record into a model object
 * before passing it on, with caseIndex choosing the mapping. Case 0 reads a
 * RememberUserPreferences and emits a bare Account. Any other index reads a UserPreferences and
 * emits a User that holds the session, the token and an Account. In every branch the password is
 * run through repository.cipher before the Account is built. If the upstream value is not the type
 * the chosen case expects, the cast throws ClassCastException.
 */
package unnamed

import com.veldatia.data.RememberUserPreferences
import com.veldatia.data.UserPreferences
import com.veldatia.model.Account
import com.veldatia.model.User
import kotlinx.coroutines.flow.FlowCollector

class PreferencesMappingCollector(
    val collector: FlowCollector<Any?>,
    val repository: UserSessionRepository,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast fails for anything but a RememberUserPreferences, so case 0 must only
                // wrap flows of that type.
                val rememberUserPreferences = value as RememberUserPreferences
                val id = rememberUserPreferences.getId()
                val username = rememberUserPreferences.getUsername()
                // The stored password is passed through cipher.decrypt; the Account never
                // receives the encrypted value as read.
                val password = repository.cipher.decrypt(rememberUserPreferences.getPassword())
                val url = rememberUserPreferences.getUrl()

                // Owner is passed as the literal false here, while the UserPreferences branches
                // pass the stored owner value.
                val account = Account(id, username, password, false, url)
                collector.emit(account)

            }

            1 -> {
                val userPreferences = value as UserPreferences
                val token = userPreferences.getToken()
                val session = userPreferences.getSession()
                val id = userPreferences.getId()
                val username = userPreferences.getUsername()
                val owner = userPreferences.getOwner()
                val password = repository.cipher.decrypt(userPreferences.getPassword())
                val url = userPreferences.getUrl()

                val account = Account(id, username, password, owner, url)

                // User takes session first and token second, the reverse of the order in which
                // they were read above.
                val obj = User(session, token, account)

                collector.emit(obj)

            }

            else -> {
                val userPreferences = value as UserPreferences
                val token = userPreferences.getToken()
                val session = userPreferences.getSession()
                val id = userPreferences.getId()
                val username = userPreferences.getUsername()
                val owner = userPreferences.getOwner()
                val password = repository.cipher.decrypt(userPreferences.getPassword())
                val url = userPreferences.getUrl()

                val account = Account(id, username, password, owner, url)

                val obj = User(session, token, account)

                collector.emit(obj)

            }
        }
    }
}

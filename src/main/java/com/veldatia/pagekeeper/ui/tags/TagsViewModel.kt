/*
 * Keeps the tag list in step with the server. A refresh counter restarts the fetch, and the search
 * query filters whatever the last fetch gave. Each create, rename or delete goes through change,
 * which records the server's refusal in message and then bumps the counter, so the list is fetched
 * again whether the change worked or not.
 */
package com.veldatia.pagekeeper.ui.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.veldatia.model.Tag
import com.veldatia.network.model.TagPayloadDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.BookmarksRepository
import unnamed.TagRepositoryCall
import unnamed.UserSessionRepository
import unnamed.normalizeUrl
import java.io.IOException

/** The tags screen's state: the server's tags with their counts (cached), the search, and the tag changes. */
@OptIn(ExperimentalCoroutinesApi::class)
class TagsViewModel(private val repository: BookmarksRepository, private val session: UserSessionRepository) : ViewModel() {
    val query = MutableStateFlow("")

    /** The server's answer to the last change that it refused. */
    val message = MutableStateFlow<String?>(null)
    /**
     * Only changes of its value matter: each increment makes flatMapLatest drop the running fetch
     * and start a new one.
     */
    private val refreshes = MutableStateFlow(0)

    /** The cached tags that match the search, fetched again after each change (null: not loaded yet). */
    val tags = refreshes.flatMapLatest {
        flow {
            // The current user is read once per refresh, so a session change takes effect at the
            // next refresh.
            val user = session.createUserRequest().first()
            emitAll(TagRepositoryCall(repository, user.token, user.account.serverUrl, Dispatchers.IO, 1).asFlow())
        }
    }.combine(query) { tags, query ->
        @Suppress("UNCHECKED_CAST")
        (tags as List<Tag>).filter { it.name.contains(query.trim(), ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun createTag(name: String) = change { url, auth -> repository.apiService.createTag(url, auth, TagPayloadDTO(name)) }

    fun renameTag(tag: Tag, name: String) = change { url, auth -> repository.apiService.updateTag("$url/${tag.id}", auth, TagPayloadDTO(name)) }

    fun deleteTag(tag: Tag) = change { url, auth -> repository.apiService.deleteTag("$url/${tag.id}", auth) }

    private fun change(call: suspend (url: String, authorization: String) -> Response<*>) = viewModelScope.launch {
        val user = session.createUserRequest().first()
        message.value = try {
            // With a server of " host/ " the URL becomes "host/api/v1/tags"; rename and delete
            // append the id, as in "host/api/v1/tags/7".
            val response = call(normalizeUrl(user.account.serverUrl) + "/api/v1/tags", "Bearer ${user.token}")
            // A success clears the previous message. A refusal shows the JSON message field, or
            // the raw error body when that field cannot be read.
            if (response.isSuccessful) null else errorMessage(response.errorBody()?.string().orEmpty())
        } catch (e: IOException) {
            e.message ?: "Network error"
        }
        refreshes.value++
    }

    /** The "message" of the server's JSON error, else its text. */
    private fun errorMessage(body: String): String =
        runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrDefault(body)
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * A network-bound request: createCall asks the server, saveCallResult stores a successful answer
 * (on context), and asFlow emits what mapResponse makes of it, by default the local data of
 * loadFromDb. A refused or failed request leaves the local data as it is and emits it.
 */
abstract class RequestRunner(val context: CoroutineContext) {
    abstract suspend fun createCall(): Response<*>

    open suspend fun saveCallResult(value: Any?) {}

    open fun onLocalData(value: Any?) {}

    open fun loadFromDb(): Flow<*> = emptyFlow<Any?>()

    open fun mapResponse(value: Any?): Flow<*> = loadFromDb()

    fun asFlow(): Flow<Any?> = flow {
        val response = try {
            createCall()
        } catch (e: IOException) {
            null
        }
        val body = response?.body()
        val result = if (response != null && response.isSuccessful && body != null) {
            withContext(context) { saveCallResult(body) }
            mapResponse(body)
        } else {
            loadFromDb()
        }
        emitAll(result.onEach { onLocalData(it) })
    }
}

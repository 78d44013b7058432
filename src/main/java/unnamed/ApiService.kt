package unnamed

import com.veldatia.model.UpdateCachePayload
import com.veldatia.network.model.AccountResponseDTO
import com.veldatia.network.model.BookmarkResponseDTO
import com.veldatia.network.model.BookmarksDTO
import com.veldatia.network.model.LivenessResponseDTO
import com.veldatia.network.model.LoginResponseDTO
import com.veldatia.network.model.ReadableContentResponseDTO
import com.veldatia.network.model.SingleBookmarkResponseDTO
import com.veldatia.network.model.SingleTagDTO
import com.veldatia.network.model.TagPayloadDTO
import com.veldatia.network.model.TagsDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Bookmark, tag, account and session endpoints. Each call takes a full URL and suspends until a
 * Response arrives. Some calls authenticate with X-Session-Id and others with Authorization, so
 * keep each method's header as declared.
 */
interface ApiService {
    /**
     * A DELETE with a body needs the generic HTTP annotation with hasBody, because plain DELETE
     * carries no body.
     */
    @HTTP(hasBody = true, method = "DELETE")
    suspend fun deleteBookmarks(@Url url: String, @Header("X-Session-Id") sessionId: String, @Body ids: List<Int>): Response<Unit>

    @DELETE
    suspend fun deleteTag(@Url url: String, @Header("Authorization") authorization: String): Response<Unit>

    /**
     * The liveness check sends no credentials.
     */
    @GET
    suspend fun checkLiveness(@Url url: String): Response<LivenessResponseDTO>

    @GET
    suspend fun getBookmarks(@Header("X-Session-Id") sessionId: String, @Url url: String): Response<BookmarksDTO>

    @GET
    suspend fun getTags(@Url url: String, @Header("Authorization") authorization: String): Response<TagsDTO>

    /**
     * The body is an already serialized JSON string, so the content type is set explicitly.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun login(@Url url: String, @Body body: String): Response<LoginResponseDTO>

    @POST
    suspend fun loginWithToken(@Url url: String, @Header("Authorization") authorization: String): Response<LoginResponseDTO>

    @Headers("Content-Type: application/json")
    @PUT
    suspend fun updateBookmark(@Url url: String, @Header("X-Session-Id") sessionId: String, @Body body: String): Response<SingleBookmarkResponseDTO>

    /**
     * Unlike the String bodies, TagPayloadDTO is serialized by the configured converter.
     */
    @Headers("Content-Type: application/json")
    @PUT
    suspend fun updateTag(@Url url: String, @Header("Authorization") authorization: String, @Body tagPayloadDTO: TagPayloadDTO): Response<SingleTagDTO>

    @GET
    suspend fun getAccount(@Url url: String, @Header("Authorization") authorization: String): Response<AccountResponseDTO>

    @GET
    suspend fun getReadableContent(@Url url: String, @Header("Authorization") authorization: String): Response<ReadableContentResponseDTO>

    @Headers("Content-Type: application/json")
    @HTTP(hasBody = true, method = "DELETE")
    suspend fun removeBookmark(@Url url: String, @Header("Authorization") authorization: String, @Body body: String): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun addBookmark(@Url url: String, @Header("X-Session-Id") sessionId: String, @Body body: String): Response<SingleBookmarkResponseDTO>

    /**
     * Logout returns the response body as a plain String.
     */
    @POST
    suspend fun logout(@Url url: String, @Header("X-Session-Id") sessionId: String): Response<String>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun createTag(@Url url: String, @Header("Authorization") authorization: String, @Body tagPayloadDTO: TagPayloadDTO): Response<SingleTagDTO>

    @Headers("Content-Type: application/json")
    @PUT
    suspend fun updateBookmarkFolder(@Url url: String, @Header("Authorization") authorization: String, @Body body: String): Response<BookmarkResponseDTO>

    /** Rebuilds the archive and ebook of the payload's bookmarks; answers the updated bookmarks. */
    @PUT
    suspend fun updateCache(@Url url: String, @Header("Authorization") authorization: String, @Body payload: UpdateCachePayload): Response<BookmarkResponseDTO>

    @Headers("Content-Type: application/json")
    @PUT
    suspend fun patchBookmark(@Url url: String, @Header("Authorization") authorization: String, @Body body: String): Response<BookmarkResponseDTO>
}

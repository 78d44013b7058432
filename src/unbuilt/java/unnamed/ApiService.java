package unnamed;

import com.veldatia.network.model.AccountResponseDTO;
import com.veldatia.network.model.BookmarkResponseDTO;
import com.veldatia.network.model.BookmarksDTO;
import com.veldatia.network.model.LivenessResponseDTO;
import com.veldatia.network.model.LoginResponseDTO;
import com.veldatia.network.model.ReadableContentResponseDTO;
import com.veldatia.network.model.SingleBookmarkResponseDTO;
import com.veldatia.network.model.SingleTagDTO;
import com.veldatia.network.model.TagPayloadDTO;
import com.veldatia.network.model.TagsDTO;

import java.util.List;

/**
 * Bookmark, tag, account and session endpoints. Each call takes a full URL and suspends until an
 * ApiResponse arrives. Some calls authenticate with X-Session-Id and others with Authorization, so
 * keep each method's header as declared.
 */
public interface ApiService {
    /**
     * A DELETE with a body needs the generic Http annotation with hasBody, because plain Delete
     * carries no body.
     */
    @Http(hasBody = true, method = "DELETE")
    Object deleteBookmarks(@Url String url, @Header("X-Session-Id") String sessionId, @Body List<Integer> ids, Continuation<? super ApiResponse<Unit>> continuation);

    @Delete
    Object deleteTag(@Url String url, @Header("Authorization") String authorization, Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * The liveness check sends no credentials.
     */
    @Get
    Object checkLiveness(@Url String url, Continuation<? super ApiResponse<LivenessResponseDTO>> continuation);

    @Get
    Object getBookmarks(@Header("X-Session-Id") String sessionId, @Url String url, Continuation<? super ApiResponse<BookmarksDTO>> continuation);

    @Get
    Object getTags(@Url String url, @Header("Authorization") String authorization, Continuation<? super ApiResponse<TagsDTO>> continuation);

    /**
     * The body is an already serialized JSON string, so the content type is set explicitly.
     */
    @Headers("Content-Type: application/json")
    @Post
    Object login(@Url String url, @Body String body, Continuation<? super ApiResponse<LoginResponseDTO>> continuation);

    @Post
    Object loginWithToken(@Url String url, @Header("Authorization") String authorization, Continuation<? super ApiResponse<LoginResponseDTO>> continuation);

    @Headers("Content-Type: application/json")
    @Put
    Object updateBookmark(@Url String url, @Header("X-Session-Id") String sessionId, @Body String body, Continuation<? super ApiResponse<SingleBookmarkResponseDTO>> continuation);

    /**
     * Unlike the String bodies, TagPayloadDTO is serialized by the configured converter.
     */
    @Headers("Content-Type: application/json")
    @Put
    Object updateTag(@Url String url, @Header("Authorization") String authorization, @Body TagPayloadDTO tagPayloadDTO, Continuation<? super ApiResponse<SingleTagDTO>> continuation);

    @Get
    Object getAccount(@Url String url, @Header("Authorization") String authorization, Continuation<? super ApiResponse<AccountResponseDTO>> continuation);

    @Get
    Object getReadableContent(@Url String url, @Header("Authorization") String authorization, Continuation<? super ApiResponse<ReadableContentResponseDTO>> continuation);

    @Headers("Content-Type: application/json")
    @Http(hasBody = true, method = "DELETE")
    Object removeBookmark(@Url String url, @Header("Authorization") String authorization, @Body String body, Continuation<? super ApiResponse<Unit>> continuation);

    @Headers("Content-Type: application/json")
    @Post
    Object addBookmark(@Url String url, @Header("X-Session-Id") String sessionId, @Body String body, Continuation<? super ApiResponse<SingleBookmarkResponseDTO>> continuation);

    /**
     * Logout returns the response body as a plain String.
     */
    @Post
    Object logout(@Url String url, @Header("X-Session-Id") String sessionId, Continuation<? super ApiResponse<String>> continuation);

    @Headers("Content-Type: application/json")
    @Post
    Object createTag(@Url String url, @Header("Authorization") String authorization, @Body TagPayloadDTO tagPayloadDTO, Continuation<? super ApiResponse<SingleTagDTO>> continuation);

    @Headers("Content-Type: application/json")
    @Put
    Object updateBookmarkFolder(@Url String url, @Header("Authorization") String authorization, @Body String body, Continuation<? super ApiResponse<BookmarkResponseDTO>> continuation);

    @Headers("Content-Type: application/json")
    @Put
    Object patchBookmark(@Url String url, @Header("Authorization") String authorization, @Body String body, Continuation<? super ApiResponse<BookmarkResponseDTO>> continuation);
}

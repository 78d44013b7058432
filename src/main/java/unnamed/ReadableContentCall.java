/*
 * Request runner that fetches the readable form of one bookmark from the server API and emits the
 * parsed response as a one-element flow. The base URL, bookmark id and token are fixed at
 * construction, and the coroutine context goes to RequestRunner.
 */
package unnamed;

import com.veldatia.network.model.ReadableContentResponseDTO;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Response;

public final class ReadableContentCall extends RequestRunner {
    public final BookmarksRepository repository;
    public final String baseUrl;
    public final int bookmarkId;
    public final String token;

    public ReadableContentCall(BookmarksRepository repository, String baseUrl, int bookmarkId, String token, CoroutineContext context) {
        super(context);
        this.repository = repository;
        this.baseUrl = baseUrl;
        this.bookmarkId = bookmarkId;
        this.token = token;
    }

    @Override // unnamed.RequestRunner
    public final Object createCall(Continuation<? super Response<?>> task) {
        // For bookmark 7 the URL is the normalized base followed by /api/v1/bookmarks/7/readable,
        // and the credential argument is "Bearer " followed by the token.
        return this.repository.getApiService().getReadableContent(BookmarksRepositoryKt.normalizeUrl(this.baseUrl) + "/api/v1/bookmarks/" + this.bookmarkId + "/readable", "Bearer ".concat(this.token), task);
    }

    @Override // unnamed.RequestRunner
    public final Flow<?> mapResponse(Object obj) {
        ReadableContentResponseDTO dto = (ReadableContentResponseDTO) obj;
        // getClass on a null body throws NullPointerException, so a null response never reaches
        // the flow.
        dto.getClass();
        return FlowKt.flowOf(dto);
    }
}

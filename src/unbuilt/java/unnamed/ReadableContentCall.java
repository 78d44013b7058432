package unnamed;

import com.veldatia.network.model.ReadableContentResponseDTO;

public final class ReadableContentCall extends ApiCallBase {
    public final ApiClient apiClient;
    public final String baseUrl;
    public final int bookmarkId;
    public final String token;

    public ReadableContentCall(ApiClient apiClient, String baseUrl, int bookmarkId, String token, ApiCallConfig config) {
        super(config);
        this.apiClient = apiClient;
        this.baseUrl = baseUrl;
        this.bookmarkId = bookmarkId;
        this.token = token;
    }

    @Override // unnamed.ApiCallBase
    public final Object fetchReadable(SessionSaveTask task) {
        // Builds base/api/v1/bookmarks/id/readable, e.g. id 42 gives .../bookmarks/42/readable,
        // and sends a Bearer header. A null token makes concat throw.
        return this.apiClient.service.getReadableContent(UrlUtils.normalize(this.baseUrl) + "/api/v1/bookmarks/" + this.bookmarkId + "/readable", "Bearer ".concat(this.token), task);
    }

    @Override // unnamed.ApiCallBase
    public final MappedResult mapResponse(Object obj) {
        ReadableContentResponseDTO dto = (ReadableContentResponseDTO) obj;
        // getClass() throws on a null response before it is wrapped.
        dto.getClass();
        SuspendCallable suspendCallable = new SuspendCallable(dto, null, 8);
        return new MappedResult(6, suspendCallable);
    }
}

/*
 * Carries out one stage of an HTTP call per instance, chosen by kind. The cache stage picks
 * between a local 504 reply, the cached response and a network call, then attaches the cache and
 * network responses to the result. The connect stage checks the call's state under its lock, finds
 * a healthy connection and codec, and records a new Exchange on the call. It then proceeds through
 * a copy of the chain that carries the exchange, which the call-server stage reads back to write
 * the request and read the response. Any throwable from a stage, including checked IOExceptions
 * that intercept does not declare, leaves unchanged through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Interceptor whose behaviour is picked by kind. Each case of intercept is a separate stage: 0
 * cache, 1 connect, 2 call server (3 pass-through, 4 image caching, and any other value session
 * header rewriting are AppInterceptor's).
 */
public final class NetworkStageInterceptor implements Interceptor {
    /**
     * A shared instance of the connect stage.
     */
    public static final NetworkStageInterceptor INSTANCE = new NetworkStageInterceptor(1);
    public final int kind;

    public NetworkStageInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            switch (this.kind) {
                case 0: {
                    // cache lookup and validation
                    System.currentTimeMillis();
                    Request request = chain.request;
                    // The strategy starts with the request as its network request and no cached
                    // response.
                    CacheStrategy strategy = new CacheStrategy(2, request, null);
                    CacheControl cacheControl = request.cacheControl;
                    // Parses the Cache-Control headers once and stores the result on the request,
                    // so later reads of cacheControl reuse it.
                    if (cacheControl == null) {
                        int noMaxAge = CacheControl.NO_MAX_AGE;
                        cacheControl = DelayUtils.parse(request.headers);
                        request.cacheControl = cacheControl;
                    }
                    if (cacheControl.noCache) {
                        strategy = new CacheStrategy(2, null, null);
                    }
                    Request networkRequest = (Request) strategy.networkRequest;
                    Response cacheResponse = (Response) strategy.cacheResponse;
                    Response response;
                    // When neither the network nor the cache may be used, the stage answers
                    // locally with a 504, HTTP/1.1, no headers and an empty body. It uses -1 as
                    // the sent time and the current time as the received time.
                    if (networkRequest == null && cacheResponse == null) {
                        ArrayList headerList = new ArrayList(20);
                        Protocol protocol = Protocol.HTTP_1_1;
                        RealResponseBody emptyBody = Util.EMPTY_RESPONSE;
                        long receivedAtMillis = System.currentTimeMillis();
                        String[] headerArray = (String[]) headerList.toArray(new String[0]);
                        Headers headers = new Headers(headerArray);
                        response = new Response(request, protocol, "Unsatisfiable Request (only-if-cached)", 504, null, headers, emptyBody, null, null, null, -1L, receivedAtMillis, null);
                    } else if (networkRequest == null) {
                        cacheResponse.getClass();
                        ResponseBuilder builder = cacheResponse.newBuilder();
                        Response strippedCacheResponse = HttpHeaders.stripBody(cacheResponse);
                        ResponseBuilder.checkSupported(strippedCacheResponse, "cacheResponse");
                        builder.cacheResponse = strippedCacheResponse;
                        response = builder.build();
                    } else {
                        // Network path: the rest of the chain runs first, and its response is then
                        // combined with any cached one.
                        Response networkResponse = chain.proceed(networkRequest);
                        if (cacheResponse != null) {
                            // A 304 keeps the cached response as the base and merges its headers
                            // with those of the network response.
                            if (networkResponse.code == 304) {
                                ResponseBuilder builder = cacheResponse.newBuilder();
                                Headers cachedHeaders = cacheResponse.headers;
                                Headers networkHeaders = networkResponse.headers;
                                ArrayList headerList = new ArrayList(20);
                                int cachedCount = cachedHeaders.size();
                                for (int i = 0; i < cachedCount; i++) {
                                    String name = cachedHeaders.name(i);
                                    String value = cachedHeaders.value(i);
                                    // A cached Warning whose value starts with 1 is always
                                    // dropped, for example Warning 110. Any other cached header is
                                    // kept if it is Content-Length, Content-Encoding or
                                    // Content-Type, if isEndToEnd is false for it, or if the
                                    // network headers lack it. Values are trimmed.
                                    if ((!"Warning".equalsIgnoreCase(name) || !StringPrefixes.startsWith(value, "1", false)) && ("Content-Length".equalsIgnoreCase(name) || "Content-Encoding".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name) || !HttpHeaders.isEndToEnd(name) || networkHeaders.get(name) == null)) {
                                        name.getClass();
                                        value.getClass();
                                        headerList.add(name);
                                        headerList.add(StringUtils.trim(value).toString());
                                    }
                                }
                                int networkCount = networkHeaders.size();
                                for (int i = 0; i < networkCount; i++) {
                                    String name = networkHeaders.name(i);
                                    // Network headers are added when isEndToEnd holds and they are
                                    // not one of the three content headers. A header present in
                                    // both lists therefore ends up with only the network value.
                                    if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name) && !"Content-Type".equalsIgnoreCase(name) && HttpHeaders.isEndToEnd(name)) {
                                        String value = networkHeaders.value(i);
                                        name.getClass();
                                        value.getClass();
                                        headerList.add(name);
                                        headerList.add(StringUtils.trim(value).toString());
                                    }
                                }
                                String[] headerArray = (String[]) headerList.toArray(new String[0]);
                                // The merged name-value pairs become the builder's headers, and
                                // both timing fields come from the network response.
                                HeadersBuilder headersBuilder = new HeadersBuilder(1, false);
                                ArrayList namesAndValues = headersBuilder.namesAndValues;
                                namesAndValues.addAll(Arrays.asList(headerArray));
                                builder.headers = headersBuilder;
                                builder.sentRequestAtMillis = networkResponse.sentRequestAtMillis;
                                builder.receivedResponseAtMillis = networkResponse.receivedResponseAtMillis;
                                Response strippedCacheResponse = HttpHeaders.stripBody(cacheResponse);
                                ResponseBuilder.checkSupported(strippedCacheResponse, "cacheResponse");
                                builder.cacheResponse = strippedCacheResponse;
                                Response strippedNetworkResponse = HttpHeaders.stripBody(networkResponse);
                                ResponseBuilder.checkSupported(strippedNetworkResponse, "networkResponse");
                                builder.networkResponse = strippedNetworkResponse;
                                builder.build();
                                ResponseBody responseBody = networkResponse.body;
                                responseBody.getClass();
                                responseBody.close();
                                throw null;
                            }
                            // For any status other than 304, the network response is used, so the
                            // cached body is closed quietly first.
                            ResponseBody cachedBody = cacheResponse.body;
                            if (cachedBody != null) {
                                Util.closeQuietly(cachedBody);
                            }
                        }
                        // The network response is rebuilt with stripped copies of cacheResponse
                        // and of itself attached, each passed through checkSupported first.
                        ResponseBuilder builder = networkResponse.newBuilder();
                        Response strippedCacheResponse = HttpHeaders.stripBody(cacheResponse);
                        ResponseBuilder.checkSupported(strippedCacheResponse, "cacheResponse");
                        builder.cacheResponse = strippedCacheResponse;
                        Response strippedNetworkResponse = HttpHeaders.stripBody(networkResponse);
                        ResponseBuilder.checkSupported(strippedNetworkResponse, "networkResponse");
                        builder.networkResponse = strippedNetworkResponse;
                        response = builder.build();
                    }
                    return response;
                }
                case 1: {
                    // opens the exchange for this call
                    RealCall realCall = chain.call;
                    // Under the call's lock, this refuses to connect once the call no longer
                    // expects exchanges, or while a request or response body is marked open.
                    synchronized (realCall) {
                        if (!realCall.expectMoreExchanges) {
                            throw new IllegalStateException("released");
                        }
                        if (realCall.responseBodyOpen) {
                            throw new IllegalStateException("Check failed.");
                        }
                        if (realCall.requestBodyOpen) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    ExchangeFinder exchangeFinder = realCall.exchangeFinder;
                    HttpClient client = realCall.client;
                    ExchangeCodec codec;
                    try {
                        // The last flag is true for every method other than GET, for example POST;
                        // the found connection then builds the codec for this client and chain.
                        codec = exchangeFinder.findHealthyConnection(chain.connectTimeoutMillis, chain.readTimeoutMillis, chain.writeTimeoutMillis, client.retryOnConnectionFailure, !HttpMethods.matches(chain.request.method, "GET")).newCodec(client, chain);
                    } catch (RouteException e) {
                        // Route failures are recorded with their last connect exception and
                        // rethrown as they are. Other IO failures are recorded and wrapped in a
                        // RouteException, so only RouteException leaves this step.
                        exchangeFinder.trackFailure(e.lastConnectException);
                        throw e;
                    } catch (IOException e) {
                        exchangeFinder.trackFailure(e);
                        throw new RouteException(e);
                    }
                    Exchange exchange = new Exchange();
                    exchange.call = realCall;
                    exchange.exchangeFinder = exchangeFinder;
                    exchange.codec = codec;
                    exchange.connection = codec.getConnection();
                    // The exchange is stored on the call twice, as the interceptor-scoped and the
                    // current exchange, before the body flags are set.
                    realCall.interceptorScopedExchange = exchange;
                    realCall.exchange = exchange;
                    // Marks both bodies open, which is the state the checks above refuse.
                    synchronized (realCall) {
                        realCall.requestBodyOpen = true;
                        realCall.responseBodyOpen = true;
                    }
                    Response response;
                    // A canceled call goes to Assertions.fail instead of proceeding; otherwise the
                    // rest of the chain runs on a copy that carries the new exchange.
                    if (!realCall.canceled) {
                        response = Chain.copy(chain, 0, exchange, null, 61).proceed(chain.request);
                    } else {
                        Assertions.fail("Canceled");
                        response = null;
                    }
                    return response;
                }
                case 2: {
                    // writes the request and reads the response from the server
                    Exchange exchange = chain.exchange;
                    RealCall call = (RealCall) exchange.call;
                    ExchangeCodec codec = (ExchangeCodec) exchange.codec;
                    RealConnection connection = (RealConnection) exchange.connection;
                    Request request = chain.request;
                    RequestBody requestBody = request.body;
                    // This is taken before the headers are written, so the sent time covers the
                    // whole write.
                    long sentRequestAtMillis = System.currentTimeMillis();
                    IOException sendRequestException = null;
                    ResponseBuilder responseBuilder = null;
                    try {
                        try {
                            // Each write failure is recorded on the exchange and then rethrown to
                            // the outer catch below.
                            codec.writeRequestHeaders(request);
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                        // A method that permits no body, or a request whose body is null, finishes
                        // the request message at once.
                        if (!Outline.permitsRequestBody(request.method) || requestBody == null) {
                            call.messageDone(exchange, true, false, null);
                        } else {
                            // With Expect: 100-continue, the headers are flushed and the response
                            // is read early. A null builder lets the body be sent, while a
                            // non-null one means a reply came in place of the body.
                            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                                try {
                                    codec.flushRequest();
                                } catch (IOException e) {
                                    exchange.trackFailure(e);
                                    throw e;
                                }
                                responseBuilder = exchange.readResponseHeaders(true);
                            }
                            // The body is written through a sink made for its content length,
                            // wrapped by RetryableSink and BufferedSink; closing the buffered sink
                            // after writeTo ends the body.
                            if (responseBuilder == null) {
                                RequestBody body = request.body;
                                long contentLength = body.contentLength();
                                CountingSink sink = codec.createRequestBody(request, contentLength);
                                RetryableSink bodySink = new RetryableSink(exchange, sink, contentLength);
                                BufferedSink bufferedSink = new BufferedSink(bodySink);
                                requestBody.writeTo(bufferedSink);
                                bufferedSink.close();
                            } else {
                                // The body is skipped, so the message is marked done; on a
                                // connection without HTTP/2, noNewExchanges is also called.
                                call.messageDone(exchange, true, false, null);
                                if (connection.http2Connection == null) {
                                    codec.getConnection().noNewExchanges();
                                }
                            }
                        }
                        try {
                            codec.finishRequest();
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                    } catch (IOException e) {
                        // A send failure is kept only if it is not a NonRecoverableException and
                        // the exchange has hasFailure set; in that case the code still tries to
                        // read a response.
                        if (e instanceof NonRecoverableException) {
                            throw e;
                        }
                        if (!exchange.hasFailure) {
                            throw e;
                        }
                        sendRequestException = e;
                    }
                    try {
                        // Skips the read when the 100-continue path already got headers.
                        if (responseBuilder == null) {
                            responseBuilder = exchange.readResponseHeaders(false);
                        }
                        // Stamps the request, handshake and both timestamps on the built response.
                        responseBuilder.request = request;
                        responseBuilder.handshake = connection.handshake;
                        responseBuilder.sentRequestAtMillis = sentRequestAtMillis;
                        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                        Response response = responseBuilder.build();
                        int code = response.code;
                        // For codes 100 and 102 to 199 (not 101), such as 103, the response is
                        // discarded and the headers are read once more. The second response is
                        // used even if it is informational too.
                        if (code == 100 || 102 <= code && code < 200) {
                            ResponseBuilder continueBuilder = exchange.readResponseHeaders(false);
                            continueBuilder.request = request;
                            continueBuilder.handshake = connection.handshake;
                            continueBuilder.sentRequestAtMillis = sentRequestAtMillis;
                            continueBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                            response = continueBuilder.build();
                            code = response.code;
                        }
                        ResponseBuilder bodyBuilder = response.newBuilder();
                        RealResponseBody responseBody;
                        try {
                            String contentType = Response.header(response, "Content-Type");
                            // The body reads from the codec's raw source through
                            // ResponseBodySource, which gets the exchange and the reported content
                            // length; the Content-Type value is kept with it.
                            long contentLength = codec.reportedContentLength(response);
                            RawSource rawSource = codec.openResponseBodySource(response);
                            ResponseBodySource bodySource = new ResponseBodySource(exchange, rawSource, contentLength);
                            Source source = new Source(bodySource);
                            responseBody = new RealResponseBody(contentType, contentLength, source, 0);
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                        bodyBuilder.body = responseBody;
                        Response result = bodyBuilder.build();
                        Request sentRequest = result.request;
                        // Connection: close on either the sent request or the response stops the
                        // connection from taking new exchanges.
                        if ("close".equalsIgnoreCase(sentRequest.headers.get("Connection")) || "close".equalsIgnoreCase(Response.header(result, "Connection"))) {
                            codec.getConnection().noNewExchanges();
                        }
                        // For 204 and 205 a positive body length fails: 204 with length 12 gives
                        // "HTTP 204 had non-zero Content-Length: 12". A length of 0, or -1 from a
                        // missing body, passes.
                        if (code == 204 || code == 205) {
                            ResponseBody body = result.body;
                            if ((body != null ? body.contentLength() : -1L) > 0L) {
                                StringBuilder sb = new StringBuilder("HTTP ").append(code).append(" had non-zero Content-Length: ");
                                ResponseBody body2 = result.body;
                                String message = sb.append(body2 != null ? Long.valueOf(body2.contentLength()) : null).toString();
                                throw new ProtocolException(message);
                            }
                        }
                        return result;
                    } catch (IOException e) {
                        // If sending had already failed, the read failure is attached to it as
                        // suppressed and the send failure is thrown, so the caller sees the first
                        // error.
                        if (sendRequestException != null) {
                            Throwables.addSuppressed(sendRequestException, e);
                            throw sendRequestException;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves through rethrow, which lets checked
            // IOExceptions escape a method that declares none.
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is to a type variable erased at runtime, so it checks nothing and the original
        // throwable is thrown as it is. The RuntimeException return type lets the caller write
        // throw rethrow(t), and no value is ever returned.
        throw (T) thrown;
    }
}

/*
 * Reads an HTTP/1.1 chunked body. Each chunk starts with a hexadecimal size line, optionally
 * followed by extensions after ";". Data is then read from the underlying stream, never past the
 * end of the current chunk. A zero-sized chunk ends the body: the trailers are read, reported to
 * the call's listener, and the stream is completed. On close, any unread body is drained if
 * possible, and otherwise the connection is marked unusable.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

public final class ChunkedSource extends AbstractBodySource {
    /**
     * -1 until the first size line is read; 0 once a chunk's data is used up and its closing line
     * break is still unread; otherwise the bytes left in the current chunk.
     */
    public long bytesRemaining;
    public final Url url;
    /**
     * Becomes false after the zero-sized chunk, and read then returns -1.
     */
    public boolean hasMoreChunks;
    public final Http1Stream owner;

    public ChunkedSource(Http1Stream stream, Url url) {
        this.owner = stream;
        super(stream);
        this.url = url;
        this.bytesRemaining = -1;
        this.hasMoreChunks = true;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            if (!(byteCount >= 0)) {
                Checks.illegalArgument(StringConcat.of("byteCount < 0: ", byteCount));
                return 0;
            } else if (this.closed) {
                Checks.illegalState("closed");
                return 0;
            } else if (!this.hasMoreChunks) {
                return -1;
            } else {
                long remaining = this.bytesRemaining;
                // A new size line is needed both at the very start and after each finished chunk.
                if (remaining == 0 || remaining == -1) {
                    // Skip the line break that ends the previous chunk.
                    if (remaining != -1) {
                        this.owner.source.readLine();
                    }
                    try {
                        // For example, the line "1a;name=value" gives 26 here and leaves
                        // ";name=value" as the extensions.
                        this.bytesRemaining = this.owner.source.readHexLong();
                        String extensions = CharSequences.trim(this.owner.source.readLine()).toString();
                        // Text after the size must be empty or start with ";"; a negative size is
                        // rejected as well.
                        if (this.bytesRemaining < 0 || extensions.length() > 0 && !StringChecks.startsWith(extensions, ";", false)) {
                            throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemaining + extensions + '\"');
                        }
                    } catch (NumberFormatException e) {
                        throw new ProtocolException(e.getMessage());
                    }
                    // A zero-sized chunk ends the body and is followed by the trailers.
                    if (this.bytesRemaining == 0) {
                        this.hasMoreChunks = false;
                        Http1Stream stream = this.owner;
                        stream.trailers = stream.codec.readTrailers();
                        EventCall call = this.owner.call;
                        CallListener listener = call.eventListener;
                        HeaderBlock trailers = this.owner.trailers;
                        Objects.requireNonNull(trailers);
                        HeaderEvents.receiveHeaders(listener, this.url, trailers);
                        complete();
                    }
                    if (!this.hasMoreChunks) {
                        return -1;
                    }
                }
                // Caps the read at the chunk's end, so 8192 requested with 26 left reads at most
                // 26.
                long read = super.read(sink, Math.min(byteCount, this.bytesRemaining));
                if (read != -1) {
                    this.bytesRemaining -= read;
                    return read;
                }
                // The stream ended inside a chunk, so the connection's remaining bytes cannot be
                // trusted for reuse.
                this.owner.connection.markUnusable();
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                complete();
                throw protocolException;
            }
        } catch (Throwable thrown) {
            // Passes IOException and other checked exceptions through unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            if (this.hasMoreChunks) {
                byte[] emptyBytes = IoUtil.EMPTY_BYTES;
                boolean discarded = false;
                // Try to drain the rest of the body within 100 ms.
                try {
                    // True only if the rest of the body was read to its end in time.
                    discarded = IoUtil.discard(this, 100);
                } catch (IOException ignored) {
                }
                if (!discarded) {
                    // Unread body bytes would still sit in front of the next response, so the
                    // connection is not reused.
                    this.owner.connection.markUnusable();
                    complete();
                }
            }
            this.closed = true;
        }
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

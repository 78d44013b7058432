/*
 * Exposes the remaining bytes of a ByteBuffer as a DataSource that never times out and does
 * nothing on close. The buffer is sliced at construction, so reads start at its position at that
 * moment, and bufferLimit is the number of bytes it had left.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements DataSource {
    public final ByteBuffer buffer;
    public final int bufferLimit;

    public ByteBufferSource(final ByteBuffer byteBuffer) {
        super();
        this.buffer = byteBuffer.slice();
        this.bufferLimit = this.buffer.capacity();
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }

    @Override
    public final long read(final DataBuffer sink, final long byteCount) {
        final ByteBuffer buffer = this.buffer;
        if (buffer.position() == this.bufferLimit) {
            return -1L;
        }
        // Caps one read at byteCount bytes. With bufferLimit 10 and position 4, a byteCount of 100
        // sets the limit to 10 and a byteCount of 3 sets it to 7.
        final int end = (int)(buffer.position() + byteCount);
        ((Buffer)buffer).limit((end <= this.bufferLimit) ? end : this.bufferLimit);
        return sink.write(buffer);
    }

    @Override
    public final void close() {
    }
}

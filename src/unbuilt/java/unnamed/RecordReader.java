/*
 * Declares one read operation over a RecordSource at a long position that returns an int.
 */
package unnamed;

public interface RecordReader {
    int read(RecordSource source, long position, int size, ReadOptions options);
}

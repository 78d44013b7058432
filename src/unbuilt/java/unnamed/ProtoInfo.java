/*
 * Holds a default message instance, its info string and its object table, and decodes the integer
 * at the front of the info string into flags. A char below 0xD800 ends the number, and an empty
 * string makes charAt(0) throw.
 */
package unnamed;

public final class ProtoInfo {
    
    public final String infoString;
    public final Object[] objects;
    public final ProtoMessage defaultInstance;
    public final int flags;

    public ProtoInfo(final ProtoMessage defaultInstance, final String infoString, final Object[] objects) {
        super();
        this.defaultInstance = defaultInstance;
        this.infoString = infoString;
        this.objects = objects;
        final char first = infoString.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Values of 0xD800 and above continue in the next char, 13 bits per char.
        int value = first & '\u1fff';
        int shift = 13;
        int position = 1;
        char next;
        while (true) {
            final int nextPosition = position + 1;
            next = infoString.charAt(position);
            if (next < '\ud800') {
                break;
            }
            value |= (next & '\u1fff') << shift;
            shift += 13;
            position = nextPosition;
        }
        // The last char goes in unmasked above the collected bits. For example, a first char of
        // 0xD801 followed by 0x0002 gives value 0x1801, and flags become (2 << 13) | 0x1801 =
        // 0x5801.
        this.flags = (next << shift | value);
    }
}

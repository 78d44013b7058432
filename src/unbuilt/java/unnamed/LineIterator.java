package unnamed;

import java.util.Iterator;

/**
 * state 0 means not yet checked, 1 means a line is ready and 2 means finished. "a\r\nb" yields "a"
 * then "b". Empty text yields one "", and "a\n" yields "a" then "".
 */
public final class LineIterator implements Iterator, zj1 {
    public int state;
    public int position;
    public int lineEnd;
    public int delimiterLength;
    public final String text;

    public LineIterator(String text) {
        this.text = text;
    }


    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int previousLength = this.delimiterLength;
        // 2 covers \r\n. A lone \r or \n sets 1, and the end of text sets -1.
        int delimiterLength = 2;
        if (previousLength < 0) {
            this.state = 2;
            return false;
        }
        String text = this.text;
        int end = text.length();
        int index = this.position;
        int length = text.length();
        while (true) {
            if (index >= length) {
                // No more line breaks: the rest of the text is the last line
                delimiterLength = -1;
                break;
            }
            char ch = text.charAt(index);
            if (ch != '\n' && ch != '\r') {
                index++;
                continue;
            }
            int following;
            if (ch != '\r' || (following = index + 1) >= text.length() || text.charAt(following) != '\n') {
                delimiterLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        // next() adds delimiterLength to lineEnd to find the next line's start.
        this.delimiterLength = delimiterLength;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            yq3.c();
            return null;
        }
        this.state = 0;
        int end = this.lineEnd;
        int start = this.position;
        // After \r\n the next line starts at end + 2, and after a single break at end + 1. After
        // the last line delimiterLength stays -1, so hasNext() reports the end.
        this.position = this.delimiterLength + end;
        return this.text.subSequence(start, end).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

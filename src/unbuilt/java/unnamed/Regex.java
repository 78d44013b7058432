/*
 * Thin wrapper over a compiled java.util.regex pattern offering search, whole-input matching and
 * replace-all. find turns the first hit into a RegexMatch, and replace walks that match chain
 * through next, copying the text between matches and splicing in what the replacement function
 * returns.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String pattern, int options) {
        // The options argument is ignored; matching is always case-insensitive with Unicode case folding
        this.pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * Example: pattern "a" on "cab" with a replacement returning "o" copies "c", appends "o", sets
     * lastStart to 2, then copies the tail "b", giving "cob".
     */
    public final String replace(String input, FunctionBase replacement) {
        RegexMatch match = Regex.find(this, input);
        if (match == null) {
            return input.toString();
        } else {
            int lastStart = 0;
            int length = input.length();
            StringBuilder sb = new StringBuilder(length);

            // The loop also stops once the copy position reaches the end, so a match starting at
            // the input's length is not handed to the replacement.
            do {
                RegexMatch foundMatch = match;
                sb.append(input, lastStart, foundMatch.getRange().first);
                sb.append((CharSequence) replacement.invoke(match));
                // The range end is treated as inclusive, hence the plus one.
                lastStart = match.getRange().last + 1;
                match = match.next();
            } while (lastStart < length && match != null);

            if (lastStart < length) {
                sb.append(input, lastStart, length);
            }

            return sb.toString();
        }
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }

    public static RegexMatch find(Regex regex, CharSequence input) {
        Matcher matcher = regex.pattern.matcher(input);
        // Always searches from index 0 and returns null when nothing matches.
        return !matcher.find(0) ? null : new RegexMatch(matcher, input);
    }

    public final RegexMatch matchEntire(String input) {
        Matcher matcher = this.pattern.matcher(input);
        return !matcher.matches() ? null : new RegexMatch(matcher, input);
    }

    public final boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }
}

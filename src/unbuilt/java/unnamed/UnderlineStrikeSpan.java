/*
 * Character span that sets both underline and strike-through on the text paint from two flags
 * fixed at construction.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean strikethrough;
    public final boolean underlined;

    public UnderlineStrikeSpan(boolean underlined, boolean strikethrough) {
        this.underlined = underlined;
        this.strikethrough = strikethrough;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // A false flag turns that decoration off on the paint rather than leaving its earlier
        // state alone.
        tp.setUnderlineText(this.underlined);
        tp.setStrikeThruText(this.strikethrough);
    }
}

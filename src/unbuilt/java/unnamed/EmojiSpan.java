/*
 * Replacement span that draws one emoji glyph from the rasterizer's cached character array in the
 * rasterizer's typeface. getSize reads the glyph height and width from the rasterizer's metadata
 * table, scales the width to the paint's font height and stores it; draw then uses that stored
 * width for the background rectangle, so getSize must run before draw, and until it does width is
 * -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    /**
     * Font height divided by the glyph's metadata height, recomputed on every getSize.
     */
    public float ratio = 1.0F;
    public short width = -1;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Scratch paint reused across draws, created the first time other character styles cover the
     * span.
     */
    public TextPaint workPaint;

    public EmojiSpan(GlyphRasterizer rasterizer) {
        RuntimeHelpers.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] styles = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // If no style or only this span covers the range, the passed paint is used as is;
            // otherwise the other styles are applied to a copy so the caller's paint is left
            // untouched.
            if (styles.length != 0 && (styles.length != 1 || styles[0] != this)) {
                TextPaint workPaint = this.workPaint;
                if (workPaint == null) {
                    workPaint = new TextPaint();
                    this.workPaint = workPaint;
                }
                workPaint.set(paint);
                for (CharacterStyle characterStyle : styles) {
                    // Only styles that leave metrics alone update the copy; the width was already
                    // fixed by getSize.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(workPaint);
                    }
                }
                textPaint = workPaint;
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // A nonzero bgColor is painted as a filled rectangle of the stored width, and color and
        // style are restored afterwards so the glyph and later text see the paint as it was.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = this.width + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiRegistry.get();
        float baseline = y;
        Paint drawPaint = textPaint;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        CacheHolder cacheHolder = this.rasterizer.repository;
        Typeface typeface = (Typeface) cacheHolder.typeface;
        // The typeface is swapped only for the glyph draw and restored right after it.
        Typeface previousTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each glyph takes two chars in the cached array, so index 3 draws chars 6 and 7.
        int offset = this.rasterizer.index * 2;
        canvas.drawText((char[]) cacheHolder.chars, offset, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // For example ascent -40 and descent 10 give a height of 50.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        MetadataTable heightTable = this.rasterizer.metadata();
        int heightOffset = heightTable.fieldOffset(14);
        // With field 14 holding 100, a height of 50 gives ratio 0.5; when the field is absent the
        // divisor is 0 and float division yields infinity or NaN instead of throwing.
        this.ratio = height / (heightOffset != 0 ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position) : (short) 0);
        MetadataTable repeatTable = this.rasterizer.metadata();
        int repeatOffset = repeatTable.fieldOffset(14);
        if (repeatOffset != 0) {
            ((ByteBuffer) repeatTable.buffer).getShort(repeatOffset + repeatTable.position);
        }
        MetadataTable widthTable = this.rasterizer.metadata();
        int widthOffset = widthTable.fieldOffset(12);
        // Field 12 is scaled by ratio and truncated to short, so 120 at ratio 0.5 stores 60, which
        // draw later reuses.
        short scaledWidth = this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0) * this.ratio);
        // Only the font's own ascent, descent, top and bottom are copied out, so line height
        // follows the font rather than the glyph.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return scaledWidth;
    }
}

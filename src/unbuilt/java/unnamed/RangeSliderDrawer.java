/*
 * Draw callback that reads four positions from value providers, treated as track fractions with 0
 * and 1 as the ends. It paints up to five segments with TrackPainter.drawSegment, each only when
 * its own condition holds. Segments drawn with firstMark are shortened by a gap fraction next to
 * each interior position, which leaves visible breaks around the range ends.
 */
package unnamed;

public final class RangeSliderDrawer implements UnaryFunction {
    /**
     * A non-zero strokeCap can widen the gap, and it is passed to every segment.
     */
    public final int strokeCap;
    public final float inset;
    public final ValueProvider firstState;
    public final long firstMark;
    public final ValueProvider secondState;
    public final long secondMark;
    public final ValueProvider thirdState;
    public final ValueProvider fourthState;

    public RangeSliderDrawer(int strokeCap, float inset, FloatStateHolder firstState, long firstMark, FloatStateHolder secondState, long secondMark, FloatStateHolder thirdState, FloatStateHolder fourthState) {
        this.strokeCap = strokeCap;
        this.inset = inset;
        this.firstState = firstState;
        this.firstMark = firstMark;
        this.secondState = secondState;
        this.secondMark = secondMark;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    // Draws the outer segments with firstMark and the segments between the range ends with secondMark.
    @Override
    public final Object invoke(Object receiver) {
        DrawingScope graphicsScope = (DrawingScope) receiver;
        // The low 32 bits of packedSize hold one dimension as float bits and the high 32 bits the
        // other; strokeWidth is the low one and is passed to every segment.
        float strokeWidth = Float.intBitsToFloat((int) (graphicsScope.packedSize() & 0xFFFFFFFFL));
        int strokeCap = this.strokeCap;
        float gap = this.inset;
        float effectiveGap;
        // The gap widens by strokeWidth only when strokeCap is non-zero and the low dimension
        // does not exceed the high one.
        if (strokeCap == 0 || Float.intBitsToFloat((int) (0xFFFFFFFFL & graphicsScope.packedSize())) > Float.intBitsToFloat((int) ((graphicsScope.packedSize() >> 32)))) {
            effectiveGap = gap;
        } else {
            effectiveGap = gap + graphicsScope.toPixels(strokeWidth);
        }

        // gapFraction turns the pixel gap into a fraction of the track. For example, with
        // effectiveGap 10 and toPixels giving 200 for the high dimension, gapFraction is 0.05.
        float gapFraction = effectiveGap / graphicsScope.toPixels(Float.intBitsToFloat((int) ((graphicsScope.packedSize() >> 32))));
        float firstVal = ((Number) firstState.getValue()).floatValue();
        long inactiveColor = firstMark;
        // Draws the segment from just past firstState to the end. With firstState 0.3 and
        // gapFraction 0.05 it spans 0.35 to 1.0. A firstState of 0 starts at 0 with no gap, and
        // nothing is drawn once firstState reaches 0.95.
        if (firstVal < (1.0f - gapFraction)) {
            TrackPainter.drawSegment(graphicsScope, ((float) ((Number) firstState.getValue()).floatValue() > 0.0f) ? ((Number) firstState.getValue()).floatValue() + gapFraction : 0.0f, 1.0f, inactiveColor, strokeWidth, strokeCap);
        }

        float currentDifference = ((Number) firstState.getValue()).floatValue() - ((Number) secondState.getValue()).floatValue();
        long activeColor = secondMark;
        // This segment is drawn with secondMark, from firstState to secondState, only when
        // firstState is greater than secondState.
        if (currentDifference > 0.0f) {
            TrackPainter.drawSegment(graphicsScope, ((Number) firstState.getValue()).floatValue(), ((Number) secondState.getValue()).floatValue(), activeColor, strokeWidth, strokeCap);
        }

        // Draws the middle segment from thirdState to secondState, with each end pulled in by
        // gapFraction except at 0 or 1. It is drawn only when secondState is past gapFraction.
        if (((Number) secondState.getValue()).floatValue() > gapFraction) {
            TrackPainter.drawSegment(
                    graphicsScope,
                    ((float) ((Number) thirdState.getValue()).floatValue() > 0.0f) ? ((Number) thirdState.getValue()).floatValue() + gapFraction : 0.0f,
                    ((float) ((Number) secondState.getValue()).floatValue() < 1.0f) ? ((Number) secondState.getValue()).floatValue() - gapFraction : 1.0f,
                    inactiveColor, strokeWidth, strokeCap);
        }

        // Draws a second secondMark span from thirdState to fourthState, only when thirdState is
        // greater than fourthState.
        if (((Number) thirdState.getValue()).floatValue() - ((Number) fourthState.getValue()).floatValue() > 0.0f) {
            TrackPainter.drawSegment(graphicsScope, ((Number) thirdState.getValue()).floatValue(), ((Number) fourthState.getValue()).floatValue(), activeColor, strokeWidth, strokeCap);
        }

        // Draws the final segment from 0 to fourthState minus the gap, or to 1.0 when fourthState
        // is at least 1.
        if (((Number) fourthState.getValue()).floatValue() > gapFraction) {
            TrackPainter.drawSegment(graphicsScope, 0.0f,
                    ((float) ((Number) fourthState.getValue()).floatValue() < 1.0f) ? ((Number) fourthState.getValue()).floatValue() - gapFraction : 1.0f,
                    inactiveColor, strokeWidth, strokeCap);
        }

        return KotlinUnit.instance;
    }
}

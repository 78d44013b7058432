/*
 * Returns the vector's current value plus the rounded frame clock reading plus an offset the time
 * source computes from end. When the clock reports the unspecified value, the last reading is
 * reused, and each call records the reading it used.
 */
package unnamed;

public final class FrameValueCalculator implements ValueCalculator {
    public final FrameTimeSource timeSource;
    public final NanoClock frameClock;
    public long lastValue;

    public FrameValueCalculator(FrameTimeSource timeSource, NanoClock frameClock) {
        this.timeSource = timeSource;
        this.frameClock = frameClock;
        this.lastValue = 0L;
    }

    @Override
    public final long interpolate(long start, long end, VectorValue vector, CalcContext context) {
        long current = this.frameClock.read();
        // A packed NaN pair means the value is unspecified; fall back to the last one.
        if ((0x7fffffff7fffffffL & current) == 9205357640488583168L) {
            current = this.lastValue;
        }
        // Stored after the fallback, so later unspecified readings keep reusing the last real one.
        this.lastValue = current;
        long offset = this.timeSource.compute(end, 0L, context);
        return IntPairs.plus(IntPairs.plus(vector.current(), OffsetConversions.round(current)), offset);
    }
}

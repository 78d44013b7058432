/*
 * Interface for computing a long value between a start and end value from an easing and a
 * progress.
 */
package unnamed;

public interface ValueCalculator {
    long interpolate(long startValue, long endValue, Easing easing, Progress interpolationProgress);
}

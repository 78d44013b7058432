/*
 * Declares a velocity-driven contract: a duration for a velocity plus the velocity and distance
 * reached at a given time.
 */
package unnamed;

public interface FlingDecay {
    long durationFor(float velocity);

    float currentValue();

    float interpolate(float startValue, float endValue);

    float velocityAfter(float velocity, long timeNanos);

    float distanceAfter(float velocity, float initialValue, long timeNanos);
}

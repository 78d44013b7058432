/*
 * Contract for a task that offers start and cancel operations and returns no result from either.
 */
package unnamed;

public interface CancelableTask {
    void cancel();

    void start();
}

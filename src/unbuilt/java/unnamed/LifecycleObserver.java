/*
 * Lifecycle callbacks whose defaults do nothing, with onEvent returning the unit instance.
 */
package unnamed;

public interface LifecycleObserver {
    default Object onEvent(LifecycleEvent event) {
        return KotlinUnit.instance;
    }

    default void onStop() {
    }

    default void start() {
    }
}

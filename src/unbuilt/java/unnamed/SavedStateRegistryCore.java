/*
 * Holds a saved-state registry's fields and its one-time attach step. attach works only while the
 * owner's lifecycle is INITIALIZED and only once. It runs the onAttach hook, registers an
 * IndexedCallback observer on the lifecycle, then marks the registry attached. A second call is
 * reported as "already attached".
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryCore {
    public boolean attached;
    public final SyncToken lock;
    public final AttachHook onAttach;
    public boolean restored;
    public Bundle savedState;
    /**
     * LinkedHashMap keeps providers in the order they were put in.
     */
    public final LinkedHashMap providers = new LinkedHashMap();
    public boolean enabled = true;
    public final SavedStateOwner owner;

    public SavedStateRegistryCore(SavedStateOwner owner, AttachHook onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
        this.lock = new SyncToken(22);
    }

    public final void attach() {
        if (!(this.owner.getLifecycle().state == LifecycleState.INITIALIZED)) {
            CoroutineErrors.failState("Restarter must be created only during owner's initialization stage");
            return;
        }
        // The hook runs before the observer is added, and attached is set last; this flag is the
        // only guard against a repeat attach.
        if (!this.attached) {
            this.onAttach.invoke();
            this.owner.getLifecycle().addObserver(new IndexedCallback(2, this));
            this.attached = true;
            return;
        }
        CoroutineErrors.failState("SavedStateRegistry was already attached.");
    }
}

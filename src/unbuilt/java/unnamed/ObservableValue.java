/*
 * Holds a versioned value and pushes it to observers. setValue, allowed only on the main thread,
 * raises version and calls every observer whose b is set and whose last seen version c is lower,
 * updating c first. postValue stores the value in pendingData under dataLock and schedules
 * postValueRunnable only when nothing is already pending, so rapid posts collapse. dispatchValue
 * handles re-entry by flagging the running pass and restarting it.
 */
package unnamed;

import android.os.Looper;

import java.util.Map;

public abstract class ObservableValue {
    /**
     * Sentinel for data and pendingData, so a stored null stays distinct from no value at all.
     */
    public static final Object NOT_SET = new Object();
    public boolean changingActiveState;
    public boolean dispatchingValue;
    public boolean dispatchInvalidated;
    public final Object dataLock = new Object();
    public final e03 observers = new e03();
    public int activeCount = 0;
    public volatile Object pendingData;
    public final h6 postValueRunnable;
    public volatile Object data;
    public int version;

    public ObservableValue() {
        Object notSet = pendingData = NOT_SET;
        postValueRunnable = new h6(1, this);
        data = notSet;
        // Starts at -1, so the first setValue makes it 0.
        version = -1;
    }

    public static void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return;
        }
        cp0.m(mo2.n("Cannot invoke ", methodName, " on a background thread"));
    }

    public final void dispatchValue(lt1 initiator) {
        // Re-entrant calls only mark the running dispatch as stale.
        if (dispatchingValue) {
            dispatchInvalidated = true;
            return;
        }
        dispatchingValue = true;
        do {
            dispatchInvalidated = false;
            if (initiator == null) {
                e03 observers = this.observers;
                c03 iterator = new c03(observers);
                observers.g.put(iterator, Boolean.FALSE);
                // The inner pass stops right after any callback that sets dispatchInvalidated. The
                // outer do-while then restarts from the first observer with the newest data.
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    lt1 observer = (lt1) ((Map.Entry) iterator.next()).getValue();
                    if (observer.b) {
                        int lastVersion = observer.c;
                        int version = this.version;
                        if (lastVersion < version) {
                            observer.c = version;
                            observer.a.a(data);
                        }
                    }
                } while (!dispatchInvalidated);
            } else {
                if (initiator.b) {
                    int lastVersion = initiator.c;
                    int version = this.version;
                    if (lastVersion < version) {
                        initiator.c = version;
                        initiator.a.a(data);
                    }
                }
                // Cleared so that a pass restarted by invalidation reaches all observers, not just
                // the initiator.
                initiator = null;
            }
        } while (dispatchInvalidated);
        dispatchingValue = false;
    }

    public void onActive() {}

    public void onInactive() {}

    public void postValue(Object value) {
        boolean postTask;
        synchronized (dataLock) {
            // Example: the first post finds NOT_SET and schedules the runnable. A second post
            // while pendingData still holds a value only replaces it, without scheduling again.
            postTask = this.pendingData == NOT_SET;
            this.pendingData = value;
        }
        if (!postTask) {
            return;
        }
        nf.K().L(postValueRunnable);
    }

    public void setValue(Object value) {
        assertMainThread("setValue");
        version++;
        this.data = value;
        dispatchValue(null);
    }
}

/*
 * Runs one of three actions chosen by payload: 0 does nothing, 1 updates each callback in a copied
 * list, and any other value cancels the notification whose id is flags on a
 * SystemForegroundService held in mode.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int payload;
    public final Object mode;
    public final int flags;

    public DispatchRunnable(int flags, int payload, Object mode) {
        this.payload = payload;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (this.payload) {
            case 0:
                break;
            case 1: {
                ArrayList arrayList = (ArrayList) this.mode;
                int size = arrayList.size();
                // When flags is not 1, this only resets each owner's load state to the false
                // state. When flags is 1, it also sets each callback's state to true and gives the
                // owner a ForegroundState(true).
                if (this.flags != 1) {
                    for (int i = 0; i < size; i++) {
                        ((Callbacks) arrayList.get(i)).owner.loadState = FlowUtilsKt.falseState;
                    }
                    break;
                }
                for (int i = 0; i < size; i++) {
                    Callbacks callbacks = (Callbacks) arrayList.get(i);
                    callbacks.state.setValue(Boolean.TRUE);
                    callbacks.owner.loadState = new ForegroundState(true);
                }
                break;
            }
            default:
                ((SystemForegroundService) this.mode).mNotificationManager.cancel(this.flags);
                return;
        }
    }

    public DispatchRunnable(List list, int flags, Throwable th) {
        this.payload = 1;
        Outline.checkNotNull(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list don't change what run updates.
        this.mode = new ArrayList(list);
        this.flags = flags;
    }
}

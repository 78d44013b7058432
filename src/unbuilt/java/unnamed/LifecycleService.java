/*
 * Android Service that reports its own callbacks as lifecycle events to a LifecycleDispatcher and
 * exposes that dispatcher's registry as its lifecycle. Both onBind and onStart send ON_START, and
 * onBind returns no binder.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleHolder {
    public final LifecycleDispatcher lifecycleRegistry = new LifecycleDispatcher(this);

    @Override
    public final Dispatcher2 getLifecycle() {
        return (Dispatcher2) this.lifecycleRegistry.registry;
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        this.lifecycleRegistry.onEvent(LifecycleEvent.ON_START);

        return null;
    }

    @Override
    public void onCreate() {
        // Events are sent before the super call here. In onDestroy, ON_STOP and then ON_DESTROY
        // are also both sent before super.onDestroy.
        this.lifecycleRegistry.onEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.lifecycleRegistry.onEvent(LifecycleEvent.ON_STOP);
        this.lifecycleRegistry.onEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(final Intent intent, final int startId) {
        this.lifecycleRegistry.onEvent(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }
}

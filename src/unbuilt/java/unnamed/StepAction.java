/*
 * One function object whose action is picked by kind, ranging from transition and animation
 * bookkeeping on a TransitionGroup to thread-aware observer relays, a locked cache update, scroll
 * flushing, view attachment, hosted composition setup and item placement. Both fields are untyped
 * and cast per case, so a caller must pair kind with objects of the types that case casts to.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

public final class StepAction implements FunctionBase {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Takes first before second, the reverse of the other constructor's order.
     */
    public StepAction(Object first, boolean unused, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public StepAction(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.second;
                TransitionGroup group = (TransitionGroup) this.first;
                // Launches the transition update job on the scope with the UNDISPATCHED start
                // mode, then returns a disposer built without the scope or group.
                Coroutines.launch(scope, null, StartMode.UNDISPATCHED, new TransitionUpdateJob(group, null), 1);
                return new EmptyDispose(4);
            }
            case 1: {
                TransitionGroup group = (TransitionGroup) this.first;
                ChildAnimation animation = (ChildAnimation) this.second;
                // The animation is added before the disposer is built, and the disposer receives
                // the same group and animation.
                group.animations.add(animation);
                return new DisposeAction(8, group, animation);
            }
            case 2: {
                ObserverSource source = (ObserverSource) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                // The registering thread is captured so the kind 5 relay can compare it with
                // whichever thread later delivers a task.
                Thread thread = Thread.currentThread();
                ObserverWrapper observer = new ObserverWrapper(new StepAction(thread, false, scope, 5));
                ((ObserverRegistry) source).addObserver(observer);
                return new SourceDisposal(13, source);
            }
            case 3: {
                TransitionGroup group = (TransitionGroup) this.first;
                TransitionGroup child = (TransitionGroup) this.second;
                group.children.add(child);
                return new DisposeAction(6, group, child);
            }
            case 4: {
                TransitionGroup group = (TransitionGroup) this.first;
                DeferredAnimation animation = (DeferredAnimation) this.second;
                // Unlike kinds 1 and 3, nothing is added to the group here; only the disposer is
                // built.
                return new DisposeAction(7, group, animation);
            }
            case 5: {
                Object ownerThread = this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                TranslationFunction task = (TranslationFunction) argument;
                // Run directly on the registering thread, otherwise hand over to the scope
                if (ownerThread == Thread.currentThread()) {
                    // On the registering thread the task runs synchronously before invoke returns.
                    task.provide();
                } else {
                    // From any other thread the task is wrapped in DeferredCall and launched on
                    // the captured scope instead.
                    Coroutines.launch(scope, null, null, new DeferredCall(task, null, 1), 3);
                }
                return KotlinUnit.instance;
            }
            case 6: {
                LockedCache cache = (LockedCache) this.second;
                CacheKey key = (CacheKey) this.first;
                CachedResult result = (CachedResult) argument;
                LockObject lock = (LockObject) cache.lock;
                // The cacheable check and the put or remove happen together under the cache's
                // lock, as one step for any code that synchronizes on it.
                synchronized (lock) {
                    boolean cacheable = result.isCacheable();
                    LruMap entries = (LruMap) cache.entries;
                    // A result that is not cacheable removes any earlier entry for the key instead
                    // of leaving an older value in place.
                    if (cacheable) {
                        entries.put(key, result);
                    } else {
                        entries.remove(key);
                    }
                }
                return KotlinUnit.instance;
            }
            case 7: {
                ScrollAccumulator accumulator = (ScrollAccumulator) this.second;
                FunctionBase callback = (FunctionBase) this.first;
                float pending = accumulator.pending;
                // Resetting before the callback means scroll added during the callback starts a
                // fresh total; for example pending 12.5 passes 12.5 and leaves 0.
                accumulator.pending = 0.0F;
                callback.invoke(pending);
                return KotlinUnit.instance;
            }
            case 8: {
                ViewAttacher attacher = (ViewAttacher) this.second;
                View view = (View) this.first;
                attacher.attach(view);
                return new DisposeAction(9, attacher, view);
            }
            case 9: {
                HostedComposition host = (HostedComposition) this.second;
                Composable content = (Composable) this.first;
                OwnerInfo owners = (OwnerInfo) argument;
                // A disposed host ignores new content entirely.
                if (!host.disposed) {
                    LifecycleSource owner = owners.lifecycleOwner();
                    View view = owners.view;
                    LifecycleTracker lifecycle = owner.tracker();
                    // The newest content is recorded even when this call does not apply it.
                    host.lastContent = content;
                    // First use registers the host as a lifecycle observer instead of setting
                    // content.
                    if (host.lifecycle == null) {
                        // Observers must be added on the view's own thread
                        if (!CollectionUtils.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                            view.post(new PostedTask(11, host, lifecycle));
                        } else {
                            // lifecycle is assigned before addObserver, so any callback delivered
                            // during registration already sees it set.
                            host.lifecycle = lifecycle;
                            lifecycle.addObserver(host);
                        }
                    } else if (lifecycle.currentState.compareTo(LifecycleStage.CREATED) >= 0) {
                        CompositionHandle original = host.original;
                        CompositionBlock block = new CompositionBlock(host, owners, content, 24);
                        original.setContent(new Composable(-1723985096, true, block));
                    }
                }
                return KotlinUnit.instance;
            }
            default: {
                MeasuredItem item = (MeasuredItem) this.second;
                ZIndexNode node = (ZIndexNode) this.first;
                ((PlacementContext) argument).place(item, 0, 0, node.zIndex);
                return KotlinUnit.instance;
            }
        }
    }
}

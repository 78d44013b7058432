/*
 * Forwards each onEvent call, with its event and int unchanged, to the wrapped CompletableJob.
 */
package unnamed;

public final class DelegatingCallback implements OnEventListener {
    public final CompletableJob delegate;

    public DelegatingCallback(CompletableJob delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Event event, int i) {
        this.delegate.onEvent(event, i);
    }
}

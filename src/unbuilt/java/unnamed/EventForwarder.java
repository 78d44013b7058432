/*
 * Forwards each InputEvent to the dispatcher of target, so target must be assigned before onEvent
 * runs.
 */
package unnamed;

public final class EventForwarder extends NodeBase implements EventSink {
    public EventTarget target;

    @Override // unnamed.EventSink
    public final void onEvent(InputEvent event) {
        this.target.dispatcher.dispatch(event);
    }
}

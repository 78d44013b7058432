/*
 * Abstract base with lifecycle callbacks from create through destroy and a session factory, each
 * taking a SessionContext.
 */
package unnamed;

public abstract class RoomOpenDelegate {

    public int mState;
    public final Object mNavigatorListener;
    public final Object mSession;

    /**
     * Stores the two strings in the Object fields, with state supplied by the caller.
     */
    public RoomOpenDelegate(int mState, String mSession, String mNavigatorListener) {
        this.mState = mState;
        this.mSession = mSession;
        this.mNavigatorListener = mNavigatorListener;
    }

    /**
     * mState keeps its default of 0. A new ListenerRegistry is created for each instance, and the
     * config is kept as mSession.
     */
    public RoomOpenDelegate(SessionConfig config) {
        mNavigatorListener = new ListenerRegistry();
        mSession = config;
    }

    public abstract void onCreate(SessionContext session);

    public abstract void onStart(SessionContext session);

    public abstract void onResume(SessionContext session);

    public abstract void onPause(SessionContext session);

    public abstract void onStop(SessionContext session);

    public abstract void onDestroy(SessionContext session);

    public abstract SessionResult createSession(SessionContext context);
}

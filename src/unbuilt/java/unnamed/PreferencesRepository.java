/*
 * Keeps a PreferenceStore together with a scope that is built once for each repository. The scope
 * combines the static DEFAULT_HANDLER (HandlerKind.DEFAULT, 0) with DispatcherProvider.DEFAULT,
 * the default context element and a new ParentJob given null.
 */
package unnamed;

public final class PreferencesRepository {
    public static final ContextHandler DEFAULT_HANDLER;
    public final PreferenceStore dataStore;
    public final Scope scope;

    static {
        HandlerKind kind = HandlerKind.DEFAULT;
        DEFAULT_HANDLER = new ContextHandler(kind, 0);
    }

    public PreferencesRepository(PreferenceStore dataStore) {
        this.dataStore = dataStore;
        Dispatcher dispatcher = DispatcherProvider.DEFAULT;
        ContextHandler handler = PreferencesRepository.DEFAULT_HANDLER;
        // getClass() throws if the handler is null, so a missing handler fails here before the
        // scope is built.
        handler.getClass();
        this.scope = CommonUtils.createScope(ContextUtils.combine(handler, dispatcher).with(ContextElements.defaultElement).with(new ParentJob(null)));
    }
}

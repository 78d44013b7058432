package unnamed;

public final class PreferencesRepository {
    public static final ContextHandler SERIALIZER;
    public final PreferenceStore dataStore;
    public final Scope scope;

    static {
        HandlerKind kind = HandlerKind.DEFAULT;
        SERIALIZER = new ContextHandler(kind, 0);
    }

    public PreferencesRepository(PreferenceStore dataStore) {
        this.dataStore = dataStore;
        Dispatcher dispatcher = DispatcherProvider.DEFAULT;
        ContextHandler serializer = PreferencesRepository.SERIALIZER;
        // Dereferences the shared handler so a null there fails before the scope is built.
        serializer.getClass();
        // Each repository gets its own parent job with no parent, combined with the shared
        // handler, the default dispatcher and the default element.
        this.scope = CommonUtils.createScope(ContextUtils.combine(serializer, dispatcher).with(ContextElements.defaultElement).with(new ParentJob(null)));
    }
}

/*
 * Bundles many unrelated one-argument functions behind FunctionBase. The kind chosen at
 * construction picks one branch of invoke, which casts the input to the type that branch expects.
 * Branches cover SQL work on bookmarks, platform detection from the Android context, semantics and
 * node updates, dependency registration, integer division and animation specs. Most branches
 * return the Kotlin unit, and others return a computed value such as a bookmark list, a platform
 * singleton, a boolean or a long. Any throwable from a branch, checked SQL errors included, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.veldatia.model.Tag;

import java.util.ArrayList;
import java.util.List;

public final class MultiTaskFunction implements FunctionBase {
    // Selects which of the merged functions invoke runs.
    public final int kind;

    /**
     * Values 0 to 28 pick a numbered branch; any other value runs the default branch, which
     * expects a String.
     */
    public MultiTaskFunction(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.FunctionBase
    public final Object invoke(Object input) {
        // Input of the wrong type fails its branch's cast with ClassCastException, and the
        // getClass() calls make a null input throw NullPointerException before any work is done.
        try {
            int kind = this.kind;
            KotlinUnit unit = KotlinUnit.instance;
            switch (kind) {
                case 0: {
                    SqlConnection connection = (SqlConnection) input;
                    connection.getClass();
                    // Removes cross-reference rows whose bookmarkId matches no bookmark id, so no
                    // cross-reference row is left pointing at a missing bookmark.
                    SqlStatement statement = connection.prepare("DELETE FROM bookmark_tag_cross_ref WHERE bookmarkId NOT IN (SELECT id FROM bookmarks)");
                    try {
                        // A single step runs the DELETE, and the finally closes the statement even
                        // when the step throws.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 1: {
                    SqlConnection connection = (SqlConnection) input;
                    connection.getClass();
                    SqlStatement statement = connection.prepare("SELECT * FROM bookmarks");
                    ArrayList<BookmarkEntity> bookmarks;
                    try {
                        // Column positions are resolved by name once, before the loop, rather than
                        // on every row, so the reads below do not depend on the table's column
                        // order.
                        int idColumn = StatementColumns.indexOrThrow(statement, "id");
                        int urlColumn = StatementColumns.indexOrThrow(statement, "url");
                        int titleColumn = StatementColumns.indexOrThrow(statement, "title");
                        int excerptColumn = StatementColumns.indexOrThrow(statement, "excerpt");
                        int authorColumn = StatementColumns.indexOrThrow(statement, "author");
                        int publicColumn = StatementColumns.indexOrThrow(statement, "is_public");
                        int createdColumn = StatementColumns.indexOrThrow(statement, "created_at");
                        int modifiedColumn = StatementColumns.indexOrThrow(statement, "modified_date");
                        int imageColumn = StatementColumns.indexOrThrow(statement, "image_url");
                        int hasContentColumn = StatementColumns.indexOrThrow(statement, "has_content");
                        int hasArchiveColumn = StatementColumns.indexOrThrow(statement, "has_archive");
                        int hasEbookColumn = StatementColumns.indexOrThrow(statement, "has_ebook");
                        int tagsColumn = StatementColumns.indexOrThrow(statement, "tags");
                        int createArchiveColumn = StatementColumns.indexOrThrow(statement, "create_archive");
                        int createEbookColumn = StatementColumns.indexOrThrow(statement, "create_ebook");
                        bookmarks = new ArrayList<>();
                        // Each step advances to the next row and the loop ends when step returns
                        // false, so an empty table yields an empty list.
                        while (statement.step()) {
                            // The long id is narrowed to int, which keeps only the low 32 bits of
                            // the stored value.
                            int id = (int) statement.getLong(idColumn);
                            String url = statement.getText(urlColumn);
                            String title = statement.getText(titleColumn);
                            String excerpt = statement.getText(excerptColumn);
                            String author = statement.getText(authorColumn);
                            int isPublic = (int) statement.getLong(publicColumn);
                            String createdAt = statement.getText(createdColumn);
                            String modifiedDate = statement.getText(modifiedColumn);
                            String imageUrl = statement.getText(imageColumn);
                            // Integer flag columns become booleans by testing for nonzero: 0 is
                            // false, and 1 or 2 is true.
                            boolean hasContent = (int) statement.getLong(hasContentColumn) != 0;
                            boolean hasArchive = (int) statement.getLong(hasArchiveColumn) != 0;
                            boolean hasEbook = (int) statement.getLong(hasEbookColumn) != 0;
                            // Tags are stored as one text column and turned into a list by
                            // TagConverter.
                            List tags = TagConverter.toTagList(statement.getText(tagsColumn));
                            boolean createArchive = (int) statement.getLong(createArchiveColumn) != 0;
                            boolean createEbook = (int) statement.getLong(createEbookColumn) != 0;
                            // Each row becomes one BookmarkEntity built from the fifteen values
                            // read above, in that order.
                            bookmarks.add(new BookmarkEntity(id, url, title, excerpt, author, isPublic, createdAt, modifiedDate, imageUrl, hasContent, hasArchive, hasEbook, tags, createArchive, createEbook));
                        }
                    } finally {
                        // The statement is closed even if reading a row or converting tags throws.
                        statement.close();
                    }
                    // Rows come back in whatever order the cursor yields, since the query has no
                    // ORDER BY.
                    return bookmarks;
                }
                case 2:
                    ((Callback) input).run();
                    return unit;
                case 3: {
                    // Reads the Android Context from the composition local scope and picks the
                    // platform singleton from its package manager.
                    LocalScope scope = (LocalScope) input;
                    CompositionLocalKey localContext = AndroidCompositionLocals_androidKt.LocalContext;
                    scope.getClass();
                    Object platform;
                    // Leanback marks a TV device.
                    if (!((Context) LocalReads.currentValueOf(scope, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        PlatformKind.Companion.getClass();
                        platform = PhonePlatform.INSTANCE;
                    } else {
                        platform = TvPlatform.INSTANCE;
                    }
                    return platform;
                }
                case 4:
                    // The role is passed as a raw number; case 8 sets the same value as this case
                    // and case 9 sets a different one.
                    SemanticsHelpers.setRole((SemanticsReceiver) input, 0);
                    return unit;
                case 5: {
                    SemanticsReceiver receiver = (SemanticsReceiver) input;
                    receiver.getClass();
                    // Sets the accessibility description that screen readers announce for the tag
                    // search element.
                    SemanticsHelpers.setContentDescription(receiver, "Search tags");
                    return unit;
                }
                case 6: {
                    SemanticsReceiver receiver = (SemanticsReceiver) input;
                    return unit;
                }
                case 7: {
                    TraversableNode node = (TraversableNode) input;
                    node.getClass();
                    // The cast assumes each node reaching this branch is a FocusableNode, and any
                    // other type throws ClassCastException.
                    FocusableNode focusable = (FocusableNode) node;
                    focusable.focused = false;
                    // Focused is cleared before the node is invalidated, so the invalidation sees
                    // the new value.
                    NodeUtils.invalidateNode(focusable);
                    // Returns FALSE for every node that gets this far.
                    return Boolean.FALSE;
                }
                case 8:
                    SemanticsHelpers.setRole((SemanticsReceiver) input, 0);
                    return unit;
                case 9:
                    SemanticsHelpers.setRole((SemanticsReceiver) input, 1);
                    return unit;
                case 10: {
                    ApplierNode node = (ApplierNode) input;
                    // An applier that is not a LayoutNode becomes null here and passes the check
                    // without error.
                    LayoutNode layoutNode = node instanceof LayoutNode ? (LayoutNode) node : null;
                    if (layoutNode != null && layoutNode.isDeactivated) {
                        // Reports an illegal state for a deactivated layout node and names the
                        // node in the message.
                        Checks.illegalState("Apply is called on deactivated node " + node);
                    }
                    return unit;
                }
                case 11:
                    // True for every modifier element except a ComposedModifier.
                    return !((ModifierElement) input instanceof ComposedModifier);
                case 12: {
                    ContextElement element = (ContextElement) input;
                    // Narrows to KeyedContextElement, or returns null for any other element type.
                    return element instanceof KeyedContextElement ? (KeyedContextElement) element : null;
                }
                case 13: {
                    DiModule module = (DiModule) input;
                    module.getClass();
                    // Five qualifiers tell apart the five PreferenceStore singletons, which share
                    // one type and so cannot be told apart by type alone.
                    StringQualifier preferencesQualifier = new StringQualifier("preferencesDataStore");
                    StringQualifier protoQualifier = new StringQualifier("protoDataStore");
                    StringQualifier rememberUserQualifier = new StringQualifier("protoRememberUserDataStore");
                    StringQualifier hideTagQualifier = new StringQualifier("protoHideTagDataStore");
                    StringQualifier systemQualifier = new StringQualifier("protoSystemDataStore");
                    DataModuleFactory preferencesFactory = new DataModuleFactory(18);
                    ClassReference preferencesType = ClassReferences.of(PreferenceStore.class);
                    StringQualifier rootScope = ScopeRegistry.ROOT_SCOPE;
                    DefinitionKind singleton = DefinitionKind.Singleton;
                    // Every definition declared in this branch is a root-scope singleton; all but
                    // the settings source are built by a DataModuleFactory.
                    BeanDefinition preferencesDefinition = new BeanDefinition(rootScope, preferencesType, preferencesQualifier, preferencesFactory, singleton);
                    module.declare(new SingletonFactory(preferencesDefinition));
                    DataModuleFactory protoFactory = new DataModuleFactory(10);
                    ClassReference protoType = ClassReferences.of(PreferenceStore.class);
                    BeanDefinition protoDefinition = new BeanDefinition(rootScope, protoType, protoQualifier, protoFactory, singleton);
                    module.declare(new SingletonFactory(protoDefinition));
                    DataModuleFactory rememberUserFactory = new DataModuleFactory(11);
                    ClassReference rememberUserType = ClassReferences.of(PreferenceStore.class);
                    BeanDefinition rememberUserDefinition = new BeanDefinition(rootScope, rememberUserType, rememberUserQualifier, rememberUserFactory, singleton);
                    module.declare(new SingletonFactory(rememberUserDefinition));
                    DataModuleFactory hideTagFactory = new DataModuleFactory(12);
                    ClassReference hideTagType = ClassReferences.of(PreferenceStore.class);
                    BeanDefinition hideTagDefinition = new BeanDefinition(rootScope, hideTagType, hideTagQualifier, hideTagFactory, singleton);
                    module.declare(new SingletonFactory(hideTagDefinition));
                    DataModuleFactory systemFactory = new DataModuleFactory(13);
                    ClassReference systemType = ClassReferences.of(PreferenceStore.class);
                    BeanDefinition systemDefinition = new BeanDefinition(rootScope, systemType, systemQualifier, systemFactory, singleton);
                    module.declare(new SingletonFactory(systemDefinition));
                    // The settings source factory receives the qualifiers as preferences, proto,
                    // system, rememberUser, hideTag, which is not the order the stores were
                    // declared in.
                    SettingsSourceFactory settingsSourceFactory = new SettingsSourceFactory(preferencesQualifier, protoQualifier, systemQualifier, rememberUserQualifier, hideTagQualifier, 1);
                    ClassReference settingsSourceType = ClassReferences.of(SettingsPreferenceSource.class);
                    // From here on definitions carry no qualifier, so each one is resolved by its
                    // type alone and needs a distinct type.
                    BeanDefinition settingsSourceDefinition = new BeanDefinition(rootScope, settingsSourceType, null, settingsSourceFactory, singleton);
                    module.declare(new SingletonFactory(settingsSourceDefinition));
                    DataModuleFactory authFactory = new DataModuleFactory(14);
                    ClassReference authType = ClassReferences.of(AuthRepository.class);
                    BeanDefinition authDefinition = new BeanDefinition(rootScope, authType, null, authFactory, singleton);
                    module.declare(new SingletonFactory(authDefinition));
                    DataModuleFactory settingsFactory = new DataModuleFactory(15);
                    ClassReference settingsType = ClassReferences.of(SettingsRepository.class);
                    BeanDefinition settingsDefinition = new BeanDefinition(rootScope, settingsType, null, settingsFactory, singleton);
                    module.declare(new SingletonFactory(settingsDefinition));
                    DataModuleFactory bookmarksFactory = new DataModuleFactory(16);
                    ClassReference bookmarksType = ClassReferences.of(BookmarksRepository.class);
                    BeanDefinition bookmarksDefinition = new BeanDefinition(rootScope, bookmarksType, null, bookmarksFactory, singleton);
                    module.declare(new SingletonFactory(bookmarksDefinition));
                    DataModuleFactory fileRepositoryFactory = new DataModuleFactory(17);
                    ClassReference fileRepositoryType = ClassReferences.of(FileRepository.class);
                    BeanDefinition fileRepositoryDefinition = new BeanDefinition(rootScope, fileRepositoryType, null, fileRepositoryFactory, singleton);
                    module.declare(new SingletonFactory(fileRepositoryDefinition));
                    DataModuleFactory syncManagerFactory = new DataModuleFactory(19);
                    ClassReference syncManagerType = ClassReferences.of(SyncManager.class);
                    BeanDefinition syncManagerDefinition = new BeanDefinition(rootScope, syncManagerType, null, syncManagerFactory, singleton);
                    module.declare(new SingletonFactory(syncManagerDefinition));
                    DataModuleFactory tagsFactory = new DataModuleFactory(20);
                    ClassReference tagsType = ClassReferences.of(TagsRepository.class);
                    BeanDefinition tagsDefinition = new BeanDefinition(rootScope, tagsType, null, tagsFactory, singleton);
                    module.declare(new SingletonFactory(tagsDefinition));
                    DataModuleFactory fileCacheFactory = new DataModuleFactory(21);
                    ClassReference fileCacheType = ClassReferences.of(FileCache.class);
                    BeanDefinition fileCacheDefinition = new BeanDefinition(rootScope, fileCacheType, null, fileCacheFactory, singleton);
                    module.declare(new SingletonFactory(fileCacheDefinition));
                    DataModuleFactory errorReporterFactory = new DataModuleFactory(22);
                    ClassReference errorReporterType = ClassReferences.of(ErrorReporter.class);
                    BeanDefinition errorReporterDefinition = new BeanDefinition(rootScope, errorReporterType, null, errorReporterFactory, singleton);
                    module.declare(new SingletonFactory(errorReporterDefinition));
                    DataModuleFactory workProviderFactory = new DataModuleFactory(23);
                    ClassReference workProviderType = ClassReferences.of(WorkManagerProvider.class);
                    BeanDefinition workProviderDefinition = new BeanDefinition(rootScope, workProviderType, null, workProviderFactory, singleton);
                    module.declare(new SingletonFactory(workProviderDefinition));
                    DataModuleFactory systemPreferencesFactory = new DataModuleFactory(24);
                    ClassReference systemPreferencesType = ClassReferences.of(SystemPreferences.class);
                    BeanDefinition systemPreferencesDefinition = new BeanDefinition(rootScope, systemPreferencesType, null, systemPreferencesFactory, singleton);
                    module.declare(new SingletonFactory(systemPreferencesDefinition));
                    DataModuleFactory syncRepositoryFactory = new DataModuleFactory(25);
                    ClassReference syncRepositoryType = ClassReferences.of(SyncRepository.class);
                    BeanDefinition syncRepositoryDefinition = new BeanDefinition(rootScope, syncRepositoryType, null, syncRepositoryFactory, singleton);
                    module.declare(new SingletonFactory(syncRepositoryDefinition));
                    DataModuleFactory connectivityFactory = new DataModuleFactory(26);
                    ClassReference connectivityType = ClassReferences.of(ConnectivityChecker.class);
                    BeanDefinition connectivityDefinition = new BeanDefinition(rootScope, connectivityType, null, connectivityFactory, singleton);
                    module.declare(new SingletonFactory(connectivityDefinition));
                    return unit;
                }
                case 14: {
                    ((CreationScope) input).getClass();
                    // Creates a new holder set to true on each call.
                    return new BooleanHolder(true);
                }
                case 15:
                    return CommonFunctions.wrap(input);
                case 16: {
                    PointerTarget target = (PointerTarget) input;
                    return Boolean.TRUE;
                }
                case 17: {
                    ((Tag) input).getClass();
                    return unit;
                }
                case 18:
                    // Integer division truncates toward zero: 25 gives 2 and -7 gives 0, as in
                    // every divide-by-12 and divide-by-10 branch below.
                    return ((Integer) input).intValue() / 12;
                case 19:
                    return ((Integer) input).intValue() / 12;
                case 20:
                    return ((Integer) input).intValue() / 10;
                case 21:
                    return ((Integer) input).intValue() / 10;
                case 22: {
                    ((ListEntry) input).getClass();
                    // TRUE for any entry that is not null.
                    return Boolean.TRUE;
                }
                case 23:
                    return ((Integer) input).intValue() / 10;
                case 24:
                    return ((Integer) input).intValue() / 10;
                case 25: {
                    NavigationArgs args = (NavigationArgs) input;
                    return unit;
                }
                case 26: {
                    ((List) input).getClass();
                    return unit;
                }
                case 27: {
                    SemanticsReceiver receiver = (SemanticsReceiver) input;
                    receiver.getClass();
                    SemanticsHelpers.setContentDescription(receiver, "Search bookmarks");
                    return unit;
                }
                case 28: {
                    TransitionSegment segment = (ContentTransitionScope) input;
                    segment.getClass();
                    boolean forward = false;
                    // Forward when the target index is larger than the initial one: 1 to 3 is
                    // forward, while 3 to 1 or equal states are not.
                    if (((Number) segment.targetState()).intValue() > ((Number) segment.initialState()).intValue()) {
                        forward = true;
                    }
                    // Both slide lambdas get the same direction flag, each slide is paired with a
                    // fade, and combine joins the enter side with the exit side.
                    return CommonFunctions.combine(EnterExitTransitions.slideIn(new SlideOffsetLambda(1, forward)).plus(EnterExitTransitions.fadeIn(null, 3)), EnterExitTransitions.slideOut(new SlideOffsetLambda(2, forward)).plus(EnterExitTransitions.fadeOut(null, 3)));
                }
                default: {
                    String text = (String) input;
                    text.getClass();
                    // Empty text maps to 0 and any other text to 300: "" gives 0L and "a" gives
                    // 300L.
                    return text.length() == 0 ? 0L : 300L;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public MultiTaskFunction(BookmarksDao dao) {
        // Fixes kind to 1, so invoke runs the bookmark query.
        this.kind = 1;
    }

    // Rethrows checked exceptions from the statements without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

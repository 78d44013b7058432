/*
 * Suspending two-argument task whose $id selects one of three bodies. invoke calls create, which
 * builds a fresh task with the same captured values and the receiver in L$0, then runs
 * invokeSuspend on that copy. Body 0 launches two coroutines in the receiver scope. Body 1 returns
 * the receiver RememberUserPreferences rebuilt with a reset id, a username, an encrypted password
 * and a url. Any other id returns the receiver UserPreferences with fields copied from a captured
 * instance.
 */
package unnamed;

import com.veldatia.data.RememberUserPreferences;
import com.veldatia.data.UserPreferences;

public final class PreferencesUpdateTask extends SuspendTask implements ComposableContent {
    /**
     * create passes the same body number to the new task, so the copy runs the same body.
     */
    public final int $id;
    /**
     * The four captured values are typed differently for each body, and create casts them per $id,
     * so a value of the wrong type fails there with ClassCastException.
     */
    public final Object $userId;
    public final Object $username;
    public final Object $url;
    public final Object $extra;
    /**
     * Holds the receiver of the current call. Only create sets it, and invokeSuspend reads it.
     */
    public Object L$0;

    public PreferencesUpdateTask(Object userId, Object username, Object url, Object extra, Completion completion, int id) {
        super(2, completion);
        $id = id;
        $userId = userId;
        $username = username;
        $url = url;
        $extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to the receiver type of each body before create. The default branch covers id
        // 2 and any other value.
        switch ($id) {
            case 0:
                return ((PreferencesUpdateTask) create((Completion) p2, (LaunchScope) p1)).invokeSuspend(KotlinUnit.instance);
            case 1:
                return ((PreferencesUpdateTask) create((Completion) p2, (RememberUserPreferences) p1)).invokeSuspend(KotlinUnit.instance);
            default:
                return ((PreferencesUpdateTask) create((Completion) p2, (UserPreferences) p1)).invokeSuspend(KotlinUnit.instance);
        }
    }

    @Override
    public final Completion create(Completion details, Object receiver) {
        switch ($id) {
            case 0:
                PreferencesUpdateTask updateTask = new PreferencesUpdateTask((AnimatedTarget) $userId, (LayoutNodeScope) $username, (AnimationSpecHolder) $url, (AnimationListener) $extra, details, 0);
                updateTask.L$0 = receiver;
                return updateTask;
            case 1:
                PreferencesUpdateTask rememberTask = new PreferencesUpdateTask((String) $userId, (UserSessionRepository) $username, (String) $url, (String) $extra, details, 1);
                rememberTask.L$0 = receiver;
                return rememberTask;
            default:
                PreferencesUpdateTask userTask = new PreferencesUpdateTask((UserPreferences) $userId, (UserSessionRepository) $username, (String) $url, (String) $extra, details, 2);
                userTask.L$0 = receiver;
                return userTask;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch ($id) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Body 0 returns the second launch's result and drops the first.
                LaunchScope coroutineScope = (LaunchScope) L$0;
                AnimatedTarget animatableBlock = (AnimatedTarget) $userId;
                CoroutineUtils.launchDefault(coroutineScope, null, null, new TripleCaptureBlock(animatableBlock, (LayoutNodeScope) $username, (AnimationSpecHolder) $url, null, 11), 3);
                return CoroutineUtils.launchDefault(coroutineScope, null, null, new PairCaptureBlock(animatableBlock, (AnimationListener) $extra, null, 10), 3);
            case 1:
                RememberUserPreferences userPreferences = (RememberUserPreferences) L$0;
                ResultUtils.throwOnFailure(result);
                // In body 1, $userId carries the username, $username the repository, $url the
                // plain password and $extra the url.
                String username = (String) $userId;
                UserSessionRepository userRepository = (UserSessionRepository) $username;
                String password = (String) $url;
                String url = (String) $extra;
                MessageBuilder builder = userPreferences.toBuilder();
                builder.getClass();
                RememberUserPreferencesBuilder remBuilder = (RememberUserPreferencesBuilder) builder;
                // copyOnWrite is called before every direct write to remBuilder.instance; keep
                // that pairing when adding or reordering assignments.
                remBuilder.copyOnWrite();
                RememberUserPreferences.resetId((RememberUserPreferences) remBuilder.instance);
                // Calling getClass() on username and url only forces a NullPointerException for
                // null before they are stored.
                username.getClass();
                remBuilder.copyOnWrite();
                RememberUserPreferences.assignUsername((RememberUserPreferences) remBuilder.instance, username);
                // Only the password is transformed, through the repository's cipher, before it is
                // stored.
                String encryptedPassword = userRepository.cipher.encrypt(password);
                remBuilder.copyOnWrite();
                RememberUserPreferences.assignPassword((RememberUserPreferences) remBuilder.instance, encryptedPassword);
                url.getClass();
                remBuilder.copyOnWrite();
                RememberUserPreferences.assignUrl((RememberUserPreferences) remBuilder.instance, url);
                return (RememberUserPreferences) remBuilder.build();
            default:
                UserPreferences currentPreferences = (UserPreferences) L$0;
                ResultUtils.throwOnFailure(result);
                // In body 2, $userId is the source UserPreferences, $username the repository, $url
                // the new plain password and $extra the new url.
                UserPreferences updatedPreferences = (UserPreferences) $userId;
                UserSessionRepository sessionRepository = (UserSessionRepository) $username;
                String newPassword = (String) $url;
                String newUrl = (String) $extra;
                MessageBuilder preferencesBuilder = currentPreferences.toBuilder();
                preferencesBuilder.getClass();
                UserPreferencesBuilder updateBuilder = (UserPreferencesBuilder) preferencesBuilder;
                // The id, username, owner, session and token come from the source instance, while
                // the password and url come from the captured strings.
                int preferencesId = updatedPreferences.getId();
                updateBuilder.copyOnWrite();
                UserPreferences.assignId((UserPreferences) updateBuilder.instance, preferencesId);
                String newUsername = updatedPreferences.getUsername();
                // Each getClass() call on a string makes a null fail before the value reaches the
                // builder.
                newUsername.getClass();
                updateBuilder.copyOnWrite();
                UserPreferences.assignUsername((UserPreferences) updateBuilder.instance, newUsername);
                boolean owner = updatedPreferences.getOwner();
                updateBuilder.copyOnWrite();
                UserPreferences.assignOwner((UserPreferences) updateBuilder.instance, owner);
                String encryptedNewPassword = sessionRepository.cipher.encrypt(newPassword);
                updateBuilder.copyOnWrite();
                UserPreferences.assignPassword((UserPreferences) updateBuilder.instance, encryptedNewPassword);
                String session = updatedPreferences.getSession();
                session.getClass();
                // The session goes through setValue rather than a copyOnWrite-plus-assign pair.
                updateBuilder.setValue(session);
                newUrl.getClass();
                updateBuilder.copyOnWrite();
                UserPreferences.assignUrl((UserPreferences) updateBuilder.instance, newUrl);
                String token = updatedPreferences.getToken();
                token.getClass();
                updateBuilder.copyOnWrite();
                UserPreferences.assignToken((UserPreferences) updateBuilder.instance, token);
                return (UserPreferences) updateBuilder.build();
        }
    }
}

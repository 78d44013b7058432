package unnamed

import java.util.Arrays

/**
 * A two-argument suspend lambda whose body depends on caseIndex. Case 0 reads the theme mode and
 * any other value reads the dynamic-colour flag. Both read the first snapshot of
 * userPreferencesStore.
 */
class ThemePreferenceReader(
    val preferences: AccountRepository,
    completion: CoroutineContinuation?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), BinaryFunction {
    var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val coroutineScope = scope as CoroutineScopeHandle?
        val completion = continuation as CoroutineContinuation?
        return when (caseIndex) {
            0 -> (create(completion, coroutineScope) as ThemePreferenceReader).invokeSuspend(unit)
            else -> (create(completion, coroutineScope) as ThemePreferenceReader).invokeSuspend(unit)
        }
    }

    /**
     * Every invoke builds a fresh instance with label 0, so each run starts from the beginning.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation = when (caseIndex) {
        0 -> ThemePreferenceReader(preferences, completion, 0)
        else -> ThemePreferenceReader(preferences, completion, 1)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result = value
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // Label 1 means the lambda is resuming after first(). Any label other than 0 or 1
                // is an invalid resume and yields null.
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val data = preferences.userPreferencesStore.data()
                    // The label is set before awaiting, so a resume after suspension skips
                    // straight to reading the snapshot.
                    label = 1
                    result = CoroutineAwaiter.first(data, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val snapshot = result as TokenHolder?
                val mode: String = if (snapshot != null) {
                    val key = preferences.themeModeKey
                    var stored = snapshot.values[key]
                    // Byte arrays are handed out as copies
                    if (stored is ByteArray) {
                        stored = Arrays.copyOf(stored, stored.size)
                    }
                    (stored as String?) ?: "AUTO"
                } else {
                    "AUTO"
                }
                // A null snapshot or a missing key gives "AUTO". A stored name that is not a
                // ThemeMode constant makes valueOf throw.
                return ThemeMode.valueOf(mode)
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val data = preferences.userPreferencesStore.data()
                    label = 1
                    result = CoroutineAwaiter.first(data, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val snapshot = result as TokenHolder?
                val enabled: Boolean = if (snapshot != null) {
                    val key = preferences.useDynamicColorsKey
                    var stored = snapshot.values[key]
                    // Byte arrays are handed out as copies
                    if (stored is ByteArray) {
                        stored = Arrays.copyOf(stored, stored.size)
                    }
                    (stored as Boolean?) ?: false
                } else {
                    // A null snapshot or a missing key reads as disabled.
                    false
                }
                return enabled
            }
        }
    }
}

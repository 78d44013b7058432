/*
 * Runs one of two jobs on the holder's remote source list, chosen by case number: case 0 fetches
 * for the holder's names and collects the result, and any other case checks those names and
 * notifies the callback only on success.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.Arrays

class FileListSync(private val caseId: Int, private val holder: FileHolder) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val list = (holder.source as RemoteSource).list()
                val names = holder.names as Array<String>
                // Both branches pass a copy of the names, so the callee cannot alter the holder's
                // own array.
                val flow = list.fetch(Arrays.copyOf(names, names.size), false)
                (flow as AccountRequest).collect(ChangeCollector(5, holder))
            }
            else -> {
                val list = (holder.source as RemoteSource).list()
                val names = holder.names as Array<String>
                val namesCopy = Arrays.copyOf(names, names.size)
                val success = list.checker.check(namesCopy, list.flag, list.extra)
                if (success) {
                    (holder.callback as Notifier).notifyChanged()
                }
            }
        }
    }
}

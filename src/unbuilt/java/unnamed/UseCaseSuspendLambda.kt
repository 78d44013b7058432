/*
 * Acts as a two-argument suspend function whose behavior is picked by caseIndex, with target
 * holding the object the chosen case needs. Most cases treat p1 as a SessionCoroutine, derive one
 * value from p2 and target, emit it and return Unit. Case 8 emits nothing and instead returns a
 * new Generation built from the previous one. The default case emits a PageStream for a given
 * Generation, so cases 8 and default together move paging from one generation to the next. Case 0
 * reads the source field, which only the secondary constructor sets.
 */
package unnamed

import android.os.Build
import android.util.Log
import com.veldatia.model.Tag

class UseCaseSuspendLambda(
    val caseIndex: Int,
    val target: Any?
) : suspend (Any?, Any?) -> Any? {

    // Flow collected by case 0
    var source: BookmarkSyncContinuation? = null

    /**
     * This constructor fixes caseIndex to 0 and stores source. The primary constructor leaves
     * source null, so case 0 built that way fails at source!!.
     */
    constructor(source: BookmarkSyncContinuation, target: CollectorTarget) : this(0, target) {
        this.source = source
    }

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as CollectorScope
                val collectorTarget = target as CollectorTarget

                source!!.collect(ForwardingCollector(2, collectorTarget, scope))
                return Unit
            }

            1 -> {
                val collector = p1 as SessionCoroutine
                val pageStream = p2 as PageStream
                val managedScope = target as ManagedScope

                val scopedPageStream = ScopedPageStream(managedScope, pageStream)
                collector.emit(scopedPageStream)
                return Unit
            }

            2 -> {
                val collector = p1 as SessionCoroutine
                val filter = p2 as BookmarkFilter
                // A ClosedCollector rethrows its stored error instead of being collected into.
                when (collector) {
                    is ClosedCollector -> throw collector.error
                    else -> {
                        bookmarkFlow.collect(collector)
                        return Unit
                    }
                }
            }

            3 -> {
                val collector = p1 as SessionCoroutine
                val composableContent = target as ComposableContent
                val params = p2
                collector.emit(composableContent.transform(params))
                return Unit
            }

            4 -> {
                val collector = p1 as SessionCoroutine
                // The params array must hold at least four elements, and they go to combine in
                // index order.
                val params = p2 as Array<Any?>
                val combiner = target as FourValueTransform
                collector.emit(combiner.combine(params[0], params[1], params[2], params[3]))
                return Unit
            }

            5 -> {
                val collector = p1 as SessionCoroutine
                val params = p2 as Array<Any?>
                // These unchecked casts accept null for tags, tag, searchText and text, but a null
                // filterByTag makes the Boolean cast throw.
                val tags = params[0] as List<Tag>?
                val filterByTag = params[1] as Boolean
                val tag = params[2] as Tag?
                val searchText = params[3] as String?
                val text = params[4] as String?

                val combined = FiveValueTransform().invoke(tags, filterByTag, tag, searchText, text)

                collector.emit(combined)
                return Unit
            }

            6 -> {
                val collector = p1 as SessionCoroutine
                val params = p2 as Array<Any?>
                val combiner = target as PairTransform

                collector.emit(combiner.combine(params[0], params[1]))
                return Unit
            }

            7 -> {
                val collector = p1 as SessionCoroutine
                val throwable = p2 as Throwable

                // The error is logged and then emitted wrapped as a failure result, so downstream
                // receives a value instead of the exception.
                Log.e("SyncInitialBookmarksUseCase", "Error caught in use case", throwable)

                collector.emit(ErrorChecks(ResultUtils.createFailure(throwable)))
                return Unit
            }

            8 -> {
                val fetcher = target as GenerationFetcher
                // A null generation marks the first run, so there is no previous source and no
                // state.
                val generation = p1 as Generation?

                val previousSource = if (generation != null) generation.snapshot.pagingSource else null
                val pagingSource = GenerationFetcher.newPagingSource(fetcher, previousSource)

                var pagingState: SnapshotState? = if (generation == null) null else generation.snapshot.currentState()

                // Fall back to the previous generation's state when the current one has no pages or no anchor
                val pages = pagingState?.pages
                if ((pages == null || pages.isEmpty()) && generation != null) {
                    val lastState = generation.state
                    if (lastState != null && !lastState.pages.isEmpty()) {
                        pagingState = lastState
                    }
                }
                // This runs after the page fallback, so a state chosen for its pages is still
                // swapped for generation.state if it has no anchor and the stored state does.
                if (pagingState?.anchorPosition == null) {
                    val lastState = generation?.state
                    val lastAnchor = lastState?.anchorPosition
                    if (lastAnchor != null) {
                        pagingState = lastState
                    }
                }

                val refreshKey: Int?
                if (pagingState == null) {
                    refreshKey = null
                } else {
                    val anchorPosition = pagingState.anchorPosition
                    refreshKey = if (anchorPosition != null) {
                        // The key is centered on the anchor using integer division: anchor 50 with
                        // initialLoadSize 30 gives 50 - 15 = 35, and anchor 10 with
                        // initialLoadSize 60 gives -20, which is clamped to 0.
                        Math.max(0, anchorPosition - pagingState.config.initialLoadSize / 2)
                    } else {
                        null
                    }
                    if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                        Log.d("Paging", "Refresh key $refreshKey returned from PagingSource $pagingSource", null)
                    }
                }

                if (generation != null) {
                    // Both old jobs are cancelled only after currentState was read from the old
                    // snapshot, so the state is captured before it is torn down.
                    generation.snapshot.job.cancel(null)
                }
                if (generation != null) {
                    generation.job.cancel(null)
                }

                val config = fetcher.config
                val channel = fetcher.refreshEvents.channel as EventChannel
                // The new snapshot gets the refresh key, the chosen state and fetcher::refresh as
                // its refresh callback.
                val snapshot = GenerationSnapshot(refreshKey, pagingSource, config, channel, pagingState, fetcher::refresh)
                // The chosen pagingState is stored on the Generation, which makes it the
                // generation.state that the next call falls back on, and the Generation gets a
                // fresh job.
                return Generation(snapshot, pagingState, ResultUtils.createJob())
            }

            else -> {
                val fetcher = target as GenerationFetcher
                val collector = p1 as SessionCoroutine
                val generation = p2 as Generation

                val pageEvents = generation.snapshot.pageEvents

                val sourceFlow = TransformedFlow(pageEvents, FlowStep(2, null, 3), 3)
                val refreshEvents = fetcher.refreshEvents
                val anchorFlow = FetcherReceiver(fetcher, refreshEvents)
                val refreshSource = SharedHandler(3, generation.snapshot)

                val emptyList = PageEventCache.NONE
                // The stream starts from PageEventCache.NONE as its cached events, combined with
                // the generation's page events, the fetcher's refresh events and a handler on the
                // snapshot.
                val result = PageStream(sourceFlow, anchorFlow, refreshSource, emptyList)

                collector.emit(result)
                return Unit
            }
        }
    }
}

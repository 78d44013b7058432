/*
 * Tracks a vertical pull through nested scrolling and turns it into a stretch size for a
 * pull-to-refresh indicator. Upward scroll before the child and scroll the child leaves over both
 * go to applyFlingStretch, which updates the raw displacement and an eased size. At fling time the
 * node calls onRefresh.release() if half the displacement exceeds maxStretchPx, then settles both
 * values to zero. stretchConfig.animatable holds the stretch as a fraction of maxStretchPx, and
 * scroll passes through unconsumed while it animates.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

public class PullToRefreshModifierNode(
    var isRefreshing: Boolean,
    var onRefresh: CloseableResource,
    var enabled: Boolean,
    var stretchConfig: StretchConfig,
    var threshold: Float,
) : DelegatingNode(),
    NestedScrollConnection {

    override val shouldAutoInvalidate: Boolean
        get() = false

    val stretchSize = mutableFloatStateOf(0.0f)
    val stretchDisplacement = mutableFloatStateOf(0.0f)
    /**
     * The node is its own NestedScrollConnection and only receives events after onAttach delegates
     * to this node.
     */
    private val modifierNode = nestedScrollModifierNode(this, null)

    override fun onAttach() {
        delegate(modifierNode)
        // Matches the animatable and the size to isRefreshing: full stretch while refreshing, none
        // otherwise.
        coroutineScope.launch { stretchConfig.animatable.snapTo(if (isRefreshing) 1f else 0f) }
        setStretchSize(if (isRefreshing) maxStretchPx().toFloat() else 0f)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only upward user scroll is taken before the child scrolls, so a pull can be pushed back;
        // downward scroll arrives in onPostScroll.
        if (stretchConfig.animatable.isRunning || !enabled || source != NestedScrollSource.UserInput ||
            !(available.y < 0f)
        ) {
            return Offset.Zero
        }
        return applyFlingStretch(available)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (stretchConfig.animatable.isRunning || !enabled || source != NestedScrollSource.UserInput) {
            return Offset.Zero
        }
        val result = applyFlingStretch(available)
        // Keeps the animatable's fraction equal to the current size, so a later animateTo starts
        // from where the pull stopped.
        coroutineScope.launch { stretchConfig.animatable.snapTo(stretchSize.floatValue / maxStretchPx()) }
        return result
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(0f, applyStretchVelocity(available.y))
    }

    /** Adds the vertical scroll to the pulled distance and returns the part of it that was consumed. */
    fun applyFlingStretch(available: Offset): Offset {
        val consumed: Float
        if (isRefreshing) {
            consumed = 0f
        } else {
            // Displacement never drops below zero: with 30 pulled and y = -50, it becomes 0 and
            // only -30 is consumed.
            val newDisplacement = (available.y + stretchDisplacement.floatValue).coerceAtLeast(0f)
            consumed = newDisplacement - stretchDisplacement.floatValue
            setStretchDisplacement(newDisplacement)

            // Past the threshold the size follows the pull with diminishing returns
            setStretchSize(
                if (stretchDisplacement.floatValue * 0.5f <= maxStretchPx()) {
                    stretchDisplacement.floatValue * 0.5f
                } else {
                    // With maxStretchPx 100 and displacement 300, base = 0.5 and size = 100 + 100
                    // * (0.5 - 0.0625) = 143.75; base is capped at 2, so size never exceeds twice
                    // maxStretchPx.
                    val base = (abs(stretchDisplacement.floatValue * 0.5f / maxStretchPx()) - 1f).coerceIn(0f, 2f)
                    maxStretchPx() + (maxStretchPx() * (base - base.pow(2) / 4f))
                },
            )
        }
        return Offset(0f, consumed)
    }

    suspend fun animateStretchRelease() {
        try {
            stretchConfig.animatable.animateTo(1f)
        } finally {
            // The finally block may run after detach, when requireDensity in maxStretchPx would
            // fail.
            if (isAttached) {
                setStretchDisplacement(maxStretchPx().toFloat())
                setStretchSize(maxStretchPx().toFloat())
            }
        }
    }

    suspend fun settleStretch() {
        try {
            stretchConfig.animatable.animateTo(0f)
        } finally {
            setStretchDisplacement(0f)
            setStretchSize(0f)
        }
    }

    /** Triggers the callback when pulled far enough, settles back and returns the velocity consumed. */
    suspend fun applyStretchVelocity(velocity: Float): Float {
        if (isRefreshing) return 0f
        var endVelocity = velocity
        if (stretchDisplacement.floatValue * 0.5f > maxStretchPx()) {
            onRefresh.release()
        }
        // Velocity is kept only for a downward fling from a nonzero pull; otherwise none is
        // consumed.
        if (stretchDisplacement.floatValue == 0f || endVelocity < 0f) {
            endVelocity = 0f
        }
        settleStretch()
        setStretchDisplacement(0f)
        return endVelocity
    }

    fun setStretchDisplacement(displacementRaw: Float) {
        stretchDisplacement.floatValue = displacementRaw
    }

    fun setStretchSize(sizeRaw: Float) {
        stretchSize.floatValue = sizeRaw
    }

    fun maxStretchPx(): Int = with(requireDensity()) { threshold.dp.roundToPx() }
}

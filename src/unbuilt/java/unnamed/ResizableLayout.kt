package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ResizableLayout : ub3, bm1 {
  // Store the incoming constraints.
  var constraints: Long = 0

  // Store outstanding calculate continuations.
  var pending = ArrayList<Continuation<Unit>>()

  override suspend fun f(): lb3 {
    // Wait for results...
    if (f60.k(constraints)) {
      // Kept outside the block so that finally can remove it from pending on cancellation as well
      // as on resume.
      var continuation: Continuation<Unit>? = null
      try {
        suspendCancellableCoroutine<Unit> {
          continuation = it
          pending.add(it)
        }
      } finally {
        continuation?.let { pending.remove(it) }
      }
    }
    val bounds =
      lb3(
        f60.h(constraints).let { if (it == Int.MAX_VALUE) mh0.a else { zc0.c(it); lh0(it) } },
        f60.g(constraints).let { if (it == Int.MAX_VALUE) mh0.a else { zc0.c(it); lh0(it) } },
      )
    return bounds
  }

  override fun e(
    scope: vy,
    measurable: oy,
    constraints: Long,
  ): uy1 {
    setConstraints(constraints)
    val placeable = measurable.e(constraints)
    return scope.o0(placeable.e, placeable.f, gn0.e, t(placeable, 3))
  }

  /**
   * Set the current size constraints. Stores the constraints, and resumes any outstanding
   * calculate continuations unless [f60.k] holds for the new constraints.
   * @param constraints The incoming constraints.
   */
  fun setConstraints(constraints: Long) {
    this.constraints = constraints
    // Once [f60.k] no longer holds, report the results...
    if (!f60.k(constraints)) {
      // Capture the pending continuations...
      val continuation = pending
      if (continuation.isNotEmpty()) {
        // Release the pending continuations...
        pending = ArrayList()
        for (waiter in continuation) {
          waiter.resume(Unit)
        }
      }
    }
  }
}

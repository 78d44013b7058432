package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [animation] to the end. */
fun animationBlock(animation: AnimationTask): suspend CoroutineScope.() -> Unit = {
    animation.execute()
}

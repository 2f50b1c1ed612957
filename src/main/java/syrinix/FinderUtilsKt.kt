@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@file:OptIn(InternalCoroutinesApi::class)

package syrinix

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.suspendCancellableCoroutine

fun Drawable.renderDrawable(
    context: Context,
    width: Int?,
    height: Int?,
): Drawable {
    if (width == null || height == null) {
        return this
    }

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, width, height)
    draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}

fun Drawable.tintDrawable(
    color: Int?,
): Drawable {
    color ?: return this
    val wrapped = DrawableCompat.wrap(this)
    DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color))
    return wrapped
}

/** Range from [from] up to, but not including, [to]. */
fun exclusiveRange(from: Int, to: Int): IntRange {
    if (to <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(from, to - 1)
}

/** Lets other coroutines on the same dispatcher run before this one continues. */
suspend fun yieldToOthers(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    val context = continuation.context
    context.ensureActive()
    val dispatched = continuation.intercepted() as? DispatchedContinuation<Unit>
    if (dispatched == null) {
        Unit
    } else if (dispatched.dispatcher.isDispatchNeeded(context)) {
        dispatched._state = Unit
        dispatched.resumeMode = 1
        dispatched.dispatcher.dispatchYield(context, dispatched)
        COROUTINE_SUSPENDED
    } else {
        val yieldContext = YieldContext()
        val yieldingContext = context + yieldContext
        dispatched._state = Unit
        dispatched.resumeMode = 1
        dispatched.dispatcher.dispatchYield(yieldingContext, dispatched)
        if (yieldContext.dispatcherWasUnconfined) {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            var suspended = true
            if (!eventLoop.isUnconfinedQueueEmpty) {
                if (eventLoop.isUnconfinedLoopActive) {
                    dispatched._state = Unit
                    dispatched.resumeMode = 1
                    eventLoop.dispatchUnconfined(dispatched)
                } else {
                    // Run the continuation and drain the unconfined queue on this thread.
                    eventLoop.incrementUseCount(true)
                    try {
                        dispatched.run()
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        dispatched.handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                    suspended = false
                }
            } else {
                suspended = false
            }
            if (suspended) COROUTINE_SUSPENDED else Unit
        } else {
            COROUTINE_SUSPENDED
        }
    }
}

fun <T> newArrayList(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

fun <T> requireNonNull(value: T?, message: String?): T {
    if (value == null) {
        throw NullPointerException(message)
    }
    return value
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun coerceInRange(value: Int, minimum: Int, maximum: Int): Int {
    if (minimum > maximum) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
        )
    }
    if (value < minimum) {
        return minimum
    }
    if (value > maximum) {
        return maximum
    }
    return value
}

fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/** Suspends for [timeMillis]; never resumes for [Long.MAX_VALUE]. */
suspend fun delayFor(timeMillis: Long) {
    if (timeMillis <= 0L) {
        return
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        if (timeMillis < Long.MAX_VALUE) {
            delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

/** The context's interceptor when it can delay, else the default executor. */
fun delayOf(context: CoroutineContext): Delay =
    context[ContinuationInterceptor] as? Delay ?: DefaultExecutor

fun Collection<*>.indexRange(): IntRange = IntRange(0, size - 1)

fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
    (this as ClassBasedDeclarationContainer).jClass as Class<T>

/** Like [toJavaClass], but maps primitive classes to their wrapper classes. */
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    var type: Class<*> = (this as ClassBasedDeclarationContainer).jClass
    if (!type.isPrimitive) {
        return type as Class<T>
    }
    when (type.name) {
        "double" -> type = Double::class.javaObjectType
        "int" -> type = Int::class.javaObjectType
        "byte" -> type = Byte::class.javaObjectType
        "char" -> type = Char::class.javaObjectType
        "long" -> type = Long::class.javaObjectType
        "void" -> type = Void::class.java
        "boolean" -> type = Boolean::class.javaObjectType
        "float" -> type = Float::class.javaObjectType
        "short" -> type = Short::class.javaObjectType
        else -> {
        }
    }
    return type as Class<T>
}

fun <T : Any> Class<T>.toKotlinClass(): KClass<T> =
    Reflection.getOrCreateKotlinClass(this) as KClass<T>

fun <T> List<T>.lastPosition(): Int = size - 1

/** Last element actually reached by a progression from [start] towards [end] with [step]. */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    var last = end
    if (step > 0) {
        if (start < end) {
            last -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step)
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val negated = -step
            last += positiveMod(positiveMod(start, negated) - positiveMod(end, negated), negated)
        }
    }
    return last
}

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

fun <T> listOfItems(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

fun positiveMod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

fun <T> newMutableList(vararg elements: T): MutableList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

fun <T> List<T>.toCompactList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> singletonListOf(this[0])
    else -> this
}

fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

fun IntRange.pickRandom(random: Random): Int {
    try {
        return random.nextInt(this)
    } catch (e: IllegalArgumentException) {
        throw NoSuchElementException(e.message)
    }
}

/** Starts [continuation] on its dispatcher; a failure while starting goes to [fatalCompletion]. */
fun startUnitCoroutine(continuation: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        (fatalCompletion as AbstractCoroutine<*>).resumeWith(Result.failure(e))
    }
}

/** Starts [block] with [receiver] on its dispatcher; [onCancellation] and [flags] are not used. */
fun <R, T> startReceiverCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)?,
    flags: Int,
) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun minLong(a: Long, b: Long): Long = if (a > b) b else a

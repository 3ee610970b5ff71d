/*
 * A holder whose integer kind picks one of many roles, with the two untyped fields primary and
 * secondary carrying that role's state. Each constructor sets kind and fills the fields with the
 * objects its role needs. Each method casts the fields to the types it expects. A method called on
 * a holder built for another role fails at its first cast. The roles include serializer caches, a
 * bitmap memory cache, view-to-window matrix mapping, word-boundary search, emoji spans, map info
 * windows, measurement trigger retries, an RPC continuation, edit-command batches and fragment
 * lifecycle forwarding.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import bitmaps.BitmapSizes
import collections.CollectionSizes
import collections.Joining
import com.alperalbayrak.fountainpen.R
import com.google.android.gms.internal.measurement.zzdp
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import composable.ComposableBlock
import serialization.ClassValueReferences
import serialization.ParametrizedSerializerEntry
import serialization.SerializerEntry
import serialization.SoftValueHolder
import serialization.TypeKey
import editing.EditCommand
import editing.EditValue
import editing.EditingBuffer
import emoji.CallbackRunnable
import emoji.EmojiProcessCallback
import emoji.EmojiRasterizer
import emoji.EmojiSpan
import emoji.EmojiSpannable
import emoji.MetadataTree
import emojiconfig.SpanFactory
import emojiedit.EmojiEditableFactory
import emojiedit.EmojiTextWatcher
import fontdelivery.TypefaceRunnable
import fontrequest.FontCallback
import functions.BinaryFunction
import functions.UnaryFunction
import gmsbase.ApiAvailability
import graphics.MatrixConversion
import graphics.MatrixOps
import jvmmapping.JvmClasses
import mapcompose.MarkerContent
import mapcompose.MarkerNode
import mapcompose.MarkerNodeLookup
import mapmodel.MapMarker
import maps.InfoWindowAdapter
import maps.MapHostView
import measurement.MeasurementCallback
import measurement.MeasurementFlags
import measurement.MeasurementHub
import measurement.MeasurementLog
import measurement.RetryTask
import measurement.ServiceConnector
import measurement.SizedLruCache
import measurement.TriggerController
import measurement.TriggerUri
import memorycache.CachedBitmap
import memorycache.MemoryKey
import memorycache.SizedValue
import memorycache.StrongMemoryCache
import messaging.MessengerCompat
import messaging.RpcClient
import messaging.RpcContinuations
import messaging.RpcExecutors
import pool.BoundedPool
import ranges.TextRanges
import reflection.KClassHandle
import reflection.KTypeHandle
import results.Failures
import results.ResultBox
import runtime.ReferenceVector
import selection.SegmentFinder
import statecache.StateSource
import statecache.StateTracker
import support.TypefaceResult
import support.WeakBitmapCache
import textedit.EmojiEditText
import textedit.WordIterator
import textlayout.StyledText
import textlayout.TextRangeValue
import v4.Strings
import viewrender.ComposeRendering
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.text.BreakIterator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.KSerializer

/**
 * Implements several callback interfaces at once, but each override works only on a holder whose
 * constructor filled primary and secondary with the types that override casts to.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : WindowMatrixCalculator, EmojiProcessCallback, InfoWindowAdapter, MeasurementCallback, SegmentFinder,
    Continuation<Any?, Any?>, StrongMemoryCache {
    /**
     * The v field of the g0_2 in secondary is handled before the callback list is read. That
     * forwarding therefore still runs when the list check below throws.
     */
    fun dispatchCreated(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.g0_2).v
        if (parent != null) {
            parent.i().l.dispatchCreated(true)
        }
        // Only the first element of the list is examined. A non-null element raises
        // ClassCastException and a null one raises NullPointerException, whatever onlyRecursive
        // is.
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Returns the factory's serializer for the class, computing it at most once per stored entry.
     * Kind 12 reads the ClassValueReferences store; every other kind reads the ConcurrentHashMap
     * store. The holder must therefore be built with kind 12 or 14 for the cast to match.
     */
    fun getCachedSerializer(kClass: KClassHandle): KSerializer<*>? = when (kind) {
        12 -> {
            val mapping = (secondary as ClassValueReferences)
            val reference = mapping.get(JvmClasses.javaClassOf(kClass))
            val holder = reference as SoftValueHolder
            // The entry sits behind a SoftReference, so it can be cleared under memory pressure. A
            // later call then rebuilds it through the factory.
            var entry: Any? = holder.reference.get()
            if (entry == null) {
                // This is a double-checked lock on the per-class holder. The second read inside
                // the lock stops two threads that both saw null from each calling the factory and
                // overwriting each other's entry.
                synchronized(holder) {
                    entry = holder.reference.get()
                    if (entry == null) {
                        // A null serializer from the factory is still wrapped and cached, so a
                        // class with no serializer is not looked up again while the soft reference
                        // lives.
                        entry = SerializerEntry((primary as UnaryFunction).invoke(kClass) as KSerializer<*>?)
                        holder.reference = SoftReference(entry)
                    }
                }
            }
            (entry as SerializerEntry).serializer
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val map = secondary as ConcurrentHashMap<Any, Any>
            val obj = JvmClasses.javaClassOf(kClass)
            var entry: Any? = map[obj]
            // There is no lock here. Two threads that both miss can both run the factory, and
            // putIfAbsent keeps the first entry stored.
            if (entry == null) {
                entry = SerializerEntry((primary as UnaryFunction).invoke(kClass) as KSerializer<*>?)
                val existing = map.putIfAbsent(obj, entry)
                if (existing != null) {
                    // The losing thread adopts the stored entry, so every caller returns the same
                    // SerializerEntry for a class.
                    entry = existing
                }
            }
            (entry as SerializerEntry).serializer
        }
    }

    /**
     * Caches serializers per class and then per list of type arguments. Kind 13 uses the
     * ClassValueReferences store and other kinds use the map store. The constructor taking a
     * BinaryFunction pairs kind 15 with the map form.
     */
    fun getParametrizedSerializer(kClass: KClassHandle, typeArgs: ArrayList<*>): Any? = when (kind) {
        13 -> {
            val mapping = (secondary as ClassValueReferences)
            val reference = mapping.get(JvmClasses.javaClassOf(kClass))
            val holder = reference as SoftValueHolder
            var cached: Any? = holder.reference.get()
            if (cached == null) {
                synchronized(holder) {
                    cached = holder.reference.get()
                    if (cached == null) {
                        // The per-class entry starts empty; its serializers table is filled lazily
                        // by key lists below.
                        cached = ParametrizedSerializerEntry()
                        holder.reference = SoftReference(cached)
                    }
                }
            }
            val entry = cached as ParametrizedSerializerEntry
            // One TypeKey is built per type argument, in order. A class with arguments [String,
            // Int] and one with [Int, String] therefore get separate cache slots.
            val keys = ArrayList<TypeKey>(CollectionSizes.sizeOrDefault(typeArgs, 10))
            for (typeArg in typeArgs) {
                keys.add(TypeKey(typeArg as KTypeHandle))
            }
            val serializersCache = entry.serializers
            var box = serializersCache.get(keys)
            if (box == null) {
                // Any Throwable from the factory is caught and stored through Failures.create. A
                // failing lookup is cached like a success, and later calls get the same failure
                // value without calling the factory again.
                val result: Any? = try {
                    (primary as BinaryFunction).invoke(kClass, typeArgs) as KSerializer<*>?
                } catch (e: Throwable) {
                    Failures.create(e)
                }
                val created = ResultBox(result)
                // putIfAbsent returns the earlier box when another thread stored one first. In
                // that case the box built here is dropped.
                box = serializersCache.putIfAbsent(keys, created)
                if (box == null) {
                    box = created
                }
            }
            (box as ResultBox).value
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val map = secondary as ConcurrentHashMap<Any, Any>
            val obj = JvmClasses.javaClassOf(kClass)
            var cached: Any? = map[obj]
            if (cached == null) {
                // An empty entry is created before any serializer exists. Competing threads settle
                // on one entry through putIfAbsent, as in getCachedSerializer.
                cached = ParametrizedSerializerEntry()
                val existing = map.putIfAbsent(obj, cached)
                if (existing != null) {
                    cached = existing
                }
            }
            val entry = cached as ParametrizedSerializerEntry
            val keys = ArrayList<TypeKey>(CollectionSizes.sizeOrDefault(typeArgs, 10))
            for (typeArg in typeArgs) {
                keys.add(TypeKey(typeArg as KTypeHandle))
            }
            val serializersCache = entry.serializers
            var box = serializersCache.get(keys)
            if (box == null) {
                val result: Any? = try {
                    (primary as BinaryFunction).invoke(kClass, typeArgs) as KSerializer<*>?
                } catch (e: Throwable) {
                    Failures.create(e)
                }
                val created = ResultBox(result)
                box = serializersCache.putIfAbsent(keys, created)
                if (box == null) {
                    box = created
                }
            }
            (box as ResultBox).value
        }
    }

    /**
     * Resolves a string resource by name within the package stored in secondary. The context
     * constructor sets that package from a known resource.
     */
    fun getStringResourceByName(name: String?): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val id = resources.getIdentifier(name, "string", packageName)
        // Resources.getIdentifier returns 0 when no string of that name exists in the package, so
        // a missing name gives null instead of an exception.
        if (id == 0) return null
        return resources.getString(id)
    }

    /**
     * Forwards an event to the object in primary. A RemoteException from that call is not
     * rethrown.
     */
    fun dispatchEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (primary as zzdp).zza(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val hub = (secondary as AppMeasurementDynamiteService).a
            // The warning is logged only when the service's a field is non-null. Otherwise the
            // exception is dropped silently.
            if (hub != null) {
                val log = hub.log
                // The hub's log must be initialized before use, so the check runs before the
                // warning is written.
                MeasurementHub.checkInitialized(log)
                log.warning.logArg("Event interceptor threw exception", e)
            }
        }
    }

    /**
     * Handles a failed trigger registration. It first marks the controller as not running, then
     * retries, backs off or drops the trigger depending on how the error is classified.
     */
    fun handleTriggerFailure(throwable: Throwable) {
        val scopedTrigger = (primary as TriggerUri)
        val triggerForwardJob = (secondary as TriggerController)
        // Both the flag write below and the queue changes assume the worker thread; the check
        // enforces that before any state changes.
        triggerForwardJob.checkOnWorkerThread()
        triggerForwardJob.triggerRunning = false
        val hub = triggerForwardJob.host as MeasurementHub
        // With failure handling turned off, the next pending trigger starts right away and the
        // failed one is only logged. It is not re-queued.
        if (!hub.config.isEnabled(null, MeasurementFlags.TRIGGER_FAILURE_HANDLING)) {
            triggerForwardJob.processNextTrigger()
            triggerForwardJob.log().error.logArg("registerTriggerAsync failed with throwable", throwable)
            return
        }
        // 1 = retry soon, 2 = retry with a growing delay, 3 = drop the trigger
        fun handleRetriableError(e: Throwable): Int {
            // With classification turned off, every error counts as type 2, retry with a growing
            // delay.
            if (!hub.config.isEnabled(null, MeasurementFlags.TRIGGER_ERROR_CLASSIFICATION)) return 2

            val message = e.message
            // The background flag is cleared on each classification and set again only for a
            // retriable message containing "Background".
            triggerForwardJob.backgroundRestricted = false
            if (message == null) return 2

            if (
                e is IllegalStateException ||
                message.contains("garbage collected") ||
                e.javaClass.simpleName == "ServiceUnavailableException"
            ) {
                if (message.contains("Background")) triggerForwardJob.backgroundRestricted = true
                return 1
            }

            // A SecurityException is dropped as type 3, unless its message ends with
            // READ_DEVICE_CONFIG; that case falls through to type 2.
            if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                return 3
            }

            return 2
        }
        val type = handleRetriableError(throwable)
        // Subtracting 1 maps types 1, 2 and 3 onto branches 0, 1 and 2.
        when (type - 1) {
            0 -> {
                triggerForwardJob.log().warning.logArgs(
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                    MeasurementLog.wrap(hub.identity().appId()),
                    MeasurementLog.wrap(throwable.toString()),
                )
                // A retriable error resets the back-off and re-queues the trigger. No retry is
                // scheduled in this branch.
                triggerForwardJob.retryDelaySeconds = 1
                triggerForwardJob.pendingTriggers().add(scopedTrigger)
            }
            1 -> {
                triggerForwardJob.pendingTriggers().add(scopedTrigger)
                // This is the back-off cap. The delay doubles after each scheduled retry, 1, 2, 4,
                // 8, 16, 32, and reaches 64 after the 32 second retry. The next failure sees 64 >
                // 32, resets it to 1 and returns without scheduling, though the trigger stays
                // queued.
                if (triggerForwardJob.retryDelaySeconds > 32) {
                    triggerForwardJob.retryDelaySeconds = 1
                    triggerForwardJob.log().warning.logArgs(
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                        MeasurementLog.wrap(hub.identity().appId()),
                        MeasurementLog.wrap(throwable.toString()),
                    )
                    return
                }
                triggerForwardJob.log().warning.logThreeArgs(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLog.wrap(hub.identity().appId()),
                    MeasurementLog.wrap(triggerForwardJob.retryDelaySeconds.toString()),
                    MeasurementLog.wrap(throwable.toString()),
                )
                val delaySeconds = triggerForwardJob.retryDelaySeconds
                // The retry task is created once and then reused for every later back-off.
                if (triggerForwardJob.retryTask == null) {
                    triggerForwardJob.retryTask = RetryTask(triggerForwardJob, hub, 0)
                }
                // Seconds become milliseconds: a delay of 8 schedules the task 8000 ms out.
                triggerForwardJob.retryTask!!.schedule((delaySeconds * 1000).toLong())
                triggerForwardJob.retryDelaySeconds = triggerForwardJob.retryDelaySeconds shl 1
            }
            2 -> {
                triggerForwardJob.log().error.logArgs(
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    MeasurementLog.wrap(hub.identity().appId()),
                    throwable,
                )
                // The dropped trigger's source is written with its timestamp into the stored
                // trigger map. The map is then saved back, so the drop is persisted before the
                // next trigger runs.
                triggerForwardJob.storage().readTriggerUris().also { arr ->
                    arr.put(scopedTrigger.source, scopedTrigger.timestamp)
                    triggerForwardJob.storage().writeTriggerUris(arr)
                }
                triggerForwardJob.retryDelaySeconds = 1
                triggerForwardJob.processNextTrigger()
            }
        }
    }

    /**
     * Delivers a typeface result on the executor in secondary. Result code 0 carries the typeface
     * to the callback; any other code is passed on as a failure code.
     */
    fun onResultCallback(result: TypefaceResult) {
        val executor = secondary as com.google.android.gms.common.api.internal.g0_2

        val callback = primary as FontCallback
        val resultCode = result.resultCode
        if (resultCode == 0)
            executor.execute(
                TypefaceRunnable(1, callback, result.typeface)
            )
        else
            executor.execute(
                CallbackRunnable(callback, resultCode, 2)
            )
    }

    /**
     * Composes into target the transform from this view's coordinates to window coordinates. It
     * recurses first so ancestors are applied before the view's own scroll, offset and matrix.
     * primary is scratch space overwritten at every step, so target must not be that same array.
     */
    fun transformToWindow(view: View, target: FloatArray) {
        val scratchEmbeddingMatrix: FloatArray = primary as FloatArray
        val parentLocalMatrix = view.getParent()
        if (parentLocalMatrix is View) {
            // The parent's chain is composed first, so each child's terms are layered on top of
            // its ancestors'.
            transformToWindow(parentLocalMatrix, target)
            val scrollX = -view.getScrollX().toFloat()
            val scrollY = -view.getScrollY().toFloat()

            MatrixOps.reset(scratchEmbeddingMatrix)
            MatrixOps.translate(scratchEmbeddingMatrix, scrollX, scrollY)
            // The negated scroll is applied before the position offset, because scrolled content
            // sits shifted against the view's bounds.
            MatrixUtils.preTransform(target, scratchEmbeddingMatrix)

            val dx = view.getLeft().toFloat()
            val dy = view.getTop().toFloat()

            MatrixOps.reset(scratchEmbeddingMatrix)
            MatrixOps.translate(scratchEmbeddingMatrix, dx, dy)
            MatrixUtils.preTransform(target, scratchEmbeddingMatrix)
        } else {
            // At the top of the chain the parent is not a View, so the window position from
            // getLocationInWindow replaces the left and top offsets. secondary is the two-element
            // array that call fills.
            val temp = secondary as IntArray

            view.getLocationInWindow(temp)

            val scrollX = -view.getScrollX().toFloat()
            val scrollY = -view.getScrollY().toFloat()

            MatrixOps.reset(scratchEmbeddingMatrix)
            MatrixOps.translate(scratchEmbeddingMatrix, scrollX, scrollY)
            MatrixUtils.preTransform(target, scratchEmbeddingMatrix)

            val dx = temp[0].toFloat()
            val dy = temp[1].toFloat()

            MatrixOps.reset(scratchEmbeddingMatrix)
            MatrixOps.translate(scratchEmbeddingMatrix, dx, dy)
            MatrixUtils.preTransform(target, scratchEmbeddingMatrix)
        }

        val matrix: Matrix = view.getMatrix()
        // An identity matrix is skipped, which avoids copying and multiplying for views with no
        // transform.
        if (!matrix.isIdentity) {
            MatrixConversion.setFrom(matrix, scratchEmbeddingMatrix)
            MatrixUtils.preTransform(target, scratchEmbeddingMatrix)
        }
    }

    override fun getSpannable(): Any? = primary as EmojiSpannable?

    override fun mapPointToWindow(view: View, target: FloatArray) {
        // target is reset first, so the result does not build on whatever the array held before.
        MatrixOps.reset(target)
        transformToWindow(view, target)
    }

    /**
     * Walks back with the break iterator from start until it lands on a position whose character
     * is not whitespace, or reaches BreakIterator.DONE. It returns that position, or DONE.
     */
    override fun findPrecedingWordBoundary(start: Int): Int {
        var offset = start
        do {
            val iterator = secondary as WordIterator
            // The iterator's offset check runs on every step, including offsets the loop itself
            // produced.
            iterator.checkOffset(offset)
            offset = (iterator.breakIterator as BreakIterator).preceding(offset)
            if (offset != BreakIterator.DONE && Character.isWhitespace(
                    (primary as CharSequence)[offset]
                )
            ) continue
            return offset
        } while (true)
    }

    /**
     * Bitmaps larger than the whole LRU budget are not held strongly. Any older entry for the key
     * is removed and the bitmap goes to the weak cache.
     */
    override fun putBitmap(key: MemoryKey, bitmap: Bitmap, extras: Map<*, *>) {
        val sizeInBytes = BitmapSizes.allocationSize(bitmap)
        val cache = secondary as SizedLruCache

        // For example, with maxSize 10 MB a 12 MB bitmap takes the weak path, and a 4 MB one is
        // put into the LRU with its byte size.
        if (sizeInBytes > cache.maxSize()) {
            cache.remove(key)
            (primary as WeakBitmapCache).store(key, bitmap, extras, sizeInBytes)
        } else {
            cache.put(key, SizedValue(bitmap, extras, sizeInBytes))
        }
    }

    /**
     * Reads only the strong LRU and returns null on a miss. Bitmaps sent to the weak cache are not
     * found here.
     */
    override fun getBitmap(key: MemoryKey): CachedBitmap? {
        val entry = (secondary as SizedLruCache).get(key) as SizedValue?
        return if (entry != null) CachedBitmap(entry.bitmap, entry.extras) else null
    }

    override fun applySpan(sequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        // When bit 4 is set in the rasterizer's cacheFlags, the method returns true without adding
        // a span.
        if ((rasterizer.cacheFlags and 4) > 0) return true
        // The spannable is created once, on the first span. A Spannable input is wrapped directly,
        // while any other CharSequence is first copied into a SpannableString.
        if (primary == null) {
            primary = EmojiSpannable(
                when (sequence) {
                    is Spannable -> sequence
                    else -> SpannableString(sequence)
                })
        }
        // Fails when no span factory is set.
        (secondary as SpanFactory).javaClass

        (primary as EmojiSpannable).setSpan(EmojiSpan(rasterizer), start, end, 0x21)
        // Always returns true whenever it returns.
        return true
    }

    /**
     * Moves forward from start and skips boundaries that follow a whitespace character. The char
     * at offset - 1 is checked because a following boundary ends the segment before it.
     */
    override fun findFollowingWordBoundary(start: Int): Int {
        var offset = start
        do {
            val iterator = secondary as WordIterator
            iterator.checkOffset(offset)
            offset = (iterator.breakIterator as BreakIterator).following(offset)
            if (
                offset != BreakIterator.DONE &&
                Character.isWhitespace((primary as CharSequence)[offset - 1])
            ) continue
            return offset
        } while (true)
    }

    /**
     * Builds the info content view for a marker. It returns null when the lookup has no node for
     * the marker or the node has no infoContent.
     */
    override fun createComposeView(marker: MapMarker): View? {
        val mapView = (primary as MapHostView)
        val node =
            (secondary as MarkerNodeLookup).invoke(marker) as MarkerNode?
                ?: return null
        return node.infoContent?.let { composable ->
            ComposeHostView(mapView.context).apply {
                // The new host view is rendered once against the map view with the node's
                // composition context, so it has content when handed back.
                setContent(
                    ComposableBlock(
                    -742372995,
                    MarkerContent(composable, marker, 1), true))
            }.also { ComposeRendering.renderOnce(mapView, it, node.compositionContext) }
        }
    }

    /**
     * Works like createComposeView but reads infoWindowContent and passes 0 instead of 1 to
     * MarkerContent.
     */
    override fun createOverlayView(marker: MapMarker): View? {
        val mapView = (primary as MapHostView)
        val node =
            (secondary as MarkerNodeLookup).invoke(marker) as MarkerNode?
                ?: return null
        return node.infoWindowContent?.let { composable ->
            ComposeHostView(mapView.context).apply {
                setContent(
                    ComposableBlock(
                    1508359207,
                    MarkerContent(composable, marker, 0), true))
            }.also { ComposeRendering.renderOnce(mapView, it, node.compositionContext) }
        }
    }

    /**
     * Levels 40 and above clear the LRU, and levels 10 to 19 halve it. For example, a size of 900
     * is trimmed to 450. Other levels leave the cache unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache = secondary as SizedLruCache
        if (level >= 40)
            cache.evictAll()
        else if (level in 10..<20)
            cache.trimToSize(cache.size() / 2)
    }

    /**
     * Returns the next boundary after start that is not on a whitespace character. It returns -1,
     * not DONE, when no boundary remains or the boundary is the end of the text.
     */
    override fun findNextWordBoundary(start: Int): Int {
        val text = primary as CharSequence
        var offset = start
        do {
            val iterator = secondary as WordIterator
            iterator.checkOffset(offset)
            offset = (iterator.breakIterator as BreakIterator).following(offset)
            if (
                offset == BreakIterator.DONE ||
                offset == text.length
            ) return -1
            if (Character.isWhitespace(text[offset])) continue
            return offset
        } while (true)
    }

    /**
     * Mirrors findNextWordBoundary going backwards. It returns -1 at DONE or offset 0 and skips
     * boundaries that follow whitespace.
     */
    override fun findPreviousWordBoundary(start: Int): Int {
        var offset = start
        do {
            val iterator = secondary as WordIterator
            iterator.checkOffset(offset)
            offset = (iterator.breakIterator as BreakIterator).preceding(offset)
            if (
                offset == BreakIterator.DONE ||
                offset == 0
            ) return -1
            if (
                Character.isWhitespace(
                    (primary as CharSequence)[offset - 1]
                )
            ) continue
            return offset
        } while (true)
    }

    /**
     * Appends a "name=value" part for toString on kind 6. For example, appendParameter(3, "count")
     * adds "count=3", and a null value is written as "null".
     */
    fun appendParameter(value: Any?, name: String?) {
        val s = Strings.concat(name, "=", value.toString())
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<String>).add(s)
    }

    /**
     * Applies the commands in order to the buffer in secondary, then builds a new value from the
     * buffer's text, selection and composition. That value is stored in primary for the next call.
     * primary must already hold an EditValue, since its selection is read below.
     */
    fun applyEditCommands(commands: List<*>): EditValue {
        var command: EditCommand? = null
        try {
            command = null
            for (element in commands) {
                command = element as EditCommand
                command.applyTo(secondary as EditingBuffer)
            }
        } catch (e: Exception) {
            val n = (secondary as EditingBuffer)
            val length = n.buffer.length()
            val composition = (secondary as EditingBuffer).composition().toString()
            val n2 = (secondary as EditingBuffer)
            val s =
                java.lang.StringBuilder()
                    .append("Error while applying EditCommand batch to buffer (length=")
                    .append(length)
                    .append(", composition=")
                    .append(composition)
                    .append(", selection=")
                    .append(
                        TextRangeValue
                            .describe(
                                TextRanges.pack(n2.selectionStart, n2.selectionEnd)
                            )
                    )
                    .append("):")
                    .append('\n')
                    .also {
                        // command holds the command that was being applied when the failure
                        // happened, so the describer can pick it out among the joined commands. 60
                        // is passed through to joinTo.
                        Joining.joinTo(commands, it, EditCommandDescriber(command, this), 60)
                    }.toString()

            throw RuntimeException(s, e)
        }
        val buffer = secondary as EditingBuffer
        val annotatedString = StyledText(6, buffer.buffer.toString(), null)
        val current = secondary as EditingBuffer
        val selection = TextRanges.pack(current.selectionStart, current.selectionEnd)
        val newRange = TextRangeValue(selection)
        var keptRange: TextRangeValue? = null
        // A previous selection that was not collapsed keeps the new range as packed. Otherwise the
        // range is rebuilt from TextRangeValue.min and max of the packed selection.
        if (!TextRangeValue.isCollapsed((primary as EditValue).selection)) {
            keptRange = newRange
        }
        val resolvedSelection = keptRange?.packedValue ?: TextRanges.pack(
            TextRangeValue.min(selection),
            TextRangeValue.max(selection),
        )
        val composition = (secondary as EditingBuffer).composition()
        val value = EditValue(annotatedString, resolvedSelection, composition)
        // The stored value becomes the previous value that the next batch's selection check reads.
        primary = value
        return value
    }

    fun dispatchStarted(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchStarted(true) }
    }

    fun dispatchResumed(onlyRecursive: Boolean) {
        val fragmentManager =
            (secondary as androidx.fragment.app.g0_2)

        val fragmentContainer =
            fragmentManager.t.t
        val host =
            fragmentManager.v

        if (host != null) {
            host.i().l.dispatchResumed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPaused(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchPaused(true) }
    }

    fun dispatchStopped(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchStopped(true) }
    }

    fun dispatchDestroyed(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchDestroyed(true) }
    }

    fun dispatchSaveState(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchSaveState(true) }
    }

    /**
     * A failed task is passed through unchanged. A successful result bundle that contains
     * "google.messenger" makes the request in secondary be sent again through the client and its
     * result unwrapped; any other result returns the original task.
     */
    override fun then(task: Task<Any?>): Any? {
        val rpc = primary as RpcClient
        val request = secondary as Bundle?
        return when {
            !task.isSuccessful -> task
            else -> {
                val bundleValue = task.result as Bundle?
                if (
                    bundleValue != null &&
                    bundleValue.containsKey("google.messenger")
                )
                    rpc.sendRequest(request).onSuccessTask(RpcExecutors.DIRECT, RpcContinuations.UNWRAP)
                else task
            }
        }
    }

    /**
     * Kind 6 prints the secondary object's simple class name with its parts, such as "Foo{a=1,
     * b=2}", and throws if secondary is null. Kind 23 prints the two fields as bounds.
     */
    override fun toString() = when(kind) {
        6 ->
            StringBuilder(100).apply {
                append(secondary!!::class.java.simpleName)
                append('{')
                @Suppress("UNCHECKED_CAST")
                val parts: ArrayList<String> = primary as ArrayList<String>

                parts.size.let { size ->
                    for (index in parts.indices) {
                        append(parts[index])

                        // A separator is written only between parts, so one part gives "Foo{a=1}"
                        // with no trailing comma.
                        if (index < size - 1) {
                            append(", ")
                        }
                    }
                }
                append('}')
            }.toString()

        23 -> {
            "Bounds{lower=$primary upper=$secondary}"
        }
        else -> super.toString()
    }

    fun dispatchActivityCreated(onlyRecursive: Boolean) {
        val fragmentContainer = (secondary as androidx.fragment.app.g0_2).t.t
        dispatchLifecycle(onlyRecursive) { it.dispatchActivityCreated(true) }
    }

    fun dispatchViewCreated(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchViewCreated(true) }
    }

    fun dispatchPreDestroy(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchPreDestroy(true) }
    }

    fun dispatchPictureInPicture(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchPictureInPicture(true) }
    }

    fun dispatchMultiWindow(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchMultiWindow(true) }
    }

    fun dispatchConfigurationChanged(onlyRecursive: Boolean) {
        dispatchLifecycle(onlyRecursive) { it.dispatchConfigurationChanged(true) }
    }

    // Forwards to the parent fragment manager's dispatcher first, then walks the registered callbacks.
    private fun dispatchLifecycle(onlyRecursive: Boolean, forward: (TaggedHolder) -> Unit) {
        val host = (secondary as androidx.fragment.app.g0_2).v

        if (host != null) {
            forward(host.i().l)
        }

        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Takes its arguments in the order secondary, then primary, and stores each in its matching
     * field.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(kind, primary, secondary)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 7 stores the context's resources and the package name of a known string resource.
     * getStringResourceByName uses both.
     */
    constructor(context: Context) : this(7, null, null) {
        com.google.android.gms.common.internal.j0.j(context)
        val res = context.resources
        primary = res
        secondary = res.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(24, null, null) {
        // Exactly one of the two fields holds a sender, depending on the binder's descriptor. Any
        // other descriptor is logged and rejected with RemoteException.
        when (val s = binder.interfaceDescriptor) {
            "android.os.IMessenger" -> {
                primary = Messenger(binder)
                secondary = null
            }
            "com.google.android.gms.iid.IMessengerCompat" -> {
                secondary = MessengerCompat(binder)
                primary = null
            }
            else -> {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $s")
                throw RemoteException()
            }
        }
    }

    constructor(connector: ServiceConnector) : this(
        19, null, connector,
    )

    /**
     * Kind 6 starts with an empty parts list for appendParameter and keeps the target, whose class
     * name toString prints.
     */
    constructor(target: Any?) : this(6,
        ArrayList<String>(), target) {
        com.google.android.gms.common.internal.j0.j(target)
    }

    /**
     * The tag goes in primary. A null or empty version is stored as null.
     */
    constructor(version: String?) : this(5, "LibraryVersion", if (version == null || version.length <= 0) null else version)

    constructor(kind: Int) : this(kind, null, null) {
        // Only kinds 8, 21 and 28 get their own field contents. Every other kind gets a 16-slot
        // reference vector in primary and a ReferenceQueue in secondary.
        when (kind) {
            8 -> {
                val availability = ApiAvailability.instance
                primary = SparseIntArray()
                secondary = availability
            }
            21 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            28 -> {
                primary = BoundedPool(3)
                secondary = MetadataTree()
            }
            else -> {
                primary = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
        }
    }

    constructor(mapView: MapHostView, nodeLookup: MarkerNodeLookup?) : this(4, mapView, nodeLookup)

    /**
     * Kind 14 gets a ConcurrentHashMap and any other kind a ClassValueReferences.
     * getCachedSerializer chooses which one to read by kind.
     */
    constructor(factory: UnaryFunction, kind: Int) : this(
        kind, factory, if (kind == 14) ConcurrentHashMap<Any, Any>()
        else ClassValueReferences(),
    )

    /**
     * Kind 2 holds the callback list read by the dispatch methods and the g0_2 they forward
     * through.
     */
    constructor(fragmentManager: androidx.fragment.app.g0_2) : this(
        2, CopyOnWriteArrayList<Any?>(), fragmentManager,
    )

    constructor(
        maxSize: Int,
        weakCache: WeakBitmapCache,
    ) : this(27, weakCache, null) {
        // The LRU is created after the primary constructor runs, because it takes this holder as
        // an argument.
        secondary = SizedLruCache(maxSize, this)
    }

    /**
     * Kind 15 gets the map store and other kinds the ClassValueReferences store, matching what
     * getParametrizedSerializer reads for kinds other than 13 and for 13.
     */
    constructor(
        factory: BinaryFunction,
        kind: Int
    ) : this(kind, factory,
        if (kind == 15)
            ConcurrentHashMap<Any, Any>()
        else
            ClassValueReferences())

    constructor(editText: EmojiEditText) : this(10, editText, null) {
        val watcher = EmojiTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)

        // The shared editable factory is created once under a double-checked lock, so every edit
        // text gets the same instance.
        if (EmojiEditableFactory.instance == null)
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // The class lookup runs without initializing the class. A failed lookup
                        // leaves changeWatcherClass unset and the factory is still installed.
                        EmojiEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EmojiEditableFactory::class.java.classLoader)
                    } catch (ignored: Throwable) {
                        // The change watcher class is optional.
                    }
                    EmojiEditableFactory.instance = factory
                }
            }

        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Kind 26 stores a StateTracker built from the source, along with the source itself.
     */
    constructor(source: StateSource): this(26,
        StateTracker(source), source)

    /**
     * Kind 0 sets up transformToWindow: primary is the scratch matrix, and secondary is the
     * two-int buffer for getLocationInWindow.
     */
    constructor(matrix: FloatArray) : this(
        0, matrix, IntArray(2),
    )
}

/*
 * Implements an image loader that turns an ImageRequest into an ImageResult by running it through
 * an interceptor chain. The constructor builds a component registry from the supplied one plus
 * built-in mappers, keyers, fetchers and a decoder, and puts an EngineInterceptor at the end of
 * the chain. executeRequest fills in default options, ties the request to its lifecycle, resolves
 * the target size and runs the chain on the request's interceptor dispatcher. Any failure other
 * than cancellation is turned into an ErrorResult through requestService. requestService and the
 * SystemCallbacks object are created once in init and handed to the EngineInterceptor.
 */
package app.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.disk.DiskCache
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.BaseRequestDelegate
import coil.request.DefaultRequestOptions
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.RequestService
import coil.request.SuccessResult
import coil.target.Target
import coil.transition.TransitionTarget
import coil.util.ImageLoaderOptions
import coil.util.SystemCallbacks
import coil.util.awaitStarted
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * The memory cache, disk cache and call factory arrive as Lazy values, so they are only built when
 * first read; the disk cache and call factory are read only by HttpUriFetcher.
 */
class RealImageLoader(
    val context: Context,
    override val defaults: DefaultRequestOptions,
    memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<DiskCache?>,
    callFactoryLazy: Lazy<Call.Factory>,
    componentRegistry: ComponentRegistry,
    options: ImageLoaderOptions,
) : ImageLoader {

    /**
     * Delegating to memoryCacheLazy means the cache is created on the first read of this property,
     * not when the loader is constructed.
     */
    override val memoryCache: MemoryCache? by memoryCacheLazy

    private val options = options

    /**
     * Assigned once in init and shared by the EngineInterceptor and the error path of
     * executeRequest.
     */
    val requestService: RequestService

    override val components: ComponentRegistry

    /**
     * Interceptors from the registry come first and the EngineInterceptor comes last, so every
     * registered interceptor sees the request before the engine does.
     */
    val interceptors: List<Interceptor>

    init {
        val decoratedCoroutineContext =
            SupervisorJob() + Dispatchers.Main.immediate
        // The scope is created but not kept.
        CoroutineScope(
            decoratedCoroutineContext + ImageLoaderScope(this)
        )

        val systemCallbacks =
            SystemCallbacks(
                this
            )
        // This must be assigned before the interceptors list below, because the EngineInterceptor
        // is given this same instance.
        requestService =
            RequestService(
                this,
                systemCallbacks,
            )
        // Starts from the supplied registry and appends the built-in components in the order
        // written. Int is registered under its boxed object type because request data reaches the
        // mappers as a boxed value.
        val registry =
            ComponentRegistry.Builder(componentRegistry)
                .add(
                    HttpUrlUriMapper(),
                    HttpUrl::class.java
                )
                .add(
                    StringUriMapper(),
                    String::class.java
                )
                .add(
                    ContentUriMapper(),
                    Uri::class.java
                )
                .add(
                    AssetUriMapper(),
                    Uri::class.java
                )
                .add(
                    ResourceIntMapper(),
                    Int::class.javaObjectType
                )
                .add(
                    ByteArrayMapper(),
                    ByteArray::class.java
                )
                .add(
                    UriKeyer(),
                    Uri::class.java
                )
                .add(
                    FileKeyer(options.addLastModifiedToFileCacheKey),
                    File::class.java
                )
                .add(
                    HttpUriFetcher(
                        callFactoryLazy,
                        diskCacheLazy,
                        options.respectCacheHeaders,
                    ),
                    Uri::class.java
                )
                .add(
                    FileFetcher(),
                    File::class.java
                )
                .add(
                    AssetUriFetcher(),
                    Uri::class.java
                )
                .add(
                    ContentUriFetcher(),
                    Uri::class.java
                )
                .add(
                    ResourceUriFetcher(),
                    Uri::class.java
                )
                .add(
                    DrawableFetcher(),
                    Drawable::class.java
                )
                .add(
                    BitmapFetcher(),
                    Bitmap::class.java
                )
                .add(
                    ByteBufferFetcher(),
                    ByteBuffer::class.java
                )
                .add(
                    BitmapFactoryDecoder(
                        options.bitmapFactoryMaxParallelism,
                        options.bitmapFactoryExifOrientationPolicy,
                    )
                )
                .build()
        components =
            registry
        // The chain is fixed at construction, so interceptors added to the registry later are not
        // picked up by this loader.
        interceptors =
            registry.interceptors + EngineInterceptor(
                this,
                systemCallbacks,
                requestService
            )

        val shutdown: AtomicBoolean =
            AtomicBoolean(false)
    }

    /**
     * Runs one request and always returns a result instead of throwing, except for cancellation.
     * Type 0 makes the call wait for the lifecycle to start; any other value skips that wait.
     */
    suspend fun executeRequest(initialRequest: ImageRequest, type: Int): ImageResult {
        val lifecycle = initialRequest.lifecycle
        // The delegate is bound to the calling coroutine's Job and is observed only while this
        // call runs, because the finally block removes it.
        val requestDelegate = BaseRequestDelegate(lifecycle, coroutineContext.job)
        // Options left unset on initialRequest are filled from defaults; the merged request is the
        // one used from here on.
        val request = initialRequest.newBuilder().defaults(defaults).build()
        val eventListener = EventListener.NONE
        try {
            // A request with no data throws here, and the catch below turns that into an
            // ErrorResult.
            if (request.data == NullRequestData) {
                throw NullRequestDataException()
            }
            lifecycle.addObserver(requestDelegate)
            // Type 0 suspends until the request's lifecycle has started.
            if (type == 0) {
                request.lifecycle.awaitStarted()
            }
            // Reading the memory cache initializes it; no placeholder bitmap is looked up.
            memoryCache
            val placeholderBitmap: Bitmap? = null
            // The target starts with no placeholder, matching the null placeholderBitmap above.
            request.target?.onStart(null)
            // The size is resolved before switching dispatchers, so a size resolver that suspends
            // (for example, waiting for layout) delays the chain.
            val size = request.sizeResolver.size()
            val result = withContext(request.interceptorDispatcher) {
                // The chain starts at index 0 with the merged request as both its initial and
                // current request. The placeholder flag is false, because placeholderBitmap is
                // null.
                RealInterceptorChain(
                    request,
                    interceptors,
                    0,
                    request,
                    size,
                    eventListener,
                    placeholderBitmap != null,
                ).proceed(request)
            }
            when (result) {
                is SuccessResult -> onSuccess(result, request.target, eventListener)
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that the caller's coroutine cancels normally instead of
            // receiving an ErrorResult.
            if (throwable is CancellationException) {
                throw throwable
            }
            // Every other throwable, including NullRequestDataException, becomes an ErrorResult
            // built by requestService.
            val result = requestService.errorResult(request, throwable)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // This runs on success, error and cancellation, so the lifecycle never keeps a
            // reference to a finished request.
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    private fun onSuccess(result: SuccessResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        // The transition factory is only read; neither a transition nor a callback runs.
        if (target is TransitionTarget) {
            request.transitionFactory
        }
    }

    private fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        // The transition factory is only read; neither a transition nor a callback runs.
        if (target is TransitionTarget) {
            request.transitionFactory
        }
    }
}

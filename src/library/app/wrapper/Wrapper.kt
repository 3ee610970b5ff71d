/*
 * Packs many unrelated helper roles into one class: each constructor sets kind and puts the object
 * that role works on into target. Each method casts target to the type its role needs, so calling
 * a method meant for another role throws a ClassCastException. The roles are a process-wide
 * settings singleton, a consent-source map with a compact string form, view-model lookup,
 * measurement session tracking and log routing, a credential request call, map marker drag
 * dispatch, cascading menu hover timing, cache snapshots and parcel writing. Session methods call
 * each other on the same instance, and the session flag they share lives in the tracker's
 * preferences, not in this class.
 */
package app.wrapper

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.startup.ViewModelHolder

import app.fido.FidoClient
import app.fido.FidoResultCallback
import app.fido.api.CredentialOptions

import app.map.MapElement
import app.map.MarkerDragState
import app.map.MarkerElement
import app.map.MarkerOverlayList

import app.core.SelectionMode
import app.core.ViewCompatHelper

import app.cache.CacheEditor
import app.cache.CacheEntry
import app.cache.CacheSnapshot
import app.cache.CacheStore
import app.cache.StoreSnapshot

import app.common.Delegate
import app.emoji.EmojiTextHelper
import app.errors.RemoteCallException
import app.extras.EmptyViewModelExtras
import app.extras.ViewModelExtras
import app.functions.Callback

import app.maps.MarkerDragListener
import app.maps.internal.ProjectionBinder
import app.maps.model.MapMarker
import app.maps.model.VisibleArea

import app.menu.CascadingPopup
import app.menu.HoverTask
import app.menu.MenuEntry
import app.menu.MenuModel
import app.menu.PopupLevel

import app.widget.CompatView
import app.widget.ItemHoverListener
import app.widget.TextInputView

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.TaskCompletionSource

import app.text.input.SelectionHandleState

import app.text.selection.SelectionController

import app.text.range.TextRanges

import app.text.field.EditorValue

import app.measurement.ConsentCodes
import app.measurement.ConsentSource
import app.measurement.ConsentType
import app.measurement.ConsentValue
import app.measurement.ErrorReporter
import app.measurement.EventLogger
import app.measurement.LogChannel
import app.measurement.MeasurementApp
import app.measurement.MeasurementLog
import app.measurement.MeasurementService
import app.measurement.SessionTracker

import java.util.EnumMap

import kotlin.concurrent.withLock
import kotlin.jvm.internal.ClassReference

import org.json.JSONException

import app.text.unit.TextUnitTypes
import app.text.unit.TextUnits

/**
 * Implements several callback interfaces so one object can be registered as any of them, but only
 * the overrides that match the type held in target work.
 */
class Wrapper : RemoteCall<Any, Any>, Observer<Any?>, MarkerDragListener, e_2, ItemHoverListener, zzv, ErrorReporter {

    // Selects which role this instance plays
    @JvmField
    var kind: Int = 0

    /**
     * Holds the working object for the role. Each method casts it without checking. The
     * constructors set kind to 0, 2, 5, 10, 11, 13 or 23, fromSingleChar sets 24, and the
     * two-argument and one-argument constructors take kind from the caller. Only toString reads
     * kind, and only the value 23 changes its output.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the lazily built settings singleton that getInstance returns.
     */
    companion object {
        @JvmField
        var instance: Wrapper? = null

        @JvmStatic
        fun getInstance(context: Context): Wrapper {
            val applicationContext = context.applicationContext
            synchronized(Wrapper::class.java) {
                // check if there is already an instance
                var current = instance
                if (current == null) {
                    // nope - instantiate a new one
                    current = Wrapper(applicationContext)
                    instance = current
                }
                return current
            }
        }

        @JvmStatic
        fun fromSingleChar(s: String?): Wrapper {
            val v = if (!TextUtils.isEmpty(s) && s!!.length <= 1) {
                val c: Char = s.get(0)

                ConsentCodes.fromChar(c)
            } else {
                ConsentValue.UNINITIALIZED
            }

            return Wrapper(v, 24)
        }

    }

    /**
     * Leaves target null, so only methods that never read target are usable.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores only the options. accept later casts target back to CredentialOptions.
     */
    constructor(client: FidoClient, options: CredentialOptions) {
        kind = 2
        target = options
    }

    /**
     * Passes a mask of 0, and that path always ends with empty creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 0 with the settings store as target. Stored sign-in options are looked up under a
     * key built from the saved default account name.
     */
    constructor(c: Context) {
        kind = 0
        val authStore = SettingsLambdas.getInstance(c)
        target = authStore
        authStore.getSavedDefaultAccount()

        // The stored options are parsed; malformed JSON is ignored
        val defaultGamesAccount = authStore.getFromStore("defaultGoogleSignInAccount")
        // Skips the options lookup when no default account name is stored.
        if (!TextUtils.isEmpty(defaultGamesAccount)) {
            val defaultGamesAccountAsJson = authStore.getFromStore(
                SettingsLambdas.keyFor(
                    "googleSignInOptions", defaultGamesAccount
                )
            )
            if (defaultGamesAccountAsJson != null) {
                try {
                    GoogleSignInOptions.a(
                        defaultGamesAccountAsJson
                    )
                } catch (exception:
                         JSONException
                ) {
                    /* Ignored */
                }
            }
        }
    }

    /**
     * checkNotNull runs before target is assigned, so a null delegate throws and no half-built
     * instance escapes.
     */
    constructor(delegate: Delegate) {
        kind = 13
        Preconditions.checkNotNull(delegate)
        target = delegate
    }

    /**
     * Starts with no entries, so toString reports every consent type as UNSET until it is set.
     */
    constructor() {
        kind = 23
        target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach this
     * instance.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 23
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultsMask: Int) :
        this(store, factory, EmptyViewModelExtras.INSTANCE)

    /**
     * Uses kind 5. getViewModel reads the holder built here.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: ViewModelExtras) {
        kind = 5
        target = ViewModelHolder(store, factory, defaultCreationExtras)
    }

    /**
     * Passes the owner's default creation extras when the owner is of the checked type, and empty
     * extras otherwise.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) :
        this(
            owner.viewModelStore, factory,
            if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else EmptyViewModelExtras.INSTANCE
        )

    constructor(view: TextInputView) {
        kind = 11
        target = EmojiTextHelper(view)
    }

    constructor(view: CompatView) {
        kind = 10
        target = ViewCompatHelper(view)
    }

    override fun m() {
    }

    /**
     * Wraps the completion source in FidoResultCallback, so the reply to the request completes the
     * caller's task. Requires the instance built from the FidoClient and CredentialOptions
     * constructor.
     */
    override fun accept(d: Any, p1: Any) {
        val client = d as zzp
        val source = p1 as TaskCompletionSource<*>
        val task = FidoResultCallback(source)
        val requestExecutor = this.target as CredentialOptions
        (client.service as zzs).zzc(task, requestExecutor)
    }


    /**
     * Computes the updated selection only to choose the handle state. The state is set on the
     * existing controller: Cursor when TextRanges.isCollapsed reports true for the new range,
     * Selection otherwise.
     */
    fun applyFilter(filter: EditorValue, columnsOffset: Long, caseSensitive: Boolean, cursorFilter: SelectionMode) {
        val client = this.target as SelectionController

        val newClient = SelectionController.updateSelection(client, filter, columnsOffset, caseSensitive, false, cursorFilter, false)
        val isUpToDate = TextRanges.isCollapsed(newClient)
        val state = if (isUpToDate) SelectionHandleState.Cursor else SelectionHandleState.Selection

        client.setHandleState(state)
    }


    /**
     * Chooses a channel from the level. For ERROR and WARN, debugEnabledForLog wins and picks the
     * monitored channel; otherwise loggable picks the plain channel, and the not-monitored channel
     * is the fallback. Any level other than the four listed goes to info.
     */
    override fun zza(
        level: com.google.android.gms.internal.measurement.zzs,
        thread: String?,
        args: List<Any?>,
        debugEnabledForLog: Boolean,
        loggable: Boolean
    ) {
        val logger = (this.target as MeasurementService)
        val client: LogChannel = when (level) {
            com.google.android.gms.internal.measurement.zzs.DEBUG -> {
                logger.logger().debug
            }
            com.google.android.gms.internal.measurement.zzs.ERROR -> {
                if (debugEnabledForLog) logger.logger().errorMonitored else if (loggable) logger.logger().error else logger.logger().errorNotMonitored
            }

            com.google.android.gms.internal.measurement.zzs.WARN -> {
                if (debugEnabledForLog) logger.logger().warningMonitored else if (loggable) logger.logger().warning else logger.logger().warningNotMonitored
            }

            com.google.android.gms.internal.measurement.zzs.VERBOSE -> {
                logger.logger().verbose
            }

            else -> {
                logger.logger().info
            }
        }

        // One to three arguments are forwarded. With zero or more than three, only the thread
        // string is logged. For example, four arguments log the message alone and drop all four.
        val size = args.size
        when (size) {
            1 -> client.log(thread, args[0])
            2 -> client.log(thread, args[0], args[1])
            3 -> client.log(thread, args[0], args[1], args[2])
            else -> client.log(thread)
        }
    }

    /**
     * Returns null when the store holds nothing under the editor's key after completion.
     */
    fun getSnapshot(): CacheSnapshot? {
        val editor = (this.target as CacheEditor)

        val cache = editor.cache as CacheStore

        // Completing the editor and reading the entry happen under the store's lock, so no other
        // thread locking the same store can act between the commit and the lookup.
        val snapshot: StoreSnapshot? = synchronized(cache) {

            editor.complete(true)

            cache.get((editor.entry as CacheEntry).key)
        }

        if (snapshot != null) {
            return CacheSnapshot(snapshot)
        }
        return null
    }

    /**
     * Reads a VisibleArea from the reply parcel through its CREATOR, then recycles the parcel. A
     * RemoteException is rethrown as the unchecked RemoteCallException.
     */
    fun readCreatorResult(): VisibleArea {
        try {
            val method = this.target as ProjectionBinder
            val creator = method.zzJ(3, method.zza())
            val creatorResult = zzc.zza(creator, VisibleArea.CREATOR) as VisibleArea
            creator.recycle()
            return creatorResult
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    /**
     * Replaces any source already stored for the same consent type.
     */
    fun setConsent(consentStatus: ConsentType, status: ConsentSource) {
        (this.target as EnumMap<ConsentType, ConsentSource>).put(consentStatus, status)
    }

    /**
     * Builds the key from a fixed prefix plus the qualified name. For class a.b.Foo the key is
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo", so repeated requests for the same
     * class share one entry in the store.
     */
    fun getViewModel(klass: ClassReference): ViewModel {
        val vmp = this.target as ViewModelHolder
        // Null for local and anonymous classes
        val canonicalName = klass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key2 = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return vmp.getViewModel(klass, key2)
    }


    /**
     * Must run on the worker thread. When the app is disabled it returns before recording
     * anything.
     */
    fun startSession(currentTimePeriod: Long) {
        val client = (this.target as SessionTracker)

        client.checkOnWorkerThread()
        val appFromService = (client.app as MeasurementApp)
        if (!appFromService.isEnabled()) {
            return
        }
        client.preferences().lastActiveTime.set(currentTimePeriod)
        // This elapsed-realtime value is used only in the log message below.
        val sessionIntervalMillis = SystemClock.elapsedRealtime()

        client.logger().verbose.log("Session started, time", sessionIntervalMillis)
        // The session id is the start time in whole seconds. For example, 12345 ms gives id 12.
        val sessionId = currentTimePeriod / 1000L
        client.eventClient().setUserProperty(
            currentTimePeriod,
            sessionId,
            "auto",
            "_sid",
        )
        client.preferences().sessionId.set(sessionId)
        // Clears the new-session flag, so checkSessionTimeout does not start a second session for
        // this one.
        client.preferences().startNewSession.set(false)
        val params = Bundle()
        params.putLong("_sid", sessionId)
        client.eventClient().logEvent("auto", "_s", params, currentTimePeriod)
        val gclid = client.preferences().referrer.get()
        // The _ssr event is logged only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(gclid)) {
            val referrerParams = Bundle()
            referrerParams.putString("_ffr", gclid)
            client.eventClient().logEvent("auto", "_ssr", referrerParams, currentTimePeriod)
        }
    }

    // Writes the unit type as a byte, followed by the value unless it is unspecified
    fun writeCompactLong(textUnit: Long) {
        // Writes byte 0 for type 0, byte 1 or byte 2 for the two other compared types, and always
        // goes through writeByte2, so target must be a Parcel.
        val type = TextUnits.rawType(textUnit)
        var code = 0
        if (!TextUnitTypes.isSame(type, 0L)) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }

        writeByte2(code.toByte())
        // Reads the type again. The float follows only when the type is not 0, so a reader must
        // check the byte before reading a float.
        if (!TextUnitTypes.isSame(TextUnits.rawType(textUnit), 0L)) {
            writeFloat2(TextUnits.value(textUnit))
        }
    }

    /**
     * Maps -30 to TCF, -20 and 0 both to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other
     * code, such as 10, stores UNSET.
     */
    fun setConsentFromCode(consentStatus: ConsentType, status: Int) {
        (this.target as EnumMap<ConsentType, ConsentSource>).put(consentStatus, when (status) {
            -30 -> {
                ConsentSource.TCF
            }

            -20 -> {
                ConsentSource.API
            }

            -10 -> {
                ConsentSource.MANIFEST
            }

            0 -> {
                ConsentSource.API
            }

            30 -> {
                ConsentSource.INITIALIZATION
            }

            else -> {
                ConsentSource.UNSET
            }
        }
        )
    }

    /**
     * Acts only when the session has timed out at the current wall-clock time. It then sets the
     * new-session flag before checking the process state.
     */
    fun checkForegroundSession() {
        val client = (this.target as SessionTracker)

        client.checkOnWorkerThread()
        val k = client.preferences()
        if (k.isSessionTimedOut(System.currentTimeMillis())) {
            client.preferences().startNewSession.set(true)
            val sessionIntervalMillis =
                (ActivityManager.RunningAppProcessInfo())
            // getMyMemoryState fills the info object. An importance of 100 is the platform's
            // foreground value.
            ActivityManager.getMyMemoryState(sessionIntervalMillis)
            if (sessionIntervalMillis.importance == 100) {
                client.logger().verbose.log("Detected application was in foreground")

                // Starting the session here clears the flag again. In the background the flag
                // stays set for a later checkSessionTimeout.
                startSession(System.currentTimeMillis())
            }
        }
    }

    override fun onChanged(value: Any?) {
        // Throws only when a non-null owner arrives and the fragment's checked flag is set. A null
        // owner is always ignored.
        val eventListener = value as LifecycleOwner?
        val fragment = this.target as androidx.fragment.app.k_2
        if (eventListener != null && fragment.b0) {
            throw IllegalStateException(
                "Fragment " + fragment
                    + " did not return a View from onCreateView() or this was called before onCreateView()."
            )
        }
    }

    fun getAnalytics(): MeasurementLog {
        // Requires a Service as target. The log is made sure to be initialized before it is
        // returned.
        val client = MeasurementApp.getInstance(this.target as Service, null, null)

        val analytics = client.log
        MeasurementApp.ensureInitialized(analytics)
        return analytics
    }

    /**
     * Requires the worker thread and an initialized tracker.
     */
    fun checkSessionTimeout(timePeriod: Long) {
        val client = (this.target as SessionTracker)
        client.checkOnWorkerThread()
        client.checkInitialized()

        var k = client.preferences()
        // The timeout test runs before lastActiveTime is overwritten with timePeriod below, so it
        // sees the previously stored value.
        if (k.isSessionTimedOut(timePeriod)) {
            client.preferences().startNewSession.set(true)

            val j = (client.app as MeasurementApp).metadataStore()
            j.onSessionTimeout()
        }
        k = client.preferences()
        k.lastActiveTime.set(timePeriod)
        // Starts a session when the flag is set, whether it was set just now or left set by an
        // earlier check.
        if (client.preferences().startNewSession.get()) {
            startSession(timePeriod)
        }
    }

    override fun toString(): String {
        // Only kind 23 gets the compact form. Every other kind falls through to the default Object
        // string.
        when (this.kind) {
            23 -> {
                // The result is "1" followed by one code per consent type in enum order, with
                // UNSET filling missing entries. For example, two types where only the first has
                // API give "1" plus API's code plus UNSET's code.
                val builder = (StringBuilder("1"))
                for (value in ConsentType.values()) {
                    var source = (this.target as EnumMap<ConsentType, ConsentSource>).get(value)
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
        }
        return super.toString()
    }

    /**
     * Scans the overlay nodes in list order. A marker element holding the dragged marker gets the
     * new position, written while dragging is true, then dragging is set back to false and the
     * state set to END. Other marker elements and nodes that are not app.map.Unit are skipped. For
     * app.map.Unit nodes, the onDragEnd callback runs, and the first one that returns true stops
     * the scan.
     */
    override fun onMarkerDragEnd(draggedMarker: MapMarker) {
        val nodes = (this.target as MarkerOverlayList).nodes
        val size = nodes.size
        var index = 0
        while (index < size) {
            val element = nodes.get(index) as MapElement
            index++
            if (element is MarkerElement) {
                val state = element.state
                if (element.marker.equals(draggedMarker)) {
                    val position = draggedMarker.position
                    state.setDragging(true)
                    state.position.value = position
                    state.setDragging(false)
                    state.dragState.value = MarkerDragState.END
                    if (app.lang.Unit.INSTANCE.equals(true)) {
                        return
                    }
                    continue
                }
            }
            if (element !is app.map.Unit) {
                continue
            }
            val callback = element.onDragEnd.value as Callback?
            if (callback != null && callback.invoke(draggedMarker) == true) {
                break
            }
        }
    }

    /**
     * Follows the same scan as onMarkerDragEnd but sets DRAG and leaves dragging true, since the
     * drag is still going on.
     */
    override fun onMarkerDrag(draggedMarker: MapMarker) {
        val nodes = (this.target as MarkerOverlayList).nodes
        val size = nodes.size
        var index = 0
        while (index < size) {
            val element = nodes.get(index) as MapElement
            index++
            if (element is MarkerElement) {
                val state = element.state
                if (element.marker.equals(draggedMarker)) {
                    val position = draggedMarker.position
                    state.setDragging(true)
                    state.position.value = position
                    state.dragState.value = MarkerDragState.DRAG
                    if (app.lang.Unit.INSTANCE.equals(true)) {
                        return
                    }
                    continue
                }
            }
            if (element !is app.map.Unit) {
                continue
            }
            val callback = element.onDrag.value as Callback?
            if (callback != null && callback.invoke(draggedMarker) == true) {
                break
            }
        }
    }

    /**
     * Follows the same scan but sets START. Dragging stays true until onMarkerDragEnd clears it.
     */
    override fun onMarkerDragStart(draggedMarker: MapMarker) {
        val nodes = (this.target as MarkerOverlayList).nodes
        val size = nodes.size
        var index = 0
        while (index < size) {
            val element = nodes.get(index) as MapElement
            index++
            if (element is MarkerElement) {
                val state = element.state
                if (element.marker.equals(draggedMarker)) {
                    val position = draggedMarker.position
                    state.setDragging(true)
                    state.position.value = position
                    state.dragState.value = MarkerDragState.START
                    if (app.lang.Unit.INSTANCE.equals(true)) {
                        return
                    }
                    continue
                }
            }
            if (element !is app.map.Unit) {
                continue
            }
            val callback = element.onDragStart.value as Callback?
            if (callback != null && callback.invoke(draggedMarker) == true) {
                break
            }
        }
    }


    /**
     * Cancels every pending hover task first, even when the menu turns out not to be showing.
     */
    override fun onItemHoverEnter(element: MenuModel, parent: MenuEntry) {
        val itemId = (this.target as CascadingPopup)
        val h = itemId.hoverHandler
        h.removeCallbacksAndMessages(null)
        val showing = itemId.showingMenus
        val size = showing.size
        // Find the popup level showing this menu
        var indexOf = 0
        while (true) {
            if (indexOf >= size) {
                indexOf = -1
                break
            }
            if (element === (showing.get(indexOf) as PopupLevel).menu) {
                break
            }
            indexOf++
        }
        // Returns when no showing popup level holds the hovered menu.
        if (indexOf == -1) {
            return
        }
        val i = indexOf + 1
        // Uses the level after the hovered one, or null when the hovered menu is the deepest one
        // showing.
        val iVar = if (i < showing.size) (showing.get(i) as PopupLevel) else null
        val postAtTime = SystemClock.uptimeMillis() + 200L
        val refreshedMenuItem = HoverTask(this, iVar, parent, element, 0)
        // Posts the task 200 ms later with the menu as its token, so onItemHoverExit can cancel
        // just this menu's task.
        h.postAtTime(refreshedMenuItem, element, postAtTime)
    }

    override fun onItemHoverExit(menu: MenuModel, current: MenuItem) {
        val itemId = (this.target as CascadingPopup)
        // Removes only tasks posted with this menu as token, and leaves other menus' tasks in
        // place.
        itemId.hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * target must be a Parcel. writeCompactLong relies on this helper.
     */
    fun writeByte2(byte: Byte) {
        (this.target as Parcel).writeByte(byte)
    }

    fun writeFloat2(float: Float) {
        (this.target as Parcel).writeFloat(float)
    }

    /**
     * Holds both this object's monitor and the store's lock while clearing, so no other holder of
     * that lock sees a half-cleared store.
     */
    @Synchronized
    fun clearStore() {
        val client = (this.target as SettingsLambdas)

        val lock = client.lock
        lock.withLock {
            // clear() with apply() removes every key in the preferences, not only the sign-in
            // entries.
            client.preferences.edit().clear().apply()
        }
    }

    override fun reportError(appId: String?, name: String?, params: Bundle?) {
        val logger = this.target as EventLogger
        // Any non-empty appId throws. Only a null or empty appId logs the _err event with the
        // given params.
        if (!TextUtils.isEmpty(appId)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEventWithFlags("auto", "_err", params, true, true, System.currentTimeMillis())
    }
}

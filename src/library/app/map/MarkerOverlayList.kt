/*
 * Mirrors the composition's child nodes into markers and calls each node's hook as nodes are
 * inserted, removed or cleared. Construction registers MarkerEventDispatcher instances and other
 * listeners on map. Every dispatcher reads this same markers list when an event arrives, so the
 * list order decides which node is offered an event first.
 */
package app.map

import app.core.c2_2
import android.os.Parcel
import android.os.RemoteException
import app.listeners.MapListenerLambda
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc

/**
 * Keeps the map's nodes in [markers] in composition order and registers the map's
 * listeners so their events reach those nodes.
 */
class MarkerOverlayList(
    val map: e8.g_2,
    val mapView: e8.h,
    val callbacks: MapListeners?,
) : p0.a_2<MapNode>(RootMapNode.instance) {
    /**
     * The node is inserted before onAttached(), so dispatchers can already see it while its hook
     * runs.
     */
    override fun d(index: Int, instance: MapNode) {
        markers.add(index, instance)
        instance.onAttached()
    }

    // Nodes are inserted in d(); nothing to do here.
    override fun e(index: Int, instance: MapNode) {
    }

    /**
     * fromOffset is to when moving toward the front and to - count when moving toward the back:
     * from 0, to 3, count 1 gives 2, so the node removed at 0 is inserted at index 2.
     */
    override fun f(from: Int, to: Int, count: Int) {
        val fromOffset = if (from > to) to else (to - count)
        if (count == 1) {
            // Neighbouring indices swap in place: set returns the node that was at to, and that
            // node is written back at from.
            if (from == to + 1 || from == to - 1) markers[from] = markers.set(to, markers[from])
            else markers.add(fromOffset, markers.removeAt(from))
        } else {
            val items = markers.subList(from, from + count)
            // The range is copied before items.clear() empties that view of markers, then
            // re-inserted at fromOffset.
            val snapshot = r9.l_2.i0(items)
            items.clear()
            markers.addAll(fromOffset, snapshot)
        }
    }

    /**
     * The delegate is called before any node gets onCleared(), and a RemoteException is rethrown
     * as a5.c_2 with markers untouched.
     */
    override fun g() {
        try {
            val delegate: zza = map.a
            delegate.zzc(14, delegate.zza())
        } catch (e: RemoteException) {
            throw a5.c_2(e)
        }
        markers.forEach {
            it.onCleared()
        }
        markers.clear()
    }

    override fun i(position: Int, count: Int) {
        // Each node gets onRemoved() while its index is still valid, and only then is the range
        // dropped.
        for (i in 0 until count) markers[position + i].onRemoved()
        if (count == 1) markers.removeAt(position) else markers.subList(position, position + count).clear()
    }

    /**
     * Declared above init, so Kotlin initializes it before registerListeners() runs.
     */
    val markers = ArrayList<MapNode>()

    init {
        registerListeners()
    }

    /**
     * Each guarded block wraps a new dispatcher in e8.j_2, writes it into a parcel from the
     * delegate and passes the parcel to zzc with its own number. A RemoteException becomes a5.c_2,
     * which stops every registration after it.
     */
    fun registerListeners() {
        val dispatcher = MarkerEventDispatcher(this)
        val listenerDelegate: zza = map.a
        val delegate: zza = map.a
        try {
            val listener = e8.j_2(dispatcher)
            val parcel: Parcel = listenerDelegate.zza()
            zzc.zzg(parcel, listener)
            listenerDelegate.zzc(89, parcel)
        } catch (e: RemoteException) {
            throw a5.c_2(e)
        }
        val dispatcher1 = MarkerEventDispatcher(this)
        try {
            val listener = e8.j_2(dispatcher1, '\u0000')
            val parcel: Parcel = delegate.zza()
            zzc.zzg(parcel, listener)
            delegate.zzc(83, parcel)
        } catch (e: RemoteException) {
            throw a5.c_2(e)
        }
        val dispatcher2 = MarkerEventDispatcher(this)
        try {
            val listener = e8.j_2(dispatcher2, 0)
            val parcel: Parcel = delegate.zza()
            zzc.zzg(parcel, listener)
            delegate.zzc(85, parcel)
        } catch (e: RemoteException) {
            throw a5.c_2(e)
        }
        val dispatcher3 = MarkerEventDispatcher(this)
        try {
            val listener = e8.j_2(dispatcher3, 0.toShort())
            val parcel: Parcel = delegate.zza()
            zzc.zzg(parcel, listener)
            delegate.zzc(87, parcel)
        } catch (e: RemoteException) {
            throw a5.c_2(e)
        }
        map.j(MarkerEventDispatcher(this))
        map.h(MarkerEventDispatcher(this))
        val dispatcher4 = MarkerEventDispatcher(this)
        try {
            val listener = e8.j_2(dispatcher4, 0.toByte())
            val parcel: Parcel = delegate.zza()
            zzc.zzg(parcel, listener)
            delegate.zzc(86, parcel)
        } catch (e: RemoteException) {
            throw a5.c_2(e)
        }
        map.i(MarkerEventDispatcher(this))
        map.k(MapListenerLambda(this, 6))
        val overlayAction = OverlayListAction(this, 1)
        map.g(c2_2(mapView, overlayAction))
    }
}

package app.map

import app.core.b4_2
import android.content.Context
import android.location.Location
import app.place.PlaceMarker
import app.profile.ProfileViewModel
import app.profile.SuspendTask
import com.callevo.obvivik.MainActivity
import com.google.android.gms.maps.GoogleMapOptions
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Callable with one argument whose behaviour is chosen by opcode; target is cast per branch and a
 * mismatch throws ClassCastException.
 */
class SwitchFunction(val target: Any?, val opcode: Int) : (Any?) -> Any? {

    /**
     * Always uses opcode 14, which calls target.a(null).
     */
    constructor(target: xa.c_2, source: xa.b_2) : this(target, 14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                val optionsFactory = target as () -> Any?
                val context = p1 as Context
                val mapView = e8.h(context, optionsFactory.invoke() as GoogleMapOptions)
                val componentCallbacks = MapComponentCallbacks(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = androidx.lifecycle.g_2(mapView)
                // The component callbacks and lifecycle observer are stored in the view tag so
                // both stay reachable from mapView.
                mapView.tag = MapViewTag(componentCallbacks, lifecycleObserver)
                mapView.addOnAttachStateChangeListener(b4_2(lifecycleObserver))
                mapView
            }
            1 -> {
                val overlays = target as MapOverlayList
                val marker = p1 as g8.i_2
                // Returns the first MarkerNode holding this marker, or null when none does.
                overlays.markers.find { it is MarkerNode && it.marker == marker } as MarkerNode?
            }
            2 -> with(target as bb.g_2) {
                val index = p1 as Int
                "${f[index]}: ${g[index].a()}"
            }
            3 -> a2.d1_2(target as x8.c_2, 3)
            4 -> {
                val action = target as (Any?) -> Any?
                val item = p1 as PlaceMarker
                action.invoke(item.place.id)
                // Always returns true after passing the place id on.
                true
            }
            5 -> {
                val serializer = target as db.w0_2
                (p1 as bb.a_2).b = serializer.b
                Unit
            }
            6 -> with(target as db.a1_2) {
                val index = p1 as Int
                "${e[index]}: ${h(index).a()}"
            }
            7 -> {
                val serializer = target as db.m1_2
                val builder = p1 as bb.a_2
                bb.a_2.a(builder, "first", serializer.a.descriptor)
                bb.a_2.a(builder, "second", serializer.b.descriptor)
                bb.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            8 -> {
                val action = target as (Any?, Any?) -> Any?
                (p1 as Location?)?.apply {
                    action.invoke(latitude, longitude)
                }
                Unit
            }
            9 -> {
                (target as h5.e_2).o = true
                Unit
            }
            10 -> with(target as ProfileViewModel) {
                val text = p1 as String
                oa.e0_2.v(androidx.lifecycle.n0_2.i(this), null, SuspendTask(this, text, null, 0), 3)
                Unit
            }
            // A collection containing itself prints a placeholder instead of recursing without
            // end.
            11 -> if (p1 === target) "(this Collection)" else p1.toString()
            12 -> {
                val map = target as r9.e_2
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val builder = StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            13 -> {
                val activity = target as MainActivity
                val text = p1 as String
                oa.e0_2.v(oa.e0_2.b(va.d_2.c), null, SuspendTask(activity, text, null, 20), 3)
                Unit
            }
            14 -> {
                (target as xa.c_2).a(null)
                Unit
            }
            else -> {
                val serializer = target as za.c_2
                val builder = p1 as bb.a_2
                bb.a_2.a(builder, "type", db.l1_2.b)
                bb.a_2.a(
                    builder,
                    "value",
                    r1.c_2.m(
                        "kotlinx.serialization.Polymorphic<${(serializer.a as kotlin.jvm.internal.e_2).b()}>",
                        bb.j_2.j,
                        arrayOf<SerialDescriptor>(),
                    ),
                )
                builder.b = r9.t_2.a
                Unit
            }
        }
    }
}

// Library-copy branches of class SwitchFunction, moved unchanged out of the build; the app branches stay in the class itself.
package app.map

import app.core.b4_2
import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Picks one single-argument body by opcode; each branch casts target and p1 to the types it needs,
 * so a mismatched pair throws ClassCastException.
 */
class SwitchFunction(val target: Any?, val opcode: Int) : (Any?) -> Any? {

    /**
     * Always uses opcode 14, which calls target.a(null).
     */
    constructor(target: xa.c_2, source: xa.b_2) : this(target, 14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any opcode not listed below, such as the 15 that SwitchAction passes, falls to the else
        // branch, which expects a za.c_2 target.
        return when (opcode) {
            0 -> {
                // target is invoked on every call to build the options, and its result must be
                // GoogleMapOptions.
                val optionsFactory = target as () -> Any?
                val context = p1 as Context
                val mapView = e8.h(context, optionsFactory.invoke() as GoogleMapOptions)
                val componentCallbacks = MapComponentCallbacks(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = androidx.lifecycle.g_2(mapView)
                // The component callbacks and lifecycle observer are stored in the view tag so
                // both stay reachable from mapView.
                mapView.tag = MapViewTag(componentCallbacks, lifecycleObserver)
                // The attach-state listener wraps the same lifecycle observer that the tag holds.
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
                // The result reads "name: value": f gives the name at index, and a() on g[index]
                // gives the value.
                val index = p1 as Int
                "${f[index]}: ${g[index].a()}"
            }
            3 -> a2.d1_2(target as x8.c_2, 3)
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
                // The three elements are added in this order, each with the descriptor of its own
                // serializer.
                bb.a_2.a(builder, "first", serializer.a.descriptor)
                bb.a_2.a(builder, "second", serializer.b.descriptor)
                bb.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            9 -> {
                (target as h5.e_2).o = true
                Unit
            }
            // A collection containing itself prints a placeholder instead of recursing without
            // end.
            11 -> if (p1 === target) "(this Collection)" else p1.toString()
            12 -> {
                val map = target as r9.e_2
                val entry = p1 as Map.Entry<*, *>
                // The checks use identity (===), not equality, so a distinct but equal map prints
                // normally; an entry whose key is the map itself gives "(this Map)=" followed by
                // the value.
                val key = entry.key
                val builder = StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            14 -> {
                (target as xa.c_2).a(null)
                Unit
            }
            else -> {
                val serializer = target as za.c_2
                val builder = p1 as bb.a_2
                // Adds "type" and then "value". The value descriptor's name embeds b() of
                // serializer.a.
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
                // This is set only after both elements have been added.
                builder.b = r9.t_2.a
                Unit
            }
        }
    }
}

/*
 * Adapts a two-argument function reference into a call that sets or clears a map-loaded callback.
 * invoke casts its arguments to the map holder and an optional callback, writes that callback or
 * null into a parcel from the map's delegate, and sends it as one transaction. INSTANCE is the
 * shared reference naming the target method.
 */
package app.map

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import kotlin.jvm.internal.FunctionReferenceImpl

class MapLoadedCallbackSetter(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val map = p1 as e8.g_2
        // A null callback is written as null, so the same transaction runs with no listener
        // attached.
        val callback = p2 as MapLoadedCallback?
        val delegate: zza = map.a
        try {
            // 42 is the delegate's setOnMapLoadedCallback transaction.
            if (callback == null) {
                val parcel: Parcel = delegate.zza()
                zzc.zzg(parcel, null)
                delegate.zzc(42, parcel)
            } else {
                val wrapper = e8.j_2(callback)
                val parcel: Parcel = delegate.zza()
                zzc.zzg(parcel, wrapper)
                delegate.zzc(42, parcel)
            }
        } catch (e: RemoteException) {
            // A RemoteException does not escape as is; it is rethrown as a5.c_2.
            throw a5.c_2(e)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = MapLoadedCallbackSetter(
            2,
            e8.g_2::class.java,
            "setOnMapLoadedCallback",
            "setOnMapLoadedCallback(Lcom/google/android/gms/maps/GoogleMap\$OnMapLoadedCallback;)V",
            0,
        )
    }
}

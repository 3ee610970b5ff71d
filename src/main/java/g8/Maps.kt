// Passes the minified name g8.g_2 on to the real com.google.android.gms.maps.model.LatLngBounds.Builder.
package g8

typealias g_2 = com.google.android.gms.maps.model.LatLngBounds.Builder

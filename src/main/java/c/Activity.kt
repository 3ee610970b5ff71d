// Passes the minified name c.h on to the real androidx.activity.result.ActivityResultLauncher.
package c

typealias h = androidx.activity.result.ActivityResultLauncher<Any?>

// Passes the minified name x1.h0_2 on to the real androidx.compose.ui.layout.MeasurePolicy.
package x1

typealias h0_2 = androidx.compose.ui.layout.MeasurePolicy

// Passes the minified names of package x on to the real androidx.compose.foundation.lazy LazyItemScope (b_2) and LazyListScope (f_2).
package x

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias f_2 = androidx.compose.foundation.lazy.LazyListScope

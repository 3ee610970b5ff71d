// Passes the minified name h1.c_2(packed) on to the real androidx.compose.ui.geometry.Offset(packedValue).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h1

import androidx.compose.ui.geometry.Offset

fun c_2(packedValue: Long): Offset = Offset(packedValue)

// Passes the minified name w9.i_2 on to the real kotlin.coroutines.jvm.internal.SuspendLambda (internal: a subclass needs @file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package w9

typealias i_2 = kotlin.coroutines.jvm.internal.SuspendLambda

/*
 * Builds a static map from twelve error constants to error objects when the class is first
 * initialized. Each object is made with its own integer argument, and the pairs go into a
 * LinkedHashMap so iteration follows the array order.
 */
package app.errors;

import b8.u_2;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import r3.a_2;

public abstract class ErrorCodes {
    public static final LinkedHashMap errorMap;

    // Error codes mapped to their error objects, kept in insertion order.
    static {
        Pair[] pairs = new Pair[12];
        pairs[0] = new Pair(u_2.UNKNOWN_ERR, new a_2(26));
        pairs[1] = new Pair(u_2.ABORT_ERR, new a_2(0));
        pairs[2] = new Pair(u_2.ATTESTATION_NOT_PRIVATE_ERR, new a_2(16));
        pairs[3] = new Pair(u_2.CONSTRAINT_ERR, new a_2(1));
        pairs[4] = new Pair(u_2.DATA_ERR, new a_2(3));
        pairs[5] = new Pair(u_2.INVALID_STATE_ERR, new a_2(10));
        pairs[6] = new Pair(u_2.ENCODING_ERR, new a_2(4));
        pairs[7] = new Pair(u_2.NETWORK_ERR, new a_2(12));
        pairs[8] = new Pair(u_2.NOT_ALLOWED_ERR, new a_2(14));
        pairs[9] = new Pair(u_2.NOT_SUPPORTED_ERR, new a_2(17));
        pairs[10] = new Pair(u_2.SECURITY_ERR, new a_2(22));
        pairs[11] = new Pair(u_2.TIMEOUT_ERR, new a_2(24));
        // Sizing the map through mapCapacity for the expected twelve entries lets putAll fill it
        // without resizing.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(12));
        MapsKt.putAll(map, pairs);
        errorMap = map;
    }
}

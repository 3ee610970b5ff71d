/*
 * Sends each backend call as a JSON POST and turns the JSON answer into plain Kotlin maps and
 * lists. request does the exchange. requestList and send build on it: one picks a list out of the
 * answer, the other drops the answer. toMap and toValue convert recursively, so callers never see
 * org.json types.
 */
package app.network

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's client for its backend at baseUrl (a setting, R.string.backend_url). Each call carries
 * the signed-in user's ID token; an answer other than 2xx throws an IOException with the server's
 * message.
 */
class ApiService(private val baseUrl: String, private val auth: FirebaseAuth) {

    suspend fun request(endpoint: ApiEndpoint, params: Map<String, Any?>): Map<String, Any?> {
        // The token is awaited before the switch to IO. With no signed-in user it is null, and no
        // Authorization header is sent.
        val token = auth.currentUser?.getIdToken(false)?.await()?.token
        return withContext(Dispatchers.IO) {
            // No slash is added, so baseUrl must end with "/".
            val connection = URL("${baseUrl}api/${endpoint.name}").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
                // The body is written before responseCode is read, because reading responseCode
                // completes the exchange.
                connection.outputStream.use { it.write(JSONObject(params).toString().toByteArray()) }
                val code = connection.responseCode
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
                // A blank body becomes an empty object. For example, a 503 with no body throws
                // "HTTP 503".
                val json = if (body.isBlank()) JSONObject() else JSONObject(body)
                if (code !in 200..299) {
                    throw IOException(json.optJSONObject("error")?.optString("message") ?: "HTTP $code")
                }
                toMap(json)
            } finally {
                // This runs in finally, so the connection is also released when the call throws.
                connection.disconnect()
            }
        }
    }

    /** The list under key in the answer; elements that are not objects are left out. */
    suspend fun requestList(endpoint: ApiEndpoint, params: Map<String, Any?>, key: String): List<Map<String, Any?>> {
        // A missing key or a non-list value gives an empty list.
        @Suppress("UNCHECKED_CAST")
        return (request(endpoint, params)[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            as List<Map<String, Any?>>
    }

    suspend fun send(endpoint: ApiEndpoint, params: Map<String, Any?>) {
        request(endpoint, params)
    }

    private fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { toValue(json.get(it)) }

    /**
     * JSONObject.NULL becomes Kotlin null, and nested objects and arrays are converted in turn.
     */
    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> List(value.length()) { toValue(value.get(it)) }
        else -> value
    }
}

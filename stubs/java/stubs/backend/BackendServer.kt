// Stand-in for the app's backend (Firebase Functions and their database are not served): an HTTP server on
// 127.0.0.1 that answers `POST /api/<OPERATION>` with JSON and keeps uploaded files under `/storage/<path>`.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class BackendServer(port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    private val store = BackendStore { path -> "${baseUrl}storage/$path" }

    init {
        server.createContext("/api/") { ex -> answer(ex) { api(ex) } }
        server.createContext("/storage/") { ex -> answer(ex) { storage(ex) } }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun reset() = store.reset()

    fun fcmToken(uid: String): String? = synchronized(store) { store.fcmTokens[uid] }

    fun profile(uid: String): Map<String, Any?>? = synchronized(store) {
        @Suppress("UNCHECKED_CAST")
        (store.profileJson(uid)?.plain() as Map<String, Any?>?)?.plus("fcmToken" to store.fcmTokens[uid])
    }

    fun places(): List<Map<String, Any?>> = synchronized(store) { store.places.values.map { it.json().plainMap() } }

    fun reviews(): List<Map<String, Any?>> = synchronized(store) { store.reviews.values.map { it.json().plainMap() } }

    fun reports(): List<Map<String, Any?>> = synchronized(store) { store.reports.values.map { store.reportJson(it).plainMap() } }

    fun storedPaths(): Set<String> = synchronized(store) { store.files.keys.toSet() }

    fun deletedAccounts(): Set<String> = synchronized(store) { store.deleted.toSet() }

    private fun api(ex: HttpExchange) {
        if (ex.requestMethod != "POST") throw ApiError(405, "Use POST")
        val body = ex.requestBody.readBytes().decodeToString()
        val params = if (body.isBlank()) JsonObject(emptyMap())
        else Json.parseToJsonElement(body) as? JsonObject ?: throw ApiError(400, "The body must be a JSON object")
        val result = store.call(ex.requestURI.path.removePrefix("/api/"), params, caller(ex.requestHeaders.getFirst("Authorization")))
        send(ex, 200, result.toString().encodeToByteArray())
    }

    private fun storage(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/storage/")
        if (path.isBlank()) throw ApiError(400, "Missing storage path")
        when (ex.requestMethod) {
            "PUT" -> {
                val bytes = ex.requestBody.readBytes()
                synchronized(store) { store.files[path] = bytes }
                send(ex, 200, "{}".encodeToByteArray())
            }
            "GET" -> send(ex, 200, synchronized(store) { store.files[path] } ?: throw ApiError(404, "No file at $path"), "image/jpeg")
            else -> throw ApiError(405, "Use PUT or GET")
        }
    }

    /** The signed-in user from `Authorization: Bearer <base64url JSON {uid, email, name}>`, or null. */
    private fun caller(header: String?): Caller? {
        if (header == null || !header.startsWith("Bearer ")) return null
        // Everything after "Bearer " is read as base64url JSON, the form the FirebaseUser stub
        // issues. A real Firebase ID token is a signed three-part JWT, and this decoder rejects
        // its dots, so such a caller gets null.
        val token = runCatching {
            Json.parseToJsonElement(Base64.getUrlDecoder().decode(header.removePrefix("Bearer ").trim()).decodeToString()) as JsonObject
        }.getOrNull() ?: return null
        fun field(key: String) = (token[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
        val uid = field("uid") ?: return null
        val email = field("email") ?: ""
        return Caller(uid, email, field("name") ?: "")
    }

    private fun answer(ex: HttpExchange, work: () -> Unit) {
        try {
            work()
        } catch (e: Exception) {
            val status = when (e) {
                is ApiError -> e.status
                is IllegalArgumentException -> 400 // malformed JSON
                else -> 500
            }
            val error = buildJsonObject { putJsonObject("error") { put("message", e.message ?: e.toString()) } }
            send(ex, status, error.toString().encodeToByteArray())
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/json; charset=utf-8") {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun JsonObject.plainMap() = plain() as Map<String, Any?>

fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 8765).start()
    println(server.baseUrl)
}

// Stand-in for the app's backend (account, esim, ledger, payment, phone-numbers, content servers): an in-memory HTTP server on 127.0.0.1.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * An error answered in the app's error format: HTTP [http] with body {"error", "status", "payload"}.
 * [status] is the backend code the app maps in ServerError.fromServerStatus.
 */
class ApiError(val http: Int, val status: Int, message: String, val payload: Map<String, Any?>? = null) :
    RuntimeException(message)

/** Who may call a route: anyone, anyone (user resolved if a valid token is sent), a signed-in user, or a guest token. */
enum class Auth { NONE, OPTIONAL, USER, GUEST }

/** One request: path parameters, query, JSON body and the session its Authorization header resolved to. */
class Call(val exchange: HttpExchange, val params: Map<String, String>, val query: Map<String, String>, val body: JsonObject) {
    var session: Session? = null
    val user: User get() = session?.user ?: throw ApiError(401, 401, "UNAUTHORIZED")
    val userOrNull: User? get() = session?.user

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun q(name: String): String? = query[name]
    fun s(key: String): String? = body.get(key)?.takeIf { it.isJsonPrimitive }?.asString
    fun d(key: String): Double? = body.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
    fun obj(key: String): JsonObject? = body.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
    fun req(key: String): String = s(key)?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, 400, "Missing field: $key")
}

class Route(val method: String, pattern: String, val auth: Auth, val handler: (Call) -> Any?) {
    val parts = pattern.trim('/').split('/').filter { it.isNotEmpty() }
    fun match(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method || segments.size != parts.size) return null
        val params = HashMap<String, String>()
        parts.forEachIndexed { i, p ->
            if (p.startsWith("{")) params[p.trim('{', '}')] = segments[i] else if (p != segments[i]) return null
        }
        return params
    }
}

/**
 * The server. Routes are declared in AccountRoutes, LedgerRoutes, EsimRoutes and NumberRoutes; every request runs
 * while holding the [state] lock, so handlers read and change it without further locking.
 * Test hooks: [state] (mailbox, SMS outbox, codes, payment outcomes, balances, help requests...) and the helpers below.
 */
class BackendServer private constructor(val port: Int, val state: BackendState) {
    private val routes = ArrayList<Route>()
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        route("GET", "/", Auth.NONE) { ok(null) }
        accountRoutes()
        ledgerRoutes()
        esimRoutes()
        numberRoutes()
        server.createContext("/") { handle(it) }
        server.executor = executor
        server.start()
    }

    /** The port actually bound (differs from the requested one when 0 was asked for). */
    val boundPort: Int get() = server.address.port

    fun route(method: String, pattern: String, auth: Auth = Auth.USER, handler: (Call) -> Any?) {
        routes += Route(method, pattern, auth, handler)
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
        if (current === this) current = null
    }

    // Test hooks, as a mailbox / phone / payment processor would offer them.
    val mailbox: List<Mail> get() = synchronized(state) { state.mailbox.toList() }
    fun lastCodeFor(email: String, type: String? = null): String? = synchronized(state) { state.lastCodeFor(email, type) }
    fun lastOtpFor(number: String): String? = synchronized(state) { state.lastOtpFor(number) }
    fun <T> withState(block: BackendState.() -> T): T = synchronized(state) { state.block() }

    private fun handle(ex: HttpExchange) {
        var code = 200
        var bytes: ByteArray
        var type = "application/json; charset=utf-8"
        try {
            val segments = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val method = ex.requestMethod.uppercase()
            var found: Pair<Route, Map<String, String>>? = null
            for (r in routes) { val p = r.match(method, segments); if (p != null) { found = r to p; break } }
            if (found == null) throw ApiError(404, 404, "Not found: $method ${ex.requestURI.path}")
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = text.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val call = Call(ex, found.second, parseQuery(ex.requestURI.rawQuery), body)
            val result = synchronized(state) {
                authenticate(call, found.first.auth)
                found.first.handler(call)
            }
            if (result is Binary) { bytes = result.bytes; type = result.type } else bytes = gson.toJson(result ?: JsonObject()).toByteArray()
        } catch (e: ApiError) {
            code = e.http
            bytes = gson.toJson(mapOf("error" to e.message, "status" to e.status, "payload" to e.payload)).toByteArray()
        } catch (e: Exception) {
            code = 500
            bytes = gson.toJson(mapOf("error" to (e.message ?: e.toString()), "status" to 500)).toByteArray()
        }
        try {
            ex.responseHeaders.set("Content-Type", type)
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        } finally {
            ex.close()
        }
    }

    /** Resolves the Authorization header(s) (the app may send two: its own token and an explicit one). */
    private fun authenticate(call: Call, auth: Auth) {
        val tokens = (call.exchange.requestHeaders["Authorization"] ?: emptyList())
            .flatMap { it.split(',') }.map { it.trim().removePrefix("Bearer").trim() }.filter { it.isNotEmpty() }
        var expired = false
        for (t in tokens) {
            val s = state.sessions[t] ?: continue
            if (s.expiresAt.isBefore(LocalDateTime.now())) { expired = true; continue }
            if (s.guestOnly != (auth == Auth.GUEST)) continue
            call.session = s
            break
        }
        if (call.session == null && (auth == Auth.USER || auth == Auth.GUEST)) {
            throw ApiError(401, 401, if (expired) "TOKEN_EXPIRED" else "UNAUTHORIZED")
        }
    }

    companion object {
        /** The server last started (tests and the start command reach its hooks here). */
        @Volatile
        @JvmStatic
        var current: BackendServer? = null

        /** Starts on 127.0.0.1:[port] (80 by default: the app copies only scheme and host of its base URL). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 80, dataFile: File? = null): BackendServer {
            val server = BackendServer(port, BackendState(Catalog.load(dataFile)))
            current = server
            return server
        }

        val ISO: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        /** Gson writing LocalDateTime as ISO local date-time (seconds), LocalDate as ISO date. */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, JsonSerializer<LocalDateTime> { v, _, _ ->
                JsonPrimitive(v.truncatedTo(ChronoUnit.SECONDS).format(ISO))
            })
            .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { v, _, _ -> JsonPrimitive(v.toString()) })
            .create()

        fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}

/** A non-JSON answer (images). */
class Binary(val type: String, val bytes: ByteArray)

/** The app's success shape: {"message", "payload"}. */
fun ok(payload: Any?, message: String = "OK"): Map<String, Any?> = mapOf("message" to message, "payload" to payload)

fun JsonElement?.strings(): List<String> =
    this?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString } ?: emptyList()

fun money(v: Double): Double = Math.round(v * 100) / 100.0

fun digits(s: String?): String = s.orEmpty().filter { it.isDigit() }

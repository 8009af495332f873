// Stands in for the app's REST servers (api, adm, analytics, merchantapi, the AWS upload gateway and the bases behind
// RetrofitSingleton's keys): one HTTP server on loopback that answers the endpoints of the app's Retrofit interfaces
// from the data in data.json and from what the app posts. Point the app at it with -Dapp.baseUrl=<url>.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendServer private constructor(val store: Store, port: Int) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"
    private val routes = Routes(this).apply { catalogRoutes(); accountRoutes(); orderRoutes(); socialRoutes() }.list

    init {
        http.createContext("/") { ex -> ex.use { handle(it) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        // an empty path value (f.e. {firebaseId} without a Firebase token, or a last {routingName}) stays an empty segment
        val path = ex.requestURI.rawPath.ifEmpty { "/" }
        val segments = path.split('/')
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.matches(segments) }
        if (route == null) return reply(ex, 404, mapOf("MessageCode" to 404, "MessageText" to "No endpoint $path"))
        val params = route.params(segments)
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val parts = if (type.startsWith("multipart/")) Multipart.parse(bytes, type.substringAfter("boundary=")) else emptyMap()
        val body = if (parts.isEmpty() && bytes.isNotEmpty()) runCatching { JsonParser.parseString(String(bytes)) }.getOrNull() else null
        val result = try {
            synchronized(store) { route.handler(Req(params + query, body ?: JsonNull.INSTANCE, parts)) }
        } catch (e: RuntimeException) {
            Status(400, fail("Bad request to $path: $e"))
        }
        if (result is Raw) {
            ex.responseHeaders.add("Content-Type", result.type)
            ex.sendResponseHeaders(200, result.bytes.size.toLong())
            ex.responseBody.write(result.bytes)
        } else if (result is Status) reply(ex, result.code, result.value) else reply(ex, 200, result)
    }

    private fun reply(ex: HttpExchange, status: Int, value: Any?) {
        val bytes = gson.toJson(value).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        // The data file: -Dbackend.data, else stubs/backend/data.json from the repo top (where Maven runs)
        fun defaultData(): File = File(System.getProperty("backend.data") ?: "stubs/backend/data.json")

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, data: File = defaultData()): BackendServer = BackendServer(Store(data), port)

        // Starts the server beside the app: args [port] [data file]; prints the URL to give as -Dapp.baseUrl
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let(::File) ?: defaultData())
            println(server.url)
        }
    }
}

private fun String.decode(): String = URLDecoder.decode(this, "UTF-8")

// Raw bytes answered as they are (uploaded files)
class Raw(val bytes: ByteArray, val type: String)

// An answer with another HTTP status (e.g. 401 for a wrong password)
class Status(val code: Int, val value: Any?)

// One request: path and query parameters by name, the JSON body, and the multipart parts by name
class Req(val params: Map<String, String>, val body: JsonElement, val parts: Map<String, Multipart.Part>) {
    fun str(name: String): String = params.entries.firstOrNull { it.key.equals(name, true) }?.value.orEmpty()
    fun int(name: String): Int = str(name).toDoubleOrNull()?.toInt() ?: 0

    // The body as an object: the JSON body, or a multipart part holding JSON ("Data", "Params"), or the text parts
    val obj: JsonObject by lazy {
        body as? JsonObject ?: parts.values.firstNotNullOfOrNull { p ->
            if (p.fileName == null) runCatching { JsonParser.parseString(p.text) as? JsonObject }.getOrNull() else null
        } ?: JsonObject().also { o -> parts.values.filter { it.fileName == null }.forEach { o.addProperty(it.name, it.text) } }
    }
    fun b(name: String): String = obj.s(name)
    fun bi(name: String): Int = obj.i(name)
    val files: List<Multipart.Part> get() = parts.values.filter { it.fileName != null }
}

class Route(val method: String, pattern: String, val handler: (Req) -> Any?) {
    private val segs = pattern.trim('/').split('/').let { listOf("") + it }

    fun matches(path: List<String>) = path.size == segs.size &&
        segs.indices.all { segs[it].startsWith("{") || segs[it].equals(path[it], ignoreCase = true) }

    fun params(path: List<String>) = segs.indices.filter { segs[it].startsWith("{") }
        .associate { segs[it].trim('{', '}') to path[it].decode() }
}

// The routing table: method + path pattern -> handler
class Routes(val server: BackendServer) {
    val list = ArrayList<Route>()
    val store get() = server.store
    fun get(pattern: String, handler: (Req) -> Any?) { list += Route("GET", pattern, handler) }
    fun post(pattern: String, handler: (Req) -> Any?) { list += Route("POST", pattern, handler) }

    // Keeps an uploaded file and answers the URL it is served from
    fun upload(part: Multipart.Part): String {
        val name = "${store.files.size + 1}-${part.fileName.orEmpty().substringAfterLast('/').ifEmpty { part.name }}"
        store.files[name] = Raw(part.bytes, part.type ?: "application/octet-stream")
        return server.url + "files/" + name
    }

    init {
        get("/files/{name}") { r -> store.files[r.str("name")] ?: Status(404, fail("No file")) }
    }
}

// multipart/form-data bodies as Retrofit's @Multipart sends them
object Multipart {
    class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray) {
        val text get() = String(bytes)
    }

    fun parse(body: ByteArray, boundary: String): Map<String, Part> {
        val text = String(body, Charsets.ISO_8859_1)
        val parts = LinkedHashMap<String, Part>()
        text.split("--" + boundary.trim('"')).forEach { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            if (head.isBlank()) return@forEach
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val type = Regex("Content-Type: *(.*)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)?.trim()
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            parts[if (parts.containsKey(name)) "$name${parts.size}" else name] = Part(name, file, type, content)
        }
        return parts
    }
}

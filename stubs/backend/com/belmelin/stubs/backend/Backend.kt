/*
 * Stand-in for the app's backend, which can't be had here (not part of the app): an HTTP server
 * on this machine whose port is the one in the app's backendUrl setting (res/values/strings.xml),
 * keeping its state in memory (seeded from seed.json beside this file) and answering the paths
 * that the app's Retrofit services call from that state and the requests. The routes are in the
 * *Routes.kt files beside this one.
 */
package com.belmelin.stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class Backend(val port: Int = settingPort()) : AutoCloseable {

    val state = State(JsonParser.parseString(File(STUBS, "backend/seed.json").readText()).asJsonObject)
    private val routes = ArrayList<Route>()

    /** The method and path of each request served, in order. */
    val served = java.util.concurrent.ConcurrentLinkedQueue<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        authRoutes()
        catalogueRoutes()
        patientRoutes()
        treatmentRoutes()
        appRoutes()
        accountRoutes()
        homeRoutes()
        settingsRoutes()
        treatmentFlowRoutes()
        documentRoutes()
        insuranceRoutes()
        profileRoutes()
        prescriptionRoutes()
        pharmacyRoutes()
        otcRoutes()
        brazeRoutes()
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    /** Adds a route; `{name}` in the path matches one segment. Only signed-in calls reach [handler] unless [open]. */
    fun on(method: String, path: String, open: Boolean = false, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = Regex("/?" + path.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes += Route(method, regex, names, open, handler)
    }

    private fun serve(exchange: HttpExchange) {
        val uri: URI = exchange.requestURI
        val path = "/" + uri.rawPath.trimStart('/')
        served += "${exchange.requestMethod} $path"
        val raw = exchange.requestBody.readBytes()
        val text = raw.toString(Charsets.UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val reply = try {
            val candidates = routes.filter { it.regex.matches(path) }
            val route = candidates.firstOrNull { it.method == exchange.requestMethod }
            when {
                route == null && candidates.isEmpty() -> Reply(404, error("not_found", "No such path: $path"))
                route == null -> Reply(405, error("method_not_allowed", "${exchange.requestMethod} is not allowed here"))
                else -> {
                    val match = route.regex.matchEntire(path)!!
                    val call = Call(
                        exchange.requestMethod, path,
                        route.names.zip(match.groupValues.drop(1).map(::decode)).toMap(),
                        parameters(uri.rawQuery),
                        if (contentType.startsWith("application/x-www-form-urlencoded")) parameters(text) else emptyMap(),
                        if (contentType.startsWith("application/json") && text.isNotBlank()) JsonParser.parseString(text) else null,
                        state.accountForAccessToken(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")),
                        if (contentType.startsWith("multipart/form-data")) multipart(raw, contentType.substringAfter("boundary=")) else emptyMap(),
                    )
                    if (!route.open && call.account == null) Reply(401, error("not_authenticated", "Authentication credentials were not provided."))
                    else route.handler(call).let { it as? Reply ?: Reply(200, it) }
                }
            }
        } catch (failure: Refusal) {
            Reply(failure.status, error(failure.code, failure.message.orEmpty()))
        }
        val page = reply.body as? Page
        val content = reply.body as? Content
        val bytes = if (reply.body == null) ByteArray(0) else content?.bytes ?: page?.html?.toByteArray() ?: GSON.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", content?.type ?: page?.type ?: "application/json")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private class Route(val method: String, val regex: Regex, val names: List<String>, val open: Boolean, val handler: (Call) -> Any?)

    companion object {
        val GSON: Gson = GsonBuilder().serializeNulls().create()

        /** The stubs folder: the working directory is the project's root when Maven runs. */
        val STUBS = File("stubs")

        /** The port of the app's backendUrl setting. */
        fun settingPort(): Int {
            val strings = File("src/main/res/values/strings.xml").readText()
            val url = Regex("<string name=\"backendUrl\">([^<]+)</string>").find(strings)!!.groupValues[1]
            return URI(url).port
        }

        private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

        private fun parameters(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            }

        /** The parts of a multipart/form-data body by name. */
        private fun multipart(raw: ByteArray, boundary: String): Map<String, Part> {
            val text = String(raw, Charsets.ISO_8859_1)
            return text.split("--$boundary").drop(1).dropLast(1).associate { section ->
                val head = section.substringBefore("\r\n\r\n")
                val body = section.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1] to
                    Part(Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1), Regex("Content-Type: (\\S+)").find(head)?.groupValues?.get(1), body)
            }
        }
        fun error(code: String, detail: String) = mapOf("code" to code, "detail" to detail)

        @JvmStatic
        fun main(args: Array<String>) {
            Backend()
            println("backend stand-in listening on localhost:${settingPort()}")
            Thread.currentThread().join()
        }
    }
}

/** One request as the routes see it. */
class Call(
    val method: String,
    val path: String,
    val pathParameters: Map<String, String>,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val json: JsonElement?,
    val account: JsonObject?,
    val parts: Map<String, Part> = emptyMap(),
) {
    operator fun get(name: String): String = pathParameters[name] ?: query[name] ?: form[name]
        ?: (json as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }?.asString
        ?: throw Refusal(400, "missing_field", "$name is required")

    fun optional(name: String): String? = runCatching { get(name) }.getOrNull()
}

class Reply(val status: Int, val body: Any?)

/** One part of a multipart request: a file's name and type, or a field (no file name). */
class Part(val fileName: String?, val type: String?, val bytes: ByteArray)

/** A stored file's bytes, answered as they are. */
class Content(val type: String, val bytes: ByteArray)

/** A web page, answered as HTML rather than JSON (or a text file of another [type]). */
class Page(val html: String, val type: String = "text/html; charset=utf-8")

/** An answer other than success, given as the error body the app maps (code, detail). */
class Refusal(val status: Int, val code: String, detail: String) : RuntimeException(detail)

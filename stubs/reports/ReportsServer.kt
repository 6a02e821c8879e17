/*
 * Stand-in of the reports server, which can't be had here: the OAuth token endpoint and the
 * dashboard list, over HTTPS, for both the main and the alternative host. The accounts, their
 * dashboards and the client credentials come from accounts.json beside this file.
 */
package reports

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class ReportsServer(accountsFile: File, keyStoreFile: File, password: String) {

    private val data = Gson().fromJson(accountsFile.readText(), JsonObject::class.java)
    private val clientAuth = "Basic " + Base64.getEncoder().encodeToString(
            "${data["client_id"].asString}:${data["client_secret"].asString}".toByteArray())
    private val accounts = data.getAsJsonArray("accounts").map { it.asJsonObject }

    /** access token to its account and the time it expires at */
    private val accessTokens = ConcurrentHashMap<String, Pair<JsonObject, Long>>()
    private val refreshTokens = ConcurrentHashMap<String, JsonObject>()

    /** Requests whose Host is this one are refused with 503, as by a host that is down. */
    @Volatile var refusedHost: String? = null

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)

    init {
        val keyStore = KeyStore.getInstance("JKS")
        FileInputStream(keyStoreFile).use { keyStore.load(it, password.toCharArray()) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, password.toCharArray())
        val tls = SSLContext.getInstance("TLS")
        tls.init(keys.keyManagers, null, null)
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/api/o/token/") { answer(it) { token(it) } }
        server.createContext("/api/v1/dashboard/") { answer(it) { dashboards(it) } }
        server.start()
    }

    /** Every access token issued so far is out of date from now on. */
    fun expireAccessTokens() = accessTokens.replaceAll { _, (account, _) -> account to 0L }

    /** No refresh token issued so far is known any more. */
    fun forgetRefreshTokens() = refreshTokens.clear()

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Pair<Int, Any>) {
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':')
        val (status, body) = if (host == refusedHost) 503 to mapOf("error" to "unavailable") else handle(exchange)
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun token(exchange: HttpExchange): Pair<Int, Any> {
        if (exchange.requestMethod != "POST") return 405 to mapOf("error" to "method_not_allowed")
        if (exchange.requestHeaders.getFirst("Authorization") != clientAuth) return 401 to mapOf("error" to "invalid_client")
        val form = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }.split('&')
                .filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val account = when (form["grant_type"]) {
            "password" -> accounts.find {
                it["username"].asString == form["username"] && it["password"].asString == form["password"]
            }
            "refresh_token" -> form["refresh_token"]?.let { refreshTokens.remove(it) }
            else -> return 400 to mapOf("error" to "unsupported_grant_type")
        } ?: return 400 to mapOf("error" to "invalid_grant")
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = account to System.currentTimeMillis() + LIFETIME_SECONDS * 1000
        refreshTokens[refresh] = account
        return 200 to mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
                "expires_in" to LIFETIME_SECONDS, "scope" to "read")
    }

    private fun dashboards(exchange: HttpExchange): Pair<Int, Any> {
        if (exchange.requestMethod != "GET") return 405 to mapOf("error" to "method_not_allowed")
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val (account, expires) = accessTokens[token] ?: return 401 to mapOf("error" to "invalid_token")
        if (expires < System.currentTimeMillis()) return 401 to mapOf("error" to "token_expired")
        return 200 to mapOf("results" to account.getAsJsonArray("dashboards"))
    }

    companion object {
        const val LIFETIME_SECONDS = 3600
    }
}

/*
 * Checks how NetworkResponseAdapterFactory wraps suspend Retrofit calls. A 2xx body becomes
 * Success, a 400 reply becomes ApiError with the parsed error body and the code, and a closed port
 * becomes NetworkError. For each test a JDK HttpServer on a free loopback port serves fixed JSON
 * at /ok and /refused. The Service is built with the Gson converter and the factory. The two type
 * arguments of NetworkResponse pick the success body type and the error body type.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.remote

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.net.InetSocketAddress

/** Suspend calls returning NetworkResponse, as ApiService declares them, against a local server. */
class NetworkResponseAdapterFactoryTest {

    /**
     * Both reply types are data classes, so assertEquals compares the parsed replies by value.
     */
    data class Reply(val status: String?)

    data class ErrorReply(val message: String?)

    interface Service {
        @GET("ok")
        suspend fun ok(): NetworkResponse<Reply, ErrorReply>

        @GET("refused")
        suspend fun refused(): NetworkResponse<Reply, ErrorReply>
    }

    private lateinit var server: HttpServer

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ok") { exchange -> reply(exchange, 200, "{\"status\":\"done\"}") }
        server.createContext("/refused") { exchange -> reply(exchange, 400, "{\"message\":\"bad request\"}") }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
    }

    private fun reply(exchange: com.sun.net.httpserver.HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // Sending the exact length gives a fixed-length body. Closing the stream through use then
        // completes the exchange.
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun service(baseUrl: String): Service = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .build().create(Service::class.java)

    /**
     * Retrofit requires the base URL to end in "/". The relative paths "ok" and "refused" resolve
     * under it.
     */
    private fun localService() = service("http://127.0.0.1:${server.address.port}/")

    @Test
    fun successfulReplyIsSuccessWithTheBody() = runBlocking {
        assertEquals(NetworkResponse.Success(Reply("done")), localService().ok())
    }

    @Test
    fun errorReplyIsApiErrorWithTheErrorBodyAndCode() = runBlocking {
        // The 400 reply's body is parsed as ErrorReply, and the status code is kept alongside it.
        assertEquals(NetworkResponse.ApiError(ErrorReply("bad request"), 400), localService().refused())
    }

    @Test
    fun noServerIsNetworkError() = runBlocking {
        // The port is read before stopping, so the call then targets an address where nothing
        // listens and the connection fails.
        val port = server.address.port
        server.stop(0)
        assertTrue(service("http://127.0.0.1:$port/").ok() is NetworkResponse.NetworkError)
    }
}

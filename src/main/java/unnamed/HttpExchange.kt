/*
 * Defines the calls that send one HTTP request and read its response over a connection. A caller
 * writes the request headers, may stream a body through the sink from createRequestBody, and
 * flushes or finishes the request. It then reads the response headers, the body source and the
 * trailers. Every step except cancel may throw IOException.
 */
package unnamed

import java.io.IOException

import okhttp3.Connection
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

import okio.Sink
import okio.Source

/**
 * Writes HTTP requests and reads HTTP responses over a connection.
 */
interface HttpExchange {
    val connection: Connection

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    @Throws(IOException::class)
    fun trailers(): Headers

    fun cancel()
}

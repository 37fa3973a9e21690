/*
 * An OkHttp interceptor that asks for gzip, retries a request once on an alternate host when it
 * fails or returns a non-2xx status, and unzips gzip bodies itself. buildFallbackUrl picks the
 * alternate host from the URL's shape using the URLBuilder companion fields. For mp3 URLs it flips
 * URLBuilder.defaultStorage, which is shared state that affects later requests. If the retry
 * throws too, a made-up response with code 999 and a readable message is returned instead of an
 * exception.
 */
package com.tellavex.funnysound.ringtone.net.fallback

import com.tellavex.funnysound.ringtone.model.URLBuilder
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okio.GzipSource
import okio.buffer

class FallbackInterceptor:Interceptor {

    /**
     * Returns an empty string when the URL matches none of the three shapes, or when ntfDomain
     * cannot be parsed.
     */
    private fun buildFallbackUrl(originUrl: String): String {
        var redirect = ""
        if (originUrl.contains("mp3")) {
            // a failing default storage host is swapped for the alternate one
            synchronized(URLBuilder) {
                if (originUrl.contains(URLBuilder.defaultStorage)) {
                    URLBuilder.defaultStorage = if(URLBuilder.defaultStorage == URLBuilder.ntfV2Domain) URLBuilder.cltDomain else URLBuilder.ntfV2Domain
                }
            }
            // The greedy match replaces everything up to and including the last "/ringstorage/";
            // for example, ".../ringstorage/1.mp3" becomes defaultStorage + "1.mp3".
            redirect = Regex("(http.*)/ringstorage/").replace(originUrl.replace("/ringtonestorage/", "/ringstorage/"), URLBuilder.defaultStorage)
        } else if (originUrl.contains("/minringtone/")) {
            try {
                // Keeps only the text of ntfDomain before its path; for a path "/api/" it keeps
                // the part before "/api/".
                val path = URL(URLBuilder.ntfDomain).path
                val idx = URLBuilder.ntfDomain.indexOf(path)
                redirect = Regex("(http.*)/minringtone/").replace(originUrl, URLBuilder.ntfDomain.substring(0, idx)) + "&error=true"
            } catch (e: MalformedURLException) {
                //ignore
            }
        } else if (originUrl.contains("/rest/")) {
            redirect = Regex("(http.*)/rest/").replace(originUrl, URLBuilder.ntfDomain) + "&error=true"
        }

        return redirect
    }

    private fun isGzipped(response: Response): Boolean {
        return response.header("Content-Encoding") != null && response.header("Content-Encoding") == "gzip"
    }

    /**
     * Reads the whole unzipped body into memory as UTF-8 text. The encoding and length headers are
     * dropped because they describe the compressed bytes.
     */
    private fun decompressBody(response: Response): Response {
        if (response.body() == null) return response
        val compressedContent = GzipSource(response.body()!!.source()).buffer().readUtf8()
        val body = ResponseBody.create(response.body()!!.contentType(), compressedContent)
        val headers = response
                .headers()
                .newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build()
        return response
                .newBuilder()
                .headers(headers)
                .body(body)
                .message(response.message())
                .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url().url().toString()
        val request = chain.request()

        var response: Response
        // try the request
        try {

            val builder = request.newBuilder()
            // Setting Accept-Encoding by hand stops OkHttp from unzipping transparently, which is
            // why decompressBody exists.
            builder.addHeader("Accept-Encoding", "gzip")

            response = chain.proceed(builder.build())
            if (!response.isSuccessful) {
                val fallback = buildFallbackUrl(url)
                // with no fallback host for the url, the host's own answer is kept
                if (fallback.isNotEmpty()) {
                    // The first response is closed before proceeding again on the same chain.
                    response.close()
                    // The retry is built from the original request, so it does not carry the added
                    // gzip header.
                    response = chain.proceed(chain.request()
                            .newBuilder()
                            .url(fallback)
                            .build())
                }
            }

            return if (isGzipped(response)) decompressBody(response) else response

        } catch (ex: Exception) {

            try {
                // An empty fallback makes url() throw, which leads to the made-up response below.
                val fallback = buildFallbackUrl(url)
                response = chain.proceed(chain.request()
                        .newBuilder()
                        .url(fallback)
                        .build())
                return if (isGzipped(response)) decompressBody(response) else response
            } catch (e1: Exception) {
                // The message comes from the first failure, not from the retry's.
                var errMsg = ex.message.toString()
                if(ex is SocketTimeoutException) errMsg = "Timeout - Please check your internet connection"
                else if(ex is UnknownHostException) errMsg = "Unable to make a connection. Please check your internet"
                else if(ex is ConnectionShutdownException) errMsg = "Connection shutdown. Please check your internet"
                else if(ex is IOException) errMsg = "Server is unreachable, please try again later."
                // 999 is not a real HTTP status; the body is the first exception's text wrapped in
                // braces.
                response = Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(999)
                        .message(errMsg)
                        .body(ResponseBody.create(null, "{$ex}"))
                        .build()
                return response
            }

        }
    }

}

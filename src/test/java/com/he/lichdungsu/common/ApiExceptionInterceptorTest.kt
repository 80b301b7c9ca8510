/*
 * Checks ApiExceptionInterceptor inside an OkHttp client whose last interceptor answers every call
 * itself with a given status and body, so no network is used. A non-2xx answer must surface as an
 * ApiException carrying the status, the message from the body (or the reason phrase when the body
 * is not the expected JSON) and the request URL. A 200 must come back as a normal response.
 */
package com.he.lichdungsu.common

import com.he.lichdungsu.domain.model.api.error.ApiException

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ApiExceptionInterceptorTest {

    /**
     * Interceptors run in the order they are added, so ApiExceptionInterceptor sees the canned
     * answer as if it came from a server.
     */
    private fun call(code: Int, body: String): Response {
        val client = OkHttpClient.Builder()
                .addInterceptor(ApiExceptionInterceptor())
                .addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(code).message("Reason")
                            .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
                }.build()
        // This URL is never contacted; it only has to match the URL asserted in the first test.
        return client.newCall(Request.Builder().url("http://localhost:8089/user/login").build()).execute()
    }

    @Test
    fun non2xxAnswerBecomesApiExceptionWithServerMessage() {
        try {
            call(422, """{"error_code":"12","message":"Số điện thoại đã được sử dụng"}""")
            // Reached only if the interceptor let the 422 through.
            fail("no ApiException")
        } catch (e: ApiException) {
            assertEquals(422, e.status)
            assertEquals("Số điện thoại đã được sử dụng", e.error.message)
            assertEquals("http://localhost:8089/user/login", e.url)
        }
    }

    @Test
    fun unreadableErrorBodyFallsBackToReasonPhrase() {
        try {
            // An HTML body cannot be read as the error JSON, so the message has to come from the
            // "Reason" phrase that call sets.
            call(500, "<html>oops</html>")
            fail("no ApiException")
        } catch (e: ApiException) {
            assertEquals("Reason", e.error.message)
        }
    }

    @Test
    fun successPassesThrough() {
        assertEquals(200, call(200, "{}").code())
    }
}

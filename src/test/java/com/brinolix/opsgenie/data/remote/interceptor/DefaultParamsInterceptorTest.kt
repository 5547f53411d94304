package com.brinolix.opsgenie.data.remote.interceptor

import com.brinolix.opsgenie.testing.AppTestRunner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The version keys the interceptor puts into JSON bodies, seen by the next interceptor in an okhttp client (under the
 * app's runner, as the OS version is read from android.os.Build).
 */
@RunWith(AppTestRunner::class)
class DefaultParamsInterceptorTest {

    /** POSTs [json] through a client with the interceptor; returns the body the request carries after it. */
    private fun postedBody(json: String): String {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(DefaultParamsInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody("application/json".toMediaType())).build()
            }
            .build()
        client.newCall(Request.Builder().url("http://127.0.0.1/api/items").post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        return Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8()
    }

    @Test
    fun aJsonArrayBodyPassesUnchangedAndAnEmptyOneGetsTheVersionKeys() {
        assertEquals("[1,2]", postedBody("[1,2]"))

        val filled = JSONObject(postedBody(""))
        assertEquals(setOf("_appVersion", "_osVersion"), filled.keys().asSequence().toSet())
        assertEquals("Android_3.9.2", filled.getString("_appVersion"))
    }
}

package com.zennedor.baselib.update

import android.content.Context
import android.os.Handler
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The update check's HTTP: GET with the params as query, or POST as a form; the answer text or the
 * error comes back on the main thread.
 */
class UpdateAppHttpUtil(context: Context) {
    private val handler = Handler(context.mainLooper)
    private val client = OkHttpClient()

    fun asyncGet(url: String, params: Map<String, String>, onResponse: (String) -> Unit, onError: (String) -> Unit) {
        val httpUrl = url.toHttpUrl().newBuilder()
        params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
        send(Request.Builder().url(httpUrl.build()).build(), onResponse, onError)
    }

    fun asyncPost(url: String, params: Map<String, String>, onResponse: (String) -> Unit, onError: (String) -> Unit) {
        val body = FormBody.Builder()
        params.forEach { (k, v) -> body.add(k, v) }
        send(Request.Builder().url(url).post(body.build()).build(), onResponse, onError)
    }

    private fun send(request: Request, onResponse: (String) -> Unit, onError: (String) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { onError(e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { if (it.isSuccessful) it.body?.string() else null }
                handler.post { if (text != null) onResponse(text) else onError("HTTP ${response.code}") }
            }
        })
    }
}

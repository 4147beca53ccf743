/*
 * Fetches JSON from the CMS and hands the parsed result, or null, to a callback on the main
 * thread.
 */
package com.renbevia.proxy

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

class CmsClient(private val baseUrl: String) {
    private val gson = Gson()
    private val http = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    /**
     * The URL is baseUrl plus path with nothing in between, so one of the two must carry the
     * slash. Taking a Type allows generic targets such as lists.
     */
    fun <T> get(path: String, type: Type, onResult: (T?) -> Unit) {
        http.newCall(Request.Builder().url(baseUrl + path).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onResult(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response before the result is posted. A non-success status or a
                // parse error yields null, just as a network failure does.
                val result = response.use {
                    if (it.isSuccessful) runCatching { gson.fromJson<T>(it.body!!.charStream(), type) }.getOrNull() else null
                }
                main.post { onResult(result) }
            }
        })
    }
}

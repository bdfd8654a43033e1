package com.syretro.core.data.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON over HTTP to the backend. A failed call carries the backend's "message" when it sent one.
 */
@Singleton
class BackendClient @Inject constructor(
    private val client: OkHttpClient,
    private val gson: Gson,
    private val baseUrl: HttpUrl,
) {
    suspend fun <T> get(path: String, type: Type): Result<T> = call(path, null, type)

    suspend fun <T> post(path: String, body: Any, type: Type): Result<T> = call(path, body, type)

    private suspend fun <T> call(path: String, body: Any?, type: Type): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(baseUrl.resolve(path) ?: throw IOException("Bad path $path"))
            if (body != null) request.post(gson.toJson(body).toRequestBody(JSON))
            client.newCall(request.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    val message = runCatching { gson.fromJson(text, JsonObject::class.java).get("message").asString }
                    throw IOException(message.getOrNull() ?: "HTTP ${response.code}")
                }
                gson.fromJson<T>(text, type)
            }
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

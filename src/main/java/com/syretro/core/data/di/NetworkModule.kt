package com.syretro.core.data.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /** The system property that points the app at its backend. */
    const val BASE_URL_PROPERTY = "syretro.backend.url"

    /** Without the setting, the backend is looked for on this machine. */
    @Provides
    @Singleton
    fun provideBaseUrl(): HttpUrl = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/api/").toHttpUrl()

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}

package com.syretro.core.data.repository

import com.syretro.core.data.remote.BackendClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The manager's session: the token is null until a login succeeds and after logout. */
@Singleton
class AuthRepository @Inject constructor(private val backend: BackendClient) {
    private val _authToken = MutableStateFlow<String?>(null)
    val authToken: StateFlow<String?> = _authToken

    suspend fun login(usernameOrEmail: String, password: String): Result<String> =
        backend.post<LoginResponse>(
            "auth/login",
            mapOf("usernameOrEmail" to usernameOrEmail, "password" to password),
            LoginResponse::class.java,
        ).map { it.token }.onSuccess { _authToken.value = it }

    fun logout() {
        _authToken.value = null
    }

    private class LoginResponse(val token: String)
}

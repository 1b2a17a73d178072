/*
 * Keeps session data in the injected SharedPreferences and serves it through the TouchIdStore,
 * UsernameStore and TokenStore interfaces. setToken stores the raw token and pulls the refresh
 * token out of its payload, while setUserId stores the id separately, so the token getter pairs
 * them correctly only once both have been called. Invalid-token reports go to the single listener
 * given to setInvalidTokenListener. Every write goes through apply, so it is queued instead of
 * finishing before the call returns.
 */
package com.veltara.authentication.domain

import android.content.SharedPreferences
import android.util.Base64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecureStore @Inject constructor(private val sharedPreferences: SharedPreferences) : TouchIdStore, UsernameStore, TokenStore {
    /**
     * Built once per store and used only by setToken to turn the decoded token payload into an
     * AuthToken.
     */
    private val jsonAdapter: JsonAdapter<AuthToken> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AuthToken::class.java)

    /**
     * Holds at most one listener: a later setInvalidTokenListener replaces it, and until one is
     * set reportTokenInvalid does nothing.
     */
    private var invalidTokenListener: (suspend () -> Unit)? = null

    fun setInvalidTokenListener(invalidTokenListener: suspend () -> Unit) {
        this.invalidTokenListener = invalidTokenListener
    }

    override suspend fun reportTokenInvalid() {
        invalidTokenListener?.invoke()
    }

    /**
     * Read fresh on each access; with nothing saved, this yields an empty token and user id -1.
     */
    override val token: UserToken
        get() = UserToken(
            sharedPreferences.getString(TOKEN_KEY, "")!!,
            sharedPreferences.getInt(ID_KEY, -1)
        )

    override var username: String?
        get() = sharedPreferences.getString(USERNAME_KEY, null)
        set(value) {
            sharedPreferences.edit().apply {
                // A null value removes the key, so the getter returns null instead of an old name.
                value
                    ?.let { putString(USERNAME_KEY, value) }
                    ?: remove(USERNAME_KEY)
            }.apply()
        }

    override var touchIdEnabled: Boolean
        get() = sharedPreferences.getBoolean(TOUCH_ID_KEY, false)
        set(value) {
            sharedPreferences.edit().putBoolean(TOUCH_ID_KEY, value).apply()
        }

    @Throws(IOException::class)
    fun setToken(token: String) {
        // The second dot-separated part of the token is a Base64 JSON payload holding the refresh token
        val encodedToken = String(Base64.decode(token.split(".")[1], Base64.DEFAULT))
        // If fromJson yields null, only the raw token is written and any earlier refresh token
        // stays in place.
        val parsedToken = jsonAdapter.fromJson(encodedToken)

        // Both values go through one editor, so they are applied together.
        sharedPreferences.edit().apply {
            putString(TOKEN_KEY, token)
            parsedToken?.let { putString(REFRESH_TOKEN_KEY, it.refreshToken) }
        }.apply()
    }

    override fun getRefreshToken() = sharedPreferences.getString(REFRESH_TOKEN_KEY, null)

    fun setUserId(userId: Int) {
        sharedPreferences.edit().putInt(ID_KEY, userId).apply()
    }

    /**
     * clear(false) drops the token and id but keeps the refresh token, so getRefreshToken can
     * still return it.
     */
    fun clear(clearRefresh: Boolean) {
        sharedPreferences.edit().apply {
            remove(TOKEN_KEY)
            remove(ID_KEY)
            if (clearRefresh) {
                remove(REFRESH_TOKEN_KEY)
            }
        }.apply()
    }

    private companion object {
        const val TOKEN_KEY = "TOKEN_KEY"
        const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
        const val ID_KEY = "ID_KEY"
        const val USERNAME_KEY = "USERNAME_KEY"
        const val TOUCH_ID_KEY = "TOUCH_ID_KEY"
    }
}

package com.veltara.authentication

import android.content.Context
import android.os.Bundle
import androidx.security.crypto.MasterKey
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.veltara.authentication.di.ProvidesAuthenticationModule
import com.veltara.authentication.domain.CurrencyFormatter
import com.veltara.authentication.domain.DateProvider
import com.veltara.authentication.domain.DelayProvider
import com.veltara.authentication.domain.PusherEventsBroadcaster
import com.veltara.authentication.domain.SecureFileStore
import com.veltara.authentication.domain.SecureStore
import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.domain.UserMapper
import com.veltara.authentication.login.usecases.GetLoginViewDataUseCase
import com.veltara.authentication.login.usecases.LoginUseCase
import com.veltara.authentication.login.usecases.RefreshUseCase
import com.veltara.authentication.login.usecases.SetLoginViewDataUseCase
import com.veltara.authentication.login.viewmodels.LoginViewModel
import com.veltara.authentication.mappers.ExceptionMapper
import com.veltara.core.analytics.Analytics
import com.veltara.core.analytics.EventAudience
import com.veltara.core.chat.LiveChat
import com.veltara.core.user.User
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/** The authentication graph built by its constructors, as Hilt would, against a [ToteServer]. */
class AuthTestGraph(context: Context, server: ToteServer, pusherPort: Int = 1) {
    init {
        FakeAndroidKeyStore.install()
    }

    val events = mutableListOf<String>()
    val analytics = object : Analytics {
        override fun login(user: User.LoggedInUser) { events += "login ${user.userId}" }
        override fun logout() { events += "logout" }
        override fun register(user: User.LoggedInUser) { events += "register ${user.userId}" }
        override fun log(event: String, params: Bundle, audience: EventAudience) { events += event }
    }
    val liveChat = object : LiveChat {
        override fun startChat() { events += "live chat" }
    }
    val secureStore = SecureStore(context.getSharedPreferences("auth_test", Context.MODE_PRIVATE))
    val scope: CoroutineScope = ProvidesAuthenticationModule.providesCoroutineScope()
    private val base = OkHttpClient()
    private val tote = ProvidesAuthenticationModule.providesToteApi(server.url, base)
    val pusher = Pusher("key", PusherOptions().setHost("127.0.0.1").setWsPort(pusherPort).setUseTLS(false))
    val userManager = UserManager(
        tote,
        ProvidesAuthenticationModule.providesAuthenticatedToteApi(
            server.url, ProvidesAuthenticationModule.providesAuthenticatedOkHttpClient(base, com.veltara.authentication.api.AuthorizationInterceptor(secureStore))
        ),
        ProvidesAuthenticationModule.providesAccountApi(
            server.accountUrl, ProvidesAuthenticationModule.providesMyAccountOkHttpClient(base, com.veltara.authentication.api.AccountInterceptor(secureStore))
        ),
        secureStore, UserMapper(), scope, DelayProvider(), DateProvider(),
        SecureFileStore(context, MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()),
        PusherEventsBroadcaster(pusher), CurrencyFormatter(), analytics, ExceptionMapper()
    )
    val toteApi = tote

    fun loginViewModel() = LoginViewModel(
        GetLoginViewDataUseCase(userManager, secureStore, secureStore, secureStore),
        LoginUseCase(userManager), RefreshUseCase(userManager),
        SetLoginViewDataUseCase(secureStore, secureStore), analytics, liveChat
    )
}

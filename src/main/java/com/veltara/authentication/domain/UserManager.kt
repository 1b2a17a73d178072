/*
 * Keeps the signed-in user as a state flow and publishes each change to it. Login, refresh and
 * registration store a token, then downloadUser gathers data from several account endpoints, and
 * setUser saves and publishes the result. The first call to observeUser with initialize set to
 * true runs setup. Setup wires the session-expiry listener, a reload loop fed by
 * triggerUpdateChannel and a push-event subscription keyed by user id, and it restores the user
 * saved on disk. invalidate only posts to that trigger flow, while logout clears the store,
 * deletes the saved file and emits LoggedOutUser.
 */
package com.veltara.authentication.domain

import androidx.core.os.bundleOf
import com.veltara.authentication.api.AccountApi
import com.veltara.authentication.api.AuthenticatedApi
import com.veltara.authentication.api.ToteApi
import com.veltara.authentication.api.requests.CompleteSelfExclusionRequest
import com.veltara.authentication.api.requests.DepositLimitConfirmationRequest
import com.veltara.authentication.api.requests.RefreshRequest
import com.veltara.authentication.api.requests.RegisterRequest
import com.veltara.authentication.api.requests.WebTokenRequest
import com.veltara.authentication.api.responses.LossLimitResponse
import com.veltara.authentication.api.responses.TokenResponse
import com.veltara.authentication.mappers.ErrorCode
import com.veltara.authentication.mappers.ExceptionMapper
import com.veltara.authentication.mappers.KnownToteApiException
import com.veltara.core.analytics.Analytics
import com.veltara.core.user.User
import com.veltara.core.user.User.LoggedInUser
import com.veltara.core.user.UserRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Serves as UserRepository, WebTokenFetcher and UserInvalidator at once, and passes itself twice
 * to userMapper when mapping a user.
 */
@Singleton
class UserManager @Inject constructor(
    private val toteApi: ToteApi,
    private val authenticatedApi: AuthenticatedApi,
    private val accountApi: AccountApi,
    val secureStore: SecureStore,
    private val userMapper: UserMapper,
    private val coroutineScope: CoroutineScope,
    val delayProvider: DelayProvider,
    val dateProvider: DateProvider,
    private val secureFileStore: SecureFileStore,
    val pusherEventsBroadcaster: PusherEventsBroadcaster,
    private val currencyFormatter: CurrencyFormatter,
    val analytics: Analytics,
    private val exceptionMapper: ExceptionMapper
) : UserRepository, WebTokenFetcher, UserInvalidator {

    /**
     * Set inside observeUser's onStart, so later collectors don't launch setup's listeners and
     * loops a second time.
     */
    var initilized = false

    /**
     * Starts at construction time and is reset at the start of each reload attempt;
     * invalidateIfRequired compares it with the current time.
     */
    var lastLoad = dateProvider.now()

    /**
     * Keeps only the latest, so several triggers sent while a download runs collapse into one pending reload.
     */
    private val triggerUpdateChannel = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Starts logged out; as a StateFlow it hands new collectors the latest user at once and drops
     * equal consecutive values.
     */
    private val userChannel = MutableStateFlow<User>(User.LoggedOutUser)
    /**
     * Replays the last event to a late subscriber and keeps at most one.
     */
    private val userEventsChannel = MutableSharedFlow<UserEvent>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * loadSavedUser runs last so the reload it queues is consumed by the loop started just before;
     * the trigger's one-slot replay holds it in any case.
     */
    private fun setup() {
        observeSessionExpiry()
        observeUserUpdateTriggers()
        observePusherChanges()

        loadSavedUser()
    }

    private fun observeSessionExpiry() {
        // Session expiry logs out with clearCredentials false, while push logouts and declined
        // self-exclusion pass true.
        secureStore.setInvalidTokenListener {
            logout(clearCredentials = false)
        }
    }

    private fun observeUserUpdateTriggers() {
        coroutineScope.launch {
            triggerUpdateChannel
                .mapNotNull {

                    // Stamped before the download, so the 20-minute window counts from the
                    // attempt, not from a success.
                    lastLoad = dateProvider.now()
                    var user: SerializableUser? = null
                    // try to ensure we get the new user info before returning
                    // this means if the token was invalidated we infinitely retry which isn't ideal
                    while (user == null && secureStore.token.token.isNotBlank()) {
                        try {
                            user = downloadUser()
                        } catch (e: Exception) {
                            delayProvider.delay()
                        }
                    }

                    // Null only once the token is blank; mapNotNull then drops it and no user is
                    // set.
                    user
                }
                .collect {
                    // The UserResult is discarded here; what matters is the saved and emitted
                    // user, or the logout plus GamStopped event.
                    setUser(it)
                }
        }
    }

    private fun observePusherChanges() {

        coroutineScope.launch {
            // Two logged-in users with the same userId count as equal, so profile reloads keep the
            // push subscription. A switch to logged out or to another id makes transformLatest
            // cancel the old events. Example: LoggedIn(7) then LoggedIn(7) with a new balance is
            // ignored; LoggedOut switches to emptyFlow.
            observeUser()
                .distinctUntilChanged { old, new ->
                    old is LoggedInUser && new is LoggedInUser && old.userId == new.userId
                }
                .transformLatest { user ->
                    val events =
                        if (user is LoggedInUser) pusherEventsBroadcaster.observeUserUpdates(user.userId)
                        else emptyFlow()

                    emitAll(events)
                }
                .collect {
                    // Deposit events are logged to analytics and then, like every non-logout
                    // event, queue a reload.
                    if (it is UserUpdate.Deposit) {
                        analytics.log(
                            "Deposit",
                            bundleOf(
                                "PlayerID" to it.userId,
                                "Amount" to it.amount,
                                "firstTime" to it.firstTime
                            )
                        )
                    }
                    if (it is UserUpdate.Logout)
                        logout(clearCredentials = true)
                    else
                        invalidate()
                }
        }
    }

    private fun loadSavedUser() {
        coroutineScope.launch {
            // With nothing saved, nothing is published and no reload is queued, so observers keep
            // seeing LoggedOutUser.
            val user: SerializableUser = secureFileStore.loadFromDisk<SerializableUser>(USER_KEY)
                ?: return@launch
            // The disk copy is shown first so observers get a user immediately, before the network
            // confirms it.
            setUser(user)

            // the saved user may be out of date and needs to be checked again
            triggerUpdateChannel.emit(Unit)
        }
    }

    /**
     * Returns null after a full logout and a GamStopped event when gamstopChecked is false, and
     * then nothing is written or published. A due deposit limit wins over an unfinished
     * suspension, but only if both new-limit fields are set. Example: due yesterday, 5000 pence,
     * frequency set, suspension incomplete gives DepositLimitDue; with the amount null it gives
     * SelfExclusionEnded.
     */
    private suspend fun setUser(serializableUser: SerializableUser): UserResult? {
        if (serializableUser.gamstopChecked)
            secureFileStore.writeToDisk(USER_KEY, serializableUser)
        else {
            logout(clearCredentials = true)
            userEventsChannel.emit(UserEvent.GamStopped)
            return null
        }
        val user = userMapper.mapToUser(
            this,
            this,
            secureStore,
            serializableUser
        )

        val newLimitAmountPence = serializableUser.newLimitAmountPence
        val newLimitFrequency = serializableUser.newLimitFrequency
        val result = when {
            depositLimitDue(serializableUser) && newLimitAmountPence != null && newLimitFrequency != null ->
                UserResult.DepositLimitDue(
                    user,
                    currencyFormatter.format(newLimitAmountPence, user.currency),
                    newLimitFrequency
                )
            !serializableUser.hasCompletedSuspension ->
                UserResult.SelfExclusionEnded(user)
            else -> UserResult.Success(user)
        }

        // The mapped user is emitted for every non-null result, including DepositLimitDue and
        // SelfExclusionEnded.
        userChannel.emit(user)
        return result
    }

    /**
     * A null due date gives false, and a date equal to now is not yet due because the check is
     * strictly before.
     */
    private fun depositLimitDue(user: SerializableUser) =
        user.newLimitDueAt?.isBefore(dateProvider.now()) == true

    suspend fun login(username: String, password: String): UserResult {
        return loadToken {
            toteApi.login(Credentials(username, password))
        }
    }

    /**
     * Checks the exception after loadToken has mapped it. Only InvalidRefreshToken also clears the
     * refresh token, and the exception is rethrown in every case.
     */
    suspend fun refresh(refreshToken: String): UserResult {
        try {
            return loadToken {
                toteApi.refresh(RefreshRequest(refreshToken))
            }
        } catch (e: Exception) {
            if (e is KnownToteApiException && e.code == ErrorCode.InvalidRefreshToken)
                secureStore.clear(clearRefresh = true)

            throw e
        }
    }

    /**
     * Failures from the request and from storing the token go through exceptionMapper, while
     * downloadUser and setUser errors propagate unmapped. A null from setUser becomes
     * GamstopFailed, and analytics.login runs only on success.
     */
    private suspend fun loadToken(requester: suspend () -> TokenResponse): UserResult {
        val tokenResponse = try {
            requester()
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e)
        }

        try {
            secureStore.setToken(tokenResponse.token)
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e)
        }

        val user = downloadUser()

        val result = setUser(user)?.also { analytics.login(it.user) }

        return result ?: throw KnownToteApiException(ErrorCode.GamstopFailed, null)
    }

    /**
     * Request and token failures are mapped and thrown. Once the token is stored, any later
     * failure is swallowed, a reload is queued and Success is returned. The result is chosen from
     * the downloaded kycVerified whether or not setUser published the user.
     */
    @Throws(IOException::class, JSONException::class)
    suspend fun register(registerRequest: RegisterRequest): RegisterResult {
        val registrationResponse = try {
            toteApi.register(registerRequest)
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e)
        }

        try {
            secureStore.setToken(registrationResponse.token)
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e)
        }

        try {
            val user = downloadUser()

            setUser(user)?.also { analytics.register(it.user) }

            return if (user.kycVerified) RegisterResult.Success else RegisterResult.KycVerificationRequired
        } catch (e: Exception) {
            // we've successfully registered but getting the user data has failed
            invalidate()
            return RegisterResult.Success
        }
    }

    /**
     * Makes sequential calls for the user, overview, deposit limit and loss limit. A KYC error on
     * the deposit limit yields a null limit with kycVerified false, and a not-found loss limit
     * yields null. Any other error propagates to the caller.
     */
    private suspend fun downloadUser(): SerializableUser {
        val userInfo = authenticatedApi.getUser()
        secureStore.setUserId(userInfo.id)
        val overviewInfo = accountApi.getOverview(userInfo.id);

        // wrap in a try catch, as if the error is a KycException we should treat this as the kycVerified not having happened yet
        val (depositLimit, kycVerified) = try {
            accountApi.getDepositLimit(userInfo.id) to true
        } catch (e: Exception) {
            if (!exceptionMapper.isKycException(e)) {
                throw e
            }
            null to false
        }

        val lossLimit: LossLimitResponse? = try {
            accountApi.getLossLimit(userInfo.id)
        } catch (e: Exception) {
            if (!exceptionMapper.isNotFound(e)) {
                throw e
            }
            null
        }

        return userMapper.mapToSerializableUser(
            secureStore.token.token,
            userInfo,
            overviewInfo,
            depositLimit,
            lossLimit,
            kycVerified
        )
    }

    /**
     * onStart runs once per collector. Collectors passing false never trigger setup and just see
     * the current value.
     */
    override fun observeUser(initialize: Boolean): Flow<User> {
        return userChannel
            .onStart {
                if (initialize && !initilized) {
                    initilized = true
                    setup()
                }
            }
    }

    /**
     * clearCredentials only controls what secureStore clears; the saved file, the emitted
     * LoggedOutUser and the analytics logout happen every time.
     */
    override suspend fun logout(clearCredentials: Boolean) {
        secureStore.clear(clearCredentials)
        secureFileStore.delete(USER_KEY)
        userChannel.emit(User.LoggedOutUser)

        analytics.logout()
    }

    /**
     * Returns at once without waiting for the reload. Before setup runs, the trigger waits in the
     * one-slot replay.
     */
    override fun invalidate() {
        coroutineScope.launch {
            triggerUpdateChannel.emit(Unit)
        }
    }

    /**
     * Example: lastLoad at 10:00 triggers at 10:21 but not at exactly 10:20. A blank token never
     * triggers.
     */
    fun invalidateIfRequired() {
        if (secureStore.token.token.isNotBlank() &&
            lastLoad.plusMinutes(20).isBefore(dateProvider.now())
        ) {
            invalidate()
        }
    }

    /**
     * Exchanges the user's userToken for the website token; errors are not passed through
     * exceptionMapper.
     */
    override suspend fun fetchWebToken(user: LoggedInUser): String {
        return toteApi.getWebsiteToken(WebTokenRequest(user.userToken)).appToken
    }

    fun observeUserEvents(): Flow<UserEvent> = userEventsChannel

    /**
     * Reloads directly rather than through the trigger, so the new user is published before
     * returning; the setUser result is ignored.
     */
    suspend fun confirmDepositLimit(accept: Boolean) {
        val token = secureStore.token
        accountApi.confirmDepositLimit(token.userId, DepositLimitConfirmationRequest(token.userId, accept))
        val user = downloadUser()
        setUser(user)
    }

    suspend fun completeSelfExclusion(complete: Boolean) {
        val token = secureStore.token
        accountApi.completeSelfExclusion(token.userId, CompleteSelfExclusionRequest(token.userId, complete))
        // Declining ends the session with credentials cleared and skips the reload.
        if (!complete) {
            logout(clearCredentials = true)
            return
        }
        val user = downloadUser()
        setUser(user)
    }

    companion object {
        /**
         * Disk key shared by loadSavedUser, setUser and logout.
         */
        private const val USER_KEY = "saved_user_v1"
    }

}

/*
 * Turns server-pushed events on a per-user Pusher channel into a cold Flow of UserUpdate values.
 * Each collection connects the client, subscribes to the user's channel and binds four event
 * listeners, and closing the flow unsubscribes and disconnects. Balance and logout events carry no
 * data, while deposit and GamStop payloads are parsed from JSON by the two extension mappers, and
 * a payload that fails to parse is dropped.
 */
package com.veltara.authentication.domain

import com.pusher.client.Pusher
import com.pusher.client.channel.SubscriptionEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import org.json.JSONObject

class PusherEventsBroadcaster(
  @PublishedApi internal val pusher: Pusher
) {

  private companion object {
    private const val ON_BALANCE_UPDATE_EVENT = "onBalanceUpdate"
    private const val ON_DEPOSIT_EVENT = "onDeposit"
    private const val ON_GAM_STOP_EVENT = "onGamstop"
    private const val ON_LOGOUT_EVENT = "onLogout"
  }

  fun observeUserUpdates(userId: Int): Flow<UserUpdate> {
    return callbackFlow<UserUpdate> {

      // For example, userId 42 subscribes to "user-42".
      val userChannelName = "user-$userId"

      val onBalanceUpdateCallback = SubscriptionEventListener {
        // Pusher can still deliver events after the flow is cancelled, and sending on a closed
        // channel throws, so such events are dropped.
        if (isActive && !isClosedForSend) {
          trySend(UserUpdate.Balance)
        }
      }

      val onDepositCallback = SubscriptionEventListener {
        if (isActive && !isClosedForSend) {
          // A malformed deposit payload maps to null, so nothing is emitted for it.
          it.data
            .mapDeposit()
            ?.let(::trySend)
        }
      }

      val onGamStopCallback = SubscriptionEventListener {
        if (isActive && !isClosedForSend) {
          it.data
            .mapGamStop()
            ?.let(::trySend)
        }
      }

      val onLogoutCallback = SubscriptionEventListener {
        if (isActive && !isClosedForSend) {
          trySend(UserUpdate.Logout)
        }
      }

      pusher.connect()

      pusher
        .subscribe(userChannelName)
        .apply {
          bind(ON_BALANCE_UPDATE_EVENT, onBalanceUpdateCallback)
          bind(ON_DEPOSIT_EVENT, onDepositCallback)
          bind(ON_GAM_STOP_EVENT, onGamStopCallback)
          bind(ON_LOGOUT_EVENT, onLogoutCallback)
        }

      // Suspends until the collector cancels or the channel closes, then releases the
      // subscription; callbackFlow throws if the block returns without awaitClose.
      awaitClose {
        pusher.unsubscribe(userChannelName)
        pusher.disconnect()
      }
    }
  }

  @PublishedApi
  internal fun String.mapDeposit(): UserUpdate.Deposit? {
    return runCatching {
      JSONObject(this)
        .run {
          UserUpdate.Deposit(
            amount = getDouble("amount"),
            firstTime = getBoolean("firstTime"),
            userId = getInt("userId")
          )
        }
    }.getOrNull()
  }

  @PublishedApi
  internal fun String.mapGamStop(): UserUpdate.GamStop? {
    return runCatching {
      JSONObject(this)
        .run {
          // Only isAvailable=false with status=false yields GamStop; either flag true yields null,
          // and a missing flag throws and also yields null.
          if (getBoolean("isAvailable")) {
            null
          } else if (getBoolean("status")) {
            null
          } else {
            UserUpdate.GamStop
          }
        }
    }.getOrNull()
  }
}

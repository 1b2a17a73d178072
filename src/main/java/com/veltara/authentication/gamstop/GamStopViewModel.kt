/*
 * Exposes one action to the screen, startLiveChat, which passes straight through to the injected
 * LiveChat's startChat.
 */
package com.veltara.authentication.gamstop

import androidx.lifecycle.ViewModel
import com.veltara.core.chat.LiveChat
import javax.inject.Inject

internal class GamStopViewModel @Inject constructor(
    private val liveChat: LiveChat
) : ViewModel() {
    fun startLiveChat() {
        liveChat.startChat()
    }
}

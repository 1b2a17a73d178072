/*
 * Exposes a single action that starts a live chat through the injected LiveChat dependency.
 */
package com.veltara.authentication.registration.duplicateaccount

import androidx.lifecycle.ViewModel
import com.veltara.core.chat.LiveChat
import javax.inject.Inject

class DuplicateAccountViewModel @Inject constructor(
    private val liveChat: LiveChat
) : ViewModel() {
    fun startLiveChat() {
        liveChat.startChat()
    }
}

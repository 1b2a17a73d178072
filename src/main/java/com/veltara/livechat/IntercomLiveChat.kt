/*
 * Implements LiveChat by opening the Intercom messenger screen each time startChat is called.
 */
package com.veltara.livechat

import com.veltara.core.chat.LiveChat
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

internal class IntercomLiveChat @Inject constructor() : LiveChat {
    override fun startChat() {
        Intercom.client().displayMessenger()
    }
}

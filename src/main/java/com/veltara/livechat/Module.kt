/*
 * Binds IntercomLiveChat as the app-wide LiveChat, so one instance serves every LiveChat request
 * in the singleton component.
 */
package com.veltara.livechat

import com.veltara.core.chat.LiveChat
import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
internal abstract class Module {
    @Singleton
    @Binds
    abstract fun bindLiveChat(liveChat: IntercomLiveChat): LiveChat
}

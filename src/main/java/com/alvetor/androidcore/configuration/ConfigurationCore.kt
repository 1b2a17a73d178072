package com.alvetor.androidcore.configuration

import android.content.Context
import com.alvetor.arsenal.App
import com.alvetor.arsenal.BuildConfig

/** What the shared modules need to know of the app they run in. */
class ConfigurationCore private constructor() {
    val applicationId: String = BuildConfig.APPLICATION_ID
    /** The store collection of this app's club. */
    val storeName: String get() = App.getCurrentCollectionName()

    companion object {
        private val instance by lazy { ConfigurationCore() }

        @JvmStatic
        fun getInstance(context: Context): ConfigurationCore = instance
    }
}

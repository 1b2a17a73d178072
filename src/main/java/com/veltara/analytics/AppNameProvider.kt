/*
 * Reads the app's display label from its application info through the package manager.
 */
package com.veltara.analytics

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppNameProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}

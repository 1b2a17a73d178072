/*
 * Abstraction with one operation, startChat, taking no arguments, returning nothing.
 */
package com.veltara.core.chat

interface LiveChat {

    fun startChat()
}

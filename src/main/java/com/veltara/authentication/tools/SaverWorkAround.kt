/*
 * Keeps a MutableState across saved-state restoration by saving only its current value and
 * wrapping the restored value in a fresh MutableState.
 */
package com.veltara.authentication.tools

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Composable
fun <T : Any> mutableStateSaver() = object : Saver<MutableState<T>, T> {
    override fun restore(value: T): MutableState<T> = mutableStateOf(value)
    override fun SaverScope.save(value: MutableState<T>): T? {
        return value.value
    }
}

@Composable
fun <T : Any> rememberedMutableStateSaveable(initial: T): MutableState<T> {
    // The initial lambda runs only when nothing was restored, and T must be a type the saved-state
    // registry can store.
    return rememberSaveable(saver = mutableStateSaver()) { mutableStateOf(initial) }
}

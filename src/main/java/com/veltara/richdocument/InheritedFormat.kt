/*
 * Tells each paragraph which indent and prefix its enclosing list or quote requires.
 */
package com.veltara.richdocument

internal sealed class InheritedFormat {
    object None : InheritedFormat()
    object UnorderedList : InheritedFormat()
    data class OrderedList(val index: Int) : InheritedFormat()
    object Quote : InheritedFormat()
}

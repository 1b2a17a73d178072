package com.veltara.authentication.uicompose

/**
 * One drop-down option: the label shown, the label read out, and the value it stands for.
 */
data class OptionsData<T>(
    val visibleLabel: String,
    val accessibilityLabel: String,
    val data: T
) {
    val text: String get() = visibleLabel
}

package com.veltara.authentication.login.depositlimit

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a compliance dialog in light and dark.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ToteDialogPreview

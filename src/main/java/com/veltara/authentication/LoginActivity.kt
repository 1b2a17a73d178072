/*
 * Shows the Login composable in the Material Components theme and hands its outcome back to the
 * caller as an activity result.
 */
package com.veltara.authentication

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                // Each callback is remembered per activity so recompositions reuse it, and it sets
                // the result before finish() so the caller receives RESULT_OK or RESULT_CANCELED.
                Login(
                    onLoginSuccess = remember(this@LoginActivity) { { setResult(RESULT_OK).also { finish() } } },
                    onLoginCancelled = remember(this@LoginActivity) { { setResult(RESULT_CANCELED).also { finish() } } }
                )
            }
        }
    }
}

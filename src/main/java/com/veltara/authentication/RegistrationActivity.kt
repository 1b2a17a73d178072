/*
 * Shows the Compose Registration screen inside the Material theme adapter, then reports the
 * outcome to the launching caller as an activity result and closes.
 */
package com.veltara.authentication

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                Box {
                    // The first callback reports success and the second reports cancellation; each
                    // sets the result before finish so that the caller receives it.
                    Registration(
                        {
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        })
                }
            }
        }
    }
}

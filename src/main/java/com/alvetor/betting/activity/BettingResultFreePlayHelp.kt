/*
 * Help screen for free-play results that shows a fixed layout. Its close button and its go-to-bet
 * button both just finish the activity, which returns to the screen below it.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvetor.arsenal.databinding.LayoutFreeplayResultHelpBinding

class BettingResultFreePlayHelp : AppCompatActivity() {
    private lateinit var binding: LayoutFreeplayResultHelpBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutFreeplayResultHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeBtn.setOnClickListener {
            finish()
        }

        // No navigation happens here, so returning to betting relies on that screen already being
        // on the back stack.
        binding.btnGotoBet.setOnClickListener {
            finish()

        }
    }
}

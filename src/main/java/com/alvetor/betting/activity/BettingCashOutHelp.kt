/*
 * Shows a fixed cash out help layout with no data to load, in which both the "go to bet" button
 * and the close button finish the activity.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvetor.arsenal.databinding.LayoutCashoutHelpBinding

class BettingCashOutHelp : AppCompatActivity() {
    private lateinit var binding: LayoutCashoutHelpBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCashoutHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Neither button sets a result, so the caller cannot tell which one was pressed.
        binding.btnGotoBet.setOnClickListener() {
            finish()
        }
        binding.closeBtn.setOnClickListener {
            finish()
        }
    }

}

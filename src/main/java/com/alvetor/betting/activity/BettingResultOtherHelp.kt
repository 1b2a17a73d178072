/*
 * Help screen for other bet results that only inflates and shows its layout. It wires no buttons,
 * so the system back action is the only built-in way to leave it.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvetor.arsenal.databinding.LayoutOtherbetResultHelpBinding

class BettingResultOtherHelp: AppCompatActivity() {
    private lateinit var binding: LayoutOtherbetResultHelpBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutOtherbetResultHelpBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }
}

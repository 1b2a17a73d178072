/*
 * Builds the same five-step horizontal help carousel for the CS bet type, using CS-specific
 * images. onCreate fills the list, attaches a LinearLayoutManager and a BetHelpDetailAdapter,
 * hands the list to the adapter and redraws it. The "go to bet" and close buttons are wired last,
 * and both simply finish the activity.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.LayoutCsHelpDetailBinding
import com.alvetor.betting.adapters.BetHelpDetailAdapter
import com.alvetor.betting.model.BetHelpDetailModel

class BettingCSHelpDetail : AppCompatActivity() {

    private lateinit var binding: LayoutCsHelpDetailBinding
    private lateinit var betHelpDataAdapter: BetHelpDetailAdapter
    /**
     * Entries are only ever appended, and onCreate calls prepareHelpData exactly once per
     * instance.
     */
    private var betHelpModelList: ArrayList<BetHelpDetailModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCsHelpDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prepareHelpData()
        binding.helpDataList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        betHelpDataAdapter = BetHelpDetailAdapter()
        binding.helpDataList.adapter = betHelpDataAdapter

        betHelpDataAdapter.bettingDetailList = betHelpModelList
        betHelpDataAdapter.notifyDataSetChanged()
        // Both buttons close the screen, with no result set for the caller.
        binding.btnGotoBet.setOnClickListener {
            finish()
        }
        binding.closeBtn.setOnClickListener {
            finish()
        }
    }

    /**
     * Five pages go in this order; pages one and two reuse cs_help_image, while the last three use
     * drawables for bets, cash out and results.
     */
    fun prepareHelpData() {

        betHelpModelList.add(
            BetHelpDetailModel(
                "Choose your selections",
                "Pick the correct score in each of the matches",
                R.drawable.cs_help_image
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "Place your bet",
                "Select your stake and confirm your bet",
                R.drawable.cs_help_image
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "View all your bets",
                "Find all your open bets in the \u201cYour Bets\u201d area ",
                R.drawable.view_all_your_bets
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "View Cash Out offers",
                "As your bet progresses you will be offered Cash Out options",
                R.drawable.view_cash_out_offer_cs
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "View results",
                "See the results of each match & pool in detail",
                R.drawable.view_results_cs
            )
        )
    }
}

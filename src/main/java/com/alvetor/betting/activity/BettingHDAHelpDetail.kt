/*
 * Shows the five-step horizontal help carousel for the HDA bet type. onCreate fills the step list,
 * attaches a left-to-right LinearLayoutManager and a BetHelpDetailAdapter, assigns the list and
 * redraws. Close and "go to bet" both finish the activity. The order of pages is the order in
 * which prepareHelpData appends them.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.LayoutHdaHelpDetailBinding
import com.alvetor.betting.adapters.BetHelpDetailAdapter
import com.alvetor.betting.model.BetHelpDetailModel

class BettingHDAHelpDetail : AppCompatActivity() {
    private lateinit var binding: LayoutHdaHelpDetailBinding
    private lateinit var betHelpDataAdapter: BetHelpDetailAdapter
    private var betHelpModelList: ArrayList<BetHelpDetailModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutHdaHelpDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prepareHelpData()
        binding.helpDataList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        betHelpDataAdapter = BetHelpDetailAdapter()
        binding.helpDataList.adapter = betHelpDataAdapter

        betHelpDataAdapter.bettingDetailList = betHelpModelList
        // The list arrives after the adapter is already attached, so this call makes the
        // RecyclerView bind its pages.
        betHelpDataAdapter.notifyDataSetChanged()

        binding.closeBtn.setOnClickListener {
            finish()
        }

        // This does the same as the close button, returning to the screen that opened the help.
        binding.btnGotoBet.setOnClickListener {
            finish()
        }
    }

    /**
     * The first two pages share hda_help_image, the third uses view_all_your_bets as the other bet
     * types do, and the last two use HDA-specific drawables.
     */
    fun prepareHelpData() {
        betHelpModelList.add(
            BetHelpDetailModel(
                "Choose your selections",
                "Pick the correct score in each of the matches",
                R.drawable.hda_help_image
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "Place your bet",
                "Select your stake and confirm your bet",
                R.drawable.hda_help_image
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
                R.drawable.view_cash_out_offer_hda
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "View results",
                "See the results of each match & pool in detail",
                R.drawable.view_results_hda
            )
        )
    }
}

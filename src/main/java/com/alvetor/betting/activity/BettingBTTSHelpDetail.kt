/*
 * Shows a help carousel of five steps that scrolls sideways. onCreate inflates the layout, makes
 * both buttons close the screen, fills the step list and then attaches a horizontal
 * LinearLayoutManager and a BetHelpDetailAdapter. The adapter is given the list and told to
 * redraw. Nothing else happens here, and leaving the screen just returns to the caller.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.LayoutBttsHelpDetailBinding
import com.alvetor.betting.adapters.BetHelpDetailAdapter
import com.alvetor.betting.model.BetHelpDetailModel

class BettingBTTSHelpDetail : AppCompatActivity() {
    private lateinit var binding: LayoutBttsHelpDetailBinding
    private lateinit var betHelpDataAdapter: BetHelpDetailAdapter
    /**
     * This is filled once by prepareHelpData; calling that method again would append five
     * duplicate pages.
     */
    private var betHelpModelList: ArrayList<BetHelpDetailModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBttsHelpDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // "Go to bet" and close both just finish this activity, so the caller's screen comes back.
        binding.btnGotoBet.setOnClickListener {
            finish()
        }
        binding.closeBtn.setOnClickListener {
            finish()
        }

        // The list is filled before the adapter exists, so it is complete when the adapter is
        // handed it.
        prepareHelpData()
        // With reverseLayout set to false, the pages run left to right in the order they were
        // added.
        binding.helpDataList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        betHelpDataAdapter = BetHelpDetailAdapter()
        binding.helpDataList.adapter = betHelpDataAdapter

        // The list is assigned after the adapter is attached, so notifyDataSetChanged is needed to
        // make the RecyclerView bind the five pages.
        betHelpDataAdapter.bettingDetailList = betHelpModelList
        betHelpDataAdapter.notifyDataSetChanged()
    }

    /**
     * Each entry holds a title, a description and a drawable; the first two steps share the same
     * image.
     */
    fun prepareHelpData() {
        betHelpModelList.add(
            BetHelpDetailModel(
                "Choose your selections",
                "Pick the correct score in each of the matches",
                R.drawable.btts_help_image
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "Place your bet",
                "Select your stake and confirm your bet",
                R.drawable.btts_help_image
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
                R.drawable.view_cash_out_offer_btts
            )
        )
        betHelpModelList.add(
            BetHelpDetailModel(
                "View results",
                "See the results of each match & pool in detail",
                R.drawable.view_results_btts
            )
        )
    }
}

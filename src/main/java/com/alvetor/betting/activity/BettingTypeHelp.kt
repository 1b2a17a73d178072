/*
 * Explains three bet types on a help screen with expandable sections. Each header click toggles
 * its section between GONE and VISIBLE and flips its arrow. An analytics event is sent through the
 * view model only when a section opens. Two sections get bold HTML text set in code, and the
 * go-to-bet and close buttons both finish the activity.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.databinding.BetTypeHelpBinding
import com.alvetor.betting.viewmodel.BettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BettingTypeHelp : Hilt_BettingTypeHelp() {
    private lateinit var binding: BetTypeHelpBinding
    private lateinit var bettingViewModel: BettingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BetTypeHelpBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The view model is used here only to send analytics events from the section toggles.
        bettingViewModel = ViewModelProvider(this).get(BettingViewModel::class.java)

        // FROM_HTML_MODE_COMPACT turns the b tags into bold spans inside one TextView, so the
        // outcome names stand out without extra views.
        binding.whatIsPoolContent.hdaHtmlText.text = HtmlCompat.fromHtml(
            "Select wether the match will end in a <b>Home win, Draw</b> or <b>Away win.</b> If you are unsure, select multiple outcomes",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.whatIsLineContent.bttsHtmlText.text = HtmlCompat.fromHtml(
            "If you think both teams will score, select <b>Yes</b>, if not select <b>No</b>. If you are unsure you may select <b>both yes and no</b>.",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.btnGotoBet.setOnClickListener {
            finish()
        }

        binding.closeBtn.setOnClickListener {
            finish()
        }

        // The current visibility picks the branch: GONE opens the section and logs, any other
        // state closes it without logging, so repeated taps log once per opening.
        binding.myAccountLink.setOnClickListener {
            if(binding.whatIsPoolContent.root.visibility == View.GONE) {
                binding.whatIsPoolContent.root.visibility = View.VISIBLE
                // 180 degrees points the arrow the other way while the section is open, and 0
                // restores it when the section closes.
                binding.myAccountLinkArrow.rotation = 180f
                val bundle = Bundle()
                bundle.putString("Interaction Area", "Bet Type explainers")
                bundle.putString("Interaction Name", "Home Draw Away")
                bettingViewModel.logAnalyticsEvent("FZ - Football Homepage Interaction", bundle)
            } else {
                binding.whatIsPoolContent.root.visibility = View.GONE
                binding.myAccountLinkArrow.rotation = 0f
            }
        }

        // Same toggle pattern for both-teams-to-score, with its own event name.
        binding.whatisLineLink.setOnClickListener {
            if(binding.whatIsLineContent.root.visibility == View.GONE) {
                binding.whatIsLineContent.root.visibility = View.VISIBLE
                binding.whatisLineLinkArraow.rotation = 180f
                val bundle = Bundle()
                bundle.putString("Interaction Area", "Bet Type explainers")
                bundle.putString("Interaction Name", "Both Teams to Score")
                bettingViewModel.logAnalyticsEvent("FZ - Football Homepage Interaction", bundle)
            } else {
                binding.whatIsLineContent.root.visibility = View.GONE
                binding.whatisLineLinkArraow.rotation = 0f
            }
        }

        // Same toggle for correct score. That section gets no text from code here, so its content
        // comes only from the layout.
        binding.whatisUnitLink.setOnClickListener {
            if(binding.whatIsUnitContent.root.visibility == View.GONE) {
                binding.whatIsUnitContent.root.visibility = View.VISIBLE
                binding.whatisUnitLinkArrow.rotation = 180f
                val bundle = Bundle()
                bundle.putString("Interaction Area", "Bet Type explainers")
                bundle.putString("Interaction Name", "Correct Score")
                bettingViewModel.logAnalyticsEvent("FZ - Football Homepage Interaction", bundle)
            } else {
                binding.whatIsUnitContent.root.visibility = View.GONE
                binding.whatisUnitLinkArrow.rotation = 0f
            }
        }
    }
}

/*
 * Fragment for a footer that renders an HTML string resource as styled text and turns four buttons
 * into external links. Each button is paired with a URL by list position. A click opens that URL
 * with an ACTION_VIEW intent, but only when an installed activity can handle it.
 */
package com.alvetor.betting.fragments.widgets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.BettingFooterLayoutBinding

class BettingFooterWidget : Fragment(R.layout.betting_footer_layout) {
    private lateinit var binding: BettingFooterLayoutBinding
    private val GAMBLING_COM_URL = "http://www.gamblingcommission.gov.uk/home.aspx"
    private val GAMCARE_URL = "https://www.gamcare.org.uk/"
    private val GAMSTOP_URL = "https://www.gamstop.co.uk/"
    private val BEGAMBLE_URL = "https://www.begambleaware.org/"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BettingFooterLayoutBinding.bind(view)
        // Legacy mode separates block-level elements with blank lines.
        binding.bettingFooterText.text =
            HtmlCompat.fromHtml(getString(R.string.footer_text_html), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Both lists must keep the same order and length, because button i opens URL i.
        val listOfLinks = listOf(binding.gamblingCommisionBtn, binding.gamcareBtn, binding.gamstopBtn, binding.begambleBtn)
        val urls = listOf(GAMBLING_COM_URL, GAMCARE_URL, GAMSTOP_URL, BEGAMBLE_URL)
        listOfLinks.forEachIndexed { index, btn ->
            btn.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urls[index]))

                // Checking resolveActivity first avoids ActivityNotFoundException when no app can
                // open the link; in that case the click does nothing.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    requireContext().startActivity(intent)
                }
            }
        }
    }
}

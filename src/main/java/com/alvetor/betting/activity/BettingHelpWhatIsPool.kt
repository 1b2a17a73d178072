/*
 * Shows a help screen whose five question-and-answer sections act as an accordion, where tapping a
 * header toggles its section and opening one collapses the other four. Whether each section is
 * open is held only in the views' own visibility and arrow rotation; no other field tracks it.
 * Each listener checks its own section's visibility, then sets the visibility and arrow angle of
 * all five sections. Both buttons only close the activity.
 */
package com.alvetor.betting.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alvetor.arsenal.databinding.BetMarketingWhatispoolBinding

class BettingHelpWhatIsPool : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached. Reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: BetMarketingWhatispoolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting the content view must come first, because every listener below
        // reads views through the binding.
        binding = BetMarketingWhatispoolBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The close button and the go-to-bet button both just finish the activity. Neither one
        // opens any other screen.
        binding.closeBtn.setOnClickListener {
            finish()
        }
        binding.btnGotoBet.setOnClickListener {
            finish()
        }


        // This link drives whatIsPoolContent and myAccountLinkArrow, so its name does not match
        // the section it toggles.
        binding.myAccountLink.setOnClickListener {

            // Only GONE counts as closed. A section left INVISIBLE is treated as open, so the next
            // tap sets it to GONE.
            if (binding.whatIsPoolContent.visibility == View.GONE) {
                binding.whatIsPoolContent.visibility = View.VISIBLE
                // A rotation of 180 flips the arrow to mark an open section, and every collapse
                // resets it to 0.
                binding.myAccountLinkArrow.rotation = 180f


                // For example, if the line section is open and the pool link is tapped, pool
                // becomes VISIBLE, line becomes GONE, and its arrow returns to 0.
                binding.whatIsLineContent.visibility = View.GONE
                binding.whatisLineLinkArraow.rotation = 0f

                binding.whatIsUnitContent.visibility = View.GONE
                binding.whatisUnitLinkArrow.rotation = 0f

                binding.whatIsDividentContent.visibility = View.GONE
                binding.whatisDividentLinkArrow.rotation = 0f

                binding.whatIsRolloverContent.visibility = View.GONE
                binding.whatisRolloverLinkArrow.rotation = 0f
            } else {
                binding.whatIsPoolContent.visibility = View.GONE
                binding.myAccountLinkArrow.rotation = 0f
            }
        }
        // This listener follows the same pattern as the pool listener above. Adding a sixth
        // section means adding its hide steps to all five listeners and giving it its own
        // listener.
        binding.whatisLineLink.setOnClickListener {

            if (binding.whatIsLineContent.visibility == View.GONE) {
                binding.whatIsLineContent.visibility = View.VISIBLE
                binding.whatisLineLinkArraow.rotation = 180f


                binding.whatIsPoolContent.visibility = View.GONE
                binding.myAccountLinkArrow.rotation = 0f

                binding.whatIsUnitContent.visibility = View.GONE
                binding.whatisUnitLinkArrow.rotation = 0f

                binding.whatIsDividentContent.visibility = View.GONE
                binding.whatisDividentLinkArrow.rotation = 0f

                binding.whatIsRolloverContent.visibility = View.GONE
                binding.whatisRolloverLinkArrow.rotation = 0f
            } else {
                binding.whatIsLineContent.visibility = View.GONE
                binding.whatisLineLinkArraow.rotation = 0f
            }
        }
        // Opening the unit section hides pool, line, divident and rollover.
        binding.whatisUnitLink.setOnClickListener {

            if (binding.whatIsUnitContent.visibility == View.GONE) {
                binding.whatIsUnitContent.visibility = View.VISIBLE
                binding.whatisUnitLinkArrow.rotation = 180f


                binding.whatIsPoolContent.visibility = View.GONE
                binding.myAccountLinkArrow.rotation = 0f

                binding.whatIsLineContent.visibility = View.GONE
                binding.whatisLineLinkArraow.rotation = 0f

                binding.whatIsDividentContent.visibility = View.GONE
                binding.whatisDividentLinkArrow.rotation = 0f

                binding.whatIsRolloverContent.visibility = View.GONE
                binding.whatisRolloverLinkArrow.rotation = 0f
            } else {
                binding.whatIsUnitContent.visibility = View.GONE
                binding.whatisUnitLinkArrow.rotation = 0f
            }

        }
        // Opening the divident section hides the other four, including rollover, which is declared
        // below it.
        binding.whatisDividentLink.setOnClickListener {

            if (binding.whatIsDividentContent.visibility == View.GONE) {
                binding.whatIsDividentContent.visibility = View.VISIBLE
                binding.whatisDividentLinkArrow.rotation = 180f


                binding.whatIsPoolContent.visibility = View.GONE
                binding.myAccountLinkArrow.rotation = 0f

                binding.whatIsLineContent.visibility = View.GONE
                binding.whatisLineLinkArraow.rotation = 0f

                binding.whatIsUnitContent.visibility = View.GONE
                binding.whatisUnitLinkArrow.rotation = 0f

                binding.whatIsRolloverContent.visibility = View.GONE
                binding.whatisRolloverLinkArrow.rotation = 0f
            } else {
                binding.whatIsDividentContent.visibility = View.GONE
                binding.whatisDividentLinkArrow.rotation = 0f
            }

        }
        // This is the last section. Its listener must list the four earlier sections, because no
        // shared helper hides them.
        binding.whatisRolloverLink.setOnClickListener {

            if (binding.whatIsRolloverContent.visibility == View.GONE) {
                binding.whatIsRolloverContent.visibility = View.VISIBLE
                binding.whatisRolloverLinkArrow.rotation = 180f


                binding.whatIsPoolContent.visibility = View.GONE
                binding.myAccountLinkArrow.rotation = 0f

                binding.whatIsLineContent.visibility = View.GONE
                binding.whatisLineLinkArraow.rotation = 0f

                binding.whatIsUnitContent.visibility = View.GONE
                binding.whatisUnitLinkArrow.rotation = 0f

                binding.whatIsDividentContent.visibility = View.GONE
                binding.whatisDividentLinkArrow.rotation = 0f
            } else {
                binding.whatIsRolloverContent.visibility = View.GONE
                binding.whatisRolloverLinkArrow.rotation = 0f
            }

        }

    }
}

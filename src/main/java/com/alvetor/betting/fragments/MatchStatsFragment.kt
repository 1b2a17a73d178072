/*
 * Displays one match's header (team names, kit icons, league, venue and a time badge) above a
 * bottom menu that switches among overview, home and away child fragments. The activity-scoped
 * BettingViewModel supplies the selected match, and the fragment-scoped MatchStatsViewModel holds
 * the chosen tab and the stats request status. Menu taps only write the tab state; its observer
 * then swaps the child fragment and syncs the menu, so the view model is the one source of the
 * selected tab. Loading starts at the end of onViewCreated, after every observer is attached.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.MatchStatsScreenLayoutBinding
import com.alvetor.betting.constants.BettingAPIRequestStatus
import com.alvetor.betting.constants.MatchStatsNavigationState
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.Picasso

/**
 * Build it through newInstance; all view work starts in onViewCreated, not in onCreateView.
 */
class MatchStatsFragment: Fragment() {
    /**
     * Set in onViewCreated; it is nullable, so every view access below goes through safe calls.
     */
    private var binding: MatchStatsScreenLayoutBinding? = null
    /**
     * Both view models are assigned in onViewCreated before any observer or menu listener can
     * touch them.
     */
    private lateinit var matchStatsViewModel: MatchStatsViewModel
    private lateinit var bettingViewModel: BettingViewModel

    //Navigation menu listener
    private val navMenuChangeListener = BottomNavigationView.OnNavigationItemSelectedListener { menuItem: MenuItem ->
        when (menuItem.itemId) {
            // Each known item id maps to one navigation state; any other id changes nothing.
            R.id.match_details_menu_overview -> {
                matchStatsViewModel.setNavigationState(MatchStatsNavigationState.OVERVIEW)
            }
            R.id.match_details_menu_home -> {
                matchStatsViewModel.setNavigationState(MatchStatsNavigationState.HOME)
            }
            R.id.match_details_menu_away -> {
                matchStatsViewModel.setNavigationState(MatchStatsNavigationState.AWAY)
            }
        }
        // Returning true lets the menu mark the tapped item as selected, while the fragment swap
        // waits for the navigationState observer.
        true
    }

    //Fragment Life Cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates the layout; binding is done in onViewCreated from the returned view.
        return inflater.inflate(R.layout.match_stats_screen_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MatchStatsScreenLayoutBinding.bind(view)
        resizeLayoutContainerToFullScreenSize(view)
        // Scoped to the activity, so the selected leg is shared with whatever else in that
        // activity uses this view model; the stats view model below belongs to this fragment
        // alone.
        bettingViewModel = requireActivity().run { ViewModelProvider(this).get(BettingViewModel::class.java) }
        matchStatsViewModel = ViewModelProvider(this).get(MatchStatsViewModel::class.java)
        //Observers
        matchStatsViewModel.navigationState.observe(viewLifecycleOwner, { matchDetailsState ->

            val navMenu = view.findViewById<BottomNavigationView>(R.id.match_stats_screen_nav_menu)
            // The listener is detached while selectedItemId is set, because setting it fires the
            // listener, which would write the same state back and trigger this observer again.
            navMenu.setOnNavigationItemSelectedListener(null)

            // A null state only re-attaches the listener and leaves the current child fragment in
            // place.
            matchDetailsState?.let {
                when(matchDetailsState) {
                    MatchStatsNavigationState.OVERVIEW -> {
                        setNestedFragment(MatchStatisticsOverviewFragment.newInstance())
                        navMenu.selectedItemId = R.id.match_details_menu_overview
                    }
                    MatchStatsNavigationState.HOME -> {
                        setNestedFragment(MatchStatsHomeFragment.newInstance())
                        navMenu.selectedItemId = R.id.match_details_menu_home
                    }
                    MatchStatsNavigationState.AWAY -> {
                        setNestedFragment(MatchStatsAwayFragment.newInstance())
                        navMenu.selectedItemId = R.id.match_details_menu_away
                    }
                    else -> {}
                }
            }

            // Re-attached after the sync so that later user taps reach the view model again.
            navMenu.setOnNavigationItemSelectedListener(navMenuChangeListener)
        })

        // IN_PROGRESS hides the header and shows the spinner, and SUCCESS reverses that. FAILURE
        // only hides the spinner, so controls hidden by an earlier IN_PROGRESS stay hidden.
        matchStatsViewModel.matchStatsRequestStatus.observe(viewLifecycleOwner, { requestStatus ->
            when(requestStatus) {
                BettingAPIRequestStatus.IN_PROGRESS -> {
                    hideControls()
                    binding?.clockProgressBar?.let { show(it) }
                }
                BettingAPIRequestStatus.SUCCESS -> {
                    binding?.clockProgressBar?.let { hide(it) }
                    showControls()
                }
                BettingAPIRequestStatus.FAILURE -> {
                    binding?.clockProgressBar?.let { hide(it) }
                }
                else -> {}
            }
        })
        // Re-runs for every new selected leg and rebuilds the header from it. Any exception in the
        // body is printed, and the rest of the header update is skipped.
        bettingViewModel.getSelectedLegData().observe(viewLifecycleOwner, { matchSummaryItem ->
            matchSummaryItem ?: return@observe
            try {
                // Competitors are matched on the exact status strings "Home" and "Away"; if none
                // matches, the name label keeps its previous text.
                val homeTeam = matchSummaryItem!!.sport_event.sport_event_competitors.find { it.status == "Home" }
                val awayTeam = matchSummaryItem!!.sport_event.sport_event_competitors.find { it.status == "Away" }
                homeTeam?.let {
                    binding?.homeTeamNameLabel?.setText(it.name)
                }
                awayTeam?.let {
                    binding?.awayTeamNameLabel?.setText(it.name)
                }
                // For example, IN_PLAY with currentTimeMatch 67 shows "67'", and a null minute
                // leaves the badge empty. BREAK shows "HT".
                if (matchSummaryItem!!.sport_event.status == "IN_PLAY") {
                    binding?.matchStatsTimeOutput?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))
                    binding?.matchStatsTimeOutput?.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
                    binding?.matchStatsTimeOutput?.setText(matchSummaryItem!!.alvetorData?.alvetorMatch?.currentTimeMatch?.let { "$it'" } ?: "")
                } else if (matchSummaryItem!!.sport_event.status == "BREAK") {
                    binding?.matchStatsTimeOutput?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimary))
                    binding?.matchStatsTimeOutput?.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
                    binding?.matchStatsTimeOutput?.setText("HT")
                } else {
                    // Any other status shows the scheduled start in "HH:mm" form and leaves the
                    // badge colors as they were last set.
                    val startTime = convertServerTimeToLocalEstimated(matchSummaryItem!!.sport_event.sched_start, "HH:mm")
                    binding?.matchStatsTimeOutput?.setText(startTime)
                }

                //Analytics
                var matchStatus = ""
                // NEW and OPEN are logged as Pre-Match, IN_PLAY and BREAK as In-Play, and OFFICIAL
                // as Post-Match. Any other status sends the event without a State entry.
                var bundle = Bundle()
                if (matchSummaryItem!!.sport_event.status == "NEW" || matchSummaryItem!!.sport_event.status == "OPEN") {
                    matchStatus = "Pre-Match"
                    bundle.putString("State", matchStatus)
                } else if (matchSummaryItem!!.sport_event.status == "IN_PLAY" || matchSummaryItem!!.sport_event.status == "BREAK") {
                    matchStatus = "In-Play"
                    bundle.putString("State", matchStatus)
                } else if (matchSummaryItem!!.sport_event.status == "OFFICIAL") {
                    matchStatus = "Post-Match"
                    bundle.putString("State", matchStatus)
                }

                bundle.putString("Nav Name", bettingViewModel.mainNavigation)
                // Logged on every emission of the selected leg, not once per screen visit.
                bettingViewModel.logAnalyticsEvent("FZ – Stats Page Interaction", bundle)

                //League
                val league = matchSummaryItem!!.alvetorData?.alvetorMatch?.leagueName ?: ""
                // A missing league or venue name clears its label to an empty string.
                binding?.matchStatsLeagueOutput?.setText(league)

                //Location
                binding?.matchStatsLocationOutput?.setText(matchSummaryItem!!.alvetorData?.alvetorVenue?.name ?: "")
                // Icons are loaded only when a URL is present; otherwise the image view keeps
                // whatever it showed before.
                if (matchSummaryItem!!.alvetorData?.localTeam?.homeKitIcon != null) {
                    Picasso.with(App.getContext()).load(matchSummaryItem!!.alvetorData!!.localTeam!!.homeKitIcon).into(binding?.homeTeamIcon)
                }
                if (matchSummaryItem!!.alvetorData?.awayTeam?.awayKitIcon != null) {
                    Picasso.with(App.getContext()).load(matchSummaryItem!!.alvetorData!!.awayTeam!!.awayKitIcon).into(binding?.awayTeamIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        bettingViewModel.loadMatchData(requireContext())
        // If the selected leg already has a value at this moment, it goes straight to the stats
        // view model. If the value is still null, no stats load starts here.
        bettingViewModel.getSelectedLegData().value?.let {
            matchStatsViewModel.loadMatchData(it, requireContext())
        }
    }

    //Methods
    private fun showControls() {
        // Inverse of hideControls. Both lists must name the same views so that a full loading
        // cycle restores the whole header.
        binding?.separatorLine?.let { show(it) }
        binding?.matchStatsLeagueOutput?.let { show(it) }
        binding?.matchStatsLocationOutput?.let { show(it) }
        binding?.matchStatsTimeOutput?.let { show(it) }
        binding?.matchStatsVersusLabel?.let { show(it) }
        binding?.homeTeamIcon?.let { show(it) }
        binding?.awayTeamIcon?.let { show(it) }
        binding?.homeTeamNameLabel?.let { show(it) }
        binding?.awayTeamNameLabel?.let { show(it) }
        binding?.matchStatsScreenNavMenu?.let { show(it) }
        binding?.widgetPageContainer?.let { show(it) }
    }

    private fun hideControls() {
        binding?.separatorLine?.let { hide(it) }
        binding?.matchStatsLeagueOutput?.let { hide(it) }
        binding?.matchStatsLocationOutput?.let { hide(it) }
        binding?.matchStatsTimeOutput?.let { hide(it) }
        binding?.matchStatsVersusLabel?.let { hide(it) }
        binding?.homeTeamIcon?.let { hide(it) }
        binding?.awayTeamIcon?.let { hide(it) }
        binding?.homeTeamNameLabel?.let { hide(it) }
        binding?.awayTeamNameLabel?.let { hide(it) }
        binding?.matchStatsScreenNavMenu?.let { hide(it) }
        binding?.widgetPageContainer?.let { hide(it) }
    }

    /**
     * Uses the child fragment manager so the tab's fragment lives within this fragment's
     * lifecycle, and replace drops the previous tab fragment from widget_page_container.
     * Exceptions are printed, and the old child then remains.
     */
    private fun setNestedFragment(fragment: Fragment) {
        try {
            val transaction: FragmentTransaction = this.childFragmentManager.beginTransaction()
            transaction.replace(R.id.widget_page_container, fragment)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Raises the root container's minimum size to the display's pixel width and height. On a
     * 1080x2340 display, the layout is then at least 1080 by 2340 pixels even when its content is
     * shorter.
     */
    private fun resizeLayoutContainerToFullScreenSize(view: View) {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val viewHeight = displayMetrics.heightPixels
        val viewWidth = displayMetrics.widthPixels
        val containerView = view.findViewById<ViewGroup>(R.id.match_stats_screen_layout)
        containerView.minimumWidth = viewWidth
        containerView.minimumHeight = viewHeight
    }

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle? = null): MatchStatsFragment {
            return MatchStatsFragment().apply {
                this.arguments = arguments
            }
        }
    }

}

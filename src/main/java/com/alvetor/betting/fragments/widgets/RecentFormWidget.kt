/*
 * Shows the recent results of a match's two teams in two horizontal lists, each filtered by a
 * three-button radio group into all, home or away games. Match data comes from the
 * MatchStatsViewModel of the enclosing MatchStatsFragment, found by walking up the view tree. The
 * filter choice lives in this fragment's own RecentFormWidgetViewModel. A radio tap writes a new
 * filter into that view model, and its LiveData observer re-checks the button and calls the
 * matching update method, which picks a list from the current match data and hands it to the
 * adapter. New match data refreshes both lists and hides the root view when no recent-form block
 * exists.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.RecentFormWidgetLayoutBinding
import com.alvetor.betting.adapters.MatchResultAdapter
import com.alvetor.betting.constants.RecentFormWidgetNavState
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.model.GameResultDTO
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.utils.showIf
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel
import com.alvetor.betting.viewmodel.RecentFormWidgetViewModel

class RecentFormWidget : Fragment(R.layout.recent_form_widget_layout) {

    /**
     * Nullable because the parent lookup below can fail; when it stays null, no match data is
     * observed and both lists stay empty.
     */
    private var matchStatsViewModel: MatchStatsViewModel? = null
    private lateinit var recentFormWidgetViewModel: RecentFormWidgetViewModel
    private var binding: RecentFormWidgetLayoutBinding? = null

    private lateinit var homeTeamAdapter: MatchResultAdapter
    private lateinit var awayTeamAdapter: MatchResultAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The match data comes from the enclosing MatchStatsFragment's view model
        try {
            (requireParentFragment().view as LinearLayout).let { parent ->
                (parent.parent.parent as ConstraintLayout).findFragment<Fragment>().let { parentFragment ->
                    if (parentFragment is MatchStatsFragment) {
                        // The lookup assumes the parent fragment's root is a LinearLayout whose
                        // grandparent is a ConstraintLayout; any other shape throws a
                        // ClassCastException, caught below. Using parentFragment as the owner
                        // returns the same view model instance that fragment holds, so both share
                        // one matchData.
                        matchStatsViewModel = ViewModelProvider(
                            parentFragment
                        ).get(MatchStatsViewModel::class.java)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only printed; setup continues with matchStatsViewModel left null.
            e.printStackTrace()
        }

        binding = RecentFormWidgetLayoutBinding.bind(view)

        // Scoped to this fragment, so each widget instance keeps its own pair of filter states.
        recentFormWidgetViewModel = ViewModelProvider(this).get(RecentFormWidgetViewModel::class.java)

        val homeRlayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        homeTeamAdapter = MatchResultAdapter().apply { isHomeTeam = true }

        view.findViewById<RecyclerView>(R.id.match_stats_screen_home_team_rv).apply {
            layoutManager = homeRlayoutManager
            adapter = homeTeamAdapter
        }

        val awayRlayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        awayTeamAdapter = MatchResultAdapter().apply { isHomeTeam = false }

        // The away team's list uses the match_stats_screen_home_away_rv id.
        view.findViewById<RecyclerView>(R.id.match_stats_screen_home_away_rv).apply {
            layoutManager = awayRlayoutManager
            adapter = awayTeamAdapter
        }

        // LiveData delivers the current value on subscription and then every change; a null value
        // hides the widget and empties both adapters' home and away lists.
        matchStatsViewModel?.matchData?.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer { fixtureStats: MatchDataResponseDTO? ->

                binding?.root?.showIf(fixtureStats?.widgets?.recentFormWidgetDTO != null)

                // Only homeGames and awayGames are copied into the adapters here, with missing
                // lists replaced by empty ones; allGames is read only in the update methods.
                homeTeamAdapter.awayGames =
                    fixtureStats?.widgets?.recentFormWidgetDTO?.data?.homeTeam?.awayGames?.toList()
                        ?: listOf()
                homeTeamAdapter.homeGames =
                    fixtureStats?.widgets?.recentFormWidgetDTO?.data?.homeTeam?.homeGames?.toList()
                        ?: listOf()
                awayTeamAdapter.awayGames =
                    fixtureStats?.widgets?.recentFormWidgetDTO?.data?.awayTeam?.awayGames?.toList()
                        ?: listOf()
                awayTeamAdapter.homeGames =
                    fixtureStats?.widgets?.recentFormWidgetDTO?.data?.awayTeam?.homeGames?.toList()
                        ?: listOf()


                // Runs after the adapter fields are set, so the filtered list is chosen from the
                // new data.
                updateHomeTeamDataProvider()
                updateAwayTeamDataProvider()
            })

        val radioGroupHome = view.findViewById<RadioGroup>(R.id.radioGroupHome)
        val radioGroupAway = view.findViewById<RadioGroup>(R.id.radioGroupAway)

        recentFormWidgetViewModel.getHomeTeamNavState()
            .observe(viewLifecycleOwner, Observer {
                // Detaching the listener stops the programmatic check from firing it, which would
                // write the state back into the view model and trigger this observer again.
                radioGroupHome.setOnCheckedChangeListener(null)
                // A null state falls to the else branch, so no button is checked, and the update
                // below then sends an empty list.
                when (recentFormWidgetViewModel.getHomeTeamNavState().value) {
                    RecentFormWidgetNavState.ALL -> radioGroupHome.check(R.id.recent_form_widget_left_all_btn)
                    RecentFormWidgetNavState.HOME -> radioGroupHome.check(R.id.recent_form_widget_left_home_btn)
                    RecentFormWidgetNavState.AWAY -> radioGroupHome.check(R.id.recent_form_widget_left_away_btn)
                    else -> {}
                }
                updateHomeTeamDataProvider()
                radioGroupHome.setOnCheckedChangeListener(radioGroupHomeListener)
            })

        recentFormWidgetViewModel.getAwayTeamNavState()
            .observe(viewLifecycleOwner, Observer {
                radioGroupAway.setOnCheckedChangeListener(null)
                when (recentFormWidgetViewModel.getAwayTeamNavState().value) {
                    RecentFormWidgetNavState.ALL -> radioGroupAway.check(R.id.recent_form_widget_right_all_btn)
                    RecentFormWidgetNavState.HOME -> radioGroupAway.check(R.id.recent_form_widget_right_home_btn)
                    RecentFormWidgetNavState.AWAY -> radioGroupAway.check(R.id.recent_form_widget_right_away_btn)
                    else -> {}
                }
                updateAwayTeamDataProvider()
                radioGroupAway.setOnCheckedChangeListener(radioGroupAwayListener)
            })

        // First attachment; each observer above detaches and reattaches its listener every time it
        // fires.
        radioGroupHome.setOnCheckedChangeListener(radioGroupHomeListener)
        radioGroupAway.setOnCheckedChangeListener(radioGroupAwayListener)
    }

    /**
     * Maps the checked button's position to a filter, so the layout must order the buttons as all
     * (0), home (1), away (2). Any other index, such as -1 when no child is found, changes
     * nothing.
     */
    private val radioGroupHomeListener = RadioGroup.OnCheckedChangeListener { group: RadioGroup, i: Int ->
        when (group.indexOfChild(group.findViewById(i))) {
            0 -> {
                recentFormWidgetViewModel.setHomeTeamNavigationState(
                    RecentFormWidgetNavState.ALL
                )
            }
            1 -> {
                recentFormWidgetViewModel.setHomeTeamNavigationState(
                    RecentFormWidgetNavState.HOME
                )
            }
            2 -> {
                recentFormWidgetViewModel.setHomeTeamNavigationState(
                    RecentFormWidgetNavState.AWAY
                )
            }
        }
    }

    /**
     * Same mapping as the home listener, written to the away team's state.
     */
    private val radioGroupAwayListener =
        RadioGroup.OnCheckedChangeListener { group: RadioGroup, i: Int ->
            when (group.indexOfChild(group.findViewById(i))) {
                0 -> {
                    recentFormWidgetViewModel.setAwayTeamNavigationState(
                        RecentFormWidgetNavState.ALL
                    )
                }
                1 -> {
                    recentFormWidgetViewModel.setAwayTeamNavigationState(
                        RecentFormWidgetNavState.HOME
                    )
                }
                2 -> {
                    recentFormWidgetViewModel.setAwayTeamNavigationState(
                       RecentFormWidgetNavState.AWAY
                    )
                }
            }
        }

    /**
     * Starts from an empty list, so missing match data clears the home list. Each !! throws when
     * any link of its chain is null, and the catch leaves the list empty. For example, with the
     * filter on HOME and homeGames null, the adapter gets an empty list and keeps its previous
     * recentFormNavState, because that assignment is skipped.
     */
    private fun updateHomeTeamDataProvider() {
        var listToUse = listOf<GameResultDTO>()
        matchStatsViewModel?.matchData?.value?.let {
            try {
                when (recentFormWidgetViewModel.getHomeTeamNavState().value) {
                    RecentFormWidgetNavState.ALL -> {
                        listToUse = it.widgets?.recentFormWidgetDTO?.data?.homeTeam?.allGames!!.toList()
                    }
                    RecentFormWidgetNavState.HOME -> {
                        listToUse = it.widgets?.recentFormWidgetDTO?.data?.homeTeam?.homeGames!!.toList()
                    }
                    RecentFormWidgetNavState.AWAY -> {
                        listToUse = it.widgets?.recentFormWidgetDTO?.data?.homeTeam?.awayGames!!.toList()
                    }
                    else -> {}
                }
                // Set only after a list was chosen without an exception.
                homeTeamAdapter.recentFormNavState = (recentFormWidgetViewModel.getHomeTeamNavState().value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs in every case, including no data or a failed lookup, so stale rows are always
        // replaced.
        homeTeamAdapter.updateDataProvider(listToUse)
    }

    /**
     * Mirror of updateHomeTeamDataProvider, reading the awayTeam block and the away filter state;
     * a null chain again gives an empty list and leaves the adapter's nav state unchanged.
     */
    private fun updateAwayTeamDataProvider() {
        var listToUse = listOf<GameResultDTO>()
        matchStatsViewModel?.matchData?.value?.let {
            try {
                when (recentFormWidgetViewModel.getAwayTeamNavState().value) {
                    RecentFormWidgetNavState.ALL -> {
                        listToUse = it.widgets?.recentFormWidgetDTO?.data?.awayTeam?.allGames!!.toList()
                    }
                    RecentFormWidgetNavState.HOME -> {
                        listToUse = it.widgets?.recentFormWidgetDTO?.data?.awayTeam?.homeGames!!.toList()
                    }
                    RecentFormWidgetNavState.AWAY -> {
                        listToUse = it.widgets?.recentFormWidgetDTO?.data?.awayTeam?.awayGames!!.toList()
                    }
                    else -> {}
                }
                awayTeamAdapter.recentFormNavState = (recentFormWidgetViewModel.getAwayTeamNavState().value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        awayTeamAdapter.updateDataProvider(listToUse)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; the LiveData
        // observers end on their own, since they are tied to viewLifecycleOwner.
        binding = null
    }

    companion object {
        /**
         * Takes no arguments and only calls the constructor.
         */
        @JvmStatic
        fun newInstance(): RecentFormWidget {
            return RecentFormWidget()
        }
    }
}

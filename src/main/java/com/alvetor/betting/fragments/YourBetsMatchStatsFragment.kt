/*
 * Shows live or final stats for one match leg, passed in as a serialized PoolLegs under
 * "poolLegs". On view creation it fills the team names, scores, venue, league and kit icons from
 * that leg. It asks YourBetMatchStatsViewModel to load event and stats data, sets the time label
 * from the event status, and logs an analytics event through the activity-scoped BettingViewModel.
 * Finally it attaches a tabbed pager whose pages belong to this fragment. If no leg is passed,
 * only the pager is set up.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.YourBetsMatchStatsLayoutBinding
import com.alvetor.betting.adapters.YouBetMatchStatsMenuAdapter
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.betting.viewmodel.YourBetMatchStatsViewModel
import com.squareup.picasso.Picasso

class YourBetsMatchStatsFragment: Fragment(R.layout.your_bets_match_stats_layout) {

    private var poolLegs: PoolLegs? = null

    private lateinit var viewModel: YourBetMatchStatsViewModel

    private lateinit var viewPagerAdapter: YouBetMatchStatsMenuAdapter

    private lateinit var binding: YourBetsMatchStatsLayoutBinding

    companion object {
        @JvmStatic
        fun newInstance(params: Bundle?): YourBetsMatchStatsFragment {
            val fr = YourBetsMatchStatsFragment()
            fr.arguments = params
            return fr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(YourBetMatchStatsViewModel::class.java)

        binding = YourBetsMatchStatsLayoutBinding.bind(view)

        arguments?.let {
            poolLegs = it.getSerializable("poolLegs") as PoolLegs
        }

        poolLegs?.let {
            binding.matchStatsCompetitor1Label.text = it.sport_event.add_info_json.home_name
            binding.homeTeamScoreLabel.text = it.sport_event.add_info_json.home_score.toString()
            binding.matchStatsCompetitor2Label.text = it.sport_event.add_info_json.away_name
            binding.awayTeamScoreLabel.text = it.sport_event.add_info_json.away_score.toString()
            // Venue and league fall back to an empty string when the extra match data is absent.
            binding.matchStatsLocationOutput.text = it.alvetorData?.alvetorVenue?.name ?: ""
            binding.matchStatsLeagueOutput.text = it.alvetorData?.alvetorMatch?.leagueName ?: ""


            // Each kit icon is loaded only when its URL is present, so a missing icon leaves that
            // image view unchanged.
            it.alvetorData?.localTeam?.homeKitIcon?.let { icon ->
                Picasso
                    .with(App.getContext())
                    .load(icon)
                    .into(binding.homeTeamIconImage)
            }

            it.alvetorData?.awayTeam?.awayKitIcon?.let { icon ->
                Picasso
                    .with(App.getContext())
                    .load(icon)
                    .into(binding.guestTeamIconImage)
            }



            // Both loads receive the event, home and away ids as strings, plus the scheduled
            // start.
            viewModel.loadMatchEventData(it.sport_event.id.toString(), it.sport_event.add_info_json.home_id.toString(), it.sport_event.add_info_json.away_id.toString(), it.sport_event.sched_start )
            viewModel.loadMatchStatsData(it.sport_event.id.toString(), it.sport_event.add_info_json.home_id.toString(), it.sport_event.add_info_json.away_id.toString(), it.sport_event.sched_start )


            // The time label works as follows: IN_PLAY with currentTimeMatch 67 shows "67'", and
            // IN_PLAY without a current time shows "". BREAK shows "HT". Every other status,
            // including NEW and OPEN, shows "FT".
            if (it.sport_event.status == "IN_PLAY"){
                binding.matchStatsTimeOutput.text = it.alvetorData?.alvetorMatch?.currentTimeMatch?.let { time -> "$time'" } ?: ""
            }else if(it.sport_event.status == "BREAK"){
                binding.matchStatsTimeOutput.text = "HT"
            } else {
                binding.matchStatsTimeOutput.text = "FT"
            }

            // The view model is scoped to the activity, so its state and mainNavigation are shared
            // with the activity's other fragments.
            val bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)

            bettingViewModel.loadMatchData(requireContext())
            val bundle = Bundle()
            // The "State" value follows the status: IN_PLAY and BREAK give "In-Play", NEW and OPEN
            // give "Pre-Match", and OFFICIAL gives "Post-Match". Any other status sends the event
            // without a "State" key.
            if (it.sport_event.status == "IN_PLAY" || it.sport_event.status == "BREAK") {
                bundle.putString("State", "In-Play")
            } else if (it.sport_event.status == "NEW" || it.sport_event.status == "OPEN"){
                bundle.putString("State", "Pre-Match")
            } else if(it.sport_event.status == "OFFICIAL"){
                bundle.putString("State", "Post-Match")
            }
            bundle.putString("Nav Name",bettingViewModel.mainNavigation)

            bettingViewModel.logAnalyticsEvent("FZ – Stats Page Interaction",bundle)


        }

        // The child fragment manager makes the pager pages children of this fragment.
        viewPagerAdapter = YouBetMatchStatsMenuAdapter(requireContext(), childFragmentManager)
        binding.viewPager2.adapter = viewPagerAdapter

        // The tab layout takes its tabs and their titles from the pager adapter, so it must be set
        // up after the adapter is attached.
        binding.tabLayout.setupWithViewPager(binding.viewPager2)
    }

}

/*
 * Hosts one of two home screens inside this fragment and swaps between them when the view model
 * reports a different home page type. The view model's whichHomePage LiveData drives the choice.
 * It is requested once when the view is built, then again on every resume and every 25 seconds
 * while resumed. The observer rebuilds the child only when the reported type differs from the last
 * one handled. Each child gets a navigation callback that opens feature screens in the activity's
 * content_frame. A mode switch writes the stored application mode and broadcasts the change to
 * whoever listens.
 */
package com.alvetor.versiontwo.fragments.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alvetor.androidhome.fragments.AlvetorNonWcHomeFragment
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidhome.interfaces.FahHomeNavigationInterface
import com.alvetor.androidhome.model.Match
import com.alvetor.androidhome.model.ProductModel
import com.alvetor.androidhome.utils.ThemeUtil
import com.alvetor.androidmatch.fragments.MatchDetailNotificationFragment
import com.alvetor.androidmatch.models.Team
import com.alvetor.androidmatch.models.Venue
import com.alvetor.arsenal.BuildConfig
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.FragmentWchomeLayoutBinding
import com.alvetor.arsenal.fragments.store.ProductDetailFragment
import com.alvetor.arsenal.fragments.table.BaseTableFragment
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.fragments.BettingContainerFragment
import com.alvetor.betting.model.FxRateDTO
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.versiontwo.activity.MainActivityV2
import com.alvetor.versiontwo.fragments.newssocial.FeedBaseFragment
import com.alvetor.versiontwo.fragments.podcast.PodcastFeedFragment
import com.alvetor.versiontwo.fragments.video.VideoContainerFragment
import com.alvetor.versiontwo.fragments.video.VideoFeedFragment
import com.alvetor.versiontwo.viewmodels.fragment.FragmentWCHomeViewModel

/**
 * Fields are assigned in onViewCreated, which the fragment lifecycle runs before onResume, so the
 * polling task always finds viewModel and mainHandler set by the time it is first posted.
 */
class FragmentWCHomeContainer : Fragment(R.layout.fragment_wchome_layout) {
    /**
     * Scoped to this fragment, so the same instance and its LiveData survive configuration changes
     * while the fragment lives.
     */
    lateinit var viewModel: FragmentWCHomeViewModel
    /**
     * Bound to the main looper, so the polling task and every request it starts are issued on the
     * UI thread.
     */
    lateinit var mainHandler: Handler;
    /**
     * The last page type the observer acted on; comparing against it keeps each poll from
     * rebuilding the child. For emissions "NON_MATCH_DAY", "NON_MATCH_DAY", then any other value,
     * only the first and third cause a swap.
     */
    var previousHomePageType="";

    // Refreshes the home page type every 25 seconds while resumed
    private val updateTextTask = object : Runnable {
        // Requests the current type and then reschedules itself, so one post from onResume becomes
        // a repeating loop until onPause removes it.
        override fun run() {
            viewModel?.let {
                it.getWhichHomePageData(SharedPrefs.getAlvetorUserId())
            }
            // The 25000 ms delay gives the 25 second period; because the runnable posts itself,
            // only removeCallbacks in onPause stops it.
            mainHandler.postDelayed(this, 25000)
        }
    }

    lateinit var binding: FragmentWchomeLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment object can outlive its view, for example on the back stack, so the stored
        // type is cleared to make the first emission for the new view pick a child again.
        previousHomePageType = ""
        binding = FragmentWchomeLayoutBinding.bind(view)
        viewModel = ViewModelProvider(this@FragmentWCHomeContainer).get(FragmentWCHomeViewModel::class.java)
        mainHandler = Handler(Looper.getMainLooper())

        // Read once per view. A later mode change shows a new background only after the view is
        // recreated. The mode is the one the switch below writes.
        if (SharedPrefs.getApplicationMode()) {
            binding.mainLayout.setBackgroundResource(R.drawable.red_background_worldcup)
        } else {
            binding.mainLayout.setBackgroundResource(R.drawable.green_background_nonworldcup)
        }

        // Bound to viewLifecycleOwner, so the observer is dropped with the view, and a new view's
        // observer receives the LiveData's latest value once one has been set.
        // ThemeUtil.homePageType is updated on every emission, even when no swap follows.
        viewModel.whichHomePage.observe(viewLifecycleOwner, { pageType ->
            ThemeUtil.homePageType = pageType.data
            if (previousHomePageType != pageType.data) {
                previousHomePageType = pageType.data
                // A match day shows the club home with today's matches and goals.
                if (pageType.data == "NON_MATCH_DAY") {
                    // Only the exact string "NON_MATCH_DAY" selects openWCHome; any other string
                    // value selects openNonWCHome.
                    openWCHome()
                } else {
                    openNonWCHome()
                }
            }
        })

        // The header is the launcher's app bar, which holds its menu; the profile icon leads it.
        (activity as? AppCompatActivity)?.run {
            // The safe cast skips action bar setup when the host is not an AppCompatActivity,
            // instead of throwing.
            setSupportActionBar(view.findViewById(R.id.homeBar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding.userIcon1.setOnClickListener {
            // Requires the host to be MainActivityV2 and the fragment to be attached; otherwise
            // the cast or the !! throws on click.
            val activityV2: MainActivityV2? = activity as MainActivityV2?
            activityV2!!.openProfile()
        }

        // For this application ID the switch is always hidden; for others it shows only while
        // SharedPrefs.isCurrentWCMode() is true.
        if (BuildConfig.APPLICATION_ID.equals("com.alvetor.football")) {
            binding.modeSwitch.visibility = View.GONE
        } else {
            if (SharedPrefs.isCurrentWCMode()) {
                binding.modeSwitch.visibility = View.VISIBLE
            } else {
                binding.modeSwitch.visibility = View.GONE
            }
        }

        // The listener ignores isChecked and flips the stored mode instead: a stored true is
        // written as false and a stored false as true, and either way the same broadcast is sent.
        binding.modeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // A checked state restored before the first layout is not a user change.
            if (!buttonView.isLaidOut) return@setOnCheckedChangeListener
            if (SharedPrefs.getApplicationMode()) {
                SharedPrefs.setApplicationSwitchMode(false)
                requireContext().sendBroadcast(Intent("APPLICATION_MODE_CHANGE"))
            } else {
                SharedPrefs.setApplicationSwitchMode(true)
                requireContext().sendBroadcast(Intent("APPLICATION_MODE_CHANGE"))
            }
        }

        // Get which home page data
        viewModel.getWhichHomePageData(SharedPrefs.getAlvetorUserId())
    }

    /**
     * Builds a fresh child fragment and callback object on every call; each callback opens its
     * screen through FragmentUtils.addNewFragment into the activity's content_frame, not into this
     * fragment's own container.
     */
    fun openWCHome() {
        val alvetorWCHomeFragment = AlvetorWCHomeFragment.newInstance("wc")
        alvetorWCHomeFragment.homeNavigationCallBack = object : FahHomeNavigationInterface {
            override fun openNewsModule(sportName: String) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, FeedBaseFragment.newInstance("News", sportName))
            }

            override fun openSocialModule(sportName: String) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, FeedBaseFragment.newInstance("Social", sportName))
            }

            override fun openVideoModule(sportName: String) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, VideoFeedFragment.newInstance())
            }

            override fun openMatchDetail(matchData: Match?) {
                // Copies the home module's Match into the androidmatch Match field by field. The
                // !! on both team ids and the match id throws when matchData, a team or an id is
                // null, while the other copied fields may stay null.
                val matchDataA = com.alvetor.androidmatch.models.Match()
                matchDataA.guestTeam = Team()
                matchDataA.guestTeam.icon = matchData?.guestTeam?.icon
                matchDataA.guestTeam.id = matchData?.guestTeam?.id!!
                matchDataA.guestTeam.name = matchData?.guestTeam?.name
                matchDataA.guestTeam.font_color = matchData?.guestTeam?.font_color
                matchDataA.guestTeam.hex_color = matchData?.guestTeam?.hex_color

                matchDataA.homeTeam = Team()
                matchDataA.homeTeam.icon = matchData?.homeTeam?.icon
                matchDataA.homeTeam.id = matchData?.homeTeam?.id!!
                matchDataA.homeTeam.name = matchData?.homeTeam?.name
                matchDataA.homeTeam.font_color = matchData?.homeTeam?.font_color
                matchDataA.homeTeam.hex_color = matchData?.homeTeam?.hex_color
                matchDataA.currentTimeMatch = matchData?.currentTimeMatch
                matchDataA.date = matchData?.date
                matchDataA.id = matchData?.id!!
                matchDataA.leagueName = matchData?.leagueName
                matchDataA.league_id = matchData?.league_id
                matchDataA.datetime = matchData?.datetime
                matchDataA.venue = Venue()
                matchDataA.state = matchData?.state
                matchDataA.venue.name = matchData?.venue?.name
                matchDataA.venue.stadium_image = matchData?.venue?.stadium_image
                matchDataA.venue.postalCode = matchData?.venue?.postalCode
                matchDataA.total = matchData?.total
                val bundle = Bundle()
                bundle.putParcelable("ligueMatches", matchDataA)
                bundle.putString("iconName", "")
                // The same id is also passed as text, so a match id of 42 is sent as "42".
                bundle.putString("matchId", matchDataA.id.toString())
                FragmentUtils.addNewFragment(activity, R.id.content_frame, MatchDetailNotificationFragment.newInstance(bundle))
            }

            override fun openPodCastModule(sportsName: String?) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, PodcastFeedFragment.newInstance())
            }

            override fun openFullLeagueTable(league_id: Int) {
                // The league id parameter is not passed on; the table screen is created without
                // arguments.
                FragmentUtils.addNewFragment(activity, R.id.content_frame, BaseTableFragment.newInstance())
            }

            override fun openWcClassicVideo(classicId: Int) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, VideoContainerFragment.newInstance(classicId))
            }

            override fun openSpecificProductPage(productData: ProductModel?) {
                // A null productData opens nothing; the new model is built but discarded.
                val productModel = com.alvetor.arsenal.models.store.ProductModel()
                if (productData != null) {
                    productModel.colorMapData = productData.colorMapData
                    productModel.product = productData.product
                    productModel.productVariants = productData.productVariants
                    FragmentUtils.addNewFragment(activity, R.id.content_frame, ProductDetailFragment.newInstance(productModel))
                }
            }

            override fun openBetDetail(
                poolId: String?,
                name: String?,
                headLinePrice: String?,
                competitionName: String?,
                scheduleStart: String?,
                fxRate: String?,
                fxCurrency: String?
            ) {
                val bundle = Bundle()
                var poolShortInfoData = poolId?.let {
                    PoolShortInfoDTO(
                        poolId = it,
                        name = name!!,
                        competition_name = competitionName!!,
                        headline_prize = headLinePrice!!,
                        team_a_name = "",
                        team_b_name = "",
                        schedule_start = scheduleStart!!,
                        fx_rates = arrayOf(FxRateDTO(fxCurrency!!, fxRate!!)),
                        fx_rate = fxRate.toDouble(),
                        isInternational = false
                    )
                }
                bundle.putSerializable("pool_data", poolShortInfoData)
                FragmentUtils.addNewFragment(activity, R.id.content_frame, BettingContainerFragment.newInstance(bundle))
            }

            override fun openEmailModule() {
                val activityV2: MainActivityV2? = activity as MainActivityV2?
                activityV2!!.openEmails()
            }

            override fun openStoreMainScreen() {
            }

        }
        // Swaps in the new child only when FragmentUtils.getCurrent returns a fragment whose class
        // differs from the new one's; a null result or the same class leaves the existing child in
        // place. Any exception is printed and swallowed, so the screen keeps its previous child.
        try {
            val currentFragment = FragmentUtils.getCurrent(activity)
            // The check compares classes, not instances, so a same-class fragment built by an
            // earlier call counts as already shown.
            if (currentFragment != null && currentFragment.javaClass != alvetorWCHomeFragment.javaClass)
                FragmentUtils.changeFragment(
                    childFragmentManager,
                    R.id.parent,
                    alvetorWCHomeFragment,
                    false
                )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Same callbacks as openWCHome, but hosts AlvetorNonWcHomeFragment. It is skipped when that
     * class is already current.
     */
    fun openNonWCHome() {
        // Built the same way as in openWCHome, including the same string argument to newInstance.
        val alvetorNonWcHomeFragment = AlvetorNonWcHomeFragment.newInstance("wc")
        alvetorNonWcHomeFragment.homeNavigationCallBack = object : FahHomeNavigationInterface {
            override fun openNewsModule(sportName: String) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, FeedBaseFragment.newInstance("News", sportName))
            }

            override fun openSocialModule(sportName: String) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, FeedBaseFragment.newInstance("Social", sportName))
            }

            override fun openVideoModule(sportName: String) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, VideoFeedFragment.newInstance())
            }

            // The same conversion as in openWCHome, with the same !! requirements on the match id
            // and both team ids.
            override fun openMatchDetail(matchData: Match?) {
                val matchDataA = com.alvetor.androidmatch.models.Match()
                matchDataA.guestTeam = Team()
                matchDataA.guestTeam.icon = matchData?.guestTeam?.icon
                matchDataA.guestTeam.id = matchData?.guestTeam?.id!!
                matchDataA.guestTeam.name = matchData?.guestTeam?.name
                matchDataA.guestTeam.font_color = matchData?.guestTeam?.font_color
                matchDataA.guestTeam.hex_color = matchData?.guestTeam?.hex_color

                matchDataA.homeTeam = Team()
                matchDataA.homeTeam.icon = matchData?.homeTeam?.icon
                matchDataA.homeTeam.id = matchData?.homeTeam?.id!!
                matchDataA.homeTeam.name = matchData?.homeTeam?.name
                matchDataA.homeTeam.font_color = matchData?.homeTeam?.font_color
                matchDataA.homeTeam.hex_color = matchData?.homeTeam?.hex_color
                matchDataA.currentTimeMatch = matchData?.currentTimeMatch
                matchDataA.date = matchData?.date
                matchDataA.id = matchData?.id!!
                matchDataA.leagueName = matchData?.leagueName
                matchDataA.league_id = matchData?.league_id
                matchDataA.datetime = matchData?.datetime
                matchDataA.venue = Venue()
                matchDataA.state = matchData?.state
                matchDataA.venue.name = matchData?.venue?.name
                matchDataA.venue.stadium_image = matchData?.venue?.stadium_image
                matchDataA.venue.postalCode = matchData?.venue?.postalCode
                matchDataA.total = matchData?.total
                val bundle = Bundle()
                bundle.putParcelable("ligueMatches", matchDataA)
                bundle.putString("iconName", "")
                bundle.putString("matchId", matchDataA.id.toString())
                FragmentUtils.addNewFragment(activity, R.id.content_frame, MatchDetailNotificationFragment.newInstance(bundle))
            }

            override fun openPodCastModule(sportsName: String?) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, PodcastFeedFragment.newInstance())
            }

            override fun openFullLeagueTable(league_id: Int) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, BaseTableFragment.newInstance())
            }

            override fun openWcClassicVideo(classicId: Int) {
                FragmentUtils.addNewFragment(activity, R.id.content_frame, VideoContainerFragment.newInstance(classicId))
            }

            override fun openSpecificProductPage(productData: ProductModel?) {
                val productModel = com.alvetor.arsenal.models.store.ProductModel()
                if (productData != null) {
                    productModel.colorMapData = productData.colorMapData
                    productModel.product = productData.product
                    productModel.productVariants = productData.productVariants
                    FragmentUtils.addNewFragment(activity, R.id.content_frame, ProductDetailFragment.newInstance(productModel))
                }
            }

            override fun openStoreMainScreen() {
            }

            override fun openBetDetail(
                poolId: String?,
                name: String?,
                headLinePrice: String?,
                competitionName: String?,
                scheduleStart: String?,
                fxRate: String?,
                fxCurrency: String?
            ) {
                val bundle = Bundle()
                // The same rules as in openWCHome apply: a null poolId sends null pool data, and
                // otherwise a null argument or a non-numeric fxRate throws.
                var poolShortInfoData = poolId?.let {
                    PoolShortInfoDTO(
                        poolId = it,
                        name = name!!,
                        competition_name = competitionName!!,
                        headline_prize = headLinePrice!!,
                        team_a_name = "",
                        team_b_name = "",
                        schedule_start = scheduleStart!!,
                        fx_rates = arrayOf(FxRateDTO(fxCurrency!!, fxRate!!)),
                        fx_rate = fxRate.toDouble(),
                        isInternational = false
                    )
                }
                bundle.putSerializable("pool_data", poolShortInfoData)
                FragmentUtils.addNewFragment(activity, R.id.content_frame, BettingContainerFragment.newInstance(bundle))
            }

            override fun openEmailModule() {
                val activityV2: MainActivityV2? = activity as MainActivityV2?
                activityV2!!.openEmails()
            }
        }
        // The same guarded swap as in openWCHome, into the same R.id.parent container of the child
        // fragment manager.
        try {
            val currentFragment = FragmentUtils.getCurrent(activity)
            if (currentFragment != null && currentFragment.javaClass != alvetorNonWcHomeFragment.javaClass)
                FragmentUtils.changeFragment(
                    childFragmentManager,
                    R.id.parent,
                    alvetorNonWcHomeFragment,
                    false
                )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting with no delay makes a request on every resume, then every 25 seconds. On the
        // first resume this follows directly after the request made in onViewCreated.
        mainHandler.post(updateTextTask)
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending repost, so no requests run while paused and the handler holds no
        // queued reference to this fragment.
        mainHandler.removeCallbacks(updateTextTask)
    }

    companion object {
        /**
         * Sets an empty arguments bundle; nothing in this class reads from arguments.
         */
        fun newInstance(): FragmentWCHomeContainer {
            val args = Bundle()

            val fragment = FragmentWCHomeContainer()
            fragment.arguments = args
            return fragment
        }
    }
}

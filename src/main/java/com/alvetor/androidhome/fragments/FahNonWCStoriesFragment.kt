/*
 * Builds a sports home section made of a swipeable banner pager, a lead story with a list of
 * further stories, today's matches and goal highlights. onViewCreated binds the views, registers
 * LiveData observers on two fragment-scoped view models, and then picks which banner and match
 * requests to fire from the application id, the selected sport and the World Cup mode flag. Banner
 * responses are turned into child fragments by the make*BannerData methods, which append to the
 * shared fragmentArray before it is handed to a fresh pager adapter. On the generic sport path,
 * loadStoreProducts first fills featuredProductModels and only then requests banner data, so the
 * "shop" banner key can find products. The host must assign the lateinit click callbacks before
 * any banner or match tap, since reading an unassigned lateinit property throws.
 */
package com.alvetor.androidhome.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvetor.androidcore.configuration.ConfigurationCore
import com.alvetor.androidhome.R
import com.alvetor.androidhome.adapters.FahBannerPagerAdapter
import com.alvetor.androidhome.adapters.FahFWCHomeGoalAdapter
import com.alvetor.androidhome.adapters.FahFWCMatchAdapter
import com.alvetor.androidhome.adapters.FahNonWCMatchAdapter
import com.alvetor.androidhome.adapters.FahStoriesAdapter
import com.alvetor.androidhome.databinding.FahNonfwcStoriesFragmentLayoutBinding
import com.alvetor.androidhome.dialogs.NewsArticleDialog
import com.alvetor.androidhome.model.BannerResponseData
import com.alvetor.androidhome.model.BettingModel
import com.alvetor.androidhome.model.CricketMatch
import com.alvetor.androidhome.model.FWCHomeGoalModel
import com.alvetor.androidhome.model.LiveMatchModel
import com.alvetor.androidhome.model.Match
import com.alvetor.androidhome.model.NBABannerData
import com.alvetor.androidhome.model.News
import com.alvetor.androidhome.model.ProductModel
import com.alvetor.androidhome.model.Video
import com.alvetor.androidhome.utils.ColorUtils
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.versiontwo.graphclient.StoreFrontGraphClient
import com.alvetor.androidhome.utils.ThemeUtil
import com.alvetor.androidhome.viewmodels.FahHomePageBannerViewModel
import com.alvetor.androidhome.viewmodels.FahStoriesFragmentViewModel
import com.alvetor.podcast.model.podcasts.Podcast
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlin.random.Random

class FahNonWCStoriesFragment : Fragment(R.layout.fah_nonfwc_stories_fragment_layout) {
    /**
     * Assigned in onViewCreated from the inflated layout, so it is only usable between that call
     * and the view's destruction.
     */
    lateinit var binding: FahNonfwcStoriesFragmentLayoutBinding
    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment and
     * outlive view recreation while the fragment stays alive.
     */
    lateinit  var viewModel: FahStoriesFragmentViewModel
    lateinit  var bannerViewModel: FahHomePageBannerViewModel
    lateinit var viewpager: ViewPager
    lateinit var fahBannerAdapter: FahBannerPagerAdapter
    /**
     * Holds the lead story from the latest topStories emission, and the click listener on
     * mainStoriesLayout reads it when tapped.
     */
    var mainNews:News? = null
    /**
     * Banner fragments from the make*BannerData calls are appended here. The home and sport
     * banner responses clear it first, so a re-delivered response does not add its pages twice.
     */
    var fragmentArray: ArrayList<Fragment> = arrayListOf<Fragment>()
    /**
     * Only one of the two match adapters is built per fwchomeData response, chosen by World Cup
     * mode, and setLiveMatchDataToTodayMatch checks this one first.
     */
    var matchAdapter: FahFWCMatchAdapter? = null
    var matchNonAdapter: FahNonWCMatchAdapter? = null
    lateinit var gossipFragment: FahGossipFragment
    /**
     * These callbacks are set by the host and forwarded from banner pages and list rows; each is
     * invoked directly when a tap arrives.
     */
    lateinit var onMatchClicked: ((Match) -> Unit)
    lateinit var onCricketMatchClicked: ((CricketMatch) -> Unit)
    lateinit var storeItemClicked: ((ProductModel) -> Unit)
    lateinit var onVideoBannerClick:    ((Video) -> Unit)
    lateinit var onPodcastBannerClick:    ((Podcast) -> Unit)
    lateinit var onRegisterBannerClick:    (() -> Unit)
    lateinit var onFootBallVideoBannerClick:    ((String) -> Unit)
    lateinit var onBetClick: ((BettingModel) -> Unit)


    /**
     * loadStoreProducts appends products tagged pinned here, and the "shop" branch of
     * makeBannerData reads from it.
     */
    val featuredProductModels: ArrayList<ProductModel> =  arrayListOf()
    /**
     * Wires the UI in a fixed order: bind views, obtain view models, style the header, register
     * all observers, then fire requests. The observers are registered before the requests so that
     * an emission is not missed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FahNonfwcStoriesFragmentLayoutBinding.bind(view)
        viewModel = ViewModelProvider(this).get(FahStoriesFragmentViewModel::class.java)
        bannerViewModel = ViewModelProvider(this).get(FahHomePageBannerViewModel::class.java)
        // The cast throws if the layout has no child fragment registered under this tag, so the
        // layout must declare it.
        gossipFragment = childFragmentManager.findFragmentByTag("gossipFragment") as FahGossipFragment
        viewpager = binding.viewpager
        // Vertical gradient in the theme's primary colour, fully opaque at the top and about half
        // opaque at the two lower stops.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtils.getColorWithAlpha(
                    ColorUtils.getPrimaryColor(
                        requireContext()
                    ), 1.0f
                ),
                ColorUtils.getColorWithAlpha(
                    ColorUtils.getPrimaryColor(
                        requireContext()
                    ), 0.55f
                ),
                ColorUtils.getColorWithAlpha(
                    ColorUtils.getPrimaryColor(
                        requireContext()
                    ), 0.58f
                ),
            )
        )
        drawable.cornerRadius = 0f
        binding.gradientBackground.background = drawable

        // Turning off padding clipping while padding the right edge lets part of the next banner
        // page show beside the current one.
        viewpager.setClipToPadding(false)
        viewpager.setPadding(0, 0, 58, 0)
        // Each home banner emission builds a new adapter. The pager and dots indicator are only
        // updated when success is true, so a failed response leaves the previous pages on screen.
        bannerViewModel.bannerResponse.observe(viewLifecycleOwner,{

            fahBannerAdapter = FahBannerPagerAdapter(childFragmentManager)
            if(it.success) {
                fragmentArray.clear()
                if (it.data != null) {
                    // sortData gives the order of banner keys, so it sets the page order in the
                    // pager.
                    makeBannerData(it.sortData, it.data)
                }
                fahBannerAdapter.setFragmentArray(fragmentArray)
                viewpager.adapter = fahBannerAdapter
                // The indicator is rebound after every adapter swap so its dot count matches the
                // new page count.
                binding.dotsIndicator.setViewPager(viewpager)
            }

        })
        // Unlike the home and NBA observers, this one does not clear fragmentArray, so cricket
        // pages are appended after any pages already in the list.
        bannerViewModel.cricketBannerResponse.observe(viewLifecycleOwner,{

            fahBannerAdapter = FahBannerPagerAdapter(childFragmentManager)
            if(it.success) {
                if (it.data != null) {
                    makeCricketBannerData(it.data)
                }
                fahBannerAdapter.setFragmentArray(fragmentArray)
                viewpager.adapter = fahBannerAdapter
                binding.dotsIndicator.setViewPager(viewpager)
            }

        })

        // NBA banner responses replace the page list. makeNBABannerData adds match pages, then a
        // video page, then a podcast page.
        bannerViewModel.nbaBannerResponse.observe(viewLifecycleOwner,{

            fahBannerAdapter = FahBannerPagerAdapter(childFragmentManager)
            if(it.success) {
                fragmentArray.clear()
                if (it.data != null) {
                    makeNBABannerData(it.data)
                }
                fahBannerAdapter.setFragmentArray(fragmentArray)
                viewpager.adapter = fahBannerAdapter
                binding.dotsIndicator.setViewPager(viewpager)
            }

        })

        // The first matching branch wins, and each test passes on either the application id or the
        // selected sport name. For example, selectedSportName "NFL" inside the NBA application id
        // still takes the NBA branch.
        if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.nba" || ThemeUtil.selectedSportName.equals("NBA")) {
            bannerViewModel.getNBAHomePageBannerData()
        }else if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.nfl" || ThemeUtil.selectedSportName.equals("NFL")) {
            bannerViewModel.getNFLHomePageBannerData()
        }else if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.mlb" || ThemeUtil.selectedSportName.equals("MLB")) {
            bannerViewModel.getMLBHomePageBannerData()
        }else {
            // The World Cup check compares against lowercase "wc", while the other sports above
            // are compared in upper case.
            if (ThemeUtil.selectedSportName == "wc") {
                // In World Cup mode only the user id is sent. Otherwise a selected club is
                // required, and with no club stored no banner request is made at all.
                if (SharedPrefs.isCurrentWCMode(requireContext())) {
                    bannerViewModel.getHomePageBannerData(SharedPrefs.getAlvetorUserId(requireContext()))
                } else {
                    if (SharedPrefs.getSelectedClub(requireContext()) != null) {
                        bannerViewModel.getHomePageBannerData(
                            SharedPrefs.getAlvetorUserId(requireContext()),
                            SharedPrefs.getSelectedClub(requireContext()).id.toString()
                        )
                    }
                }
            } else {
                // For any other sport, banner data is requested from inside the store query
                // callback, after featuredProductModels has been filled.
                loadStoreProducts(Storefront.ProductCollectionSortKeys.CREATED)
            }
        }

        // The first story becomes the large lead item, and the rest go to the list below it.
        viewModel.topStories.observe(viewLifecycleOwner,{

            // The list is only replaced when there are at least two stories. With exactly one
            // story, the list keeps whatever adapter it had.
            if(!it.isEmpty() && it.size > 1){

                val alvetorStoriesAdapter = FahStoriesAdapter(requireContext())
                // subList is a view over the emitted list without the lead story. For example, 5
                // stories give 4 list rows.
                var newsList = it.subList(1,it.size)
                alvetorStoriesAdapter.setListOfStories(newsList)
                binding.topStoriesListView.setAdapter(alvetorStoriesAdapter)

            }

            // Outside World Cup mode, the header shows the selected club's icon, and the title
            // becomes the club name followed by " news".
            if(SharedPrefs.isCurrentWCMode(requireContext())){
                binding.leagueIcon.setVisibility(View.GONE)
            }else{
                binding.leagueIcon.setVisibility(View.VISIBLE)
                Glide.with(requireContext()).load(SharedPrefs.getSelectedClub(
                    requireContext()).icon).diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC).into( binding.leagueIcon )
                binding.topNewsTitle.setText(SharedPrefs.getSelectedClub(
                    requireContext()).name + " news")

            }
            // The lead story block runs for any non-empty emission and always uses index 0.
            if(!it.isEmpty() && it.size >= 0){
                binding.singleStoryImage.setClipToOutline(true)
                // If the image fails to load, Glide shows the default news image for the current
                // sport.
                Glide.with(requireContext()).load(it[0].image).diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC).error(ThemeUtil.getDefaultNewsImageForSport()).into(binding.singleStoryImage)
                // With no publisher, the channel image and name are left as they were.
                if(it[0].publisher != null) {
                    Glide.with(requireContext()).load(it[0].publisher.icon)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.channelImage)
                    binding.channelName.setText(it[0].publisher.name)
                }

                binding.storiesTitle.setText(it[0].title)
                binding.storiesTime.setText(it[0].datetimeStringTime)
                // mainNews is replaced on each emission, and the listener reads it at tap time, so
                // a tap opens the newest lead story.
                mainNews = it[0]
                binding.mainStoriesLayout.setOnClickListener {
                    if(mainNews != null) {
                        try {
                            // Any exception from the context cast or from showing the dialog is
                            // caught and dropped, so the tap then does nothing.
                            NewsArticleDialog.display(mainNews!!.url, (context as FragmentActivity).getFragmentManager())
                        } catch (e: Exception) {
                        }
                    }
                }
            }

        })

        // Fills two sections from one response, today's matches and goal highlights, and hides
        // each section when its list is null or empty.
        viewModel.fwchomeData.observe(viewLifecycleOwner, {
            if (it.success){
                Log.v("FAH","FWC Match Response")
                    if(it.data.matches != null && it.data.matches.size>0){
                        binding.todaysMatchLayout.setVisibility(View.VISIBLE)
                        // World Cup mode uses the World Cup match adapter. Other modes use the
                        // non-World Cup adapter on a white background.
                        if(SharedPrefs.isCurrentWCMode(requireContext())) {
                            matchAdapter = FahFWCMatchAdapter(requireContext())
                            // sortedWith returns a new list ordered by ascending match time, and
                            // the response list itself stays in its original order.
                            matchAdapter?.setMatchList(it.data.matches.sortedWith { o1, o2 ->
                                compareValues(
                                    o1.getMatchDateTimeLong(),
                                    o2.getMatchDateTimeLong()
                                )
                            })

                            Log.v("FAH","it.data.matches != null")
                            // A row tap is forwarded unchanged to the host's onMatchClicked.
                            matchAdapter?.setClickOnTodayMatch { match ->
                                if(onMatchClicked != null) {
                                    onMatchClicked(match)
                                }
                            }
                            binding.todayMatchesList.setAdapter(matchAdapter)
                        }
                        else{
                            binding.todaysMatchLayout.setBackgroundColor(Color.WHITE)

                            matchNonAdapter = FahNonWCMatchAdapter(requireContext())
                            matchNonAdapter?.setMatchList(it.data.matches.sortedWith { o1, o2 ->
                                compareValues(
                                    o1.getMatchDateTimeLong(),
                                    o2.getMatchDateTimeLong()
                                )
                            })

                            Log.v("FAH","it.data.matches != null")
                            matchNonAdapter?.setClickOnTodayMatch { match ->
                                if(onMatchClicked != null) {
                                    onMatchClicked(match)
                                }
                            }
                            binding.todayMatchesList.setAdapter(matchNonAdapter)
                        }

                    }
                    else{
                        // With no matches, the whole section is hidden rather than shown empty.
                        binding.todaysMatchLayout.setVisibility(View.GONE)

                    }

                    if(it.data.goals != null && !it.data.goals.isEmpty()){
                        binding.todaysGoalLayout.setVisibility(View.VISIBLE)
                        if(!SharedPrefs.isCurrentWCMode(requireContext())) {
                            // Outside World Cup mode, the same section is relabelled as match
                            // highlights.
                            binding.todayGoalTitle.setText("Match Heighlights")
                        }

                        val homeGoalAdapter = FahFWCHomeGoalAdapter(requireContext())
                        homeGoalAdapter.setHomeGoalList(it.data.goals)
                        // The tap handler chooses a player by goal_provider and does nothing when
                        // goal_video is null.
                        homeGoalAdapter.setClickOnGoalHighlight { goal: FWCHomeGoalModel ->
                            if(goal.goal_video != null ){
                                when(goal.goal_provider) {
                                    "youtube" -> {
                                        // YouTube and Vimeo links both open in
                                        // WebViewVideoFragment. It replaces the activity's
                                        // container and is added to the back stack so Back returns
                                        // here.
                                        try {
                                            (requireContext() as FragmentActivity).supportFragmentManager.beginTransaction()
                                                .replace(R.id.container, WebViewVideoFragment.newInstance(goal.goal_video,null)).addToBackStack("")
                                                .commit()
                                        } catch (ex: Exception) {
                                            // A failed cast or transaction is only logged, and the
                                            // tap then has no visible effect.
                                            Log.e("Your_TAG", "ANR false with youtube video class")
                                        }
                                    }
                                    "vimeo" -> {
                                        try {
                                            (requireContext() as FragmentActivity).supportFragmentManager.beginTransaction()
                                                .replace(R.id.container, WebViewVideoFragment.newInstance(goal.goal_video,null)).addToBackStack("")
                                                .commit()
                                        } catch (ex: Exception) {
                                            Log.e("Your_TAG", "ANR false with vimeo video class")
                                        }
                                    }
                                    else -> {
                                        // For any other provider, the goal is wrapped in a Video
                                        // with its title and URL and played by VideoFragment.
                                        try {
                                            val video = Video()
                                            video.title = goal.goal_title
                                            video.videoUrl = goal.goal_video
                                            (requireContext() as FragmentActivity).supportFragmentManager.beginTransaction()
                                                .replace(R.id.container, VideoFragment.newInstance(video)).addToBackStack("")
                                                .commit()
                                        } catch (ex: Exception) {
                                            Log.e("Your_TAG", "ANR false with not youtube video class")
                                        }
                                    }
                                }
                            }
                        }
                        binding.todayGoalsList.setAdapter(homeGoalAdapter)
                    }
                    else{
                        binding.todaysGoalLayout.setVisibility(View.GONE)

                    }



            }
        })

        // World Cup mode fetches home data and stories without a club. Other modes need a stored
        // club id, and without one neither request is made.
        if(SharedPrefs.isCurrentWCMode(requireContext())){
            viewModel.getFWCHomeData()
            viewModel.getFWCTopStories()
        }
        else{
            if(SharedPrefs.getSelectedClub(requireContext()) != null) {
                viewModel.getFWCNonHomeData(SharedPrefs.getSelectedClub(requireContext()).id.toString())
                viewModel.getFWCTopStories(SharedPrefs.getSelectedClub(requireContext()).id.toString())
            }
        }

    }

    /**
     * Copies live scores into the rows of whichever match adapter exists, preferring the World Cup
     * one, by matching ids, then redraws. For example, live ids [7, 9] against rows [9, 12] update
     * row 9 only, and row 12 keeps its old values. If no adapter has been built yet, the call does
     * nothing.
     */
    fun setLiveMatchDataToTodayMatch(liveMatch: List<LiveMatchModel>){

        if(matchAdapter != null){
            // The rows are changed in place on the adapter's own list, so the change shows after
            // the notify call below.
            var todayMatchList = matchAdapter!!.matchList

            for(match in todayMatchList){
                // The lookup is linear for each row, so the cost grows with rows times live
                // entries.
                var live = liveMatch.firstOrNull{it.id == match.getId()}
                if(live != null){
                    match.setCurrentTimeMatch(live.current_time_match)
                    // first finds the same entry as the firstOrNull above, and because that entry
                    // was non-null here, this call cannot throw.
                    match.setTotal(liveMatch.first{it.id == match.getId()}.total)
                }

            }
            // A full data-set notify redraws every row, not only the rows that were updated.
            matchAdapter?.notifyDataSetChanged()
        }
        else{
            if(matchNonAdapter != null){
                var todayMatchList = matchNonAdapter!!.matchList

                for(match in todayMatchList){
                    var live = liveMatch.firstOrNull{it.id == match.getId()}
                    if(live != null){
                        match.setCurrentTimeMatch(live.current_time_match)
                        match.setTotal(liveMatch.first{it.id == match.getId()}.total)
                    }

                }
                matchNonAdapter?.notifyDataSetChanged()
            }

        }
    }


    /**
     * Adds one next-match page per cricket match, in the given order, and relies on the caller for
     * any clearing of the list.
     */
    public fun makeCricketBannerData(data: List<CricketMatch>){

        for(match in data){

            val nextMatch = FahBannerCricketNextMatchFragment.newInstance(match)
            nextMatch.setOnMatchPreview {
                if(onCricketMatchClicked != null) {
                    onCricketMatchClicked(it)
                }
            }
            fragmentArray.add(nextMatch)
        }

    }

    /**
     * Walks the banner keys in order, and each key appends zero or more pages. Unknown keys add
     * nothing, and a repeated key adds its pages again. For example, keys ["betting", "shop",
     * "campaign"] with shop true, a pinned product loaded and two campaigns give four pages: one
     * bet, one product and two giveaways.
     */
    public fun makeBannerData(stringData: List<String>, data: BannerResponseData){

        for(key in stringData){

            if(key == "pick_your_team"){
                if(data.pick_your_team != null){

                    val picYourTeam = FahBannerPickYourTeamFragment.newInstance(data.pick_your_team)
                    picYourTeam.setOnMatchPreview {
                        if(onMatchClicked != null) {
                            onMatchClicked(it)
                        }
                    }
                    fragmentArray.add(picYourTeam)
                }
            }
            else if(key == "betting"){
                // One pool of those offered, picked at random, gets a page.
                if(data.betting != null && data.betting.size > 0){
                    // nextInt(size) yields an index from 0 to size-1. For example, with 3 pools
                    // the index is 0, 1 or 2, and a later response may pick a different pool.
                    val betFrag = FahBannerBettingFragment.newInstance(data.betting[Random.nextInt(data.betting.size)])
                    betFrag.setOnBetClick {
                        if(onBetClick != null) {
                            onBetClick(it)
                        }
                    }
                    fragmentArray.add(betFrag)
                }
            }
            else if(key == "shop"){
                // A product page needs both the shop flag and products already loaded. On the
                // World Cup path, onViewCreated never calls loadStoreProducts, so this branch adds
                // no page there.
                if(data.shop){
                    // only the first featured product gets a banner
                    if(!featuredProductModels.isEmpty()){
                        for(model in featuredProductModels){
                            val productFragment = FahBannerProductFragment.newInstance(model)
                            productFragment.setShopItemClick {
                                if(storeItemClicked != null) {
                                    storeItemClicked(it)
                                }
                            }
                            fragmentArray.add(productFragment)
                            break
                        }
                    }

                }
            }
            else if(key == "register"){
                if(data.register){
                    // The register page takes no response data; only the flag decides whether it
                    // is shown.
                    val picYourTeam = FahBannerRegisterFragment()
                    picYourTeam.setOnClickRegister {
                        if(onRegisterBannerClick != null) {
                            onRegisterBannerClick()
                        }
                    }
                    fragmentArray.add(picYourTeam)
                }
            }
            else if(key == "next_match"){
                if(data.next_match != null){
                    // Both conditions must hold to skip the page: the cricket application id and
                    // the "Cricket" sport. continue moves straight to the next key.
                    if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.cricketcom" && ThemeUtil.selectedSportName == "Cricket") {
                        continue
                    }
                    val nextMatch = FahBannerNextMatchFragment.newInstance(data.next_match)
                    nextMatch.setOnMatchPreview {
                        if(onMatchClicked != null) {
                            onMatchClicked(it)
                        }
                    }

                    fragmentArray.add(nextMatch)
                }
            }
            else if(key == "live_match"){
                if(data.live_match != null){
                    // The same application id and sport pair also suppresses the live match page.
                    if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.cricketcom" && ThemeUtil.selectedSportName == "Cricket") {
                        continue
                    }
                    val livematch = FahBannerLiveMatchFragment.newInstance(data.live_match)
                    livematch.setOnMatchPreview {
                        if(onMatchClicked != null) {
                            onMatchClicked(it)
                        }
                    }
                    fragmentArray.add(livematch)
                }
            }
            else if(key == "campaign"){
                // Each campaign gets its own giveaway page, and these pages have no tap callback
                // attached.
                if(data.campaign != null && data.campaign.size > 0){
                    for(campaign in data.campaign){
                        val campaignFrag = FahBannerGiveAwayFragment.newInstance(campaign)
                        fragmentArray.add(campaignFrag)
                    }

                }
            }
            else if(key == "top_rated"){
                // The whole top-rated list goes to a single page rather than one page per player.
                if(data.top_rated != null && data.top_rated.size > 0){
                val gollerFrag = FahBannerTopGollerFragment()
                gollerFrag.setPlayerData(data.top_rated)
                fragmentArray.add(gollerFrag)
                }
            }
            else if(key == "top_assists"){
                // Like top_rated, all assist entries go to one page.
                if(data.top_assists != null && data.top_assists.size > 0){
                    val assistFrag = FahBannerTopAssistFragment()
                    assistFrag.setPlayerData(data.top_assists)
                    fragmentArray.add(assistFrag)
                }
            }

            else if(key == "highlight"){
                // The page is only added when the nested highlight field is also present.
                if(data.highlight != null && data.highlight.highlight != null){
                    val highlightFrag = FahBannerHighlightVideoFragment.newInstance(data.highlight)
                    highlightFrag.setClickOnPlayButton {
                        if(onFootBallVideoBannerClick != null) {
                            onFootBallVideoBannerClick(it)
                        }
                    }
                    fragmentArray.add(highlightFrag)
                }
            }

            else if(key == "more_highlights"){
                // Each entry gets its own highlight video page, and an empty list adds none.
                if(data.more_highlights != null ){
                    for(highlight in data.more_highlights){
                        val highlightFrag = FahBannerHighlightVideoFragment.newInstance(highlight)
                        highlightFrag.setClickOnPlayButton {
                            if(onFootBallVideoBannerClick != null) {
                                onFootBallVideoBannerClick(it)
                            }
                        }
                        fragmentArray.add(highlightFrag)
                    }

                }
            }
        }
    }

    /**
     * Appends pages in a fixed order: every match, then at most one video, then at most one
     * podcast. Clearing the list is left to the caller.
     */
    public fun makeNBABannerData(data: NBABannerData){

        if(data.matches != null && data.matches.size > 0){

            for (matches in data.matches){
                val fragData = FahNBABannerNextMatchFragment.newInstance(matches)
                fragData.setOnMatchPreview {
                    if(onMatchClicked != null) {
                        onMatchClicked(it)
                    }
                }
                fragmentArray.add(fragData)
            }

        }

        if(data.video != null){
            val fragData = FahBannerVideoFragment.newInstance(data.video)
            fragData.setBannerVideoClick {
                if(onVideoBannerClick != null) {
                    onVideoBannerClick(it)
                }
            }
            fragmentArray.add(fragData)
        }
        if(data.podcast != null){
            val fragData = FahBannerPodcastFragment.newInstance(data.podcast)
            fragData.setBannerPodCastClick {
                if(onPodcastBannerClick != null) {
                    onPodcastBannerClick(it)
                }
            }
            fragmentArray.add(fragData)
        }
    }

    /**
     * Runs an asynchronous Shopify Storefront GraphQL query for the first collection matching the
     * configured store name. For each product it builds a ProductModel with its variants and a
     * colour-to-variant map, and keeps the pinned products in featuredProductModels. On success
     * and on failure alike it then requests home banner data on the UI thread.
     */
    fun loadStoreProducts(sortBy: Storefront.ProductCollectionSortKeys) {
        val storeName = ConfigurationCore.getInstance(requireActivity()).storeName
        // The query is bounded to 1 collection, 100 products sorted by sortBy, and for each
        // product 10 images and 100 variants in position order.
        val query: Storefront.QueryRootQuery = Storefront.query { rootQuery ->
            rootQuery.shop { shop ->
                shop.collections(
                    { args -> args.first(1).query(storeName) },
                    { collections ->
                        collections.edges { collectionsEdgeQuery: Storefront.CollectionEdgeQuery ->
                            collectionsEdgeQuery.node { collectionQuery ->
                                    collectionQuery.title().products({ productArgs ->
                                        productArgs.first(100).sortKey(sortBy)
                                    }, { productConnectionQuery ->
                                        productConnectionQuery.edges { productEdgeQuery ->
                                            productEdgeQuery.node { productQuery ->
                                                productQuery.title().productType().description()
                                                    .descriptionHtml().tags().createdAt()
                                                    .availableForSale()
                                                    .images(
                                                        { args -> args.first(10) },
                                                        { imageQuery ->
                                                            imageQuery.edges { imageConnectionQuery ->
                                                                imageConnectionQuery.node { imageQuay ->
                                                                    imageQuay.originalSrc().altText()
                                                                        .id()
                                                                }
                                                            }
                                                        }
                                                    )
                                                    .options { optionQuery ->
                                                        optionQuery.name().values()
                                                    }
                                                    .variants({ args ->
                                                        args.first(100).sortKey(
                                                            Storefront.ProductVariantSortKeys.POSITION
                                                        )
                                                    }, { productVariantQuery ->
                                                        productVariantQuery.edges { productVariantsConnectionQuery ->
                                                            productVariantsConnectionQuery.node { productVariantQuery1 ->
                                                                productVariantQuery1.title()
                                                                    .availableForSale().image {
                                                                            imageQuay -> imageQuay.originalSrc()

                                                                    }.selectedOptions { selectedOption ->
                                                                        selectedOption.name().value()
                                                                    }.price().compareAtPrice()
                                                            }
                                                        }
                                                    })
                                            }
                                        }
                                    })
                                }
                        }
                    }
                )
            }
        }
        // enqueue returns at once, and the results arrive later in the callback below.
        StoreFrontGraphClient.getGraphClient(requireContext()).queryGraph(query)
            .enqueue(object : GraphCall.Callback<Storefront.QueryRoot?> {
                override fun onResponse(response: GraphResponse<Storefront.QueryRoot?>) {
                    // A null response body or missing collections fall back to an empty list, so
                    // no products are added.
                    val data: Storefront.QueryRoot? = response.data()

                    for (edge: Storefront.CollectionEdge in data?.shop?.collections?.edges ?: emptyList()) {
                        val collection: Storefront.Collection = edge.node
                        for (productEdge in collection.products.edges) {
                            val product: Storefront.Product = productEdge.node

                            val productMod = ProductModel()
                            productMod.setProduct(product)

                            val colorMapData =
                                HashMap<String, Storefront.ProductVariant?>()

                            val productVariantModels: ArrayList<Storefront.ProductVariant> =
                                  arrayListOf()
                            // Variants are kept in the order the query returns them, which is
                            // sorted by position.
                            for (productVariantsEdge in product.variants.edges) {
                                productVariantModels.add(productVariantsEdge.node)
                            }
                            productMod.setProductVariants(productVariantModels)

                            // The break only leaves the selectedOptions loop, while the variant
                            // loop keeps going. A later variant with the same colour therefore
                            // overwrites the key. For example, Red on V1 and Red on V2 map Red to
                            // V2. A colour value used by no variant gets no key.
                            for (productOption in product.options) {
                                if (productOption.name == "Color") {
                                    val colorsArray = productOption.values
                                    for (colorName in colorsArray) {
                                        for (productVariant in productVariantModels) {

                                            for (selectedProductOption in productVariant.selectedOptions) {
                                                if (selectedProductOption.name == "Color" && selectedProductOption.value == colorName) {
                                                    // map each colour to the first variant that has it
                                                    colorMapData[colorName] = productVariant
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            productMod.setColorMapData(colorMapData)
                            // Only the exact tags "pinned" and "Pinned" qualify; other casings
                            // such as "PINNED" do not.
                            if(productMod.getProduct().tags.contains("pinned") || productMod.getProduct().tags.contains("Pinned")) {
                                featuredProductModels.add(productMod)
                            }
                        }


                    }

                    // Both branches make the same banner request, so banners load whether or not a
                    // pinned product was found.
                    if(!featuredProductModels.isEmpty()){
                        try {
                            // requireActivity throws once the fragment is detached. The catch
                            // drops that case, and no banner request is made then.
                            requireActivity().runOnUiThread(Runnable {

                                bannerViewModel.getHomePageBannerData()
                            })
                        } catch (ignore: Throwable) {
                        }

                    }
                    else{
                        try {
                            requireActivity().runOnUiThread(Runnable {

                                bannerViewModel.getHomePageBannerData()
                            })
                        } catch (ignore: Throwable) {
                        }
                    }

                }


                // On a failed query, banners are still requested, but featuredProductModels gains
                // nothing, so the shop key adds no page unless products are already in the list.
                override fun onFailure(error: GraphError) {
                    try {
                        requireActivity().runOnUiThread(Runnable {

                            bannerViewModel.getHomePageBannerData()
                        })
                    } catch (ignore: Throwable) {
                    }
                }
            }
            )
    }
}

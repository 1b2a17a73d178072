/*
 * Builds a home section with a swipeable banner pager and a top stories block, and passes banner
 * taps to callback properties that the host assigns. On view creation it picks a banner source
 * from the application id or the selected sport. NBA, NFL and MLB ask the banner view model
 * directly. Any other app first loads pinned store products and only then requests the general
 * home banners. Each banner response rebuilds the shared fragmentArray through one of the make
 * methods and hands it to a new pager adapter. Top stories come from a separate view model: the
 * first story fills a large card and the rest fill a list.
 */
package com.alvetor.androidhome.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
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
import com.alvetor.androidhome.adapters.FahStoriesAdapter
import com.alvetor.androidhome.databinding.FahStoriesFragmentLayoutBinding
import com.alvetor.androidhome.dialogs.NewsArticleDialog
import com.alvetor.androidhome.model.BannerResponseData
import com.alvetor.androidhome.model.BettingModel
import com.alvetor.androidhome.model.CricketMatch
import com.alvetor.androidhome.model.Match
import com.alvetor.androidhome.model.NBABannerData
import com.alvetor.androidhome.model.News
import com.alvetor.androidhome.model.ProductModel
import com.alvetor.androidhome.model.Video
import com.alvetor.androidhome.utils.ColorUtils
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

/**
 * The layout is inflated through the Fragment constructor, so onViewCreated only binds to the view
 * that already exists.
 */
class FahStoriesFragment : Fragment(R.layout.fah_stories_fragment_layout) {

    lateinit var binding:FahStoriesFragmentLayoutBinding
    lateinit var viewModel: FahStoriesFragmentViewModel
    lateinit var viewpager: ViewPager
    /**
     * Holds the story shown in the large card. The card's click listener reads it at tap time, so
     * a later top stories update changes which article opens.
     */
    var mainNews: News? = null

    lateinit var bannerViewModel:FahHomePageBannerViewModel
    /**
     * Pages for the banner pager. The make methods append to this list, and the observers assign
     * this same list to each new adapter, so its contents at that moment decide the pages.
     */
    var fragmentArray = ArrayList<Fragment>()
    lateinit var fahBannerAdapter:FahBannerPagerAdapter

    /**
     * Tap handlers set by the host. Each is lateinit, so it must be assigned before its banner is
     * tapped; reading an unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var onBetClick:(BettingModel) -> Unit
    lateinit var onMatchClicked:(Match) -> Unit
    lateinit var onCricketMatchClicked:(CricketMatch) -> Unit
    lateinit var onFootBallVideoBannerClick:(String) -> Unit
    lateinit var storeItemClicked:(ProductModel) -> Unit
    lateinit var onVideoBannerClick:(Video) -> Unit
    lateinit var onRegisterBannerClick:() -> Unit
    lateinit var onPodcastBannerClick:(Podcast) -> Unit

    /**
     * Binds the view and styles the header, registers the observers on viewLifecycleOwner so they
     * stop with the view, and then starts the banner and top stories requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FahStoriesFragmentLayoutBinding.bind(view)
        // Both view models are scoped to this fragment, not to the activity, so they live as long
        // as the fragment does.
        viewModel = ViewModelProvider(this).get(FahStoriesFragmentViewModel::class.java)
        bannerViewModel = ViewModelProvider(this).get(FahHomePageBannerViewModel::class.java)

        viewpager = binding.viewpager

        // Top to bottom gradient of three colors, each made by passing the primary color to
        // ColorUtils.getColorWithAlpha with 1, 0.55 and 0.58 in turn.
        val shape = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtils.getColorWithAlpha(
                    ColorUtils.getPrimaryColor(requireContext()),
                    1f
                ), ColorUtils.getColorWithAlpha(ColorUtils.getPrimaryColor(
                    requireContext()
                ), 0.55f), ColorUtils.getColorWithAlpha(ColorUtils.getPrimaryColor(
                    requireContext()
                ), 0.58f))
        )

        // A zero radius keeps the gradient's corners square.
        shape.cornerRadius = 0.0f
        binding.gradientBackground.background = shape

        // With clipping off and 58 pixels of right padding, each page is narrower than the pager
        // and the start of the next page stays in view.
        viewpager.clipToPadding = false
        viewpager.setPadding(0,0,58,0)

        // fragmentArray is cleared first, so a re-delivered response does not add its pages to
        // those built before. A fresh adapter then receives the whole list.
        bannerViewModel.bannerResponse.observe(viewLifecycleOwner, {
            // A new adapter is made for every response, failed ones included, but it is attached
            // only on success, so a failed response leaves the previous pages showing.
            fahBannerAdapter = FahBannerPagerAdapter(childFragmentManager)
            if (it.success) {
                fragmentArray.clear()
                if (it.data != null) {
                    // it.sortData sets the page order. When data is null the list stays empty and
                    // the pager shows no pages.
                    makeBannerData(it.sortData,it.data)
                }
                fahBannerAdapter.fragmentArray = fragmentArray
                viewpager.adapter = fahBannerAdapter
                // The indicator is bound again after each adapter change, so its dot count matches
                // the new page count.
                binding.dotsIndicator.setViewPager(viewpager)

            }
        })

        bannerViewModel.cricketBannerResponse.observe(viewLifecycleOwner, {
            fahBannerAdapter = FahBannerPagerAdapter(childFragmentManager)
            if (it.success) {
                // fragmentArray is not cleared here, so cricket match pages are added after
                // whatever the list already holds.
                if (it.data != null) {
                    makeCricketBannerData(it.data)
                }
                fahBannerAdapter.fragmentArray = fragmentArray
                viewpager.adapter = fahBannerAdapter
                binding.dotsIndicator.setViewPager(viewpager)

            }
        })

        bannerViewModel.nbaBannerResponse.observe(viewLifecycleOwner, {
            fahBannerAdapter = FahBannerPagerAdapter(childFragmentManager)
            if (it.success) {
                // NBA banners replace the whole list, as the general banners do.
                fragmentArray.clear()
                if (it.data != null) {
                    makeNBABannerData(it.data)
                }
                fahBannerAdapter.fragmentArray = fragmentArray
                viewpager.adapter = fahBannerAdapter
                binding.dotsIndicator.setViewPager(viewpager)
            }
        })

        // NBA is tested first, and each branch checks the application id before the sport name, so
        // an NBA app stays on NBA banners whatever sport is selected.
        if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.nba" || ThemeUtil.selectedSportName == "NBA"){

            bannerViewModel.getNBAHomePageBannerData()

        }else if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.nfl" || ThemeUtil.selectedSportName == "NFL"){

            bannerViewModel.getNFLHomePageBannerData()

        }else if(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.mlb" || ThemeUtil.selectedSportName == "MLB"){

            bannerViewModel.getMLBHomePageBannerData()

        }else{

            /**
             * Load Store Data
             * */
            loadStoreProducts(Storefront.ProductCollectionSortKeys.CREATED)

        }

        // The first story fills the large card and the list gets the rest. With 5 stories, item 0
        // goes to the card and items 1 to 4 to the list. With exactly 1 story, the list adapter is
        // left as it was.
        viewModel.topStories.observe(viewLifecycleOwner,{ topStoriesData ->
            if(topStoriesData.isNotEmpty() && topStoriesData.size > 1){
                val topStoryAdapter = FahStoriesAdapter(requireContext())
                topStoryAdapter.setListOfStories(topStoriesData.subList(1, topStoriesData.size))
                binding.topStoriesListView.adapter = topStoryAdapter
            }
            if(topStoriesData.isNotEmpty() && topStoriesData.size >= 0){
                binding.singleStoryImage.clipToOutline = true
                // If the load fails, Glide shows the sport's default news image.
                Glide.with(requireContext()).load(topStoriesData[0].image)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(ThemeUtil.getDefaultNewsImageForSport())
                    .into(binding.singleStoryImage)
                // The publisher icon and name are set only when a publisher is present; otherwise
                // these views keep what they showed before.
                topStoriesData[0].publisher?.let {

                    Glide.with(requireContext()).load(it.icon)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.channelImage)
                    binding.channelName.text = it.name

                }
                binding.storiesTitle.text = topStoriesData[0].title
                binding.storiesTime.text = topStoriesData[0].datetimeStringTime
                mainNews = topStoriesData[0]
                // Any exception from the cast to FragmentActivity or from showing the dialog is
                // caught, and the tap then does nothing.
                binding.mainStoriesLayout.setOnClickListener {
                    if(mainNews != null){
                        try {
                            NewsArticleDialog.display(mainNews!!.url, (context as FragmentActivity).getFragmentManager())
                        }
                        catch (ignored: Exception) {

                        }
                    }
                }
            }
        })


        // This runs after the observer is registered, and the result arrives through topStories.
        viewModel.getFootballTopStories()

    }

    /**
     * Adds one next match page per cricket match, in list order; an empty list adds nothing.
     */
    fun makeCricketBannerData(data:List<CricketMatch>){

        for(i in data) {

            val match = FahBannerCricketNextMatchFragment.newInstance(cricketMatch = i)
            match.setOnMatchPreview {
                if(onCricketMatchClicked != null){
                    onCricketMatchClicked(it)
                }
            }
            fragmentArray.add(match)
        }

    }

    /**
     * Walks stringData in order and adds pages for the keys it knows, each checked against its
     * field in data. Unknown keys and keys whose data is missing add nothing. For example, a list
     * of betting then shop gives one betting page followed by one product page.
     */
    fun makeBannerData(stringData: List<String>, data: BannerResponseData) {

        for (i in stringData) {

            if (i == "pick_your_team" && data.pick_your_team != null) {
                val payTeam = FahBannerPickYourTeamFragment.newInstance(data.pick_your_team)
                payTeam.setOnMatchPreview {
                    if (onMatchClicked != null) {
                        onMatchClicked(it)
                    }
                }
                fragmentArray.add(payTeam)
                continue
            }

            if (i == "betting") {
                if (data.betting != null && data.betting.size > 0) {
                    // One bet is picked at random each time the pages are rebuilt; with 3 bets the
                    // index is 0, 1 or 2.
                    val index = Random.nextInt(data.betting.size)
                    val bet = FahBannerBettingFragment.newInstance(data.betting[index])
                    bet.setOnBetClick {
                        if (onBetClick != null) {
                            onBetClick(it)
                        }
                    }
                    fragmentArray.add(bet)
                }
                continue
            }

            if (i == "shop") {
                if(data.shop){
                    // The break stops after the first featured product, so at most one product
                    // page is added however many are pinned. loadStoreProducts fills
                    // featuredProductModels before it requests the home banners, and an empty list
                    // adds no page.
                    for (product in featuredProductModels){
                        val shopItem= FahBannerProductFragment.newInstance(product)
                        shopItem.setShopItemClick {
                            if(storeItemClicked != null){
                                storeItemClicked(it)
                            }
                        }
                        fragmentArray.add(shopItem)
                        break
                    }
                }
                continue
            }

            if (i == "register") {

                if (data.register) {
                    // The register page takes no data and is added only when data.register is
                    // true.
                    val register = FahBannerRegisterFragment()
                    register.setOnClickRegister {
                        if(onRegisterBannerClick != null){
                            onRegisterBannerClick()
                        }
                    }
                    fragmentArray.add(register)
                }

                continue
            }

            if (i == "next_match") {
                if (data.next_match != null) {
                    // The next match page is left out only when the app is the cricket app and
                    // Cricket is the selected sport.
                    if(!(ConfigurationCore.getInstance(requireContext()).applicationId == "com.alvetor.cricketcom" && ThemeUtil.selectedSportName == "Cricket")) {
                        val match = FahBannerNextMatchFragment.newInstance(matches = data.next_match)
                        match.setOnMatchPreview {
                            if (onMatchClicked != null) {
                                onMatchClicked(it)
                            }
                        }
                        fragmentArray.add(match)
                    }
                }
                continue
            }

            if (i == "campaign") {
                if (data.campaign != null && data.campaign.size > 0) {
                    // Each campaign gets its own page, with no click handler attached.
                    for (campaign in data.campaign) {
                        val giveAwayFragment = FahBannerGiveAwayFragment.newInstance(campaignModel = campaign)
                        fragmentArray.add(giveAwayFragment)
                    }
                }
                continue
            }

            if (i == "top_rated") {
                if (data.top_rated != null && data.top_rated.size > 0) {
                    // One page holds the whole top_rated list; top_assists below follows the same
                    // pattern.
                    val fah_top_goller = FahBannerTopGollerFragment()
                    fah_top_goller.setPlayerData(data.top_rated)
                    fragmentArray.add(fah_top_goller)
                }
                continue
            }

            if (i == "top_assists") {
                if (data.top_assists != null && data.top_assists.size > 0) {
                    val fah_top_asit = FahBannerTopAssistFragment()
                    fah_top_asit.setPlayerData(data.top_assists)
                    fragmentArray.add(fah_top_asit)
                }
                continue
            }

            if (i == "highlight") {
                if (data.highlight != null) {
                    val highlighStr = data.highlight!!.highlight

                    // Only the highlight string is passed to the page, and a tap hands a String to
                    // onFootBallVideoBannerClick.
                    val frag = FahBannerHighlightVideoFragment.newInstance(video = highlighStr)
                    frag.setClickOnPlayButton {
                        if (onFootBallVideoBannerClick != null) {
                            onFootBallVideoBannerClick(it)
                        }
                    }
                    fragmentArray.add(frag)
                }
            }
        }
    }

    /**
     * Adds pages in a fixed order: all matches first, then the video, then the podcast, each only
     * when present. For example, 2 matches and a video give three pages.
     */
    fun makeNBABannerData(data: NBABannerData) {

        if(data.matches != null && data.matches.size > 0){
            for (i in data.matches){
                val match = FahNBABannerNextMatchFragment.newInstance(nbaMatchModel = i)
                match.setOnMatchPreview {
                    if(onMatchClicked != null){
                        onMatchClicked(it)
                    }
                }
                fragmentArray.add(match)
            }
        }

        if(data.video != null){
            val video = FahBannerVideoFragment.newInstance(video = data.video)
            video.setBannerVideoClick {
                if(onVideoBannerClick != null){
                    onVideoBannerClick(it)
                }
            }
            fragmentArray.add(video)
        }

        if(data.podcast != null){
            val podcast = FahBannerPodcastFragment.newInstance(data.podcast)
            podcast.setBannerPodCastClick {
                if(onPodcastBannerClick != null){
                    onPodcastBannerClick(it)
                }
            }
            fragmentArray.add(podcast)
        }

    }

    /*
     * Loads the products of the configured store collection,
     * sorted by the sort key passed.
     * Products tagged "pinned" or "Pinned" are kept
     * as featured products
     */
    val featuredProductModels = ArrayList<ProductModel>()

    /**
     * Builds a Storefront query and sends it asynchronously. The response fills
     * featuredProductModels and then requests the home banners, which is what gives makeBannerData
     * a product for its shop page.
     */
    fun loadStoreProducts(sortKey: Storefront.ProductCollectionSortKeys) {

        val storeName = ConfigurationCore.getInstance(requireActivity()).storeName
        val query = Storefront.query { rootQuery ->
            rootQuery
                .shop { shop ->
                    shop
                        .collections({
                            // Only the first collection that matches storeName is read.
                            it.first(1)
                                .query(storeName)
                        }, { collections ->
                            collections.edges { collectionsEdges ->
                                collectionsEdges.node { collection ->
                                    collection
                                        .title()
                                        .products(
                                            {
                                                // Reads up to 100 products of that collection,
                                                // ordered by sortKey. The images and variants below
                                                // are capped at 10 and 100 per product.
                                                it
                                                    .first(100)
                                                    .sortKey(sortKey)
                                            },
                                            { products ->
                                                products
                                                    .edges { productsEdges ->
                                                        productsEdges
                                                            .node { product ->
                                                                product
                                                                    .title()
                                                                    .productType()
                                                                    .description()
                                                                    .descriptionHtml()
                                                                    .tags()
                                                                    .createdAt()
                                                                    .availableForSale()
                                                                    .images(
                                                                        { images ->
                                                                            images
                                                                                .first(10)

                                                                        }, { imagesconnection ->
                                                                            imagesconnection
                                                                                .edges { imageEdge ->
                                                                                    imageEdge
                                                                                        .node { image ->
                                                                                            image
                                                                                                .originalSrc()
                                                                                                .altText()
                                                                                                .id()
                                                                                        }
                                                                                }

                                                                        })
                                                                    .options { option ->
                                                                        option.name().values()
                                                                    }
                                                                    .variants(
                                                                        {
                                                                            // Variants come back in position order, and the
                                                                            // variants list built in onResponse keeps that
                                                                            // order.
                                                                            it
                                                                                .first(100)
                                                                                .sortKey(
                                                                                    Storefront.ProductVariantSortKeys.POSITION
                                                                                )

                                                                        }, { connection ->
                                                                            connection
                                                                                .edges { variantsEdges ->
                                                                                    variantsEdges
                                                                                        .node { productVariant ->
                                                                                            productVariant
                                                                                                .title()
                                                                                                .availableForSale()
                                                                                                .image { image ->
                                                                                                    image
                                                                                                        .originalSrc()
                                                                                                }
                                                                                                .selectedOptions { optionConnection ->
                                                                                                    optionConnection.name()
                                                                                                        .value()

                                                                                                }.price()
                                                                                                .compareAtPrice()
                                                                                        }
                                                                                }
                                                                        }
                                                                    )

                                                            }
                                                    }
                                            }
                                        )
                                }
                            }
                        })
                }
        }

        val client = StoreFrontGraphClient.getGraphClient(requireContext())

        client.queryGraph(query).enqueue(object : GraphCall.Callback<Storefront.QueryRoot> {

            override fun onResponse(response: GraphResponse<Storefront.QueryRoot>) {
                // A response without data has no products, and the banners are still requested.
                val responseData = response.data()
                val collectionList = responseData?.shop?.collections?.edges ?: emptyList()

                collectionList.forEach { edge ->
                    edge.node.products.edges.forEach {
                        // Wraps each product in a ProductModel holding its variants in query order
                        // and a map from color value to variant.
                        val prodModel = ProductModel()
                        prodModel.product = it.node
                        val colorMap = HashMap<String, Storefront.ProductVariant>()
                        val variants: MutableList<Storefront.ProductVariant> = ArrayList()
                        it.node.variants.edges.forEach { variantEdges ->
                            variants.add(variantEdges.node)
                        }
                        prodModel.productVariants = variants

                        // Map each color value to the last variant that has it selected
                        it.node.options.forEach { option ->
                            if (option.name == "Color") {
                                option.values.forEach { colors ->
                                    variants.forEach { variant ->
                                        for (selectedOption in variant.selectedOptions) {
                                            // With variants Small/Red and Large/Red, both match
                                            // Red, and Large/Red, the later one, is what stays in
                                            // the map. Options not named Color add nothing.
                                            if (selectedOption.name == "Color" && selectedOption.value == colors) {
                                                colorMap.put(colors, variant)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        prodModel.colorMapData = colorMap
                        // The tag must equal pinned or Pinned exactly; a tag such as PINNED is not
                        // matched.
                        if (it.node.tags.contains("pinned") || it.node.tags.contains("Pinned")) {
                            featuredProductModels.add(prodModel)
                        }
                    }
                }

                // Both branches request the home banners. The featured list only changes what
                // makeBannerData can show for shop.
                if (featuredProductModels.isEmpty()) {

                    try {
                        // The request is posted to the UI thread from the callback.
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached, and the catch then drops the request.
                        requireActivity().runOnUiThread(Runnable {
                            bannerViewModel.getHomePageBannerData()
                        })
                    } catch (t: Throwable) {

                    }

                } else {

                    try {
                        requireActivity().runOnUiThread(Runnable {
                            bannerViewModel.getHomePageBannerData()
                        })
                    } catch (t: Throwable) {

                    }

                }

            }

            // On failure the home banners are still requested, without pinned products.
            override fun onFailure(error: GraphError) {
                // Detachment is handled here the same way as in onResponse.
                try {
                    requireActivity().runOnUiThread(Runnable {
                        bannerViewModel.getHomePageBannerData()
                    })
                } catch (t: Throwable) {

                }
            }
        })
    }

}

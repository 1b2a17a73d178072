package com.alvetor.androidhome.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.alvetor.androidhome.R
import com.alvetor.androidhome.interfaces.FahHomeNavigationInterface
import com.alvetor.androidhome.utils.ThemeUtil

/** The club home: the stories header with today's matches; its taps go to [homeNavigationCallBack], which the host sets. */
class AlvetorNonWcHomeFragment : Fragment() {
    var homeNavigationCallBack: FahHomeNavigationInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtil.selectedSportName = requireArguments().getString("type") ?: ""
        // Set on every attach, so a restored stories fragment leads where a new one does: it
        // attaches in super.onCreate, which therefore comes after.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is FahNonWCStoriesFragment) fragment.apply {
                onMatchClicked = { homeNavigationCallBack?.openMatchDetail(it) }
                storeItemClicked = { homeNavigationCallBack?.openSpecificProductPage(it) }
                onVideoBannerClick = { homeNavigationCallBack?.openVideoModule(ThemeUtil.selectedSportName) }
                onFootBallVideoBannerClick = { homeNavigationCallBack?.openVideoModule(ThemeUtil.selectedSportName) }
                onPodcastBannerClick = { homeNavigationCallBack?.openPodCastModule(ThemeUtil.selectedSportName) }
                onRegisterBannerClick = { homeNavigationCallBack?.openEmailModule() }
                onBetClick = { homeNavigationCallBack?.openBetDetail(it.poolId, it.name, it.headLinePrice, it.competitionName, it.scheduleStart, it.fxRate, it.fxCurrency) }
            }
        }
        super.onCreate(savedInstanceState)
    }

    // The page scrolls as a whole, so its lists lay out all their rows.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NestedScrollView(requireContext()).apply { addView(FrameLayout(requireContext()).apply { id = R.id.home_stories }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.home_stories, FahNonWCStoriesFragment()).commit()
        }
    }

    companion object {
        fun newInstance(type: String) = AlvetorNonWcHomeFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}

/*
 * Shows an "Open"/"Settled" bets screen with two tabs, or a login prompt instead when the shared
 * view model reports a logged-out user. onCreateView queues the two child pages into
 * fragmentArray. onViewCreated hands them to a pager adapter and links tabs and pager in both
 * directions. It also makes the selected tab's text bold and logs an analytics event for each tab
 * choice. The view model is scoped to the host activity, so the user state and the analytics calls
 * go through the same instance other fragments of that activity use.
 */
package com.alvetor.betting.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.OpenSettledBetFragAdapter
import com.alvetor.betting.viewmodel.BettingViewModel
import com.google.android.material.tabs.TabLayout
import com.veltara.authentication.LoginActivity
import com.veltara.core.user.User

class BettingOpenSettledFragment : Fragment() {
    lateinit var bettingViewModel: BettingViewModel
    lateinit var userLoginStateInfoContainer: LinearLayout
    lateinit var btnToteLogin: Button

    /**
     * Child pages in tab order: index 0 is open bets and index 1 is settled bets, matching the tab
     * positions checked for analytics below.
     */
    var fragmentArray = arrayListOf<Fragment>()

    companion object {
        @JvmStatic
        fun newInstance() = BettingOpenSettledFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentArray.add(BettingOpenBetFragment.newInstance())
        fragmentArray.add(BettingSettledBetFragment.newInstance())

        return inflater.inflate(R.layout.betting_open_setteled_fragment_layout, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the fragment to be attached to a FragmentActivity, because the cast throws
        // otherwise.
        bettingViewModel = ViewModelProvider(activity as FragmentActivity)[BettingViewModel::class.java]

        val tabLayout = view.findViewById(R.id.tabLayout) as TabLayout
        // This listener only restyles text: it sets the selected tab's label to the bold style and
        // the unselected tab's label back to the normal style.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val menuTextViews = ArrayList<View>()
                // findViewsWithText collects every descendant whose text matches the tab's label,
                // so the loop keeps only the TextView instances.
                tab?.view?.findViewsWithText(
                    menuTextViews,
                    tab.text, View.FIND_VIEWS_WITH_TEXT
                )
                for (textView in menuTextViews) {
                    if (textView is TextView) {
                        TextViewCompat.setTextAppearance(
                            textView,
                            R.style.TabLayoutBoldTextSize
                        )
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val menuTextViews = ArrayList<View>()
                tab?.view?.findViewsWithText(
                    menuTextViews,
                    tab.text, View.FIND_VIEWS_WITH_TEXT
                )
                for (textView in menuTextViews) {
                    if (textView is TextView) {
                        TextViewCompat.setTextAppearance(
                            textView,
                            R.style.TabLayoutNormalTextSize
                        )
                    }
                }
            }

        })
        val viewPagger = view.findViewById(R.id.viewPagger) as ViewPager
        btnToteLogin = view.findViewById(R.id.btnToteLogin) as Button
        userLoginStateInfoContainer =
            view.findViewById(R.id.informationContainer) as LinearLayout

        // These tabs are added after the styling listener is registered, so TabLayout's automatic
        // selection of the first tab bolds "Open". The pager and analytics listener is not
        // attached yet, so that initial selection logs nothing.
        tabLayout.addTab(tabLayout.newTab().setText("Open"))
        tabLayout.addTab(tabLayout.newTab().setText("Settled"))

        // Starts LoginActivity without reading any result from it; this screen changes through the
        // user observer below.
        btnToteLogin.setOnClickListener {
            val toteLogin = Intent(activity, LoginActivity::class.java)
            startActivity(toteLogin)
        }
        val fm = childFragmentManager
        // The page count 2 matches the two fragmentArray entries and the two tabs;
        // childFragmentManager makes this fragment the owner of the pages.
        val adapter =
            OpenSettledBetFragAdapter(fm, 2, fragmentArray)
        //Set Adapter to Pagger
        viewPagger.setAdapter(adapter)
        //Whenever the page changes, select the matching tab.
        viewPagger.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        //Whenever a tab is selected, make the pagger jump to desired pager.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab position is also a pager index. Swipes reach this method through
            // TabLayoutOnPageChangeListener, so both taps and swipes log an event: position 0 logs
            // "Open", position 1 logs "Settled", and both use the same event name.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewPagger.setCurrentItem(tab!!.position)
                if (tab.position == 0) {
                    val analyticsBundle = Bundle().apply {
                        putString("Interaction Area", "Nav Clicked")
                        putString("Interaction Name", "Open")
                    }
                    bettingViewModel.logAnalyticsEvent(
                        "FZ \u2013 Bets Area",
                        analyticsBundle
                    )
                } else if (tab.position == 1) {
                    val analyticsBundle = Bundle().apply {
                        putString("Interaction Area", "Nav Clicked")
                        putString("Interaction Name", "Settled")
                    }
                    bettingViewModel.logAnalyticsEvent(
                        "FZ \u2013 Bets Area",
                        analyticsBundle
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting the current tab neither moves the pager nor logs anything.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A logged-in
        // user sees the tabs and pager, and a logged-out user sees the information container with
        // the login button. Any other value leaves the visibilities unchanged.
        bettingViewModel.user.observe(viewLifecycleOwner,  { user ->
            when (user) {
                is User.LoggedInUser -> {
                    userLoginStateInfoContainer.visibility = View.GONE
                    tabLayout.visibility = View.VISIBLE
                    viewPagger.visibility = View.VISIBLE
                }
                is User.LoggedOutUser -> {
                    userLoginStateInfoContainer.visibility = View.VISIBLE
                    tabLayout.visibility = View.GONE
                    viewPagger.visibility = View.GONE
                }
            }
        })

    }
}

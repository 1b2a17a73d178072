/*
 * Keeps the league, sport and team values that callers set, and from them builds either a news
 * fragment or a social fragment to place in the parent container. The kind opened last is
 * remembered in currentFeedType, so update() rebuilds the same kind from the current values. Each
 * constructor call stores its fragment manager weakly, both for its own transactions and in a
 * static slot that the static getter returns. The sport id and sport name must be set before
 * social content is opened, because that path calls methods on both.
 */
package com.alvetor.versiontwo.viewmodels.fragment;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvetor.androidcore.configuration.SportType;
import com.alvetor.androidcore.models.League;
import com.alvetor.androidnews.fragments.NewsFragment;
import com.alvetor.androidsocial.model.SocialModuleConfiguration;
import com.alvetor.androidsocial.model.SocialNewsLeague;
import com.alvetor.androidsocial.view.SocialContainerFragment;
import com.alvetor.arsenal.activities.MainActivity;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.arsenal.viewmodels.fragments.news.FeedType;
import com.alvetor.versiontwo.viewmodels.base.BaseLeaguesBarViewModel;
import com.veltara.design.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class FeedViewModel extends BaseLeaguesBarViewModel {

    /**
     * Held statically and weakly, so every new instance replaces the manager the static getter
     * returns, and get() returns null once the manager is collected.
     */
    private static WeakReference<FragmentManager> fragmentManager;
    /**
     * Used by changeContent, so a later instance overwriting the static slot does not redirect
     * this instance's fragment transactions.
     */
    private final WeakReference<FragmentManager> ownFragmentManager;
    private ObservableField<Integer> leagueId = new ObservableField<>();
    private ObservableField<League> setLeague = new ObservableField<>();
    private ObservableField<Integer> sportId = new ObservableField<>();
    private ObservableField<String> sportName = new ObservableField<>();
    private ObservableField<League> teamLeague = new ObservableField<>();
    /**
     * Starts as NEWS, so calling update() before any open call shows news.
     */
    public FeedType currentFeedType = FeedType.NEWS;
    public ObservableField<String> currentSelection = new ObservableField<>();

    public FeedViewModel(Context context, FragmentManager fragmentManager,
                         SportsLoadingListener loadingListener, NewsSocialChangeListener newsSocialChangeListener) {
        super(context, loadingListener, newsSocialChangeListener);
        this.ownFragmentManager = new WeakReference<>(fragmentManager);
        FeedViewModel.fragmentManager = this.ownFragmentManager;
    }

    public static WeakReference<FragmentManager> getFragmentMananger() {
        return fragmentManager;
    }

    /**
     * Callers pass true only for a user switch, which notifies the change listener before the
     * content changes; update() passes false so that a refresh reports no switch.
     */
    public void openNews(boolean fromUiSwitch) {
        currentFeedType = FeedType.NEWS;
        currentSelection.set("News");
        if (fromUiSwitch) {
            getNewsSocialChangeListener().get().onNewsSocialSwitch();
        }
        // Any field that was never set reaches NewsFragment as null.
        changeContent(NewsFragment.newInstance(sportName.get(), setLeague.get(), teamLeague.get()));
    }

    public void openSocial(boolean fromUiSwitch) {
        currentFeedType = FeedType.SOCIAL;
        currentSelection.set("Social");
        if (fromUiSwitch) {
            getNewsSocialChangeListener().get().onNewsSocialSwitch();
        }
        ArrayList<SocialNewsLeague> list = new ArrayList<>();
        // The single entry pairs the league id with the sport id as text, so league 8 and sport 1
        // give (8, "1").
        list.add(new SocialNewsLeague(leagueId.get(), sportId.get().toString()));
        // The sport name is upper-cased with Locale.ROOT to match a SportType constant, so
        // "football" looks up FOOTBALL; a name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        changeContent(SocialContainerFragment.newInstance(
                new SocialModuleConfiguration(list, "#ff0000", SportType.valueOf(sportName.get().toUpperCase(Locale.ROOT)),  false), setLeague.get()));
    }

    /**
     * Each call builds a fresh fragment from the current field values and puts it in place of
     * whatever is shown.
     */
    public void update() {
        if (currentFeedType == FeedType.NEWS) {
            openNews(false);
        } else if (currentFeedType == FeedType.SOCIAL) {
            openSocial(false);
        }
    }

    private void changeContent(Fragment fragment) {
        // Replaces the parent container's content every time, without checking what is already
        // shown.
        FragmentUtils.changeFragment(ownFragmentManager.get(), R.id.parent, fragment, false);
    }

    public FeedType getCurrentFeedType() {
        return currentFeedType;
    }

    public Integer getLeagueId() {
        return leagueId.get();
    }

    public Integer getSportId() {
        return sportId.get();
    }

    public String getSportName() {
        return sportName.get();
    }

    public League getLeague() {
        return setLeague.get();
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId.set(leagueId);
        // Also writes the static MainActivity.LEAGUE_ID, so the id last set by any instance is
        // visible there.
        MainActivity.LEAGUE_ID = leagueId;
    }

    public void setTeamLeague(League mainLeague){
        this.teamLeague.set(mainLeague);
    }

    public void setLeague(League league) {
        this.setLeague.set(league);
    }

    public void setSportId(Integer sportId) {
        this.sportId.set(sportId);
    }

    public void setSportName(String sportName) {
        this.sportName.set(sportName);
    }
}

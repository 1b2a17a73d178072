/*
 * Builds either a video module container or a news fragment from the league and sport values that
 * callers set, and places it in the parent container. Each video configuration combines the stored
 * user id, the selected league, the league id as text, the sport name, optional search text and
 * sortBy. changeContent decides whether a new fragment actually replaces the current one, and
 * update() always reopens video. The fragment manager is kept weakly, both per instance and in a
 * static slot that each new instance overwrites.
 */
package com.alvetor.versiontwo.viewmodels.fragment;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvetor.androidcore.models.League;
import com.alvetor.androidnews.fragments.NewsFragment;
import com.alvetor.arsenal.activities.MainActivity;
import com.alvetor.arsenal.sprefs.SharedPrefs;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.arsenal.viewmodels.fragments.news.FeedType;
import com.alvetor.versiontwo.viewmodels.base.BaseLeaguesBarViewModel;
import com.alvetor.videolib.model.VideoModuleConfiguration;
import com.alvetor.videolib.view.VideoModuleContainerFragment;
import com.veltara.design.R;

import java.lang.ref.WeakReference;

public class VideoFeedViewModel extends BaseLeaguesBarViewModel {

    private static WeakReference<FragmentManager> fragmentManager;
    private final WeakReference<FragmentManager> ownFragmentManager;
    private ObservableField<Integer> leagueId = new ObservableField<>();
    public ObservableField<League> setLeague = new ObservableField<>();
    private ObservableField<Integer> sportId = new ObservableField<>();
    /**
     * A plain string rather than an observable, and it starts empty, so video configurations get
     * "" until setSportName runs.
     */
    private String sportName = "";
    private FeedType currentFeedType;
    public ObservableField<String> currentSelection = new ObservableField<>();
    /**
     * Public and passed unchanged into every video configuration, so it must be set before
     * openVideo or a search for it to take effect.
     */
    public String sortBy = "";
    public String uploadDate = "";

    public VideoFeedViewModel(Context context, FragmentManager fragmentManager,
                              SportsLoadingListener loadingListener) {
        super(context, loadingListener);
        this.ownFragmentManager = new WeakReference<>(fragmentManager);
        VideoFeedViewModel.fragmentManager = this.ownFragmentManager;
    }

    public static WeakReference<FragmentManager> getFragmentMananger() {
        return fragmentManager;
    }

    public void openVideo() {
        // Passes empty search text; leagueId must be set first, because toString() on an unset id
        // throws NullPointerException.
        changeContent(VideoModuleContainerFragment.newInstance(new VideoModuleConfiguration(SharedPrefs.getAlvetorUserId(),
                setLeague.get(), leagueId.get().toString(), sportName, "", sortBy, "")));
    }

    public void openNews(){
        currentFeedType = FeedType.NEWS;
        currentSelection.set("News");
        changeContent(NewsFragment.newInstance(leagueId.get(),sportId.get()));
    }

    public void update() {
        // Every new video container passes the check in changeContent, so this replaces the
        // content whenever a fragment is shown, even another video container.
        openVideo();
    }

    private void changeContent(Fragment fragment) {
        Fragment current = FragmentUtils.getCurrent(getActivity());
        // Replaces content only when a fragment is already current and its class differs. With
        // nothing current, nothing is shown. A VideoModuleContainerFragment, such as one from a
        // search, always replaces the current one; other fragments of the current class are dropped.
        boolean result = current !=null && (current.getClass() != fragment.getClass()
                || fragment instanceof VideoModuleContainerFragment);
        if (result) {
            FragmentUtils.changeFragment(ownFragmentManager.get(), R.id.parent, fragment, false);
        }
    }

    public Integer getLeagueId() {
        return leagueId.get();
    }

    public Integer getSportId() {
        return sportId.get();
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId.set(leagueId);
        MainActivity.LEAGUE_ID = leagueId;
    }

    public void setSportId(Integer sportId) {
        this.sportId.set(sportId);
    }

    public void doYouTubeSearch(String searchText) {
        // Uses the same configuration as openVideo but fills in searchText, so each search
        // replaces the current video container.
        changeContent(VideoModuleContainerFragment.newInstance(new VideoModuleConfiguration(SharedPrefs.getAlvetorUserId(),
                setLeague.get(), leagueId.get().toString(), sportName, searchText, sortBy, "")));
    }

    public void setSportName(String newValue) {
        this.sportName = newValue;
    }
}

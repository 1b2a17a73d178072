/*
 * Feed screen view model that holds the selected league id, sport id and sport name in observable
 * fields. It swaps fragments into R.id.parent and passes the league id and sport name as
 * arguments. Each instance keeps a weak reference to its own FragmentManager, and the constructor
 * also publishes that reference to a static field.
 */
package com.alvetor.versiontwo.viewmodels.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.arsenal.viewmodels.fragments.news.FeedType;
import com.veltara.design.R;

import java.lang.ref.WeakReference;

public class CommonFeedViewModel extends BaseLeaguesBarViewModel {

    /**
     * Shared by all instances: it holds the manager of the most recently constructed view model,
     * and getFragmentMananger returns it.
     */
    private static WeakReference<FragmentManager> fragmentManager;

    /**
     * Weak, so get may return null once the manager is no longer referenced elsewhere.
     */
    private final WeakReference<FragmentManager> ownFragmentManager;

    public CommonFeedViewModel(Context context, FragmentManager fragmentManager, SportsLoadingListener listener) {
        super(context, listener);
        this.ownFragmentManager = new WeakReference<>(fragmentManager);
        this.fragmentManager = this.ownFragmentManager;

    }

    private ObservableField<Integer> leagueId = new ObservableField<>();
    private ObservableField<Integer> sportId = new ObservableField<>();
    private ObservableField<String> sportName = new ObservableField<>();

    public ObservableField<String> currentSelection = new ObservableField<>();
    private FeedType currentFeedType;

    public static WeakReference<FragmentManager> getFragmentMananger() {
        return fragmentManager;
    }

    public void update() {

    }

    /**
     * Replaces the fragment's arguments with leagueId and sportName. leagueId must be set first,
     * because putInt unboxes the Integer.
     */
    public void openFragment(Fragment fragment) {
        Bundle b = new Bundle();
        b.putInt("leagueId", leagueId.get());
        b.putString("sportName", sportName.get());
        fragment.setArguments(b);
        changeContent(fragment);
    }
    private void changeContent(Fragment fragment) {
        FragmentUtils.changeFragment(this.ownFragmentManager.get(), R.id.parent, fragment, false);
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

    public void setLeagueId(Integer leagueId) {
        this.leagueId.set(leagueId);
    }

    public void setSportId(Integer sportId) {
        this.sportId.set(sportId);
    }

    public void setSportName(String sportName) {
        this.sportName.set(sportName);
    }

}

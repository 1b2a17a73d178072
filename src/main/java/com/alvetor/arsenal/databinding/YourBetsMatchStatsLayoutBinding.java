/*
 * Looks up the views of the your_bets_match_stats_layout resource by ID and keeps each as a typed
 * field, so callers skip their own findViewById calls and casts. Both inflate overloads build the
 * view tree and hand its root to bind. bind checks the IDs in a fixed order and either passes
 * every view to the private constructor or throws. getRoot gives back the LinearLayout that bind
 * received.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.alvetor.arsenal.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of your_bets_match_stats_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class YourBetsMatchStatsLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout before storing it here, so a layout whose root
   * has another type fails with ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchStatsCompetitor1Label;

  @NonNull
  public final TextView homeTeamScoreLabel;

  @NonNull
  public final TextView matchStatsCompetitor2Label;

  @NonNull
  public final TextView awayTeamScoreLabel;

  @NonNull
  public final TextView matchStatsLocationOutput;

  @NonNull
  public final TextView matchStatsLeagueOutput;

  @NonNull
  public final ImageView homeTeamIconImage;

  @NonNull
  public final ImageView guestTeamIconImage;

  @NonNull
  public final TextView matchStatsTimeOutput;

  @NonNull
  public final ViewPager viewPager2;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all eleven
   * lookups returned a view.
   */
  private YourBetsMatchStatsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView matchStatsCompetitor1Label, @NonNull TextView homeTeamScoreLabel, @NonNull TextView matchStatsCompetitor2Label, @NonNull TextView awayTeamScoreLabel, @NonNull TextView matchStatsLocationOutput, @NonNull TextView matchStatsLeagueOutput, @NonNull ImageView homeTeamIconImage, @NonNull ImageView guestTeamIconImage, @NonNull TextView matchStatsTimeOutput, @NonNull ViewPager viewPager2, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.matchStatsCompetitor1Label = matchStatsCompetitor1Label;
    this.homeTeamScoreLabel = homeTeamScoreLabel;
    this.matchStatsCompetitor2Label = matchStatsCompetitor2Label;
    this.awayTeamScoreLabel = awayTeamScoreLabel;
    this.matchStatsLocationOutput = matchStatsLocationOutput;
    this.matchStatsLeagueOutput = matchStatsLeagueOutput;
    this.homeTeamIconImage = homeTeamIconImage;
    this.guestTeamIconImage = guestTeamIconImage;
    this.matchStatsTimeOutput = matchStatsTimeOutput;
    this.viewPager2 = viewPager2;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view object bind was given, so it is the tree the fields were found in.
    return rootView;
  }

  @NonNull
  public static YourBetsMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout attributes
    // against, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourBetsMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null because it is
    // dereferenced on the next line.
    View root = inflater.inflate(R.layout.your_bets_match_stats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourBetsMatchStatsLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed. The
    // success path returns from inside the block, so the code after it runs only on a miss. For
    // example, if homeTeamScoreLabel is absent, id is R.id.homeTeamScoreLabel and none of the
    // later views are looked up.
    missingId: {
      id = R.id.matchStatsCompetitor1Label;
      // findViewById searches rootView and its descendants. A view with this ID but of another
      // class makes the cast throw ClassCastException, which is separate from the null check
      // below.
      TextView matchStatsCompetitor1Label = (TextView) rootView.findViewById(id);
      if (matchStatsCompetitor1Label == null) {
        break missingId;
      }

      id = R.id.homeTeamScoreLabel;
      TextView homeTeamScoreLabel = (TextView) rootView.findViewById(id);
      if (homeTeamScoreLabel == null) {
        break missingId;
      }

      id = R.id.matchStatsCompetitor2Label;
      TextView matchStatsCompetitor2Label = (TextView) rootView.findViewById(id);
      if (matchStatsCompetitor2Label == null) {
        break missingId;
      }

      id = R.id.awayTeamScoreLabel;
      TextView awayTeamScoreLabel = (TextView) rootView.findViewById(id);
      if (awayTeamScoreLabel == null) {
        break missingId;
      }

      id = R.id.matchStatsLocationOutput;
      TextView matchStatsLocationOutput = (TextView) rootView.findViewById(id);
      if (matchStatsLocationOutput == null) {
        break missingId;
      }

      id = R.id.matchStatsLeagueOutput;
      TextView matchStatsLeagueOutput = (TextView) rootView.findViewById(id);
      if (matchStatsLeagueOutput == null) {
        break missingId;
      }

      id = R.id.homeTeamIconImage;
      ImageView homeTeamIconImage = (ImageView) rootView.findViewById(id);
      if (homeTeamIconImage == null) {
        break missingId;
      }

      id = R.id.guestTeamIconImage;
      ImageView guestTeamIconImage = (ImageView) rootView.findViewById(id);
      if (guestTeamIconImage == null) {
        break missingId;
      }

      id = R.id.matchStatsTimeOutput;
      TextView matchStatsTimeOutput = (TextView) rootView.findViewById(id);
      if (matchStatsTimeOutput == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = (ViewPager) rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so no field of the new binding is null.
      return new YourBetsMatchStatsLayoutBinding((LinearLayout) rootView, matchStatsCompetitor1Label, homeTeamScoreLabel, matchStatsCompetitor2Label, awayTeamScoreLabel, matchStatsLocationOutput, matchStatsLeagueOutput, homeTeamIconImage, guestTeamIconImage, matchStatsTimeOutput, viewPager2, tabLayout);
    }
    // getResourceName turns the int ID into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the first missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

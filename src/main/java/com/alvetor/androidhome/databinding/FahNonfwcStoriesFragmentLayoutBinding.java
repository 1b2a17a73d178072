/*
 * Binds the fah_nonfwc_stories_fragment_layout layout to eighteen typed view fields plus its
 * ConstraintLayout root. inflate builds the layout unattached, adds it to the parent when asked,
 * then passes the layout's own root to bind. bind looks each view up by ID in field order. It
 * either returns a binding holding all of them or throws an unchecked exception naming the first
 * ID it could not find. It sets no adapters, listeners or text.
 */
package com.alvetor.androidhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.alvetor.androidhome.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the views of fah_nonfwc_stories_fragment_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FahNonfwcStoriesFragmentLayoutBinding implements ViewBinding {
  /**
   * Set from bind's cast of the root, so a layout whose top view is not a ConstraintLayout fails
   * there with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout gradientBackground;

  /**
   * The binding only holds this pager and the dots indicator below; nothing here links the two or
   * gives the pager an adapter.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Looked up by R.id.dots_indicator, the one ID here not spelled like its field.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout newsTitleRow;

  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final TextView topNewsTitle;

  /**
   * findViewById searches the whole tree under the root, so these views may sit inside
   * mainStoriesLayout or any other container and still be found.
   */
  @NonNull
  public final CardView mainStoriesLayout;

  @NonNull
  public final ImageView singleStoryImage;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView storiesTime;

  @NonNull
  public final TextView storiesTitle;

  /**
   * One of three RecyclerViews here, with todayMatchesList and todayGoalsList; the binding gives
   * none of them a layout manager or an adapter.
   */
  @NonNull
  public final RecyclerView topStoriesListView;

  @NonNull
  public final LinearLayout todaysMatchLayout;

  @NonNull
  public final RecyclerView todayMatchesList;

  @NonNull
  public final LinearLayout todaysGoalLayout;

  @NonNull
  public final TextView todayGoalTitle;

  @NonNull
  public final RecyclerView todayGoalsList;

  /**
   * Private, so bind is the only way to get an instance. Arguments come in field order, the same
   * order bind looks the views up.
   */
  private FahNonfwcStoriesFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout gradientBackground, @NonNull ViewPager viewpager, @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout newsTitleRow, @NonNull ImageView leagueIcon, @NonNull TextView topNewsTitle, @NonNull CardView mainStoriesLayout, @NonNull ImageView singleStoryImage, @NonNull ImageView channelImage, @NonNull TextView channelName, @NonNull TextView storiesTime, @NonNull TextView storiesTitle, @NonNull RecyclerView topStoriesListView, @NonNull LinearLayout todaysMatchLayout, @NonNull RecyclerView todayMatchesList, @NonNull LinearLayout todaysGoalLayout, @NonNull TextView todayGoalTitle, @NonNull RecyclerView todayGoalsList) {
    this.rootView = rootView;
    this.gradientBackground = gradientBackground;
    this.viewpager = viewpager;
    this.dotsIndicator = dotsIndicator;
    this.newsTitleRow = newsTitleRow;
    this.leagueIcon = leagueIcon;
    this.topNewsTitle = topNewsTitle;
    this.mainStoriesLayout = mainStoriesLayout;
    this.singleStoryImage = singleStoryImage;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.storiesTime = storiesTime;
    this.storiesTitle = storiesTitle;
    this.topStoriesListView = topStoriesListView;
    this.todaysMatchLayout = todaysMatchLayout;
    this.todayMatchesList = todayMatchesList;
    this.todaysGoalLayout = todaysGoalLayout;
    this.todayGoalTitle = todayGoalTitle;
    this.todayGoalsList = todayGoalsList;
  }

  /**
   * The view a caller adds to a parent or returns from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FahNonfwcStoriesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until the view is later added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FahNonfwcStoriesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true: attaching here would make inflate
    // return the parent, which bind would then search and cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fah_nonfwc_stories_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FahNonfwcStoriesFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each failed lookup breaks out here with id holding the ID just tried. If channelImage and
    // todayGoalsList are both missing, id is R.id.channelImage and only that one is named.
    missingId: {
      id = R.id.gradientBackground;
      RelativeLayout gradientBackground = (RelativeLayout) rootView.findViewById(id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = (DotsIndicator) rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.newsTitleRow;
      LinearLayout newsTitleRow = (LinearLayout) rootView.findViewById(id);
      if (newsTitleRow == null) {
        break missingId;
      }

      id = R.id.leagueIcon;
      ImageView leagueIcon = (ImageView) rootView.findViewById(id);
      if (leagueIcon == null) {
        break missingId;
      }

      id = R.id.topNewsTitle;
      TextView topNewsTitle = (TextView) rootView.findViewById(id);
      if (topNewsTitle == null) {
        break missingId;
      }

      id = R.id.mainStoriesLayout;
      CardView mainStoriesLayout = (CardView) rootView.findViewById(id);
      if (mainStoriesLayout == null) {
        break missingId;
      }

      id = R.id.singleStoryImage;
      ImageView singleStoryImage = (ImageView) rootView.findViewById(id);
      if (singleStoryImage == null) {
        break missingId;
      }

      id = R.id.channelImage;
      ImageView channelImage = (ImageView) rootView.findViewById(id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = (TextView) rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.storiesTime;
      TextView storiesTime = (TextView) rootView.findViewById(id);
      if (storiesTime == null) {
        break missingId;
      }

      id = R.id.storiesTitle;
      TextView storiesTitle = (TextView) rootView.findViewById(id);
      if (storiesTitle == null) {
        break missingId;
      }

      id = R.id.topStoriesListView;
      RecyclerView topStoriesListView = (RecyclerView) rootView.findViewById(id);
      if (topStoriesListView == null) {
        break missingId;
      }

      id = R.id.todaysMatchLayout;
      LinearLayout todaysMatchLayout = (LinearLayout) rootView.findViewById(id);
      if (todaysMatchLayout == null) {
        break missingId;
      }

      id = R.id.todayMatchesList;
      RecyclerView todayMatchesList = (RecyclerView) rootView.findViewById(id);
      if (todayMatchesList == null) {
        break missingId;
      }

      id = R.id.todaysGoalLayout;
      LinearLayout todaysGoalLayout = (LinearLayout) rootView.findViewById(id);
      if (todaysGoalLayout == null) {
        break missingId;
      }

      id = R.id.todayGoalTitle;
      TextView todayGoalTitle = (TextView) rootView.findViewById(id);
      if (todayGoalTitle == null) {
        break missingId;
      }

      id = R.id.todayGoalsList;
      RecyclerView todayGoalsList = (RecyclerView) rootView.findViewById(id);
      if (todayGoalsList == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast here, after them.
      return new FahNonfwcStoriesFragmentLayoutBinding((ConstraintLayout) rootView, gradientBackground, viewpager, dotsIndicator, newsTitleRow, leagueIcon, topNewsTitle, mainStoriesLayout, singleStoryImage, channelImage, channelName, storiesTime, storiesTitle, topStoriesListView, todaysMatchLayout, todayMatchesList, todaysGoalLayout, todayGoalTitle, todayGoalsList);
    }
    // getResourceName yields a package:id/name string, so a missing indicator is reported as
    // id/dots_indicator, the XML name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

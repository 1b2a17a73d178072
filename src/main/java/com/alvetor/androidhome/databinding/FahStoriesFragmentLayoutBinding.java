/*
 * Gives callers typed, final references to the views of the fah_stories_fragment_layout layout.
 * These include a ViewPager with a DotsIndicator from the viewpagerdotsindicator library, a
 * RecyclerView, and text and image views for a story card. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up ten child views in alphabetical ID order and
 * stops at the first one it cannot find. getRoot returns the ConstraintLayout root that was
 * checked in bind.
 */
package com.alvetor.androidhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FahStoriesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelName;

  /**
   * The view type comes from the third-party dots-indicator library, so the layout must declare
   * that same class or the cast in bind fails.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RelativeLayout gradientBackground;

  @NonNull
  public final CardView mainStoriesLayout;

  @NonNull
  public final ImageView singleStoryImage;

  @NonNull
  public final TextView storiesTime;

  @NonNull
  public final TextView storiesTitle;

  @NonNull
  public final RecyclerView topStoriesListView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameter order must match bind's constructor call; a new view needs a field, a parameter,
   * an assignment and a lookup step.
   */
  private FahStoriesFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelImage, @NonNull TextView channelName,
      @NonNull DotsIndicator dotsIndicator, @NonNull RelativeLayout gradientBackground,
      @NonNull CardView mainStoriesLayout, @NonNull ImageView singleStoryImage,
      @NonNull TextView storiesTime, @NonNull TextView storiesTitle,
      @NonNull RecyclerView topStoriesListView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.dotsIndicator = dotsIndicator;
    this.gradientBackground = gradientBackground;
    this.mainStoriesLayout = mainStoriesLayout;
    this.singleStoryImage = singleStoryImage;
    this.storiesTime = storiesTime;
    this.storiesTitle = storiesTitle;
    this.topStoriesListView = topStoriesListView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FahStoriesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FahStoriesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's root rather than the parent; the
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fah_stories_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FahStoriesFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the ID that was not found;
    // reaching the return means all ten were found. For example, if only viewpager is absent, the
    // nine earlier lookups succeed, the tenth breaks out, and the message names viewpager.
    missingId: {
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

      // The lookup ID is dots_indicator while the field is dotsIndicator, so renaming the view in
      // the layout means changing this ID, not the field name.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = (DotsIndicator) rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.gradientBackground;
      RelativeLayout gradientBackground = (RelativeLayout) rootView.findViewById(id);
      if (gradientBackground == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed; a different
      // root type throws ClassCastException instead of the missing-view error.
      return new FahStoriesFragmentLayoutBinding((ConstraintLayout) rootView, channelImage,
          channelName, dotsIndicator, gradientBackground, mainStoriesLayout, singleStoryImage,
          storiesTime, storiesTitle, topStoriesListView, viewpager);
    }
    // The numeric ID from the failed step is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

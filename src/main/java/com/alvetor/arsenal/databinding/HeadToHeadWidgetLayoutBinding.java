/*
 * Binds head_to_head_widget_layout's result list, win-count diagram and expand controls to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up eleven views in a fixed
 * order and throws with the first ID it cannot find; otherwise it builds the binding around the
 * root. Instances keep only view references, and setting text, images or list content is left to
 * callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of head_to_head_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class HeadToHeadWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound without an adapter or layout manager; callers set both before any rows appear.
   */
  @NonNull
  public final RecyclerView headToHeadRecyclerView;

  @NonNull
  public final LinearLayout headToHeadDiagramLayout;

  /**
   * A LinearLayout, unlike the TextView counts around it, so code that treats it as a text label
   * will not compile.
   */
  @NonNull
  public final LinearLayout localTeamsWinsBar;

  @NonNull
  public final TextView homeTeamWinCount;

  /**
   * drawsCountLayout is the LinearLayout container and drawsCountOutput the TextView. The two IDs
   * are separate lookups, and both are required.
   */
  @NonNull
  public final LinearLayout drawsCountLayout;

  @NonNull
  public final TextView drawsCountOutput;

  /**
   * awayTeamWinCount and visitorTeamWinsCount are distinct TextViews found under distinct IDs, and
   * bind needs both.
   */
  @NonNull
  public final TextView awayTeamWinCount;

  @NonNull
  public final TextView visitorTeamWinsCount;

  @NonNull
  public final LinearLayout viewMoreResultsContainer;

  @NonNull
  public final TextView expandLabel;

  @NonNull
  public final ImageView expandArrowImage;

  /**
   * Several adjacent parameters share a type, such as the TextViews awayTeamWinCount and
   * visitorTeamWinsCount. A swapped argument in bind's final call therefore compiles but binds the
   * wrong view.
   */
  private HeadToHeadWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView headToHeadRecyclerView, @NonNull LinearLayout headToHeadDiagramLayout, @NonNull LinearLayout localTeamsWinsBar, @NonNull TextView homeTeamWinCount, @NonNull LinearLayout drawsCountLayout, @NonNull TextView drawsCountOutput, @NonNull TextView awayTeamWinCount, @NonNull TextView visitorTeamWinsCount, @NonNull LinearLayout viewMoreResultsContainer, @NonNull TextView expandLabel, @NonNull ImageView expandArrowImage) {
    this.rootView = rootView;
    this.headToHeadRecyclerView = headToHeadRecyclerView;
    this.headToHeadDiagramLayout = headToHeadDiagramLayout;
    this.localTeamsWinsBar = localTeamsWinsBar;
    this.homeTeamWinCount = homeTeamWinCount;
    this.drawsCountLayout = drawsCountLayout;
    this.drawsCountOutput = drawsCountOutput;
    this.awayTeamWinCount = awayTeamWinCount;
    this.visitorTeamWinsCount = visitorTeamWinsCount;
    this.viewMoreResultsContainer = viewMoreResultsContainer;
    this.expandLabel = expandLabel;
    this.expandArrowImage = expandArrowImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadToHeadWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadToHeadWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.head_to_head_widget_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it before bind
    // runs; a bind failure then leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadToHeadWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // A failed lookup breaks out here to the throw, with id holding the ID being searched, so the
    // later lookups are skipped.
    missingId: {
      id = R.id.headToHeadRecyclerView;
      RecyclerView headToHeadRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (headToHeadRecyclerView == null) {
        break missingId;
      }

      id = R.id.headToHeadDiagramLayout;
      LinearLayout headToHeadDiagramLayout = (LinearLayout) rootView.findViewById(id);
      if (headToHeadDiagramLayout == null) {
        break missingId;
      }

      id = R.id.localTeamsWinsBar;
      LinearLayout localTeamsWinsBar = (LinearLayout) rootView.findViewById(id);
      if (localTeamsWinsBar == null) {
        break missingId;
      }

      id = R.id.homeTeamWinCount;
      TextView homeTeamWinCount = (TextView) rootView.findViewById(id);
      if (homeTeamWinCount == null) {
        break missingId;
      }

      id = R.id.drawsCountLayout;
      LinearLayout drawsCountLayout = (LinearLayout) rootView.findViewById(id);
      if (drawsCountLayout == null) {
        break missingId;
      }

      id = R.id.drawsCountOutput;
      TextView drawsCountOutput = (TextView) rootView.findViewById(id);
      if (drawsCountOutput == null) {
        break missingId;
      }

      id = R.id.awayTeamWinCount;
      TextView awayTeamWinCount = (TextView) rootView.findViewById(id);
      if (awayTeamWinCount == null) {
        break missingId;
      }

      id = R.id.visitorTeamWinsCount;
      TextView visitorTeamWinsCount = (TextView) rootView.findViewById(id);
      if (visitorTeamWinsCount == null) {
        break missingId;
      }

      id = R.id.viewMoreResultsContainer;
      LinearLayout viewMoreResultsContainer = (LinearLayout) rootView.findViewById(id);
      if (viewMoreResultsContainer == null) {
        break missingId;
      }

      id = R.id.expandLabel;
      TextView expandLabel = (TextView) rootView.findViewById(id);
      if (expandLabel == null) {
        break missingId;
      }

      id = R.id.expandArrowImage;
      // Must be an ImageView or a subclass; otherwise the cast throws ClassCastException instead
      // of the missing-view error.
      ImageView expandArrowImage = (ImageView) rootView.findViewById(id);
      if (expandArrowImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed; any other root
      // type throws ClassCastException here.
      return new HeadToHeadWidgetLayoutBinding((LinearLayout) rootView, headToHeadRecyclerView, headToHeadDiagramLayout, localTeamsWinsBar, homeTeamWinCount, drawsCountLayout, drawsCountOutput, awayTeamWinCount, visitorTeamWinsCount, viewMoreResultsContainer, expandLabel, expandArrowImage);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

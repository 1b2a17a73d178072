/*
 * Binds the lineup container layout: a LinearLayout root holding a tab menu RecyclerView and a
 * FragmentContainerView placeholder. inflate builds the tree and delegates to bind, which finds
 * both children by ID, tab menu first, and only then constructs the binding.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of match_stats_lineups_widget_container_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class MatchStatsLineupsWidgetContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tabMenuRv;

  @NonNull
  public final FragmentContainerView lineupWidgetPlaceholder;

  private MatchStatsLineupsWidgetContainerLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tabMenuRv, @NonNull FragmentContainerView lineupWidgetPlaceholder) {
    this.rootView = rootView;
    this.tabMenuRv = tabMenuRv;
    this.lineupWidgetPlaceholder = lineupWidgetPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatsLineupsWidgetContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatsLineupsWidgetContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.match_stats_lineups_widget_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatsLineupsWidgetContainerLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tabMenuRv;
      RecyclerView tabMenuRv = (RecyclerView) rootView.findViewById(id);
      if (tabMenuRv == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase, so a text search for one name
      // will not find the other.
      id = R.id.lineup_widget_placeholder;
      FragmentContainerView lineupWidgetPlaceholder = (FragmentContainerView) rootView.findViewById(id);
      if (lineupWidgetPlaceholder == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new MatchStatsLineupsWidgetContainerLayoutBinding((LinearLayout) rootView, tabMenuRv, lineupWidgetPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

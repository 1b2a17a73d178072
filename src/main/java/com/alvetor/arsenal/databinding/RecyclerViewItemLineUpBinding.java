/*
 * Holds the views of one lineup list row: the LinearLayout root, an inner LinearLayout named
 * layout, three TextViews, an ImageView and a LinearLayout around the goals count. inflate
 * produces the tree and passes it to bind, which resolves the six children by ID in constructor
 * order and either returns a complete holder or throws.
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
import com.alvetor.arsenal.R;

/**
 * Holds the views of recycler_view_item_line_up. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class RecyclerViewItemLineUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById, which also matches the root itself, so this is an inner view only if
   * the root does not carry R.id.layout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView playerCirle;

  @NonNull
  public final ImageView playerCards;

  @NonNull
  public final LinearLayout playerGoalsContainer;

  @NonNull
  public final TextView playerGoalsCount;

  @NonNull
  public final TextView playerName;

  /**
   * bind has already checked and cast all seven arguments before this runs, and the constructor
   * only stores them.
   */
  private RecyclerViewItemLineUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView playerCirle, @NonNull ImageView playerCards, @NonNull LinearLayout playerGoalsContainer, @NonNull TextView playerGoalsCount, @NonNull TextView playerName) {
    this.rootView = rootView;
    this.layout = layout;
    this.playerCirle = playerCirle;
    this.playerCards = playerCards;
    this.playerGoalsContainer = playerGoalsContainer;
    this.playerGoalsCount = playerGoalsCount;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView does that afterwards and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemLineUpBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Leaving this block by break means a lookup failed, and id then holds the failing ID for the
    // message below.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.playerCirle;
      TextView playerCirle = (TextView) rootView.findViewById(id);
      if (playerCirle == null) {
        break missingId;
      }

      id = R.id.playerCards;
      // playerCards is cast to ImageView, so a view of another type under that ID throws
      // ClassCastException rather than being reported as missing.
      ImageView playerCards = (ImageView) rootView.findViewById(id);
      if (playerCards == null) {
        break missingId;
      }

      id = R.id.playerGoalsContainer;
      LinearLayout playerGoalsContainer = (LinearLayout) rootView.findViewById(id);
      if (playerGoalsContainer == null) {
        break missingId;
      }

      id = R.id.playerGoalsCount;
      TextView playerGoalsCount = (TextView) rootView.findViewById(id);
      if (playerGoalsCount == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = (TextView) rootView.findViewById(id);
      if (playerName == null) {
        break missingId;
      }

      return new RecyclerViewItemLineUpBinding((LinearLayout) rootView, layout, playerCirle, playerCards, playerGoalsContainer, playerGoalsCount, playerName);
    }
    // Example: if playerGoalsCount is absent, the first four lookups succeed and id is
    // R.id.playerGoalsCount at the break. playerName is never searched, and the exception names
    // playerGoalsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one bet selection row: two team labels and icons, a time label, three toggle
 * buttons and a stats button. inflate builds the row from bet_selection_item_layout, and bind
 * finds its nine children by ID in field order. bind throws a NullPointerException naming the
 * first absent child. The instance is built only once every child is found, so all fields are
 * non-null and fixed for its lifetime.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of bet_selection_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetSelectionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first four fields come from camelCase IDs, while the time label, toggles and stats button
   * are looked up by snake_case IDs, so a field name does not always equal its ID name.
   */
  @NonNull
  public final TextView betSelectionHomeTeamName;

  @NonNull
  public final TextView betSelectionItemAwayTeamLabel;

  @NonNull
  public final ImageView betSelectionItemTeamIcon1;

  @NonNull
  public final ImageView betSelectionItemTeamIcon2;

  @NonNull
  public final TextView betSelectionItemTimeLabel;

  /**
   * Three separate ToggleButtons found under the IDs bet_selection_item_toggle_1,
   * bet_selection_item_toggle_x and bet_selection_item_toggle_2; this class only finds them and
   * does not link their checked states.
   */
  @NonNull
  public final ToggleButton betSelectionItemToggle1;

  @NonNull
  public final ToggleButton betSelectionItemToggleX;

  @NonNull
  public final ToggleButton betSelectionItemToggle2;

  /**
   * bind casts the view with ID bet_selection_item_stats_button to ImageView, so a layout that
   * puts a view of another class under that ID throws ClassCastException.
   */
  @NonNull
  public final ImageView betSelectionItemStatsButton;

  private BetSelectionItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView betSelectionHomeTeamName, @NonNull TextView betSelectionItemAwayTeamLabel, @NonNull ImageView betSelectionItemTeamIcon1, @NonNull ImageView betSelectionItemTeamIcon2, @NonNull TextView betSelectionItemTimeLabel, @NonNull ToggleButton betSelectionItemToggle1, @NonNull ToggleButton betSelectionItemToggleX, @NonNull ToggleButton betSelectionItemToggle2, @NonNull ImageView betSelectionItemStatsButton) {
    this.rootView = rootView;
    this.betSelectionHomeTeamName = betSelectionHomeTeamName;
    this.betSelectionItemAwayTeamLabel = betSelectionItemAwayTeamLabel;
    this.betSelectionItemTeamIcon1 = betSelectionItemTeamIcon1;
    this.betSelectionItemTeamIcon2 = betSelectionItemTeamIcon2;
    this.betSelectionItemTimeLabel = betSelectionItemTimeLabel;
    this.betSelectionItemToggle1 = betSelectionItemToggle1;
    this.betSelectionItemToggleX = betSelectionItemToggleX;
    this.betSelectionItemToggle2 = betSelectionItemToggle2;
    this.betSelectionItemStatsButton = betSelectionItemStatsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the row root comes back; a given parent still supplies
    // LayoutParams, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.bet_selection_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetSelectionItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // With nine lookups, the order decides which ID the error names. If both icons are missing,
    // the search stops at betSelectionItemTeamIcon1 and the message names only that one.
    missingId: {
      id = R.id.betSelectionHomeTeamName;
      TextView betSelectionHomeTeamName = (TextView) rootView.findViewById(id);
      if (betSelectionHomeTeamName == null) {
        break missingId;
      }

      id = R.id.betSelectionItemAwayTeamLabel;
      TextView betSelectionItemAwayTeamLabel = (TextView) rootView.findViewById(id);
      if (betSelectionItemAwayTeamLabel == null) {
        break missingId;
      }

      id = R.id.betSelectionItemTeamIcon1;
      ImageView betSelectionItemTeamIcon1 = (ImageView) rootView.findViewById(id);
      if (betSelectionItemTeamIcon1 == null) {
        break missingId;
      }

      id = R.id.betSelectionItemTeamIcon2;
      ImageView betSelectionItemTeamIcon2 = (ImageView) rootView.findViewById(id);
      if (betSelectionItemTeamIcon2 == null) {
        break missingId;
      }

      // From here the IDs are snake_case; renaming them in the layout means changing these R.id
      // references too, since the field names do not follow the IDs.
      id = R.id.bet_selection_item_time_label;
      TextView betSelectionItemTimeLabel = (TextView) rootView.findViewById(id);
      if (betSelectionItemTimeLabel == null) {
        break missingId;
      }

      id = R.id.bet_selection_item_toggle_1;
      ToggleButton betSelectionItemToggle1 = (ToggleButton) rootView.findViewById(id);
      if (betSelectionItemToggle1 == null) {
        break missingId;
      }

      id = R.id.bet_selection_item_toggle_x;
      ToggleButton betSelectionItemToggleX = (ToggleButton) rootView.findViewById(id);
      if (betSelectionItemToggleX == null) {
        break missingId;
      }

      id = R.id.bet_selection_item_toggle_2;
      ToggleButton betSelectionItemToggle2 = (ToggleButton) rootView.findViewById(id);
      if (betSelectionItemToggle2 == null) {
        break missingId;
      }

      id = R.id.bet_selection_item_stats_button;
      ImageView betSelectionItemStatsButton = (ImageView) rootView.findViewById(id);
      if (betSelectionItemStatsButton == null) {
        break missingId;
      }

      // All nine children were found; the root cast to LinearLayout is the last step that can
      // fail.
      return new BetSelectionItemLayoutBinding((LinearLayout) rootView, betSelectionHomeTeamName, betSelectionItemAwayTeamLabel, betSelectionItemTeamIcon1, betSelectionItemTeamIcon2, betSelectionItemTimeLabel, betSelectionItemToggle1, betSelectionItemToggleX, betSelectionItemToggle2, betSelectionItemStatsButton);
    }
    // Maps id, which still holds the ID whose lookup returned null, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

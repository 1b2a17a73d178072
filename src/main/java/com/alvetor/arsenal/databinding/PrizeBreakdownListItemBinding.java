/*
 * Binds one prize breakdown row: a LinearLayout root with four TextViews named poolOutput,
 * prizeOutput, winUnitsOutput and dividentOutput. inflate builds the row and bind finds the four
 * labels by ID in that order, building the binding only after all are found.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of prize_breakdown_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class PrizeBreakdownListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poolOutput;

  @NonNull
  public final TextView prizeOutput;

  @NonNull
  public final TextView winUnitsOutput;

  @NonNull
  public final TextView dividentOutput;

  /**
   * All four labels share the TextView type, so the constructor arguments are matched only by
   * position; the call in bind must keep the pool, prize, winUnits, divident order or the fields
   * swap silently.
   */
  private PrizeBreakdownListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView poolOutput, @NonNull TextView prizeOutput, @NonNull TextView winUnitsOutput, @NonNull TextView dividentOutput) {
    this.rootView = rootView;
    this.poolOutput = poolOutput;
    this.prizeOutput = prizeOutput;
    this.winUnitsOutput = winUnitsOutput;
    this.dividentOutput = dividentOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeBreakdownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeBreakdownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView attaches the row when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.prize_breakdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeBreakdownListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id is set before each lookup; for example, a row lacking winUnitsOutput breaks with id equal
    // to R.id.winUnitsOutput, and dividentOutput is never searched.
    missingId: {
      id = R.id.poolOutput;
      TextView poolOutput = (TextView) rootView.findViewById(id);
      if (poolOutput == null) {
        break missingId;
      }

      id = R.id.prizeOutput;
      TextView prizeOutput = (TextView) rootView.findViewById(id);
      if (prizeOutput == null) {
        break missingId;
      }

      id = R.id.winUnitsOutput;
      TextView winUnitsOutput = (TextView) rootView.findViewById(id);
      if (winUnitsOutput == null) {
        break missingId;
      }

      id = R.id.dividentOutput;
      TextView dividentOutput = (TextView) rootView.findViewById(id);
      if (dividentOutput == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout.
      return new PrizeBreakdownListItemBinding((LinearLayout) rootView, poolOutput, prizeOutput, winUnitsOutput, dividentOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

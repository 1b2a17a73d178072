/*
 * Fills one row of item_lineup_visitor from an ItemLineUpViewModel using the data binding base
 * class; the logic matches the item_lineup binding, and only the inflated layout differs. The
 * model arrives through setVariable under ID 18, which calls invalidateAll and so schedules
 * executeBindings. dirty records whether that run is still due, and hasPendingBindings reports it.
 * No observable is registered (onFieldChange returns false), so the text and alpha reflect the
 * model only as of the last executeBindings.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.viewmodels.items.match.ItemLineUpViewModel;

/**
 * Data binding of item_lineup_visitor: one player, from the ItemLineUpViewModel bound as variable 18 (its BR id).
 * Number and name follow the player; a substituted player (isGone) is faded.
 */
public final class ItemLineupVisitorBinding extends ViewDataBinding {
  public static final int VARIABLE_MODEL = 18;

  @NonNull
  public final TextView lineupPlayerNumber;

  @NonNull
  public final TextView lineupPlayerName;

  @Nullable
  private ItemLineUpViewModel model;

  private boolean dirty = true;

  private ItemLineupVisitorBinding(@NonNull View root) {
    super((Object) null, root, 0);
    this.lineupPlayerNumber = root.findViewById(R.id.lineupPlayerNumber);
    this.lineupPlayerName = root.findViewById(R.id.lineupPlayerName);
  }

  @NonNull
  public static ItemLineupVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineupVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lineup_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemLineupVisitorBinding(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other variable ID so the caller knows the value was not taken; null is
    // accepted and clears the model.
    if (variableId != VARIABLE_MODEL) {
      return false;
    }
    model = (ItemLineUpViewModel) variable;
    invalidateAll();
    return true;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    if (model == null) {
      return;
    }
    lineupPlayerNumber.setText(model.getNumber());
    lineupPlayerName.setText(model.getName());
    // Worked case: isGone true gives alpha 0.5, half transparent; false restores full opacity 1,
    // so a reused row does not stay faded.
    getRoot().setAlpha(model.isGone.get() ? 0.5f : 1f);
  }
}

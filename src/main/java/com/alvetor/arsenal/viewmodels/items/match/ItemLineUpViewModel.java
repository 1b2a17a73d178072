/*
 * Binding model for one lineup entry: observable fields for the player and the two flags, plus
 * text getters that never return null.
 */
package com.alvetor.arsenal.viewmodels.items.match;

import android.content.Context;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.alvetor.arsenal.models.lineups.Player;

/** One player on the pitch: who, which half (isUp: home side) and whether he was substituted (isGone). */
public class ItemLineUpViewModel {
    /**
     * The getters read this field on each call; they are plain methods, so a change here only
     * reaches views that are bound again.
     */
    public final ObservableField<Player> player = new ObservableField<>();
    public final ObservableBoolean isUp = new ObservableBoolean();
    public final ObservableBoolean isGone = new ObservableBoolean();
    private final Context context;

    public ItemLineUpViewModel(Context context) {
        this.context = context;
    }

    public String getNumber() {
        Player p = player.get();
        // Gives an empty string when no player is set or the number is missing, so a bound
        // TextView shows blank instead of "null".
        return p == null || p.getPlayerNumber() == null ? "" : p.getPlayerNumber();
    }

    public String getName() {
        Player p = player.get();
        return p == null || p.getName() == null ? "" : p.getName();
    }
}

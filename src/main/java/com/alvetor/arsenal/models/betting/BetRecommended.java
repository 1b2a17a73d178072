/*
 * An immutable set of a recommended bet's identifiers and parameters. It is Serializable so it can
 * travel as an Intent extra.
 */
package com.alvetor.arsenal.models.betting;

import java.io.Serializable;

/** A bet the server recommends by push, handed to the main screen as an extra. */
public class BetRecommended implements Serializable {
    public final int matchId;
    public final String marketApiKey;
    public final int iparam;
    public final int iparam2;
    public final float dparam;
    public final int dparam2;
    public final int typeId;
    public final int subtypeId;
    public final int scopeId;
    public final int columnNumber;

    /**
     * Most arguments are ints, so swapping two of them still compiles; callers must keep this
     * exact order, with only dparam a float.
     */
    public BetRecommended(int matchId, String marketApiKey, int iparam, int iparam2, float dparam,
                          int dparam2, int typeId, int subtypeId, int scopeId, int columnNumber) {
        this.matchId = matchId;
        this.marketApiKey = marketApiKey;
        this.iparam = iparam;
        this.iparam2 = iparam2;
        this.dparam = dparam;
        this.dparam2 = dparam2;
        this.typeId = typeId;
        this.subtypeId = subtypeId;
        this.scopeId = scopeId;
        this.columnNumber = columnNumber;
    }
}

/*
 * Gson model of a substitution that keeps only the JSON off_name value.
 */
package com.alvetor.arsenal.models.lineups;

import com.google.gson.annotations.SerializedName;

public class Substitution {
    @SerializedName("off_name") private String offName;

    public String getOffName() { return offName; }
}

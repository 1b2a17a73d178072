/*
 * Gson model of one side: its squad, its substitutions and six colour strings split between
 * outfield players and the goalkeeper. The fields and JSON keys match VisitorTeam exactly.
 */
package com.alvetor.arsenal.models.lineups;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A team's squad with its kit colours for the pitch view. */
public class LocalTeam {
    private Squad squad;
    /**
     * Null when the JSON has no substitutions key.
     */
    private List<Substitution> substitutions;
    /**
     * The colours stay raw strings; parsing them is left to the caller, and any missing key gives
     * null.
     */
    @SerializedName("player_primary_color") private String playerPrimaryColor;
    @SerializedName("player_number_color") private String playerNumberColor;
    @SerializedName("player_border_color") private String playerBorderColor;
    @SerializedName("goalkeeper_primary_color") private String goalkeeperPrimaryColor;
    @SerializedName("goalkeeper_number_color") private String goalkeeperNumberColor;
    @SerializedName("goalkeeper_border_color") private String goalkeeperBorderColor;

    public Squad getSquad() { return squad; }
    public List<Substitution> getSubstitutions() { return substitutions; }
    public String getPlayerPrimaryColor() { return playerPrimaryColor; }
    public String getPlayerNumberColor() { return playerNumberColor; }
    public String getPlayerBorderColor() { return playerBorderColor; }
    public String getGoalkeeperPrimaryColor() { return goalkeeperPrimaryColor; }
    public String getGoalkeeperNumberColor() { return goalkeeperNumberColor; }
    public String getGoalkeeperBorderColor() { return goalkeeperBorderColor; }
}

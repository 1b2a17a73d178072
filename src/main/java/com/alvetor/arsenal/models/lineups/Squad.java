package com.alvetor.arsenal.models.lineups;

import java.util.List;

/** A formation (schema, e.g. "4-4-2"): the goalkeeper and up to four lines of players. */
public class Squad {
    private String schema;
    private Player goalkeeper;
    private List<Player> line1;
    private List<Player> line2;
    private List<Player> line3;
    private List<Player> line4;

    public String getSchema() { return schema; }
    public Player getGoalkeeper() { return goalkeeper; }
    public List<Player> getLine1() { return line1; }
    public List<Player> getLine2() { return line2; }
    public List<Player> getLine3() { return line3; }
    public List<Player> getLine4() { return line4; }

    /** How many lines of outfield players the formation has. */
    public int getCountOfLines() {
        int count = 0;
        for (List<Player> line : new List[] {line1, line2, line3, line4}) {
            if (line != null && !line.isEmpty()) count++;
        }
        return count;
    }
}

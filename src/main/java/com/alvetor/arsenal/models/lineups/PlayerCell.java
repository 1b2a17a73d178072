package com.alvetor.arsenal.models.lineups;

/** The size of one player's cell on the pitch, in px. */
public class PlayerCell {
    private final float width;
    private final float height;

    public PlayerCell(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}

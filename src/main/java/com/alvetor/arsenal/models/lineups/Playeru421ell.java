package com.alvetor.arsenal.models.lineups;

/** The size of one player's cell on the pitch, in px. */
public class Playeru421ell {
    private final float width;
    private final float height;

    public Playeru421ell(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}

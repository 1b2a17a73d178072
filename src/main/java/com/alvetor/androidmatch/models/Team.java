package com.alvetor.androidmatch.models;

/** One side of a match, with the colours its name is shown in. */
public class Team {
    public int id;
    public String name;
    public String icon;
    public String hex_color;
    public String font_color;
}

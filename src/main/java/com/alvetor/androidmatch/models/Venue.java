/*
 * Where a match is played: its name, stadium image and postal code.
 */
package com.alvetor.androidmatch.models;

public class Venue {
    public String name;
    public String stadium_image;
    public String postalCode;
}

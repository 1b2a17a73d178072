package com.alvetor.arsenal;

/**
 * The build's constants that the code reads, for the flavor this source was built as (its
 * database name and its inlined application id name the thetoffees build).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alvetor.thetoffeescom";
    public static final String FLAVOR = "thetoffees";
}

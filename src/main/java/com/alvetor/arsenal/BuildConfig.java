package com.alvetor.arsenal;

/** The build's constants, as Android's build would generate them for this flavor. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alvetor.thetoffeescom";
    public static final String FLAVOR = "thetoffees";
}

package com.alvetor.arsenal;

/**
 * The build's constants that the code reads. This build is the Arsenal fans' app, whose flavor
 * is "gunners".
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.alvetor.arsenal";
  public static final String FLAVOR = "gunners";
}

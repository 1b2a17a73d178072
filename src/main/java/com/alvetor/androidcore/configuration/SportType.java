package com.alvetor.androidcore.configuration;

/** The sports the feeds serve, named as the sport names upper-cased. */
public enum SportType {
    FOOTBALL, CRICKET, NBA, NFL, MLB
}

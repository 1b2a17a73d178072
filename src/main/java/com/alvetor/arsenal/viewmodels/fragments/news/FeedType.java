/*
 * Names two feed kinds, NEWS and SOCIAL, with nothing attached to either.
 */
package com.alvetor.arsenal.viewmodels.fragments.news;

public enum FeedType {
    NEWS, SOCIAL
}

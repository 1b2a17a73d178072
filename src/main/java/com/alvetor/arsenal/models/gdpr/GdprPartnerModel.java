package com.alvetor.arsenal.models.gdpr;

/** One GDPR partner the app server lists; handed to the screen as it comes. */
public class GdprPartnerModel {
}

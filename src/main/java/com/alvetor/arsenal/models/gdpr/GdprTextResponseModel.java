package com.alvetor.arsenal.models.gdpr;

/** The GDPR texts the app server serves; handed to the screen as they come. */
public class GdprTextResponseModel {
}

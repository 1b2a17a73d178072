package com.alvetor.arsenal.models.gdpr;

/** The user's GDPR settings as the app server keeps them; handed to the screen as they come. */
public class GdprSettingResponse {
}

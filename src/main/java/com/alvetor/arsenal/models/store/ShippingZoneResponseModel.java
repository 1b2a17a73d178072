package com.alvetor.arsenal.models.store;

/** The store's shipping rates by zone; handed to the screen as they come. */
public class ShippingZoneResponseModel {
}

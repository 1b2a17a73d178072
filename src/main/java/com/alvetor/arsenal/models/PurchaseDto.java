package com.alvetor.arsenal.models;

/** A finished store purchase, as sent to the app server. */
public class PurchaseDto {
    public String orderId;
    public String packegeName;
    public String signature;
    public int state;
    public long time;
    public String token;
    public String productId;
}

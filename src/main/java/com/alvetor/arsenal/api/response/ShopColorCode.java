package com.alvetor.arsenal.api.response;

/** A shop colour name and the colour code the product screens show for it. */
public class ShopColorCode {
    private String name;
    private String code;

    public String getName() { return name; }

    public String getCode() { return code; }
}

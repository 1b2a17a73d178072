// Stand-in for the Shopify storefront SDK's Storefront types (com.shopify.buy3, not on Maven
// Central): only the members the app calls.
package com.shopify.buy3;

import java.io.Serializable;

public class Storefront {
    public static class Product implements Serializable {
        private String title;

        public String getTitle() { return title; }
    }

    public static class ProductVariant implements Serializable {
    }
}

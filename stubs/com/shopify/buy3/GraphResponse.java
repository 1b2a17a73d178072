// Stand-in for the Shopify storefront SDK's GraphResponse (com.shopify.buy3, not on Maven Central).
package com.shopify.buy3;

public class GraphResponse<T> {
    private final T data;

    GraphResponse(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }
}

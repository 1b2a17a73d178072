// Stand-in for the Shopify storefront SDK's GraphError (com.shopify.buy3, not on Maven Central).
package com.shopify.buy3;

public class GraphError extends Exception {
    public GraphError(String message, Throwable cause) {
        super(message, cause);
    }
}

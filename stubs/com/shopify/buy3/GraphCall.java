// Stand-in for the Shopify storefront SDK's GraphCall (com.shopify.buy3, not on Maven Central).
package com.shopify.buy3;

public interface GraphCall<T> {
    void enqueue(Callback<T> callback);

    interface Callback<T> {
        void onResponse(GraphResponse<T> response);

        void onFailure(GraphError error);
    }
}

/*
 * Builds the Storefront GraphQL client that the shop queries use. It points at the endpoint from
 * the storefront server setting, or a built-in default, and sends a fixed access token.
 */
package com.alvetor.versiontwo.graphclient;

import android.content.Context;

import com.shopify.buy3.GraphClient;
import com.veltara.core.environment.ServerUrls;

/** The club shop's storefront client (setting `storefront`). */
public class StoreFrontGraphClient {
    private static final String ACCESS_TOKEN = "STOREFRONT_ACCESS_TOKEN_PLACEHOLDER";

    /**
     * A new client is built on each call; nothing is cached here.
     */
    public static GraphClient getGraphClient(Context context) {
        return GraphClient.builder(context)
                .endpoint(ServerUrls.get("storefront", "https://shop.fanclub.example/api/graphql"))
                .accessToken(ACCESS_TOKEN)
                .build();
    }
}

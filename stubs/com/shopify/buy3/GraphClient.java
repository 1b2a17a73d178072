// Stand-in for the Shopify storefront SDK's GraphClient (com.shopify.buy3, not on Maven Central):
// posts a query to the storefront's GraphQL endpoint and reads the answer's data; answers come on
// OkHttp's thread, as the SDK's do.
package com.shopify.buy3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GraphClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final String endpoint;
    private final String accessToken;

    private GraphClient(String endpoint, String accessToken) {
        this.endpoint = endpoint;
        this.accessToken = accessToken;
    }

    /**
     * The context is ignored, and the endpoint must be set in full, unlike the SDK's builder,
     * which takes a shop domain.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public GraphCall<Storefront.QueryRoot> queryGraph(Storefront.QueryRootQuery query) {
        String body = new Gson().toJson(Collections.singletonMap("query", query.toString()));
        Request request = new Request.Builder().url(endpoint)
                .header("X-Shopify-Storefront-Access-Token", accessToken)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        return callback -> HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(new GraphError(e.getMessage(), e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body().string();
                JsonObject json;
                try {
                    json = new Gson().fromJson(text, JsonObject.class);
                } catch (RuntimeException e) {
                    json = null;
                }
                // A failed status, an unparseable body or any GraphQL errors entry all go to
                // onFailure, unlike the SDK, whose GraphResponse carries GraphQL errors through
                // onResponse.
                if (!response.isSuccessful() || json == null || json.has("errors") || !json.has("data")) {
                    callback.onFailure(new GraphError(response.code() + " " + text, null));
                } else {
                    callback.onResponse(new GraphResponse<>(new Gson().fromJson(json.get("data"), Storefront.QueryRoot.class)));
                }
            }
        });
    }

    public static class Builder {
        private String endpoint;
        private String accessToken;

        /** The storefront's GraphQL URL (the SDK builds it from the shop domain). */
        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public GraphClient build() {
            return new GraphClient(endpoint, accessToken);
        }
    }
}

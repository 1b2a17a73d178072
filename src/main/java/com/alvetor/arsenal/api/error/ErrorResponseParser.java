package com.alvetor.arsenal.api.error;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;

/** Reads the error message out of the app server's error body ({"message": ...}). */
public class ErrorResponseParser {

    /** An empty FieldError when the failure is not a server answer or its body holds no message. */
    public static FieldError getErrors(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response() != null) {
            try {
                JsonObject body = JsonParser.parseString(((HttpException) e).response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) return new FieldError(body.get("message").getAsString());
            } catch (Exception ignored) { }
        }
        return new FieldError(null);
    }
}

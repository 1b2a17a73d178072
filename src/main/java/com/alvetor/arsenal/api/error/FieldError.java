package com.alvetor.arsenal.api.error;

/** The message the app server gave for a failed request, if it gave one. */
public class FieldError {
    private final String message;

    public FieldError(String message) {
        this.message = message;
    }

    public boolean isEmpty() {
        return message == null || message.isEmpty();
    }

    public String getMessage() {
        return message;
    }
}

package com.alvetor.chat.model.pojo;

/**
 * A camera photo with the text typed under it, to be sent into a chat.
 */
public class ImageCapture {

    private final String message;
    private final String imagePath;

    public ImageCapture(String message, String imagePath) {
        this.message = message;
        this.imagePath = imagePath;
    }

    public String getMessage() {
        return message;
    }

    public String getImagePath() {
        return imagePath;
    }
}

// Stand-in for the image picker (com.github.esafirm:android-image-picker, not on Maven Central):
// only the calls the app makes. The pick intent asks the system for an image; the images come
// back in the result under EXTRA_SELECTED_IMAGES, as the library hands them over.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private boolean showCamera;
    private String imageDirectory;

    public static ImagePicker create(Activity activity) {
        return new ImagePicker();
    }

    public ImagePicker single() {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker imageDirectory(String directory) {
        this.imageDirectory = directory;
        return this;
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public ImagePicker enableLog(boolean enable) {
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra("showCamera", showCamera).putExtra("imageDirectory", imageDirectory);
    }

    /** The picked images of a result, an empty list when there are none. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = data == null ? null : data.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
        return images != null ? images : new ArrayList<>();
    }
}

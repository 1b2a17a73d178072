// Stand-in for the image picker's camera module (com.github.esafirm:android-image-picker, not on
// Maven Central): it asks the camera app to write a photo to a new file and later hands that file
// on when the camera has written it.
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultCameraModule implements Serializable {

    private String currentImagePath;

    public Intent getCameraIntent(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        currentImagePath = file.getAbsolutePath();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    /** Hands on the photo, or null when the camera wrote none. */
    public void getImage(Context context, Intent intent, OnImageReadyListener listener) {
        List<Image> images = null;
        if (currentImagePath != null && new File(currentImagePath).exists()) {
            File file = new File(currentImagePath);
            images = new ArrayList<>();
            images.add(new Image(file.lastModified(), file.getName(), currentImagePath));
        }
        listener.onImageReady(images);
        currentImagePath = null;
    }
}

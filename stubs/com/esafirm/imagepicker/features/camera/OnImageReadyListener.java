// Stand-in for the image picker's camera callback (com.github.esafirm:android-image-picker, not on
// Maven Central).
package com.esafirm.imagepicker.features.camera;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface OnImageReadyListener {
    void onImageReady(List<Image> images);
}

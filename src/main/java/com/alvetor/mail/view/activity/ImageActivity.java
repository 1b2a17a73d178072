/*
 * Shows a full-screen, horizontally swiped list of images passed in the launching intent, opening
 * at a requested position. onCreate turns the toolbar into a close button, reads the extras and
 * passes the image array and start index to setImagesRecycler. That method attaches a snap helper,
 * a horizontal layout manager and the image adapter.
 */
package com.alvetor.mail.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.mail.adapter.RecyclerViewBigImagesAdapter;

public class ImageActivity extends AppCompatActivity {

    public static final String KEY_IMAGES_START_POSITION = "KEY_IMAGES_START_POSITION";
    public static final String KEY_IMAGES_ARRAY = "KEY_IMAGES_ARRAY";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_DESCR = "KEY_DESCR";

    private Toolbar toolbar;
    private TextView txtTitle, txtDescription;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);

        toolbar = findViewById(com.veltara.livechat.R.id.toolbar);

        toolbar.setBackgroundDrawable(null);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(v -> this.finish());

        Intent intent = getIntent();

        String title = intent.getStringExtra(KEY_TITLE);
        String description = intent.getStringExtra(KEY_DESCR);
        String[] images = intent.getStringArrayExtra(KEY_IMAGES_ARRAY);

        // Without this extra the list starts at position 0, which is the first image.
        int startImage = intent.getIntExtra(KEY_IMAGES_START_POSITION, 0);

        setImagesRecycler(images, startImage);
    }

    /**
     * The snap helper is attached before the empty check, so a null or empty array leaves the
     * RecyclerView with no layout manager or adapter.
     */
    private void setImagesRecycler(String[] images, int startImage) {
        RecyclerView rv = findViewById(R.id.rv);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rv);

        if (images == null || images.length <= 0) return;

        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        if (rv != null) {
            rv.setLayoutManager(llm);
            // The scroll position is kept on the layout manager and applied at the next layout, so
            // it can be set before setAdapter. For example, a start of 2 opens on the third image.
            llm.scrollToPosition(startImage);
        }
        rv.setHasFixedSize(true);

        RecyclerViewBigImagesAdapter adapter = new RecyclerViewBigImagesAdapter(images);
        rv.setAdapter(adapter);
    }
}

/*
 * Creates a new group chat: participants arrive in the launching intent, the user enters a subject
 * and may pick an avatar, and the create button hands the participant list and image path to a
 * NewGroupFragmentPresenter. Each subject edit is reported to the presenter together with the
 * participant count. The presenter answers through the NewGroupFragmentI callbacks to enable or
 * disable the create button, toggle the progress bar and open the new channel's messages list. The
 * avatar path is kept in a field after the picker returns and stays null until an image is chosen.
 */
package com.alvetor.chat.view.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.activities.MainActivity;
import com.alvetor.arsenal.activities.base.NavigationFragmentActivity;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.presenter.group.create.NewGroupFragmentPresenter;
import com.alvetor.chat.presenter.group.create.NewGroupFragmentPresenterI;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.chat.view.adapter.ParticipantsAdapter;
import com.alvetor.chat.view.fragment.NewGroupFragmentI;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GroupNewActivity extends NavigationFragmentActivity implements NewGroupFragmentI {

    public static final String LOG_TAG = "@@GroupNewActivity";
    /**
     * Intent extra key for the parcelable ContactPhone list that becomes the new group's
     * participants.
     */
    public static final String PARTICIPANTS = "participants_list";

    /**
     * Request code matched in onActivityResult for the avatar picker.
     */
    private static final int REQUEST_TAKE_IMAGE = 54;

    private TextView btCreate;
    /**
     * One list shared by the adapter and the create call; it is filled in onCreate before the
     * adapter is built.
     */
    private List<ContactPhone> fbUserList = new ArrayList<>();
    private ImageView ivAvatar;
    private Context context;
    private EditText etSubject;
    /**
     * Null until an image is picked; it is passed to the presenter as it stands.
     */
    private String imagePath;
    private NewGroupFragmentPresenterI presenter;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_chat_new_group);

        context = this;

        RecyclerView rvParticipants = findViewById(R.id.rvParticipants);

        // Must run before the adapter is created so the first layout already shows the
        // participants.
        initParticipants();

        progressBar = findViewById(com.veltara.livechat.R.id.progressBar);

        presenter = new NewGroupFragmentPresenter();
        presenter.bindView(this);

        ivAvatar = findViewById(R.id.ivAvatar);
        ivAvatar.setOnClickListener(view -> startTakImageIntent());

        ParticipantsAdapter participantsAdapter = new ParticipantsAdapter(
                this,
                R.layout.item_participant,
                fbUserList);

        // Participants scroll horizontally as a strip.
        rvParticipants.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvParticipants.setAdapter(participantsAdapter);

        btCreate = findViewById(R.id.btCreate);
        // Sends the current participant list and the image path, which may still be null.
        btCreate.setOnClickListener(view ->  presenter.onButtonCraetClick(fbUserList, imagePath));

        etSubject = findViewById(R.id.etSubject);
        etSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Called on each keystroke with the adapter's item count, so the presenter can
                // decide whether the create button should be active.
                presenter.subjectChanged(charSequence.toString(), participantsAdapter.getItemCount());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    private void initParticipants() {
        // A missing extra leaves the list empty rather than null.
        ArrayList<ContactPhone> contacts = getIntent().getParcelableArrayListExtra(PARTICIPANTS);

        if (contacts != null) {
            fbUserList.addAll(contacts);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the chat list in MainActivity and does not call the default back handling.
        Intent intent = new Intent(GroupNewActivity.this, MainActivity.class);
        intent.setAction("open_chat_fragment");
        startActivity(intent);
    }

    // Receives the image picked for the group avatar
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_TAKE_IMAGE) {
            List<Image> images = ImagePicker.getImages(data);
            // An empty result leaves the earlier avatar path in place; otherwise only the first
            // image is used.
            if (images.size() > 0) {
                this.imagePath = images.get(0).getPath();
                setGroupImage(imagePath);
            }
        }
    }

    @Override
    public boolean isSubjectValid() {
        // Any non-empty text counts, including spaces only.
        return etSubject.length() > 0;
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Alternative avatar dialog built on RxPaparazzo, offering camera and gallery sources capped
     * at different maximum sizes; on success it logs the returned data and closes the dialog.
     */
    @Deprecated
    private void showImageSelectDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_chat_select_image);

        dialog.findViewById(R.id.tvCamera).setOnClickListener(view -> {
            // Camera captures are capped at 240 via CustomMaxSize.
            int size = 240;
            RxPaparazzo.SingleSelectionBuilder<GroupNewActivity> builder = RxPaparazzo.single(this)
            .size(new CustomMaxSize(size));

            builder.usingCamera()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.resultCode() == RESULT_OK) {
                        Log.i(LOG_TAG, "RESULT_OK response.data()=" + response.data());
                        dialog.dismiss();
                    }
                });
        });

        dialog.findViewById(R.id.layLibrary).setOnClickListener(view -> {

            // Gallery picks are capped at 160, smaller than camera captures.
            int size = 160;
            RxPaparazzo.SingleSelectionBuilder<GroupNewActivity> builder = RxPaparazzo.single(this)
                    .size(new CustomMaxSize(size));

            builder.usingGallery()
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.resultCode() == RESULT_OK) {
                            Log.i(LOG_TAG, "RESULT_OK response.data()=" + response.data());
                            dialog.dismiss();
                        }
                    });


        });

        dialog.findViewById(R.id.layCancel).setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().gravity = Gravity.BOTTOM;
            // Dialog width is 90% of the screen, for example 972 px on a 1080 px screen.
            int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    public void setGroupImage(String imagePath) {
        // Decodes the full file on the calling thread; a missing file leaves the current avatar
        // unchanged.
        File fileImage = new File(imagePath);
        if(fileImage.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
            ivAvatar.setImageBitmap(myBitmap);
        }
    }

    @Override
    public String getGroupNameText() {
        return etSubject.getText().toString();
    }

    @Override
    public void runMessagesListFragment(Channel channel) {
        Intent intent = new Intent(GroupNewActivity.this, MessagesListActivity.class);
        // This literal equals GroupInfoActivity.CHANNEL_POJO, the key MessagesListActivity is also
        // sent the channel under from the info screen.
        intent.putExtra("channel_pojo", channel);
        startActivity(intent);
    }

    @Override
    public void makeCreateButtonActive() {
        // Active state: taps work and the text turns white.
        btCreate.setClickable(true);
        btCreate.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void makeCreateButtonNotActive() {
        // Inactive state: taps are ignored and the text takes the primary colour.
        btCreate.setClickable(false);
        btCreate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void startTakImageIntent() {
        // Opens the single-image picker with its camera tile enabled; the result comes back under
        // REQUEST_TAKE_IMAGE.
        startActivityForResult(ImagePicker.create(this)
                        .single()
                        .showCamera(true)
                        .imageDirectory("Gunners")
                        .theme(R.style.AppTheme)
                        .enableLog(true)
                        .getIntent(context)
                , REQUEST_TAKE_IMAGE);
    }
}

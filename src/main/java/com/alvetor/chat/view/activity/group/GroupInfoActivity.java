/*
 * Shows a group chat's details screen (title, image, participant count and list) and its actions:
 * rename, clear, leave, add participants and change the image. onCreate finds the views and
 * attaches click handlers, then gives the channel from the launching intent to a
 * GroupInfoPresenter. The presenter calls back through the GroupInfoI methods to fill the screen
 * and to switch between admin, non-admin and read-only modes. Rename, gallery and camera results
 * return through onActivityResult, and any picked image goes through onImageReady to the
 * presenter's send action. setParticipantsUserList must store the list before showParticipants can
 * build the adapter.
 */
package com.alvetor.chat.view.activity.group;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.camera.DefaultCameraModule;
import com.esafirm.imagepicker.features.camera.OnImageReadyListener;
import com.esafirm.imagepicker.model.Image;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.activities.MainActivity;
import com.alvetor.arsenal.activities.base.NavigationFragmentActivity;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ChatUser;
import com.alvetor.chat.presenter.group.info.GroupInfoPresenter;
import com.alvetor.chat.presenter.group.info.GroupInfoPresenterI;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.chat.view.adapter.base.BaseArrayListAdapter;
import com.alvetor.chat.view.fragment.group.GroupInfoI;
import com.alvetor.chat.view.holder.GroupInfoUserHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GroupInfoActivity extends NavigationFragmentActivity implements
        GroupInfoI,
        OnImageReadyListener {

    public static final String GROUP_TITLE = "group_title";
    /**
     * Extra key for the Channel parcelable: read in onCreate, sent to GroupRenameActivity,
     * MessagesListActivity and back, and read from the rename result.
     */
    public static final String CHANNEL_POJO = "channel_pojo";
    /**
     * Request code for GroupRenameActivity; onActivityResult matches it to read back the renamed
     * channel.
     */
    public static final int REQUEST_GROUP_RENAME = 10;
    public static final String LOG_TAG = "@@ChatDialogMsg";

    private static final String RECIPIENTS_LIST = "recipients_list";
    /**
     * Bundle key under which the camera module is saved and restored with the instance state.
     */
    private static final String CAMERA_INSTANCE = "picker_image_camera";
    private static final String TITLE = "title";
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 5;
    private static final int REQUEST_GALLERY = 4;

    private TextView tvGroupTitle;
    private View progressBar;
    private TextView btEdit;
    private View layClearChat;
    private View layExitChat;
    private TextView btExitChat;
    private RecyclerView recyclerView;
    private TextView tvCount;
    private View tvAddParticipiant;
    private View layAdd;
    private ImageView ivSelectImage;
    private EditText etMessage;
    private TextView tvPercipientInfo;
    private TextView tvCreatedTime;
    /**
     * Participants handed in by the presenter; null until setParticipantsUserList runs, and both
     * showParticipants and showAddParticipantsFramgent return early while it is null.
     */
    private List<ChatUser> mChatUsers;

    /**
     * Current channel, first taken from the intent and then replaced by a successful rename
     * result; it is passed to the rename, messages-list and add-participants screens.
     */
    private Channel channel;
    private GroupInfoPresenterI presenter;
    /**
     * Image-source dialog, assigned only in showImageSelectDialog, so dismissSelectImageDialog
     * depends on that dialog having been shown.
     */
    private Dialog dialog;
    private View btSendMessage;
    private Context context;
    private ImageView ivGroupImage;
    private ImageView imageView16;
    private View btClearChat;

    /**
     * Created on first camera use; the same instance that started the capture is asked for the
     * image in onActivityResult, so it is kept across activity recreation.
     */
    private DefaultCameraModule cameraModule;

    private Bundle arg;
    private View btBack;
    private View icChatNameEdit;
    private View content;
    private View include;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_chat_group_info);

        context = this;
        // The channel comes only from the launching intent; the rename screen and the presenter
        // both work from this object.
        channel = getIntent().getParcelableExtra(CHANNEL_POJO);

        // Top Menu
        btBack = findViewById(R.id.btBack);
        // Root content view that showProgressBar and hideProgressBar swap with the spinner.
        content = findViewById(com.appsflyer.R.id.content);

        btBack.setOnClickListener(view -> {
            onBackPressed();
        });

        progressBar = findViewById(com.veltara.livechat.R.id.progressBar);

        tvGroupTitle = findViewById(R.id.tvGroupTitle);

        icChatNameEdit = findViewById(R.id.icChatNameEdit);
        // Opens the rename screen with the current channel and waits for a result under
        // REQUEST_GROUP_RENAME.
        icChatNameEdit.setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupRenameActivity.class);
            intent.putExtra(CHANNEL_POJO, channel);
            startActivityForResult(intent, REQUEST_GROUP_RENAME);
        });

        layClearChat = findViewById(R.id.layClearChat);
        layExitChat = findViewById(R.id.layExitChat);

        btExitChat = findViewById(R.id.btExitChat);

        ivGroupImage = findViewById(R.id.ivSelectImage);
        imageView16 = findViewById(R.id.imageView16);

        recyclerView = findViewById(R.id.rv);
        btExitChat = findViewById(R.id.btExitChat);
        tvCount = findViewById(R.id.tvCount);
        tvAddParticipiant = findViewById(R.id.ivImageAddParticipant);
        layAdd = findViewById(R.id.layAdd);
        layAdd.setOnClickListener(view -> showAddParticipantsFramgent());
        // Leaving is decided by the presenter; this screen only forwards the tap.
        btExitChat.setOnClickListener(view -> presenter.onButtonLeaveDialog());

        layAdd = findViewById(R.id.layAdd);
        ivSelectImage = findViewById(R.id.ivSelectImage);
        btClearChat = findViewById(R.id.btClearChat);
        // Clearing goes through a confirmation dialog before the presenter is called.
        btClearChat.setOnClickListener(view -> showClearChatWarningDialog());

        tvPercipientInfo = findViewById(R.id.tvPercipientInfo);
        tvCreatedTime = findViewById(R.id.tvCreatedTime);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack-from-end, item 0 sits at the bottom and the list fills
        // upward, so participants appear in reverse order of mChatUsers.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The presenter is bound only after every view field is assigned, since its callbacks
        // write into them; the view is bound before the channel is handed over.
        presenter = new GroupInfoPresenter();
        presenter.bindView(this);
        presenter.bindChannel(channel);
    }

    @Override
    public void showProgressBar() {
        // Content and spinner are shown one at a time.
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setChannelName(String title) {
        tvGroupTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back opens MessagesListActivity for the current, possibly renamed, channel and does not
        // call the default back handling.
        Intent intent = new Intent(GroupInfoActivity.this, MessagesListActivity.class);
        intent.putExtra(CHANNEL_POJO, channel);
        startActivity(intent);
    }

    @Override
    public void setGroupImage(String url) {
        // Loads the URL as a Bitmap so it can be wrapped in a circular RoundedBitmapDrawable
        // before display.
        Glide.with(context).
                asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(ivGroupImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivGroupImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void setCount(String count) {
        // For example "5" is shown as "5 Participants".
        tvCount.setText(count + " Participants");
    }

    @Override
    public void dismissSelectImageDialog() {
        // Expects showImageSelectDialog to have set the dialog field.
        dialog.dismiss();
    }

    @Override
    public void setPersipientInfo(String text) {
        tvPercipientInfo.setText(text);
    }

    @Override
    public void setCreatedTime(String text) {
        tvCreatedTime.setText(text);
    }

    @Override
    public void setParticipantsUserList(List<ChatUser> list) {
        // Only stores the list; nothing is drawn until showParticipants is called.
        mChatUsers = list;
    }

    @Override
    public void showParticipants(boolean isOwnerActive) {

        // The list must be stored first, or nothing is shown.
        if (mChatUsers == null) return;

        // Owners get the editable row layout; others get the read-only one.
        int layout = (isOwnerActive) ?
                R.layout.item_chat_group_info_user_edit :
                R.layout.item_chat_group_info_user;

        // A new adapter is built on each call, so calling again resets the list to the current
        // mChatUsers.
        ParticipantsAdapter adapter = new ParticipantsAdapter(
                ChatUser.class,
                layout,
                GroupInfoUserHolder.class,
                mChatUsers);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void navigateBack() {
        // Leaving the group returns to MainActivity with an action string that asks it to open the
        // chat list.
        Intent intent = new Intent(GroupInfoActivity.this, MainActivity.class);
        intent.setAction("open_chat_fragment");
        startActivity(intent);
    }

    @Override
    public void setReadOnlyMode() {
        // Read-only mode hides the whole button container at once.
        findViewById(R.id.clButtons).setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so it goes into the same bundle the activity state uses.
        outState.putSerializable(CAMERA_INSTANCE, cameraModule);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores null if the camera was never used.
        cameraModule = (DefaultCameraModule) savedInstanceState.getSerializable(CAMERA_INSTANCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any cancelled or failed result is dropped, whatever the request code.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_GROUP_RENAME) {
            // The rename screen returns the updated channel, which replaces the current one and
            // updates the title.
            channel = data.getParcelableExtra(CHANNEL_POJO);
            setChannelName(channel.getName());
        } else if (requestCode == REQUEST_GALLERY) {
            List<Image> images = ImagePicker.getImages(data);
            // Gallery picks take the same path as camera images, so the presenter sees one entry
            // point.
            onImageReady(images);
        } else if (requestCode == REQUEST_CAMERA) {
            // The module that started the capture resolves the image and calls onImageReady on
            // this listener.
            cameraModule.getImage(context, data, this);
        }
    }

    @Override
    public void onImageReady(List<Image> images) {
        // Only the first image is used; observeOn delivers the presenter call on the main thread
        // whatever thread produced the list.
        Observable.just(images.get(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image -> {
                    presenter.onButtonImageSendClick(image.getPath());
                });
    }

    @Override
    public void turnOnAdminMode() {
        tvAddParticipiant.setVisibility(View.VISIBLE);
        icChatNameEdit.setVisibility(View.VISIBLE);
        // Image selection is wired only here, so only admins can change the group image.
        ivSelectImage.setOnClickListener(view -> {
            showImageSelectDialog();
        });
        tvAddParticipiant.setOnClickListener(view -> showAddParticipantsFramgent());
    }

    @Override
    public void turnOffAdminMode() {
        // Non-admins lose the add row, rename icon and clear-chat row; leaving stays available.
        layAdd.setVisibility(View.GONE);
        tvAddParticipiant.setVisibility(View.GONE);
        icChatNameEdit.setVisibility(View.GONE);
        layClearChat.setVisibility(View.GONE);
    }

    /**
     * Inner adapter so each row can bind the activity's current channel and report deletions back;
     * it registers itself as every holder's listener.
     */
    class ParticipantsAdapter extends BaseArrayListAdapter<ChatUser, GroupInfoUserHolder>
            implements GroupInfoUserHolder.OnParticipantsListener {

        public ParticipantsAdapter(Class<ChatUser> modelClass, int modelLayout, Class<GroupInfoUserHolder> viewHolderClass, List<ChatUser> snapshots) {
            super(modelClass, modelLayout, viewHolderClass, snapshots);
        }

        @Override
        public GroupInfoUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GroupInfoUserHolder holder = super.onCreateViewHolder(parent, viewType);
            // Each new holder reports participant removals to this adapter.
            holder.setOnParticipantsListener(this);
            return holder;
        }

        @Override
        protected void populateViewHolder(GroupInfoUserHolder viewHolder, ChatUser model, int position) {
            viewHolder.bind(model);
            // The channel is read at bind time, so rows bound after a rename see the new channel.
            viewHolder.bindDialog(channel);
        }

        @Override
        public void onDeleted(ChatUser user) {

            // Removes the user and refreshes the whole list on the main thread.
            Observable.just(user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((u) -> {
                        this.remove(user);
                        this.notifyDataSetChanged();
                    });
        }
    }

    private void showImageSelectDialog() {
        // Kept in a field so the presenter can close it later through dismissSelectImageDialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_chat_select_image);

        dialog.findViewById(R.id.tvCamera).setOnClickListener(view -> {

            // Camera permission is asked on each tap; the camera opens only when granted, and a
            // denial does nothing.
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            startCameraIntent();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();;
                    });
        });

        dialog.findViewById(R.id.layLibrary).setOnClickListener(view -> {
            // Gallery picker for one image with its own camera tile hidden, since the dialog
            // already offers the camera; the result arrives under REQUEST_GALLERY.
            startActivityForResult(ImagePicker.create(this)
                    .single()
                    .showCamera(false)
                    .imageDirectory("Gunners")
                    .theme(R.style.AppTheme_NoActionBar)
                    .enableLog(true)
                    .getIntent(context), REQUEST_GALLERY);
        });

        dialog.findViewById(R.id.layCancel).setOnClickListener(view -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // The dialog spans 90% of the screen width, for example 972 px on a 1080 px screen, and
        // sits at the bottom.
        int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void startCameraIntent() {
        // Reuses an existing or restored module, so a pending capture's state is not replaced.
        if (cameraModule == null) {
            cameraModule = new DefaultCameraModule();
        }
        Intent intent = cameraModule.getCameraIntent(this);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void showClearChatWarningDialog() {
        String message = getResources().getString(R.string.clear_chat_confirmation);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("");
        builder1.setMessage(message);
        // Only "Yes" reaches the presenter; "No" just closes the dialog.
        builder1.setPositiveButton("Yes",(di, which) -> presenter.onButtonClearChatClick());
        builder1.setNegativeButton("No", (di, i) -> di.dismiss());
        builder1.show();
    }

    private void showAddParticipantsFramgent() {
        // Both the participant list and the channel are needed to open the add screen.
        if (mChatUsers == null) return;
        if (channel == null) return;

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("open_group_info_add_participants");

        intent.putExtra("chat_channel", channel);
        // The cast requires the presenter's list to be an ArrayList at runtime; any other List
        // type throws ClassCastException here.
        intent.putExtra("chat_group_participants_list", (ArrayList) mChatUsers);
        startActivity(intent);
    }
}

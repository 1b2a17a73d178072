/*
 * Shows one chat channel taken from the launching intent and lets the user go back, clear the
 * chat, or leave it. onCreate finds the views, creates a ContactInfoPresenter, and binds first
 * this view and then the channel to it. The ContactInfoI methods below only write into views or
 * start activities with data supplied by their caller. Back navigation opens MessagesListActivity
 * with the same channel instead of finishing. Leaving and openChatsList both open MainActivity
 * with the open_chat_fragment action.
 */
package com.alvetor.chat.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.activities.MainActivity;
import com.alvetor.arsenal.activities.base.NavigationFragmentActivity;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.presenter.info.ContactInfoPresenter;
import com.alvetor.chat.presenter.info.ContactInfoPresenterI;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.chat.view.fragment.ContactInfoI;
import com.squareup.picasso.Picasso;

public class ContactInfoActivity extends NavigationFragmentActivity implements ContactInfoI {
    /**
     * Intent extra key under which the Channel arrives and under which onBackPressed passes it on.
     */
    public final static String CHANNEL_POJO = "channel_pojo";

    private ContactInfoPresenterI presenter;
    private Channel channel;
    private View progressBar;
    private View content;
    private View btBack;
    private View btClearChat;
    private TextView btExitChat;
    private Context context;
    private Dialog dialog;
    private ImageView ivContantImage;
    private View layClearChat;
    private TextView tvGroupTitle;
    private TextView tvCreatedTime;
    private TextView tvOwnerName;

    public static final String LOG_TAG = ContactInfoActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat_contact_info);
        context = this;
        // A Channel must be present under CHANNEL_POJO: it is bound to the presenter, its type is
        // read at the end of onCreate, and onBackPressed forwards it.
        channel = getIntent().getParcelableExtra(CHANNEL_POJO);
        btBack = findViewById(R.id.btBack);
        content = findViewById(com.appsflyer.R.id.content);

        btBack.setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(com.veltara.livechat.R.id.progressBar);
        tvGroupTitle = findViewById(R.id.tvGroupTitle);
        layClearChat = findViewById(R.id.layClearChat);

        btExitChat = findViewById(R.id.btExitChat);
        ivContantImage = findViewById(R.id.ivContantImage);
        btExitChat = findViewById(R.id.btExitChat);
        tvCreatedTime = findViewById(R.id.tvCreatedTime);
        tvOwnerName = findViewById(R.id.tvOwnerName);

        // Notifies the presenter before opening the chats list; this activity is not finished.
        btExitChat.setOnClickListener(v -> {
            presenter.onButtonLeaveDialog();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setAction("open_chat_fragment");
            startActivity(intent);
        });
        btClearChat = findViewById(R.id.btClearChat);
        btClearChat.setOnClickListener(v -> showClearChatWarningDialog());
        // The click lambdas above read this field only when clicked, so assigning it after they
        // are built still works.
        presenter = new ContactInfoPresenter();
        presenter.bindView(this);
        presenter.bindChannel(channel);

        // Only the exact string one-to-one gets the Delete Chat label; any other type, including
        // one that differs only in case, gets Exit Group.
        if (channel.getType().equals("one-to-one")) {
            btExitChat.setText("Delete Chat");
        } else {
            btExitChat.setText("Exit Group");
        }
    }

    @Override
    public void showProgressBar() {
        // Content and progress bar are swapped, so exactly one of them is visible after each call.
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setOwnerName(String name) {
        tvOwnerName.setText(name);
    }

    @Override
    public void setImage(String imageUrl) {
        Picasso.with(this).load(imageUrl).into(ivContantImage);
    }

    @Override
    public void setChannelName(String title) {
        tvGroupTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MessagesListActivity.class);
        intent.putExtra(CHANNEL_POJO, channel);
        startActivity(intent);
    }

    @Override
    public void setCreatedTime(String text) {
        tvCreatedTime.setText(text);
    }

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void openChatsList() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("open_chat_fragment");
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Only Yes calls onButtonClearChatClick; No just dismisses the dialog.
     */
    private void showClearChatWarningDialog() {
        String dialogMessage = getResources().getString(R.string.clear_chat_confirmation);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(dialogMessage);
        builder.setPositiveButton("Yes", (dialog, whichButton) -> presenter.onButtonClearChatClick());
        builder.setNegativeButton("No", (dialog, whichButton) -> dialog.dismiss());
        builder.show();
    }
}

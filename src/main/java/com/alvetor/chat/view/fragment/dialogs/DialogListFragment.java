/*
 * Lists the user's chat channels and lets the user open, search, multi-select and delete them,
 * start new chats, or send a camera photo. A DialogListPresenter is created and bound in
 * onCreateView and asked to load on each onResume, and it delivers channels through showDialogs.
 * showDialogs copies them into mDialogs and rebuilds a normal adapter and an edit adapter over
 * that one list, and switchMode chooses which of the two is attached. Edit-mode ticks build up in
 * selectedChannes through the select-listener callbacks. The camera path runs from permission, to
 * the camera intent, to onActivityResult, to the camera module, to onImageReady, to a preview
 * dialog, and then to RecentChats.
 */
package com.alvetor.chat.view.fragment.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.camera.DefaultCameraModule;
import com.esafirm.imagepicker.features.camera.OnImageReadyListener;
import com.esafirm.imagepicker.model.Image;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.utils.DialogUtils;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ImageCapture;
import com.alvetor.chat.presenter.dialog.DialogListPresenter;
import com.alvetor.chat.presenter.dialog.DialogListPresenterI;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.chat.view.adapter.DialogListAdapter;
import com.alvetor.chat.view.adapter.DialogListEditAdapter;
import com.alvetor.chat.view.fragment.OnDialogOpenListener;
import com.alvetor.chat.view.fragment.OnDialogSelectListener;
import com.alvetor.chat.view.fragment.RecentChats;
import com.alvetor.chat.view.fragment.contacts.group.GroupContactsPhoneListFragment;
import com.alvetor.chat.view.fragment.contacts.single.ContactsPhoneListFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogListFragment extends Fragment implements DialogListI, OnDialogOpenListener, OnDialogSelectListener, OnImageReadyListener {

    /**
     * Request code that onActivityResult checks to recognise the camera's result.
     */
    private static final int REQUEST_CAMERA = 5;
    private RecyclerView recyclerView;

    public static final String LOG_TAG = "@@ChatDialogList";

    private DialogListAdapter mDialogsListAdapter;
    private DialogListEditAdapter mDialogsListEditAdapter;
    /**
     * Channels ticked in edit mode, filled by addDialog and removeDialog and read by isSelected
     * and the delete confirmation.
     */
    private List<Channel> selectedChannes = new ArrayList<>();
    /**
     * The one list behind both adapters. It is refilled in place rather than replaced, so a
     * removal here shows in both adapters, and the ArrayList cast in showImagePreviewDialog holds.
     */
    private List<Channel> mDialogs = new ArrayList<>();
    private DialogListPresenterI presenter;

    private TextView btEdit;
    private View laySelectChat;
    private View layBottomBar;
    private View btDeleteDialogs;
    private View btAdd;
    private View btNewGroup;
    private View btCamera;

    private SearchView etSearch;
    /**
     * Cached in onCreateView and used later by showKeyboard, the delete popup and the camera
     * module.
     */
    private Context context;

    private View btCancel;

    private static final String POST_LINK = "POST_LINK";
    public static final String NEWS_URL = "NEWS_URL";

    /**
     * Every factory attaches a Bundle, which the btAdd handler relies on when it calls
     * getArguments().containsKey without a null check.
     */
    public static Fragment newInstance() {
        Fragment fragment = new DialogListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(String postLink) {
        Fragment fragment = new DialogListFragment();
        Bundle args = new Bundle();
        args.putString(POST_LINK, postLink);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstanceNews(String newsLink) {
        Fragment fragment = new DialogListFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_URL, newsLink);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The window token comes from the focused view, so the method does nothing when no view has
     * focus.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) return;
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a non-explicit request.
     */
    public void showKeyboard(SearchView edittext) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_list, container, false);
        context = getContext();
        recyclerView = view.findViewById(R.id.fChatList_RvListChats);
        btEdit = view.findViewById(R.id.fChatList_btEdit);
        laySelectChat = view.findViewById(R.id.laySelectChat);
        layBottomBar = view.findViewById(R.id.layBottomBar);
        btDeleteDialogs = view.findViewById(R.id.btDeleteDialogs);
        btAdd = view.findViewById(R.id.btAdd);
        btNewGroup = view.findViewById(R.id.btnNewGroup);
        etSearch = view.findViewById(R.id.etSearch);
        btCamera = view.findViewById(R.id.ivCamera);
        btCancel = view.findViewById(R.id.fChatList_btCancel);

        // A tap expands the collapsed SearchView through setIconified(false), gives it focus and
        // then asks for the keyboard.
        etSearch.setOnClickListener(v -> {
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            etSearch.setActivated(true);
            etSearch.setIconified(false);
            showKeyboard(etSearch);
        });

        btCamera.setOnClickListener(v -> requestCameraPermission());

        RxView.clicks(btAdd)
                .subscribe(t -> new RxPermissions(getActivity()).request(android.Manifest.permission.READ_CONTACTS)
                        .subscribe(granted -> {
                            if (granted) {
                                // With a NEWS_URL argument, the contact list is made with the same
                                // URL so that the link still reaches the messages screen when a
                                // chat is started from there. Otherwise the plain factory is used.
                                Fragment fragment = getArguments().containsKey(NEWS_URL) ? ContactsPhoneListFragment.newInstance(getArguments().getString(NEWS_URL)) : ContactsPhoneListFragment.newInstance();
                                FragmentUtils.changeFragment(getActivity(), R.id.content_frame, fragment, true);
                            } else {
                                DialogUtils.showAlertDialog(getContext(), R.string.contactsNeeded);
                            }
                        }, Throwable::printStackTrace));

        // Edit and cancel only toggle the mode; the selection list is left untouched.
        RxView.clicks(btEdit).subscribe(a -> switchMode(true));

        RxView.clicks(btCancel).subscribe(a -> switchMode(false));

        RxView.clicks(btDeleteDialogs).subscribe(a -> showDeleteChatsPopup());

        RxView.clicks(btNewGroup).subscribe(a -> new RxPermissions(getActivity()).request(android.Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        FragmentUtils.changeFragment(getActivity(), R.id.content_frame, GroupContactsPhoneListFragment.newInstance(), true);
                    } else {
                        DialogUtils.showAlertDialog(getContext(), R.string.contactsNeeded);
                    }
                }));

        // Each keystroke is passed to the presenter and marked as handled, while submit returns
        // false so the SearchView keeps its default submit behaviour.
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.setSearchText(newText);
                return true;
            }
        });

        // Starts collapsed until the field is tapped.
        etSearch.setIconified(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created last, after the click and text listeners are registered. The RecyclerView has no
        // adapter until the first showDialogs call.
        presenter = new DialogListPresenter();
        presenter.bindView(this);

        return view;
    }

    @Override
    public void showDialogs(List<Channel> dialogs) {

        // Clearing and refilling keeps the same list instance that both adapters and the delete
        // path share.
        mDialogs.clear();
        mDialogs.addAll(dialogs);

        // Both adapters receive this fragment, which is how taps reach openDialog and how
        // edit-mode ticks reach addDialog and removeDialog.
        mDialogsListAdapter = new DialogListAdapter(getContext(), R.layout.item_chat_dialog, mDialogs, this);
        mDialogsListEditAdapter = new DialogListEditAdapter(getContext(), R.layout.item_chat_dialog_edit, mDialogs, this);

        // Each reload drops back to normal mode and attaches the normal adapter.
        switchMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so channels changed elsewhere show when the
        // user returns.
        hideKeyboard();
        if (presenter != null) {
            presenter.loadDialogs();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the fragment root's window token, so the keyboard is hidden even when no view
            // has focus.
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void openDialog(Channel channel) {
        Intent intent = new Intent(getContext(), MessagesListActivity.class);
        // Only a channel that is left and whose type is "one-to-many" goes over whole as
        // "channel_pojo". For example, a left direct chat or a group still joined goes only by its
        // id, under "channel_id".
        if (channel.getLeft() && channel.getType().equals("one-to-many")) {
            intent.putExtra("channel_pojo", channel);
        } else {
            intent.putExtra("channel_id", Long.valueOf(channel.getId()));
        }
        // NEWS_URL given at creation is forwarded so that the messages screen receives the link.
        if (getArguments() != null && getArguments().containsKey(NEWS_URL)) {
            intent.putExtra("NEWS_URL", getArguments().getString(NEWS_URL));
        }
        startActivity(intent);
    }

    @Override
    public void addDialog(Channel channel) {
        // No duplicate check is made, so adding the same Channel twice stores it twice, and a
        // single removeDialog then clears only one copy.
        selectedChannes.add(channel);
    }

    @Override
    public void removeDialog(Channel channel) {
        selectedChannes.remove(channel);
    }

    @Override
    public boolean isSelected(Channel channel) {
        // Membership uses Channel.equals, the same test that remove and removeAll use.
        return selectedChannes.contains(channel);
    }

    @Override
    public void setSearchText(String q) {
        // Only the normal adapter is filtered; Android's Filter works off the main thread and then
        // publishes results on the UI thread.
        mDialogsListAdapter.getFilter().filter(q);
    }

    /**
     * Edit mode shows the cancel button and the selection bar, hides the edit button and the
     * bottom bar, and attaches the edit adapter; normal mode reverses each of these.
     */
    private void switchMode(boolean isEdit) {
        btCancel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        laySelectChat.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        btEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        layBottomBar.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        if (isEdit) {
            recyclerView.setAdapter(mDialogsListEditAdapter);
        } else {
            recyclerView.setAdapter(mDialogsListAdapter);
        }

    }

    private void showDeleteChatsPopup() {
        String title = "";
        String message = getResources().getString(R.string.delete_chat_confirmation);
        String button1String = "Yes";
        String button2String = "No";

        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setTitle(title);
        ad.setMessage(message);

        // The local list is cleaned and the mode reset first, so the rows vanish at once, and only
        // then is the presenter asked to delete the same selection.
        ad.setPositiveButton(button1String, (dialog, which) -> {
            deleteChatsFromAdapters();
            switchMode(false);
            presenter.deleteChannels(selectedChannes);
        });

        ad.setNegativeButton(button2String, (dialog, which) -> dialog.dismiss());
        ad.show();
    }

    private void deleteChatsFromAdapters() {
        // Both adapters are notified because they display the same mDialogs list.
        mDialogs.removeAll(selectedChannes);
        mDialogsListEditAdapter.notifyDataSetChanged();
        mDialogsListAdapter.notifyDataSetChanged();
    }

    private void showImagePreviewDialog(final String imagePath) {
        final Dialog imagePreviewDialog = new Dialog(getContext());
        imagePreviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imagePreviewDialog.setContentView(R.layout.dialog_chat_preview_image);
        EditText etMessageText = imagePreviewDialog.findViewById(R.id.etMessageText);
        View vSendDialogImagePreview = imagePreviewDialog.findViewById(R.id.vSendDialogImagePreview);
        // Send packs the typed caption and the image path into an ImageCapture and replaces
        // content_frame with RecentChats, which receives the current channel list.
        vSendDialogImagePreview.setOnClickListener(view -> {
            String messageText = etMessageText.getText().toString();
            ImageCapture imageCapture = new ImageCapture(messageText, imagePath);
            // The cast holds because mDialogs is always the ArrayList created at its declaration.
            FragmentUtils.changeFragment(getFragmentManager(), R.id.content_frame, RecentChats.newInstance((ArrayList<Channel>) mDialogs, imageCapture), true);
            imagePreviewDialog.dismiss();
        });
        imagePreviewDialog.findViewById(R.id.ivImagePreviewClose).setOnClickListener(view -> imagePreviewDialog.dismiss());
        ImageView previewImage = imagePreviewDialog.findViewById(R.id.ivPreviewImage);

        File file = new File(imagePath);
        // The bitmap is decoded on a new thread and set on the main thread. A missing file leaves
        // the preview empty, but send still passes the path along.
        if (file.exists()) {
            Observable.fromCallable(() -> BitmapFactory.decodeFile(file.getAbsolutePath()))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(previewImage::setImageBitmap);
        }

        // Sizes the dialog window to the full display in pixels, and clearing the background
        // drawable removes the default dialog frame.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(imagePreviewDialog.getWindow().getAttributes());
        lp.width = width;
        lp.height = height;
        imagePreviewDialog.getWindow().setAttributes(lp);
        imagePreviewDialog.getWindow().setBackgroundDrawable(null);
        imagePreviewDialog.show();
    }

    /**
     * The same instance builds the camera intent and later turns the result into images through
     * getImage.
     */
    DefaultCameraModule cameraModule = new DefaultCameraModule();

    private void startCameraIntent() {
        startActivityForResult(cameraModule.getCameraIntent(getContext()), REQUEST_CAMERA);
    }

    private void requestCameraPermission() {
        // Both permissions must be granted before the camera starts; a denial does nothing.
        String[] permissions = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new RxPermissions(getActivity()).request(permissions).subscribe(granted -> {
            if (granted) {
                startCameraIntent();
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful REQUEST_CAMERA results are handed to the camera module.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            cameraModule.getImage(context, data, this);
        }
    }

    @Override
    public void onImageReady(List<Image> images) {
        // just() runs getFirstImagePath at once on the calling thread, and observeOn makes sure
        // the dialog is shown on the main thread.
        Observable
                .just(getFirstImagePath(images))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showImagePreviewDialog);
    }

    /**
     * A null or empty list gives an empty string; otherwise only the first image's path is used
     * and any others are ignored.
     */
    private String getFirstImagePath(List<Image> images) {
        if (images == null || images.size() <= 0)
            return "";

        return images.get(0).getPath();
    }
}

/*
 * Lets the user pick a destination folder for one mail message and applies that choice on the
 * server. onCreate shows a progress dialog, requests the mailbox folders through
 * EmailDataRequestManager, and reads the message uid and source folder from the launching intent.
 * The loaded list goes to onLoaded, which sorts it and assigns icons and display names, and then
 * to setFolderList, which shows it in a RecyclerView. Tapping a row either stars the message or
 * moves it, and on success returns the chosen folder to the caller with RESULT_OK. The progress
 * dialog field pd is shared by every step that shows or hides it.
 */
package com.alvetor.mail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.models.mails.Folder;
import com.alvetor.arsenal.networking.EmailDataRequestManager;
import com.alvetor.arsenal.utils.DialogUtils;
import com.alvetor.arsenal.utils.RecyclerItemClickListener;
import com.alvetor.arsenal.widgets.RecyclerViewLineItemDecoration;
import com.alvetor.chat.view.adapter.base.BaseArrayListAdapter;
import com.google.common.collect.Ordering;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectFolderMailMoveActivity extends AppCompatActivity implements SelectFolderMailMoveI {

    /**
     * Intent extra keys: the first two are read from the launching intent, and MAIL_FOLDER is
     * written to the result intent.
     */
    public static final String MAIL_SOURCE_FOLDER = "mail_source_folder";
    public static final String MAIL_UID = "mail_uid";
    public static final String MAIL_FOLDER = "mail_folder";

    private RecyclerView rvFolder;
    /**
     * Maps a server folder name to its icon; onLoaded gives names that are not present here the
     * mail_work icon.
     */
    private Map<String, Integer> folderIconMap = new HashMap<String, Integer>();
    /**
     * Sorts folders in ascending natural order of Folder.getOrder.
     */
    private static final Ordering<Folder> ORDERING = Ordering.natural().onResultOf(Folder::getOrder);

    /**
     * Zero when the intent carries no MAIL_UID extra; sourceFolder likewise stays null without
     * MAIL_SOURCE_FOLDER.
     */
    private int mailUid;
    private String sourceFolder;

    /**
     * Holds the most recently shown progress dialog so that the hiding call can dismiss it; null
     * until the first show.
     */
    ProgressDialog pd = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_folder_mail_move);

        Toolbar toolbar = findViewById(com.veltara.livechat.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_mail_arrow_back));
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Keys are the StaticFolders names, which onLoaded compares exactly against
        // Folder.getName, so case must match.
        folderIconMap.put(StaticFolders.SENT, R.drawable.mail_outbox);
        folderIconMap.put(StaticFolders.DRAFTS, R.drawable.mail_drafts);
        folderIconMap.put(StaticFolders.SPAM, R.drawable.mail_spam);
        folderIconMap.put(StaticFolders.FLAGGED, R.drawable.mail_star);
        folderIconMap.put(StaticFolders.INBOX, R.drawable.mail_inbox);
        folderIconMap.put(StaticFolders.TRASH, R.drawable.ic_mail_trash_red);



        // The dialog stays up until either the success or the error callback of the folder request
        // hides it.
        setProgressVisability(true);

        EmailDataRequestManager.getInstanse().getMailboxFolders()

        .subscribe(folders -> {
            setProgressVisability(false);
            onLoaded(folders.getFolders());
        }, e -> {
            setProgressVisability(false);
            e.printStackTrace();
        });


        // These extras are read after the request has started; the move and star calls use them
        // only when a row is tapped, which can happen only once the list has loaded.
        Intent i = getIntent();
        if (i != null) {
            mailUid = i.getIntExtra(MAIL_UID, 0);
            sourceFolder = i.getStringExtra(MAIL_SOURCE_FOLDER);
        }

    }

    /**
     * Sorts data in place, then sets each folder's icon and display name before handing the same
     * list to setFolderList. Example: a folder named Flagged gets the star icon and shows as
     * Starred, while a folder named Work gets mail_work and shows as Work.
     */
    public void onLoaded(List<Folder> data) {
        Collections.sort(data, ORDERING);

        for (Folder item : data) {
            if (folderIconMap.containsKey(item.getName())) {
                item.setDrawableIconId(folderIconMap.get(item.getName()));
            } else {
                item.setDrawableIconId(R.drawable.mail_work);
            }

            if (item.getName().equals(StaticFolders.FLAGGED)) {
                item.setDisplayName(StaticFolders.STARRED);
            } else {
                item.setDisplayName(item.getName());
            }
        }

        setFolderList(data);
    }

    /**
     * The click handler indexes into the same list object passed in here, using the tapped adapter
     * position.
     */
    public void setFolderList(final List<Folder> list) {
        rvFolder =  findViewById(R.id.rvFolder);

        rvFolder.addItemDecoration(new RecyclerViewLineItemDecoration(this, 5));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end anchors the rows to the bottom of the RecyclerView when they do
        // not fill it.
        layoutManager.setStackFromEnd(true);
        rvFolder.setLayoutManager(layoutManager);

        BaseArrayListAdapter mailAdapterSync = new BaseArrayListAdapter<Folder, MailFolderHolder>(Folder.class,
                R.layout.item_mail_folder_select, MailFolderHolder.class,
                list) {
            @Override
            protected void populateViewHolder(final MailFolderHolder viewHolder, final Folder model, final int position) {
                viewHolder.bind(model);

            }
        };

        rvFolder.setAdapter(mailAdapterSync);

        rvFolder.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, postion) -> {

                setProgressVisability(true);

                // The display name doubles as the server target. It equals getName for every
                // folder except Flagged, whose display name Starred selects the star branch.
                String target = list.get(postion).getDisplayName();
                if (target.equals(StaticFolders.STARRED)) {

                    // Starring leaves the message in sourceFolder; the uid is passed here as a
                    // string, but move takes it as an int.
                    EmailDataRequestManager.getInstanse().setMailStarred(sourceFolder, String.valueOf(mailUid), true)
                           .subscribeOn(Schedulers.newThread())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(aBoolean -> {
                                setProgressVisability(false);
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra(MAIL_FOLDER, target);
                                // Both branches report the tapped display name under MAIL_FOLDER,
                                // so starring a message returns Starred.
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            }, throwable -> {
                                // On failure the dialog is hidden and the screen stays open with
                                // no result set.
                                throwable.printStackTrace();
                                setProgressVisability(false);
                            });

                } else {
                    EmailDataRequestManager.getInstanse()
                        .move(sourceFolder, target, mailUid)
                        .subscribe(body -> {
                            setProgressVisability(false);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(MAIL_FOLDER, target);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }, throwable -> {
                            throwable.printStackTrace();
                            setProgressVisability(false);
                        });
                }
            }
        ));
    }

    @Override
    public void setProgressVisability(boolean vis) {
        if (vis) {
            pd = DialogUtils.showProgressDialog(this, R.string.please_wait);
        }
        else {
            if (pd != null) pd.dismiss();
        }
    }

    /**
     * Server folder names matched in onLoaded, plus STARRED, which is only a display name given to
     * FLAGGED.
     */
    public interface StaticFolders {
        String INBOX = "Inbox";
        String SPAM = "Spam";
        String TRASH = "Trash";
        String DRAFTS = "Drafts";
        String FLAGGED = "Flagged";
        String SENT = "Sent";
        String STARRED = "Starred";
    }

    /**
     * The toolbar's up arrow behaves like the back button, so the activity finishes without going
     * through the setResult calls.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

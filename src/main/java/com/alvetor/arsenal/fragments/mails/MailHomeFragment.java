/*
 * Shows the mailbox folders in a RecyclerView that is itself the root of fragment_mail_home.
 * onCreateView requests the folder list from EmailDataRequestManager and, once it arrives, sets an
 * adapter over it. Each row gets the inbox icon and the folder name. A tap starts
 * ListEmailActivity with that name as the "folder" extra. A failed request is only printed.
 */
package com.alvetor.arsenal.fragments.mails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.models.mails.Folder;
import com.alvetor.arsenal.networking.EmailDataRequestManager;
import com.alvetor.chat.view.adapter.base.BaseArrayListAdapter;
import com.alvetor.mail.MailFolderHolder;
import com.alvetor.mail.view.activity.folder.ListEmailActivity;

/**
 * The mailbox's folders; tapping one opens its mails.
 */
public class MailHomeFragment extends Fragment {

    public static MailHomeFragment newInstance() {
        return new MailHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the root of fragment_mail_home to be a RecyclerView; any other root
        // throws ClassCastException.
        RecyclerView rvFolders = (RecyclerView) inflater.inflate(R.layout.fragment_mail_home, container, false);
        rvFolders.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The view is returned at once without an adapter. One is set only when the request
        // succeeds, so on an error the list stays empty.
        EmailDataRequestManager.getInstanse().getMailboxFolders().subscribe(folders ->
                rvFolders.setAdapter(new BaseArrayListAdapter<Folder, MailFolderHolder>(Folder.class,
                        R.layout.item_mail_folder_select, MailFolderHolder.class, folders.getFolders()) {
                    @Override
                    protected void populateViewHolder(MailFolderHolder viewHolder, Folder model, int position) {
                        // Every folder gets the same icon, and the display name is the server's
                        // raw name. Both are written into the model each time the row is bound.
                        model.setDrawableIconId(R.drawable.mail_inbox);
                        model.setDisplayName(model.getName());
                        viewHolder.bind(model);
                        // The listener captures this row's model, so the extra carries the name of
                        // the tapped folder.
                        viewHolder.itemView.setOnClickListener(v -> startActivity(
                                new Intent(getContext(), ListEmailActivity.class).putExtra("folder", model.getName())));
                    }
                }), Throwable::printStackTrace);
        return rvFolders;
    }
}

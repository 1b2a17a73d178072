/*
 * Shows the mails of one folder. onCreate reads the folder name, sets it as title and header, and
 * calls load, which fetches the messages and shows them through an anonymous BaseArrayListAdapter
 * of EmailHolder rows. A tap starts SelectFolderMailMoveActivity for a result, with the source
 * folder and the mail uid. When it returns RESULT_OK, onActivityResult calls load again and a new
 * adapter replaces the old one.
 */
package com.alvetor.mail.view.activity.folder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.models.mails.MailMessage;
import com.alvetor.arsenal.networking.EmailDataRequestManager;
import com.alvetor.chat.view.adapter.base.BaseArrayListAdapter;
import com.alvetor.mail.SelectFolderMailMoveActivity;

import java.util.List;

/**
 * The mails of the folder named by the "folder" extra. Tapping a mail opens the folder chooser to
 * move it; a move reloads the list.
 */
public class ListEmailActivity extends AppCompatActivity {

    /**
     * Ties the chooser's result back to this request in onActivityResult.
     */
    private static final int REQUEST_MOVE = 1;

    private String folder;
    private RecyclerView rvEmails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_email);
        folder = getIntent().getStringExtra("folder");
        setTitle(folder);
        ((TextView) findViewById(R.id.tvFolder)).setText(folder);
        rvEmails = findViewById(R.id.rvEmails);
        rvEmails.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    private void load() {
        // Errors are only printed, so a failed fetch leaves the earlier list, or none, on screen.
        EmailDataRequestManager.getInstanse().getMessages(folder)
                .subscribe(messages -> show(messages.getMessages()), Throwable::printStackTrace);
    }

    private void show(List<MailMessage> messages) {
        // A fresh adapter on each load, so a reload replaces the whole list.
        rvEmails.setAdapter(new BaseArrayListAdapter<MailMessage, EmailHolder>(MailMessage.class,
                R.layout.item_email, EmailHolder.class, messages) {
            @Override
            protected void populateViewHolder(EmailHolder viewHolder, MailMessage model, int position) {
                ((TextView) viewHolder.itemView.findViewById(R.id.tvFrom)).setText(model.getFrom());
                ((TextView) viewHolder.itemView.findViewById(R.id.tvSubject)).setText(model.getSubject());
                // folder and model are captured per binding, so the chooser gets the uid of the
                // tapped row.
                viewHolder.itemView.setOnClickListener(v -> startActivityForResult(
                        new Intent(ListEmailActivity.this, SelectFolderMailMoveActivity.class)
                                .putExtra(SelectFolderMailMoveActivity.MAIL_SOURCE_FOLDER, folder)
                                .putExtra(SelectFolderMailMoveActivity.MAIL_UID, model.getUid()),
                        REQUEST_MOVE));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result code leaves the list as it is.
        if (requestCode == REQUEST_MOVE && resultCode == Activity.RESULT_OK) {
            load();
        }
    }

    /**
     * Public and static with a public (View) constructor, because BaseArrayListAdapter builds it
     * by reflection; rows are filled through itemView in populateViewHolder.
     */
    public static class EmailHolder extends RecyclerView.ViewHolder {
        public EmailHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}

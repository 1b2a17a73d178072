/*
 * Shows a group's current name for editing and saves the new name through the chat server. The
 * channel arrives as a parcel under GroupInfoActivity.CHANNEL_POJO. The activity closes with
 * RESULT_OK and the server's renamed copy only after the rename succeeds. Back finishes without
 * setting a result, so the caller gets RESULT_CANCELED.
 */
package com.alvetor.chat.view.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.activities.base.NavigationFragmentActivity;
import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;

/**
 * Renames a group on the chat server and hands the renamed channel back under CHANNEL_POJO.
 */
public class GroupRenameActivity extends NavigationFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_rename);
        Channel channel = getIntent().getParcelableExtra(GroupInfoActivity.CHANNEL_POJO);
        EditText etName = findViewById(R.id.etName);
        etName.setText(channel.getName());
        findViewById(R.id.btBack).setOnClickListener(v -> finish());
        findViewById(R.id.btSave).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            // Surrounding spaces are trimmed first, so a name of only spaces saves nothing and "
            // Lads " is sent as "Lads".
            if (name.isEmpty()) return;
            ChatApi.getInstance().rename(channel.getId(), name).subscribe(renamed -> {
                setResult(RESULT_OK, new Intent().putExtra(GroupInfoActivity.CHANNEL_POJO, renamed));
                finish();
            }, Throwable::printStackTrace);
        });
    }
}

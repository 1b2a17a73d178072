package com.alvetor.arsenal.activities;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.alvetor.androidnews.fragments.NewsFragment;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.viewmodels.activities.MainViewModel;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ChatUser;
import com.alvetor.chat.view.fragment.contacts.group.GroupContactsPhoneListFragment;
import com.alvetor.chat.view.fragment.dialogs.DialogListFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The app's main screen. The chat screens start it with an action naming the part to show in its
 * content frame: the chat list, or the contact picker that adds participants to a group; without
 * one it shows the news.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {

    /** The league the feed screens last selected. */
    public static Integer LEAGUE_ID;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The app's default font (App's ViewPump) applies to views inflated through this context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The location gate: where the device is not in an approved country, the screen says so.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.getStateLiveData().observe(this, approved -> {
            if (!approved) Toast.makeText(this, R.string.location_not_approved, Toast.LENGTH_LONG).show();
        });
        // The location is asked for, as the chat screens ask for contacts; refused, no check runs.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) viewModel.checkLocation();
        }, Throwable::printStackTrace);
        if (savedInstanceState != null) return;
        Fragment fragment = null;
        if ("open_chat_fragment".equals(getIntent().getAction())) {
            fragment = DialogListFragment.newInstance();
        } else if ("open_group_info_add_participants".equals(getIntent().getAction())) {
            Channel channel = getIntent().getParcelableExtra("chat_channel");
            ArrayList<ChatUser> participants = (ArrayList<ChatUser>) getIntent().getSerializableExtra("chat_group_participants_list");
            fragment = GroupContactsPhoneListFragment.newInstance(channel, participants);
        } else {
            openNews();
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    /**
     * Shows the news of the league last selected, as the betting age check does for an under-age
     * answer.
     */
    public void openNews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, NewsFragment.Companion.newInstance(LEAGUE_ID, null))
                .commit();
    }
}

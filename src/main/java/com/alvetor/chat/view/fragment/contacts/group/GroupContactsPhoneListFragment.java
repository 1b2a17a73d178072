/*
 * Group variant of the contact list. It builds a GroupContactPhoneAdapter for multiple choice, and
 * its Next button reads the chosen contacts. Without a channel argument the choice goes to
 * GroupNewActivity to make a new group. With a channel, the chosen phones are sent to
 * addParticipants and the server's result opens in GroupInfoActivity. In that mode select drops
 * contacts whose phone equals a current member's, so only newcomers are offered.
 */
package com.alvetor.chat.view.fragment.contacts.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alvetor.arsenal.R;
import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ChatUser;
import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.activity.group.GroupInfoActivity;
import com.alvetor.chat.view.activity.group.GroupNewActivity;
import com.alvetor.chat.view.adapter.contacts.base.BaseContactsPhoneAdapter;
import com.alvetor.chat.view.adapter.contacts.group.GroupContactPhoneAdapter;
import com.alvetor.chat.view.fragment.contacts.base.BaseContactsPhoneListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact picker for several contacts: without a channel they become a new group's participants,
 * with one they join that group.
 */
public class GroupContactsPhoneListFragment extends BaseContactsPhoneListFragment {

    private static final String CHANNEL = "chat_channel";
    private static final String PARTICIPANTS = "chat_group_participants_list";

    public static Fragment newInstance() {
        Fragment fragment = new GroupContactsPhoneListFragment();
        // An empty Bundle rather than none, so getArguments is non-null and the missing keys
        // select the new-group mode.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static Fragment newInstance(Channel channel, ArrayList<ChatUser> participants) {
        Fragment fragment = new GroupContactsPhoneListFragment();
        Bundle args = new Bundle();
        args.putParcelable(CHANNEL, channel);
        // Stored as Serializable and read back in select as a raw list whose elements are cast to
        // ChatUser.
        args.putSerializable(PARTICIPANTS, participants);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.fChatList_btCancel).setOnClickListener(v -> getActivity().onBackPressed());
        view.findViewById(R.id.btNext).setOnClickListener(v -> next());
        return view;
    }

    private void next() {
        // Next does nothing before the contacts load or while nothing is chosen.
        if (adapter == null) return;
        // The cast holds because getAdapter here only builds a GroupContactPhoneAdapter.
        ArrayList<ContactPhone> chosen = ((GroupContactPhoneAdapter) adapter).getSelected();
        if (chosen.isEmpty()) return;
        Channel channel = getArguments() == null ? null : getArguments().getParcelable(CHANNEL);
        if (channel == null) {
            // The live selection list is put into the Intent as parcelables.
            startActivity(new Intent(getContext(), GroupNewActivity.class).putParcelableArrayListExtra(GroupNewActivity.PARTICIPANTS, chosen));
            return;
        }
        // Only phone numbers go to the server; names are dropped.
        List<String> phones = new ArrayList<>();
        for (ContactPhone contact : chosen) {
            phones.add(contact.getPhone());
        }
        // The server's result is passed whole to GroupInfoActivity under CHANNEL_POJO.
        ChatApi.getInstance().addParticipants(channel.getId(), phones).subscribe(updated ->
                startActivity(new Intent(getContext(), GroupInfoActivity.class).putExtra(GroupInfoActivity.CHANNEL_POJO, updated)),
                error -> {
                    error.printStackTrace();
                    // The error can arrive after detaching, so the Toast needs a live context.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Could not add participants", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Members already in the group are not offered again. */
    @Override
    protected List<ContactPhone> select(List<ContactPhone> contacts) {
        // In the new-group mode there is no member list and every contact is kept.
        List<?> members = getArguments() == null ? null : (List<?>) getArguments().getSerializable(PARTICIPANTS);
        if (members == null) return contacts;
        List<ContactPhone> left = new ArrayList<>();
        for (ContactPhone contact : contacts) {
            boolean member = false;
            for (Object user : members) {
                // The phone strings must match exactly, so a member's number written as "555 0100"
                // does not hide a contact stored as "5550100". |= keeps true once any member
                // matches.
                member |= contact.getPhone().equals(((ChatUser) user).getPhone());
            }
            if (!member) left.add(contact);
        }
        return left;
    }

    @Override
    protected BaseContactsPhoneAdapter getAdapter(List<ContactPhone> contactsList) {
        // Each load builds a new adapter with an empty selection.
        return new GroupContactPhoneAdapter(contactsList, getContext(), R.layout.item_chat_group_contact);
    }

    @Override
    protected int getFragmentLayoutId() {
        // The four ids below must all exist in this layout, or the base class's findViewById calls
        // return null.
        return R.layout.fragment_chat_group_contacts;
    }

    @Override
    protected int gerRvListId() {
        return R.id.rv;
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    protected int getSearchFieldId() {
        return R.id.etSearch;
    }

    @Override
    protected int searchBarId() {
        return R.id.searchBar;
    }
}

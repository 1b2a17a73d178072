/*
 * A contact list for starting a one-to-one chat, built on BaseContactsPhoneListFragment: the base
 * class produces the view, while this class supplies the layout and view ids and an adapter that
 * is given this fragment, so that openDialog can be reached from the list. An optional news URL
 * given at creation is carried into the messages screen. The add-participant control asks for
 * contacts permission before switching to the group contact picker.
 */
package com.alvetor.chat.view.fragment.contacts.single;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.utils.DialogUtils;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.chat.view.adapter.contacts.base.BaseContactsPhoneAdapter;
import com.alvetor.chat.view.adapter.contacts.single.ContactPhoneAdapter;
import com.alvetor.chat.view.fragment.OnDialogOpenListener;
import com.alvetor.chat.view.fragment.contacts.base.BaseContactsPhoneListFragment;
import com.alvetor.chat.view.fragment.contacts.group.GroupContactsPhoneListFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class ContactsPhoneListFragment extends BaseContactsPhoneListFragment implements OnDialogOpenListener {

    public static final String NEWS_URL = "NEWS_URL";
    public static final String LOG_TAG = "@@ContactsPhone";

    /**
     * Always attaches an empty Bundle, so getArguments() is non-null and openDialog simply finds
     * no NEWS_URL key.
     */
    public static Fragment newInstance(){
        Fragment fragment = new ContactsPhoneListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The URL is stored under NEWS_URL and is forwarded by openDialog; a null newsUrl still
     * creates the key, so null is forwarded.
     */
    public static Fragment newInstance(String newsUrl){
        Fragment fragment = new ContactsPhoneListFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_URL, newsUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ids looked up below must exist in the view that the base class returns, which is
        // inflated from getFragmentLayoutId.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Every click asks for READ_CONTACTS. If it is granted, content_frame switches to the
        // group contact picker; if it is denied, an alert shows the contactsNeeded text.
        RxView.clicks(view.findViewById(R.id.tvAddParticipiant))
                .subscribe(t -> new RxPermissions(getActivity()).request(android.Manifest.permission.READ_CONTACTS)
                        .subscribe(granted -> {
                            if (granted){
                                FragmentUtils.changeFragment(getActivity(), R.id.content_frame, GroupContactsPhoneListFragment.newInstance(), true);
                            } else {
                                DialogUtils.showAlertDialog(getContext(), R.string.contactsNeeded);
                            }
                        }));
        // Cancel hands control to the activity's back handling instead of closing this fragment
        // directly.
        view.findViewById(R.id.fChatList_btCancel).setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    @Override
    protected BaseContactsPhoneAdapter getAdapter(List<ContactPhone> contactsList) {
        // Passing this gives the adapter its listener, which is the path by which a chosen
        // contact's Channel comes back to openDialog.
        return new ContactPhoneAdapter(contactsList, getContext(), R.layout.item_chat_phone_contact, this);
    }

    @Override
    protected int getFragmentLayoutId(){
        return R.layout.fragment_chat_contacts_phone_list;
    }

    @Override
    protected int gerRvListId(){
        return R.id.rv;
    }

    @Override
    protected int getProgressBarId(){
        return com.veltara.livechat.R.id.progressBar;
    }

    @Override
    protected int getSearchFieldId() {
        return R.id.etSearch;
    }

    @Override
    protected int searchBarId() {
        return R.id.searchBar;
    }

    @Override
    public void openDialog(Channel channel) {
        Intent intent = new Intent(getContext(), MessagesListActivity.class);
        intent.putExtra("channel_pojo", channel);
        // The null check covers a fragment that was created without arguments; a fragment made
        // through either factory always has a bundle.
        if (getArguments() != null && getArguments().containsKey(NEWS_URL)) {
            intent.putExtra("NEWS_URL", getArguments().getString(NEWS_URL));
        }
        startActivity(intent);
    }
}

/*
 * Base for contact-picking fragments. onCreateView inflates the subclass layout and wires the
 * search box to the adapter's filter. It then reads the contacts on an IO thread and, back on the
 * main thread, passes them through select and getAdapter before setting the adapter. Until that
 * load ends adapter is null, so search input is ignored. onDestroyView unsubscribes so a late
 * result cannot touch views that are gone.
 */
package com.alvetor.chat.view.fragment.contacts.base;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.adapter.contacts.base.BaseContactsPhoneAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A searchable list of the phone's contacts, read from the contacts provider off the main thread.
 * Subclasses give the layout, its view ids and the adapter.
 */
public abstract class BaseContactsPhoneListFragment extends Fragment {

    /**
     * Null until the contacts have loaded, so subclasses must check it before use.
     */
    protected BaseContactsPhoneAdapter adapter;

    private Subscription contactsSubscription;

    protected abstract BaseContactsPhoneAdapter getAdapter(List<ContactPhone> contactsList);

    protected abstract int getFragmentLayoutId();

    protected abstract int gerRvListId();

    protected abstract int getProgressBarId();

    protected abstract int getSearchFieldId();

    protected abstract int searchBarId();

    /** The contacts shown; subclasses may leave some out. */
    protected List<ContactPhone> select(List<ContactPhone> contacts) {
        return contacts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        RecyclerView rv = view.findViewById(gerRvListId());
        View progressBar = view.findViewById(getProgressBarId());
        SearchView search = view.findViewById(getSearchFieldId());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tap anywhere on the bar opens the search field, not only a tap on its icon.
        view.findViewById(searchBarId()).setOnClickListener(v -> search.setIconified(false));
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the whole list. Text typed before the load ends is not
                // reapplied when the adapter arrives.
                if (adapter != null) adapter.filter(newText);
                return true;
            }
        });

        progressBar.setVisibility(View.VISIBLE);
        // fromCallable runs readContacts on Schedulers.io so the provider query stays off the main
        // thread; the result and any error come back on the main thread, where views may be
        // touched.
        contactsSubscription = Observable.fromCallable(this::readContacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    progressBar.setVisibility(View.GONE);
                    adapter = getAdapter(select(contacts));
                    rv.setAdapter(adapter);
                }, throwable -> progressBar.setVisibility(View.GONE));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops a load still running, so its callback cannot reach the views of a destroyed view.
        if (contactsSubscription != null) contactsSubscription.unsubscribe();
        super.onDestroyView();
    }

    private List<ContactPhone> readContacts() {
        List<ContactPhone> contacts = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Without the contacts read permission the query throws, and the error branch then hides
        // the spinner. requireContext also throws if the fragment has been detached.
        try (Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // A null cursor yields an empty list; try-with-resources skips closing a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                // Indexes follow the projection order: 0 is the display name and 1 the number. The
                // phone table has one row per number, so a contact with two numbers gives two
                // entries.
                contacts.add(new ContactPhone(cursor.getString(0), cursor.getString(1)));
            }
        }
        return contacts;
    }
}

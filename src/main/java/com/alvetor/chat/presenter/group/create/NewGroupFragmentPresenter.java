/*
 * Enables the create button only for a valid subject with participants, and then creates the group
 * on the chat server. The create call sends the typed name and the participants' phone numbers.
 * When a picture path was given, a second call uploads it to the new channel before the view opens
 * the channel. The bound view supplies the subject's validity and the name, so it must be bound
 * before either callback.
 */
package com.alvetor.chat.presenter.group.create;

import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.fragment.NewGroupFragmentI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Creates a group with a subject, its participants and, when one was picked, its picture.
 */
public class NewGroupFragmentPresenter implements NewGroupFragmentPresenterI {

    private NewGroupFragmentI view;

    @Override
    public void bindView(NewGroupFragmentI view) {
        this.view = view;
    }

    @Override
    public void subjectChanged(String subject, int participantsCount) {
        // For example, a valid subject with 0 participants leaves the button inactive.
        if (view.isSubjectValid() && participantsCount > 0) {
            view.makeCreateButtonActive();
        } else {
            view.makeCreateButtonNotActive();
        }
    }

    @Override
    public void onButtonCraetClick(List<ContactPhone> participants, String imagePath) {
        // The button takes clicks before a subject is typed, so the rule is checked here too.
        if (!view.isSubjectValid() || participants.isEmpty()) return;
        // Works from a copy, so changes to the caller's list during the loop don't disturb it.
        List<ContactPhone> contacts = new ArrayList<>(participants);
        List<String> phones = new ArrayList<>();
        for (ContactPhone contact : contacts) {
            phones.add(contact.getPhone());
        }
        view.showProgressBar();
        ChatApi api = ChatApi.getInstance();
        // concatMap starts the image upload only after creation succeeds. If the upload fails,
        // onErrorReturn keeps the created channel, so the group still opens, without a picture. A
        // failed create only hides the progress bar.
        api.create("one-to-many", view.getGroupNameText(), phones)
                .concatMap(channel -> imagePath == null ? Observable.just(channel)
                        : api.setImage(channel.getId(), imagePath).onErrorReturn(imageError -> channel))
                .subscribe(channel -> {
                    view.hideProgressBar();
                    view.runMessagesListFragment(channel);
                }, throwable -> view.hideProgressBar());
    }
}

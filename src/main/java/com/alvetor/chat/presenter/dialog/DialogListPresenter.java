package com.alvetor.chat.presenter.dialog;

import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.dialogs.DialogListI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Loads the user's chats, passes search text on and leaves the chats deleted in edit mode.
 */
public class DialogListPresenter implements DialogListPresenterI {

    private DialogListI view;

    @Override
    public void bindView(DialogListI view) {
        this.view = view;
    }

    @Override
    public void loadDialogs() {
        ChatApi.getInstance().channels().subscribe(view::showDialogs, Throwable::printStackTrace);
    }

    @Override
    public void setSearchText(String q) {
        view.setSearchText(q);
    }

    @Override
    public void deleteChannels(List<Channel> channels) {
        // The view keeps its selection list, so the ids are taken before the calls go out.
        List<Channel> leaving = new ArrayList<>(channels);
        channels.clear();
        Observable.from(leaving)
                .concatMap(channel -> ChatApi.getInstance().leave(channel.getId()))
                .subscribe(body -> {}, Throwable::printStackTrace);
    }
}

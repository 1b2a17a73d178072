/*
 * Contract for the new-group presenter. Bind the view first, then report subject edits and the
 * create tap with the participants and an optional picture path.
 */
package com.alvetor.chat.presenter.group.create;

import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.fragment.NewGroupFragmentI;

import java.util.List;

public interface NewGroupFragmentPresenterI {

    void bindView(NewGroupFragmentI view);

    void onButtonCraetClick(List<ContactPhone> participants, String imagePath);

    void subjectChanged(String subject, int participantsCount);
}

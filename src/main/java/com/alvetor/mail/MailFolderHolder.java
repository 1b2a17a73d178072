/*
 * Holds the icon and name views of one folder row; bind fills both from a Folder, taking the icon
 * as a drawable resource id.
 */
package com.alvetor.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.models.mails.Folder;

/**
 * One row of the folder chooser: the folder's icon and display name.
 */
public class MailFolderHolder extends RecyclerView.ViewHolder {

    private final ImageView ivIcon;
    private final TextView tvName;

    public MailFolderHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivFolderIcon);
        tvName = itemView.findViewById(R.id.tvFolderName);
    }

    /**
     * Overwrites both views on every call, so a recycled holder keeps nothing from its previous
     * folder.
     */
    public void bind(Folder folder) {
        ivIcon.setImageResource(folder.getDrawableIconId());
        tvName.setText(folder.getDisplayName());
    }
}

/*
 * Posts one notification from a NotificationModel. The model's intent is wrapped in a task-stack
 * PendingIntent, the sound is either the raw resource named in the model or the system default,
 * and the icon name and type select a large picture. Each call draws a random id, so notifications
 * stack unless two ids collide. Construct it with a context and a model whose intent is set, then
 * call show.
 */
package com.alvetor.arsenal.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.alvetor.arsenal.R;

import java.util.Random;

public class NotificationManager {

    private NotificationModel model;
    private Context context;

    public NotificationManager(Context context, NotificationModel model) {
        this.context = context;
        this.model = model;

    }

    public void show() {
        // The model intent's flags are overwritten so that the target opens in a fresh task, with
        // its parent stack below it.
        model.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(model.getIntent());
        Random rand = new Random();
        int notificationId = rand.nextInt(60000);
        // The notification id is used as the request code, so each visible notification keeps its
        // own PendingIntent and opens its own extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri;
        // Any non-null sound name selects a raw resource through getGunnersRingtone.
        if (model.getSound() == null) {
            defaultSoundUri = getDefaultRingtone();
        } else {
            defaultSoundUri = getGunnersRingtone();
        }
        int smallIcon = -1;
        // Chat and mail pushes may carry no icon name or type.
        String iconName = String.valueOf(model.getIconName());
        String iconType = String.valueOf(model.getIconType());
        // Goal and red-card pictures depend on both the name and the type ('regular', 'allowed',
        // 'disallowed'); other names ignore the type, and unmatched names leave -1.
        if (iconName.equals("goals") && iconType.equals("regular")) {
            smallIcon = R.drawable.goals;
        } else if (iconName.equals("goals") && iconType.equals("allowed")) {
            smallIcon = R.drawable.allowed_goals;
        } else if (iconName.equals("goals") && iconType.equals("disallowed")) {
            smallIcon = R.drawable.disallowed_goals;
        }  else if (iconName.equals("red_cards") && iconType.equals("regular")) {
            smallIcon = R.drawable.red_cards;
        } else if (iconName.equals("red_cards") && iconType.equals("allowed")) {
            smallIcon = R.drawable.allowed_red_cards;
        } else if (iconName.equals("red_cards") && iconType.equals("disallowed")) {
            smallIcon = R.drawable.disallowed_red_cards;
        } else if (iconName.equals("half_time")) {
            smallIcon = R.drawable.half_time;
        }  else if (iconName.equals("full_time")) {
            smallIcon = R.drawable.full_time;
        }  else if (iconName.equals("kick_of")) {
            smallIcon = R.drawable.kick_of;
        }  else if (iconName.equals("line_up")) {
            smallIcon = R.drawable.line_up;
        } else if (iconName.equals("breaking_news")) {
            smallIcon = R.drawable.ic_breaking_news;
        } else if (iconName.equals("new_message_chat")) {
            smallIcon = R.drawable.ic_new_message_chat;
        } else if (iconName.equals("new_message_email")) {
            smallIcon = R.drawable.ic_new_message_email;
        } else if (iconName.equals("podcasts")) {
            smallIcon = R.drawable.ic_podcast;
        } else if (iconName.equals("aet")) {
            smallIcon = R.drawable.ic_aet;
        } else if (iconName.equals("penalty_result")) {
            smallIcon = R.drawable.ic_penalty_result;
        } else if (iconName.equals("yellow")) {
            smallIcon = R.drawable.yellow;
        } else if (iconName.equals("fifteen_min_til_kick_off")) {
            smallIcon = R.drawable._15_min_til_kick_off;
        } else if (iconName.equals("second_half_started")) {
            // The second-half picture reuses the kick-off drawable.
            smallIcon = R.drawable.kick_of;
        }  else if (iconName.equals("match")) {
            smallIcon = R.drawable.match;
        }

        // The builder gets no channel in its constructor; setChannelId below places it on the
        // default channel.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle(model.getTitle())
                        .setContentText(model.getDescription())
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setColor(context.getResources().getColor(R.color.colorPrimary))
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setChannelId(MyFirebaseMessagingService.CHANNEL_ID_DEFAULT);

        // The large icon is set only when a name matched above; -1 names no resource to decode.
        if (smallIcon != -1) notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));

        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(context);
        mNotifyMgr.notify(notificationId, notificationBuilder.build());

    }

    private Uri getDefaultRingtone() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    private Uri getGunnersRingtone() {

        // Resolves the sound name to a raw resource id in this package and builds an
        // android.resource uri from it; a name with no such resource yields id 0.
        int id = context.getResources().getIdentifier(model.getSound(), "raw", context.getPackageName());
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

}

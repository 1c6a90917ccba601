// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.push.KsNotificationCompat (SDK not served): only the members
// the tree's Kuaishou code uses; the builder hands the settings to the platform Notification.Builder.
package com.kwad.sdk.api.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class KsNotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setWhen(long when) { builder.setWhen(when); return this; }
        public Builder setOngoing(boolean ongoing) { builder.setOngoing(ongoing); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        public Builder setOnlyAlertOnce(boolean once) { builder.setOnlyAlertOnce(once); return this; }
        public Builder setPriority(int priority) { builder.setPriority(priority); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setDeleteIntent(PendingIntent intent) { builder.setDeleteIntent(intent); return this; }
        public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
        public Builder setDecoratedCustomStyle() { builder.setStyle(new Notification.DecoratedCustomViewStyle()); return this; }
        public Builder setCustomBigContentView(RemoteViews views) { builder.setCustomBigContentView(views); return this; }
        public Builder setCustomContentView(RemoteViews views) { builder.setCustomContentView(views); return this; }
        public Builder setContent(RemoteViews views) { builder.setContent(views); return this; }
        public Notification build() { return builder.build(); }
    }
}

/*
 * Notification handler configured with Moshi and the class name of the activity to open. The
 * context and the channel are held lazily, and the context is read through getContext. On API 26
 * and above, the constructor creates a channel named from a string resource, clears its
 * description and registers it with the notification manager.
 */
package com.belretec.messenger.support;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSetup implements NotificationHandler {
    public final Moshi moshi;
    public int iconResId;
    public final SynchronizedLazy lazyChannel;
    public final SynchronizedLazy lazyContext;
    public final String targetActivityClassName;

    public NotificationSetup(Context context, Moshi moshi, String targetActivityClassName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(targetActivityClassName, "targetActivityClassName");
        this.moshi = moshi;
        this.targetActivityClassName = targetActivityClassName;
        this.lazyContext = LazyFactory.lazy(new ContextSupplier(context, 0));
        this.lazyChannel = LazyFactory.lazy(new SwitchInvoker(2, this));
        // This is the default small icon; the field is not final, so it can be replaced after
        // construction.
        this.iconResId = R.drawable.ic_dixa_notification_icon;
        // notification channels exist from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.ensureChannels();
            String str = NotificationIds.CHANNEL_ID;
            NotificationChannel channelStatic =
                    NotificationChannels.createChannel(getContext()
                            .getString(R.string.dixa_android_push_notification_channel_name));
            NotificationHelper.clearDescription(channelStatic);
            Context context2 = getContext();
            NotificationManagerProvider provider = new NotificationManagerProvider(context2);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannelHelper.createChannel(provider.manager, channelStatic);
            }
        }
    }

    /**
     * Reads the context through the lazy holder built from the constructor's context argument.
     */
    public final Context getContext() {
        return (Context) this.lazyContext.getValue();
    }
}

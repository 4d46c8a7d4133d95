/*
 * Turns a file in the app's external Downloads folder into a FileProvider content URI and reports
 * the outcome under a caller-given key. shareFile builds the URI from getFileUri and an authority
 * based on the package name. emitStatus then records the status in statusByKey and launches a
 * coroutine on the lazily built dispatcher scope, carrying the key, status and message. A failure
 * from FileProvider is logged and emits no status.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FileSharer {

    public final Context context;
    public final FileManager fileManager;
    public final SynchronizedLazy fileScope;
    public final SynchronizedLazy dispatcher;
    public final LinkedHashMap statusByKey;
    public final LinkedHashMap sharedPaths;
    public final AlbumUseCase eventChannel;
    public volatile MultiRoleAdapter activeJob;

    public FileSharer(Context context, FileManager fileManager, DispatchersProvider dispatchersProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.context = context;
        this.fileManager = fileManager;
        // Both lazies are built on their first getValue. dispatcher is read in emitStatus and cast
        // to CoroutineScope there.
        this.fileScope = LazyFactory.lazy(new SwitchInvoker(7, this));
        this.dispatcher = LazyFactory.lazy(new SwitchInvoker(8, dispatchersProvider));
        this.statusByKey = new LinkedHashMap();
        this.sharedPaths = new LinkedHashMap();
        this.eventChannel = FlowUtilsKt.createSharedFlowWithDefaults$default(1, 6, null);
    }

    /**
     * The map is written on the caller's thread before the launch, so statusByKey already holds
     * the new status when the coroutine starts. A repeated key overwrites the earlier status.
     */
    public final void emitStatus(String key, ShareStatus status2, String msg) {
        this.statusByKey.put(key, status2);
        CoroutineLauncher.launch$default(((CoroutineScope)this.dispatcher.getValue()), null, null, new SendRequestContinuation(this, key, status2, msg, null), 3);
    }

    public final void shareFile(String fileName, String key) {
        String uriStr = null;
        Context context = this.context;
        try {
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException when no provider covers this authority and path, and that
            // exception is caught below.
            String authority = context.getApplicationContext().getPackageName().toString() + ".provider";
            String filePath = this.getFileUri(fileName).getPath();
            // A URI with no path ends the call without emitting any status.
            if(filePath == null) {
                return;
            }
            Uri uriToProvider = FileProvider.getUriForFile(context, authority, new File(filePath));
            uriStr = uriToProvider.toString();
        }
        catch(IllegalArgumentException e) {
            Logger2.log("Failed to share the file with FileProvider.", 2, e);
            return;
        }
        this.emitStatus(key, ShareStatus.SUCCEED, uriStr);
    }

    public final Uri getFileUri(String name) {
        // withAppendedPath encodes the name as one path segment, so "a b.pdf" appears as
        // "a%20b.pdf" in the URI, while getPath in shareFile returns it decoded.
        Uri uri0 = Uri.withAppendedPath(Uri.fromFile(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), name);
        Intrinsics.checkNotNullExpressionValue(uri0, "withAppendedPath(\n      \u2026           name\n        )");
        return uri0;
    }
}

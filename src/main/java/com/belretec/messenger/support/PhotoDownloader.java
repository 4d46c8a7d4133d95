/*
 * Coroutine body that downloads one photo into app-private storage unless the file is already
 * there. The file lives at filesDir/photo-step-albums/albumName/fileName, and missing directories
 * are created on demand. The request goes through an OkHttp client with a DownloadInterceptor. A
 * successful body is copied to the file in 1024-byte chunks, while a failed status is only logged.
 * Exceptions are caught and printed, so the coroutine still returns Unit, and callers cannot tell
 * a failed download from a skipped one.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String albumName;
    public final Context context;
    public final String fileName;
    public final String url;

    public PhotoDownloader(Context context, String albumName, String fileName, String url, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.albumName = albumName;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((PhotoDownloader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoDownloader(this.context, this.albumName, this.fileName, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resumption before any file work starts.
        ResultKt.throwOnFailure(obj);
        File albumsDir = new File(this.context.getFilesDir(), "photo-step-albums");
        if (!albumsDir.exists()) {
            albumsDir.mkdirs();
        }
        File albumDir = new File(albumsDir, this.albumName);
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        File photoFile = new File(albumDir, this.fileName);
        // An existing file counts as done whatever its contents, so no request is made.
        if (!photoFile.exists()) {
            try {
                URL url = new URL(this.url);
                DownloadInterceptor interceptor = new DownloadInterceptor();
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
                Request request = new Request.Builder().url(url).build();
                Call newCall = client.newCall(request);
                // execute is synchronous, so it blocks the coroutine's thread until the response
                // arrives.
                Response response = newCall.execute();
                // The response is closed on every path, with the failure attached if one occurred;
                // a failure while writing removes the partial file, so a later sync fetches it again.
                try {
                    if (response.isSuccessful()) {
                        for (Pair header : response.headers()) {
                            String line = (String) header.getFirst() + ": " + (String) header.getSecond();
                            System.out.println((Object) line);
                        }
                        InputStream inputStream = response.body().byteStream();
                        FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            // read fills up to 1024 bytes and returns how many, or -1 at end of
                            // stream. Only that many bytes are written, so a short final chunk is
                            // copied exactly.
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.close();
                        inputStream.close();
                    } else {
                        // A non-success status writes nothing and creates no file, so a later call
                        // tries again.
                        Log.d("Image download", response.toString());
                    }
                } catch (Throwable t) {
                    photoFile.delete();
                    kotlin.io.CloseableKt.closeFinally(response, t);
                    throw t;
                }
                kotlin.io.CloseableKt.closeFinally(response, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}

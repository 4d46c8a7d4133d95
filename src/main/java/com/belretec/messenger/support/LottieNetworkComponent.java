/*
 * Holds one Context and uses it for several separate jobs. It names cache files and writes them
 * into a network cache directory under the context's cache dir. It also builds a media loader,
 * starts a single-thread background task for a callback, and assembles a graph of providers rooted
 * at the context. writeToCache creates the directory if needed before copying a stream into a
 * temporary-named file. createComponents requires the context to be set.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;

public final class LottieNetworkComponent implements ResultCallback3, ModelLoaderFactory {
    public Context context;

    // Mode 2 keeps the given context, every other mode keeps its application context.
    public LottieNetworkComponent(Context context, int mode) {
        switch (mode) {
            case 2:
                this.context = context;
                return;
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * Removes every run of non-word characters from the key, then appends either the temporary
     * extension or the final one. For example, "a/b c" with z false gives lottie_cache_abc
     * followed by the format's extension.
     */
    public static String cacheFileName(String str, ExportFormat exportFormat, boolean z) {
        return new StringBuilder("lottie_cache_").append(str.replaceAll("\\W+", ""))
                .append(z ? exportFormat.tempExtension() : exportFormat.extension).toString();
    }

    @Override
    public ResourceDecoder build2(FragmentStore fragmentStore) {
        return new MediaUriLoader(this.context, 1);
    }

    @Override
    public void onResult(ABstractUpdate3 callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Zero core threads, at most one worker, a 15-second idle timeout and an unbounded queue.
        // Tasks therefore run one at a time on a thread that ends when idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new MultiTaskRunnable(this, callback, threadPoolExecutor, 7));
    }

    public ComponentGraph createComponents() {
        Context context = this.context;
        // A null context, as left by the no-argument constructor, makes this method throw
        // IllegalStateException.
        if (context != null) {
            ComponentGraph componentGraph = new ComponentGraph();
            componentGraph.failures = ProviderUtils.of(ResultKt.INSTANCE);
            // Most factories below are built on this context factory, either directly or through
            // another factory derived from it.
            ProviderFactory2 contextFactory = new ProviderFactory2(3, context);
            componentGraph.contextFactory = contextFactory;
            ProviderFactory2 wrappedFactory = new ProviderFactory2(0, contextFactory);
            componentGraph.wrappedContextFactory = ProviderUtils.of(new CombinedProvider(contextFactory, wrappedFactory, 0));
            componentGraph.networkFactory = new ProviderFactory2(2, componentGraph.contextFactory);
            Provider2 networkProvider = ProviderUtils.of(new ProviderFactory2(1, componentGraph.contextFactory));
            Provider2 combined = ProviderUtils.of(new CombinedProvider(componentGraph.networkFactory, networkProvider, 1));
            componentGraph.combined = combined;
            ConstantFactory constantFactory = new ConstantFactory(1);
            ProviderFactory2 sharedContextFactory = componentGraph.contextFactory;
            ServiceFactory serviceFactory = new ServiceFactory(sharedContextFactory, combined, constantFactory, 0);
            Provider2 failures = componentGraph.failures;
            Provider2 wrappedContextFactory = componentGraph.wrappedContextFactory;
            // The same combined provider fills more than one argument slot here, as it also does
            // for the engine and controller factories.
            PipelineFactory pipelineFactory = new PipelineFactory(failures, wrappedContextFactory, serviceFactory, combined, combined);
            EngineFactory engineFactory = new EngineFactory(sharedContextFactory, wrappedContextFactory, combined, serviceFactory, failures, combined, combined);
            ControllerFactory controllerFactory = new ControllerFactory(failures, combined, serviceFactory, combined);
            // The final result provider joins the pipeline, engine and controller factories into
            // one service factory.
            componentGraph.result = ProviderUtils.of(new ServiceFactory(pipelineFactory, engineFactory, controllerFactory, 1));
            return componentGraph;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    public File getNetworkCacheDir() {
        File file = new File(this.context.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the directory's path is deleted first so that mkdirs can create
        // the directory there.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeToCache(String str, InputStream inputStream, ExportFormat exportFormat) throws IOException {
        // Passing true selects the temporary extension, so the written file carries the temporary
        // name.
        String cacheFileName = cacheFileName(str, exportFormat, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1, then flushes and returns the
                // file.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                // The output stream is closed whether the copy succeeds or throws, and the outer
                // finally then closes the input stream.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Leaves context null until it is assigned through the public field.
     */
    public LottieNetworkComponent() {
    }
}

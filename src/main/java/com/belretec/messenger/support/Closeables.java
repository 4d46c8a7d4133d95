/*
 * Loads drawable resources through a compat loader and falls back to a plain themed-resources
 * lookup. It also builds soft lazy values and resumes coroutine continuations, either by
 * dispatching them or by running them inline on the current thread's event loop. The compat path
 * stays on until a NoClassDefFoundError clears the shared compatDrawablesEnabled flag, which then
 * affects every later call. Only a DispatchingContinuation goes through the dispatcher, event-loop
 * and thread-context steps; any other continuation is resumed directly.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public abstract class Closeables {

    // Cleared once the compat drawable loader turns out to be missing at runtime.
    public static volatile boolean compatDrawablesEnabled = true;
    public static final DeferredError undefinedState = new DeferredError("UNDEFINED", 3);
    public static final DeferredError reusableClaimedState = new DeferredError("REUSABLE_CLAIMED", 3);

    /**
     * Reads resources from context2 and tries the compat loader first, wrapping context2 so it
     * reports the given theme. The first context is only used to compare package names when that
     * loader throws IllegalStateException. A missing class or missing resource drops to the final
     * lookup, which uses the given theme or else context2's own theme.
     */
    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        Resources.Theme theme2;
        if (compatDrawablesEnabled) {
            try {
                Context themedContext = context2;
                // A null theme leaves context2 unwrapped, so the compat loader sees that context's
                // own theme.
                if (theme != null) {
                    ThemedContextWrapper wrapper = new ThemedContextWrapper(context2);
                    wrapper.theme = theme;
                    themedContext = wrapper;
                }
                return TypeUtils3.loadDrawable(themedContext, i);
            } catch (NoClassDefFoundError unused) {
                // The flag is static and volatile, so after one failure every later call on any
                // thread skips straight to the plain lookup.
                compatDrawablesEnabled = false;
            } catch (IllegalStateException e) {
                // When both contexts share a package name the exception is rethrown; for another
                // package's context the drawable is fetched through context2 without the compat
                // loader.
                if (context.getPackageName().equals(context2.getPackageName())) {
                    throw e;
                }
                return ContextDrawables.getDrawable(context2, i);
            } catch (Resources.NotFoundException unused2) {
                // falls back to the plain resources lookup below
            }
        }
        if (theme == null) {
            theme2 = context2.getTheme();
        } else {
            theme2 = theme;
        }
        Resources resources = context2.getResources();
        ThreadLocal typedValueCache = ResourceHelper.typedValueCache;
        return ThemeDrawables.getDrawable(resources, i, theme2);
    }

    /**
     * Rejects a null supplier with IllegalArgumentException; listHolder is passed on unchecked.
     */
    public static SoftLazyValue createLazySoft(ListHolder listHolder, SupplierFunction supplierFunction) {
        if (supplierFunction != null) {
            return new SoftLazyValue(listHolder, supplierFunction);
        }
        throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
    }

    /**
     * The outcome is wrapped once: a failed Result becomes a ResumableBase holding its exception,
     * a success with a callback becomes a CancellableResult, and a plain success stays obj. This
     * wrapped value is what gets stored when the resume is deferred, while the inline path resumes
     * with the original obj.
     */
    public static final void dispatchResume(Continuation continuation, Object obj, Function1 function1) {
        Object resultWithContext;
        if (continuation instanceof DispatchingContinuation) {
            DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
            Throwable exception = ResultSupport.exceptionOrNull(obj);
            if (exception == null) {
                if (function1 != null) {
                    resultWithContext = new CancellableResult(obj, function1);
                } else {
                    resultWithContext = obj;
                }
            } else {
                resultWithContext = new ResumableBase(exception, false);
            }
            Continuation2 continuation2 = dispatched.continuation;
            CoroutineContext2 context = continuation2.getContext();
            CoroutineDispatcherBase coroutineDispatcherBase = dispatched.dispatcher;
            // pendingState and resume mode 1 are stored before dispatch so the dispatched task
            // finds them when it runs.
            if (coroutineDispatcherBase.isDispatchNeeded(context)) {
                dispatched.pendingState = resultWithContext;
                dispatched.resumeMode = 1;
                coroutineDispatcherBase.dispatch(continuation2.getContext(), dispatched);
                return;
            }
            ReferenceCountedExecutor eventLoop = ThreadEventLoops.current();
            // With shared references on this thread's event loop, the resume is queued rather than
            // run nested inside the current call.
            if (eventLoop.hasSharedReferences()) {
                dispatched.pendingState = resultWithContext;
                dispatched.resumeMode = 1;
                eventLoop.enqueueTask(dispatched);
                return;
            }
            // Takes a reference for the inline run. Each exit path releases it exactly once,
            // including the path where handleFatalException itself throws.
            eventLoop.acquireReference(true);
            try {
                Job job = (Job) continuation2.getContext().get(ExceptionHandlerKey.key);
                ThreadContextCoroutine updated = null;
                // For an inactive job, the stored result goes to cancelCompletedResult and the
                // continuation resumes with the job's CancellationException instead of obj.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = ((CoroutineSource) job).getCancellationException();
                    dispatched.cancelCompletedResult(resultWithContext, cancellation);
                    dispatched.resumeWith(ResultKt.createFailure(cancellation));
                } else {
                    Object countOrElement = dispatched.countOrElement;
                    CoroutineContext2 context2 = continuation2.getContext();
                    // The continuation's thread-context elements stay installed for the duration
                    // of resumeWith. The finally block restores the old value unless updated
                    // exists and its clearThreadContext returns false.
                    Object oldValue = ArticleHtml.updateThreadContext(context2, countOrElement);
                    if (oldValue != ArticleHtml.NO_THREAD_ELEMENTS) {
                        updated = CoroutineContexts.updateUndispatchedCompletion(continuation2, context2, oldValue);
                    }
                    try {
                        continuation2.resumeWith(obj);
                    } finally {
                        if (updated == null || updated.clearThreadContext()) {
                            ArticleHtml.restoreThreadContext(context2, oldValue);
                        }
                    }
                }
                do {
                } while (eventLoop.runNextTask());
            } catch (Throwable th) {
                try {
                    dispatched.handleFatalException(th, null);
                } catch (Throwable th2) {
                    eventLoop.releaseReference(true);
                    throw th2;
                }
            }
            eventLoop.releaseReference(true);
        } else {
            continuation.resumeWith(obj);
        }
    }
}

/*
 * Static helpers for asynchronous work. The class loads a set of shared dispatcher instances once.
 * awaitTask waits for a PendingTask inside a coroutine: it returns a finished task's result at
 * once, and otherwise it registers a completion listener that resumes a cancellable continuation.
 * createHandler asks for an asynchronous Handler on any API level, and readIntInRange reads a JSON
 * integer and checks its bounds. Every failure in awaitTask leaves through rethrow, so checked
 * exceptions escape without being declared.
 */
package com.belretec.messenger.support;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CancellationException;

public abstract class ConcurrencyUtils {
    public static final BlockingDispatch BLOCKING_DISPATCHER = new BlockingDispatch(6);
    public static final DispatchKind dispatcherTwo;
    public static final DispatchKind dispatcherThree;
    public static final DispatchKind dispatcherFour;
    public static final DispatchKind dispatcherFive;
    public static final DispatchKind dispatcherSix;
    public static final DispatchKind dispatcherSeven;
    public static final DispatchKind dispatcherEight;
    public static final DispatchKind dispatcherNine;
    public static final DispatchKind dispatcherOne;

    static {
        dispatcherTwo = new DispatchKind(2);
        dispatcherThree = new DispatchKind(3);
        dispatcherFour = new DispatchKind(4);
        dispatcherFive = new DispatchKind(5);
        dispatcherSix = new DispatchKind(6);
        dispatcherSeven = new DispatchKind(7);
        dispatcherEight = new DispatchKind(8);
        dispatcherNine = new DispatchKind(9);
        dispatcherOne = new DispatchKind(1);
    }

    public static final Object awaitTask(PendingTask task, Continuation2 continuation) {
        try {
            Object result;
            // A task that is already complete is settled synchronously: its exception comes first,
            // cancellation second, and the result only when neither applies.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.canceled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                result = task.getResult();
            } else {
                // The caller's continuation is intercepted and wrapped, and cancellability is
                // initialised before the listener is registered.
                Continuation3 cancellableContinuation = new Continuation3(1, Coroutines.intercept(continuation));
                cancellableContinuation.initCancellability();
                // The listener resumes the wrapped continuation once the task completes.
                task.addOnCompleteListener(ExecutorHolder.DIRECT, new TaskResumeListener(cancellableContinuation));
                result = cancellableContinuation.getResult();
                rz suspended = rz.COROUTINE_SUSPENDED;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the platform's Handler.createAsync is reached through HandlerApi28.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            // Older versions call the hidden Handler(Looper, Callback, boolean) constructor by
            // reflection, with no callback and true for asynchronous messages.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor cannot be found or invoked, a warning is logged and an ordinary
            // Handler is returned.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the constructor is unwrapped: runtime exceptions and
            // errors are rethrown as they are, and anything else is wrapped in a RuntimeException.
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    public static int readIntInRange(JsonReader2 jsonReader, String str, int i, int i2) {
        int value = jsonReader.nextInt();
        // The bounds are inclusive. With i=0 and i2=255, a value of 255 is returned and 256
        // throws; the message names str, the value and the reader path.
        if (i <= value && i2 >= value) {
            return value;
        }
        throw new Gt("Expected " + str + " but was " + value + " at path " + jsonReader.getPath(), 4);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

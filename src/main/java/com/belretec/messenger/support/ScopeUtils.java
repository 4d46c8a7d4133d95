/*
 * Static helpers for scopes, serializer lookup and message formatting. createScope and cancelScope
 * both work through the context element stored under ExceptionHandlerKey.KEY, runSuspend starts a
 * block in a fresh ScopedRunner, the getSerializerOrFail pair hand a failed lookup to hH1.f, and
 * lenientFormat builds text without failing on a bad argument.
 */
package com.belretec.messenger.support;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ScopeUtils {
    public static final Jy createScope(final CoroutineContext2 context) {
        CoroutineContext2 scopeContext;
        // A context with no element under this key gets wH1.a() added, so each scope built here
        // has one; a context that has one is used as is.
        if (context.get(ExceptionHandlerKey.KEY) == null) {
            scopeContext = context.plus(wH1.a());
        } else {
            scopeContext = context;
        }
        return new Jy(scopeContext);
    }

    public static void cancelScope(ItemProvider itemProvider) {
        Qa0 job = (Qa0) itemProvider.getHolder().get(ExceptionHandlerKey.KEY);
        // Cancels through the element's f(null); a scope without that element cannot be cancelled
        // and throws IllegalStateException naming the provider.
        if (job != null) {
            job.f(null);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + itemProvider).toString());
    }

    public static final Object runSuspend(kW block, Ny continuation) {
        ScopedRunner runner = new ScopedRunner(continuation, continuation.getContext());
        // Starts the block in the runner, passed as both first arguments, and returns whatever
        // startInScope gives back.
        Object result = UndispatchedCalls.startInScope(runner, runner, block);
        CoroutineState3 suspended = CoroutineState3.COROUTINE_SUSPENDED;
        return result;
    }

    public static final Mf0 getSerializerOrFail(n0 serializer, DecoderHandle decoder, String className) {
        b90.f(serializer, "<this>");
        Mf0 found = serializer.f(decoder, className);
        if (found != null) {
            return found;
        }
        // A null lookup is reported with the class name and base class; the throw null runs only
        // if hH1.f returns.
        hH1.f(className, serializer.h());
        throw null;
    }

    public static final Mf0 getSerializerOrFail(n0 serializer, x81 encoder, Object value) {
        b90.f(serializer, "<this>");
        b90.f(value, "value");
        Mf0 found = serializer.g(encoder, value);
        if (found != null) {
            return found;
        }
        Class valueClass = value.getClass();
        ClassHandle valueType = fQ0.a.b(valueClass);
        ClassHandle baseClass = serializer.h();
        b90.f(baseClass, "baseClass");
        // Uses the value's simple class name, or the class handle's text when that name is null.
        String simpleName = valueType.getSimpleName();
        hH1.f(simpleName == null ? String.valueOf(valueType) : simpleName, baseClass);
        throw null;
    }

    public static String lenientFormat(String template, Object... args) {
        int i = 0;
        while (i < args.length) {
            Object arg = args[i];
            String text;
            // Each argument is turned into text first and the text is written back into args, so
            // the caller's array is changed.
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder sb = new StringBuilder(name.length() + 1 + hexString.length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String objectId = sb.toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", objectId.length() != 0 ? "Exception during lenientFormat for ".concat(objectId) : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder sb2 = new StringBuilder(objectId.length() + 9 + exceptionName.length());
                    sb2.append("<");
                    sb2.append(objectId);
                    sb2.append(" threw ");
                    sb2.append(exceptionName);
                    sb2.append(">");
                    text = sb2.toString();
                }
            }
            args[i] = text;
            i++;
        }
        // Capacity allows about 16 characters per argument beyond the template length.
        StringBuilder result = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            // Each %s takes the next argument in order; once arguments run out any further %s
            // stays as written, e.g. "%s and %s" with [x] gives "x and %s".
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append((CharSequence) template, start, indexOf);
            result.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        result.append((CharSequence) template, start, template.length());
        // Arguments left over after every %s is used are appended in brackets, e.g. "a %s" with
        // [1, 2, 3] gives "a 1 [2, 3]".
        if (argIndex < args.length) {
            result.append(" [");
            result.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                result.append(", ");
                result.append(args[rest]);
            }
            result.append(']');
        }
        return result.toString();
    }
}

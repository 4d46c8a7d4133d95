/*
 * Conversions between stored forms and runtime values. The methods read a serialized list of URIs
 * with flags, build a positional type-parameter substitution, count type arguments, and map ints
 * to and from work-scheduling enums. The int codes are positional, so toWorkState and
 * fromWorkState must stay inverse, and the other converters must match the codes that were stored.
 */
package com.belretec.messenger.support;

import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class SerializationUtils {

    /**
     * Expects an int count followed by that many pairs of a UTF string and a boolean. Null input,
     * or a count of 0 or less, gives an empty set. With count 2, two UriEntry items are added in
     * stream order.
     */
    public static ItemSet deserializeUris(byte[] bArr) {
        ItemSet fileSet = new ItemSet();
        if (bArr == null) {
            return fileSet;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            int readInt = objectInputStream.readInt();
            while (readInt > 0) {
                Uri parse = Uri.parse(objectInputStream.readUTF());
                boolean readBoolean = objectInputStream.readBoolean();
                UriEntry entry = new UriEntry(parse, readBoolean);
                fileSet.items.add(entry);
                readInt--;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                byteArrayInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileSet;
    }

    /**
     * Keys are the constructors of from's type parameters and values are projections of to's
     * default types, with each list kept in declaration order.
     */
    public static final MappedSubstitution buildTypeSubstitutor(TypeParameterHolder from, TypeParameterHolder to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "");
        from.getDeclaredTypeParameters().size();
        to.getDeclaredTypeParameters().size();
        List<TypeParameterEntry> fromParameters = from.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(fromParameters, "getDeclaredTypeParameters(...)");
        Iterable<TypeParameterEntry> iterable = fromParameters;
        ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(iterable, 10));
        for (TypeParameterEntry parameter : iterable) {
            arrayList.add(parameter.getConstructor());
        }
        List<TypeParameterEntry> toParameters = to.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(toParameters, "getDeclaredTypeParameters(...)");
        Iterable<TypeParameterEntry> iterable2 = toParameters;
        ArrayList arrayList2 = new ArrayList(CollectionUtils3.sizeOrDefault(iterable2, 10));
        for (TypeParameterEntry parameter : iterable2) {
            TypeWithArguments defaultType = parameter.getDefaultType();
            Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
            arrayList2.add(TypeProjections.asProjection(defaultType));
        }
        // maps each source parameter onto the target parameter at the same position
        Map mapping = MapUtils2.toMap(CollectionUtils2.zip(arrayList, arrayList2));
        return new MappedSubstitution(mapping, false);
    }

    public static final int getArgumentCount(ParameterizedElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        return element.getArguments().size();
    }

    /**
     * 0 maps to EXPONENTIAL and 1 to LINEAR; any other value throws IllegalArgumentException
     * naming the value.
     */
    public static BackoffPolicy toBackoffPolicy(int i) {
        if (i == 0) {
            return BackoffPolicy.EXPONENTIAL;
        }
        if (i == 1) {
            return BackoffPolicy.LINEAR;
        }
        throw new IllegalArgumentException(Strings.concat("Could not convert ", i, " to BackoffPolicy"));
    }

    public static NetworkType toNetworkType(int i) {
        if (i == 0) {
            return NetworkType.NOT_REQUIRED;
        }
        if (i == 1) {
            return NetworkType.CONNECTED;
        }
        if (i == 2) {
            return NetworkType.UNMETERED;
        }
        if (i == 3) {
            return NetworkType.NOT_ROAMING;
        }
        if (i == 4) {
            return NetworkType.METERED;
        }
        // Code 5 is TEMPORARILY_UNMETERED only on API 30 and above. Below that level, and for
        // negative codes or codes above 5, an IllegalArgumentException is thrown.
        if (Build.VERSION.SDK_INT < 30 || i != 5) {
            throw new IllegalArgumentException(Strings.concat("Could not convert ", i, " to NetworkType"));
        }
        return NetworkType.TEMPORARILY_UNMETERED;
    }

    /**
     * 0 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 to DROP_WORK_REQUEST; anything else
     * throws.
     */
    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        if (i == 1) {
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        }
        throw new IllegalArgumentException(Strings.concat("Could not convert ", i, " to OutOfQuotaPolicy"));
    }

    /**
     * Codes 0 to 5 follow the order ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED.
     * fromWorkState uses the same order, so RUNNING becomes 1 and 1 reads back as RUNNING.
     */
    public static WorkState toWorkState(int i) {
        if (i == 0) {
            return WorkState.ENQUEUED;
        }
        if (i == 1) {
            return WorkState.RUNNING;
        }
        if (i == 2) {
            return WorkState.SUCCEEDED;
        }
        if (i == 3) {
            return WorkState.FAILED;
        }
        if (i == 4) {
            return WorkState.BLOCKED;
        }
        if (i == 5) {
            return WorkState.CANCELLED;
        }
        throw new IllegalArgumentException(Strings.concat("Could not convert ", i, " to State"));
    }

    public static int fromWorkState(WorkState state) {
        // A null state makes this switch throw NullPointerException before any case is chosen.
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }
}

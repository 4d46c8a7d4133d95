/*
 * Static helpers for parsing JSON text into a JsonNode tree and for applying tints and theme
 * colors to views. parseJson wraps the string in a reader and delegates to parseReader. It then
 * requires the whole input to be consumed, unless the result is a null node. Reader failures are
 * turned into JsonSyntaxError, JsonIoError or JsonParseError. resolveThemeColor looks up a theme
 * attribute and falls back to a color resource when the lookup fails.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;

public abstract class ViewUtils {
    public static JsonNode parseJson(String json) {
        StringReader reader = new StringReader(json);
        try {
            JsonReaderLenient jsonReader = new JsonReaderLenient(reader);
            JsonNode res = parseReader(jsonReader);
            // For input "1 2", the first value parses, but peek still finds a token, so it throws;
            // trailing input is not checked after a null result.
            if (!(res instanceof JsonNullNode) && jsonReader.peek() != JsonTokenKind.END_DOCUMENT) {
                throw new JsonSyntaxError("Did not consume the entire document.");
            }
            return res;
        } catch (MalformedJsonError e) {
            throw new JsonSyntaxError(e);
        } catch (IOException e) {
            throw new JsonIoError(e);
        } catch (NumberFormatException e) {
            // A malformed number counts as a syntax error, just like malformed JSON.
            throw new JsonSyntaxError(e);
        }
    }

    public static JsonNode parseReader(JsonReaderLenient jsonReader) {
        // The caller's lenient flag is saved and forced to true; finally restores it even when
        // read throws.
        boolean lenient = jsonReader.lenient;
        jsonReader.lenient = true;
        try {
            return JsonTypeAdapters.read(jsonReader);
        } catch (StackOverflowError e) {
            // Nesting deep enough to overflow the stack, or running out of memory, is rethrown as
            // JsonParseError naming the reader.
            throw new JsonParseError("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseError("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.lenient = lenient;
        }
    }

    public static void tintDrawable(int color, Drawable drawable, View view) {
        if (drawable != null) {
            // mutate lets the tint apply to this drawable without changing others that share its
            // constant state; the view is redrawn only if given.
            DrawableTints.setTint(drawable.mutate(), color);
            if (view != null) {
                view.invalidate();
            }
        } else {
            LogUtil.logVerboseArgs("Drawable is null, cannot apply a tint");
        }
    }

    public static int resolveThemeColor(int themeAttributeId, int fallbackColorId, Context context) {
        // All three inputs are required; if any is zero or null, a fixed color constant is
        // returned.
        if (themeAttributeId != 0 && context != null && fallbackColorId != 0) {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, a resourceId of 0 means the attribute holds a literal color
            // in data; otherwise that resource is loaded.
            if (!context.getTheme().resolveAttribute(themeAttributeId, typedValue, true)) {
                Locale locale = Locale.US;
                LogUtil.logVerboseArgs(Strings.concat("Resource ", themeAttributeId, " not found. Resource is either missing or you are using a non-ui context."));
                return ColorCompat.getColor(context, fallbackColorId);
            } else if (typedValue.resourceId == 0) {
                return typedValue.data;
            } else {
                return ColorCompat.getColor(context, typedValue.resourceId);
            }
        } else {
            LogUtil.logVerbose("themeAttributeId, context, and fallbackColorId are required.");
            return -16777216;
        }
    }
}

/*
 * Reads text appearance attributes from a style resource once, then applies size, color, shadow,
 * letter spacing and a typeface to a TextPaint. The typeface comes from a font resource when one
 * loads, else from the font family name, else from a generic family chosen by an integer, each
 * combined with textStyle. typeface and fontLoaded are shared state: once fontLoaded is set,
 * getTypeface and fetchFont reuse the cached typeface without loading again. applyFont applies a
 * usable typeface at once and, when the font resource is not yet available, starts an asynchronous
 * fetch.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearanceStyle {
  public Typeface typeface;
  /**
   * Becomes true once resolution has finished or failed; it is never reset, so later calls return
   * the cached typeface.
   */
  public boolean fontLoaded = false;
  public final int fontId;
  public float textSize;
  public final String fontFamilyName;
  /**
   * Generic family used by resolveTypeface: 1 sans serif, 2 serif, 3 monospace, anything else the
   * default; it reads as 1 when unset.
   */
  public final int fontFamily;
  public ColorStateList textColor;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public final float letterSpacing;
  public final boolean hasLetterSpacing;
  public final int textStyle;

  public TextAppearanceStyle(Context context, int id) {
    TypedArray a = context.obtainStyledAttributes(id, ResourceIds.TEXT_APPEARANCE_ATTRS);
    this.textSize = a.getDimension(0, 0.0F);
    this.textColor = ColorResources.getColorStateList(context, a, 3);
    ColorResources.getColorStateList(context, a, 4);
    ColorResources.getColorStateList(context, a, 5);
    this.textStyle = a.getInt(2, 0);
    this.fontFamily = a.getInt(1, 1);
    // Prefer attribute 12 for the font family, fall back to attribute 10
    int fontFamilyId = a.hasValue(12) ? 12 : 10;
    this.fontId = a.getResourceId(fontFamilyId, 0);
    this.fontFamilyName = a.getString(fontFamilyId);
    a.getBoolean(14, false);
    this.shadowColor = ColorResources.getColorStateList(context, a, 6);
    this.shadowDx = a.getFloat(7, 0.0F);
    this.shadowDy = a.getFloat(8, 0.0F);
    this.shadowRadius = a.getFloat(9, 0.0F);
    a.recycle();
    // Letter spacing comes from a separate attribute set; hasLetterSpacing records whether it was
    // given, since an explicit 0 and an absent value both read as 0.
    TypedArray a2 = context.obtainStyledAttributes(id, ResourceIds.LETTER_SPACING_ATTRS);
    this.hasLetterSpacing = a2.hasValue(0);
    this.letterSpacing = a2.getFloat(0, 0.0F);
    a2.recycle();
  }

  /**
   * Keeps any typeface already set; otherwise it tries the family name, then the generic family,
   * so fontFamily 2 with textStyle 1 yields Typeface.create(SERIF, 1).
   */
  public final void resolveTypeface() {
    Typeface typeface;
    if (this.typeface == null) {
      String fontFamilyName = this.fontFamilyName;
      if (fontFamilyName != null) {
        this.typeface = Typeface.create(fontFamilyName, this.textStyle);
      }
    }
    if (this.typeface == null) {
      int fontFamily = this.fontFamily;
      if (fontFamily == 1) {
        typeface = Typeface.SANS_SERIF;
      } else if (fontFamily == 2) {
        typeface = Typeface.SERIF;
      } else if (fontFamily != 3) {
        typeface = Typeface.DEFAULT;
      } else {
        typeface = Typeface.MONOSPACE;
      }
      this.typeface = Typeface.create(typeface, this.textStyle);
    }
  }

  public final Typeface getTypeface(Context context) {
    if (this.fontLoaded) {
      return this.typeface;
    }
    // A restricted context skips resource loading, but the family fallback below still runs.
    if (!context.isRestricted()) {
      try {
        Typeface initialTypeface = ThreadLocalHolder.loadFont(context, this.fontId);
        this.typeface = initialTypeface;
        if (initialTypeface != null) {
          this.typeface = Typeface.create(initialTypeface, this.textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException e) {
      } catch (Exception e2) {
        Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e2);
      }
    }
    // Fills typeface from the name or generic family if the resource gave none, then marks it
    // loaded, so a failed load is not retried.
    resolveTypeface();
    this.fontLoaded = true;
    return this.typeface;
  }

  public final void fetchFont(Context context, FontResultHandler callback) {
    if (hasFontResource(context)) {
      getTypeface(context);
    } else {
      resolveTypeface();
    }
    // With no font resource there is nothing to fetch, so the callback gets the resolved fallback
    // at once.
    if (this.fontId == 0) {
      this.fontLoaded = true;
    }
    if (this.fontLoaded) {
      callback.onFontRetrieved(this.typeface, true);
      return;
    }
    try {
      int resId = this.fontId;
      FontRetrievalListener fontCallback = new FontLoadCallback(this, callback);
      ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
      // A restricted context reports failure code -4 through the same listener an asynchronous
      // load would use.
      if (context.isRestricted()) {
        fontCallback.onFailed(-4);
      } else {
        ThreadLocalHolder.requestFont(context, resId, new TypedValue(), 0, fontCallback, false, false);
      }
    } catch (Resources.NotFoundException e) {
      // Failures also mark the font loaded so the fallback stays in use, and they report 1 for a
      // missing resource or -3 for anything else.
      this.fontLoaded = true;
      callback.onFontRetrievalFailed(1);
    } catch (Exception e2) {
      Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e2);
      this.fontLoaded = true;
      callback.onFontRetrievalFailed(-3);
    }
  }

  /**
   * Asks for the font with no listener and the final flag set, returning true only if a typeface
   * comes back at once; fontId 0 or a restricted context gives false.
   */
  public final boolean hasFontResource(Context context) {
    Typeface font = null;
    int fontId = this.fontId;
    if (fontId != 0) {
      ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
      if (!context.isRestricted()) {
        font = ThreadLocalHolder.requestFont(context, fontId, new TypedValue(), 0, null, false, true);
      }
    }
    if (font != null) {
      return true;
    }
    return false;
  }

  public final void applyToPaint(Context context, TextPaint textPaint, FontResultHandler callback) {
    applyFont(context, textPaint, callback);
    // Without a text color the paint is black; otherwise it takes the color for the paint's
    // drawable state, or the list's default when no state matches.
    int textColor = Color.BLACK;
    ColorStateList colors = this.textColor;
    if (colors != null) {
      textColor = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
    }
    textPaint.setColor(textColor);
    // A missing shadow color gives 0, fully transparent, so setShadowLayer still runs with the
    // stored offsets and radius.
    int shadowColor = 0;
    ColorStateList shadow = this.shadowColor;
    if (shadow != null) {
      shadowColor = shadow.getColorForState(textPaint.drawableState, shadow.getDefaultColor());
    }
    textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
  }

  public final void applyFont(Context context, TextPaint textPaint, FontResultHandler callback) {
    if (hasFontResource(context)) {
      // A font available right now is applied directly, and no fetch starts.
      applyTypefaceToPaint(context, textPaint, getTypeface(context));
      return;
    }
    // Otherwise the fallback typeface is applied now, and the fetched result is handed to
    // ApplyFontCallback along with the same paint and the caller's callback.
    resolveTypeface();
    applyTypefaceToPaint(context, textPaint, this.typeface);
    fetchFont(context, new ApplyFontCallback(this, context, textPaint, callback));
  }

  public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface tf) {
    // A configuration-adjusted typeface replaces tf when one is returned.
    Typeface tf2 = ConfigTypefaces.resolveForConfiguration(context.getResources().getConfiguration(), tf);
    if (tf2 != null) {
      tf = tf2;
    }
    textPaint.setTypeface(tf);
    // Style bits the typeface itself does not provide are faked on the paint
    int textStyle = this.textStyle & ~tf.getStyle();
    // With textStyle 3 and a typeface whose style is 1, the leftover is 2: no fake bold, but a
    // -0.25 skew for italic.
    textPaint.setFakeBoldText((textStyle & 1) != 0);
    textPaint.setTextSkewX((textStyle & 2) != 0 ? -0.25f : 0.0f);
    textPaint.setTextSize(this.textSize);
    // Letter spacing is set only when the style gave one, so otherwise the paint keeps its current
    // value.
    if (this.hasLetterSpacing) {
      textPaint.setLetterSpacing(this.letterSpacing);
    }
  }
}

/*
 * Text span that draws in the Cera Pro regular font, fetched through ThreadLocalHolder.getFont
 * from the given activity on each updateDrawState call.
 */
package com.belretec.messenger.support;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;

public final class CeraFontSpan extends TypefaceSpan {

    public final ShopifyConfiguratorActivity activity;

    public CeraFontSpan(ShopifyConfiguratorActivity shopifyConfiguratorActivity) {
        // No family name is passed; the typeface is set directly on the paint instead.
        super((String) null);
        this.activity = shopifyConfiguratorActivity;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        ValueChecks.checkParameter(textPaint, "ds");
        // Style 0 is Typeface.NORMAL.
        textPaint.setTypeface(Typeface.create(ThreadLocalHolder.getFont(this.activity, R.font.cera_pro_regular), 0));
    }
}

/*
 * Binds one article module into a list row. The constructor looks up an icon image view and a text
 * view. bind then loads the module's icon from its URL and may swap in a bundled drawable. It then
 * flattens the module's blocks into one HTML string and shows it as styled text. A block with its
 * own content goes through ArticleHtml.blocksToHtml, while a block without content adds the raw
 * text of each of its nested items.
 */
package com.belretec.messenger.support;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleBlock;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BlockContent;

import java.util.ArrayList;

import zendesk.chat.R;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleModuleViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final TextView contentText;
    public final ImageView icon;

    public ArticleModuleViewHolder(View view) {
        super(view);
        // Both lookups run once at construction, so bind never searches the view tree; each
        // Intrinsics check throws at once if the layout lacks the id, rather than leaving a null
        // field to fail later.
        View findViewById = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.contentText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        contentText = (TextView) findViewById2;
    }

    public final void bind(ArticleModule module) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        String icon_url = module.getIcon_url();
        // A present URL is first passed through ComponentEnabler.resize with 100; a null URL
        // reaches the loader as null.
        ImageRequestBuilder load = imageLoader.load(icon_url != null ? ComponentEnabler.resize(100, icon_url) : null);
        ImageView image = icon;
        load.intoView(image, null);
        // The drawable overrides are set after the load request is issued, and "quote" is checked
        // first, so a URL containing both words gets the quote icon.
        if (module.getIcon_url() != null) {
            if (StringUtils.contains(module.getIcon_url(), "quote", false)) {
                image.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.ic_icon_cw_quote);
            } else if (StringUtils.contains(module.getIcon_url(), "info", false)) {
                image.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.ic_icon_cw_tip);
            }
        }
        String content = "";
        Iterable<ArticleBlock> blocks = module.getBlocks();
        if (blocks != null) {
            for (ArticleBlock block : blocks) {
                if (block.getContent() != null) {
                    // content accumulates across all blocks; each block appends to what earlier
                    // blocks produced rather than replacing it.
                    content = BindingFactory.newBuilderFrom(content).append(ArticleHtml.blocksToHtml(block.getContent())).toString();
                } else {
                    Iterable<ArticleBlock> items = block.getItems();
                    if (items != null) {
                        for (ArticleBlock articleBlock : items) {
                            StringBuilder sb = BindingFactory.newBuilderFrom(content);
                            Iterable<BlockContent> blockContents = articleBlock.getContent();
                            // An item with no content counts as an empty list, so it adds nothing
                            // but does not stop the loop over the remaining items.
                            if (blockContents == null) {
                                blockContents = new ArrayList<>();
                            }
                            String str = "";
                            for (BlockContent blockContent : blockContents) {
                                str = Strings.concatBuilder(str, "").append(blockContent.getText()).append("").toString();
                            }
                            content = sb.append(str).toString();
                        }
                    }
                }
            }
        }
        // The whole accumulated string is parsed once after every block has been appended; with no
        // blocks the text view shows empty text.
        Spanned fromHtml = HtmlCompat.fromHtml(content, 0);
        this.contentText.setText(fromHtml);
    }
}

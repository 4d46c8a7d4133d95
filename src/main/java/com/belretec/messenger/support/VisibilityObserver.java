/*
 * Reacts to boolean values for a SubListFragment, choosing behaviour by mode. Mode 0 hides the
 * registration card once the user is registered; every other mode shows or hides the subscription
 * info card and, when shown, fills its text and image from the stored user's subscription box.
 * Each call returns Unit.INSTANCE, and a fragment whose binding is still null makes it throw
 * instead.
 */
package com.belretec.messenger.support;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionInfoBox;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityObserver implements Transformer {

    public final int mode;
    public final SubListFragment owner;

    public VisibilityObserver(SubListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        switch(mode) {
            case 0:
            {
                boolean isRegistered = ((Boolean) value).booleanValue();

                FragmentBinding2 binding = owner.binding;

                // The binding is read at each call, so a value arriving before it is set throws an
                // uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View lytRegister = ((MaterialCardView) binding.lytRegister);
                Intrinsics.checkNotNullExpressionValue(lytRegister, "lytRegister");
                lytRegister.setVisibility(isRegistered ? View.GONE : View.VISIBLE);

                return Unit.INSTANCE;
            }
            default:
            {
                boolean isSubscribed = (Boolean) value;

                CurrentUserData user = UserPrefsKt.getUserProfile();
                // Without a stored user profile or subscription box the card is left exactly as it
                // was, not hidden.
                if (user != null) {
                    SubscriptionInfoBox box = user.getSubscription_info_box();

                    if (box != null) {
                        FragmentBinding2 fragmentBinding2 = owner.binding;

                        if (fragmentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        MaterialCardView materialCardView = (MaterialCardView) fragmentBinding2.subscriptionInfoCard;

                        materialCardView.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);

                        // When unsubscribed the card is hidden but its text and image keep their
                        // previous content.
                        if (isSubscribed) {
                            String text = box.getText();

                            // A null text becomes empty before HTML parsing with flags 0, so an
                            // absent text shows as empty.
                            if (text == null) {
                                text = "";
                            }

                            Spanned html = HtmlCompat.fromHtml(text, 0);

                            fragmentBinding2.subscriptionInfoText.setText(html);

                            ImageView imageView = fragmentBinding2.subscriptionInfoImage;
                            String imageUrl = box.getImage_url();
                            if (imageUrl == null) {
                                imageUrl = "";
                            }
                            // An empty or missing URL skips loading and hides the image view;
                            // otherwise the box's URL is loaded into it with no callback.
                            boolean hasImageUrl = imageUrl.length() > 0;

                            if (hasImageUrl) {
                                ImageLoader imageLoader = ImageLoader.get();
                                ImageRequest url = imageLoader.load(box.getImage_url());
                                url.into(imageView, null);
                            }

                            imageView.setVisibility(hasImageUrl ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds the views of one of four inflated layouts in eleven shared slots and exposes the layout's
 * root through getView. Each constructor fills every slot with that layout's views using its own
 * slot mapping, and fixes layoutType at a value from 0 to 3. getView then returns the slot that
 * holds the root for that layout, cast to the root's expected type. Because slots are reused
 * across layouts, a field's widget type depends on which constructor built the instance.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.CountDownTimerView;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.RotateZoomImageView;

public final class VideoBinding implements ViewProvider {
    /**
     * Root view for layouts 0, 1 and 3; in layout 2 it holds the app bar, which is not the root.
     */
    public final ViewGroup container;
    public final View header;
    /**
     * A RecyclerView in layouts 0, 1 and 3 but a FrameLayout in layout 2, hence the ViewGroup
     * type.
     */
    public final ViewGroup list;
    /**
     * Root for layout 2. It is a RelativeLayout there and in layouts 0 and 3, and a TextView in
     * layout 1.
     */
    public final View panel;
    public final View title;
    public final View grid;
    public final View footer;
    public final View toolbar;
    public final View badge;
    public final View tabs;
    public final View cartList;
    // Tells which layout this binding holds, and so which view is its root.
    public final int layoutType;

    @Override
    public final View getView() {
        // Each cast checks that the stored root has the type its layout uses and throws
        // ClassCastException otherwise. The default branch covers layout 3, the only other value a
        // constructor sets.
        View obj;
        switch (this.layoutType) {
            case 0:
                obj = (LinearLayout) this.container;
                break;
            case 1:
                obj = (CardView) this.container;
                break;
            case 2:
                obj = (RelativeLayout) this.panel;
                break;
            default:
                obj = (ConstraintLayout) this.container;
                break;
        }
        return obj;
    }

    /**
     * Layout 0 is rooted at a LinearLayout stored in container; the list, grid and cartList slots
     * hold RecyclerViews.
     */
    public VideoBinding(LinearLayout linearLayout, View resend, RecyclerView pinView, RelativeLayout llPhoneRetypeNumber, View imageView, RecyclerView textView, RelativeLayout relativeLayout, LilToolbar toolbar, View badge, RelativeLayout textView2, RecyclerView verifyPhone) {
        this.layoutType = 0;
        this.container = linearLayout;
        this.header = resend;
        this.list = pinView;
        this.panel = llPhoneRetypeNumber;
        this.title = imageView;
        this.grid = textView;
        this.footer = relativeLayout;
        this.toolbar = toolbar;
        this.badge = badge;
        this.tabs = textView2;
        this.cartList = verifyPhone;
    }

    /**
     * Layout 1 is rooted at a CardView in container, and a second CardView goes into cartList.
     */
    public VideoBinding(CardView infoIcon, TextView categoryId, TextView snackbarStore, ImageView btCancel, ImageView btAdd, RecyclerView btRole, CardView handler, TextView btImport, TextView btDone, TextView materialToolbar, TextView addContactItem) {
        this.layoutType = 1;
        this.container = infoIcon;
        this.header = categoryId;
        this.title = snackbarStore;
        this.badge = btCancel;
        this.grid = btAdd;
        this.list = btRole;
        this.cartList = handler;
        this.panel = btImport;
        this.footer = btDone;
        this.tabs = materialToolbar;
        this.toolbar = addContactItem;
    }

    /**
     * Layout 2 puts its root RelativeLayout into panel, while container holds an AppBarLayout.
     */
    public VideoBinding(RelativeLayout dayWeek, AppBarLayout itemView2, CountDownTimerView imageBrand, TextView bubbleTxtCall, ConstraintLayout bubbleTxtMsg, FrameLayout nestedScroll, ImageView mainMediaWrapper, ImageView messageProgressBar, RelativeLayout edtMessage, TabLayout statusNotification, LilToolbar question) {
        this.layoutType = 2;
        this.panel = dayWeek;
        this.container = itemView2;
        this.header = imageBrand;
        this.title = bubbleTxtCall;
        this.badge = bubbleTxtMsg;
        this.list = nestedScroll;
        this.grid = mainMediaWrapper;
        this.cartList = messageProgressBar;
        this.footer = edtMessage;
        this.tabs = statusNotification;
        this.toolbar = question;
    }

    /**
     * Layout 3 is rooted at a ConstraintLayout in container, with a SeekBar in cartList and a
     * VideoView in tabs.
     */
    public VideoBinding(ConstraintLayout card, RotateZoomImageView linearLayoutBackgroundCall, ImageView linearLayoutQuickReply, ImageView linearLayoutCallRoot, ImageView linearLayoutCall, RecyclerView imageViewNumberCallReplyDot, SeekBar imageViewMessageCallReplyDot, LilToolbar materialCardView, TextView layoutNotificationBubble, VideoView layoutNotificationBubbleRoot, RelativeLayout imageViewMessageCallReplyText) {
        this.layoutType = 3;
        this.container = card;
        this.header = linearLayoutBackgroundCall;
        this.title = linearLayoutQuickReply;
        this.badge = linearLayoutCallRoot;
        this.grid = linearLayoutCall;
        this.list = imageViewNumberCallReplyDot;
        this.cartList = imageViewMessageCallReplyDot;
        this.toolbar = materialCardView;
        this.footer = layoutNotificationBubble;
        this.tabs = layoutNotificationBubbleRoot;
        this.panel = imageViewMessageCallReplyText;
    }
}

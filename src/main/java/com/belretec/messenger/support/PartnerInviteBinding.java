/*
 * Binds a partner-invitation screen to a SearchPartnerViewModel with a dirty-bit scheme. Each of
 * seven observed view-model values owns one bit, which h sets when that value reports a change,
 * and every per-value block also runs when bit 7 or 8 is set. executeBindings snapshots and clears
 * the bits under the instance lock, reads only the values whose masks match, and then writes those
 * values into the views. Views come from a slot array at construction, with several passed to the
 * SearchPartnerBinding superclass, and the click listeners are cached across rebinds.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel;

public final class PartnerInviteBinding extends SearchPartnerBinding {
    /**
     * Gives layout views that are only looked up fixed slots 13 to 21 of the 22-entry array the
     * private constructor reads; slots 0 to 12 are the views whose tags it clears.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * The three click listeners are created on the first rebind with a non-null view model and
     * then reused, with only their viewModel field refreshed; each is created with a different int
     * (2 accept, 0 share, 1 copy).
     */
    public PartnerClickListener acceptListener;
    public PartnerClickListener shareListener;
    public PartnerClickListener copyListener;
    /**
     * Attached to keyInput as its text watcher only in a pass where bit 0x100 is set, which the
     * constructor arranges for the first pass.
     */
    public final SearchFilterHolder invalidateCallback = new SearchFilterHolder(22, this);
    // Bits 0-6 track the observed view-model fields, higher bits force a full rebind.
    public long dirtyFlags = -1L;
    public final RelativeLayout overlayLayout;
    public final ImageView statusIcon;
    public final Button continueButton;
    public final TextView linkLabel;
    public final ScrollView contentScroll;
    public final Button sendButton;
    public final LinearLayout placeholderLayout;
    public final RelativeLayout waitingLayout;
    public final TextView statusLabel;

    static {
        // A slot number here must agree with the cast in the private constructor; for example,
        // slot 20 is cast to Button and passed first to the superclass.
        VIEW_INDEX_MAP.put(R.id.toolbar, 13);
        VIEW_INDEX_MAP.put(R.id.textView44, 14);
        VIEW_INDEX_MAP.put(R.id.tabLayout, 15);
        VIEW_INDEX_MAP.put(R.id.qr_tab_item, 16);
        VIEW_INDEX_MAP.put(R.id.viewPager, 17);
        VIEW_INDEX_MAP.put(R.id.per_mail, 18);
        VIEW_INDEX_MAP.put(R.id.iv_qr_code, 19);
        VIEW_INDEX_MAP.put(R.id.btn_scan_code, 20);
        VIEW_INDEX_MAP.put(R.id.per_key, 21);
    }

    public PartnerInviteBinding(View root) {
        // Asks for 22 slots, one more than the highest index in VIEW_INDEX_MAP.
        this(root, ViewDataBinding.g(root, 22, VIEW_INDEX_MAP));
    }

    private PartnerInviteBinding(View root, Object[] bindings) {
        // Slots 20, 4, 3, 19, 0, 15, 7, 13 and 17 go to the superclass in its parameter order, and
        // a slot holding a different view type throws ClassCastException here.
        super(root, (Button) bindings[20], (TextInputEditText) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[19], (RelativeLayout) bindings[0], (TabLayout) bindings[15],
                (TextView) bindings[7], (LilToolbar) bindings[13], (ViewPager) bindings[17]);
        this.keyInput.setTag(null);
        this.infoLabel.setTag(null);
        this.overlayLayout = (RelativeLayout) bindings[1];
        this.overlayLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.continueButton = (Button) bindings[11];
        this.continueButton.setTag(null);
        this.linkLabel = (TextView) bindings[12];
        this.linkLabel.setTag(null);
        this.contentScroll = (ScrollView) bindings[2];
        this.contentScroll.setTag(null);
        this.sendButton = (Button) bindings[5];
        this.sendButton.setTag(null);
        this.placeholderLayout = (LinearLayout) bindings[6];
        this.placeholderLayout.setTag(null);
        this.waitingLayout = (RelativeLayout) bindings[8];
        this.waitingLayout.setTag(null);
        this.statusLabel = (TextView) bindings[9];
        this.statusLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.messageLabel.setTag(null);
        this.setRootTag(root);
        // Setting only bit 0x100 replaces the field's initial -1. Because every mask includes that
        // bit, the first executeBindings runs every block, and it is the only pass that attaches
        // the text watcher. The lock is the same one that executeBindings and h use.
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing under the lock means a change that h flags during the pass stays
        // set for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null view model gives null for every value, and null unboxes to false, so the screen
        // shows the waiting state with continue disabled and the placeholder visible.
        SearchPartnerViewModel viewModel = this.viewModel;
        Boolean noValue = null;
        CharSequence infoTextValue;
        PartnerClickListener acceptListener;
        PartnerClickListener shareListener;
        PartnerClickListener copyListener;
        boolean accepted;
        boolean waiting;
        String statusString;
        Drawable statusDrawable;
        String inputTextValue;
        boolean showOverlay;
        String messageTextValue;
        boolean showContent;
        String linkTextValue;
        boolean showPlaceholder;
        // 0x1ff covers all nine bits in use; when none is set, the values are only defaulted and
        // every apply block below is skipped.
        if ((0x1ffL & flags) != 0L) {
            // Each block reads one view-model value when its own bit, bit 7 or bit 8 is set. For
            // example, after h sets only bit 3, flags is 0x8, so only the 0x188 block reads
            // inputText and only keyInput is updated below.
            if ((flags & 0x181L) != 0L) {
                ObservableValue infoText;
                if (viewModel != null) {
                    infoText = viewModel.infoText;
                } else {
                    infoText = null;
                }
                this.o(0, infoText);
                if (infoText != null) {
                    infoTextValue = (CharSequence) infoText.value;
                } else {
                    infoTextValue = null;
                }
            } else {
                infoTextValue = null;
            }
            // Listeners are rebound only when bit 7 or 8 is set. With a null model they become
            // null, and applying that removes the click handlers.
            if ((flags & 0x180L) != 0L && viewModel != null) {
                acceptListener = this.acceptListener;
                if (acceptListener == null) {
                    acceptListener = new PartnerClickListener(2);
                    this.acceptListener = acceptListener;
                }
                acceptListener.viewModel = viewModel;
                shareListener = this.shareListener;
                if (shareListener == null) {
                    shareListener = new PartnerClickListener(0);
                    this.shareListener = shareListener;
                }
                shareListener.viewModel = viewModel;
                copyListener = this.copyListener;
                if (copyListener == null) {
                    copyListener = new PartnerClickListener(1);
                    this.copyListener = copyListener;
                }
                copyListener.viewModel = viewModel;
            } else {
                acceptListener = null;
                shareListener = null;
                copyListener = null;
            }
            // The accepted state drives four views at once, and all four are recomputed together
            // whenever bit 1, 7 or 8 is set.
            long acceptedFlags = flags & 0x182L;
            if (acceptedFlags != 0L) {
                LiveValue invitationAccepted;
                if (viewModel != null) {
                    invitationAccepted = viewModel.invitationAccepted;
                } else {
                    invitationAccepted = null;
                }
                this.n(1, invitationAccepted);
                Boolean acceptedValue;
                if (invitationAccepted != null) {
                    acceptedValue = (Boolean) invitationAccepted.getValue();
                } else {
                    acceptedValue = null;
                }
                // safeUnbox maps a null Boolean to false, so an unset invitationAccepted counts as
                // not accepted.
                boolean isAccepted = ViewDataBinding.safeUnbox(acceptedValue);
                accepted = ViewDataBinding.safeUnbox(acceptedValue);
                if (acceptedFlags != 0L) {
                    flags |= accepted ? 5120L : 2560L;
                }
                waiting = !isAccepted;
                statusString = this.statusLabel.getResources().getString(accepted ? R.string.accepted_invitation : R.string.waiting_for_answer);
                statusDrawable = ResourceDrawables.get(this.statusIcon.getContext(), accepted ? R.drawable.connected_icon : R.drawable.watch_icon);
            } else {
                statusString = null;
                statusDrawable = null;
                accepted = false;
                waiting = false;
            }
            if ((flags & 0x184L) != 0L) {
                ObservableValue contentVisible;
                if (viewModel != null) {
                    contentVisible = viewModel.contentVisible;
                } else {
                    contentVisible = null;
                }
                this.o(2, contentVisible);
                Boolean contentVisibleValue;
                if (contentVisible != null) {
                    contentVisibleValue = (Boolean) contentVisible.value;
                } else {
                    contentVisibleValue = null;
                }
                // Content and placeholder are complementary: when this block runs, exactly one of
                // them is shown, and a null value shows the placeholder.
                showContent = ViewDataBinding.safeUnbox(contentVisibleValue);
                showPlaceholder = !ViewDataBinding.safeUnbox(contentVisibleValue);
            } else {
                showPlaceholder = false;
                showContent = false;
            }
            if ((flags & 0x188L) != 0L) {
                LiveValue inputText;
                if (viewModel != null) {
                    inputText = viewModel.inputText;
                } else {
                    inputText = null;
                }
                this.n(3, inputText);
                if (inputText != null) {
                    inputTextValue = (String) inputText.getValue();
                } else {
                    inputTextValue = null;
                }
            } else {
                inputTextValue = null;
            }
            if ((flags & 0x190L) != 0L) {
                LiveValue messageText;
                if (viewModel != null) {
                    messageText = viewModel.messageText;
                } else {
                    messageText = null;
                }
                this.n(4, messageText);
                if (messageText != null) {
                    messageTextValue = (String) messageText.getValue();
                } else {
                    messageTextValue = null;
                }
            } else {
                messageTextValue = null;
            }
            if ((flags & 0x1a0L) != 0L) {
                LiveValue linkText;
                if (viewModel != null) {
                    linkText = viewModel.linkText;
                } else {
                    linkText = null;
                }
                this.n(5, linkText);
                if (linkText != null) {
                    linkTextValue = (String) linkText.getValue();
                } else {
                    linkTextValue = null;
                }
            } else {
                linkTextValue = null;
            }
            if ((flags & 0x1c0L) != 0L) {
                ObservableValue overlayVisible;
                if (viewModel != null) {
                    overlayVisible = viewModel.overlayVisible;
                } else {
                    overlayVisible = null;
                }
                this.o(6, overlayVisible);
                // noValue is always null, so a missing observable unboxes to false and the overlay
                // is hidden.
                showOverlay = ViewDataBinding.safeUnbox(overlayVisible != null ? (Boolean) overlayVisible.value : noValue);
            } else {
                showOverlay = false;
            }
        } else {
            // These defaults never reach a view, because with no bit set every apply block below
            // is skipped as well.
            infoTextValue = null;
            acceptListener = null;
            shareListener = null;
            copyListener = null;
            inputTextValue = null;
            statusString = null;
            statusDrawable = null;
            linkTextValue = null;
            messageTextValue = null;
            showOverlay = false;
            showPlaceholder = false;
            showContent = false;
            accepted = false;
            waiting = false;
        }
        // In the apply phase each view is written only under the same mask that computed its
        // value, so a value defaulted above is never pushed.
        if ((flags & 0x188L) != 0L) {
            TextBindings.setText(this.keyInput, inputTextValue);
        }
        if ((flags & 0x100L) != 0L) {
            TextBindings.setTextWatcher(this.keyInput, this.invalidateCallback);
        }
        if ((flags & 0x181L) != 0L) {
            TextBindings.setText(this.infoLabel, infoTextValue);
        }
        // INVISIBLE rather than GONE keeps the overlay's layout space while it is hidden.
        if ((flags & 0x1c0L) != 0L) {
            View overlay = this.overlayLayout;
            overlay.setVisibility(showOverlay ? View.VISIBLE : View.INVISIBLE);
        }
        // Continue is enabled only once the invitation is accepted, and waitingLayout is visible
        // exactly when it is not.
        if ((flags & 0x182L) != 0L) {
            this.statusIcon.setImageDrawable(statusDrawable);
            this.continueButton.setEnabled(accepted);
            VisibilityBindings.setVisible(this.waitingLayout, waiting);
            TextBindings.setText(this.statusLabel, statusString);
        }
        // The cached listeners go to continueButton (2), linkLabel (1) and sendButton (0).
        if ((flags & 0x180L) != 0L) {
            this.continueButton.setOnClickListener(acceptListener);
            this.linkLabel.setOnClickListener(copyListener);
            this.sendButton.setOnClickListener(shareListener);
        }
        if ((0x1a0L & flags) != 0L) {
            TextBindings.setText(this.linkLabel, linkTextValue);
        }
        if ((flags & 0x184L) != 0L) {
            VisibilityBindings.setVisible(this.contentScroll, showContent);
            VisibilityBindings.setVisible(this.placeholderLayout, showPlaceholder);
        }
        if ((flags & 0x190L) != 0L) {
            TextBindings.setText(this.messageLabel, messageTextValue);
        }
    }

    /**
     * Any set bit counts as pending, including one that h sets while a pass is running.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * localFieldId matches the first argument that executeBindings passes to o or n for each
     * value, from 0 for infoText to 6 for overlayVisible. Only fieldId 0 is handled, and it marks
     * bit 1 << localFieldId so the next pass refreshes just that value. Any other fieldId, or a
     * slot above 6, returns false and marks nothing.
     */
    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        boolean handled = true;
        switch (localFieldId) {
            // For example, a change on slot 4 (messageText) sets 0x10, which only the 0x190 masks
            // pick up.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b1;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b10;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                return false;
        }
    }
}

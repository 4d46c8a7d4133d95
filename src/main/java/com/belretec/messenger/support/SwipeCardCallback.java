/*
 * Drives a stack of swipeable cards in a RecyclerView. onChildDraw moves and rotates the top card
 * and grows the cards beneath it as the swipe progresses. It also asks the game fragment in
 * swipeListener to preview a vote: like for a rightward drag, dislike for a leftward one, and, in
 * the family game only, superlike for a steep upward one. Upward motion is judged from dyHistory
 * and lastDy, so both carry state from one onChildDraw call to the next. clearView undoes the
 * transforms, getScrollAmount eases auto-scroll through the two static interpolators, and two
 * static helpers remap direction bits by layout direction.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.util.gamehelper.SwipeableLayoutManager;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeCardCallback {
    public static final TouchInterpolator dragInterpolator;
    public static final TouchInterpolator swipeInterpolator;
    /**
     * Holds (dX, dY) Float pairs, not just dY; onChildDraw keeps at most 20 of them, oldest first.
     */
    public final ArrayList dyHistory;
    /**
     * Read with booleanValue in getDragDirs, so a null value throws there.
     */
    public final Boolean enabled;
    /**
     * The dY from the previous onChildDraw call, 0 before the first call; the current dY is
     * compared against it to tell whether the card moved up this frame.
     */
    public float lastDy;
    /**
     * Despite its name, this caches the maximum scroll per frame in pixels; -1 means the dimension
     * has not been read yet.
     */
    public int lastScrollDirection;
    /**
     * Its target is cast to FamilyGameFragment when kind is 2 and to NameGameFragment otherwise,
     * so a mismatched target throws ClassCastException.
     */
    public final TaggedHolder swipeListener;

    // Initialize static interpolators
    static {
        dragInterpolator = new TouchInterpolator(0);
        swipeInterpolator = new TouchInterpolator(2);
    }

    public SwipeCardCallback(Boolean enabled, TaggedHolder swipeListener) {
        this.lastScrollDirection = -1;
        this.dyHistory = new ArrayList();

        this.swipeListener = swipeListener;
        this.enabled = enabled;
    }

    /**
     * When layoutDirection is 0, bits under mask 3158064 move two places right. Otherwise they
     * move one place right: a bit landing outside the mask stays there, and one landing inside
     * moves two places further. Flags with none of those bits come back unchanged. For example, 16
     * gives 4 in direction 0 and 8 in direction 1, while 32 gives 8 and 4.
     */
    public static int getAbsoluteFlags(int flags, int layoutDirection) {
        int swipingFlags = flags & 3158064;
        if (swipingFlags == 0) {
            return flags;
        } else {
            int withoutSwipingFlags = flags & ~swipingFlags;
            if (layoutDirection == 0) {
                swipingFlags >>= 2;
            } else {
                int shifted = swipingFlags >> 1;
                withoutSwipingFlags |= -3158065 & shifted;
                swipingFlags = (shifted & 3158064) >> 2;
            }
            return withoutSwipingFlags | swipingFlags;
        }
    }

    /**
     * Mirror of getAbsoluteFlags, using mask 789516 and left shifts. In direction 1, 8 gives 16
     * and 4 gives 32, so these examples round-trip through the absolute form.
     */
    public static int getRelativeFlags(int flags, int layoutDirection) {
        int swipingFlags = flags & 789516;
        if (swipingFlags == 0) {
            return flags;
        } else {
            int withoutSwipingFlags = flags & ~swipingFlags;
            if (layoutDirection == 0) {
                swipingFlags <<= 2;
            } else {
                int shifted = swipingFlags << 1;
                withoutSwipingFlags |= -789517 & shifted;
                swipingFlags = (shifted & 789516) << 2;
            }
            return withoutSwipingFlags | swipingFlags;
        }
    }

    /**
     * Resets everything onChildDraw sets on a card, but leaves dyHistory and lastDy as they are.
     */
    public final void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolder.itemView.setRotation(0.0f);
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }

    public final int getDragDirs() {
        // The two results differ only in the lowest bit, which is set when enabled is true.
        return this.enabled.booleanValue() ? 13 : 12;
    }

    // Eases the auto-scroll step by how far the item is out of bounds and how long the drag has lasted.
    public final int getScrollAmount(RecyclerView recyclerView, int viewSize, int outOfBounds, long elapsedMs) {
        int cachedMax = this.lastScrollDirection;
        boolean positive = false;
        // The dimension is looked up on the first call only and reused afterwards.
        if (cachedMax == -1) {
            this.lastScrollDirection = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = this.lastScrollDirection;
        int absOutOfBounds = Math.abs(outOfBounds);
        int direction = (int) Math.signum(outOfBounds);
        // The distance out of bounds as a fraction of viewSize, capped at 1: outOfBounds -250 with
        // viewSize 100 gives a ratio of 1 and a direction of -1.
        float outOfBoundsRatio = Math.min(1.0f, (absOutOfBounds * 1.0f) / viewSize);
        float interpolation = swipeInterpolator.getInterpolation(outOfBoundsRatio);
        int cappedScroll = (int) ((direction * maxScroll) * interpolation);
        // Elapsed time is scaled to 0..1 over the first 2000 ms, so 500 ms gives 0.25 before
        // interpolation and anything past 2000 ms gives 1. The eased distance is multiplied by the
        // eased time and truncated.
        int scroll = (int) (dragInterpolator.getInterpolation(elapsedMs <= 2000 ? ((float) elapsedMs) / 2000.0f : 1.0f) * cappedScroll);
        // A result truncated to 0 still returns 1 or -1 by the sign of outOfBounds, so an
        // outOfBounds of 0 yields -1.
        if (scroll == 0) {
            if (outOfBounds > 0) {
                positive = true;
            }
            return positive ? 1 : -1;
        }
        return scroll;
    }

    public final void onChildDraw(RecyclerView recyclerView, RecyclerView.ViewHolder currentViewHolder, float dX, float dY, boolean isCurrentlyActive) {
        View view = currentViewHolder.itemView;
        view.setTranslationX(dX);
        view.setTranslationY(dY);

        double distance = Math.sqrt((dY * dY) + (dX * dX));
        // Progress is the distance over 90% of the card width, capped at 1: on a 1000-pixel card,
        // dX 300 and dY 400 give 500 / 900, about 0.56.
        double swipeProgress = Math.min(1.0d, distance / (currentViewHolder.itemView.getWidth() * 0.9f));
        SwipeableLayoutManager swipeableLayoutManager = (SwipeableLayoutManager) recyclerView.getLayoutManager();
        int childCount = recyclerView.getChildCount();
        // Vote previews, the history and rotation apply only to the card at adapter position 0;
        // other cards just take the translation above.
        if (currentViewHolder.getAdapterPosition() == 0) {
            double swipeAngle = 0.0;
            ArrayList history = this.dyHistory;
            // The angle stays 0 until 20 offsets are stored, so the upward case cannot fire during
            // the first 20 calls.
            if (history.size() == 20) {
                // direction of movement in degrees, measured against the oldest of the last 20 positions
                swipeAngle = ((Math.atan2(((Float) ((Pair) history.get(0)).second).floatValue() - dY, dX - ((Float) ((Pair) history.get(0)).first).floatValue()) + 3.141592653589793d) * 180.0d / 3.141592653589793d + 180.0d) % 360.0d;
                // The oldest entry is dropped once used, so together with the add below the window
                // stays at 20.
                history.remove(0);
            }
            history.add(new Pair(Float.valueOf(dX), Float.valueOf(dY)));
            Log.d("absY", "" + swipeAngle);
            // An upward vote needs all of these: dY smaller than on the last call, the card above
            // its start, and an angle strictly between 65 and 115 degrees. Otherwise the
            // horizontal direction decides.
            if (!(this.lastDy > dY && dY < 0.0f && swipeAngle > 65.0d && swipeAngle < 115.0d)) {
                if (dX > 0.0f) {
                    TaggedHolder value = swipeListener;
                    int kind = value.kind;
                    switch (kind) {
                        case 2:
                            Object tag = value.target;
                            FamilyGameFragment fragment = (FamilyGameFragment) tag;

                            LayoutBindings binding = fragment.binding;
                            // A null binding ends in an exception rather than a skipped preview;
                            // the same holds in every branch below.
                            if (binding == null) {
                                Intrinsics.n("binding");
                                throw null;
                            }
                            RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) binding.recyclerList).H(0);
                            // A view holder of another type, or none at all, leaves the preview
                            // unchanged.
                            FamilyCardViewHolder viewHolder = findViewHolderForAdapterPosition instanceof FamilyCardViewHolder ? (FamilyCardViewHolder) findViewHolderForAdapterPosition : null;
                            if (viewHolder != null) {
                                Context context = fragment.s0();
                                viewHolder.showVote(context, VoteType.LIKE);
                            }
                            Log.d("Swiping", "Right");
                            break;
                        // Name game: the top card's circle image switches to the like drawable if
                        // the card has one.
                        default:
                            Object tag2 = value.target;
                            NameGameFragment fragment2 = (NameGameFragment) tag2;

                            NameGameBinding binding2 = fragment2.binding;
                            if (binding2 == null) {
                                Intrinsics.n("binding");
                                throw null;
                            }
                            RecyclerView.ViewHolder findViewHolderForAdapterPosition2 = ((RecyclerView) binding2.recyclerList).H(0);
                            GameNameViewHolder viewHolderTwo = findViewHolderForAdapterPosition2 instanceof GameNameViewHolder ? (GameNameViewHolder) findViewHolderForAdapterPosition2 : null;
                            if (viewHolderTwo != null) {
                                ImageView circleHolder = viewHolderTwo.circleHolder;
                                if (circleHolder != null) {
                                    circleHolder.setImageDrawable(ContextDrawables.getDrawable(fragment2.s0(), R.drawable.swipe_like_circle));
                                }
                            }
                            break;
                    }
                } else if (dX < 0.0f) {
                    TaggedHolder value2 = swipeListener;
                    switch (value2.kind) {
                        case 2:
                            FamilyGameFragment fragment3 = (FamilyGameFragment) value2.target;

                            LayoutBindings binding3 = fragment3.binding;
                            if (binding3 == null) {
                                Intrinsics.n("binding");
                                throw null;
                            }
                            RecyclerView.ViewHolder findViewHolderForAdapterPosition3 = ((RecyclerView) binding3.recyclerList).H(0);
                            FamilyCardViewHolder viewHolder2 = findViewHolderForAdapterPosition3 instanceof FamilyCardViewHolder ? (FamilyCardViewHolder) findViewHolderForAdapterPosition3 : null;
                            if (viewHolder2 != null) {
                                Context context = fragment3.s0();
                                viewHolder2.showVote(context, VoteType.DISLIKE);
                            }
                            Log.d("Swiping", "Left");
                            break;
                        default:
                            NameGameFragment fragment4 = (NameGameFragment) value2.target;

                            NameGameBinding binding4 = fragment4.binding;
                            if (binding4 == null) {
                                Intrinsics.n("binding");
                                throw null;
                            }
                            RecyclerView.ViewHolder findViewHolderForAdapterPosition4 = ((RecyclerView) binding4.recyclerList).H(0);
                            GameNameViewHolder viewHolder3 = findViewHolderForAdapterPosition4 instanceof GameNameViewHolder ? (GameNameViewHolder) findViewHolderForAdapterPosition4 : null;
                            if (viewHolder3 != null) {
                                ImageView circleHolder = viewHolder3.circleHolder;
                                if (circleHolder != null) {
                                    circleHolder.setImageDrawable(ContextDrawables.getDrawable(fragment4.s0(), R.drawable.swipe_dislike_circle));
                                }
                            }
                            break;
                    }
                }
            } else {
                TaggedHolder taggedHolder = swipeListener;
                // Only the family game handles an upward vote; for any other kind this switch does
                // nothing.
                switch (taggedHolder.kind) {
                    case 2:
                        FamilyGameFragment fragment = (FamilyGameFragment) taggedHolder.target;

                        LayoutBindings binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.n("binding");
                            throw null;
                        }
                        RecyclerView.ViewHolder findViewHolderForAdapterPosition5 = ((RecyclerView) binding5.recyclerList).H(0);
                        FamilyCardViewHolder viewHolder4 = findViewHolderForAdapterPosition5 instanceof FamilyCardViewHolder ? (FamilyCardViewHolder) findViewHolderForAdapterPosition5 : null;
                        if (viewHolder4 != null) {
                            Context context = fragment.s0();
                            viewHolder4.showVote(context, VoteType.SUPERLIKE);
                        }
                        Log.d("Swiping", "Up");
                        break;
                }
            }
            // Tilt follows the horizontal share of the width: dX 540 on a 1080-pixel list with
            // rotationDegree 15 gives 7.5 degrees.
            view.setRotation((dX / recyclerView.getMeasuredWidth()) * swipeableLayoutManager.rotationDegree);
            // The dragged card is kept at full size; scaling only touches the other children.
            currentViewHolder.itemView.setScaleX(1.0f);
            currentViewHolder.itemView.setScaleY(1.0f);
        }

        // cards below the top one grow back as the top card is swiped away
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Children are counted from the end, so the last child gets position 0 and is skipped,
            // the one before it gets 1, and so on.
            int position = (childCount - i) - 1;
            if (position > 0) {
                float scaleGap = swipeableLayoutManager.scaleGap;
                // Each card grows by one scaleGap as progress goes from 0 to 1, clamped to 0..1:
                // scaleGap 0.1, position 1 and progress 0.5 give 0.9 + 0.05 = 0.95.
                float scale = Math.max(0.0f, Math.min(1.0f, (float) ((scaleGap * swipeProgress) + (1.0f - (position * scaleGap)))));
                childAt.setScaleX(scale);
                // Cards at position maxShowCount - 1 and beyond scale only horizontally.
                if (position < swipeableLayoutManager.maxShowCount - 1) {
                    childAt.setScaleY(scale);
                    childAt.setTranslationY(Math.max(0.0f, (float) ((0 * position) - (0 * swipeProgress))));
                }
            }
        }

        // When the caller reports the drag as not active, the vote preview is cleared; this runs
        // after the preview code above, so it overrides whatever that code set in the same call.
        if (!isCurrentlyActive) {
            TaggedHolder value3 = this.swipeListener;
            switch (value3.kind) {
                case 2:
                    FamilyGameFragment fragment3 = (FamilyGameFragment) value3.target;

                    LayoutBindings binding6 = fragment3.binding;
                    if (binding6 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition6 = ((RecyclerView) binding6.recyclerList).H(0);
                    FamilyCardViewHolder viewHolder5 = findViewHolderForAdapterPosition6 instanceof FamilyCardViewHolder ? (FamilyCardViewHolder) findViewHolderForAdapterPosition6 : null;
                    if (viewHolder5 != null) {
                        fragment3.s0();
                        // The icon eases back to full scale over 200 ms, and the holder is marked
                        // unselected.
                        viewHolder5.voteIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setListener(new ResetAnimatorListener(0)).start();
                        viewHolder5.selected = false;
                    }
                    break;
                default:
                    NameGameFragment fragment4 = (NameGameFragment) value3.target;

                    NameGameBinding binding7 = fragment4.binding;
                    if (binding7 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition7 = ((RecyclerView) binding7.recyclerList).H(0);
                    GameNameViewHolder viewHolder6 = findViewHolderForAdapterPosition7 instanceof GameNameViewHolder ? (GameNameViewHolder) findViewHolderForAdapterPosition7 : null;
                    if (viewHolder6 != null) {
                        ImageView circleHolder = viewHolder6.circleHolder;
                        if (circleHolder != null) {
                            // Name game: the circle returns to its neutral drawable.
                            circleHolder.setImageDrawable(ContextDrawables.getDrawable(fragment4.s0(), R.drawable.circle_holder));
                        }
                    }
                    break;
            }
        }

        // Saved last so that the next call compares its dY against this one.
        this.lastDy = dY;
    }
}

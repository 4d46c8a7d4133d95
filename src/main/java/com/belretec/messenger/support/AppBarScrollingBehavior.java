/*
 * Sizes and positions a scrolling child of a CoordinatorLayout beneath the first AppBarLayout it
 * depends on. onMeasureChild gives a match_parent or wrap_content child the available height plus
 * the app bar's scroll range minus the bar's measured height, so the child fills the space left
 * once the bar has scrolled away. layoutChild then places the child below the dependency's bottom
 * edge, shifts it up by computeOverlapOffset, and records the placement gap in overlapOffset. The
 * two Rect fields are scratch space reused on every layout pass, and maxOffset caps the overlap,
 * with zero turning it off.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.WeakHashMap;

public abstract class AppBarScrollingBehavior extends ViewOffsetBehavior
{
    /**
     * Scratch rectangle for the area available to the child in layoutChild, reused each pass
     * instead of allocated.
     */
    public final Rect childBounds = new Rect();

    /**
     * Scratch rectangle that receives the gravity-placed bounds of the child in layoutChild.
     */
    public final Rect outBounds = new Rect();
    /**
     * Gap between the dependency's bottom and the child's gravity-placed top after the last
     * layout; zero when the child had no app bar dependency.
     */
    public int overlapOffset = 0;
    /**
     * Upper bound in pixels for the upward shift from computeOverlapOffset; zero disables the
     * shift.
     */
    public int maxOffset;

    public AppBarScrollingBehavior()
    {
    }

    /**
     * The int is ignored; the superclass is always built with 0.
     */
    public AppBarScrollingBehavior(int ignored)
    {
        super(0);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec)
    {
        final int childLpHeight = child.getLayoutParams().height;
        // Only match_parent and wrap_content heights are remeasured; a fixed height returns false
        // so CoordinatorLayout measures the child itself.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            AppBarLayout appBar = AppBarLayout.ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child));
            if (appBar != null)
            {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A positive size comes from the measure spec; a zero size falls back to the
                // parent's current height.
                if (availableHeight > 0)
                {
                    WeakHashMap animatorMap = ViewPropertyCache.animatorMap;
                    // When the app bar fits system windows, the top and bottom insets are added to
                    // the available height.
                    if (appBar.getFitsSystemWindows())
                    {
                        final WindowInsetsWrapper oe = parent.getLastWindowInsets();
                        if (oe != null)
                        {
                            availableHeight += oe.getTopInset() + oe.getBottomInset();
                        }
                    }
                }
                else
                {
                    availableHeight = parent.getHeight();
                }

                // Example: available 1000, scroll range 150, bar height 200 gives 1000 + 150 - 200
                // = 950, the height left visible once the bar has scrolled its full range.
                final int height = availableHeight + appBar.getTotalScrollRange()
                        - appBar.getMeasuredHeight();
                final int heightMeasureSpec;
                // match_parent fills that height exactly; wrap_content may use up to it.
                if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT)
                {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                }
                else
                {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                }

                // Now measure the scrolling view with the correct height
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec,
                        0);
                // True tells CoordinatorLayout the child has been measured here.
                return true;
            }
        }

        return false;
    }

    /**
     * Lays the child out in the area below the first app bar dependency, or defers to the default
     * layout when there is none.
     */
    @Override
    public final void layoutChild(CoordinatorLayout parent, View child,
            int layoutDirection)
    {
        final List<View> dependencies = parent.getDependencies(child);
        final View dependency = AppBarLayout.ScrollingViewBehavior.findFirstDependency(dependencies);
        if (dependency != null)
        {
            final BehaviorLayoutParams lp = (BehaviorLayoutParams) child.getLayoutParams();
            final Rect available = childBounds;
            // The area starts at the dependency's bottom and runs a full parent height past it,
            // minus padding and margins, so a child measured taller than the visible space still
            // fits.
            available.set(parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + dependency.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsWrapper parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null)
            {
                WeakHashMap animatorMap = ViewPropertyCache.animatorMap;
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows())
                {
                    // If we're set to handle insets but this child isn't, then it has been measured as
                    // if there are no insets. We need to lay it out to match horizontally.
                    // Top and bottom are already handled in the logic above
                    available.left += parentInsets.getLeftInset();
                    available.right -= parentInsets.getRightInset();
                }
            }

            final Rect out = outBounds;
            int gravity = lp.gravity;
            // Children without gravity default to top-start placement.
            if (gravity == Gravity.NO_GRAVITY)
            {
                gravity = Gravity.TOP | Gravity.START;
            }
            Gravity.apply(gravity, child.getMeasuredWidth(),
                    child.getMeasuredHeight(), available, out, layoutDirection);

            // The child is moved up by the overlap, so its top sits that many pixels above the
            // area's top.
            final int overlap = computeOverlapOffset(dependency);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Taken from out.top before the overlap is subtracted, so it holds only the gravity
            // placement gap.
            overlapOffset = out.top - dependency.getBottom();
        }
        else
        {
            // No app bar found: CoordinatorLayout lays the child out normally and no gap is
            // recorded.
            parent.onLayoutChild(child, layoutDirection);
            overlapOffset = 0;
        }
    }

    /**
     * Turns the app bar's scroll position into a shift between 0 and maxOffset; a dependency that
     * is not an AppBarLayout yields 0.
     */
    public final int computeOverlapOffset(View dependency)
    {
        final int max = this.maxOffset;
        if (max != 0)
        {
            float fraction = 0f;
            if (dependency instanceof AppBarLayout)
            {
                final AppBarLayout abl = (AppBarLayout) dependency;
                final int totalScrollRange = abl.getTotalScrollRange();
                final int preScrollDown = abl.getDownNestedPreScrollRange();
                final CoordinatorBehavior behavior = ((BehaviorLayoutParams) abl.getLayoutParams()).behavior;
                final int offset;
                // The offset is read only from an AppBarLayout.BaseBehavior; any other behavior
                // counts as offset 0.
                if (behavior instanceof AppBarLayout.BaseBehavior)
                {
                    offset = ((AppBarLayout.BaseBehavior) behavior).u();
                }
                else
                {
                    offset = 0;
                }
                // During a pre-scroll down the offset is not used at all
                if (preScrollDown == 0 || totalScrollRange + offset > preScrollDown)
                {
                    // Scroll range left once the pre-scroll-down range is excluded; zero leaves
                    // fraction at 0 instead of dividing by zero.
                    final int availScrollRange = totalScrollRange - preScrollDown;
                    if (availScrollRange != 0)
                    {
                        // Example: an available range of 200 and an offset of -50 give 1 + (-50 /
                        // 200) = 0.75, while offset 0 gives 1.
                        fraction = 1f + (offset / (float) availScrollRange);
                    }
                }
            }

            // The fraction is scaled by max and passed to MathHelper.clamp with bounds 0 and max;
            // with max 40, the 0.75 above becomes 30.
            return MathHelper.clamp((int) (fraction * max), 0, max);
        }
        return 0;
    }
}

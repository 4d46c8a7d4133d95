/*
 * Computes the usable screen width and turns the chains of a constraint layout container into rows
 * for a linear solving system. applyChainConstraints handles one orientation per call, either
 * horizontal or vertical. The first time a chain is met, a pass links its widgets through
 * mNextChainWidget and stores counts, weights and end widgets on the Chain, then sets hasFinished
 * so that later calls reuse those results. A second pass, run only for chains whose head is in
 * widgets, or for all chains when widgets is null, adds equalities, inequalities, weight ratio
 * rows and centering constraints according to the chain style. Two small extensions build value
 * objects from an IndexedSource at a given index.
 */
package com.belretec.messenger.support

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

/**
 * Returns the width in pixels: on API 30 and above, the window bounds minus the system-bar insets;
 * on older releases, the width reported by the default display.
 */
fun getScreenWidth(context: Context): Int {
    val screenWidth: Int
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics

        // getInsetsIgnoringVisibility returns the bar insets even while the bars are hidden, so
        // the result does not change when they are shown or hidden.
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

        val bounds = windowMetrics.bounds

        // Worked example: bounds 1080 wide with a left inset of 0 and a right inset of 126 gives
        // 1080 - 0 - 126 = 954.
        screenWidth = bounds.width() - insets.left - insets.right

    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // On this path no insets are subtracted, so the value is the whole width as DisplayMetrics
        // reports it.
        screenWidth = displayMetrics.widthPixels
    }

    return screenWidth
}

/**
 * Adds the constraints of the container's chains to the solving system.
 *
 * @param container containing widget
 * @param system solving system
 * @param widgets list of widgets whose chains are applied; if null, all chains are applied
 * @param orientation orientation of the chains to apply
 */
fun applyChainConstraints(
    container: WidgetContainer,
    system: LinearSystem,
    widgets: java.util.ArrayList<ConstraintWidget?>?,
    orientation: Int,
) {
    val chains: Array<Chain>
    val offset: Int
    val chainsSize: Int
    // Orientation 0 selects the horizontal chains, and any other value selects the vertical ones.
    // offset picks the begin anchor inside mListAnchors, with offset + 1 as the end anchor:
    // indices 0 and 1 for horizontal, 2 and 3 for vertical.
    if (orientation == 0) {
        chainsSize = container.mHorizontalChainsSize
        chains = container.mHorizontalChainsArray
        offset = 0
    } else {
        chainsSize = container.mVerticalChainsSize
        chains = container.mVerticalChainsArray
        offset = 2
    }
    // Only the first chainsSize entries of the array are read; any slots beyond that count are
    // ignored.
    for (i in 0 until chainsSize) {
        val chain = chains[i]
        val ch = chain.container
        // The linking pass runs once per chain, and the hasFinished set below makes every later
        // call skip straight to adding constraints.
        if (!chain.hasFinished) {
            // first pass over the chain: link its widgets and collect the chain properties
            val chainOrientation = chain.orientation
            // px follows the same index scheme as offset, but it is derived from the chain's own
            // orientation instead of the orientation argument.
            val px = chainOrientation * 2
            var first = ch
            var constraintWidget = first
            var beforeMissing = false
            while (!beforeMissing) {
                // widgetsCount counts every widget walked, including those with visibility 8,
                // while the match constraint count below only counts the others; the spread
                // branches compare these two numbers.
                chain.widgetsCount++
                first.mNextChainWidget[chainOrientation] = null
                first.mListNextMatchConstraintsWidget[chainOrientation] = null
                val anchors = first.mListAnchors
                // Widgets with visibility 8 are still walked and linked, but they never become
                // first, last or part of the match constraint list.
                if (first.visibility != 8) {
                    first.resetAnchors(chainOrientation)
                    val margins = anchors[px]
                    val rightMargins = anchors[px + 1]
                    margins.margin
                    rightMargins.margin
                    margins.margin
                    rightMargins.margin
                    // first ends up as the first visible widget and last as the last visible
                    // widget, because last is overwritten on every visible one.
                    if (chain.first == null) {
                        chain.first = first
                    }
                    chain.last = first
                    val behavior = first.mListDimensionBehaviors[chainOrientation]
                    if (behavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                        val distance = first.mMatchConstraintDefaultWidth[chainOrientation]
                        // Only these three default-width values count toward
                        // matchConstraintsCount, and only positive weights add to the chain's
                        // total weight.
                        if (distance == 0 || distance == 3 || distance == 2) {
                            chain.matchConstraintsCount++
                            val weight = first.mWeight[chainOrientation]
                            if (weight > 0f) {
                                chain.weight += weight
                            }
                            // Only values 0 and 3 join the weighted list; a negative weight marks
                            // the chain as having undefined weights, and zero or positive marks
                            // defined weights.
                            if (first.visibility != 8 && behavior == DimensionBehaviour.MATCH_CONSTRAINT
                                && (distance == 0 || distance == 3)
                            ) {
                                if (weight < 0f) {
                                    chain.hasUndefinedWeights = true
                                } else {
                                    chain.hasDefinedWeights = true
                                }
                                if (chain.weightedMatchConstraintsWidgets == null) {
                                    chain.weightedMatchConstraintsWidgets = ArrayList()
                                }
                                chain.weightedMatchConstraintsWidgets.add(first)
                            }
                            if (chain.firstMatchConstraintWidget == null) {
                                chain.firstMatchConstraintWidget = first
                            }
                            // These widgets are chained through mListNextMatchConstraintsWidget in
                            // walk order, starting at firstMatchConstraintWidget.
                            val lastMatch = chain.lastMatchConstraintWidget
                            if (lastMatch != null) {
                                lastMatch.mListNextMatchConstraintsWidget[chainOrientation] = first
                            }
                            chain.lastMatchConstraintWidget = first
                        }
                        if (chainOrientation == 0) {
                            if (first.leftMargin == 0 && first.rightMargin == 0) {
                                val maxWidth = first.matchConstraintMaxWidth
                            }
                        } else if (first.topMargin == 0 && first.bottomMargin == 0) {
                            val maxHeight = first.matchConstraintMaxHeight
                        }
                    }
                }
                // The previous widget is linked to the current one; on the first iteration both
                // are the head, so no self link is made.
                if (constraintWidget !== first) {
                    constraintWidget.mNextChainWidget[chainOrientation] = first
                }
                // the next widget only counts if it points back to the current one
                var next: ConstraintWidget? = null
                // A neighbour counts only when the link goes both ways: if A's end targets B and
                // B's begin targets A, the walk moves to B; if B's begin targets the parent
                // instead, the walk stops at A.
                val target = anchors[px + 1].mTarget
                if (target != null) {
                    val owner = target.mOwner
                    val ownerTarget = owner.mListAnchors[px].mTarget
                    if (ownerTarget != null && ownerTarget.mOwner === first) {
                        next = owner
                    }
                }
                constraintWidget = first
                if (next != null) {
                    first = next
                } else {
                    beforeMissing = true
                }
            }
            val firstInChain = chain.first
            if (firstInChain != null) {
                firstInChain.mListAnchors[px].margin
            }
            val lastInChain = chain.last
            if (lastInChain != null) {
                lastInChain.mListAnchors[px + 1].margin
            }
            // After the loop, first is the widget where the walk stopped, the tail, and it is
            // stored as firstVisible; lastVisible is the head ch unless the chain is horizontal
            // and wrap content.
            chain.firstVisible = first
            chain.lastVisible = if (chainOrientation == 0 && chain.isWrapContent) {
                first
            } else {
                ch
            }
            // isFixedSize is true only when the weighted list mixed negative and non-negative
            // weights, for example weights -1 and 2.
            chain.isFixedSize = chain.hasDefinedWeights && chain.hasUndefinedWeights
        }
        chain.hasFinished = true
        // The first pass above always runs, but constraints are added only for chains that are
        // selected here.
        if (widgets == null || widgets.contains(ch)) {
            val firstVisibleWidget = chain.firstVisible
            val firstWidget = chain.first
            var lastWidget: ConstraintWidget? = chain.last
            val lastVisibleWidget = chain.lastVisible
            var weight = chain.weight
            // This checks the container's dimension in the requested orientation, not the chain's.
            val isWrapContent =
                container.mListDimensionBehaviors[orientation] == DimensionBehaviour.WRAP_CONTENT
            val chainStyle: Int
            val isChainSpread: Boolean
            val isChainSpreadInside: Boolean
            val chainIsPacked: Boolean
            // Chain style and, further down, bias are read from lastVisibleWidget, which after the
            // first pass is normally the head.
            if (orientation == 0) {
                chainStyle = lastVisibleWidget.horizontalChainStyle
                isChainSpread = chainStyle == 0
                isChainSpreadInside = chainStyle == 1
                chainIsPacked = chainStyle == 2
            } else {
                chainStyle = lastVisibleWidget.verticalChainStyle
                isChainSpread = chainStyle == 0
                isChainSpreadInside = chainStyle == 1
                chainIsPacked = chainStyle == 2
            }

            val containerAnchors = container.mListAnchors
            var constraintWidget1 = ch
            var done = false
            // This second walk follows the same two-way links, using the anchors of the requested
            // orientation.
            while (!done) {
                val begin = constraintWidget1.mListAnchors[offset]
                // Connection strength starts at 1 for packed chains and 4 otherwise; packed
                // widgets after the head and after firstWidget switch to 8.
                var connectionType = if (chainIsPacked) 1 else 4
                var beginTarget = begin.margin
                val matchConstraints =
                    constraintWidget1.mListDimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT
                        && constraintWidget1.mMatchConstraintDefaultWidth[orientation] == 0
                // Except at the head, the target anchor's margin is added to the widget's own
                // begin margin before the constraints are written.
                if (begin.mTarget != null && constraintWidget1 !== ch) {
                    beginTarget += begin.mTarget.margin
                }
                if (chainIsPacked && constraintWidget1 !== ch && constraintWidget1 !== firstWidget) {
                    connectionType = 8
                }
                val beginTargetAnchor = begin.mTarget
                if (beginTargetAnchor != null) {
                    // The begin anchor is pinned to its target plus margin with strength 6 for
                    // firstWidget and 8 for every other widget, and is also bounded below by the
                    // same distance.
                    if (constraintWidget1 === firstWidget) {
                        system.addEquality(begin.solverVariable, beginTargetAnchor.solverVariable, beginTarget, 6)
                    } else {
                        system.addEquality(begin.solverVariable, beginTargetAnchor.solverVariable, beginTarget, 8)
                    }
                    if (matchConstraints && !chainIsPacked) {
                        connectionType = 5
                    }
                    // A packed chain's first widget that is inside a barrier uses strength 5 for
                    // the lower bound; for non-packed match constraint widgets, connectionType was
                    // already set to 5.
                    val strength = if (constraintWidget1 === firstWidget && chainIsPacked
                        && constraintWidget1.isInBarrier[orientation]
                    ) {
                        5
                    } else {
                        connectionType
                    }
                    system.addGreaterThan(begin.solverVariable, beginTargetAnchor.solverVariable, beginTarget, strength)
                }
                val anchors = constraintWidget1.mListAnchors
                // In a wrap content container, each visible match constraint widget is given zero
                // size with strength 5, and every widget's begin is kept at or after the
                // container's begin.
                if (isWrapContent) {
                    if (constraintWidget1.visibility != 8
                        && constraintWidget1.mListDimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT
                    ) {
                        system.addEquality(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 5)
                    }
                    system.addGreaterThan(anchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8)
                }
                var next: ConstraintWidget? = null
                val endTarget = anchors[offset + 1].mTarget
                if (endTarget != null) {
                    val owner = endTarget.mOwner
                    val ownerTarget = owner.mListAnchors[offset].mTarget
                    if (ownerTarget != null && ownerTarget.mOwner === constraintWidget1) {
                        next = owner
                    }
                }
                if (next != null) {
                    constraintWidget1 = next
                } else {
                    done = true
                }
            }
            // When the tail's end has a target, the last visible widget's end is kept at or before
            // that target minus its margin with strength 6.
            if (lastWidget != null) {
                if (firstVisibleWidget.mListAnchors[offset + 1].mTarget != null) {
                    val end = lastWidget.mListAnchors[offset + 1]
                    // A non-packed last widget with match constraint size whose end targets the
                    // container also gets a matching lower bound with strength 5; packed chains
                    // targeting the container get it with strength 4.
                    if (lastWidget.mListDimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT
                        && lastWidget.mMatchConstraintDefaultWidth[orientation] == 0
                        && !chainIsPacked
                        && end.mTarget.mOwner === container
                    ) {
                        system.addGreaterThan(end.solverVariable, end.mTarget.solverVariable, -end.margin, 5)
                    } else if (chainIsPacked) {
                        if (end.mTarget.mOwner === container) {
                            system.addGreaterThan(end.solverVariable, end.mTarget.solverVariable, -end.margin, 4)
                        }
                    }
                    system.addLowerThan(
                        end.solverVariable,
                        firstVisibleWidget.mListAnchors[offset + 1].mTarget.solverVariable,
                        -end.margin,
                        6
                    )
                }
            }
            // This makes the container's end grow to fit the chain's end.
            if (isWrapContent) {
                // keep the container's end after the end of the chain
                val left = containerAnchors[offset + 1].solverVariable
                val right = firstVisibleWidget.mListAnchors[offset + 1]
                system.addGreaterThan(left, right.solverVariable, right.margin, 8)
            }

            val weightedWidgets = chain.weightedMatchConstraintsWidgets
            if (weightedWidgets != null) {
                val count = weightedWidgets.size
                // Weight rows need at least two weighted widgets. When weights are undefined and
                // the chain is not fixed size, the total weight becomes the match constraint
                // count.
                if (count > 1) {
                    if (chain.hasUndefinedWeights && !chain.isFixedSize) {
                        weight = chain.matchConstraintsCount.toFloat()
                    }
                    var previousMatch: ConstraintWidget? = null
                    var previousWeight = 0f
                    for (j in 0 until count) {
                        val match = weightedWidgets[j]
                        var currentWeight = match.mWeight[orientation]
                        val matchAnchors = match.mListAnchors
                        // A negative weight in a fixed-size chain only bounds the widget's size at
                        // zero or more and keeps it out of the ratio rows; otherwise it is treated
                        // as weight 1.
                        if (currentWeight < 0f) {
                            if (chain.isFixedSize) {
                                system.addGreaterThan(
                                    matchAnchors[offset + 1].solverVariable,
                                    matchAnchors[offset].solverVariable,
                                    0,
                                    4
                                )
                                continue
                            }
                            currentWeight = 1f
                        }
                        // A zero weight only bounds the size at zero or more with strength 8, and
                        // that widget never becomes previousMatch.
                        if (currentWeight == 0f) {
                            system.addGreaterThan(
                                matchAnchors[offset + 1].solverVariable,
                                matchAnchors[offset].solverVariable,
                                0,
                                8
                            )
                        } else {
                            if (previousMatch != null) {
                                // sizes of consecutive match constraint widgets follow their weights
                                val previousAnchors = previousMatch.mListAnchors
                                val previousBegin = previousAnchors[offset].solverVariable
                                val previousEnd = previousAnchors[offset + 1].solverVariable
                                val nextBegin = matchAnchors[offset].solverVariable
                                val nextEnd = matchAnchors[offset + 1].solverVariable
                                // The row sets prevBegin - prevEnd + ratio * (nextEnd - nextBegin)
                                // = 0, so previous size = ratio * next size.
                                val row = system.createRow()
                                row.constantValue = 0f
                                if (weight != 0f && previousWeight != currentWeight) {
                                    if (previousWeight == 0f) {
                                        row.variables.put(previousBegin, 1f)
                                        row.variables.put(previousEnd, -1f)
                                    } else if (currentWeight == 0f) {
                                        row.variables.put(nextBegin, 1f)
                                        row.variables.put(nextEnd, -1f)
                                    } else {
                                        // The total weight cancels out, so ratio = previousWeight
                                        // / currentWeight; weights 2 then 1 give ratio 2, which
                                        // makes the previous widget twice as large as the next.
                                        val ratio = previousWeight / weight / (currentWeight / weight)
                                        row.variables.put(previousBegin, 1f)
                                        row.variables.put(previousEnd, -1f)
                                        row.variables.put(nextEnd, ratio)
                                        row.variables.put(nextBegin, -ratio)
                                    }
                                } else {
                                    // When the total weight is 0 or both weights are equal, the
                                    // row makes the two sizes equal.
                                    row.variables.put(previousBegin, 1f)
                                    row.variables.put(previousEnd, -1f)
                                    row.variables.put(nextEnd, 1f)
                                    row.variables.put(nextBegin, -1f)
                                }
                                system.addConstraint(row)
                            }
                            previousWeight = currentWeight
                            previousMatch = match
                        }
                    }
                }
            }

            // A single-widget or packed chain is placed as a block: firstWidget's begin and
            // lastWidget's end are centered between the head's begin target and the tail's end
            // target with the chain's bias and strength 7.
            if (firstWidget != null && (firstWidget === lastWidget || chainIsPacked)) {
                // align with center
                val begin = ch.mListAnchors[offset]
                var end = firstVisibleWidget.mListAnchors[offset + 1]
                val beginTarget = begin.mTarget?.solverVariable
                val endTarget = end.mTarget?.solverVariable
                val startTarget = firstWidget.mListAnchors[offset]
                if (lastWidget != null) {
                    end = lastWidget.mListAnchors[offset + 1]
                }

                // Add the centering constraint
                if (beginTarget != null && endTarget != null) {
                    val bias = if (orientation == 0) {
                        lastVisibleWidget.horizontalBiasPercent
                    } else {
                        lastVisibleWidget.verticalBiasPercent
                    }
                    val beginMargin = startTarget.margin
                    val endMargin = end.margin
                    system.addCentering(
                        startTarget.solverVariable,
                        beginTarget,
                        beginMargin,
                        bias,
                        endTarget,
                        end.solverVariable,
                        endMargin,
                        7
                    )
                }
            } else if (isChainSpread && firstWidget != null) {
                // treatAsPackedCoefficient holds when every counted widget is a match constraint
                // one; for example, 3 widgets with 3 match constraints give strength 8 instead of
                // 5. Widgets with visibility 8 count in widgetsCount, so they can prevent this.
                val treatAsPackedCoefficient =
                    chain.matchConstraintsCount > 0 && chain.widgetsCount == chain.matchConstraintsCount
                // The walk follows the mNextChainWidget links from firstWidget; previous advances
                // only over visible widgets, so gaps are measured from the last visible one.
                var previous: ConstraintWidget = firstWidget
                var current: ConstraintWidget? = previous
                while (current != null) {
                    var next: ConstraintWidget? = current.mNextChainWidget[orientation]

                    // Skip GONE widgets so their margins don't add to the padding
                    while (next != null && next.visibility == 8) {
                        next = next.mNextChainWidget[orientation]
                    }

                    // Each visible step is centered with bias 0.5 between the previous widget's
                    // end and the next visible widget's begin; the first widget instead uses the
                    // head's begin target, and the last uses the tail's end target.
                    if (next != null || current === lastWidget) {
                        val currentAnchors = current.mListAnchors
                        val begin = currentAnchors[offset]
                        val left = begin.solverVariable
                        var leftTarget = begin.mTarget?.solverVariable
                        if (previous !== current) {
                            leftTarget = previous.mListAnchors[offset + 1].solverVariable
                        } else if (current === firstWidget) {
                            leftTarget = ch.mListAnchors[offset].mTarget?.solverVariable
                        }
                        val beginMargin = begin.margin
                        var rightMargin = currentAnchors[offset + 1].margin
                        val rightAnchor: ConstraintAnchor?
                        val right: SolverVariable?
                        if (next != null) {
                            rightAnchor = next.mListAnchors[offset]
                            right = rightAnchor.solverVariable
                        } else {
                            rightAnchor = firstVisibleWidget.mListAnchors[offset + 1].mTarget
                            right = rightAnchor?.solverVariable
                        }
                        val rightTarget = currentAnchors[offset + 1].solverVariable
                        if (rightAnchor != null) {
                            rightMargin += rightAnchor.margin
                        }
                        // Between widgets, the gap margin is the previous end margin plus this
                        // begin margin; the first and last widgets use only their own outer
                        // margin.
                        var leftMargin = previous.mListAnchors[offset + 1].margin + beginMargin
                        if (left != null && leftTarget != null && right != null && rightTarget != null) {
                            if (current === firstWidget) {
                                leftMargin = firstWidget.mListAnchors[offset].margin
                            }
                            if (current === lastWidget) {
                                rightMargin = current.mListAnchors[offset + 1].margin
                            }
                            system.addCentering(
                                left,
                                leftTarget,
                                leftMargin,
                                0.5f,
                                right,
                                rightTarget,
                                rightMargin,
                                if (treatAsPackedCoefficient) 8 else 5
                            )
                        }
                    }

                    if (current.visibility != 8) {
                        previous = current
                    }
                    current = next
                }
            } else if (isChainSpreadInside && firstWidget != null) {
                val treatAsPackedCoefficient =
                    chain.matchConstraintsCount > 0 && chain.widgetsCount == chain.matchConstraintsCount
                var previousVisibleWidget: ConstraintWidget = firstWidget
                var currentWidget: ConstraintWidget? = previousVisibleWidget
                while (currentWidget != null) {
                    var nextVisibleWidget: ConstraintWidget? = currentWidget.mNextChainWidget[orientation]

                    // Skip GONE widgets so their margins don't add to the padding
                    while (nextVisibleWidget != null && nextVisibleWidget.visibility == 8) {
                        nextVisibleWidget = nextVisibleWidget.mNextChainWidget[orientation]
                    }

                    if (currentWidget !== firstWidget && currentWidget !== lastWidget && nextVisibleWidget != null) {
                        // the widget before the last one ends the walk
                        if (nextVisibleWidget === lastWidget) {
                            nextVisibleWidget = null
                        }
                        val currentAnchors = currentWidget.mListAnchors
                        val begin = currentAnchors[offset]
                        val left = begin.solverVariable
                        // link to the previous visible widget
                        val leftTarget = previousVisibleWidget.mListAnchors[offset + 1].solverVariable
                        val beginMargin = begin.margin
                        val endMargin = currentAnchors[offset + 1].margin
                        val rightAnchor: ConstraintAnchor?
                        val right: SolverVariable?
                        val rightTarget: SolverVariable?
                        if (nextVisibleWidget != null) {
                            rightAnchor = nextVisibleWidget.mListAnchors[offset]
                            right = rightAnchor.solverVariable
                            rightTarget = rightAnchor.mTarget?.solverVariable
                        } else {
                            rightAnchor = lastWidget!!.mListAnchors[offset]
                            right = rightAnchor?.solverVariable
                            rightTarget = currentAnchors[offset + 1].solverVariable
                        }
                        val rightMargin = if (rightAnchor != null) rightAnchor.margin + endMargin else endMargin
                        val leftMargin = previousVisibleWidget.mListAnchors[offset + 1].margin + beginMargin
                        val strength = if (treatAsPackedCoefficient) 8 else 4

                        if (left != null && leftTarget != null && right != null && rightTarget != null) {
                            system.addCentering(left, leftTarget, leftMargin, 0.5f, right, rightTarget, rightMargin, strength)
                        }
                    }

                    if (currentWidget.visibility != 8) {
                        previousVisibleWidget = currentWidget
                    }
                    currentWidget = nextVisibleWidget
                }

                // The outer widgets are bound to the chain's targets with strength 5; a chain with
                // only one widget is centered between both targets instead.
                val begin = firstWidget.mListAnchors[offset]
                val beginTarget = ch.mListAnchors[offset].mTarget
                val end = lastWidget!!.mListAnchors[offset + 1]
                val endTarget = firstVisibleWidget.mListAnchors[offset + 1].mTarget
                if (beginTarget != null) {
                    if (firstWidget !== lastWidget) {
                        system.addGreaterThan(begin.solverVariable, beginTarget.solverVariable, begin.margin, 5)
                    } else if (endTarget != null) {
                        system.addCentering(
                            begin.solverVariable,
                            beginTarget.solverVariable,
                            begin.margin,
                            0.5f,
                            end.solverVariable,
                            endTarget.solverVariable,
                            end.margin,
                            5
                        )
                    }
                }
                if (endTarget != null && firstWidget !== lastWidget) {
                    system.addGreaterThan(end.solverVariable, endTarget.solverVariable, -end.margin, 5)
                }
            }

            // Both spread styles with more than one widget also center the whole chain between the
            // head's begin target and the tail's end target with bias 0.5 and strength 5.
            if ((isChainSpread || isChainSpreadInside) && firstWidget != null && firstWidget !== lastWidget) {
                val firstAnchors = firstWidget.mListAnchors
                val begin = firstAnchors[offset]
                if (lastWidget == null) {
                    lastWidget = firstWidget
                }
                val lastAnchors = lastWidget.mListAnchors
                var end = lastAnchors[offset + 1]
                val beginTarget = begin.mTarget?.solverVariable
                var endTarget = end.mTarget?.solverVariable
                if (firstVisibleWidget !== lastWidget) {
                    endTarget = firstVisibleWidget.mListAnchors[offset + 1].mTarget?.solverVariable
                }
                if (firstWidget === lastWidget) {
                    end = firstAnchors[offset + 1]
                }
                if (beginTarget != null && endTarget != null) {
                    val beginMargin = begin.margin
                    val endMargin = lastAnchors[offset + 1].margin
                    system.addCentering(
                        begin.solverVariable,
                        beginTarget,
                        beginMargin,
                        0.5f,
                        endTarget,
                        end.solverVariable,
                        endMargin,
                        5
                    )
                }
            }
        }
    }
}

/**
 * Both values are read at the same index and combined through ValuePair.of.
 */
fun IndexedSource.valuePairAt(index: Int): ValuePair =
    ValuePair.of(firstValueAt(index), secondValueAt(index))

/**
 * The value at the index is wrapped through SingleValue.of.
 */
fun IndexedSource.singleValueAt(index: Int): SingleValue = SingleValue.of(valueAt(index))

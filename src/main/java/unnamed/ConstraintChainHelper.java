/*
 * Walks a chain of ConstraintWidgets along one orientation, starting from the given widget, and
 * records totals for the chain. Each step follows the current widget's end anchor to its target
 * widget and moves on only if that widget's start anchor points back. Along the way it sums
 * lengths and margins of visible widgets, notes the first and last visible widgets, and collects
 * match-constraint widgets and their weights. It also rewrites mNextChainWidget and
 * mListNextMatchConstraintsWidget on every widget it visits, so the chain's own widgets carry the
 * links afterwards. The work runs lazily and at most once through ensureBuilt, after which the
 * fields can be read.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChainHelper {
    protected ConstraintWidget widget;
    private int orientation;
    protected ConstraintWidget firstWidget;
    protected ConstraintWidget lastWidget;
    protected ConstraintWidget headWidget;
    protected ConstraintWidget firstMatchWidget;
    protected ConstraintWidget lastMatchWidget;

    protected ArrayList<ConstraintWidget> matchWidgets;
    protected int matchCount;
    protected boolean hasMixedWeights;
    protected boolean hasPositiveWeight;
    protected boolean hasNegativeWeight;
    protected boolean hasRatio;
    protected float weightSum = 0;
    int visibleCount;
    boolean allFixed;

    int totalSize;
    int totalSizeMax;
    protected ConstraintWidget alignedWidget;
    protected int depth;
    private boolean useRtl;
    private boolean built;

    public ConstraintChainHelper(ConstraintWidget widget, int orientation, boolean rtl) {
        this.widget = widget;
        this.orientation = orientation;
        this.useRtl = rtl;
    }

    /**
     * Fills every chain field in one pass; it is meant to run only once per helper, because
     * counters such as depth, visibleCount and totalSize are only ever added to.
     */
    private void build() {
        // Selects the anchor pair for this orientation: mListAnchors[offset] is the start anchor
        // and offset+1 is the end anchor, so orientation 0 uses anchors 0 and 1 and orientation 1
        // uses anchors 2 and 3.
        int offset = orientation * 2;
        ConstraintWidget current = widget;
        ConstraintWidget previous = current;
        boolean done = false;
        allFixed = true;

        while (!done) {
            // Counts every widget walked, including gone ones.
            depth++;
            ConstraintWidget next = null;
            // Clears the links left by earlier passes; they are set again below as the walk
            // proceeds, so the last widget ends with null links.
            current.mNextChainWidget[orientation] = null;
            current.mListNextMatchConstraintsWidget[orientation] = null;

            // widgets with visibility 8 (gone) are not measured
            if (current.getVisibility() != 8) {
                visibleCount++;
                ConstraintWidget.DimensionBehaviour sizeMode = current.getDimensionBehaviour(orientation);
                if (sizeMode != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // MATCH_CONSTRAINT widgets add no length of their own here, only their
                    // margins.
                    totalSize += current.getLength(orientation);
                }
                totalSize += current.mListAnchors[offset].getMargin();
                totalSize += current.mListAnchors[offset+1].getMargin();
                // totalSizeMax gathers margins only, and unlike totalSize it keeps the outer
                // margins of the chain.
                totalSizeMax += current.mListAnchors[offset].getMargin();
                totalSizeMax += current.mListAnchors[offset+1].getMargin();

                if (firstWidget == null) {
                    firstWidget = current;
                }
                lastWidget = current;

                // let's measure matchconstraint sizes
                if (current.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Resolved defaults 0, 3 and 2 are counted and linked, but isMatchConstraint
                    // accepts only 0 and 3, so a type-2 widget never enters matchWidgets.
                    if (current.mResolvedMatchConstraintDefault[orientation] == 0 || current.mResolvedMatchConstraintDefault[orientation] == 3
                    || current.mResolvedMatchConstraintDefault[orientation] == 2) {
                        matchCount++;
                        float weights = current.mWeight[orientation];
                        // Only positive weights add to weightSum.
                        if (weights > 0) {
                            weightSum += current.mWeight[orientation];
                        }
                        // keep track of MATCH_CONSTRAINT widgets, for further computation
                        if (isMatchConstraint(current, orientation)) {
                            // A weight of exactly 0 is counted as positive.
                            if (weights < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<>();
                            }
                            matchWidgets.add(current);
                        }
                        if (firstMatchWidget == null) {
                            firstMatchWidget = current;
                        }
                        // Builds a singly linked list of the match widgets through
                        // mListNextMatchConstraintsWidget, in chain order.
                        if (lastMatchWidget != null) {
                            lastMatchWidget.mListNextMatchConstraintsWidget[orientation] = current;
                        }
                        lastMatchWidget = current;
                    }
                    // allFixed stays true only if every visible MATCH_CONSTRAINT widget has
                    // default 0, zero min and max in this orientation, and no ratio.
                    if (orientation == 0) {
                        if (current.mMatchConstraintDefaultWidth != 0) {
                            allFixed = false;
                        } else {
                            if (current.mMatchConstraintMinWidth != 0 || current.mMatchConstraintMaxWidth != 0) {
                                allFixed = false;
                            }
                        }
                    } else {
                        if (current.mMatchConstraintDefaultHeight != 0) {
                            allFixed = false;
                        } else {
                            if (current.mMatchConstraintMinHeight != 0 || current.mMatchConstraintMaxHeight != 0) {
                                allFixed = false;
                            }
                        }
                    }

                    if (current.mDimensionRatio != 0) {
                        allFixed = false;
                        hasRatio = true;
                    }
                }
            }

            // Skipped on the first pass, where previous and current are both the starting widget.
            if (previous != current) {
                previous.mNextChainWidget[orientation] = current;
            }

            // prepare the next visit
            ConstraintAnchor anchor = current.mListAnchors[offset+1].mTarget;
            if (anchor != null) {
                ConstraintWidget dest = anchor.mOwner;
                if (dest.mListAnchors[offset].mTarget != null) {
                    // final sanity check before starting the visit
                    if (dest.mListAnchors[offset].mTarget.mOwner == current) {
                        next = dest;
                    }
                }
            }

            // check exit condition
            if (next == null) {
                // Keeping next equal to current leaves current on the last widget walked once the
                // loop stops.
                next = current;
                done = true;
            }
            previous = current;
            current = next;
        }

        // lets verify the size of the chain
        if (firstWidget != null) {
            // The chain's outer margins are dropped. For example, two visible widgets of length 10
            // with margins 4 on each side give 36 above, minus 4 and 4, so totalSize is 28.
            totalSize -= firstWidget.mListAnchors[offset].getMargin();
        }
        if (lastWidget != null) {
            totalSize -= lastWidget.mListAnchors[offset + 1].getMargin();
        }
        // let's save the head
        headWidget = current;

        // For a horizontal chain in right-to-left mode, alignment uses the far end; otherwise it
        // uses the starting widget.
        if (orientation == 0 && useRtl) {
            alignedWidget = current;
        } else {
            alignedWidget = widget;
        }

        // we check if we have both positive and negative match constraints.
        hasMixedWeights = hasPositiveWeight
                && hasNegativeWeight;
    }

    /**
     * True only for a visible widget that is MATCH_CONSTRAINT in this orientation with resolved
     * default 0 or 3.
     */
    private static boolean isMatchConstraint(ConstraintWidget widget, int orientation) {
        if (widget.getVisibility() != 8
                && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int type = widget.mResolvedMatchConstraintDefault[orientation];
            return type == 0
                    || type == 3;
        }
        return false;
    }

    /**
     * Runs build on the first call only; later calls change nothing, so the fields stay stable
     * once computed.
     */
    public void ensureBuilt() {
        if (!built) {
            build();
        }
        built = true;
    }
}

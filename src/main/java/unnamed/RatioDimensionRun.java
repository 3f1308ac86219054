/*
 * Layout run for a guideline widget: it resolves the guideline's single position and links the
 * widget's own run edges to it. setupDependencies ties the start node to the parent's start or end
 * on the guideline's axis. update computes the position from a percent once the target is ready.
 * applyToWidget writes the resolved value back as a horizontal or vertical position. The widget
 * must be a GuideWidget, because every method casts to it.
 */
package unnamed;

class RatioDimensionRun extends LayoutRun {
    /**
     * Clears both of the widget's runs before setupDependencies links their nodes to this run's
     * start.
     */
    public RatioDimensionRun(LayoutWidget widget) {
        super(widget);
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((GuideWidget) widget).getOrientation();
    }

    // Makes the given node depend on this run's start node.
    private void link(RunNode node) {
        this.start.dependencies.add(node);
        node.targets.add(this.start);
    }

    @Override
    public void update(RunDependency dependency) {
        RunNode startNode = this.start;
        // Rounds the first target's value times the percent to the nearest int. For example, 301 ×
        // 0.5 = 150.5, plus 0.5 gives 151.0, which truncates to 151.
        if (startNode.readyToSolve && !startNode.resolved) {
            RunNode target = this.start.targets.get(0);
            GuideWidget guideline = (GuideWidget) this.widget;
            int distance = (int) ((target.value * guideline.getPercent()) + 0.5f);
            this.start.resolve(distance);
        }
    }

    @Override
    void setupDependencies() {
        GuideWidget guideline = (GuideWidget) this.widget;
        int guidelineBegin = guideline.getBeginOffset();
        int guidelineEnd = guideline.getEndOffset();
        guideline.getPercent();
        // Orientation 1 uses the parent's horizontal run and any other value uses the vertical
        // one. A begin offset other than -1 wins, then an end offset, else the percent. Begin 16
        // gives margin 16 from the parent's start; end 16 gives margin -16 from the parent's end.
        if (guideline.getOrientation() == 1) {
            if (guidelineBegin != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = guidelineBegin;
            } else if (guidelineEnd != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
                this.start.margin = -guidelineEnd;
            } else {
                // Percent case: no margin is set, and the target is the parent's end, whose value
                // update multiplies by the percent.
                this.start.delegateToRun = true;
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
            }
            link(this.widget.horizontalRun.start);
            link(this.widget.horizontalRun.end);
            return;
        }
        if (guidelineBegin != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(this.start);
            this.start.margin = guidelineBegin;
        } else if (guidelineEnd != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
            this.start.margin = -guidelineEnd;
        } else {
            this.start.delegateToRun = true;
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
        }
        link(this.widget.verticalRun.start);
        link(this.widget.verticalRun.end);
    }

    @Override
    public void applyToWidget() {
        // Uses the same orientation test as setupDependencies: 1 writes a horizontal position,
        // anything else a vertical one.
        if (((GuideWidget) this.widget).getOrientation() == 1) {
            this.widget.setHorizontalPosition(this.start.value);
        } else {
            this.widget.setVerticalPosition(this.start.value);
        }
    }

    @Override
    void clear() {
        // Only the start node is reset; the widget's own runs were cleared in the constructor.
        this.start.clear();
    }

    @Override
    boolean supportsWrap() {
        return false;
    }
}

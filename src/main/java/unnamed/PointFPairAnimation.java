/*
 * Drives two float animations with the same progress and copies their current values into one
 * reused PointF.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/**
 * Combines separate X and Y float animations into a single PointF value.
 */
public class PointFPairAnimation extends AnimationBase<PointF, PointF> {
	private final AnimationBase<Float, Float> xAnimation;
	private final AnimationBase<Float, Float> yAnimation;
	/**
	 * Every getValue call returns this same mutable point, so callers see it change on later
	 * progress updates.
	 */
	private final PointF point = new PointF();

	public PointFPairAnimation(AnimationBase<Float, Float> xAnimation, AnimationBase<Float, Float> yAnimation) {
		super(Collections.emptyList());
		this.xAnimation = xAnimation;
		this.yAnimation = yAnimation;
		// Applying the starting progress here fills the point before any value is read.
		setProgress(getProgress());
	}

	@Override
	public void setProgress(float progress) {
		xAnimation.setProgress(progress);
		yAnimation.setProgress(progress);
		point.set(xAnimation.getValue(), yAnimation.getValue());
		// Listeners are notified only after both coordinates are in the point.
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onValueChanged();
		}
	}

	@Override
	public PointF getValue() {
		return valueAt(null, 0f);
	}

	@Override
	PointF valueAt(ValueKeyframe<PointF> keyframe, float progress) {
		return point;
	}
}

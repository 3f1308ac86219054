/*
 * Lets any implementer receive a ShapeAppearanceModel through a single setter.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHolder {
	void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}

package unnamed;

/**
 * Lets callers replace the shape model without knowing the concrete type.
 */
public interface ShapeAppearanceHolder {
	void setShapeAppearanceModel(ShapeModel shapeAppearanceModel);
}

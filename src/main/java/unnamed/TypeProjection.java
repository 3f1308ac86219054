package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Equal to any TypeProjection with the same isStarProjection(), getProjectionKind() and type, whatever its class, so hashCode must give
 * equal values for equal projections across implementations.
 */
public abstract class TypeProjection implements kotlin.reflect.jvm.internal.impl.types.TypeProjection {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof kotlin.reflect.jvm.internal.impl.types.TypeProjection)) {
            return false;
        }
        kotlin.reflect.jvm.internal.impl.types.TypeProjection projection = (kotlin.reflect.jvm.internal.impl.types.TypeProjection) obj;
        return isStarProjection() == projection.isStarProjection() && getProjectionKind() == projection.getProjectionKind() && getType().equals(projection.getType());
    }

    @Override
    public int hashCode() {
        int hashCode = getProjectionKind().hashCode();
        // 19 marks a type without an expected type, 17 a star projection
        return TypeUtils.noExpectedType(getType()) ? (hashCode * 31) + 19 : (hashCode * 31) + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override
    public String toString() {
        return isStarProjection() ? "*" : getProjectionKind() == Variance.INVARIANT ? getType().toString() : this.getProjectionKind() + " " + this.getType();
    }
}

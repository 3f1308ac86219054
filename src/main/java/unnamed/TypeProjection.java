package unnamed;

/**
 * Equal to any fi3 with the same c(), b() and type, whatever its class, so hashCode must give
 * equal values for equal projections across implementations.
 */
public abstract class TypeProjection implements fi3 {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof fi3)) {
            return false;
        }
        fi3 projection = (fi3) obj;
        return c() == projection.c() && b() == projection.b() && getType().equals(projection.getType());
    }

    @Override
    public int hashCode() {
        int hashCode = b().hashCode();
        // 19 marks a type without an expected type, 17 a star projection
        return ui3.v(getType()) ? (hashCode * 31) + 19 : (hashCode * 31) + (c() ? 17 : getType().hashCode());
    }

    @Override
    public String toString() {
        return c() ? "*" : b() == gp3.INVARIANT ? getType().toString() : this.b() + " " + this.getType();
    }
}

/*
 * Forwards its five constructor values to ox1 and builds f from tn2.e applied to itself. j passes
 * on to get, and m passes on to the object that o() returns.
 */
package unnamed;

public abstract class PropertyReference1 extends ox1 implements qf1 {
    public PropertyReference1(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    protected af1 f() {
        return tn2.e(this);
    }

    @Override
    public Object j(Object obj) {
        // Calling j is the same as calling get on the receiver.
        return get(obj);
    }

    @Override
    public ag1.a m() {
        // Requires o() to be a qf1, otherwise the cast throws.
        return ((qf1) o()).m();
    }
}

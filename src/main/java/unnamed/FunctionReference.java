/*
 * Keeps an arity and flags beside what the ok constructor stores, and combines them with the name
 * and the inherited accessors for equality and hashing. toString and equality against other kf1
 * objects go through b(), and f() passes this object to tn2.a.
 */
package unnamed;

public class FunctionReference extends ok implements ex0, kf1 {
    private final int arity;
    private final int flags;

    public FunctionReference(int i) {
        // Passes ok.t as obj and no class, names or flag bits, so flags is 0 and the parent's
        // boolean is false.
        this(i, ok.t, null, null, null, 0);
    }

    @Override
    public int d() {
        // Returns the arity given to the constructor, unchanged.
        return this.arity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReference) {
            FunctionReference other = (FunctionReference) obj;
            // Equal only when name, n(), flags, arity, g() and i() all match; any other kf1 is
            // compared against b().
            return getName().equals(other.getName()) && n().equals(other.n()) && this.flags == other.flags && this.arity == other.arity && l81.a(g(), other.g()) && l81.a(i(), other.i());
        } else if (obj instanceof kf1) {
            // The argument's own equals decides, comparing itself with b().
            return obj.equals(b());
        } else {
            return false;
        }
    }

    @Override
    protected af1 f() {
        return tn2.a(this);
    }

    @Override
    public int hashCode() {
        int hashCode;
        // A null i() contributes 0. Flags and arity are left out, which stays consistent with
        // equals because equal objects share name, n() and i().
        if (i() == null) {
            hashCode = 0;
        } else {
            hashCode = i().hashCode() * 31;
        }
        return ((getName().hashCode() + hashCode) * 31) + n().hashCode();
    }

    @Override
    public String toString() {
        af1 b = b();
        if (b != this) {
            return b.toString();
        }
        // Constructors are recognised by the name "<init>" and get their own wording.
        if ("<init>".equals(getName())) {
            return "constructor (Kotlin reflection is not available)";
        }
        // Reached only when b() returns this object, so the text is built from getName alone. A
        // method named run gives "function run (Kotlin reflection is not available)".
        return "function " + getName() + " (Kotlin reflection is not available)";
    }

    public FunctionReference(int i, Object obj) {
        this(i, obj, null, null, null, 0);
    }

    /**
     * The low bit of i2 goes to the parent as a boolean, and the remaining bits are kept in flags.
     * For example, i2 = 3 gives true and flags = 1.
     */
    public FunctionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(obj, cls, str, str2, (i2 & 1) == 1);
        this.arity = i;
        this.flags = i2 >> 1;
    }
}

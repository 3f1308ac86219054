package unnamed;

public class PropertyAccessor extends BasePropertyReference {
    public PropertyAccessor(PropertyOwner owner, String name, String signature) {
        // owner must be a ClassOwner. The last argument is 0 for an ExtensionPropertyOwner and 1
        // otherwise.
        super(ReflectionUtils.NO_RECEIVER, ((ClassOwner)owner).getOwnerClass(), name, signature, !(owner instanceof ExtensionPropertyOwner) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}

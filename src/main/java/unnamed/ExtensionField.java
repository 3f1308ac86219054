package unnamed;

public class ExtensionField extends BaseFunctionReference {
    /**
     * Function reference with no bound receiver; the other arguments pass through unchanged.
     */
    public ExtensionField(int arity, Class owner, String name, String signature, int flags) {
        super(arity, ReflectionUtils.NO_RECEIVER, owner, name, signature, flags);
    }
}

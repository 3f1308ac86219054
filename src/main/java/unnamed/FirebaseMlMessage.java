/*
 * Declares a message type with one static default instance, which a static block passes to hf.s.
 * The overridden n dispatch maps its method code through MlResultTypeMap.ordinalMap to a fixed
 * answer for each case.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.hf;

public final class FirebaseMlMessage extends hf<FirebaseMlMessage, FirebaseMlMessage.Builder> implements MlMessageOrBuilder {
    /**
     * volatile so that a parser published under the class lock is seen by other threads that read
     * it without the lock.
     */
    private static volatile MessageParser<FirebaseMlMessage> PARSER;
    private static final FirebaseMlMessage DEFAULT_INSTANCE = new FirebaseMlMessage();
    private NestedOptions nestedOptions;
    private int minConfidence;
    private int bitField0;

    static {
        hf.s(FirebaseMlMessage.class, DEFAULT_INSTANCE);
    }

    private FirebaseMlMessage() {
    }

    @Override
    protected final Object n(int method, Object argument, Object secondArgument) {
        // method starts at 1, so method - 1 indexes ordinalMap. Any mapped value outside 1 to 7
        // throws UnsupportedOperationException.
        switch (MlResultTypeMap.ordinalMap[method - 1]) {
            case 1:
                return new FirebaseMlMessage();
            case 2:
                return new Builder();
            case 3:
                    Object[] messageInfoObjects = new Object[]{"", "", FieldVerifier.instance(), ""};
                    return p(DEFAULT_INSTANCE,"",  messageInfoObjects);

            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: first a read without the lock, then a second check under
                // the class lock, so at most one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FirebaseMlMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hf.c<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte)1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Each builder starts from the shared default instance.
     */
    public static final class Builder extends hf.a<FirebaseMlMessage, Builder> implements MlMessageOrBuilder {
        private Builder() {
            super(FirebaseMlMessage.DEFAULT_INSTANCE);
        }
    }
}

/*
 * Protocol buffer message built on the hf generated-message base. The static block registers the
 * default instance with hf when the class loads, and n serves the base class's requests by index.
 * Depending on the request, n returns a new message, a new Builder, schema info, the shared
 * default instance or a lazily created parser. Builders start from the default instance.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.hf;

public final class TokenConfigProto extends hf<TokenConfigProto, TokenConfigProto.Builder> implements ProtoMessage {
    /**
     * Volatile, so a parser published by one thread is seen fully built by the others.
     */
    private static volatile MessageParser<TokenConfigProto> PARSER;
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * registers it.
     */
    private static final TokenConfigProto DEFAULT_INSTANCE = new TokenConfigProto();
    // field names are looked up by the message schema
    private int zzf;
    private com.google.android.gms.internal.firebase_ml.d1 zzhf;
    private boolean zzhh;
    private EmbeddedProto zzhp;
    private String zzhg;

    private TokenConfigProto() {
        this.zzhg = "";
    }

    static {
        hf.s(TokenConfigProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Every builder starts from the shared default instance.
     */
    public static final class Builder extends hf.a<TokenConfigProto, Builder> implements ProtoMessage {
        private Builder() {
            super(TokenConfigProto.DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object n(int i, Object obj, Object obj2) {
        // The 1-based request index is mapped through ProtoMethodIndex.positions, and any mapped
        // value without a case throws UnsupportedOperationException.
        switch (ProtoMethodIndex.positions[i - 1]) {
            case 1:
                return new TokenConfigProto();
            case 2:
                return new Builder();
            case 3:
                Object[] objArr = {"", "", "", "", ""};
                return hf.p(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking under the class lock, so concurrent first callers create
                // only one parser.
                MessageParser<TokenConfigProto> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TokenConfigProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new hf.c<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

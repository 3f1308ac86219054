/*
 * A message type built on the hf base class, with one shared default instance and a builder that
 * starts from it. The base class calls n with an operation index, which jt4.a maps to a case:
 * create an instance, create a builder, build from field info, return the default instance, return
 * the parser, or answer with a byte or null. The static block registers the default instance with
 * hf.s when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.z6;

public final class MlProtoMessage extends com.google.android.gms.internal.firebase_ml.hf<MlProtoMessage, MlProtoMessage.MlProtoMessageBuilder> implements k95 {
    private static final MlProtoMessage DEFAULT_INSTANCE = new MlProtoMessage();
    private z6 languageHints;
    private com.google.android.gms.internal.firebase_ml.e1 detectionSettings;
    private int flags;
    private static volatile n95<MlProtoMessage> PARSER;

    private MlProtoMessage() {
    }

    @Override
    protected final Object n(int i, Object obj, Object obj2) {
        switch (jt4.a[i - 1]) {
            case 1: {
                return new MlProtoMessage();
            }
            case 2: {
                return new MlProtoMessageBuilder();
            }
            case 3: {
                Object[] fieldInfo = new Object[]{"", "", ""};
                return com.google.android.gms.internal.firebase_ml.hf.p(DEFAULT_INSTANCE, "", fieldInfo);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                n95 messageParser = PARSER;
                if (messageParser == null) {
                    // Double-checked locking: the volatile PARSER is read again under the class
                    // lock, so concurrent first calls create only one parser.
                    synchronized (MlProtoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new com.google.android.gms.internal.firebase_ml.hf.c<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        // Any index that jt4.a maps outside cases 1 to 7 is rejected.
        throw new UnsupportedOperationException();
    }

    static {
        com.google.android.gms.internal.firebase_ml.hf.s(MlProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static final class MlProtoMessageBuilder extends com.google.android.gms.internal.firebase_ml.hf.a<MlProtoMessage, MlProtoMessageBuilder> implements k95 {
        private MlProtoMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

}

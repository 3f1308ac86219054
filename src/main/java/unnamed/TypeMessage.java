/*
 * Protocol-buffer-lite style message holding a list of Record entries, where Record is itself a
 * nested message of scalar and string fields. Both classes answer framework requests through n,
 * which maps the request index through he4.a and returns a new instance, a builder, a schema
 * object, the shared default instance or a lazily built parser. Each class creates its default
 * instance in a static block and registers it with hf.s. Its builder starts from that default.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.hf;

public final class TypeMessage extends com.google.android.gms.internal.firebase_ml.hf<TypeMessage, TypeMessage.Builder> implements MessageLiteOrBuilder {
    private static final TypeMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in n hands other threads a fully built parser.
     */
    private static volatile MessageParser<TypeMessage> PARSER;
    /**
     * Starts from the list hf.y() supplies; entries are Record messages.
     */
    private ProtoStringList<Record> zznz = com.google.android.gms.internal.firebase_ml.hf.y();

    private TypeMessage() {
    }

    /**
     * Builders are made only through n and start from the shared default instance, so that
     * instance must exist before any builder is made.
     */
    public static final class Builder extends com.google.android.gms.internal.firebase_ml.hf.a<TypeMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TypeMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.android.gms.internal.firebase_ml.hf
    protected final Object n(int i, Object obj, Object obj2) {
        // The one-based index i is translated through he4.a, so case labels are positions in that
        // table rather than raw values of i.
        switch (he4.a[i - 1]) {
            case 1:
                return new TypeMessage();
            case 2:
                return new Builder();
            case 3:
                // The schema object combines the default instance with an info string and an
                // object array that includes Record.class, the type of the list entries.
                return com.google.android.gms.internal.firebase_ml.hf.p(DEFAULT_INSTANCE, "", new Object[]{"", Record.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<TypeMessage> messageParser = PARSER;
                // Double-checked locking: on later calls the unlocked read is cheap, and the
                // second read under the class lock stops two threads from both creating a parser.
                if (messageParser == null) {
                    synchronized (TypeMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new com.google.android.gms.internal.firebase_ml.hf.c<>(DEFAULT_INSTANCE);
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

    static {
        TypeMessage typeMessage = new TypeMessage();
        DEFAULT_INSTANCE = typeMessage;
        com.google.android.gms.internal.firebase_ml.hf.s(TypeMessage.class, typeMessage);
    }

    /**
     * Nested message with eleven private fields of int, boolean, long, float and String types. Its
     * default instance, parser and builder follow the same pattern as the outer class.
     */
    public static final class Record extends com.google.android.gms.internal.firebase_ml.hf<Record, Record.RecordBuilder> implements MessageLiteOrBuilder {
        private static final Record DEFAULT_INSTANCE;
        private static volatile MessageParser<Record> PARSER;
        private int zzf;
        private int zzoc;
        private boolean zzod;
        private long zzog;
        private int zzoh;
        private String zzob = "";
        private float zzoe;
        private float zzof;
        private long zzip;
        private long zzoi;
        private float zzin;

        static {
            Record record = new Record();
            DEFAULT_INSTANCE = record;
            hf.s(Record.class, record);
        }

        private Record() {
        }

        public static final class RecordBuilder extends hf.a<Record, RecordBuilder> implements MessageLiteOrBuilder {
            private RecordBuilder() {
                super(Record.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.android.gms.internal.firebase_ml.hf
        protected final Object n(int i, Object obj, Object obj2) {
            switch (he4.a[i - 1]) {
                case 1:
                    return new Record();
                case 2:
                    return new RecordBuilder();
                case 3:
                    return hf.p(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    MessageParser<Record> messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (Record.class) {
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
}

/*
 * A protobuf-lite message that holds a repeated field 1 of ItemMessage and keeps the bytes of
 * fields it does not recognize. The stream constructor reads tags until 0 or a false unknown-field
 * result, then freezes the item list. Builders share item lists copy-on-write, using bit 1 of
 * bitField0, and buildPartial hands its frozen list to the new message. The serialized size is
 * memoized, and writeTo fills that memo before writing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage extends GeneratedMessageLite implements MessageOrBuilder {
    /**
     * Each parse runs the stream constructor. A failure carries the partly read message inside the
     * exception.
     */
    public static Parser<ItemListMessage> PARSER = new AbstractParser<ItemListMessage>() {
        @Override
        public ItemListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ItemListMessage(input, extensionRegistry);
        }
    };

    /**
     * Raw bytes of unrecognized fields, kept so that writeTo writes them back unchanged.
     */
    private final ByteString unknownFields;

    private List<ItemMessage> items;

    /**
     * -1 means not yet checked. Only isInitialized writes this field, and it only ever stores 1.
     */
    private byte memoizedIsInitialized;

    /**
     * -1 means not yet computed. Nothing resets it once set.
     */
    private int memoizedSerializedSize;


    private static final ItemListMessage DEFAULT_INSTANCE;
    static {
        // The boolean constructor skips field setup, so initFields must follow to give the default
        // instance an empty item list.
        DEFAULT_INSTANCE = new ItemListMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        // The second argument is the buffer size. The flush in finally pushes whatever is buffered
        // into unknownFieldsOutput.
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 1 records that items now points to a private ArrayList, so the shared empty list is
        // never added to.
        int mutableBitField0 = 0;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10:
                        if ((mutableBitField0 & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutableBitField0 |= 1;
                        }

                        this.items.add(input.readMessage(ItemMessage.PARSER, extensionRegistry));
                        break;
                    // A false result from parseUnknownField ends the loop, just as tag 0 does.
                    default:
                        if (parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            break;
                        }

                        done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches what was read so far, so that callers such as the builder's mergeFrom can
            // still use it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so an unfinished message also exposes an unmodifiable list.
            if ((mutableBitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }

            // unknownFields is assigned in the inner finally, so this final field is set even if
            // flush throws.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }
    }

    public static Builder newBuilder() {
        return ItemListMessage.Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(ItemListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }


    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size memo of this message and, through computeMessageSize, of each item before
        // anything is written.
        this.getSerializedSize();

        for(int i = 0; i < this.items.size(); ++i) {
            // Each item is written as field 1, length-delimited, in list order.
            output.writeMessage(1, this.items.get(i));
        }

        // Unknown bytes follow the known fields, so a parse-then-write round trip keeps them.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        // Example: two items with computeMessageSize 5 each, plus 3 unknown bytes, give 13. The 13
        // is stored so later calls return it at once.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for(int i = 0; i < this.items.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public Parser<ItemListMessage> getParserForType() {
        return PARSER;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public List<ItemMessage> getItemsList() {
        // Returns the internal list without copying. The builder and the parser hand it over
        // either empty or wrapped unmodifiable.
        return this.items;
    }

    /**
     * items is not set here; buildPartial assigns it right after construction.
     */
    private ItemListMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only the static default instance is built through this constructor.
     */
    private ItemListMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, Builder> implements MessageOrBuilder {
        /**
         * Bit 1 set means items is this builder's own mutable ArrayList.
         */
        private int bitField0;

        private List<ItemMessage> items;

        private void maybeForceBuilderInitialization() {
        }

        private Builder() {
            this.items = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private static ItemListMessage.Builder create() {
            return new ItemListMessage.Builder();
        }


        /**
         * Copy-on-write: the first change copies the current list, which may be shared with a
         * message.
         */
        private void ensureItemsIsMutable() {
            if ((this.bitField0 & 1) != 1) {
                this.items = new ArrayList<>(this.items);
                this.bitField0 |= 1;
            }

        }

        @Override
        public ItemListMessage build() {
            ItemListMessage result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this);
            // Bit 1 is cleared after freezing, so a later change on this builder copies the list
            // instead of altering the list the result now holds.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }

            result.items = this.items;
            return result;
        }

        @Override
        public ItemListMessage.Builder clone() {
            // Goes through buildPartial, which freezes this builder's list. The new builder shares
            // that list until it first changes it.
            return create().mergeFrom(this.buildPartial());
        }

        @Override
        public ItemListMessage.Builder mergeFrom(ItemListMessage other) {
            // Identity check: merging the default instance changes nothing, not even the unknown
            // fields.
            if (other == ItemListMessage.getDefaultInstance()) {
                return this;
            } else {
                if (!other.items.isEmpty()) {
                    // Example: an empty builder takes other's list without copying and clears bit
                    // 1. A non-empty builder copies its own list first and then appends, so
                    // other's list is never changed.
                    if (this.items.isEmpty()) {
                        this.items = other.items;
                        this.bitField0 &= -2;
                    } else {
                        this.ensureItemsIsMutable();
                        this.items.addAll(other.items);
                    }
                }

                // Unknown bytes are joined with this builder's bytes first, then other's.
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }
        }

        @Override
        public ItemListMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            ItemListMessage parsedMessage = null;

            try {
                parsedMessage = ItemListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the error, but the finally block still merges whatever was parsed
                // before it.
                parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }
    }
}

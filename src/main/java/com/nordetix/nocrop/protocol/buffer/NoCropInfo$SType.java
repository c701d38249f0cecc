/*
 * Holds an immutable protocol-buffers message with a required int32 tid and a repeated list wlist
 * of NoCropInfo$Sticker, and converts it to and from the wire format. The static parseFrom
 * overloads delegate to PARSER, which runs the private stream constructor; it loops over tags
 * until end of input, setting the tid presence bit, appending Sticker records and keeping
 * unrecognized fields. STypeBuilder accumulates values with copy-on-write for the list,
 * buildPartial hands them to a new message, and build additionally rejects a result without tid or
 * with an uninitialized Sticker. writeTo calls getSerializedSize first so nested sizes are
 * memoized before writing.
 */
package com.nordetix.nocrop.protocol.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message SType of proto/nocrop.proto (req tid, rep wlist Sticker).
 */
public  final class NoCropInfo$SType extends
        GeneratedMessage implements
        TaskInfoOrBuilder {
    // Use NoCropInfo$SType.newBuilder() to construct.
    private NoCropInfo$SType(GeneratedMessage.Builder<?> builder) {
        // The base class takes what it needs from the builder, and the builder's unknown fields
        // are kept with the new message.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Called only from the static initializer; the flag is ignored and the defaults are set
     * afterwards by initFields.
     */
    private NoCropInfo$SType(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with tid unset and an empty wlist; builder merges skip it by identity
     * comparison.
     */
    private static final NoCropInfo$SType defaultInstance;
    public static NoCropInfo$SType getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$SType getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Fields with tags not handled here; writeTo appends them after tid and wlist so they are not
     * lost on reserialization.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Tag 8 is field 1 as a varint (1 times 8 plus 0) and tag 18 is field 2 length-delimited (2
     * times 8 plus 2); tag 0 marks end of input.
     */
    private NoCropInfo$SType(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x2 records that wlist_ now points to a growable ArrayList created during this
        // parse, so only the first Sticker allocates.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // A false result means an end-group tag, which also ends this message;
                        // other unknown fields are stored.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // Presence is kept apart from the value because a tid of 0 is both the
                        // default and a value that can be sent.
                        bitField0_ |= 0x00000001;
                        tid_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Each tag 18 record appends in wire order, e.g. four Sticker records give
                        // a four-element wlist.
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            wlist_ = new ArrayList<NoCropInfo$Sticker>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        wlist_.add(input.readMessage(NoCropInfo$Sticker.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets the builder's stream mergeFrom keep what was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether or not parsing failed; only a list created here needs wrapping, since
            // the empty default cannot be changed.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                wlist_ = Collections.unmodifiableList(wlist_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptor
    getDescriptor() {
        return NoCropInfo.sTypeDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for this class and its builder on first use.
        return NoCropInfo.sTypeFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$SType.class,
                        STypeBuilder.class);
    }

    /**
     * Shared by every static parseFrom overload and by the builder's stream mergeFrom.
     */
    public static Parser<NoCropInfo$SType>
            PARSER = new STypeParser();

    @Override
    public Parser<NoCropInfo$SType> getParserForType() {
        return PARSER;
    }

    /**
     * Only bit 0x1 is used here, for tid; wlist has no presence bit and an empty list stands for
     * absent.
     */
    int bitField0_;
    public static final int TID_FIELD_NUMBER = 1;
    int tid_;
    public boolean hasTid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getTid() {
        return tid_;
    }

    public static final int WLIST_FIELD_NUMBER = 2;
    /**
     * Unmodifiable once parsing or building finishes, so the getter can return it directly.
     */
    List<NoCropInfo$Sticker> wlist_;
    public List<NoCropInfo$Sticker> getWlistList() {
        return wlist_;
    }
    public int getWlistCount() {
        return wlist_.size();
    }
    public NoCropInfo$Sticker getWlist(int index) {
        return wlist_.get(index);
    }

    /**
     * tid 0 and an immutable empty list, so a fresh or default message never holds a null list.
     */
    private void initFields() {
        tid_ = 0;
        wlist_ = Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 not computed, 0 false, 1 true; it stays valid because the
     * message never changes.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // tid is required; a message without it fails even with an empty wlist, and each Sticker
        // must pass its own check.
        if (!hasTid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getWlistCount(); i++) {
            if (!getWlist(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Memoizes this size and the size of each Sticker, which writeMessage needs for each
        // length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, tid_);
        }
        // One field 2 record per Sticker in list order; nothing is written for an empty list.
        for (int i = 0; i < wlist_.size(); i++) {
            output.writeMessage(2, wlist_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 until first computed; the immutable message keeps the result valid afterwards.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Tag byte plus varint, e.g. tid 300 takes a 2-byte varint and costs 3 bytes in all.
            size += CodedOutputStream
                    .computeInt32Size(1, tid_);
        }
        for (int i = 0; i < wlist_.size(); i++) {
            // Each Sticker costs its tag, its length varint and its own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(2, wlist_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization is handed to the base class's replacement object.
        return super.writeReplace();
    }

    /**
     * These overloads throw when tid is missing or a Sticker is uninitialized, unlike
     * parsePartialFrom.
     */
    public static NoCropInfo$SType parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$SType parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$SType parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$SType parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$SType parseFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$SType parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$SType parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$SType parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length and then that many bytes; end of stream before the length returns
     * null.
     */
    public static NoCropInfo$SType parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    /**
     * Builders start empty; newBuilder(prototype) and toBuilder fill them through mergeFrom.
     */
    public static STypeBuilder newBuilder() {
        return STypeBuilder.create();
    }
    @Override
    public STypeBuilder newBuilderForType() {
        return newBuilder();
    }
    public static STypeBuilder newBuilder(
            NoCropInfo$SType prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public STypeBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Used when this message is edited as a nested field, so changes reach the parent builder.
     */
    @Override
    protected STypeBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        STypeBuilder builder = new STypeBuilder(parent);
        return builder;
    }

    /**
     * Mutable builder of NoCropInfo$SType. build() throws when a required field is unset.
     */
    public static final class STypeBuilder extends
            GeneratedMessage.Builder<STypeBuilder> implements
            TaskInfoOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.sTypeDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.sTypeFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$SType.class, STypeBuilder.class);
        }

        private STypeBuilder() {
        }

        private STypeBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static STypeBuilder create() {
            return new STypeBuilder();
        }

        @Override
        public STypeBuilder clear() {
            // Also clears the 0x2 list bit, so the next wlist edit copies from the shared empty
            // list.
            super.clear();
            tid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            wlist_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public STypeBuilder clone() {
            // Copies through buildPartial, which freezes the current wlist, so the next edit here
            // copies it again.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.sTypeDescriptor;
        }

        @Override
        public NoCropInfo$SType getDefaultInstanceForType() {
            return NoCropInfo$SType.getDefaultInstance();
        }

        @Override
        public NoCropInfo$SType build() {
            NoCropInfo$SType result = buildPartial();
            // For example, a builder with Stickers added but no setTid call fails here because bit
            // 0x1 is clear.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$SType buildPartial() {
            // The builder's wlist is handed over rather than copied; clearing bit 0x2 makes the
            // next builder edit copy it, so the built message is not altered.
            NoCropInfo$SType result = new NoCropInfo$SType(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // tid_ is copied even when unset; the result's hasTid relies only on to_bitField0_.
            result.tid_ = tid_;
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                wlist_ = Collections.unmodifiableList(wlist_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.wlist_ = wlist_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public STypeBuilder mergeFrom(Message other) {
            if (other instanceof NoCropInfo$SType) {
                return mergeFrom((NoCropInfo$SType) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public STypeBuilder mergeFrom(NoCropInfo$SType other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == NoCropInfo$SType.getDefaultInstance()) return this;
            // A set tid in other overwrites this one; an unset tid leaves it unchanged.
            if (other.hasTid()) {
                setTid(other.getTid());
            }
            // Lists concatenate: an empty wlist here takes other's immutable list and clears 0x2
            // so the next edit copies it; otherwise elements append, e.g. 1 plus 2 gives 3.
            if (!other.wlist_.isEmpty()) {
                if (wlist_.isEmpty()) {
                    wlist_ = other.wlist_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureWlistIsMutable();
                    wlist_.addAll(other.wlist_);
                }
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Same rule as the message's check, recomputed on each call because builder fields
            // change.
            if (!hasTid()) {
                return false;
            }
            for (int i = 0; i < getWlistCount(); i++) {
                if (!getWlist(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public STypeBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // After a failure the partial message is still merged in the finally block before the
            // exception propagates.
            NoCropInfo$SType parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NoCropInfo$SType) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder bits: 0x1 for tid and 0x2 meaning wlist_ is a private ArrayList that may be
         * changed in place.
         */
        private int bitField0_;

        private int tid_ ;
        public boolean hasTid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getTid() {
            return tid_;
        }
        public STypeBuilder setTid(int value) {
            bitField0_ |= 0x00000001;
            tid_ = value;
            onChanged();
            return this;
        }
        public STypeBuilder clearTid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            tid_ = 0;
            onChanged();
            return this;
        }

        private List<NoCropInfo$Sticker> wlist_ =
                Collections.emptyList();
        /**
         * Copy on write: the first edit after build, merge or clear copies the list and sets 0x2;
         * later edits reuse the copy.
         */
        private void ensureWlistIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                wlist_ = new ArrayList<NoCropInfo$Sticker>(wlist_);
                bitField0_ |= 0x00000002;
            }
        }
        public List<NoCropInfo$Sticker> getWlistList() {
            // Read-only view, so edits must go through the copy-on-write methods that also call
            // onChanged.
            return Collections.unmodifiableList(wlist_);
        }
        public int getWlistCount() {
            return wlist_.size();
        }
        public NoCropInfo$Sticker getWlist(int index) {
            return wlist_.get(index);
        }
        /**
         * index must lie in 0 to count minus 1, as List.set requires.
         */
        public STypeBuilder setWlist(
                int index, NoCropInfo$Sticker value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWlistIsMutable();
            wlist_.set(index, value);
            onChanged();
            return this;
        }
        public STypeBuilder addWlist(NoCropInfo$Sticker value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWlistIsMutable();
            wlist_.add(value);
            onChanged();
            return this;
        }
        public STypeBuilder addAllWlist(
                Iterable<? extends NoCropInfo$Sticker> values) {
            // The list is made private to this builder before the library helper appends the
            // values.
            ensureWlistIsMutable();
            GeneratedMessage.Builder.addAll(values, wlist_);
            onChanged();
            return this;
        }
        public STypeBuilder clearWlist() {
            // Swaps in the shared empty list instead of clearing in place, leaving any list
            // already given to a built message intact.
            wlist_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
    }

    /**
     * Builds straight from the stream constructor without checking tid; the inherited parseFrom
     * methods perform that check.
     */
    static final class STypeParser extends AbstractParser<NoCropInfo$SType> {
        @Override
        public NoCropInfo$SType parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NoCropInfo$SType(input, extensionRegistry);
        }
    }

    static {
        // Made with the no-init constructor and then given defaults; getDefaultInstance always
        // returns this object.
        defaultInstance = new NoCropInfo$SType(true);
        defaultInstance.initFields();
    }
}

/*
 * Holds an int32 tid and a repeated list of InkPicbuffer$Sticker messages, with a presence bit
 * only for tid. The stream constructor decodes each tag and appends every list element to a list
 * it creates on the first element, then seals that list as unmodifiable when parsing ends. The
 * static parse overloads delegate to PARSER. isInitialized requires tid and then asks each
 * element, while writeTo and getSerializedSize handle tid first and then walk the list in stored
 * order. Validity and serialized size are memoized after their first computation.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$SType extends GeneratedMessage implements InkPicbufferMessageOrBuilder04 {
    private static final InkPicbuffer$SType defaultInstance = new InkPicbuffer$SType(true);
    public static Parser<InkPicbuffer$SType> PARSER = new STypeParser();
    public static final int TID_FIELD_NUMBER = 1;
    public static final int WLIST_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Only bit 1 is used, marking tid as present. The list has no presence bit; an empty list
     * writes nothing.
     */
    int bitField0_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    int tid_;
    /**
     * Starts as the shared Collections.emptyList(). The stream constructor replaces it with its
     * own list once at least one element is read.
     */
    List<InkPicbuffer$Sticker> wlist_;
    private final UnknownFieldSet unknownFields;

    static {
        defaultInstance.initFields();
    }

    private InkPicbuffer$SType(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private InkPicbuffer$SType(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$SType getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public InkPicbuffer$SType getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private InkPicbuffer$SType(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Local bit 2 records that wlist_ now points to an ArrayList created by this parse rather
        // than the shared empty list. Adding to the empty list would throw
        // UnsupportedOperationException.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0_ |= 1;
                        this.tid_ = input.readInt32();
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). Each occurrence is one
                    // length-prefixed element, so three such tags give a three-element list in
                    // wire order.
                    case 18:
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.wlist_ = new ArrayList();
                            mutable_bitField0_ |= 2;
                        }
                        // The element is parsed with the Sticker parser and the same extension
                        // registry. A failure inside it reaches the catch blocks below like any
                        // other.
                        this.wlist_.add(input.readMessage(InkPicbuffer$Sticker.PARSER, extensionRegistry));
                        break;
                    default:
                        // Stores the unknown field and continues. A false result, as for an
                        // end-group tag, ends the loop.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Seals the list even when parsing fails, so the unfinished message attached to the
            // exception cannot be changed through getWlistList.
            if ((mutable_bitField0_ & 2) == 2) {
                this.wlist_ = Collections.unmodifiableList(this.wlist_);
            }
            // Built in the finally block, so a failed parse still keeps the unknown fields read so
            // far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return InkPicbuffer.markupResDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.markupResFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$SType.class, STypeBuilder.class);
    }

    @Override
    public Parser<InkPicbuffer$SType> getParserForType() {
        return PARSER;
    }

    public boolean hasTid() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getTid() {
        return this.tid_;
    }

    /**
     * Returns the stored list itself; for a parsed message this is the unmodifiable list or the
     * shared empty list.
     */
    public List<InkPicbuffer$Sticker> getWlistList() {
        return this.wlist_;
    }

    /**
     * Same list object, typed through the interface its elements implement.
     */
    public List<? extends InkPicbufferMessageOrBuilder05> getWlistOrBuilderList() {
        return this.wlist_;
    }

    public int getWlistCount() {
        return this.wlist_.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to getWlistCount() - 1.
     */
    public InkPicbuffer$Sticker getWlist(int index) {
        return this.wlist_.get(index);
    }

    public InkPicbufferMessageOrBuilder05 getWlistOrBuilder(int index) {
        return this.wlist_.get(index);
    }

    private void initFields() {
        this.tid_ = 0;
        this.wlist_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // tid is required. Each list element must then report itself initialized, checked in order
        // and stopping at the first failure. An empty list passes, so a message with only tid set
        // is valid.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == 1;
        } else {
            if (!hasTid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                for (int i = 0; i < getWlistCount(); i++) {
                    if (!getWlist(i).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches this size, which also makes each element compute and cache its own
        // size before writeMessage writes its length prefix.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.tid_);
        }
        // Each element is written separately under field 2, in list order.
        for (int i = 0; i < this.wlist_.size(); i++) {
            output.writeMessage(2, this.wlist_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.tid_);
        }
        for (int i = 0; i < this.wlist_.size(); i++) {
            // Each element adds its tag, length prefix and body. For example, an element whose
            // body is 5 bytes adds 1 + 1 + 5 = 7 bytes.
            size = CodedOutputStream.computeMessageSize(2, this.wlist_.get(i)) + size;
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static InkPicbuffer$SType parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$SType parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$SType parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$SType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$SType parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$SType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$SType parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$SType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$SType parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$SType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static STypeBuilder newBuilder() {
        return STypeBuilder.create();
    }

    @Override
    public STypeBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a fresh builder and merges the prototype's tid and list into it. toBuilder calls this
     * with the current instance.
     */
    public static STypeBuilder newBuilder(InkPicbuffer$SType prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public STypeBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected STypeBuilder newBuilderForType(BuilderParent parent) {
        return new STypeBuilder(parent);
    }
}

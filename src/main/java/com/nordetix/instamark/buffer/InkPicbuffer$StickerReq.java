/*
 * Holds a request as an immutable protobuf message with four values: tid and ver as optional int32
 * values, lang as a required string and state as a required int32. Instances come from
 * StickerReqBuilder or from the stream constructor used through StickerReqParser. Presence of each
 * field is one bit in bitField0_, which the has* methods, isInitialized, getSerializedSize and
 * writeTo read. lang is held as a String or a ByteString and converted on demand. isInitialized
 * passes only when lang and state are both set, and writeTo emits the set fields in field-number
 * order, then unknown fields kept from parsing.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public  final class InkPicbuffer$StickerReq extends
        GeneratedMessage implements InkPicbufferMessageOrBuilder06 {
    // Use StickerReq.newBuilder() to construct.
    private InkPicbuffer$StickerReq(GeneratedMessage.Builder<?> builder) {
        // Copies the builder's unknown fields so writeTo emits them again.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Private and used by the static block, which runs initFields right after.
     */
    private InkPicbuffer$StickerReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * All fields are at their defaults and no presence bit is set, so isInitialized is false here
     * because lang and state are absent.
     */
    private static final InkPicbuffer$StickerReq defaultInstance;
    public static InkPicbuffer$StickerReq getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$StickerReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private InkPicbuffer$StickerReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults first, so fields missing from the input read as 0 or the empty string with
        // their bits clear.
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 marks the end of the input and ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Placed first but matched only for tags not listed, since Java switch selects
                    // by value; parseUnknownField keeps the field and returns false on an
                    // end-group tag, which ends parsing.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A tag is the field number << 3 | wire type: 8, 16 and 32 are fields 1, 2 and
                    // 4 as varints, and 26 is field 3 length-delimited (3<<3|2). A field that
                    // appears twice keeps the later value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        tid_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        // ver is an int32 here but a string in InkPicbuffer$Sticker, so the two
                        // messages carry it under different tags, 16 and 18.
                        ver_ = input.readInt32();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        // Stored as raw bytes until getLang decodes them.
                        lang_ = input.readBytes();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        state_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message to the error so the caller can inspect it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Rewraps other I/O errors so only InvalidProtocolBufferException leaves the
            // constructor.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, keeping any unknown fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return InkPicbuffer.weatherResDescriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return InkPicbuffer.weatherResFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        InkPicbuffer$StickerReq.class, StickerReqBuilder.class);
    }

    /**
     * Every static parse method below delegates to this parser.
     */
    public static Parser<InkPicbuffer$StickerReq> PARSER =
            new StickerReqParser();

    @Override
    public Parser<InkPicbuffer$StickerReq> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x01 tid, 0x02 ver, 0x04 lang, 0x08 state.
     */
    int bitField0_;
    public static final int TID_FIELD_NUMBER = 1;
    int tid_;
    /**
     * <code>optional int32 tid = 1;</code>
     */
    public boolean hasTid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 tid = 1;</code>
     */
    public int getTid() {
        return tid_;
    }

    public static final int VER_FIELD_NUMBER = 2;
    int ver_;
    /**
     * <code>optional int32 ver = 2;</code>
     */
    public boolean hasVer() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 ver = 2;</code>
     */
    public int getVer() {
        return ver_;
    }

    public static final int LANG_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString, switched by the two getters below.
     */
    Object lang_;
    /**
     * <code>required string lang = 3;</code>
     */
    public boolean hasLang() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string lang = 3;</code>
     */
    public String getLang() {
        // Caches the decoded String only when the bytes are valid UTF-8; invalid bytes stay in
        // place and are decoded again, with replacement characters, on each call.
        Object ref = lang_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                lang_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string lang = 3;</code>
     */
    public ByteString
    getLangBytes() {
        // Encodes a held String once and caches the bytes for getSerializedSize and writeTo.
        Object ref = lang_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lang_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STATE_FIELD_NUMBER = 4;
    int state_;
    /**
     * <code>required int32 state = 4;</code>
     */
    public boolean hasState() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required int32 state = 4;</code>
     */
    public int getState() {
        return state_;
    }

    /**
     * Leaves bitField0_ alone, so these defaults do not count as set.
     */
    private void initFields() {
        tid_ = 0;
        ver_ = 0;
        lang_ = "";
        state_ = 0;
    }
    /**
     * -1 means not computed yet, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Only lang and state are checked; tid and ver may be absent. For example, a message with
        // tid = 3 and state = 1 but no lang returns false and caches 0.
        if (!hasLang()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasState()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the cached size before writing begins.
        getSerializedSize();
        // Only fields whose bit is set are written; for example, tid = 3 with state = 1 produces
        // bytes 0x08 0x03 followed later by 0x20 0x01.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, tid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, ver_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getLangBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, state_);
        }
        // Unknown fields follow the known ones.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call; for example, tid = 3 and lang = "en" give computeInt32Size(1,
     * 3) = 2 and computeBytesSize(3, ...) = 1 tag + 1 length + 2 data = 4, so 6 plus the size of
     * the unknown fields.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, tid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, ver_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getLangBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, state_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Defers to GeneratedMessage, which substitutes a form holding the serialized bytes for
        // Java serialization.
        return super.writeReplace();
    }
    /**
     * Each overload passes its source, and the extension registry where given, to PARSER.
     */
    public static InkPicbuffer$StickerReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$StickerReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$StickerReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$StickerReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$StickerReq parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$StickerReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then that many bytes as one message.
     */
    public static InkPicbuffer$StickerReq parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static InkPicbuffer$StickerReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InkPicbuffer$StickerReq parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$StickerReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StickerReqBuilder newBuilder() { return StickerReqBuilder.create(); }
    public StickerReqBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype into a new builder with mergeFrom; toBuilder relies on this.
     */
    public static StickerReqBuilder newBuilder(InkPicbuffer$StickerReq prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public StickerReqBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected StickerReqBuilder newBuilderForType(
            BuilderParent parent) {
        // Builder linked to a parent so its edits can reach an enclosing builder.
        StickerReqBuilder builder = new StickerReqBuilder(parent);
        return builder;
    }

    static {
        // Builds the shared default instance once at class load and fills its defaults.
        defaultInstance = new InkPicbuffer$StickerReq(true);
        defaultInstance.initFields();
    }
}

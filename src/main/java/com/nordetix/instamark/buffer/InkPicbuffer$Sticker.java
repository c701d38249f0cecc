/*
 * Holds one sticker record as an immutable protobuf message with six values: an int32 sid, the
 * strings ver, url, purl and md5, and an int32 size. Instances come from StickerBuilder or from
 * the stream constructor that StickerParser drives. Each field's presence is one bit in
 * bitField0_. The has* methods, isInitialized, getSerializedSize and writeTo all read that bit, so
 * a field counts as set only when its bit is on, whatever value it holds. String fields are stored
 * as either String or ByteString and converted on first access. isInitialized requires all six
 * fields, and writeTo emits the set fields in field-number order, then any unknown fields kept
 * from parsing.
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

/**
 * Protobuf type {@code Sticker}
 */
public  final class InkPicbuffer$Sticker extends
        GeneratedMessage implements InkPicbufferMessageOrBuilder05 {
    // Use Sticker.newBuilder() to construct.
    private InkPicbuffer$Sticker(GeneratedMessage.Builder<?> builder) {
        // Takes the builder's unknown fields so that fields this class does not recognise survive
        // a round trip through a builder.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Private and used by the static block below, which calls initFields afterwards; this
     * constructor only supplies an empty unknown-field set.
     */
    private InkPicbuffer$Sticker(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message with every field at its default and bitField0_ at zero, so every has*
     * returns false and isInitialized returns false.
     */
    private static final InkPicbuffer$Sticker defaultInstance;
    public static InkPicbuffer$Sticker getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$Sticker getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private InkPicbuffer$Sticker(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets defaults first, so fields absent from the input read as 0 or the empty string with
        // their presence bits left clear.
        initFields();
        // Collects fields with unrecognised tags so writeTo can emit them again.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java selects switch labels by value, so this default catches only tags not
                    // listed below even though it comes first; parseUnknownField stores the field
                    // and returns false on an end-group tag, which stops parsing.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by 3, ORed with the wire type: 8 is
                    // field 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), 26,
                    // 34 and 42 are fields 3 to 5, and 48 is field 6 as a varint.
                    case 8: {
                        // If a field appears twice, its bit is set again and the later value
                        // overwrites the earlier one.
                        bitField0_ |= 0x00000001;
                        sid_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        // Kept as raw bytes; getVer decodes them as UTF-8 only when first asked.
                        ver_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        url_ = input.readBytes();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        purl_ = input.readBytes();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x00000010;
                        md5_ = input.readBytes();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        size_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so the caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rewrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the unfinished message still carries the unknown fields read
            // so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return InkPicbuffer.markShopReqDescriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return InkPicbuffer.markShopReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        InkPicbuffer$Sticker.class, StickerBuilder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom method below delegates to this parser.
     */
    public static Parser<InkPicbuffer$Sticker> PARSER =
            new StickerParser();

    @Override
    public Parser<InkPicbuffer$Sticker> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x01 sid, 0x02 ver, 0x04 url, 0x08 purl, 0x10 md5, 0x20 size;
     * package-private, so code in the same package can write it as well as the parsing
     * constructor.
     */
    int bitField0_;
    public static final int SID_FIELD_NUMBER = 1;
    int sid_;
    /**
     * <code>required int32 sid = 1;</code>
     */
    public boolean hasSid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 sid = 1;</code>
     */
    public int getSid() {
        return sid_;
    }

    public static final int VER_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below swap it to whichever form was
     * last requested.
     */
    Object ver_;
    /**
     * <code>required string ver = 2;</code>
     */
    public boolean hasVer() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string ver = 2;</code>
     */
    public String getVer() {
        // Decodes the bytes and caches the String only when they are valid UTF-8; otherwise the
        // bytes stay in place, so getVerBytes still returns them unchanged and this method decodes
        // them again, with replacement characters, on each call.
        Object ref = ver_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                ver_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string ver = 2;</code>
     */
    public ByteString
    getVerBytes() {
        // Encodes a held String to UTF-8 once and caches the bytes, so later getSerializedSize and
        // writeTo calls reuse them.
        Object ref = ver_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            ver_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int URL_FIELD_NUMBER = 3;
    Object url_;
    /**
     * <code>required string url = 3;</code>
     */
    public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string url = 3;</code>
     */
    public String getUrl() {
        // Same decode-and-cache rule as getVer: the String replaces the bytes only when they are
        // valid UTF-8.
        Object ref = url_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                url_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string url = 3;</code>
     */
    public ByteString
    getUrlBytes() {
        // Same caching as getVerBytes: a String is encoded once and the bytes are kept.
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            url_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PURL_FIELD_NUMBER = 4;
    Object purl_;
    /**
     * <code>required string purl = 4;</code>
     */
    public boolean hasPurl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required string purl = 4;</code>
     */
    public String getPurl() {
        // Caches the decoded String only when the stored bytes are valid UTF-8.
        Object ref = purl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                purl_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string purl = 4;</code>
     */
    public ByteString
    getPurlBytes() {
        // Encodes once and keeps the bytes for serialization.
        Object ref = purl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            purl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MD5_FIELD_NUMBER = 5;
    Object md5_;
    /**
     * <code>required string md5 = 5;</code>
     */
    public boolean hasMd5() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required string md5 = 5;</code>
     */
    public String getMd5() {
        // Caches the decoded String only when the stored bytes are valid UTF-8.
        Object ref = md5_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                md5_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string md5 = 5;</code>
     */
    public ByteString
    getMd5Bytes() {
        // Encodes once and keeps the bytes for serialization.
        Object ref = md5_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            md5_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SIZE_FIELD_NUMBER = 6;
    int size_;
    /**
     * <code>required int32 size = 6;</code>
     */
    public boolean hasSize() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>required int32 size = 6;</code>
     */
    public int getSize() {
        return size_;
    }

    /**
     * Leaves bitField0_ untouched, so these defaults never count as set values.
     */
    private void initFields() {
        sid_ = 0;
        ver_ = "";
        url_ = "";
        purl_ = "";
        md5_ = "";
        size_ = 0;
    }
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true; the
     * message's fields never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // All six fields are required, and the first missing one fixes the cached result at false;
        // for example, a message parsed from only sid and ver fails at hasUrl.
        if (!hasSid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasVer()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUrl()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPurl()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMd5()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSize()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        // Each field is written only if its presence bit is set, so a field that holds a default
        // value but was never set is left out.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, sid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Uses the bytes form so that a String value is encoded to UTF-8 only once.
            output.writeBytes(2, getVerBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getUrlBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getPurlBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getMd5Bytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, size_);
        }
        // Unknown fields kept from parsing go after the known ones.
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Memoized with -1 meaning not computed; for example, with only sid = 5 and ver = "1.0" set,
     * computeInt32Size(1, 5) is 1 tag byte + 1 varint byte = 2 and computeBytesSize(2, ...) is 1
     * tag + 1 length + 3 data = 5, for 7 plus unknown fields. A negative int32 takes 10 varint
     * bytes plus its tag.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, sid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getVerBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getUrlBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getPurlBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getMd5Bytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt32Size(6, size_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Defers to GeneratedMessage, which replaces this object with a form holding its
        // serialized bytes for Java serialization.
        return super.writeReplace();
    }
    /**
     * Each overload hands its source, and the extension registry where given, to PARSER.
     */
    public static InkPicbuffer$Sticker parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$Sticker parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$Sticker parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$Sticker parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$Sticker parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$Sticker parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes as one message, so several
     * messages can follow each other in one stream.
     */
    public static InkPicbuffer$Sticker parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static InkPicbuffer$Sticker parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InkPicbuffer$Sticker parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$Sticker parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StickerBuilder newBuilder() { return StickerBuilder.create(); }
    public StickerBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype into a fresh builder through mergeFrom; toBuilder uses this to edit a
     * copy of an existing message.
     */
    public static StickerBuilder newBuilder(InkPicbuffer$Sticker prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public StickerBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected StickerBuilder newBuilderForType(
            BuilderParent parent) {
        // Builder attached to a parent, so that its changes can reach the enclosing builder when
        // this message is nested.
        StickerBuilder builder = new StickerBuilder(parent);
        return builder;
    }

    static {
        // Creates the default instance once at class load, then fills its defaults with
        // initFields.
        defaultInstance = new InkPicbuffer$Sticker(true);
        defaultInstance.initFields();
    }
}

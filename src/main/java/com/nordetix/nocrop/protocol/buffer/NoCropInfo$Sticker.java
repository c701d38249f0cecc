/*
 * Holds one immutable protobuf message of six required fields: two int32 values (sid, size) and
 * four strings (ver, url, purl, md5), each tracked by a presence bit in bitField0_. Bytes enter
 * through the static parseFrom overloads, which hand off to PARSER, whose StickerParser runs the
 * streaming constructor to read tags into the fields. StickerBuilder collects values through
 * setters and mergeFrom, and build copies them into a new message but rejects one with any field
 * unset. writeTo emits only fields whose bit is set, then any unknown fields kept from parsing,
 * and getSerializedSize caches the byte count.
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

/**
 * Message Sticker of proto/nocrop.proto (req sid, req ver, req url, req purl, req md5, req size).
 */
public  final class NoCropInfo$Sticker extends
        GeneratedMessage implements
        ResourceInfoOrBuilder {
    // Use NoCropInfo$Sticker.newBuilder() to construct.
    private NoCropInfo$Sticker(GeneratedMessage.Builder<?> builder) {
        // Unknown fields collected by the builder are carried into the message, so writeTo can
        // emit them again.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only the static initializer uses this to make the default instance. It sets no field values
     * itself, so initFields must run afterwards, as the static block does.
     */
    private NoCropInfo$Sticker(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message: every presence bit is zero and the fields hold 0 or the empty string.
     * StickerBuilder.mergeFrom compares against it by identity so it can skip the merge.
     */
    private static final NoCropInfo$Sticker defaultInstance;
    public static NoCropInfo$Sticker getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$Sticker getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Fixed once the message exists. In the parsing constructor it is assigned in the finally
     * block, so even a failed parse leaves it set.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tag after tag until readTag returns 0 at end of input, or until an end-group tag makes
     * parseUnknownField return false. Each tag is (field number << 3) | wire type: 8 is field 1 as
     * a varint, 18 is field 2 length-delimited, and 48 is field 6 as a varint. A field seen twice
     * keeps its last value.
     */
    private NoCropInfo$Sticker(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first, so a field absent from the input reads as 0 or the empty string
        // rather than null.
        initFields();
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
                    // The position of default ahead of the cases makes no difference in a Java
                    // switch. It catches every tag not listed below, including a known field
                    // number with an unexpected wire type. For example, tag 10 is field 1 sent
                    // length-delimited, so it goes to the unknown set and sid stays unset.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // Setting the bit marks sid present for hasSid, isInitialized and writeTo.
                        // An explicit 0 on the wire still counts as present.
                        bitField0_ |= 0x00000001;
                        sid_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        // Stored as a raw ByteString; getVer decodes it to a String lazily on
                        // first call.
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
            // Attaching the partly filled message lets StickerBuilder.mergeFrom recover the fields
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rewrapped, so callers see a single exception type with the
            // same partial message attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the message never keeps a null unknownFields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Descriptor for reflective field access; it is the same object the builder's getDescriptor
     * returns.
     */
    public static final Descriptor
    getDescriptor() {
        return NoCropInfo.stickerDescriptor;
    }

    /**
     * Binds the shared accessor table to the message and builder classes the first time reflection
     * needs it.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return NoCropInfo.stickerFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$Sticker.class,
                        StickerBuilder.class);
    }

    /**
     * Single shared parser behind every parseFrom overload and behind
     * StickerBuilder.mergeFrom(CodedInputStream, ...).
     */
    public static Parser<NoCropInfo$Sticker>
            PARSER = new StickerParser();

    @Override
    public Parser<NoCropInfo$Sticker> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits, one per field: 0x01 sid, 0x02 ver, 0x04 url, 0x08 purl, 0x10 md5, 0x20 size.
     * Only the parsing constructor and buildPartial set them.
     */
    int bitField0_;
    public static final int SID_FIELD_NUMBER = 1;
    int sid_;
    public boolean hasSid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getSid() {
        return sid_;
    }

    public static final int VER_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. The two getters below switch between these forms and
     * cache whichever they last produced.
     */
    Object ver_;
    public boolean hasVer() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * When the stored form is bytes, this decodes them as UTF-8 but caches the String only if the
     * bytes are valid. Invalid input therefore keeps its original bytes for serialization and is
     * decoded again on each call.
     */
    public String getVer() {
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
     * Encodes a stored String as UTF-8 and caches the bytes in its place. writeTo and
     * getSerializedSize call this, so after serialization the field holds bytes until getVer
     * converts it back.
     */
    public ByteString
    getVerBytes() {
        Object ref = ver_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ver_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int URL_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString handling as ver_, under presence bit 0x04.
     */
    Object url_;
    public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getUrl() {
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
    public ByteString
    getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            url_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PURL_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString handling as ver_, under presence bit 0x08.
     */
    Object purl_;
    public boolean hasPurl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getPurl() {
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
    public ByteString
    getPurlBytes() {
        Object ref = purl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            purl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MD5_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString handling as ver_, under presence bit 0x10.
     */
    Object md5_;
    public boolean hasMd5() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getMd5() {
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
    public ByteString
    getMd5Bytes() {
        Object ref = md5_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            md5_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SIZE_FIELD_NUMBER = 6;
    /**
     * The int32 value of field 6. It is unrelated to memoizedSerializedSize, which counts encoded
     * bytes.
     */
    int size_;
    public boolean hasSize() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getSize() {
        return size_;
    }

    /**
     * Resets values only and leaves presence bits untouched. Both callers, the parsing constructor
     * and the static initializer, run it before any bit is set.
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
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills memoizedSerializedSize before writing. The write itself emits fields in
        // field-number order and skips any whose presence bit is clear.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, sid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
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
        // Unknown fields from parsing are appended last, so unrecognized data survives a
        // parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; any other value is returned directly on later calls.
     */
    private int memoizedSerializedSize = -1;
    @Override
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
        // Unknown fields count toward the total, so it matches the bytes writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization is delegated to the base class's replacement object.
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER. AbstractParser's parseFrom throws
     * InvalidProtocolBufferException when the decoded message fails isInitialized, so input
     * lacking any of the six fields is rejected.
     */
    public static NoCropInfo$Sticker parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$Sticker parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$Sticker parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$Sticker parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$Sticker parseFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$Sticker parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$Sticker parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$Sticker parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body, so several messages can share one
     * stream.
     */
    public static NoCropInfo$Sticker parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static StickerBuilder newBuilder() {
        return StickerBuilder.create();
    }
    @Override
    public StickerBuilder newBuilderForType() {
        return newBuilder();
    }
    public static StickerBuilder newBuilder(
            NoCropInfo$Sticker prototype) {
        // The new builder starts with prototype's present fields and unknown fields; absent fields
        // keep builder defaults.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public StickerBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Builder attached to a parent builder, used when this message is edited as part of an
     * enclosing message's builder.
     */
    @Override
    protected StickerBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        StickerBuilder builder = new StickerBuilder(parent);
        return builder;
    }

    /**
     * Mutable builder of NoCropInfo$Sticker. build() throws when a required field is unset.
     */
    public static final class StickerBuilder extends
            GeneratedMessage.Builder<StickerBuilder> implements
            ResourceInfoOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.stickerDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.stickerFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$Sticker.class, StickerBuilder.class);
        }

        private StickerBuilder() {
        }

        private StickerBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static StickerBuilder create() {
            return new StickerBuilder();
        }

        @Override
        public StickerBuilder clear() {
            // Resets every value and clears its presence bit, returning the builder to the state
            // newBuilder gives.
            super.clear();
            sid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            ver_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            purl_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            md5_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            size_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        @Override
        public StickerBuilder clone() {
            // Goes through buildPartial, which skips the required-field check, so an incomplete
            // builder can still be cloned.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.stickerDescriptor;
        }

        @Override
        public NoCropInfo$Sticker getDefaultInstanceForType() {
            return NoCropInfo$Sticker.getDefaultInstance();
        }

        @Override
        public NoCropInfo$Sticker build() {
            // Throws UninitializedMessageException when any of the six presence bits is clear; the
            // builder itself is left unchanged.
            NoCropInfo$Sticker result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$Sticker buildPartial() {
            // Copies every value even when its bit is clear, but sets only the bits that were set.
            // The String and ByteString objects are shared, not copied. For example, builder bits
            // 0x03 give a message where sid and ver are present and the other four read as absent.
            NoCropInfo$Sticker result = new NoCropInfo$Sticker(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.sid_ = sid_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.ver_ = ver_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.url_ = url_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.purl_ = purl_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.md5_ = md5_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.size_ = size_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public StickerBuilder mergeFrom(Message other) {
            // A message of the same type takes the typed path; any other message goes through the
            // base class's reflective merge.
            if (other instanceof NoCropInfo$Sticker) {
                return mergeFrom((NoCropInfo$Sticker) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public StickerBuilder mergeFrom(NoCropInfo$Sticker other) {
            // Overwrites only the fields present in other and leaves the rest as they were. The
            // identity check skips the default instance, which has nothing set.
            if (other == NoCropInfo$Sticker.getDefaultInstance()) return this;
            if (other.hasSid()) {
                setSid(other.getSid());
            }
            if (other.hasVer()) {
                // Copies the stored form as it is, without decoding, so a ByteString stays a
                // ByteString.
                bitField0_ |= 0x00000002;
                ver_ = other.ver_;
                onChanged();
            }
            if (other.hasUrl()) {
                bitField0_ |= 0x00000004;
                url_ = other.url_;
                onChanged();
            }
            if (other.hasPurl()) {
                bitField0_ |= 0x00000008;
                purl_ = other.purl_;
                onChanged();
            }
            if (other.hasMd5()) {
                bitField0_ |= 0x00000010;
                md5_ = other.md5_;
                onChanged();
            }
            if (other.hasSize()) {
                setSize(other.getSize());
            }
            // Unknown fields are merged into the builder's set rather than replacing it.
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Unlike the message version this is not cached, because setters and clear methods
            // keep changing the bits.
            if (!hasSid()) {
                return false;
            }
            if (!hasVer()) {
                return false;
            }
            if (!hasUrl()) {
                return false;
            }
            if (!hasPurl()) {
                return false;
            }
            if (!hasMd5()) {
                return false;
            }
            if (!hasSize()) {
                return false;
            }
            return true;
        }

        @Override
        public StickerBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NoCropInfo$Sticker parsedMessage = null;
            try {
                // parsePartialFrom skips the required-field check, so a message missing fields
                // still merges here.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, the fields read so far are merged in the finally block
                // before the exception propagates. The builder can therefore be left partly
                // updated.
                parsedMessage = (NoCropInfo$Sticker) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same bit layout as the message's bitField0_; buildPartial translates it bit by bit.
         */
        private int bitField0_;

        private int sid_ ;
        public boolean hasSid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getSid() {
            return sid_;
        }
        public StickerBuilder setSid(int value) {
            bitField0_ |= 0x00000001;
            sid_ = value;
            onChanged();
            return this;
        }
        public StickerBuilder clearSid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            sid_ = 0;
            onChanged();
            return this;
        }

        private Object ver_ = "";
        public boolean hasVer() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Decodes stored bytes as UTF-8 and caches the resulting String in their place.
         */
        public String getVer() {
            Object ref = ver_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                ver_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getVerBytes() {
            Object ref = ver_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ver_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Rejects null with NullPointerException. The empty string is accepted and counts as
         * present.
         */
        public StickerBuilder setVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            ver_ = value;
            onChanged();
            return this;
        }
        public StickerBuilder clearVer() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets to the default instance's value, the empty string, and clears the presence
            // bit.
            ver_ = getDefaultInstance().getVer();
            onChanged();
            return this;
        }
        /**
         * Stores the bytes as given; they are decoded only when getVer is called.
         */
        public StickerBuilder setVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            ver_ = value;
            onChanged();
            return this;
        }

        private Object url_ = "";
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public String getUrl() {
            Object ref = url_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                url_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Same null rule and presence handling as setVer, under bit 0x04.
         */
        public StickerBuilder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            url_ = value;
            onChanged();
            return this;
        }
        public StickerBuilder clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000004);
            url_ = getDefaultInstance().getUrl();
            onChanged();
            return this;
        }
        public StickerBuilder setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            url_ = value;
            onChanged();
            return this;
        }

        private Object purl_ = "";
        public boolean hasPurl() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public String getPurl() {
            Object ref = purl_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                purl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getPurlBytes() {
            Object ref = purl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                purl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Same null rule and presence handling as setVer, under bit 0x08.
         */
        public StickerBuilder setPurl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            purl_ = value;
            onChanged();
            return this;
        }
        public StickerBuilder clearPurl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            purl_ = getDefaultInstance().getPurl();
            onChanged();
            return this;
        }
        public StickerBuilder setPurlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            purl_ = value;
            onChanged();
            return this;
        }

        private Object md5_ = "";
        public boolean hasMd5() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public String getMd5() {
            Object ref = md5_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                md5_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getMd5Bytes() {
            Object ref = md5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                md5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Same null rule and presence handling as setVer, under bit 0x10.
         */
        public StickerBuilder setMd5(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            md5_ = value;
            onChanged();
            return this;
        }
        public StickerBuilder clearMd5() {
            bitField0_ = (bitField0_ & ~0x00000010);
            md5_ = getDefaultInstance().getMd5();
            onChanged();
            return this;
        }
        public StickerBuilder setMd5Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            md5_ = value;
            onChanged();
            return this;
        }

        private int size_ ;
        public boolean hasSize() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public int getSize() {
            return size_;
        }
        /**
         * Accepts any int32 and marks size present. Negative values still serialize as 10-byte
         * varints.
         */
        public StickerBuilder setSize(int value) {
            bitField0_ |= 0x00000020;
            size_ = value;
            onChanged();
            return this;
        }
        public StickerBuilder clearSize() {
            bitField0_ = (bitField0_ & ~0x00000020);
            size_ = 0;
            onChanged();
            return this;
        }
    }

    static final class StickerParser extends AbstractParser<NoCropInfo$Sticker> {
        @Override
        public NoCropInfo$Sticker parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Builds the message straight from the stream with no required-field check;
            // AbstractParser's parseFrom methods add that check on top.
            return new NoCropInfo$Sticker(input, extensionRegistry);
        }
    }

    static {
        // Static initializers run in textual order, so PARSER already exists here. The default
        // instance skips builder setup and gets its values from initFields.
        defaultInstance = new NoCropInfo$Sticker(true);
        defaultInstance.initFields();
    }
}

/*
 * Holds one message with two int32 fields, four text fields and one more int32 field, each with a
 * presence bit in bitField0_. The private stream constructor decodes bytes tag by tag and records
 * which fields appeared, while every static parseFrom and parseDelimitedFrom overload delegates to
 * PARSER. Text fields are stored as either String or ByteString, and the paired getters convert
 * lazily between the two. writeTo and getSerializedSize emit only fields whose presence bit is
 * set, followed by any unknown fields kept from parsing, and both validity and serialized size are
 * memoized on the instance.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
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

public final class InkPicbuffer$SMark extends GeneratedMessage implements InkPicbufferMessageOrBuilder03 {
    /**
     * Shared empty instance. It is built with the no-init constructor and then given default field
     * values by the static block below, and both getDefaultInstance and getDefaultInstanceForType
     * return it.
     */
    private static final InkPicbuffer$SMark defaultInstance = new InkPicbuffer$SMark(true);
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * getParserForType returns this parser, and every static parse overload below reads it at call
     * time.
     */
    public static Parser<InkPicbuffer$SMark> PARSER = new SMarkParser();
    public static final int MD5_FIELD_NUMBER = 6;
    public static final int PURL_FIELD_NUMBER = 5;
    public static final int SIZE_FIELD_NUMBER = 7;
    public static final int TID_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 4;
    public static final int VER_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits in field-number order: 1 id, 2 tid, 4 ver, 8 url, 16 purl, 32 md5, 64 size.
     * With all seven set the value is 127.
     */
    int bitField0_;
    int id_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing, and
     * 1 means all seven are present.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached result of getSerializedSize. It stays -1 until the first call computes it.
     */
    private int memoizedSerializedSize;
    /**
     * Holds either a String or a ByteString, and the getters may swap the stored form. The same
     * holds for purl_, url_ and ver_.
     */
    Object md5_;
    Object purl_;
    int size_;
    int tid_;
    /**
     * Fields read with tags this class does not handle, kept so that writeTo writes them back out.
     */
    private final UnknownFieldSet unknownFields;
    Object url_;
    Object ver_;

    static {
        // The no-init constructor leaves the text fields null, so this must run after
        // defaultInstance is created to give it empty strings and zero ints.
        defaultInstance.initFields();
    }

    /**
     * Takes only the builder's unknown fields. This constructor itself sets no field values or
     * presence bits.
     */
    private InkPicbuffer$SMark(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Within this class it only builds defaultInstance. It skips initFields, which is why the
     * static block calls it.
     */
    private InkPicbuffer$SMark(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$SMark getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public InkPicbuffer$SMark getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Each tag is (field number << 3) | wire type. So id arrives as tag 8 (1 << 3 | 0) and ver as
     * tag 26 (3 << 3 | 2, length-delimited). A field seen twice keeps the last value read, and its
     * presence bit is simply set again.
     */
    private InkPicbuffer$SMark(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input.
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0_ |= 1;
                        this.id_ = input.readInt32();
                        break;
                    case 16:
                        this.bitField0_ |= 2;
                        this.tid_ = input.readInt32();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        // Text fields are stored as raw bytes, and UTF-8 decoding waits until a
                        // getter such as getVer is called.
                        ByteString bs = input.readBytes();
                        this.ver_ = bs;
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        ByteString bs2 = input.readBytes();
                        this.url_ = bs2;
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        ByteString bs3 = input.readBytes();
                        this.purl_ = bs3;
                        break;
                    case 50:
                        this.bitField0_ |= 32;
                        ByteString bs4 = input.readBytes();
                        this.md5_ = bs4;
                        break;
                    case 56:
                        this.bitField0_ |= 64;
                        this.size_ = input.readInt32();
                        break;
                    default:
                        // parseUnknownField keeps the field in unknownFieldsBuilder and returns
                        // true. A false result, as for an end-group tag, stops the loop.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached, so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Other I/O errors are wrapped, so the constructor throws only the checked type it
            // declares.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so an unfinished message attached above also
            // carries the unknown fields collected so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptor getDescriptor() {
        return InkPicbuffer.typeLogReqDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.typeLogReqFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$SMark.class, SMarkBuilder.class);
    }

    @Override
    public Parser<InkPicbuffer$SMark> getParserForType() {
        return PARSER;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getId() {
        return this.id_;
    }

    public boolean hasTid() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getTid() {
        return this.tid_;
    }

    public boolean hasVer() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * Returns the cached String, or decodes the stored bytes as UTF-8. The decoded String replaces
     * the bytes only when they are valid UTF-8. Invalid bytes stay in place, so getVerBytes and
     * writeTo still emit the original bytes rather than a lossy re-encoding. getUrl, getPurl and
     * getMd5 follow the same pattern.
     */
    public String getVer() {
        Object ref = this.ver_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.ver_ = s;
        return s;
    }

    /**
     * Inverse of getVer: it encodes a stored String once and caches the ByteString, so later size
     * computation and writing reuse it. getUrlBytes, getPurlBytes and getMd5Bytes work the same
     * way.
     */
    public com.google.protobuf.ByteString getVerBytes() {
        Object ref = this.ver_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.ver_ = b;
        return b;
    }

    public boolean hasUrl() {
        return (this.bitField0_ & 8) == 8;
    }

    public String getUrl() {
        Object ref = this.url_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.url_ = s;
        return s;
    }

    public com.google.protobuf.ByteString getUrlBytes() {
        Object ref = this.url_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.url_ = b;
        return b;
    }

    public boolean hasPurl() {
        return (this.bitField0_ & 16) == 16;
    }

    public String getPurl() {
        Object ref = this.purl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.purl_ = s;
        return s;
    }

    public com.google.protobuf.ByteString getPurlBytes() {
        Object ref = this.purl_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.purl_ = b;
        return b;
    }

    public boolean hasMd5() {
        return (this.bitField0_ & 32) == 32;
    }

    public String getMd5() {
        Object ref = this.md5_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.md5_ = s;
        return s;
    }

    public com.google.protobuf.ByteString getMd5Bytes() {
        Object ref = this.md5_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        this.md5_ = b;
        return b;
    }

    public boolean hasSize() {
        return (this.bitField0_ & 64) == 64;
    }

    public int getSize() {
        return this.size_;
    }

    /**
     * Values seen when a field is absent: zero for ints and an empty string for text. A getter
     * returns these while the matching has method returns false.
     */
    private void initFields() {
        this.id_ = 0;
        this.tid_ = 0;
        this.ver_ = "";
        this.url_ = "";
        this.purl_ = "";
        this.md5_ = "";
        this.size_ = 0;
    }

    @Override
    public final boolean isInitialized() {
        // Every one of the seven fields is required. The checks run in field-number order, and the
        // first missing field stores 0. For example, a message with every bit but size set has
        // bitField0_ 63, passes six checks and reports false at the last one.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == 1;
        } else {
            if (!hasId()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasTid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasVer()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasUrl()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasPurl()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasMd5()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasSize()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        // Fields are written in field-number order and only where the presence bit is set. A field
        // whose bit is clear emits nothing, even if it holds a non-default value.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.id_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.tid_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, getVerBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, getUrlBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, getPurlBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(6, getMd5Bytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt32(7, this.size_);
        }
        // Unknown fields from parsing go last, so they survive a parse followed by a rewrite.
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
            // computeInt32Size counts the tag plus the varint value. A negative int32 takes ten
            // bytes, so id -1 costs 11 bytes while id 5 costs 2.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.id_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.tid_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getVerBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getUrlBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getPurlBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, getMd5Bytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.size_);
        }
        // The total includes unknown fields, matching what writeTo emits, before it is cached.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static InkPicbuffer$SMark parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$SMark parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$SMark parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$SMark parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$SMark parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$SMark parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$SMark parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$SMark parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$SMark parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$SMark parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SMarkBuilder newBuilder() {
        return SMarkBuilder.create();
    }

    @Override
    public SMarkBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a fresh builder and merges the prototype into it. toBuilder calls this with the
     * current instance.
     */
    public static SMarkBuilder newBuilder(InkPicbuffer$SMark prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public SMarkBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected SMarkBuilder newBuilderForType(BuilderParent parent) {
        // Unlike newBuilder, this passes the given parent to the builder's constructor.
        return new SMarkBuilder(parent);
    }
}

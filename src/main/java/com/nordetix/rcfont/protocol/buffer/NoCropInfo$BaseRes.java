/*
 * Defines an immutable protobuf message with three fields: a required int32 stat (field 1), an
 * optional string mess (field 2) and a required string keys (field 3). Bytes reach the private
 * stream constructor through PARSER or one of the static parseFrom helpers, which fill the field
 * values, the presence bits in bitField0_, and the unknown fields. Readers call the has/get
 * accessors, and writeTo re-encodes only the fields whose presence bit is set, followed by the
 * kept unknown fields. New or changed instances come from NoCropInfoBaseResBuilder, through
 * newBuilder or toBuilder.
 */
package com.nordetix.rcfont.protocol.buffer;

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

public final class NoCropInfo$BaseRes extends
        com.google.protobuf.GeneratedMessage implements
        FontInfoOrBuilder {

    private static final long serialVersionUID = 0;
    /**
     * Shared entry point for every static parseFrom and parseDelimitedFrom method below.
     */
    public static Parser<NoCropInfo$BaseRes> PARSER = new NoCropInfoBaseResParser();
    /**
     * Built with the constructor that skips initFields, so the static block that follows has to
     * fill in its field defaults.
     */
    private static final NoCropInfo$BaseRes defaultInstance = new NoCropInfo$BaseRes(true);

    static {
        defaultInstance.initFields();
    }

    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 0 means a required field is
     * absent, 1 means both required fields are present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Caches getSerializedSize, with -1 meaning not yet computed; no method shown here resets it.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;

    /**
     * Used by the builder; the builder's unknown fields are carried over so they are written out
     * again.
     */
    private NoCropInfo$BaseRes(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private NoCropInfo$BaseRes(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static NoCropInfo$BaseRes getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$BaseRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input; on an empty stream the loop ends at once with no presence
     * bits set, so isInitialized later returns false.
     */
    private NoCropInfo$BaseRes(CodedInputStream input,
                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();

        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint, and 18
                // and 26 are fields 2 and 3 as length-delimited bytes.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which finishes the message.
                    case 0:

                        done = true;
                        break;
                    default: {
                        // Any unrecognised field is kept in unknownFields; parsing stops when the
                        // call returns false.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        this.bitField0_ |= 0x00000001;
                        stat_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.bitField0_ |= 0x00000002;
                        // The raw bytes are stored without decoding, and getMess converts them to
                        // a String lazily on first read.
                        mess_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.bitField0_ |= 0x00000004;
                        keys_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception so callers can inspect what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so unknownFields is always assigned before the
            // constructor exits.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return NoCropInfo.baseResDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors of the shared table to this class and its builder on
        // first use.
        return NoCropInfo.baseResFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$BaseRes.class,
                        NoCropInfoBaseResBuilder.class);
    }

    @Override
    public Parser<NoCropInfo$BaseRes> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 is stat, 0x2 is mess, 0x4 is keys; for example, a message holding stat
     * and keys has the value 5.
     */
    int bitField0_;
    // required int32 stat = 1;
    public static final int STAT_FIELD_NUMBER = 1;
    int stat_;

    public boolean hasStat() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getStat() {
        return stat_;
    }

    // optional string mess = 2;
    public static final int MESS_FIELD_NUMBER = 2;
    Object mess_;

    public boolean hasMess() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getMess() {
        // mess_ holds either a decoded String or the raw ByteString, whichever form was last
        // needed.
        Object ref = mess_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8, so invalid input
            // keeps its exact original bytes for re-encoding.
            if (bs.isValidUtf8()) {
                mess_ = s;
            }
            return s;
        }
    }

    public ByteString getMessBytes() {
        Object ref = mess_;
        // Caches the UTF-8 encoding so that repeated size and write calls do not encode the string
        // again.
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            mess_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required string keys = 3;
    public static final int KEYS_FIELD_NUMBER = 3;
    Object keys_;

    public boolean hasKeys() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getKeys() {
        Object ref = keys_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                keys_ = s;
            }
            return s;
        }
    }

    public ByteString getKeysBytes() {
        Object ref = keys_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            keys_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Proto defaults: 0 for stat and empty strings for mess and keys; the presence bits stay
     * clear.
     */
    private void initFields() {
        stat_ = 0;
        mess_ = "";
        keys_ = "";
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // stat and keys are required, but mess is optional and is not checked.
        if (!hasStat()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasKeys()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computing the size first also caches the ByteString forms of mess and keys through their
        // getBytes accessors.
        getSerializedSize();

        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, stat_);
        }

        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getMessBytes());
        }

        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getKeysBytes());
        }

        // Unknown fields are written last, so fields kept from parsing survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {

        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each field costs a tag plus its value; for example, stat = 3 takes 2 bytes, and a
            // negative stat takes 11 because it is sign-extended to a 10-byte varint.
            size += CodedOutputStream
                    .computeInt32Size(1, stat_);
        }

        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getMessBytes());
        }

        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Length-delimited: tag, length varint, then the data, so keys "ab" takes 1 + 1 + 2 =
            // 4 bytes.
            size += CodedOutputStream
                    .computeBytesSize(3, getKeysBytes());
        }

        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object
    writeReplace() {
        // Java serialization uses the replacement object from the protobuf superclass.
        return super.writeReplace();
    }

    public static NoCropInfo$BaseRes parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NoCropInfo$BaseRes parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NoCropInfo$BaseRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NoCropInfo$BaseRes parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NoCropInfo$BaseRes parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NoCropInfo$BaseRes parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NoCropInfo$BaseRes parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix first, and then only that many bytes as the message.
        return PARSER.parseDelimitedFrom(input);
    }

    public static NoCropInfo$BaseRes parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NoCropInfo$BaseRes parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NoCropInfo$BaseRes parseFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NoCropInfoBaseResBuilder newBuilder() {
        return NoCropInfoBaseResBuilder.create();
    }

    @Override
    public NoCropInfoBaseResBuilder newBuilderForType() {
        return newBuilder();
    }

    public static NoCropInfoBaseResBuilder newBuilder(NoCropInfo$BaseRes prototype) {
        // Copies every set field of prototype into a fresh builder; the prototype is left
        // unchanged.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public NoCropInfoBaseResBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected NoCropInfoBaseResBuilder
    newBuilderForType(
            BuilderParent parent) {
        // The parent is handed to the builder so a nested builder can be linked to the builder
        // that contains it.
        NoCropInfoBaseResBuilder builder = new NoCropInfoBaseResBuilder(parent);
        return builder;
    }
}

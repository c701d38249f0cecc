/*
 * Holds one record of eight fields (an int fid and the text fields ver, name, url, purl, md5, size
 * and lang) in protocol buffer form, through an immutable message class, a mutable FontBuilder and
 * a FontParser. Data comes in two ways: FontParser runs the private stream constructor, which
 * reads tagged fields, or FontBuilder setters are followed by build or buildPartial, which carry
 * the builder's values into a new message. Each side records which fields were set in its own
 * bitField0_, one bit per field in field-number order, and has*, isInitialized, writeTo and
 * getSerializedSize all go by that mask. Text fields are stored as either String or ByteString and
 * are converted to the other form on first access in that form. Six fields are required, so build
 * fails until fid, ver, url, md5, size and lang are all set.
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
 * Message Font of proto/nocrop.proto (req fid, req ver, opt name, req url, opt purl, req md5, req size, req lang).
 */
public  final class NoCropInfo$Font extends
        GeneratedMessage implements
        FileInfoOrBuilder {
    // Use NoCropInfo$Font.newBuilder() to construct.
    private NoCropInfo$Font(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes what it needs from the builder; the builder's unknown fields
        // are taken over separately because this class keeps its own final reference to them.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Called only by the static block at the end of the class to make the default instance; the
     * boolean is ignored, and the field values are left for initFields to fill.
     */
    private NoCropInfo$Font(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared message with no field bits set, created in the static block; mergeFrom checks for it
     * by identity and treats it as a source that changes nothing.
     */
    private static final NoCropInfo$Font defaultInstance;
    public static NoCropInfo$Font getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$Font getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Fields whose tags this class does not recognise, kept so writeTo writes them back out and
     * getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until the input ends or an end-group tag stops parseUnknownField. Each recognised
     * tag sets its field's bit and value, so a tag that appears twice simply overwrites the
     * earlier value. Text fields are kept as raw ByteString, which means no UTF-8 check happens
     * while parsing.
     */
    private NoCropInfo$Font(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Puts every field at its default first, so a field absent from the input reads as 0 or as
        // an empty string while its bit stays clear.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type. fid is
                // field 1 as a varint, giving 1<<3|0 = 8, and ver is field 2 length-delimited,
                // giving 2<<3|2 = 18.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally with
                    // whatever fields were seen.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags go into unknownFields. A false result means an
                        // end-group tag was read, and that also ends this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        fid_ = input.readInt32();
                        break;
                    }
                    // Fields 2 to 8 are all length-delimited, so their tags rise in steps of 8
                    // from 18 to 66; for example md5, field 6, is 6<<3|2 = 50.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        ver_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        name_ = input.readBytes();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        url_ = input.readBytes();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x00000010;
                        purl_ = input.readBytes();
                        break;
                    }
                    case 50: {
                        bitField0_ |= 0x00000020;
                        md5_ = input.readBytes();
                        break;
                    }
                    case 58: {
                        bitField0_ |= 0x00000040;
                        size_ = input.readBytes();
                        break;
                    }
                    // lang is field 8, so its tag is 8<<3|2 = 66, the highest tag this switch
                    // handles; any higher tag falls to the default branch.
                    case 66: {
                        bitField0_ |= 0x00000080;
                        lang_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller such as FontBuilder.mergeFrom can
            // keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so every failure leaves this constructor as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so a partial message taken from the exception
            // still has the unknown fields gathered up to that point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptor
    getDescriptor() {
        // Both this method and FontBuilder.getDescriptor return the same descriptor held in
        // NoCropInfo, which ties this class to its field definitions.
        return NoCropInfo.fontDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Lets the base class reach fields by descriptor through the message and builder
        // accessors. ensureFieldAccessorsInitialized is called on every access rather than once at
        // load time.
        return NoCropInfo.fontFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$Font.class,
                        FontBuilder.class);
    }

    /**
     * A single parser instance, shared by all the static parseFrom methods, by getParserForType
     * and by FontBuilder.mergeFrom.
     */
    public static Parser<NoCropInfo$Font>
            PARSER = new FontParser();

    @Override
    public Parser<NoCropInfo$Font> getParserForType() {
        return PARSER;
    }

    /**
     * Presence mask: 0x01 fid, 0x02 ver, 0x04 name, 0x08 url, 0x10 purl, 0x20 md5, 0x40 size and
     * 0x80 lang. For example, 0x0B means fid, ver and url were set and nothing else. It is
     * package-private so buildPartial can write it.
     */
    int bitField0_;
    public static final int FID_FIELD_NUMBER = 1;
    int fid_;
    public boolean hasFid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 both when fid was never set and when it was set to 0; hasFid tells the two cases
     * apart.
     */
    public int getFid() {
        return fid_;
    }

    public static final int VER_FIELD_NUMBER = 2;
    /**
     * Holds either the String or the ByteString form of the value. The getters below replace it
     * with whichever form was last asked for, except that bytes which are not valid UTF-8 are
     * never replaced by text.
     */
    Object ver_;
    public boolean hasVer() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the bytes on the first call and caches the String only when the bytes are valid
     * UTF-8. Otherwise the original bytes stay stored, so writeTo sends them out unchanged, and
     * every call decodes them again.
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
     * Encodes a stored String as UTF-8 and caches the resulting ByteString, so later writeTo and
     * getSerializedSize calls reuse it instead of encoding again.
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

    public static final int NAME_FIELD_NUMBER = 3;
    /**
     * Optional text field. It and each text field after it uses the same String or ByteString
     * caching as ver.
     */
    Object name_;
    public boolean hasName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }
    }
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int URL_FIELD_NUMBER = 4;
    /**
     * Required text field; isInitialized returns false while its bit is clear.
     */
    Object url_;
    public boolean hasUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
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

    public static final int PURL_FIELD_NUMBER = 5;
    /**
     * Optional like name. isInitialized never checks it, and writeTo leaves it out when its bit is
     * clear.
     */
    Object purl_;
    public boolean hasPurl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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

    public static final int MD5_FIELD_NUMBER = 6;
    Object md5_;
    public boolean hasMd5() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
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

    public static final int SIZE_FIELD_NUMBER = 7;
    /**
     * Kept as text, not as a number: the value is whatever string or bytes were read or set, and
     * nothing here checks its contents.
     */
    Object size_;
    public boolean hasSize() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getSize() {
        Object ref = size_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                size_ = s;
            }
            return s;
        }
    }
    public ByteString
    getSizeBytes() {
        Object ref = size_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            size_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LANG_FIELD_NUMBER = 8;
    /**
     * Last field in the mask, at bit 0x80, and the last required field that isInitialized checks.
     */
    Object lang_;
    public boolean hasLang() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getLang() {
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
    public ByteString
    getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            lang_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets defaults: 0 for fid and an empty string for each of the seven text fields. It does not
     * touch bitField0_, so the fields hold a value yet still read as not set.
     */
    private void initFields() {
        fid_ = 0;
        ver_ = "";
        name_ = "";
        url_ = "";
        purl_ = "";
        md5_ = "";
        size_ = "";
        lang_ = "";
    }
    /**
     * Memo for isInitialized: -1 means not yet computed, 0 means false and 1 means true. After the
     * first call the stored answer is returned without checking the fields again.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Checks only the six required fields, in field-number order, and stops at the first one
        // missing. name and purl never cause a false result.
        if (!hasFid()) {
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
        if (!hasMd5()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSize()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLang()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size memo before writing so later size queries return the cached count.
        getSerializedSize();
        // Only fields whose bit is set are written, in field-number order, so a field that holds
        // its default but was never set produces no bytes at all.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, fid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getVerBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getUrlBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getPurlBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getMd5Bytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getSizeBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, getLangBytes());
        }
        // Unknown fields kept from parsing are written after all known fields.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. Once set, the stored count is returned without counting again.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each term counts the tag, any length prefix and the payload. For example, a set fid of 5
        // costs 2 bytes (the tag 8 and the varint 5), and a ver of "1.0" costs 1 + 1 + 3 = 5
        // bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, fid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getVerBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getUrlBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getPurlBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getMd5Bytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getSizeBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, getLangBytes());
        }
        // Unknown fields add their own encoded size, matching the extra bytes writeTo appends
        // after the known fields.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization writes the base class's replacement object instead of this instance's
     * fields.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER. AbstractParser throws
     * InvalidProtocolBufferException when the parsed message lacks any of the six required fields.
     */
    public static NoCropInfo$Font parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$Font parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$Font parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$Font parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message, so it cannot split several messages written back
     * to back; parseDelimitedFrom handles that case.
     */
    public static NoCropInfo$Font parseFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$Font parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$Font parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$Font parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static NoCropInfo$Font parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    /**
     * Starts from a builder with no bits set and every field at its default.
     */
    public static FontBuilder newBuilder() {
        return FontBuilder.create();
    }
    @Override
    public FontBuilder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Merges every set field of the prototype into a new builder, so unset fields in the prototype
     * stay unset in the builder.
     */
    public static FontBuilder newBuilder(
            NoCropInfo$Font prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public FontBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder tied to a parent builder, so its onChanged calls are reported to that
     * parent.
     */
    @Override
    protected FontBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        FontBuilder builder = new FontBuilder(parent);
        return builder;
    }

    /**
     * Mutable builder of NoCropInfo$Font. build() throws when a required field is unset.
     */
    public static final class FontBuilder extends
            GeneratedMessage.Builder<FontBuilder> implements
            FileInfoOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.fontDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.fontFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$Font.class, FontBuilder.class);
        }

        private FontBuilder() {
        }

        private FontBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static FontBuilder create() {
            return new FontBuilder();
        }

        @Override
        public FontBuilder clear() {
            // The base clear resets the unknown fields. Each field below is then reset to its
            // default and its bit cleared, leaving the same state as a new builder.
            super.clear();
            fid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            ver_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            purl_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            md5_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            size_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            lang_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        @Override
        public FontBuilder clone() {
            // Goes through buildPartial, so cloning works even while required fields are missing;
            // the clone has the same set bits and values.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.fontDescriptor;
        }

        @Override
        public NoCropInfo$Font getDefaultInstanceForType() {
            return NoCropInfo$Font.getDefaultInstance();
        }

        @Override
        public NoCropInfo$Font build() {
            // Checks the required fields on the built message, not on the builder, and throws an
            // UninitializedMessageException when any is missing.
            NoCropInfo$Font result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$Font buildPartial() {
            // Each value is carried over whether or not its bit is set, but only set bits go into
            // the new mask, so an unset field reads as absent in the message. String and
            // ByteString values are immutable, so the message and the builder can hold the same
            // objects.
            NoCropInfo$Font result = new NoCropInfo$Font(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.fid_ = fid_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.ver_ = ver_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.name_ = name_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.url_ = url_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.purl_ = purl_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.md5_ = md5_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.size_ = size_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.lang_ = lang_;
            result.bitField0_ = to_bitField0_;
            // Tells the base builder that a message was built, so the next change is reported to
            // any parent again.
            onBuilt();
            return result;
        }

        @Override
        public FontBuilder mergeFrom(Message other) {
            // A message of this exact type takes the field-by-field path below; any other Message
            // goes through the base class's descriptor-driven merge.
            if (other instanceof NoCropInfo$Font) {
                return mergeFrom((NoCropInfo$Font) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public FontBuilder mergeFrom(NoCropInfo$Font other) {
            // Identity check against the shared default instance, which has no set fields, so
            // merging it could change nothing.
            if (other == NoCropInfo$Font.getDefaultInstance()) return this;
            // Only fields set in other are taken, and each overwrites this builder's value. An
            // unset field in other never clears anything here.
            if (other.hasFid()) {
                setFid(other.getFid());
            }
            if (other.hasVer()) {
                bitField0_ |= 0x00000002;
                // The stored object is taken as it is, String or ByteString, so the merge does no
                // UTF-8 conversion.
                ver_ = other.ver_;
                onChanged();
            }
            if (other.hasName()) {
                bitField0_ |= 0x00000004;
                name_ = other.name_;
                onChanged();
            }
            if (other.hasUrl()) {
                bitField0_ |= 0x00000008;
                url_ = other.url_;
                onChanged();
            }
            if (other.hasPurl()) {
                bitField0_ |= 0x00000010;
                purl_ = other.purl_;
                onChanged();
            }
            if (other.hasMd5()) {
                bitField0_ |= 0x00000020;
                md5_ = other.md5_;
                onChanged();
            }
            if (other.hasSize()) {
                bitField0_ |= 0x00000040;
                size_ = other.size_;
                onChanged();
            }
            if (other.hasLang()) {
                bitField0_ |= 0x00000080;
                lang_ = other.lang_;
                onChanged();
            }
            // Unknown fields are merged rather than replaced, so the unknown fields from both
            // sides are kept.
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Checks the same six required fields as the message's isInitialized, but stores no
            // result, because builder fields can change between calls.
            if (!hasFid()) {
                return false;
            }
            if (!hasVer()) {
                return false;
            }
            if (!hasUrl()) {
                return false;
            }
            if (!hasMd5()) {
                return false;
            }
            if (!hasSize()) {
                return false;
            }
            if (!hasLang()) {
                return false;
            }
            return true;
        }

        @Override
        public FontBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NoCropInfo$Font parsedMessage = null;
            try {
                // The partial parse does not check required fields, so a message missing them
                // still merges here and build catches it later.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the partial message from the exception is merged in the finally
                // block, so fields read before the error reach this builder before the exception
                // is rethrown.
                parsedMessage = (NoCropInfo$Font) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder's own presence mask, with the same bit layout as the message's bitField0_.
         */
        private int bitField0_;

        private int fid_ ;
        public boolean hasFid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getFid() {
            return fid_;
        }
        /**
         * Any int is accepted, including 0. Setting 0 still marks fid as present, unlike a field
         * that was left at its default.
         */
        public FontBuilder setFid(int value) {
            bitField0_ |= 0x00000001;
            fid_ = value;
            onChanged();
            return this;
        }
        /**
         * Clears the bit as well as the value, so hasFid becomes false and build fails until fid
         * is set again.
         */
        public FontBuilder clearFid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            fid_ = 0;
            onChanged();
            return this;
        }

        private Object ver_ = "";
        public boolean hasVer() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Unlike the message getter, this caches the decoded String even when the bytes are not
         * valid UTF-8. A later getVerBytes then returns the re-encoded text rather than the
         * original bytes.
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
         * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
         */
        public FontBuilder setVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            ver_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearVer() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets to the default instance's value, which is the empty string from initFields.
            ver_ = getDefaultInstance().getVer();
            onChanged();
            return this;
        }
        /**
         * Stores the bytes as given without any UTF-8 check; getVer decodes them later.
         */
        public FontBuilder setVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            ver_ = value;
            onChanged();
            return this;
        }

        /**
         * Optional text field with the same accessors and caching as ver.
         */
        private Object name_ = "";
        public boolean hasName() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public FontBuilder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            name_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearName() {
            bitField0_ = (bitField0_ & ~0x00000004);
            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }
        public FontBuilder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            name_ = value;
            onChanged();
            return this;
        }

        /**
         * Required: build fails while this bit is clear, even if url holds a value from an earlier
         * set that was cleared.
         */
        private Object url_ = "";
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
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
        public FontBuilder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            url_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            url_ = getDefaultInstance().getUrl();
            onChanged();
            return this;
        }
        public FontBuilder setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            url_ = value;
            onChanged();
            return this;
        }

        /**
         * Optional: build succeeds whether or not this bit is set.
         */
        private Object purl_ = "";
        public boolean hasPurl() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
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
        public FontBuilder setPurl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            purl_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearPurl() {
            bitField0_ = (bitField0_ & ~0x00000010);
            purl_ = getDefaultInstance().getPurl();
            onChanged();
            return this;
        }
        public FontBuilder setPurlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            purl_ = value;
            onChanged();
            return this;
        }

        /**
         * Required text field; setMd5Bytes stores raw bytes that are decoded only when getMd5 is
         * called.
         */
        private Object md5_ = "";
        public boolean hasMd5() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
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
        public FontBuilder setMd5(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            md5_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearMd5() {
            bitField0_ = (bitField0_ & ~0x00000020);
            md5_ = getDefaultInstance().getMd5();
            onChanged();
            return this;
        }
        public FontBuilder setMd5Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            md5_ = value;
            onChanged();
            return this;
        }

        /**
         * Required text field, stored as text; nothing here checks that it holds a number.
         */
        private Object size_ = "";
        public boolean hasSize() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public String getSize() {
            Object ref = size_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                size_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getSizeBytes() {
            Object ref = size_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                size_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public FontBuilder setSize(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            size_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearSize() {
            bitField0_ = (bitField0_ & ~0x00000040);
            size_ = getDefaultInstance().getSize();
            onChanged();
            return this;
        }
        public FontBuilder setSizeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            size_ = value;
            onChanged();
            return this;
        }

        /**
         * Required text field and the last one checked by isInitialized.
         */
        private Object lang_ = "";
        public boolean hasLang() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public String getLang() {
            Object ref = lang_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                lang_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getLangBytes() {
            Object ref = lang_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                lang_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public FontBuilder setLang(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            lang_ = value;
            onChanged();
            return this;
        }
        public FontBuilder clearLang() {
            bitField0_ = (bitField0_ & ~0x00000080);
            lang_ = getDefaultInstance().getLang();
            onChanged();
            return this;
        }
        public FontBuilder setLangBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            lang_ = value;
            onChanged();
            return this;
        }
    }

    /**
     * Builds each message through the private parsing constructor. AbstractParser supplies the
     * parseFrom and parseDelimitedFrom variants on top of parsePartialFrom and adds the
     * required-field check.
     */
    static final class FontParser extends AbstractParser<NoCropInfo$Font> {
        @Override
        public NoCropInfo$Font parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NoCropInfo$Font(input, extensionRegistry);
        }
    }

    static {
        // Runs once when the class loads. initFields puts the default values in place after the
        // noInit constructor, while the mask stays 0, so the default instance fails isInitialized.
        defaultInstance = new NoCropInfo$Font(true);
        defaultInstance.initFields();
    }
}

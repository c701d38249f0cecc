/*
 * Holds one immutable protobuf message of six fields (tid, aid, plat, ver and state as int32, lang
 * as a string) plus any unknown fields; StickerReqBuilder assembles it and StickerReqParser reads
 * it from the wire. Each field has a presence bit in bitField0_. The parsing constructor sets a
 * field's bit as its tag is read, builder setters set it, and writeTo and getSerializedSize emit
 * only fields whose bit is on. isInitialized, and so build(), require aid, plat, lang, ver and
 * state to be present, while tid may be absent. lang is held as either a String or a ByteString
 * and is converted on demand.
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

public  final class NoCropInfo$StickerReq extends
        GeneratedMessage implements
        WatermarkListOrBuilder {
    // Use NoCropInfo$StickerReq.newBuilder() to construct.
    private NoCropInfo$StickerReq(GeneratedMessage.Builder<?> builder) {
        // Takes only the builder's unknown fields here; StickerReqBuilder.buildPartial copies the
        // field values and presence bits in afterward.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used by the static initializer to make the default instance; the fields stay at Java
     * defaults until initFields runs.
     */
    private NoCropInfo$StickerReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty instance: every presence bit is clear and the fields hold the initFields
     * defaults, so each hasX returns false on it.
     */
    private static final NoCropInfo$StickerReq defaultInstance;
    public static NoCropInfo$StickerReq getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$StickerReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptor
    getDescriptor() {
        return NoCropInfo.stickerReqDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors in NoCropInfo's table to
        // this class and StickerReqBuilder on first use; reflective get and set go through this
        // table.
        return NoCropInfo.stickerReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$StickerReq.class,
                        StickerReqBuilder.class);
    }

    /**
     * Presence bits, one per field: 0x01 tid, 0x02 aid, 0x04 plat, 0x08 lang, 0x10 ver, 0x20
     * state. A field counts as set only when its bit is on, so a zero value with the bit on still
     * gets written.
     */
    int bitField0_;

    /**
     * The field numbers 1 to 6 match the tags in writeTo and the parsing constructor, where tag =
     * (number << 3) | wire type; tid (field 1, varint, wire type 0) therefore arrives as tag 8.
     */
    public static final int TID_FIELD_NUMBER = 1;
    int tid_;
    public boolean hasTid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getTid() {
        return tid_;
    }

    public static final int AID_FIELD_NUMBER = 2;
    int aid_;
    public boolean hasAid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getAid() {
        return aid_;
    }

    public static final int PLAT_FIELD_NUMBER = 3;
    int plat_;
    public boolean hasPlat() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPlat() {
        return plat_;
    }

    public static final int LANG_FIELD_NUMBER = 4;
    /**
     * Parsing stores raw bytes here; getLang and getLangBytes replace them with whichever form was
     * last asked for.
     */
    Object lang_;
    public boolean hasLang() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes stored bytes as UTF-8 on each call until it can cache. The decoded String replaces
     * the bytes only when they are valid UTF-8; otherwise the bytes stay, so writing the message
     * again sends them unchanged.
     */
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
    /**
     * Encodes a stored String as UTF-8 and caches the ByteString, so later calls from writeTo and
     * getSerializedSize reuse that one encoding.
     */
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

    public static final int VER_FIELD_NUMBER = 5;
    int ver_;
    public boolean hasVer() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getVer() {
        return ver_;
    }

    public static final int STATE_FIELD_NUMBER = 6;
    int state_;
    public boolean hasState() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getState() {
        return state_;
    }

    /**
     * Sets the values read back when a field is absent; lang starts as the empty String rather
     * than as bytes.
     */
    private void initFields() {
        tid_ = 0;
        aid_ = 0;
        plat_ = 0;
        lang_ = "";
        ver_ = 0;
        state_ = 0;
    }
    /**
     * Caches the isInitialized result: -1 not yet computed, 0 false, 1 true. This relies on the
     * presence bits not changing once the message is built.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // tid is the only field not checked, so a message without tid still counts as initialized;
        // each of the other five must have its presence bit set.
        if (!hasAid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPlat()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLang()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasVer()) {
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the memoized size before writing; the returned value is not used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, tid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, aid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, plat_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Written with tag 34 (field 4, length-delimited, wire type 2); getLangBytes may
            // convert and cache lang_ as a side effect.
            output.writeBytes(4, getLangBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(5, ver_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, state_);
        }
        // Unknown fields kept from parsing are written after the known ones, so fields this class
        // does not recognise survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * Total encoded size in bytes, -1 until getSerializedSize first computes it.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeInt32Size counts the tag byte plus the varint: tid 5 takes 1 + 1 = 2 bytes,
            // tid 300 takes 1 + 2 = 3, and a negative value takes 1 + 10 = 11 because a negative
            // int32 is sign-extended to a 10-byte varint.
            size += CodedOutputStream
                    .computeInt32Size(1, tid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, aid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, plat_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // computeBytesSize counts the tag, a varint length prefix and the bytes: lang "en"
            // takes 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream
                    .computeBytesSize(4, getLangBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(5, ver_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt32Size(6, state_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NoCropInfo$StickerReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom and parseDelimitedFrom overload delegates to PARSER. AbstractParser's
        // parse methods check isInitialized and throw InvalidProtocolBufferException when aid,
        // plat, lang, ver or state is missing; parsePartialFrom skips that check.
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$StickerReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$StickerReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$StickerReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$StickerReq parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$StickerReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$StickerReq parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length first and then that many bytes, so several messages can be read
        // one after another from one stream; at end of stream it returns null.
        return PARSER.parseDelimitedFrom(input);
    }
    public static NoCropInfo$StickerReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NoCropInfo$StickerReq parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$StickerReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StickerReqBuilder newBuilder() {
        return StickerReqBuilder.create();
    }
    @Override
    public StickerReqBuilder newBuilderForType() {
        return newBuilder();
    }
    public static StickerReqBuilder newBuilder(
            NoCropInfo$StickerReq prototype) {
        // Starts from an empty builder and merges in only the fields the prototype has set.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public StickerReqBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected StickerReqBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Used when this message is edited inside a parent builder; the parent is told of changes
        // through onChanged.
        StickerReqBuilder builder = new StickerReqBuilder(parent);
        return builder;
    }

    /**
     * Shared parser whose parsePartialFrom runs the stream-reading constructor below.
     */
    public static Parser<NoCropInfo$StickerReq>
            PARSER = new StickerReqParser();

    @Override
    public Parser<NoCropInfo$StickerReq> getParserForType() {
        return PARSER;
    }

    /**
     * Fields whose tag matched no case here; each constructor sets it once.
     */
    private final UnknownFieldSet unknownFields;

    private NoCropInfo$StickerReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first so that fields missing from the input keep them.
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unmatched tags, including a known field number sent with a different
                        // wire type, go into unknownFields. parseUnknownField returns false on an
                        // end-group tag, which also stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // A field that appears more than once is overwritten, so the last value
                        // read wins.
                        bitField0_ |= 0x00000001;
                        tid_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        aid_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        plat_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        // Keeps the raw bytes without checking UTF-8; getLang decodes them later.
                        lang_ = input.readBytes();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        ver_ = input.readInt32();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        state_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller such as the builder's stream
            // mergeFrom can keep what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so an unfinished message attached to an
            // exception still carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    static {
        // Created without parsing and then given defaults; bitField0_ stays 0, so isInitialized on
        // the default instance returns false.
        defaultInstance = new NoCropInfo$StickerReq(true);
        defaultInstance.initFields();
    }

    /**
     * Mutable builder of NoCropInfo$StickerReq. build() throws when a required field is unset.
     */
    public static final class StickerReqBuilder extends
            GeneratedMessage.Builder<StickerReqBuilder> implements
            WatermarkListOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.stickerReqDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.stickerReqFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$StickerReq.class, StickerReqBuilder.class);
        }

        private StickerReqBuilder() {
        }

        private StickerReqBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static StickerReqBuilder create() {
            return new StickerReqBuilder();
        }

        @Override
        public StickerReqBuilder clear() {
            // Resets each value and clears its presence bit; super.clear also drops the builder's
            // unknown fields.
            super.clear();
            tid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            aid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            plat_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            lang_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            ver_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            state_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        @Override
        public StickerReqBuilder clone() {
            // Copies by building a partial message from the current state and merging it into a
            // fresh builder, so fields that are unset here stay unset in the copy.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.stickerReqDescriptor;
        }

        @Override
        public NoCropInfo$StickerReq getDefaultInstanceForType() {
            return NoCropInfo$StickerReq.getDefaultInstance();
        }

        @Override
        public NoCropInfo$StickerReq build() {
            // Throws UninitializedMessageException when any of aid, plat, lang, ver or state is
            // unset; buildPartial skips this check.
            NoCropInfo$StickerReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$StickerReq buildPartial() {
            // Copies every value whatever its bit, but carries over only the bits that are set, so
            // an unset field arrives with its value and still reads as absent. The message gets
            // the same String or ByteString object the builder holds in lang_.
            NoCropInfo$StickerReq result = new NoCropInfo$StickerReq(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.tid_ = tid_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.aid_ = aid_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.plat_ = plat_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.lang_ = lang_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.ver_ = ver_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.state_ = state_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public StickerReqBuilder mergeFrom(Message other) {
            // A Message of another type is merged through GeneratedMessage.Builder's reflective
            // merge.
            if (other instanceof NoCropInfo$StickerReq) {
                return mergeFrom((NoCropInfo$StickerReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public StickerReqBuilder mergeFrom(NoCropInfo$StickerReq other) {
            // Merging the shared default instance would change nothing, so it returns at once.
            if (other == NoCropInfo$StickerReq.getDefaultInstance()) return this;
            if (other.hasTid()) {
                setTid(other.getTid());
            }
            if (other.hasAid()) {
                setAid(other.getAid());
            }
            if (other.hasPlat()) {
                setPlat(other.getPlat());
            }
            if (other.hasLang()) {
                bitField0_ |= 0x00000008;
                // Copies lang_ as stored, String or ByteString, without converting it.
                lang_ = other.lang_;
                onChanged();
            }
            if (other.hasVer()) {
                setVer(other.getVer());
            }
            if (other.hasState()) {
                setState(other.getState());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Same required-field rule as the message's isInitialized, but computed on every call
            // because the builder's fields can change.
            if (!hasAid()) {
                return false;
            }
            if (!hasPlat()) {
                return false;
            }
            if (!hasLang()) {
                return false;
            }
            if (!hasVer()) {
                return false;
            }
            if (!hasState()) {
                return false;
            }
            return true;
        }

        @Override
        public StickerReqBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NoCropInfo$StickerReq parsedMessage = null;
            try {
                // Parses into a separate message first. If parsing fails partway, the finally
                // block still merges the fields read before the error, and then the exception
                // propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NoCropInfo$StickerReq) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same bit layout as the message's bitField0_.
         */
        private int bitField0_;

        private int tid_ ;
        public boolean hasTid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getTid() {
            return tid_;
        }
        /**
         * Each setter sets its presence bit and calls onChanged so a parent builder sees the
         * change.
         */
        public StickerReqBuilder setTid(int value) {
            bitField0_ |= 0x00000001;
            tid_ = value;
            onChanged();
            return this;
        }
        /**
         * Clears the bit and restores 0, so hasTid returns false again.
         */
        public StickerReqBuilder clearTid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            tid_ = 0;
            onChanged();
            return this;
        }

        private int aid_ ;
        public boolean hasAid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public int getAid() {
            return aid_;
        }
        public StickerReqBuilder setAid(int value) {
            bitField0_ |= 0x00000002;
            aid_ = value;
            onChanged();
            return this;
        }
        public StickerReqBuilder clearAid() {
            bitField0_ = (bitField0_ & ~0x00000002);
            aid_ = 0;
            onChanged();
            return this;
        }

        private int plat_ ;
        public boolean hasPlat() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getPlat() {
            return plat_;
        }
        public StickerReqBuilder setPlat(int value) {
            bitField0_ |= 0x00000004;
            plat_ = value;
            onChanged();
            return this;
        }
        public StickerReqBuilder clearPlat() {
            bitField0_ = (bitField0_ & ~0x00000004);
            plat_ = 0;
            onChanged();
            return this;
        }

        private Object lang_ = "";
        public boolean hasLang() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public String getLang() {
            Object ref = lang_;
            // Unlike the message's getLang, this caches the decoded String even when the bytes are
            // not valid UTF-8, so the stored bytes are replaced by their decoded form.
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
        public StickerReqBuilder setLang(
                String value) {
            // Null is rejected; clearLang is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            lang_ = value;
            onChanged();
            return this;
        }
        public StickerReqBuilder clearLang() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Takes the default instance's lang, which initFields set to the empty String.
            lang_ = getDefaultInstance().getLang();
            onChanged();
            return this;
        }
        /**
         * Stores the bytes as given, without checking UTF-8.
         */
        public StickerReqBuilder setLangBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            lang_ = value;
            onChanged();
            return this;
        }

        private int ver_ ;
        public boolean hasVer() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getVer() {
            return ver_;
        }
        public StickerReqBuilder setVer(int value) {
            bitField0_ |= 0x00000010;
            ver_ = value;
            onChanged();
            return this;
        }
        public StickerReqBuilder clearVer() {
            bitField0_ = (bitField0_ & ~0x00000010);
            ver_ = 0;
            onChanged();
            return this;
        }

        private int state_ ;
        public boolean hasState() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public int getState() {
            return state_;
        }
        public StickerReqBuilder setState(int value) {
            bitField0_ |= 0x00000020;
            state_ = value;
            onChanged();
            return this;
        }
        public StickerReqBuilder clearState() {
            bitField0_ = (bitField0_ & ~0x00000020);
            state_ = 0;
            onChanged();
            return this;
        }
    }

    /**
     * Each call builds a new message through the private stream-reading constructor and does not
     * check required fields.
     */
    static final class StickerReqParser extends AbstractParser<NoCropInfo$StickerReq> {
        @Override
        public NoCropInfo$StickerReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NoCropInfo$StickerReq(input, extensionRegistry);
        }
    }
}

/*
 * Holds one immutable protobuf message with an int32 stat, a string message and a repeated list of
 * NoCropInfo$SType messages, plus unknown fields; StickerResBuilder assembles it and
 * StickerResParser reads it. stat and message have presence bits in bitField0_, while the list
 * shows presence only by its size. In the builder, bit 0x04 instead marks that list_ is a private
 * ArrayList it may change in place. isInitialized requires stat and requires every list element to
 * be initialized. A list passes from parser or builder into the message wrapped as unmodifiable,
 * and the builder copies it before changing a list it may share.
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

public  final class NoCropInfo$StickerRes extends
        GeneratedMessage implements
        TaskListResultOrBuilder {
    // Use NoCropInfo$StickerRes.newBuilder() to construct.
    private NoCropInfo$StickerRes(GeneratedMessage.Builder<?> builder) {
        // Takes only the builder's unknown fields; buildPartial copies the values, the list and
        // the bits in afterward.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private NoCropInfo$StickerRes(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty instance with stat 0, message "", an empty list and no bits set, so its
     * isInitialized returns false.
     */
    private static final NoCropInfo$StickerRes defaultInstance;
    public static NoCropInfo$StickerRes getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$StickerRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptor
    getDescriptor() {
        return NoCropInfo.stickerResDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return NoCropInfo.stickerResFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$StickerRes.class,
                        StickerResBuilder.class);
    }

    /**
     * Bit 0x01 marks stat and 0x02 marks message; the list has no bit in the message.
     */
    int bitField0_;

    public static final int STAT_FIELD_NUMBER = 1;
    int stat_;
    public boolean hasStat() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStat() {
        return stat_;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Parsing stores raw bytes here. getMessage caches the decoded String only when the bytes are
     * valid UTF-8, and getMessageBytes caches the UTF-8 encoding of a stored String.
     */
    Object message_;
    public boolean hasMessage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMessage() {
        Object ref = message_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                message_ = s;
            }
            return s;
        }
    }
    public ByteString
    getMessageBytes() {
        Object ref = message_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            message_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LIST_FIELD_NUMBER = 3;
    /**
     * getListList returns this field directly. The constructors and buildPartial store either an
     * empty list or an unmodifiable list here.
     */
    List<NoCropInfo$SType> list_;
    public List<NoCropInfo$SType> getListList() {
        return list_;
    }
    public List<? extends TaskInfoOrBuilder>
    getListOrBuilderList() {
        return list_;
    }
    public int getListCount() {
        return list_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getListCount() - 1.
     */
    public NoCropInfo$SType getList(int index) {
        return list_.get(index);
    }
    public TaskInfoOrBuilder getListOrBuilder(
            int index) {
        return list_.get(index);
    }

    /**
     * The list starts as the shared immutable empty list; parsing allocates an ArrayList only when
     * the first element arrives.
     */
    private void initFields() {
        stat_ = 0;
        message_ = "";
        list_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // stat is required and message is not. Each list element must itself be initialized, and
        // one uninitialized element makes the whole message fail; the result is cached either way.
        if (!hasStat()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getListCount(); i++) {
            if (!getList(i).isInitialized()) {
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
        // Fills the memoized size first; computing it also asks each list element for its size.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, stat_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getMessageBytes());
        }
        // Each element is written as its own field 3 record with tag 26 (field 3,
        // length-delimited), in list order; an empty list writes nothing.
        for (int i = 0; i < list_.size(); i++) {
            output.writeMessage(3, list_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, stat_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getMessageBytes());
        }
        // computeMessageSize adds the tag, a varint length and the element's own size: an element
        // of 10 bytes costs 1 + 1 + 10 = 12.
        for (int i = 0; i < list_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, list_.get(i));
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

    public static NoCropInfo$StickerRes parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload delegates to PARSER. The AbstractParser parse methods throw
        // InvalidProtocolBufferException when stat is missing or a list element is not
        // initialized.
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$StickerRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$StickerRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$StickerRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$StickerRes parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$StickerRes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$StickerRes parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static NoCropInfo$StickerRes parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NoCropInfo$StickerRes parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$StickerRes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StickerResBuilder newBuilder() {
        return StickerResBuilder.create();
    }
    @Override
    public StickerResBuilder newBuilderForType() {
        return newBuilder();
    }
    public static StickerResBuilder newBuilder(
            NoCropInfo$StickerRes prototype) {
        // Merging into an empty builder adopts the prototype's list object without copying; the
        // first change the builder makes to the list copies it.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public StickerResBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected StickerResBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        StickerResBuilder builder = new StickerResBuilder(parent);
        return builder;
    }

    public static Parser<NoCropInfo$StickerRes>
            PARSER = new StickerResParser();

    @Override
    public Parser<NoCropInfo$StickerRes> getParserForType() {
        return PARSER;
    }

    private final UnknownFieldSet unknownFields;

    private NoCropInfo$StickerRes(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Local flag, separate from bitField0_: bit 0x04 records that list_ was replaced by a
        // fresh ArrayList during this parse.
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
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        stat_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        // Raw bytes; UTF-8 is not checked until getMessage.
                        message_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        // The first field 3 entry allocates the ArrayList and later ones append,
                        // so entries keep wire order even when other fields come between them.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            list_ = new ArrayList<NoCropInfo$SType>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        // readMessage reads a length prefix and parses that many bytes with
                        // NoCropInfo$SType.PARSER; a failure there reaches the catch blocks below.
                        list_.add(input.readMessage(NoCropInfo$SType.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can keep what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wraps the list as unmodifiable on success and on failure, so neither the finished
            // nor the unfinished message holds the list through a mutable reference.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                list_ = Collections.unmodifiableList(list_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    static {
        // Created without parsing and then given defaults; no bit is set, so hasStat is false on
        // it.
        defaultInstance = new NoCropInfo$StickerRes(true);
        defaultInstance.initFields();
    }

    /**
     * Mutable builder of NoCropInfo$StickerRes. build() throws when a required field is unset.
     */
    public static final class StickerResBuilder extends
            GeneratedMessage.Builder<StickerResBuilder> implements
            TaskListResultOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.stickerResDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.stickerResFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$StickerRes.class, StickerResBuilder.class);
        }

        private StickerResBuilder() {
        }

        private StickerResBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static StickerResBuilder create() {
            return new StickerResBuilder();
        }

        @Override
        public StickerResBuilder clear() {
            super.clear();
            stat_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            message_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            // Replaces the list with the shared empty list instead of clearing it in place,
            // because the old list may belong to a built message.
            list_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        @Override
        public StickerResBuilder clone() {
            // buildPartial hands the current list to a temporary message, and the new builder
            // adopts that list when merging, so both builders share it until either one copies it
            // on its next change.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.stickerResDescriptor;
        }

        @Override
        public NoCropInfo$StickerRes getDefaultInstanceForType() {
            return NoCropInfo$StickerRes.getDefaultInstance();
        }

        @Override
        public NoCropInfo$StickerRes build() {
            NoCropInfo$StickerRes result = buildPartial();
            // Throws UninitializedMessageException when stat is unset or a list element is not
            // initialized.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$StickerRes buildPartial() {
            // Wraps a mutable list_ as unmodifiable and clears the builder's 0x04 bit before
            // handing it over, so the builder's next list change copies it instead of altering the
            // built message. Example: addList twice, build, then addList again; the built message
            // keeps 2 elements while the builder's new copy holds 3.
            NoCropInfo$StickerRes result = new NoCropInfo$StickerRes(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.stat_ = stat_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.message_ = message_;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                list_ = Collections.unmodifiableList(list_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.list_ = list_;
            // Only the stat and message bits are carried over; the list needs none.
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public StickerResBuilder mergeFrom(Message other) {
            if (other instanceof NoCropInfo$StickerRes) {
                return mergeFrom((NoCropInfo$StickerRes) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public StickerResBuilder mergeFrom(NoCropInfo$StickerRes other) {
            // Merging the shared default instance would change nothing, so it returns at once.
            if (other == NoCropInfo$StickerRes.getDefaultInstance()) return this;
            if (other.hasStat()) {
                setStat(other.getStat());
            }
            if (other.hasMessage()) {
                bitField0_ |= 0x00000002;
                // Copies message_ as stored, String or ByteString, without converting it.
                message_ = other.message_;
                onChanged();
            }
            // An empty list in other changes nothing. If this builder's list is empty, it takes
            // other's list object and marks it as not owned; otherwise it makes its own list
            // mutable and appends, so lists merge by concatenation, not replacement.
            if (!other.list_.isEmpty()) {
                if (list_.isEmpty()) {
                    list_ = other.list_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensureListIsMutable();
                    list_.addAll(other.list_);
                }
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Same rule as the message's isInitialized, computed on every call because the builder
            // can change.
            if (!hasStat()) {
                return false;
            }
            for (int i = 0; i < getListCount(); i++) {
                if (!getList(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public StickerResBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NoCropInfo$StickerRes parsedMessage = null;
            try {
                // Parses into a separate message first; on failure the finally block still merges
                // what was read before the error, and then the exception propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NoCropInfo$StickerRes) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * 0x01 marks stat, 0x02 marks message, and 0x04 means list_ is a private ArrayList this
         * builder may change in place.
         */
        private int bitField0_;

        private int stat_ ;
        public boolean hasStat() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getStat() {
            return stat_;
        }
        /**
         * Sets the presence bit and calls onChanged so a parent builder sees the change.
         */
        public StickerResBuilder setStat(int value) {
            bitField0_ |= 0x00000001;
            stat_ = value;
            onChanged();
            return this;
        }
        public StickerResBuilder clearStat() {
            bitField0_ = (bitField0_ & ~0x00000001);
            stat_ = 0;
            onChanged();
            return this;
        }

        private Object message_ = "";
        public boolean hasMessage() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getMessage() {
            Object ref = message_;
            // Caches the decoded String even when the bytes are not valid UTF-8, unlike the
            // message's getMessage.
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                message_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getMessageBytes() {
            Object ref = message_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public StickerResBuilder setMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            message_ = value;
            onChanged();
            return this;
        }
        public StickerResBuilder clearMessage() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Takes the default instance's message, the empty String set by initFields.
            message_ = getDefaultInstance().getMessage();
            onChanged();
            return this;
        }
        public StickerResBuilder setMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            // Stores the bytes as given, without checking UTF-8.
            message_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list. It may also hold a list shared with a built message or
         * adopted from a merged message, until ensureListIsMutable copies it.
         */
        private List<NoCropInfo$SType> list_ =
                Collections.emptyList();
        private void ensureListIsMutable() {
            // Copy-on-write guard: when bit 0x04 is clear, copies the current elements into a new
            // ArrayList owned by this builder and sets the bit. Each method that changes the list
            // calls it first.
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                list_ = new ArrayList<NoCropInfo$SType>(list_);
                bitField0_ |= 0x00000004;
            }
        }
        public List<NoCropInfo$SType> getListList() {
            // Read-only view of the builder's list; it reflects later changes, and writing through
            // it throws UnsupportedOperationException.
            return Collections.unmodifiableList(list_);
        }
        public int getListCount() {
            return list_.size();
        }
        public NoCropInfo$SType getList(int index) {
            return list_.get(index);
        }
        public StickerResBuilder setList(
                int index, NoCropInfo$SType value) {
            // Null elements are rejected; after the list is made mutable, an index outside the
            // current size makes set throw IndexOutOfBoundsException.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureListIsMutable();
            list_.set(index, value);
            onChanged();
            return this;
        }
        public StickerResBuilder addList(NoCropInfo$SType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureListIsMutable();
            list_.add(value);
            onChanged();
            return this;
        }
        public StickerResBuilder addAllList(
                Iterable<? extends NoCropInfo$SType> values) {
            ensureListIsMutable();
            // Appends the values in iteration order after the list has been made mutable.
            GeneratedMessage.Builder.addAll(values, list_);
            onChanged();
            return this;
        }
        public StickerResBuilder clearList() {
            // Drops the reference instead of clearing in place, so a list shared with a built
            // message is left intact.
            list_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }
    }

    static final class StickerResParser extends AbstractParser<NoCropInfo$StickerRes> {
        @Override
        public NoCropInfo$StickerRes parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a new message through the private stream-reading constructor and
            // does not check stat or the list elements.
            return new NoCropInfo$StickerRes(input, extensionRegistry);
        }
    }
}

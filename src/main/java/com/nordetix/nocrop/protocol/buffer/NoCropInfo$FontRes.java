/*
 * Holds an immutable protocol-buffers message with a required int32 stat, an optional string
 * message and a repeated list of NoCropInfo$Font, and converts it to and from the wire format.
 * Bytes enter through the static parseFrom overloads, which delegate to PARSER, whose
 * parsePartialFrom runs the private stream constructor; that constructor reads tags until end of
 * input, setting presence bits in bitField0_ and keeping unrecognized fields. Other instances come
 * from FontResBuilder, whose buildPartial copies its values and presence bits into a new message,
 * while build also rejects a result lacking stat or holding an uninitialized Font. writeTo first
 * calls getSerializedSize so that sizes, nested ones included, are memoized before bytes are
 * written.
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
 * Message FontRes of proto/nocrop.proto (req stat, opt message, rep list Font).
 */
public  final class NoCropInfo$FontRes extends
        GeneratedMessage implements
        ListResultOrBuilder {
    // Use NoCropInfo$FontRes.newBuilder() to construct.
    private NoCropInfo$FontRes(GeneratedMessage.Builder<?> builder) {
        // The base class takes what it needs from the builder, and the builder's unknown fields
        // are kept so data the schema does not describe stays with the built message.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Called only from the static initializer to make the default instance; the flag is not read,
     * and field values are filled in afterwards by initFields.
     */
    private NoCropInfo$FontRes(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with every field unset; the builder's mergeFrom compares against it by
     * identity to skip a merge that would change nothing.
     */
    private static final NoCropInfo$FontRes defaultInstance;
    public static NoCropInfo$FontRes getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$FontRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Fields whose tags this class does not handle; writeTo emits them after the known fields, so
     * unrecognized data survives a parse and reserialize.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Each tag is field number times 8 plus wire type, so 8 is field 1 as a varint, 18 is field 2
     * length-delimited and 26 is field 3 length-delimited; tag 0 means end of input.
     */
    private NoCropInfo$FontRes(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x4 is set once list_ has been swapped from the shared empty list to a growable
        // ArrayList, so only the first Font allocates and later ones append.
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
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message; otherwise it stores the field in unknownFields.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // Presence is tracked apart from the value because 0 is both the default
                        // and a legal value that was actually sent.
                        bitField0_ |= 0x00000001;
                        stat_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        // Kept as raw bytes; getMessage decodes them as UTF-8 only when first
                        // asked.
                        message_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        // Every tag 26 record appends in wire order, so three Font records on the
                        // wire give a three-element list.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            list_ = new ArrayList<NoCropInfo$Font>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        list_.add(input.readMessage(NoCropInfo$Font.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so the builder's stream mergeFrom
            // can still merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rewrapped so this constructor reports it as
            // InvalidProtocolBufferException with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike; the list is wrapped only if it was allocated
            // here, since the empty default is already immutable, and unknown fields are finalized
            // so even a partial message is consistent.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                list_ = Collections.unmodifiableList(list_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptor
    getDescriptor() {
        return NoCropInfo.fontResDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its builder on first use, so
        // descriptor-based get and set by field work.
        return NoCropInfo.fontResFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$FontRes.class,
                        FontResBuilder.class);
    }

    /**
     * Shared by every static parseFrom overload and by the builder's stream mergeFrom.
     */
    public static Parser<NoCropInfo$FontRes>
            PARSER = new FontResParser();

    @Override
    public Parser<NoCropInfo$FontRes> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits for the message: 0x1 for stat and 0x2 for message; the list has no presence
     * bit and its emptiness stands in for one.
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
     * Holds either a String or a ByteString; the two getters below convert and cache the other
     * form.
     */
    Object message_;
    public boolean hasMessage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Caches the decoded String only when the bytes are valid UTF-8, so invalid input keeps its
     * exact bytes for reserialization through getMessageBytes.
     */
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
    /**
     * Encodes a String to UTF-8 once and caches the ByteString, which both getSerializedSize and
     * writeTo call.
     */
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
     * After parsing or building this is unmodifiable: either the shared empty list, a wrapped list
     * or one shared from another built message.
     */
    List<NoCropInfo$Font> list_;
    public List<NoCropInfo$Font> getListList() {
        return list_;
    }
    public int getListCount() {
        return list_.size();
    }
    public NoCropInfo$Font getList(int index) {
        return list_.get(index);
    }

    /**
     * Defaults of 0, the empty string and an immutable empty list, set before parsing and on the
     * default instance so no field reads as null.
     */
    private void initFields() {
        stat_ = 0;
        message_ = "";
        list_ = Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true; a cached answer stays valid
     * because fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // stat is required, so a message without it is uninitialized even when its list is
        // complete; each Font must then pass its own check.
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
        // Computing the size first memoizes it for this message and for each nested Font, whose
        // length prefix writeMessage needs.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, stat_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Written through getMessageBytes so that a String or ByteString value is encoded the
            // same way.
            output.writeBytes(2, getMessageBytes());
        }
        // Each element becomes its own field 3 record in list order; an empty list writes nothing.
        for (int i = 0; i < list_.size(); i++) {
            output.writeMessage(3, list_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; once computed the size cannot change because the message is
     * immutable.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // One tag byte plus the varint, e.g. stat 5 costs 2 bytes, while a negative stat is
            // sign-extended to 10 varint bytes and costs 11.
            size += CodedOutputStream
                    .computeInt32Size(1, stat_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Tag, length varint and the bytes, e.g. "abc" costs 1 + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeBytesSize(2, getMessageBytes());
        }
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
        // Java serialization is delegated to the replacement object the base class provides.
        return super.writeReplace();
    }

    /**
     * Unlike parsePartialFrom, these overloads throw when the result lacks stat or holds an
     * uninitialized Font.
     */
    public static NoCropInfo$FontRes parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$FontRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$FontRes parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$FontRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$FontRes parseFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$FontRes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$FontRes parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$FontRes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; reaching end of stream before the
     * prefix yields null instead of a message.
     */
    public static NoCropInfo$FontRes parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    /**
     * A new builder starts with every field unset; newBuilder(prototype) and toBuilder copy the
     * set fields through mergeFrom.
     */
    public static FontResBuilder newBuilder() {
        return FontResBuilder.create();
    }
    @Override
    public FontResBuilder newBuilderForType() {
        return newBuilder();
    }
    public static FontResBuilder newBuilder(
            NoCropInfo$FontRes prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public FontResBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Used when this message is edited as a nested field, so the child builder can tell its parent
     * about changes.
     */
    @Override
    protected FontResBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        FontResBuilder builder = new FontResBuilder(parent);
        return builder;
    }

    /**
     * Mutable builder of NoCropInfo$FontRes. build() throws when a required field is unset.
     */
    public static final class FontResBuilder extends
            GeneratedMessage.Builder<FontResBuilder> implements
            ListResultOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.fontResDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.fontResFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$FontRes.class, FontResBuilder.class);
        }

        private FontResBuilder() {
        }

        private FontResBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static FontResBuilder create() {
            return new FontResBuilder();
        }

        @Override
        public FontResBuilder clear() {
            // Every value and bit is reset, including the 0x4 list bit, so the next list edit
            // starts from the shared empty list.
            super.clear();
            stat_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            message_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            list_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        @Override
        public FontResBuilder clone() {
            // Copies by building a partial message and merging it into a fresh builder; this
            // freezes the current list, so a later edit here copies it again.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.fontResDescriptor;
        }

        @Override
        public NoCropInfo$FontRes getDefaultInstanceForType() {
            return NoCropInfo$FontRes.getDefaultInstance();
        }

        @Override
        public NoCropInfo$FontRes build() {
            NoCropInfo$FontRes result = buildPartial();
            // For example, a builder on which only addList was called fails here because stat's
            // bit 0x1 is clear.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$FontRes buildPartial() {
            // Values are copied and presence bits translated; the list is handed over rather than
            // copied, so the builder's 0x4 bit is cleared and the next add makes its own copy
            // instead of altering the built message.
            NoCropInfo$FontRes result = new NoCropInfo$FontRes(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // stat_ is copied even when unset; hasStat on the result depends only on the
            // translated bit.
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
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public FontResBuilder mergeFrom(Message other) {
            if (other instanceof NoCropInfo$FontRes) {
                return mergeFrom((NoCropInfo$FontRes) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public FontResBuilder mergeFrom(NoCropInfo$FontRes other) {
            if (other == NoCropInfo$FontRes.getDefaultInstance()) return this;
            // Set scalars in other overwrite these, and unset ones leave this builder untouched.
            if (other.hasStat()) {
                setStat(other.getStat());
            }
            if (other.hasMessage()) {
                // The stored String or ByteString is taken as is, so no UTF-8 conversion happens
                // during a merge.
                bitField0_ |= 0x00000002;
                message_ = other.message_;
                onChanged();
            }
            // Lists concatenate: when this list is empty, other's immutable list is shared and 0x4
            // cleared so the next edit copies it; otherwise elements are appended, e.g. 2 here
            // plus 3 from other gives 5.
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
            // Same rule as the message's check but recomputed on each call, because builder fields
            // keep changing.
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
        public FontResBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Whatever parsed before a failure is merged in the finally block and the exception is
            // then rethrown, so the builder can hold a partial result after an error.
            NoCropInfo$FontRes parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NoCropInfo$FontRes) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder bits: 0x1 stat, 0x2 message, and 0x4 meaning list_ is a private ArrayList this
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
        public FontResBuilder setStat(int value) {
            bitField0_ |= 0x00000001;
            stat_ = value;
            onChanged();
            return this;
        }
        public FontResBuilder clearStat() {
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
            // Decodes and caches the String whatever the UTF-8 validity of the bytes.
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
        public FontResBuilder setMessage(
                String value) {
            // Null is rejected because both getters cast message_ to String or ByteString.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            message_ = value;
            onChanged();
            return this;
        }
        public FontResBuilder clearMessage() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Restores the default instance's value, the empty string.
            message_ = getDefaultInstance().getMessage();
            onChanged();
            return this;
        }
        public FontResBuilder setMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            message_ = value;
            onChanged();
            return this;
        }

        private List<NoCropInfo$Font> list_ =
                Collections.emptyList();
        /**
         * Copy on write: the first edit after a build, merge or clear copies the current list into
         * an ArrayList and sets 0x4; later edits reuse that copy.
         */
        private void ensureListIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                list_ = new ArrayList<NoCropInfo$Font>(list_);
                bitField0_ |= 0x00000004;
            }
        }
        public List<NoCropInfo$Font> getListList() {
            // A read-only view, so changes have to go through the methods that copy on write and
            // call onChanged.
            return Collections.unmodifiableList(list_);
        }
        public int getListCount() {
            return list_.size();
        }
        public NoCropInfo$Font getList(int index) {
            return list_.get(index);
        }
        /**
         * index must lie in 0 to count minus 1, as List.set requires, or an
         * IndexOutOfBoundsException follows.
         */
        public FontResBuilder setList(
                int index, NoCropInfo$Font value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureListIsMutable();
            list_.set(index, value);
            onChanged();
            return this;
        }
        public FontResBuilder addList(NoCropInfo$Font value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureListIsMutable();
            list_.add(value);
            onChanged();
            return this;
        }
        public FontResBuilder addAllList(
                Iterable<? extends NoCropInfo$Font> values) {
            // The list is made private to this builder before the library helper appends the
            // values.
            ensureListIsMutable();
            GeneratedMessage.Builder.addAll(values, list_);
            onChanged();
            return this;
        }
        public FontResBuilder clearList() {
            // Returns to the shared empty list rather than clearing in place, so a list already
            // handed to a built message keeps its elements.
            list_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }
    }

    /**
     * Builds straight from the stream constructor without the required-field check; the parseFrom
     * methods inherited from AbstractParser add that check.
     */
    static final class FontResParser extends AbstractParser<NoCropInfo$FontRes> {
        @Override
        public NoCropInfo$FontRes parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NoCropInfo$FontRes(input, extensionRegistry);
        }
    }

    static {
        // Made with the no-init constructor and then given default values; getDefaultInstance
        // returns this one object on every call.
        defaultInstance = new NoCropInfo$FontRes(true);
        defaultInstance.initFields();
    }
}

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
 * Message BaseRes of proto/nocrop.proto (req stat, opt mess, req keys).
 */
public  final class NoCropInfo$BaseRes extends
        GeneratedMessage implements
        KeysResultOrBuilder {
    // Use NoCropInfo$BaseRes.newBuilder() to construct.
    private NoCropInfo$BaseRes(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private NoCropInfo$BaseRes(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final NoCropInfo$BaseRes defaultInstance;
    public static NoCropInfo$BaseRes getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NoCropInfo$BaseRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private NoCropInfo$BaseRes(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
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
                        mess_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        keys_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptor
    getDescriptor() {
        return NoCropInfo.baseResDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return NoCropInfo.baseResFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NoCropInfo$BaseRes.class,
                        BaseResBuilder.class);
    }

    public static Parser<NoCropInfo$BaseRes>
            PARSER = new BaseResParser();

    @Override
    public Parser<NoCropInfo$BaseRes> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    public static final int STAT_FIELD_NUMBER = 1;
    int stat_;
    public boolean hasStat() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStat() {
        return stat_;
    }

    public static final int MESS_FIELD_NUMBER = 2;
    Object mess_;
    public boolean hasMess() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMess() {
        Object ref = mess_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                mess_ = s;
            }
            return s;
        }
    }
    public ByteString
    getMessBytes() {
        Object ref = mess_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            mess_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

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
    public ByteString
    getKeysBytes() {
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

    private void initFields() {
        stat_ = 0;
        mess_ = "";
        keys_ = "";
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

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
            throws IOException {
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
                    .computeBytesSize(2, getMessBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getKeysBytes());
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

    public static NoCropInfo$BaseRes parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$BaseRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$BaseRes parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NoCropInfo$BaseRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NoCropInfo$BaseRes parseFrom(
            InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$BaseRes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$BaseRes parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static NoCropInfo$BaseRes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NoCropInfo$BaseRes parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BaseResBuilder newBuilder() {
        return BaseResBuilder.create();
    }
    @Override
    public BaseResBuilder newBuilderForType() {
        return newBuilder();
    }
    public static BaseResBuilder newBuilder(
            NoCropInfo$BaseRes prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public BaseResBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BaseResBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        BaseResBuilder builder = new BaseResBuilder(parent);
        return builder;
    }

    /**
     * Mutable builder of NoCropInfo$BaseRes. build() throws when a required field is unset.
     */
    public static final class BaseResBuilder extends
            GeneratedMessage.Builder<BaseResBuilder> implements
            KeysResultOrBuilder {
        public static final Descriptor
        getDescriptor() {
            return NoCropInfo.baseResDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NoCropInfo.baseResFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NoCropInfo$BaseRes.class, BaseResBuilder.class);
        }

        private BaseResBuilder() {
        }

        private BaseResBuilder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
        }

        private static BaseResBuilder create() {
            return new BaseResBuilder();
        }

        @Override
        public BaseResBuilder clear() {
            super.clear();
            stat_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            mess_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            keys_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        @Override
        public BaseResBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptor
        getDescriptorForType() {
            return NoCropInfo.baseResDescriptor;
        }

        @Override
        public NoCropInfo$BaseRes getDefaultInstanceForType() {
            return NoCropInfo$BaseRes.getDefaultInstance();
        }

        @Override
        public NoCropInfo$BaseRes build() {
            NoCropInfo$BaseRes result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoCropInfo$BaseRes buildPartial() {
            NoCropInfo$BaseRes result = new NoCropInfo$BaseRes(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.stat_ = stat_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.mess_ = mess_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.keys_ = keys_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public BaseResBuilder mergeFrom(Message other) {
            if (other instanceof NoCropInfo$BaseRes) {
                return mergeFrom((NoCropInfo$BaseRes) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public BaseResBuilder mergeFrom(NoCropInfo$BaseRes other) {
            if (other == NoCropInfo$BaseRes.getDefaultInstance()) return this;
            if (other.hasStat()) {
                setStat(other.getStat());
            }
            if (other.hasMess()) {
                bitField0_ |= 0x00000002;
                mess_ = other.mess_;
                onChanged();
            }
            if (other.hasKeys()) {
                bitField0_ |= 0x00000004;
                keys_ = other.keys_;
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            if (!hasStat()) {
                return false;
            }
            if (!hasKeys()) {
                return false;
            }
            return true;
        }

        @Override
        public BaseResBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NoCropInfo$BaseRes parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NoCropInfo$BaseRes) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        private int stat_ ;
        public boolean hasStat() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getStat() {
            return stat_;
        }
        public BaseResBuilder setStat(int value) {
            bitField0_ |= 0x00000001;
            stat_ = value;
            onChanged();
            return this;
        }
        public BaseResBuilder clearStat() {
            bitField0_ = (bitField0_ & ~0x00000001);
            stat_ = 0;
            onChanged();
            return this;
        }

        private Object mess_ = "";
        public boolean hasMess() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getMess() {
            Object ref = mess_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                mess_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getMessBytes() {
            Object ref = mess_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mess_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public BaseResBuilder setMess(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            mess_ = value;
            onChanged();
            return this;
        }
        public BaseResBuilder clearMess() {
            bitField0_ = (bitField0_ & ~0x00000002);
            mess_ = getDefaultInstance().getMess();
            onChanged();
            return this;
        }
        public BaseResBuilder setMessBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            mess_ = value;
            onChanged();
            return this;
        }

        private Object keys_ = "";
        public boolean hasKeys() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public String getKeys() {
            Object ref = keys_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                keys_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        public ByteString
        getKeysBytes() {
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
        public BaseResBuilder setKeys(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            keys_ = value;
            onChanged();
            return this;
        }
        public BaseResBuilder clearKeys() {
            bitField0_ = (bitField0_ & ~0x00000004);
            keys_ = getDefaultInstance().getKeys();
            onChanged();
            return this;
        }
        public BaseResBuilder setKeysBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            keys_ = value;
            onChanged();
            return this;
        }
    }

    static final class BaseResParser extends AbstractParser<NoCropInfo$BaseRes> {
        @Override
        public NoCropInfo$BaseRes parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NoCropInfo$BaseRes(input, extensionRegistry);
        }
    }

    static {
        defaultInstance = new NoCropInfo$BaseRes(true);
        defaultInstance.initFields();
    }
}

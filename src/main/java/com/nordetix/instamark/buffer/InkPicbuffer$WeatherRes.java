/*
 * Holds one protocol-buffers message made of an int32 field stat and ten string fields, from mess
 * to set, together with the wire bytes it could not match to those fields. Reading goes from the
 * static parseFrom helpers through PARSER into the stream constructor, which fills the fields and
 * marks each one present in bitField0_. Callers then use the has and get accessors, or build a new
 * message through WeatherResBuilder. Writing calls getSerializedSize before writeTo, so the cached
 * size and the byte forms of the strings are ready before any bytes go out.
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

/**
 * Once built, the message is not changed by anything shown here except the lazy caches: the String
 * or ByteString form of each text field, and the memoized validity check and size.
 */
public final class InkPicbuffer$WeatherRes extends GeneratedMessage implements WeatherResOrBuilder {
    /**
     * These are the protocol field numbers, the same ones writeTo and getSerializedSize pass. On
     * the wire, each tag is the field number shifted left three bits, ORed with the wire type.
     */
    public static final int HUMI_FIELD_NUMBER = 8;
    public static final int ICON_FIELD_NUMBER = 6;
    public static final int MAX_FIELD_NUMBER = 4;
    public static final int MESS_FIELD_NUMBER = 2;
    public static final int MIN_FIELD_NUMBER = 5;
    public static final int PRESS_FIELD_NUMBER = 9;
    public static final int RISE_FIELD_NUMBER = 10;
    public static final int SET_FIELD_NUMBER = 11;
    public static final int STAT_FIELD_NUMBER = 1;
    public static final int TEMP_FIELD_NUMBER = 3;
    public static final int WINDS_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: field number n sets bit n-1. For example, press is field 9, so it sets 1 << 8
     * = 256, and set is field 11, so it sets 1024. A getter on a field whose bit is clear returns
     * the default from initFields.
     */
    int bitField0_;
    /**
     * Each text field holds either a String or a ByteString. Its two getters may swap one form for
     * the other without changing the encoded bytes.
     */
    Object humi_;
    Object icon_;
    Object max_;
    Object mess_;
    Object min_;
    Object press_;
    Object rise_;
    int stat_;
    Object temp_;
    /**
     * Any tag the constructor did not recognise is kept here, so writeTo and getSerializedSize
     * emit it again and a round trip does not drop it.
     */
    private final UnknownFieldSet unknownFields;
    Object winds_;
    /**
     * The parser instance that every static parseFrom and parseDelimitedFrom method delegates to.
     */
    public static Parser<InkPicbuffer$WeatherRes> PARSER = new WeatherResParser();
    /**
     * Shared empty instance. It is created through the boolean constructor, which leaves its text
     * fields null, so the static block at the end of the class must run initFields on it.
     */
    private static final InkPicbuffer$WeatherRes defaultInstance = new InkPicbuffer$WeatherRes(true);
    Object set_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Byte count from getSerializedSize, or -1 until it is first computed. Reusing it is correct
     * only because the fields do not change after construction.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Takes its field values from the builder through the superclass, and keeps the builder's
     * unknown fields.
     */
    private InkPicbuffer$WeatherRes(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag only selects this overload, which builds the empty default instance with no unknown
     * fields and no initFields call.
     */
    private InkPicbuffer$WeatherRes(boolean z) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$WeatherRes getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public InkPicbuffer$WeatherRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of the input, storing each known field and setting its presence
     * bit. When a field appears twice, the later value wins.
     */
    private InkPicbuffer$WeatherRes(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Sets the defaults first, so a field absent from the input reads as 0 or "" instead of
        // null.
        initFields();
        // Collects unrecognised fields during the loop. It is built in the finally block, even
        // when parsing fails.
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean z = false;
            while (!z) {
                // readTag returns 0 at the end of the input, which case 0 turns into the loop
                // exit.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        z = true;
                        break;
                    // Tag 8 is (1 << 3) | 0, field 1 with varint wire type, read as int32.
                    case 8:
                        this.bitField0_ |= 1;
                        this.stat_ = codedInputStream.readInt32();
                        break;
                    // Tag 18 is (2 << 3) | 2, a length-delimited field 2. The text cases up to 90,
                    // which is field 11, follow the same pattern. Their bytes are stored raw and
                    // decoded only when a getter asks.
                    case 18:
                        this.bitField0_ |= 2;
                        this.mess_ = codedInputStream.readBytes();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.temp_ = codedInputStream.readBytes();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.max_ = codedInputStream.readBytes();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.min_ = codedInputStream.readBytes();
                        break;
                    case 50:
                        this.bitField0_ |= 32;
                        this.icon_ = codedInputStream.readBytes();
                        break;
                    case 58:
                        this.bitField0_ |= 64;
                        this.winds_ = codedInputStream.readBytes();
                        break;
                    case 66:
                        this.bitField0_ |= 128;
                        this.humi_ = codedInputStream.readBytes();
                        break;
                    case 74:
                        this.bitField0_ |= 256;
                        this.press_ = codedInputStream.readBytes();
                        break;
                    case 82:
                        this.bitField0_ |= 512;
                        this.rise_ = codedInputStream.readBytes();
                        break;
                    case 90:
                        this.bitField0_ |= 1024;
                        this.set_ = codedInputStream.readBytes();
                        break;
                    default:
                        // parseUnknownField stores the field in newBuilder. If it returns false,
                        // the loop stops just as it does on tag 0.
                        if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                            break;
                        } else {
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so a caller can inspect what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Low-level read failures are rethrown as the protocol exception type, with the
            // partial message attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the message attached to an exception also
            // has its unknown fields set.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InkPicbuffer.fontDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Links the descriptor's reflective accessors to this class and its builder before they
        // are returned.
        return InkPicbuffer.fontFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$WeatherRes.class, WeatherResBuilder.class);
    }

    @Override
    public Parser<InkPicbuffer$WeatherRes> getParserForType() {
        return PARSER;
    }

    /**
     * Presence can be tested only through these bits. getStat returns 0 both when stat is absent
     * and when it was sent as 0.
     */
    public boolean hasStat() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getStat() {
        return this.stat_;
    }

    public boolean hasMess() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Decodes the stored bytes on first use. It caches the String only when the bytes are valid
     * UTF-8.
     */
    public String getMess() {
        Object obj = this.mess_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        // Invalid bytes stay stored as a ByteString. Each call then decodes them again, and
        // getMessBytes still returns the exact bytes that were received.
        if (byteString.isValidUtf8()) {
            this.mess_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Turns a cached String back into UTF-8 bytes and stores those, so later size and write calls
     * do not encode it again.
     */
    public ByteString getMessBytes() {
        Object obj = this.mess_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.mess_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * The temp getters below, and every getter pair after them, follow the same caching rules as
     * mess.
     */
    public boolean hasTemp() {
        return (this.bitField0_ & 4) == 4;
    }

    public String getTemp() {
        Object obj = this.temp_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.temp_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getTempBytes() {
        Object obj = this.temp_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.temp_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasMax() {
        return (this.bitField0_ & 8) == 8;
    }

    public String getMax() {
        Object obj = this.max_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.max_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getMaxBytes() {
        Object obj = this.max_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.max_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasMin() {
        return (this.bitField0_ & 16) == 16;
    }

    public String getMin() {
        Object obj = this.min_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.min_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getMinBytes() {
        Object obj = this.min_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.min_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 32) == 32;
    }

    public String getIcon() {
        Object obj = this.icon_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.icon_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getIconBytes() {
        Object obj = this.icon_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.icon_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasWinds() {
        return (this.bitField0_ & 64) == 64;
    }

    public String getWinds() {
        Object obj = this.winds_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.winds_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getWindsBytes() {
        Object obj = this.winds_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.winds_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasHumi() {
        return (this.bitField0_ & 128) == 128;
    }

    public String getHumi() {
        Object obj = this.humi_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.humi_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getHumiBytes() {
        Object obj = this.humi_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.humi_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasPress() {
        return (this.bitField0_ & 256) == 256;
    }

    public String getPress() {
        Object obj = this.press_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.press_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getPressBytes() {
        Object obj = this.press_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.press_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasRise() {
        return (this.bitField0_ & 512) == 512;
    }

    public String getRise() {
        Object obj = this.rise_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.rise_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getRiseBytes() {
        Object obj = this.rise_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.rise_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasSet() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public String getSet() {
        Object obj = this.set_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.set_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getSetBytes() {
        Object obj = this.set_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.set_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    private void initFields() {
        this.stat_ = 0;
        this.mess_ = "";
        this.temp_ = "";
        this.max_ = "";
        this.min_ = "";
        this.icon_ = "";
        this.winds_ = "";
        this.humi_ = "";
        this.press_ = "";
        this.rise_ = "";
        this.set_ = "";
    }

    /**
     * The message counts as initialized only when both stat and temp are present. Any other field
     * may be absent.
     */
    @Override
    public final boolean isInitialized() {
        // A stored 0 or 1 answers without checking again. Only -1 leads to the presence checks
        // below.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        } else if (!hasStat()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasTemp()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    /**
     * Writes present fields in field-number order, then the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effects: the size gets memoized, and any String field is turned into
        // a cached ByteString before writing.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.stat_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getMessBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeBytes(3, getTempBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeBytes(4, getMaxBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeBytes(5, getMinBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeBytes(6, getIconBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeBytes(7, getWindsBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBytes(8, getHumiBytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeBytes(9, getPressBytes());
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.writeBytes(10, getRiseBytes());
        }
        if ((this.bitField0_ & 1024) == 1024) {
            codedOutputStream.writeBytes(11, getSetBytes());
        }
        // Unknown fields go out last, even when they arrived between known ones.
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * Sums the tag and payload size of each present field. For example, stat = 5 costs 2 bytes
     * (one tag byte and one varint byte), mess = "ok" costs 4 bytes (tag, length, two data bytes),
     * and a negative stat costs 11 bytes, because an int32 below zero is written as a ten-byte
     * varint.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // The first term starts from 0, and every later present field adds to the total.
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + CodedOutputStream.computeInt32Size(1, this.stat_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i2 += CodedOutputStream.computeBytesSize(2, getMessBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            i2 += CodedOutputStream.computeBytesSize(3, getTempBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            i2 += CodedOutputStream.computeBytesSize(4, getMaxBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            i2 += CodedOutputStream.computeBytesSize(5, getMinBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            i2 += CodedOutputStream.computeBytesSize(6, getIconBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            i2 += CodedOutputStream.computeBytesSize(7, getWindsBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            i2 += CodedOutputStream.computeBytesSize(8, getHumiBytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            i2 += CodedOutputStream.computeBytesSize(9, getPressBytes());
        }
        if ((this.bitField0_ & 512) == 512) {
            i2 += CodedOutputStream.computeBytesSize(10, getRiseBytes());
        }
        if ((this.bitField0_ & 1024) == 1024) {
            i2 += CodedOutputStream.computeBytesSize(11, getSetBytes());
        }
        // The memo is stored once here. No code shown clears it, which relies on the message not
        // changing afterwards.
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Java serialization uses the replacement object from the superclass instead of writing these
     * fields directly.
     */
    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * This and the other parseFrom overloads only forward to PARSER, either with or without an
     * extension registry.
     */
    public static InkPicbuffer$WeatherRes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static InkPicbuffer$WeatherRes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static InkPicbuffer$WeatherRes parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static InkPicbuffer$WeatherRes parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static InkPicbuffer$WeatherRes parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static InkPicbuffer$WeatherRes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then that many bytes as one message, so several messages
     * can follow each other on one stream.
     */
    public static InkPicbuffer$WeatherRes parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static InkPicbuffer$WeatherRes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static InkPicbuffer$WeatherRes parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static InkPicbuffer$WeatherRes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    /**
     * Starts a builder with no fields set.
     */
    public static WeatherResBuilder newBuilder() {
        return WeatherResBuilder.create();
    }

    @Override
    public WeatherResBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the given message's present fields into a fresh builder. toBuilder uses this to
     * derive a modified copy.
     */
    public static WeatherResBuilder newBuilder(InkPicbuffer$WeatherRes inkPicbuffer$WeatherRes) {
        return newBuilder().mergeFrom(inkPicbuffer$WeatherRes);
    }

    @Override
    public WeatherResBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder tied to a parent builder, so that changes made in it are reported to that
     * parent.
     */
    @Override
    protected WeatherResBuilder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return new WeatherResBuilder(builderParent);
    }

    static {
        // Sets the default instance's fields to 0 and "", which the boolean constructor did not
        // do. Without this step, a string getter on it would fail while decoding null.
        defaultInstance.initFields();
    }
}

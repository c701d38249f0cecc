/*
 * Holds a protobuf message with five optional string fields, numbered 1 to 5. Each field has one
 * presence bit in bitField0_. Instances come from a WeatherReqBuilder or from bytes read through
 * PARSER, whose parse calls end in the private stream constructor; that constructor fills each
 * field and sets its bit as tags arrive. Each field is stored as an Object that is either a String
 * or a ByteString, and the getters convert between the two and cache the result. isInitialized
 * requires only lon and lat. writeTo and getSerializedSize cover only the fields whose bit is set,
 * followed by any unknown fields kept from parsing.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;
import java.io.InputStream;

public final class InkPicbuffer$WeatherReq extends GeneratedMessage implements
		InkPicbufferMessageOrBuilder11 {
	// Use InkPicbuffer$WeatherReq.newBuilder() to construct.
	private InkPicbuffer$WeatherReq(GeneratedMessage$Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are kept, so writeTo emits them again.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * In this file only the static initializer calls this constructor; field values are left for
	 * initFields to set afterwards.
	 */
	private InkPicbuffer$WeatherReq(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * This is the shared empty message: no presence bit is set, so every has method returns false
	 * and every getter returns "".
	 */
	private static final InkPicbuffer$WeatherReq defaultInstance;

	@Override
	public InkPicbuffer$WeatherReq getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static InkPicbuffer$WeatherReq getDefaultInstance() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tag/value pairs until the input ends. initFields runs first, so fields absent from the
	 * input keep "" instead of null.
	 */
	private InkPicbuffer$WeatherReq(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of input, which stops the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognized fields are stored in the unknown-field builder; a false result,
					// such as on an end-group tag, also ends reading.
					if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is (1 << 3) | 2, meaning field 1 with a length-delimited wire type; 18,
				// 26, 34 and 42 are fields 2 to 5 the same way. If a field repeats, the last value
				// wins. Bytes are stored raw, and UTF-8 decoding waits for the getters.
				case 10: {
					bitField0_ |= 0x00000001;
					mac_ = input.readBytes();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					id_ = input.readBytes();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					lon_ = input.readBytes();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					lat_ = input.readBytes();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					type_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception, so a caller can see what was
			// read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so the fields read so far are attached to the
			// message before it is returned or handed out with an exception.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors$Descriptor getDescriptor() {
		return InkPicbuffer.markDescriptor;
	}

	@Override
	protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
		return InkPicbuffer.markFieldAccessorTable.ensureFieldAccessorsInitialized(
				InkPicbuffer$WeatherReq.class, WeatherReqBuilder.class);
	}

	/**
	 * Every static parseFrom and parseDelimitedFrom below delegates to this parser.
	 */
	public static Parser<InkPicbuffer$WeatherReq> PARSER = new WeatherReqParser();

	@Override
	public Parser<InkPicbuffer$WeatherReq> getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x01 marks mac, 0x02 id, 0x04 lon, 0x08 lat and 0x10 type. Presence is kept apart from
	 * the value, so a field parsed as an empty string still counts as present.
	 */
	int bitField0_;
	public static final int MAC_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a ByteString; getMac and getMacBytes switch the stored form.
	 */
	Object mac_;

	public boolean hasMac() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * The decoded String replaces the stored bytes only when they are valid UTF-8. Otherwise the
	 * raw ByteString stays, so getMacBytes still returns the original bytes while this getter
	 * returns text with replacement characters.
	 */
	public String getMac() {
		Object ref = mac_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				mac_ = s;
			}
			return s;
		}
	}

	/**
	 * Encodes a stored String once and caches the ByteString in its place; a later getMac decodes
	 * it again.
	 */
	public ByteString getMacBytes() {
		Object ref = mac_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			mac_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ID_FIELD_NUMBER = 2;
	/**
	 * id_, lon_, lat_ and type_ use the same String/ByteString caching as mac_.
	 */
	Object id_;

	public boolean hasId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public String getId() {
		Object ref = id_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				id_ = s;
			}
			return s;
		}
	}

	public ByteString getIdBytes() {
		Object ref = id_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			id_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int LON_FIELD_NUMBER = 3;
	Object lon_;

	/**
	 * Presence of lon is one of the two conditions isInitialized checks.
	 */
	public boolean hasLon() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public String getLon() {
		Object ref = lon_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				lon_ = s;
			}
			return s;
		}
	}

	public ByteString getLonBytes() {
		Object ref = lon_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			lon_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int LAT_FIELD_NUMBER = 4;
	Object lat_;

	/**
	 * Presence of lat is the other condition isInitialized checks.
	 */
	public boolean hasLat() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public String getLat() {
		Object ref = lat_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				lat_ = s;
			}
			return s;
		}
	}

	public ByteString getLatBytes() {
		Object ref = lat_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			lat_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int TYPE_FIELD_NUMBER = 5;
	Object type_;

	public boolean hasType() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public String getType() {
		Object ref = type_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				type_ = s;
			}
			return s;
		}
	}

	public ByteString getTypeBytes() {
		Object ref = type_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			type_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * Sets the empty-string defaults that getters return when a field is absent.
	 */
	private void initFields() {
		mac_ = "";
		id_ = "";
		lon_ = "";
		lat_ = "";
		type_ = "";
	}

	/**
	 * -1 means not computed yet, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// Only lon and lat are checked. A message with only mac and id set returns false; one with
		// lon and lat set returns true even if both are "".
		if (!hasLon()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasLat()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and memoizes the total size before any bytes are written.
		getSerializedSize();
		// Fields go out in field-number order, and only when their bit is set. A present empty
		// string still writes a tag followed by a zero length.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getMacBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getIdBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getLonBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getLatBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getTypeBytes());
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		// computeBytesSize adds the tag, a varint length and the bytes. A 9-byte lon costs 1 + 1 +
		// 9 = 11 bytes.
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getMacBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getIdBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getLonBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getLatBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, getTypeBytes());
		}
		// Unknown fields are counted so this size matches what writeTo emits.
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace() {
		return super.writeReplace();
	}

	public static InkPicbuffer$WeatherReq parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static InkPicbuffer$WeatherReq parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static InkPicbuffer$WeatherReq parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static InkPicbuffer$WeatherReq parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static InkPicbuffer$WeatherReq parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static InkPicbuffer$WeatherReq parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix before the message, so several messages can follow one another
	 * on one stream. It returns null when the stream is already at its end.
	 */
	public static InkPicbuffer$WeatherReq parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static InkPicbuffer$WeatherReq parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static InkPicbuffer$WeatherReq parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static InkPicbuffer$WeatherReq parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Starts from an empty builder; build() on it is what produces a new message.
	 */
	public static WeatherReqBuilder newBuilder() {
		return WeatherReqBuilder.create();
	}

	@Override
	public WeatherReqBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies the prototype's set fields into a fresh builder; toBuilder uses this to give an
	 * editable copy.
	 */
	public static WeatherReqBuilder newBuilder(InkPicbuffer$WeatherReq prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public WeatherReqBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * The builder is tied to a parent builder so this message can be edited while nested inside
	 * another one.
	 */
	@Override
	protected WeatherReqBuilder newBuilderForType(
			GeneratedMessage$BuilderParent parent) {
		WeatherReqBuilder builder = new WeatherReqBuilder(parent);
		return builder;
	}

	static {
		// The no-init constructor leaves the fields unset; initFields then fills the "" defaults,
		// and bitField0_ stays 0.
		defaultInstance = new InkPicbuffer$WeatherReq(true);
		defaultInstance.initFields();
	}

	private static final long serialVersionUID = 0L;

}

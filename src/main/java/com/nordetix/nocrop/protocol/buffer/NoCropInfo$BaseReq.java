package com.nordetix.nocrop.protocol.buffer;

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

/**
 * Immutable request message with five fields: aid, plat, lang, ver and state. isInitialized treats
 * all five as required, so a message missing any of them is rejected as incomplete.
 */
public final class NoCropInfo$BaseReq extends GeneratedMessage implements
		ClientInfoOrBuilder {
	// Use NoCropInfo$BaseReq.newBuilder() to construct.
	private NoCropInfo$BaseReq(GeneratedMessage$Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private NoCropInfo$BaseReq(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final long serialVersionUID = 0L;

	/**
	 * The default instance bypasses parsing and builders. The static block below must run
	 * initFields on it before any caller sees it.
	 */
	private static final NoCropInfo$BaseReq defaultInstance = new NoCropInfo$BaseReq(true);

	static {
		defaultInstance.initFields();
	}

	public static NoCropInfo$BaseReq getDefaultInstance() {
		return defaultInstance;
	}

	public NoCropInfo$BaseReq getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private NoCropInfo$BaseReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults are set before reading, so fields absent from the input keep 0 or "" while
		// their presence bits stay clear.
		initFields();
		UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint
				// (1<<3|0), and 26 is field 3 as length-delimited (3<<3|2). A tag of 0 means the
				// input has ended.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// parseUnknownField returns false on an end-group tag, which also ends this
					// message. Other unrecognised fields are kept in unknownFields.
					if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					aid_ = input.readInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					plat_ = input.readInt32();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					// The string is kept as raw bytes here. It is decoded only when getLang is
					// called.
					lang_ = input.readBytes();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000008;
					ver_ = input.readInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					state_ = input.readInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partially read message travels with the exception so callers can inspect what
			// was parsed.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// This runs even when parsing fails, so the unfinished message still holds its unknown
			// fields.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors$Descriptor getDescriptor() {
		return NoCropInfo.baseReqDescriptor;
	}

	protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
		return NoCropInfo.baseReqFieldAccessorTable.ensureFieldAccessorsInitialized(NoCropInfo$BaseReq.class,
						BaseReqBuilder.class);
	}

	public static Parser<NoCropInfo$BaseReq> PARSER = new BaseReqParser();

	public Parser<NoCropInfo$BaseReq> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits, one per field: 0x01 aid, 0x02 plat, 0x04 lang, 0x08 ver, 0x10 state.
	 */
	int bitField0_;

	public static final int AID_FIELD_NUMBER = 1;

	int aid_;

	public boolean hasAid() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getAid() {
		return aid_;
	}

	public static final int PLAT_FIELD_NUMBER = 2;

	int plat_;

	public boolean hasPlat() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getPlat() {
		return plat_;
	}

	public static final int LANG_FIELD_NUMBER = 3;

	Object lang_;

	public boolean hasLang() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * The decoded String replaces the cached bytes only when they are valid UTF-8. Otherwise the
	 * original bytes are kept so reserialising reproduces them unchanged.
	 */
	public String getLang() {
		Object ref = lang_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				lang_ = s;
			}
			return s;
		}
	}

	public ByteString getLangBytes() {
		Object ref = lang_;
		if (ref instanceof String) {
			// The encoded bytes replace the String, so later writes and size computations skip
			// re-encoding.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			lang_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int VER_FIELD_NUMBER = 4;

	int ver_;

	public boolean hasVer() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getVer() {
		return ver_;
	}

	public static final int STATE_FIELD_NUMBER = 5;

	int state_;

	public boolean hasState() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getState() {
		return state_;
	}

	private void initFields() {
		aid_ = 0;
		plat_ = 0;
		lang_ = "";
		ver_ = 0;
		state_ = 0;
	}

	/**
	 * Memoised result: -1 means not yet checked, 0 means a required field is missing, 1 means
	 * complete.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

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

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computing the size first fills memoizedSerializedSize before any bytes are written.
		getSerializedSize();
		// Only fields whose presence bit is set are written, in field-number order. A field set to
		// 0 therefore still goes on the wire if its bit is on.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, aid_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeInt32(2, plat_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getLangBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeInt32(4, ver_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeInt32(5, state_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Caching the size is valid because the message cannot change after construction.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeInt32Size(1, aid_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt32Size(2, plat_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getLangBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeInt32Size(4, ver_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeInt32Size(5, state_);
		}
		// Unknown fields count toward the size and are written back, so they survive a parse and
		// write round trip.
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() {
		return super.writeReplace();
	}

	public static NoCropInfo$BaseReq parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NoCropInfo$BaseReq parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NoCropInfo$BaseReq parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NoCropInfo$BaseReq parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NoCropInfo$BaseReq parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static NoCropInfo$BaseReq parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static NoCropInfo$BaseReq parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static NoCropInfo$BaseReq parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static NoCropInfo$BaseReq parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static NoCropInfo$BaseReq parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static BaseReqBuilder newBuilder() {
		return BaseReqBuilder.create();
	}

	public BaseReqBuilder newBuilderForType() {
		return newBuilder();
	}

	public static BaseReqBuilder newBuilder(NoCropInfo$BaseReq prototype) {
		// The copy starts from a fresh builder and merges every present field of prototype into
		// it.
		return newBuilder().mergeFrom(prototype);
	}

	public BaseReqBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected BaseReqBuilder newBuilderForType(GeneratedMessage$BuilderParent parent) {
		BaseReqBuilder builder = new BaseReqBuilder(parent);
		return builder;
	}
}

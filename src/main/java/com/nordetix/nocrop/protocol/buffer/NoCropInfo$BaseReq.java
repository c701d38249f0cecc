/*
 * An immutable protocol-buffer message with five required fields (four int32 values and one UTF-8
 * string), plus its mutable builder and a parser. Parsing goes from the static parseFrom overloads
 * through PARSER into the stream constructor, which reads each tag and sets one presence bit per
 * field in bitField0_. Serialization writes only the fields whose bit is set, followed by any
 * unknown fields that were kept. The builder keeps its own values and presence bits; buildPartial
 * copies them into a new message, and build also rejects the result when any of the five bits is
 * missing. The descriptor and field accessor table are read from static fields of NoCropInfo.
 */
package com.nordetix.nocrop.protocol.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances do not change once constructed, apart from lang_ switching between its String and
 * ByteString forms, which always hold the same text.
 */
public final class NoCropInfo$BaseReq extends GeneratedMessage implements
		ClientInfoOrBuilder {
	// Use NoCropInfo$BaseReq.newBuilder() to construct.
	private NoCropInfo$BaseReq(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Only the unknown fields come from the builder here; buildPartial assigns the field
		// values and presence bits after this constructor returns.
		this.unknownFields = builder.getUnknownFields();
	}

	private NoCropInfo$BaseReq(boolean noInit) {
		// Used only for the default instance, whose field values are then set by initFields in the
		// static block and whose presence bits all stay clear.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final long serialVersionUID = 0L;

	/**
	 * With no presence bits set, the default instance reports isInitialized() as false; builder
	 * mergeFrom recognises it by identity and skips it.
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
		// Defaults are set before reading, so a field missing from the input reads as 0 or ""
		// while its has method stays false.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag is the field number shifted left by three bits, combined with the wire
				// type; for example, 8 = 1<<3|0 is field 1 as a varint, and 26 = 3<<3|2 is field 3
				// as length-delimited. readTag returns 0 at end of input, which ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognised tags are kept in unknownFields so that writeTo re-emits them.
					// This includes a known field number sent with the wrong wire type, such as
					// tag 9 for field 1. A false return marks an end-group tag and stops the loop.
					if (!parseUnknownField(input, unknownFields,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					// When the same field appears more than once, the last value read wins,
					// because each case simply overwrites it.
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
					// The raw bytes are stored without a UTF-8 check; decoding is put off until
					// getLang is called.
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
			// Attaching the partly filled message lets the builder's mergeFrom keep the fields
			// that were read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so a partial message handed out through an exception
			// still has its unknown fields assigned.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return NoCropInfo.baseReqDescriptor;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return NoCropInfo.baseReqFieldAccessorTable.ensureFieldAccessorsInitialized(NoCropInfo$BaseReq.class,
						BaseReqBuilder.class);
	}

	/**
	 * Every parseFrom and parseDelimitedFrom overload delegates to this parser.
	 */
	public static Parser<NoCropInfo$BaseReq> PARSER = new BaseReqParser();

	public Parser<NoCropInfo$BaseReq> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 aid, 0x2 plat, 0x4 lang, 0x8 ver, 0x10 state. Each has method tests one
	 * of these bits.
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
	 * Decodes the stored bytes on each call until they prove to be valid UTF-8. Valid text such as
	 * the bytes "en" is cached as the String "en"; invalid bytes are never replaced, so
	 * getLangBytes still returns the exact input.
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

	/**
	 * Encodes the String once and caches the bytes. Later calls from getSerializedSize and writeTo
	 * then reuse the same ByteString.
	 */
	public ByteString getLangBytes() {
		Object ref = lang_;
		if (ref instanceof String) {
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
	 * -1 means not yet computed, 0 means false and 1 means true. Caching is possible because
	 * presence bits do not change after construction.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// All five fields are required, so any single clear presence bit makes the message
		// uninitialized.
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
		// Called first so that the size is memoized and lang is cached in byte form before
		// writing. Fields are written in ascending field-number order.
		getSerializedSize();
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
	 * -1 means not yet computed; computed once because the fields are fixed.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// For example, aid = 1 costs one tag byte plus one varint byte, giving 2. A negative
			// int32 is written as a 10-byte varint, so the entry costs 11.
			size += CodedOutputStream.computeInt32Size(1, aid_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt32Size(2, plat_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			// For example, lang "en" costs one tag byte, one length byte and two data bytes,
			// giving 4.
			size += CodedOutputStream.computeBytesSize(3, getLangBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeInt32Size(4, ver_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeInt32Size(5, state_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace() throws java.io.ObjectStreamException {
		// Defers Java serialization to the superclass's replacement object.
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

	/**
	 * Reads a varint length prefix first, then exactly that many bytes as one message.
	 */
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
		// Copies only the fields whose presence bit is set in the prototype, together with its
		// unknown fields.
		return newBuilder().mergeFrom(prototype);
	}

	public BaseReqBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected BaseReqBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		// The parent is used for change notifications when this builder is nested in another
		// builder.
		BaseReqBuilder builder = new BaseReqBuilder(parent);
		return builder;
	}

	/**
	 * Mutable builder of NoCropInfo$BaseReq. build() throws when a required field is unset.
	 */
	public static final class BaseReqBuilder extends
			GeneratedMessage.Builder<BaseReqBuilder> implements
			ClientInfoOrBuilder {
		public static final Descriptors.Descriptor
		getDescriptor() {
			return NoCropInfo.baseReqDescriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable
		internalGetFieldAccessorTable() {
			return NoCropInfo.baseReqFieldAccessorTable
					.ensureFieldAccessorsInitialized(
							NoCropInfo$BaseReq.class, BaseReqBuilder.class);
		}

		private BaseReqBuilder() {
		}

		private BaseReqBuilder(
				GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static BaseReqBuilder create() {
			return new BaseReqBuilder();
		}

		@Override
		public BaseReqBuilder clear() {
			// Resets every value to its default and clears every presence bit, so hasX() is false
			// afterwards.
			super.clear();
			aid_ = 0;
			bitField0_ = (bitField0_ & ~0x00000001);
			plat_ = 0;
			bitField0_ = (bitField0_ & ~0x00000002);
			lang_ = "";
			bitField0_ = (bitField0_ & ~0x00000004);
			ver_ = 0;
			bitField0_ = (bitField0_ & ~0x00000008);
			state_ = 0;
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		@Override
		public BaseReqBuilder clone() {
			// Copies through buildPartial, so presence bits carry over and required fields are not
			// checked.
			return create().mergeFrom(buildPartial());
		}

		@Override
		public Descriptors.Descriptor
		getDescriptorForType() {
			return NoCropInfo.baseReqDescriptor;
		}

		@Override
		public NoCropInfo$BaseReq getDefaultInstanceForType() {
			return NoCropInfo$BaseReq.getDefaultInstance();
		}

		@Override
		public NoCropInfo$BaseReq build() {
			NoCropInfo$BaseReq result = buildPartial();
			// Use buildPartial instead to obtain a message with unset required fields without an
			// exception.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public NoCropInfo$BaseReq buildPartial() {
			// Values are copied whether or not they are set; only the presence bits decide what
			// the message reports and serializes.
			NoCropInfo$BaseReq result = new NoCropInfo$BaseReq(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.aid_ = aid_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.plat_ = plat_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.lang_ = lang_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.ver_ = ver_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.state_ = state_;
			result.bitField0_ = to_bitField0_;
			// Notifies the builder base class that a message has been built from it.
			onBuilt();
			return result;
		}

		@Override
		public BaseReqBuilder mergeFrom(Message other) {
			if (other instanceof NoCropInfo$BaseReq) {
				return mergeFrom((NoCropInfo$BaseReq) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public BaseReqBuilder mergeFrom(NoCropInfo$BaseReq other) {
			// An identity check only. A separately parsed message with no fields set still reaches
			// the per-field checks, which then copy nothing.
			if (other == NoCropInfo$BaseReq.getDefaultInstance()) return this;
			if (other.hasAid()) {
				setAid(other.getAid());
			}
			if (other.hasPlat()) {
				setPlat(other.getPlat());
			}
			if (other.hasLang()) {
				bitField0_ |= 0x00000004;
				// Copies whichever form, String or ByteString, the other message holds, with no
				// conversion. It skips setLang's null check because a message's lang_ is never
				// null.
				lang_ = other.lang_;
				onChanged();
			}
			if (other.hasVer()) {
				setVer(other.getVer());
			}
			if (other.hasState()) {
				setState(other.getState());
			}
			// Unknown fields are merged with any the builder already holds rather than replacing
			// them.
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		@Override
		public final boolean isInitialized() {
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
		public BaseReqBuilder mergeFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			NoCropInfo$BaseReq parsedMessage = null;
			try {
				// parsePartialFrom does not check required fields. On a parse error, the fields
				// read so far are merged in the finally block and the exception is then rethrown.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (NoCropInfo$BaseReq) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Uses the same bit layout as the message's bitField0_.
		 */
		private int bitField0_;

		private int aid_ ;
		public boolean hasAid() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		public int getAid() {
			return aid_;
		}
		public BaseReqBuilder setAid(int value) {
			bitField0_ |= 0x00000001;
			aid_ = value;
			onChanged();
			return this;
		}
		public BaseReqBuilder clearAid() {
			bitField0_ = (bitField0_ & ~0x00000001);
			aid_ = 0;
			onChanged();
			return this;
		}

		private int plat_ ;
		public boolean hasPlat() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		public int getPlat() {
			return plat_;
		}
		public BaseReqBuilder setPlat(int value) {
			bitField0_ |= 0x00000002;
			plat_ = value;
			onChanged();
			return this;
		}
		public BaseReqBuilder clearPlat() {
			bitField0_ = (bitField0_ & ~0x00000002);
			plat_ = 0;
			onChanged();
			return this;
		}

		private Object lang_ = "";
		public boolean hasLang() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		/**
		 * Unlike the message's getLang, this caches the decoded String without a UTF-8 validity
		 * check.
		 */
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
		public BaseReqBuilder setLang(
				String value) {
			// A null value is rejected before any state changes, so the presence bit and the
			// stored value stay as they were.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			lang_ = value;
			onChanged();
			return this;
		}
		public BaseReqBuilder clearLang() {
			bitField0_ = (bitField0_ & ~0x00000004);
			// The default instance's lang is "", so clearing restores the empty string.
			lang_ = getDefaultInstance().getLang();
			onChanged();
			return this;
		}
		public BaseReqBuilder setLangBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			lang_ = value;
			onChanged();
			return this;
		}

		private int ver_ ;
		public boolean hasVer() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		public int getVer() {
			return ver_;
		}
		public BaseReqBuilder setVer(int value) {
			bitField0_ |= 0x00000008;
			ver_ = value;
			onChanged();
			return this;
		}
		public BaseReqBuilder clearVer() {
			bitField0_ = (bitField0_ & ~0x00000008);
			ver_ = 0;
			onChanged();
			return this;
		}

		private int state_ ;
		public boolean hasState() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}
		public int getState() {
			return state_;
		}
		public BaseReqBuilder setState(int value) {
			bitField0_ |= 0x00000010;
			state_ = value;
			onChanged();
			return this;
		}
		public BaseReqBuilder clearState() {
			bitField0_ = (bitField0_ & ~0x00000010);
			state_ = 0;
			onChanged();
			return this;
		}

		/** Caller name for setAid. */
		public BaseReqBuilder setChannel(int value) {
			return setAid(value);
		}

		/** Caller name for setPlat. */
		public BaseReqBuilder setPlatform(int value) {
			return setPlat(value);
		}

		/** Caller name for setLang. */
		public BaseReqBuilder setLanguage(String value) {
			return setLang(value);
		}

		/** Caller name for setVer. */
		public BaseReqBuilder setVersionCode(int value) {
			return setVer(value);
		}

		/** Caller name for setState. */
		public BaseReqBuilder setVersionNo(int value) {
			// Sets field 5 (state); the version field is set by setVersionCode.
			return setState(value);
		}
	}

	/**
	 * parsePartialFrom skips the required-field check. AbstractParser's parseFrom methods call it
	 * and then throw if the result is not initialized.
	 */
	static final class BaseReqParser extends AbstractParser<NoCropInfo$BaseReq> {
		@Override
		public NoCropInfo$BaseReq parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new NoCropInfo$BaseReq(input, extensionRegistry);
		}
	}
}

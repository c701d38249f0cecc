/*
 * Defines an immutable protobuf message with five int32 fields (tid, aid, plat, ver, state) and
 * one string field (lang), using the library's standard read and write paths. Bytes come in
 * through PARSER or the private stream constructor. That constructor decodes tagged fields,
 * records each present field as one bit in bitField0_, and keeps unrecognised tags in
 * unknownFields. The has/get accessors, isInitialized, getSerializedSize and writeTo all read the
 * same presence bits, so only fields that were set are checked, sized and written. Size and
 * initialization results are cached on first use, which relies on the fields not changing after
 * construction.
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
import java.io.ObjectStreamException;

public final class NoCropInfo$StickerReq extends GeneratedMessage
		implements TaskListResponseOrBuilder {
	/**
	 * Used when a builder produces a message; only the builder's unknown fields are taken here.
	 */
	private NoCropInfo$StickerReq(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Creates the shared default instance without reading input; its fields keep Java defaults,
	 * with lang_ null, until the static block below calls initFields.
	 */
	private NoCropInfo$StickerReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

	private static final NoCropInfo$StickerReq defaultInstance = new NoCropInfo$StickerReq(true);

	static {
		// Must run after defaultInstance is assigned above, so that lang_ gets its empty default
		// instead of staying null.
		defaultInstance.initFields();
	}

	public static NoCropInfo$StickerReq getDefaultInstance() { return defaultInstance; }

	public NoCropInfo$StickerReq getDefaultInstanceForType() { return defaultInstance; }

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

	private NoCropInfo$StickerReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults are set first, so any field absent from the input reads as 0 or empty and its
		// presence bit stays clear.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input, which ends the loop. Each tag is the field
				// number times 8 plus the wire type: field 1 as a varint gives 8, and field 4 as
				// length-delimited (type 2) gives 4*8+2 = 34.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default:
						// Unrecognised tags are stored in unknownFields so writeTo can emit them
						// again; a false return, for an end-group tag, stops parsing.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 8:
						// If the same field appears twice, the later value overwrites the earlier
						// one.
						this.bitField0_ |= 1;
						this.tid_ = input.readInt32();
						break;
					case 16:
						this.bitField0_ |= 2;
						this.aid_ = input.readInt32();
						break;
					case 24:
						this.bitField0_ |= 4;
						this.plat_ = input.readInt32();
						break;
					case 34:
						this.bitField0_ |= 8;
						// Kept as raw bytes here; getLang decodes them only when asked.
						this.lang_ = input.readBytes();
						break;
					case 40:
						this.bitField0_ |= 16;
						this.ver_ = input.readInt32();
						break;
					case 48:
						this.bitField0_ |= 32;
						this.state_ = input.readInt32();
				}

			}

		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so a caller can see what was read before the
			// failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O errors are rewrapped, so every parse failure reaches the caller as
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so unknownFields is always assigned, even on the
			// unfinished message.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return NoCropInfo.stickerReqDescriptor;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return NoCropInfo.stickerReqFieldAccessorTable.ensureFieldAccessorsInitialized(
				NoCropInfo$StickerReq.class, StickerReqBuilder.class);
	}

	public static Parser<NoCropInfo$StickerReq> PARSER = new StickerReqParser();
	public static final int TID_FIELD_NUMBER = 1;
	public static final int AID_FIELD_NUMBER = 2;
	public static final int PLAT_FIELD_NUMBER = 3;
	public static final int LANG_FIELD_NUMBER = 4;
	public static final int VER_FIELD_NUMBER = 5;
	public static final int STATE_FIELD_NUMBER = 6;
	/**
	 * Presence bits are 0x1 tid, 0x2 aid, 0x4 plat, 0x8 lang, 0x10 ver and 0x20 state. For
	 * example, a value of 0x9 means only tid and lang were set.
	 */
	int bitField0_;

	public Parser<NoCropInfo$StickerReq> getParserForType() {
		return PARSER;
	}

	public boolean hasTid() {
		return (this.bitField0_ & 0x1) == 1;
	}

	public int getTid() {
		return this.tid_;
	}

	public boolean hasAid() {
		return (this.bitField0_ & 0x2) == 2;
	}

	public int getAid() {
		return this.aid_;
	}

	public boolean hasPlat() {
		return (this.bitField0_ & 0x4) == 4;
	}

	public int getPlat() {
		return this.plat_;
	}

	public boolean hasLang() {
		return (this.bitField0_ & 0x8) == 8;
	}

	/**
	 * Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
	 * Invalid input therefore keeps its original bytes for writing, while each call returns a
	 * lossily decoded string.
	 */
	public String getLang() {
		Object ref = this.lang_;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.lang_ = s;
		}
		return s;
	}

	/**
	 * The reverse of getLang: it encodes a cached String once and stores the ByteString, so sizing
	 * and writing do not re-encode on every call.
	 */
	public ByteString getLangBytes() {
		Object ref = this.lang_;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.lang_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	public boolean hasVer() {
		return (this.bitField0_ & 0x10) == 16;
	}

	public int getVer() {
		return this.ver_;
	}

	public boolean hasState() {
		return (this.bitField0_ & 0x20) == 32;
	}

	public int getState() {
		return this.state_;
	}

	private void initFields() {
		this.tid_ = 0;
		this.aid_ = 0;
		this.plat_ = 0;
		this.lang_ = "";
		this.ver_ = 0;
		this.state_ = 0;
	}

	/**
	 * -1 means not yet computed, 0 means false, and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Requires aid, plat, lang, ver and state to be present; tid is not checked. The answer is
	 * computed once and then returned from the cache.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) return isInitialized == 1;

		if (!hasAid()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasPlat()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasLang()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasVer()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasState()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output)
			throws IOException {
		// Fills the size cache before any output. Fields are then written in field-number order,
		// each only when its bit is set, followed by the unknown fields.
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1) {
			output.writeInt32(1, this.tid_);
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.writeInt32(2, this.aid_);
		}
		if ((this.bitField0_ & 0x4) == 4) {
			output.writeInt32(3, this.plat_);
		}
		if ((this.bitField0_ & 0x8) == 8) {
			output.writeBytes(4, getLangBytes());
		}
		if ((this.bitField0_ & 0x10) == 16) {
			output.writeInt32(5, this.ver_);
		}
		if ((this.bitField0_ & 0x20) == 32) {
			output.writeInt32(6, this.state_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Stays -1 until getSerializedSize first runs; afterwards the cached total is returned without
	 * being recomputed.
	 */
	private int memoizedSerializedSize = -1;
	private static final long serialVersionUID = 0L;

	/**
	 * Sums the encoded size of each present field, tag included. For example, tid = 5 alone gives
	 * 2 bytes: one tag byte and one varint byte. A negative int32 takes 10 bytes as a
	 * sign-extended varint.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if ((this.bitField0_ & 0x1) == 1) {
			size += CodedOutputStream.computeInt32Size(1, this.tid_);
		}
		if ((this.bitField0_ & 0x2) == 2) {
			size += CodedOutputStream.computeInt32Size(2, this.aid_);
		}
		if ((this.bitField0_ & 0x4) == 4) {
			size += CodedOutputStream.computeInt32Size(3, this.plat_);
		}
		if ((this.bitField0_ & 0x8) == 8) {
			size += CodedOutputStream.computeBytesSize(4, getLangBytes());
		}
		if ((this.bitField0_ & 0x10) == 16) {
			size += CodedOutputStream.computeInt32Size(5, this.ver_);
		}
		if ((this.bitField0_ & 0x20) == 32) {
			size += CodedOutputStream.computeInt32Size(6, this.state_);
		}
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Java serialization goes through the superclass's replacement object rather than these
	 * fields.
	 */
	protected Object writeReplace()
			throws ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Every parseFrom overload only delegates to PARSER.
	 */
	public static NoCropInfo$StickerReq parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NoCropInfo$StickerReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NoCropInfo$StickerReq parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NoCropInfo$StickerReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NoCropInfo$StickerReq parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static NoCropInfo$StickerReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length first, then exactly that many bytes as one message, so several
	 * messages can share one stream.
	 */
	public static NoCropInfo$StickerReq parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static NoCropInfo$StickerReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static NoCropInfo$StickerReq parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static NoCropInfo$StickerReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static StickerReqBuilder newBuilder() {
		return StickerReqBuilder.create();
	}

	public StickerReqBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts a builder from a copy of prototype's fields; because the message is immutable,
	 * toBuilder uses this to derive changed copies.
	 */
	public static StickerReqBuilder newBuilder(NoCropInfo$StickerReq prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public StickerReqBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Creates a builder attached to a parent builder, for use when this message is edited inside
	 * another builder.
	 */
	protected StickerReqBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		StickerReqBuilder builder = new StickerReqBuilder(parent);
		return builder;
	}

	int tid_;
	int aid_;
	int plat_;
	/**
	 * Holds either a String or a ByteString; getLang and getLangBytes switch it between the two
	 * forms.
	 */
	Object lang_;
	int ver_;
	int state_;
}

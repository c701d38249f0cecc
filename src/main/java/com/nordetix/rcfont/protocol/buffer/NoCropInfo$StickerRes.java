/*
 * Defines an immutable protobuf response message holding an int32 stat, a string message and a
 * repeated list of NoCropInfo$SType sub-messages. Parsing through PARSER or the stream constructor
 * fills the scalars and marks them in bitField0_. It appends each list entry as it arrives and
 * freezes any list it created. isInitialized requires stat and then asks every list element in
 * turn. getSerializedSize and writeTo walk the same fields in the same order, with the size cached
 * after the first computation.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NoCropInfo$StickerRes extends GeneratedMessage
		implements AppStateOrBuilder {
	private NoCropInfo$StickerRes(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Creates the shared default instance; its fields stay null until the static block runs
	 * initFields, which gives list_ the empty list.
	 */
	private NoCropInfo$StickerRes(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

	private static final NoCropInfo$StickerRes defaultInstance = new NoCropInfo$StickerRes(true);

	static {
		defaultInstance.initFields();
	}

	public static NoCropInfo$StickerRes getDefaultInstance() { return defaultInstance; }

	public NoCropInfo$StickerRes getDefaultInstanceForType() { return defaultInstance; }

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

	private NoCropInfo$StickerRes(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Sets stat to 0, message to empty and list_ to the shared immutable empty list. This is
		// why a new ArrayList must be allocated before the first append.
		initFields();
		// Flags that are local to this parse; bit 0x4 records that list_ has been replaced by a
		// mutable ArrayList.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 8:
						this.bitField0_ |= 1;
						this.stat_ = input.readInt32();
						break;
					case 18:
						this.bitField0_ |= 2;
						// Tag 18 is field 2, length-delimited (2*8+2). The value is kept as bytes
						// until getMessage decodes it.
						this.message_ = input.readBytes();
						break;
					case 26:
						// Tag 26 is field 3, length-delimited. Each occurrence adds one element,
						// so three tag-26 entries in the input yield a list of three elements in
						// input order.
						if ((mutable_bitField0_ & 0x4) != 4) {
							this.list_ = new ArrayList<NoCropInfo$SType>();
							mutable_bitField0_ |= 4;
						}
						// readMessage reads a length prefix, then parses exactly that many bytes
						// with the element type's own parser.
						this.list_.add(input.readMessage(NoCropInfo$SType.PARSER, extensionRegistry));
				}

			}

		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Only a list allocated during this parse is wrapped; if no entry arrived, list_ stays
			// the immutable empty list. Because this runs in finally, even a partial message
			// attached to an exception holds an unmodifiable list.
			if ((mutable_bitField0_ & 0x4) == 4) {
				this.list_ = Collections.unmodifiableList(this.list_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return NoCropInfo.stickerResDescriptor;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return NoCropInfo.stickerResFieldAccessorTable.ensureFieldAccessorsInitialized(
				NoCropInfo$StickerRes.class, StickerResBuilder.class);
	}

	public static Parser<NoCropInfo$StickerRes> PARSER = new StickerResParser();
	public static final int STAT_FIELD_NUMBER = 1;
	public static final int MESSAGE_FIELD_NUMBER = 2;
	public static final int LIST_FIELD_NUMBER = 3;
	/**
	 * Presence bits are 0x1 stat and 0x2 message. The list has no bit; its size stands in for
	 * presence.
	 */
	int bitField0_;

	public Parser<NoCropInfo$StickerRes> getParserForType() {
		return PARSER;
	}

	public boolean hasStat() {
		return (this.bitField0_ & 0x1) == 1;
	}

	public int getStat() {
		return this.stat_;
	}

	public boolean hasMessage() {
		return (this.bitField0_ & 0x2) == 2;
	}

	/**
	 * Decodes lazily and caches the String only when the bytes are valid UTF-8, leaving invalid
	 * bytes intact for writing.
	 */
	public String getMessage() {
		Object ref = this.message_;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.message_ = s;
		}
		return s;
	}

	public ByteString getMessageBytes() {
		Object ref = this.message_;
		if ((ref instanceof String)) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.message_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Returns the stored list itself, not a copy; for a parsed message it cannot be modified.
	 */
	public List<NoCropInfo$SType> getListList() {
		return this.list_;
	}

	public List<? extends StickerInfoOrBuilder> getListOrBuilderList() {
		return this.list_;
	}

	public int getListCount() {
		return this.list_.size();
	}

	/**
	 * Throws IndexOutOfBoundsException when index is outside 0 to getListCount()-1.
	 */
	public NoCropInfo$SType getList(int index) {
		return this.list_.get(index);
	}

	public StickerInfoOrBuilder getListOrBuilder(int index) {
		return this.list_.get(index);
	}

	private void initFields() {
		this.stat_ = 0;
		this.message_ = "";
		this.list_ = Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Requires stat, while message is optional. Every list element must itself be initialized, so
	 * one incomplete element makes the whole response uninitialized; an empty list passes. The
	 * result is cached.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) return isInitialized == 1;

		if (!hasStat()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < getListCount(); i++) {
			if (!getList(i).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output)
			throws IOException {
		// Fills the size cache first. stat and message are written only when their bits are set,
		// then every list element under field 3, then the unknown fields.
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1) {
			output.writeInt32(1, this.stat_);
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.writeBytes(2, getMessageBytes());
		}
		for (int i = 0; i < this.list_.size(); i++) {
			output.writeMessage(3, this.list_.get(i));
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;
	private static final long serialVersionUID = 0L;

	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if ((this.bitField0_ & 0x1) == 1) {
			size += CodedOutputStream.computeInt32Size(1, this.stat_);
		}
		if ((this.bitField0_ & 0x2) == 2) {
			size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
		}
		for (int i = 0; i < this.list_.size(); i++) {
			// computeMessageSize counts the tag, the length prefix and the element's own size. For
			// example, a 10-byte element adds 1 + 1 + 10 = 12.
			size += CodedOutputStream.computeMessageSize(3, this.list_.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = size;
		return size;
	}

	protected Object writeReplace()
			throws ObjectStreamException {
		return super.writeReplace();
	}

	public static NoCropInfo$StickerRes parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NoCropInfo$StickerRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NoCropInfo$StickerRes parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NoCropInfo$StickerRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static NoCropInfo$StickerRes parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static NoCropInfo$StickerRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Expects a varint length ahead of the message bytes, as written by a delimited write.
	 */
	public static NoCropInfo$StickerRes parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static NoCropInfo$StickerRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static NoCropInfo$StickerRes parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static NoCropInfo$StickerRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static StickerResBuilder newBuilder() {
		return StickerResBuilder.create();
	}

	public StickerResBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts a builder from a copy of prototype's fields; toBuilder relies on this.
	 */
	public static StickerResBuilder newBuilder(NoCropInfo$StickerRes prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public StickerResBuilder toBuilder() {
		return newBuilder(this);
	}

	protected StickerResBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		StickerResBuilder builder = new StickerResBuilder(parent);
		return builder;
	}

	int stat_;
	Object message_;
	/**
	 * After parsing, this is either the shared empty list or an unmodifiable list, so callers
	 * cannot add to it.
	 */
	List<NoCropInfo$SType> list_;
}

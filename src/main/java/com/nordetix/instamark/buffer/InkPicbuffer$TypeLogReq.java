/*
 * Holds a request message of eight fields numbered 1 to 8, four int32 values (id, isd, tid, type)
 * and four strings (lang, cou, mac, bak), built on the protobuf GeneratedMessage runtime. Incoming
 * bytes pass through the static parseFrom and parseDelimitedFrom methods to PARSER, and outgoing
 * ones through writeTo, which first calls getSerializedSize. Presence of each field is kept as one
 * bit in bitField0_, and that mask alone decides what has* reports, what is sized and what is
 * written. String fields hold either a String or a ByteString and switch form as their getters are
 * called. Builders come from newBuilder, toBuilder and newBuilderForType.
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
import java.io.ObjectStreamException;

public final class InkPicbuffer$TypeLogReq extends GeneratedMessage
  implements TypeLogReqOrBuilder
{
  /**
   * Shared empty message, built with the no-init constructor; its string fields are only filled
   * once the static block below runs initFields.
   */
  private static final InkPicbuffer$TypeLogReq defaultInstance = new InkPicbuffer$TypeLogReq(true);
  public static Parser<InkPicbuffer$TypeLogReq> PARSER = new TypeLogReqParser();
  public static final int ID_FIELD_NUMBER = 1;
  public static final int ISD_FIELD_NUMBER = 2;
  public static final int TID_FIELD_NUMBER = 3;
  public static final int TYPE_FIELD_NUMBER = 4;
  public static final int LANG_FIELD_NUMBER = 5;
  public static final int COU_FIELD_NUMBER = 6;
  public static final int MAC_FIELD_NUMBER = 7;
  public static final int BAK_FIELD_NUMBER = 8;
  private final UnknownFieldSet unknownFields;
  /**
   * -1 means not yet checked, 0 means false and 1 means true; isInitialized fills it on its first
   * call and returns it afterwards.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; getSerializedSize stores its total here and returns it on later
   * calls without reading the fields again.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  /**
   * Presence mask: 0x1 marks id, 0x2 isd, 0x4 tid, 0x8 type, 0x10 lang, 0x20 cou, 0x40 mac and
   * 0x80 bak. A clear bit means the field was not set, even if its value matches a default.
   */
  int bitField0_;
  int id_;
  int isd_;
  int tid_;
  int type_;
  /**
   * Each string field holds a String or a ByteString, and its getters may replace one form with
   * the other.
   */
  Object lang_;
  Object cou_;
  Object mac_;
  Object bak_;

  static
  {
    defaultInstance.initFields();
  }
  
  // Reads tagged fields from the wire format until the end tag (0) is reached.
  private InkPicbuffer$TypeLogReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Defaults go in first, so any field absent from the input reads as 0 or an empty string.
    initFields();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      while (!done)
      {
        // A tag packs field number and wire type as (number << 3) | type: 8 is field 1 as a varint
        // (1*8+0), 42 is field 5 length-delimited (5*8+2). A repeated tag overwrites the earlier
        // value and sets the same bit again.
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        case 8:
          this.bitField0_ |= 0x1;
          this.id_ = input.readInt32();
          break;
        case 16:
          this.bitField0_ |= 0x2;
          this.isd_ = input.readInt32();
          break;
        case 24:
          this.bitField0_ |= 0x4;
          this.tid_ = input.readInt32();
          break;
        case 32:
          this.bitField0_ |= 0x8;
          this.type_ = input.readInt32();
          break;
        case 42:
          this.bitField0_ |= 0x10;
          this.lang_ = input.readBytes();
          break;
        case 50:
          this.bitField0_ |= 0x20;
          this.cou_ = input.readBytes();
          break;
        case 58:
          this.bitField0_ |= 64;
          this.mac_ = input.readBytes();
          break;
        case 66:
          this.bitField0_ |= 128;
          this.bak_ = input.readBytes();
          break;
        default:
          // Fields with unrecognized tags are kept in unknownFieldsBuilder and written back out
          // later; a false return stops the loop.
          if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly read message, so callers can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Plain I/O errors are rewrapped, so every failure surfaces as
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike, so the unfinished message attached above still carries
      // the unknown fields read so far.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  private InkPicbuffer$TypeLogReq(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Called only for defaultInstance; it leaves bitField0_ at zero, so each has* method on the
   * default returns false.
   */
  private InkPicbuffer$TypeLogReq(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static InkPicbuffer$TypeLogReq getDefaultInstance()
  {
    return defaultInstance;
  }
  
  @Override
  public InkPicbuffer$TypeLogReq getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  @Override
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return InkPicbuffer.typeLogReqDescriptor;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the descriptor's field table to this class and its builder for reflective field
    // access, initializing the accessors on first use.
    return InkPicbuffer.typeLogReqFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$TypeLogReq.class, TypeLogReqBuilder.class);
  }
  
  @Override
  public Parser<InkPicbuffer$TypeLogReq> getParserForType()
  {
    return PARSER;
  }
  
  public boolean hasId()
  {
    // Masks one bit of bitField0_ and compares it with that bit's value; hasLang, for example,
    // tests 0x10 == 16.
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public int getId()
  {
    return this.id_;
  }
  
  public boolean hasIsd()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public int getIsd()
  {
    return this.isd_;
  }
  
  public boolean hasTid()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  public int getTid()
  {
    return this.tid_;
  }
  
  public boolean hasType()
  {
    return (this.bitField0_ & 0x8) == 8;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public boolean hasLang()
  {
    return (this.bitField0_ & 0x10) == 16;
  }
  
  /**
   * Returns the stored String, or decodes the stored ByteString as UTF-8. The decoded String
   * replaces the bytes only when they are valid UTF-8, so invalid input keeps its raw bytes for
   * writing and is decoded again on each call.
   */
  public String getLang()
  {
    Object ref = this.lang_;
    String str;
    if ((ref instanceof String)) {
      str = (String)ref;
    } else {
      ByteString bytes = (ByteString)ref;
      str = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.lang_ = str;
      }
    }
    return str;
  }
  
  /**
   * Encodes a stored String to UTF-8 and keeps the ByteString in its place, so later sizing and
   * writing reuse it; a later getLang turns it back into a String.
   */
  public ByteString getLangBytes()
  {
    Object ref = this.lang_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.lang_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  public boolean hasCou()
  {
    return (this.bitField0_ & 0x20) == 32;
  }
  
  /**
   * Same decode-and-cache rule as getLang, applied to cou_.
   */
  public String getCou()
  {
    Object ref = this.cou_;
    String str;
    if ((ref instanceof String)) {
      str = (String)ref;
    } else {
      ByteString bytes = (ByteString)ref;
      str = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.cou_ = str;
      }
    }
    return str;
  }
  
  /**
   * Same encode-and-cache rule as getLangBytes, applied to cou_.
   */
  public ByteString getCouBytes()
  {
    Object ref = this.cou_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.cou_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  public boolean hasMac()
  {
    return (this.bitField0_ & 0x40) == 64;
  }
  
  /**
   * Same decode-and-cache rule as getLang, applied to mac_.
   */
  public String getMac()
  {
    Object ref = this.mac_;
    String str;
    if ((ref instanceof String)) {
      str = (String)ref;
    } else {
      ByteString bytes = (ByteString)ref;
      str = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.mac_ = str;
      }
    }
    return str;
  }
  
  /**
   * Same encode-and-cache rule as getLangBytes, applied to mac_.
   */
  public ByteString getMacBytes()
  {
    Object ref = this.mac_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.mac_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  public boolean hasBak()
  {
    return (this.bitField0_ & 0x80) == 128;
  }
  
  /**
   * Same decode-and-cache rule as getLang, applied to bak_.
   */
  public String getBak()
  {
    Object ref = this.bak_;
    String str;
    if ((ref instanceof String)) {
      str = (String)ref;
    } else {
      ByteString bytes = (ByteString)ref;
      str = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.bak_ = str;
      }
    }
    return str;
  }
  
  /**
   * Same encode-and-cache rule as getLangBytes, applied to bak_.
   */
  public ByteString getBakBytes()
  {
    Object ref = this.bak_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.bak_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  /**
   * Sets values only and no bits in bitField0_, so these defaults never count as present.
   */
  private void initFields()
  {
    this.id_ = 0;
    this.isd_ = 0;
    this.tid_ = 0;
    this.type_ = 0;
    this.lang_ = "";
    this.cou_ = "";
    this.mac_ = "";
    this.bak_ = "";
  }
  
  // Required fields: id, tid, type, lang and cou.
  @Override
  public final boolean isInitialized()
  {
    byte cached = this.memoizedIsInitialized;
    // A cached answer is reused; the first missing field stores 0, so later calls return false
    // without checking again.
    if (cached != -1) {
      return cached == 1;
    }
    // isd, mac and bak are not checked, so a message without them still passes.
    if (!hasId())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTid())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasType())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLang())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCou())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called first to fill the size cache and, through the *Bytes getters, to turn String fields
    // into ByteStrings that the writes below reuse.
    getSerializedSize();
    // Fields are written in ascending field-number order, each only when its presence bit is set,
    // with unknown fields last.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt32(1, this.id_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt32(2, this.isd_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeInt32(3, this.tid_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeInt32(4, this.type_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeBytes(5, getLangBytes());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeBytes(6, getCouBytes());
    }
    if ((this.bitField0_ & 0x40) == 64) {
      output.writeBytes(7, getMacBytes());
    }
    if ((this.bitField0_ & 0x80) == 128) {
      output.writeBytes(8, getBakBytes());
    }
    getUnknownFields().writeTo(output);
  }
  
  @Override
  public int getSerializedSize()
  {
    int cached = this.memoizedSerializedSize;
    if (cached != -1) {
      return cached;
    }
    int size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // Worked size: id_ = 5 costs 1 tag byte plus 1 varint byte, 2 in all, while a negative int32
      // takes 10 varint bytes.
      size = 0 + CodedOutputStream.computeInt32Size(1, this.id_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeInt32Size(2, this.isd_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeInt32Size(3, this.tid_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeInt32Size(4, this.type_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      // A length-delimited field adds a tag, a length prefix and the payload: lang "en" gives 1 +
      // 1 + 2 = 4 bytes.
      size += CodedOutputStream.computeBytesSize(5, getLangBytes());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeBytesSize(6, getCouBytes());
    }
    if ((this.bitField0_ & 0x40) == 64) {
      size += CodedOutputStream.computeBytesSize(7, getMacBytes());
    }
    if ((this.bitField0_ & 0x80) == 128) {
      size += CodedOutputStream.computeBytesSize(8, getBakBytes());
    }
    // Unknown fields kept from parsing are counted too, matching what writeTo emits.
    int total = size + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = total;
    return total;
  }
  
  @Override
  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Defers to the superclass for the object that Java serialization writes in place of this one.
    return super.writeReplace();
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    // Each parseFrom and parseDelimitedFrom overload delegates to PARSER with the same arguments.
    return PARSER.parseFrom(data);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  /**
   * Reads a varint length prefix before the message, so several messages can share one stream.
   */
  public static InkPicbuffer$TypeLogReq parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }
  
  public static InkPicbuffer$TypeLogReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static InkPicbuffer$TypeLogReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static TypeLogReqBuilder newBuilder()
  {
    return TypeLogReqBuilder.create();
  }
  
  @Override
  public TypeLogReqBuilder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static TypeLogReqBuilder newBuilder(InkPicbuffer$TypeLogReq prototype)
  {
    // Starts from an empty builder and merges the prototype's fields into it; toBuilder uses this
    // with the current message.
    return newBuilder().mergeFrom(prototype);
  }
  
  @Override
  public TypeLogReqBuilder toBuilder()
  {
    return newBuilder(this);
  }
  
  @Override
  protected TypeLogReqBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Creates a builder attached to the given parent builder.
    return new TypeLogReqBuilder(parent);
  }
}

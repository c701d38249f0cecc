/*
 * Holds a response message with an int32 stat (field 1) and a string message (field 2), built on
 * the protobuf GeneratedMessage runtime. Incoming bytes pass through the static parse methods to
 * PARSER, and outgoing ones through writeTo, which first fills the size cache in
 * getSerializedSize. bitField0_ records which of the two fields were set, and that mask drives
 * hasStat, hasMessage, sizing and writing. message_ may hold a String or a ByteString and changes
 * form as its getters are called.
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

public final class InkPicbuffer$TypeLogRes extends GeneratedMessage
  implements TypeLogResOrBuilder
{
  /**
   * Default instance built without initFields; the static block below fills its fields, and its
   * empty bitField0_ leaves hasStat false.
   */
  private static final InkPicbuffer$TypeLogRes defaultInstance = new InkPicbuffer$TypeLogRes(true);
  public static Parser<InkPicbuffer$TypeLogRes> PARSER = new TypeLogResParser();
  public static final int STAT_FIELD_NUMBER = 1;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private final UnknownFieldSet unknownFields;
  /**
   * -1 means not yet checked, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; afterwards it holds the total returned by getSerializedSize.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  /**
   * Bit 0x1 marks stat and 0x2 marks message; initFields never sets these bits, so default values
   * stay absent.
   */
  int bitField0_;
  int stat_;
  Object message_;

  static
  {
    defaultInstance.initFields();
  }
  
  // Reads tagged fields from the wire format until the end tag (0) is reached.
  private InkPicbuffer$TypeLogRes(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Defaults go in first, so a response without a message field reads it as an empty string.
    initFields();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.readTag();
        // Tag 8 is field 1 as a varint (1 << 3 | 0) and 18 is field 2 length-delimited (2 << 3 |
        // 2); any other tag falls to the default branch.
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        case 8:
          this.bitField0_ |= 0x1;
          this.stat_ = input.readInt32();
          break;
        case 18:
          this.bitField0_ |= 0x2;
          this.message_ = input.readBytes();
          break;
        default:
          // Unrecognized fields go to unknownFieldsBuilder and are written back out later; a false
          // return ends the loop.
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
      // I/O errors are rewrapped, so callers see one exception type with the partial message
      // attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs even when parsing fails, so the partial message keeps the unknown fields read before
      // the error.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  private InkPicbuffer$TypeLogRes(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  private InkPicbuffer$TypeLogRes(boolean noInit)
  {
    // Called only for defaultInstance; no bits are set, so hasStat and hasMessage both return
    // false on it.
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static InkPicbuffer$TypeLogRes getDefaultInstance()
  {
    return defaultInstance;
  }
  
  @Override
  public InkPicbuffer$TypeLogRes getDefaultInstanceForType()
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
    return InkPicbuffer.typeLogResDescriptor;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return InkPicbuffer.typeLogResFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$TypeLogRes.class, TypeLogResBuilder.class);
  }
  
  @Override
  public Parser<InkPicbuffer$TypeLogRes> getParserForType()
  {
    return PARSER;
  }
  
  public boolean hasStat()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public int getStat()
  {
    return this.stat_;
  }
  
  public boolean hasMessage()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  /**
   * Decodes stored bytes as UTF-8 and keeps the String only when the bytes are valid, so malformed
   * input is decoded again on each call while its original bytes stay in place for writing.
   */
  public String getMessage()
  {
    Object ref = this.message_;
    String str;
    if ((ref instanceof String)) {
      str = (String)ref;
    } else {
      ByteString bytes = (ByteString)ref;
      str = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.message_ = str;
      }
    }
    return str;
  }
  
  /**
   * Turns a stored String into UTF-8 bytes and caches them, so the next size and write calls skip
   * the encoding step.
   */
  public ByteString getMessageBytes()
  {
    Object ref = this.message_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.message_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }
  
  private void initFields()
  {
    this.stat_ = 0;
    this.message_ = "";
  }
  
  // Only stat is required.
  @Override
  public final boolean isInitialized()
  {
    byte cached = this.memoizedIsInitialized;
    // A cached answer is reused; a missing stat stores 0, so later calls return false without
    // checking again.
    if (cached != -1) {
      return cached == 1;
    }
    if (!hasStat())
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
    // Fills the size cache and leaves message_ as a ByteString for the write below.
    getSerializedSize();
    // stat is written before message, each only when its bit is set, followed by any unknown
    // fields.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt32(1, this.stat_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBytes(2, getMessageBytes());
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
      // Example: stat set to 0 still costs 2 bytes (tag 8, value 0), while an unset stat costs
      // nothing, since the bit and not the value decides.
      size = 0 + CodedOutputStream.computeInt32Size(1, this.stat_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      // A message of "ok" adds 1 tag byte + 1 length byte + 2 payload bytes = 4 bytes.
      size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
    }
    int total = size + getUnknownFields().getSerializedSize();
    // Later calls return this stored total without reading the fields again.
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
  
  public static InkPicbuffer$TypeLogRes parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    // Each parse overload delegates to PARSER with the same arguments.
    return PARSER.parseFrom(data);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogRes parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    // Expects a varint length before the message bytes, so several responses can share one stream.
    return PARSER.parseDelimitedFrom(input);
  }
  
  public static InkPicbuffer$TypeLogRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static InkPicbuffer$TypeLogRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static TypeLogResBuilder newBuilder()
  {
    return TypeLogResBuilder.create();
  }
  
  @Override
  public TypeLogResBuilder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static TypeLogResBuilder newBuilder(InkPicbuffer$TypeLogRes prototype)
  {
    // Copies the prototype's fields into a fresh builder; toBuilder uses this with the current
    // message.
    return newBuilder().mergeFrom(prototype);
  }
  
  @Override
  public TypeLogResBuilder toBuilder()
  {
    return newBuilder(this);
  }
  
  @Override
  protected TypeLogResBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    // Creates a builder attached to the given parent builder.
    return new TypeLogResBuilder(parent);
  }
}

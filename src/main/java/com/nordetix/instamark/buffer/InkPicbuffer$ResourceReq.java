/*
 * Defines an immutable protocol buffer request message with two int32 fields, id and ver, and one
 * string field, lang. Instances come from the static PARSER, from a ResourceReqBuilder, or from
 * the stream constructor. The stream constructor reads tags until end of input and records each
 * field it sees as a bit in bitField0_. The has-methods test those bits, and isInitialized
 * requires all three fields to be present. writeTo and getSerializedSize emit only the present
 * fields, then any unknown fields, and cache the byte count after the first computation.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.BuilderParent;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class InkPicbuffer$ResourceReq extends GeneratedMessage implements ResourceReqOrBuilder {
   /**
    * Shared empty instance returned by both default-instance getters. The boolean constructor
    * skips field setup, so the static block below must run initFields before the instance is used.
    */
   private static final InkPicbuffer$ResourceReq defaultInstance = new InkPicbuffer$ResourceReq(true);
   /**
    * Parser that every static parseFrom and parseDelimitedFrom overload delegates to.
    */
   public static Parser<InkPicbuffer$ResourceReq> PARSER = new ResourceReqParser();
   /**
    * Presence bits, set by the stream constructor when it reads the matching tag: 1 for id, 2 for
    * ver, 4 for lang.
    */
   int bitField0_;
   public static final int ID_FIELD_NUMBER = 1;
   int id_;
   public static final int VER_FIELD_NUMBER = 2;
   int ver_;
   public static final int LANG_FIELD_NUMBER = 3;
   /**
    * Holds either a String or a ByteString; getLang and getLangBytes swap the stored form on
    * demand.
    */
   Object lang_;
   /**
    * Cached isInitialized result: -1 means not yet computed, 0 means false, 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * Stays -1 until getSerializedSize first runs, then holds the cached byte count that writeTo
    * relies on.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   private final UnknownFieldSet unknownFields;

   static {
      defaultInstance.initFields();
   }

   /**
    * Takes the builder's unknown fields and resets both caches to -1 so they are computed lazily.
    */
   private InkPicbuffer$ResourceReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   private InkPicbuffer$ResourceReq(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static InkPicbuffer$ResourceReq getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public InkPicbuffer$ResourceReq getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Each tag is the field number shifted left by three, ORed with the wire type. So 8 is field 1
    * varint, 16 is field 2 varint, 26 is field 3 length-delimited, and 0 signals end of input.
    */
   private InkPicbuffer$ResourceReq(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults are set first, so any field missing from the stream reads as 0, 0 or "".
      this.initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            try {
               int tag = stream.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  // If a tag repeats, the later value overwrites the earlier one, so the last
                  // occurrence wins.
                  this.bitField0_ |= 1;
                  this.id_ = stream.readInt32();
                  break;
               case 16:
                  this.bitField0_ |= 2;
                  this.ver_ = stream.readInt32();
                  break;
               case 26:
                  this.bitField0_ |= 4;
                  // Stored as raw bytes; UTF-8 decoding is deferred until getLang is called.
                  this.lang_ = stream.readBytes();
                  break;
               default:
                  // Unknown tags are kept so writeTo can emit them again; a false return, such as
                  // an end-group tag, stops the loop.
                  if (!this.parseUnknownField(stream, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the partly filled message so callers can see what was read before the
               // error.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }
         }
      } finally {
         // Runs even when parsing fails, so an unfinished message still gets its unknown fields.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return InkPicbuffer.resourceReqDescriptor;
   }

   @Override
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return InkPicbuffer.resourceReqFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$ResourceReq.class, ResourceReqBuilder.class);
   }

   @Override
   public Parser<InkPicbuffer$ResourceReq> getParserForType() {
      return PARSER;
   }

   public boolean hasId() {
      return (this.bitField0_ & 1) == 1;
   }

   public int getId() {
      return this.id_;
   }

   public boolean hasVer() {
      return (this.bitField0_ & 2) == 2;
   }

   public int getVer() {
      return this.ver_;
   }

   public boolean hasLang() {
      return (this.bitField0_ & 4) == 4;
   }

   /**
    * Decodes the stored bytes as UTF-8, but caches the String only when the bytes are valid UTF-8.
    * Invalid input is therefore decoded again on every call.
    */
   public String getLang() {
      Object value = this.lang_;
      if (!(value instanceof String)) {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.lang_ = text;
         }

         return text;
      } else {
         return (String)value;
      }
   }

   public ByteString getLangBytes() {
      Object value = this.lang_;
      if (value instanceof String) {
         // Encodes the String once and caches the bytes, so repeated size computation and writing
         // do not re-encode it.
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.lang_ = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   private void initFields() {
      this.id_ = 0;
      this.ver_ = 0;
      this.lang_ = "";
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      } else if (!this.hasId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasVer()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasLang()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Ensures the size is computed and cached before any field is written; fields are written in
      // field-number order.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt32(1, this.id_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeInt32(2, this.ver_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeBytes(3, this.getLangBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // Worked example: id=5, ver=300, lang="en" gives (1 tag + 1) + (1 tag + 2) + (1 tag + 1
      // length + 2) = 9 bytes, plus any unknown fields.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.id_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.ver_);
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getLangBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Delegates to GeneratedMessage, so Java serialization goes through its replacement object.
      return super.writeReplace();
   }

   public static InkPicbuffer$ResourceReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static InkPicbuffer$ResourceReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static InkPicbuffer$ResourceReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static InkPicbuffer$ResourceReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static InkPicbuffer$ResourceReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static InkPicbuffer$ResourceReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static InkPicbuffer$ResourceReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static InkPicbuffer$ResourceReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static InkPicbuffer$ResourceReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static InkPicbuffer$ResourceReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static ResourceReqBuilder newBuilder() {
      return ResourceReqBuilder.create();
   }

   @Override
   public ResourceReqBuilder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and merges the prototype's fields into it.
    */
   public static ResourceReqBuilder newBuilder(InkPicbuffer$ResourceReq prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public ResourceReqBuilder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected ResourceReqBuilder newBuilderForType(BuilderParent parent) {
      return new ResourceReqBuilder(parent);
   }

}

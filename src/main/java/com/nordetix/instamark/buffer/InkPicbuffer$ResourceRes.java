/*
 * Defines an immutable protocol buffer response message with an int32 status (stat), a string
 * message (mess) and a repeated list of InkPicbuffer$SMark messages. The stream constructor reads
 * tags until end of input. It sets presence bits for stat and mess and appends list elements in
 * wire order, and once parsing ends the list is wrapped as unmodifiable. isInitialized requires
 * stat and checks every list element. writeTo and getSerializedSize emit the present scalar
 * fields, each list element in turn, and then unknown fields, caching the byte count.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$ResourceRes extends GeneratedMessage implements ResourceResOrBuilder {
   private static final InkPicbuffer$ResourceRes defaultInstance = new InkPicbuffer$ResourceRes(true);
   public static Parser<InkPicbuffer$ResourceRes> PARSER = new ResourceResParser();
   /**
    * Presence bits: 1 for stat, 2 for mess; the repeated list has no bit, and its size alone tells
    * whether it holds elements.
    */
   int bitField0_;
   public static final int STAT_FIELD_NUMBER = 1;
   int stat_;
   public static final int MESS_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString, converted lazily by getMess and getMessBytes.
    */
   Object mess_;
   public static final int LIST_FIELD_NUMBER = 3;
   /**
    * Holds the shared empty list until parsing reads a field-3 tag; after that it holds an
    * unmodifiable wrapper around an ArrayList.
    */
   List<InkPicbuffer$SMark> list_;
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   private final UnknownFieldSet unknownFields;

   static {
      defaultInstance.initFields();
   }

   private InkPicbuffer$ResourceRes(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   private InkPicbuffer$ResourceRes(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static InkPicbuffer$ResourceRes getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public InkPicbuffer$ResourceRes getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Tags: 8 is field 1 varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited,
    * and 0 marks end of input.
    */
   private InkPicbuffer$ResourceRes(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      // Records whether list_ has replaced the empty list from initFields, which cannot be
      // appended to.
      boolean listCreated = false;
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
                  this.bitField0_ |= 1;
                  this.stat_ = stream.readInt32();
                  break;
               case 18:
                  this.bitField0_ |= 2;
                  this.mess_ = stream.readBytes();
                  break;
               case 26:
                  // On the first field-3 tag, swaps in a mutable ArrayList; later tags append to
                  // it.
                  if ((listCreated & true) != true) {
                     this.list_ = new ArrayList<>();
                     listCreated = listCreated | true;
                  }

                  // Each element is parsed as a nested message with the same extension registry;
                  // an error inside it reaches the catch blocks below.
                  this.list_.add(stream.readMessage(InkPicbuffer$SMark.PARSER, extensionRegistry));
                  break;
               default:
                  if (!this.parseUnknownField(stream, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }
         }
      } finally {
         // Wraps the list only if one was created; otherwise list_ stays the empty default.
         // Because this runs in finally, a partial message's list is wrapped too.
         if ((listCreated & true) == true) {
            this.list_ = Collections.unmodifiableList(this.list_);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return InkPicbuffer.stickerDescriptor;
   }

   @Override
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return InkPicbuffer.stickerFieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$ResourceRes.class, ResourceResBuilder.class);
   }

   @Override
   public Parser<InkPicbuffer$ResourceRes> getParserForType() {
      return PARSER;
   }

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
    * Uses the same lazy UTF-8 rule as the lang getter: the decoded String is cached only when the
    * bytes are valid.
    */
   public String getMess() {
      Object value = this.mess_;
      if (!(value instanceof String)) {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.mess_ = text;
         }

         return text;
      } else {
         return (String)value;
      }
   }

   public ByteString getMessBytes() {
      Object value = this.mess_;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.mess_ = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   /**
    * Returns list_ itself without copying; on the parsed and default paths it cannot be modified.
    */
   public List<InkPicbuffer$SMark> getListList() {
      return this.list_;
   }

   public List<? extends SMarkOrBuilder> getListOrBuilderList() {
      return this.list_;
   }

   public int getListCount() {
      return this.list_.size();
   }

   public InkPicbuffer$SMark getList(int index) {
      // An index outside 0 to getListCount()-1 throws IndexOutOfBoundsException from List.get.
      return this.list_.get(index);
   }

   public SMarkOrBuilder getListOrBuilder(int index) {
      return this.list_.get(index);
   }

   private void initFields() {
      this.stat_ = 0;
      this.mess_ = "";
      this.list_ = Collections.emptyList();
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      } else if (!this.hasStat()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for(int i = 0; i < this.getListCount(); ++i) {
            if (!this.getList(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Caches the size first, so nested sizes are ready when the list elements are written.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt32(1, this.stat_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getMessBytes());
      }

      // Writes one length-delimited field-3 entry per element, in list order.
      for(int i = 0; i < this.list_.size(); ++i) {
         output.writeMessage(3, this.list_.get(i));
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // Worked example: stat=0, mess absent and one 4-byte SMark give (1 tag + 1) + (1 tag + 1
      // length + 4) = 8 bytes, plus any unknown fields.
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1) {
         return memoized;
      } else {
         int size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size = size + CodedOutputStream.computeInt32Size(1, this.stat_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getMessBytes());
         }

         for(int i = 0; i < this.list_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, this.list_.get(i));
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static InkPicbuffer$ResourceRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static InkPicbuffer$ResourceRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static InkPicbuffer$ResourceRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static InkPicbuffer$ResourceRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static InkPicbuffer$ResourceRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static InkPicbuffer$ResourceRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static InkPicbuffer$ResourceRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static InkPicbuffer$ResourceRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static InkPicbuffer$ResourceRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static InkPicbuffer$ResourceRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static ResourceResBuilder newBuilder() {
      return ResourceResBuilder.create();
   }

   @Override
   public ResourceResBuilder newBuilderForType() {
      return newBuilder();
   }

   public static ResourceResBuilder newBuilder(InkPicbuffer$ResourceRes prototype) {
      // Starts from an empty builder and merges the prototype's fields into it.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public ResourceResBuilder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected ResourceResBuilder newBuilderForType(BuilderParent parent) {
      return new ResourceResBuilder(parent);
   }

}

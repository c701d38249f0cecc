package com.nordetix.rcfont.protocol.buffer;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class NoCropInfo {
  // Descriptor and accessor table pairs, one per message of proto/nocrop.proto
  static Descriptors.Descriptor baseReqDescriptor;
  static GeneratedMessage.FieldAccessorTable baseReqFieldAccessorTable;
  static Descriptors.Descriptor baseResDescriptor;
  static GeneratedMessage.FieldAccessorTable baseResFieldAccessorTable;
  static Descriptors.Descriptor fontResDescriptor;
  static GeneratedMessage.FieldAccessorTable fontResFieldAccessorTable;
  static Descriptors.Descriptor fontDescriptor;
  static GeneratedMessage.FieldAccessorTable fontFieldAccessorTable;
  static Descriptors.Descriptor stickerReqDescriptor;
  static GeneratedMessage.FieldAccessorTable stickerReqFieldAccessorTable;
  static Descriptors.Descriptor stickerResDescriptor;
  static GeneratedMessage.FieldAccessorTable stickerResFieldAccessorTable;
  static Descriptors.Descriptor sTypeDescriptor;
  static GeneratedMessage.FieldAccessorTable sTypeFieldAccessorTable;
  static Descriptors.Descriptor stickerDescriptor;
  static GeneratedMessage.FieldAccessorTable stickerFieldAccessorTable;
  static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized file descriptor of proto/nocrop.proto
    String[] descriptorData = {"\n\u0012proto/nocrop.proto\u0012%com.rcplatform.nocrop.protocol.buffer\"N\n\u0007BaseReq\u0012\u000b\n\u0003aid\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004plat\u0018\u0002 \u0002(\u0005\u0012\f\n\u0004lang\u0018\u0003 \u0002(\t\u0012\u000b\n\u0003ver\u0018\u0004 \u0002(\u0005\u0012\r\n\u0005state\u0018\u0005 \u0002(\u0005\"3\n\u0007BaseRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004mess\u0018\u0002 \u0001(\t\u0012\f\n\u0004keys\u0018\u0003 \u0002(\t\"c\n\u0007FontRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\u00129\n\u0004list\u0018\u0003 \u0003(\u000b2+.com.rcplatform.nocrop.protocol.buffer.Font\"r\n\u0004Font\u0012\u000b\n\u0003fid\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003ver\u0018\u0002 \u0002(\t\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0004 \u0002(\t\u0012\f\n\u0004purl\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003md5\u0018\u0006 \u0002(\t\u0012\f\n\u0004size\u0018\u0007 \u0002(\t\u0012\f\n\u0004l",
        "ang\u0018\b \u0002(\t\"^\n\nStickerReq\u0012\u000b\n\u0003tid\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003aid\u0018\u0002 \u0002(\u0005\u0012\f\n\u0004plat\u0018\u0003 \u0002(\u0005\u0012\f\n\u0004lang\u0018\u0004 \u0002(\t\u0012\u000b\n\u0003ver\u0018\u0005 \u0002(\u0005\u0012\r\n\u0005state\u0018\u0006 \u0002(\u0005\"g\n\nStickerRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\u0012:\n\u0004list\u0018\u0003 \u0003(\u000b2,.com.rcplatform.nocrop.protocol.buffer.SType\"S\n\u0005SType\u0012\u000b\n\u0003tid\u0018\u0001 \u0002(\u0005\u0012=\n\u0005wlist\u0018\u0002 \u0003(\u000b2..com.rcplatform.nocrop.protocol.buffer.Sticker\"Y\n\u0007Sticker\u0012\u000b\n\u0003sid\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003ver\u0018\u0002 \u0002(\t\u0012\u000b\n\u0003url\u0018\u0003 \u0002(\t\u0012\f\n\u0004purl\u0018\u0004 \u0002(\t\u0012\u000b\n\u0003md5\u0018\u0005 \u0002(\t\u0012\f\n\u0004size\u0018\u0006 \u0002(\u0005B3\n%com.rcplat",
        "form.nocrop.protocol.bufferB\nNoCropInfo"};
    NoCropInfoDescriptorAssigner assigner = new NoCropInfoDescriptorAssigner();
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[0], assigner);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final class BaseReq extends
      com.google.protobuf.GeneratedMessage
      implements KeysResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    private BaseReq(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BaseReq(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }
    
    private static final BaseReq defaultInstance;
    public static BaseReq getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public BaseReq getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private BaseReq(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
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
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NoCropInfo.baseReqDescriptor;
    }
    
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NoCropInfo.baseReqFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BaseReq.class, BaseReqBuilder.class);
    }
    
    public static com.google.protobuf.Parser<BaseReq> PARSER =
        new BaseReqParser();
    
    @Override
    public com.google.protobuf.Parser<BaseReq> getParserForType() {
      return PARSER;
    }
    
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
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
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
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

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
    
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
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
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, aid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, plat_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getLangBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, ver_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, state_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @java.lang.Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BaseReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BaseReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BaseReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BaseReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BaseReq parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static BaseReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BaseReq parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BaseReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BaseReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static BaseReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BaseReqBuilder newBuilder() { return BaseReqBuilder.create(); }
    @Override
    public BaseReqBuilder newBuilderForType() { return newBuilder(); }
    public static BaseReqBuilder newBuilder(BaseReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public BaseReqBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected BaseReqBuilder newBuilderForType(
        BuilderParent parent) {
      BaseReqBuilder builder = new BaseReqBuilder(parent);
      return builder;
    }

    static {
      defaultInstance = new BaseReq(true);
      defaultInstance.initFields();
    }
  }

}

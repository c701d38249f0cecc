package com.nordetix.nocrop.protocol.buffer;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class NoCropInfo {

	static Descriptors.Descriptor sTypeDescriptor;

	static GeneratedMessage.FieldAccessorTable sTypeFieldAccessorTable;

	static Descriptors.Descriptor stickerDescriptor;

	static GeneratedMessage.FieldAccessorTable stickerFieldAccessorTable;

	static Descriptors.Descriptor fontDescriptor;

	static GeneratedMessage.FieldAccessorTable fontFieldAccessorTable;

	static Descriptors.Descriptor baseReqDescriptor;

	static GeneratedMessage.FieldAccessorTable baseReqFieldAccessorTable;

	static Descriptors.Descriptor baseResDescriptor;

	static GeneratedMessage.FieldAccessorTable baseResFieldAccessorTable;

	static Descriptors.Descriptor fontResDescriptor;

	static GeneratedMessage.FieldAccessorTable fontResFieldAccessorTable;

	static Descriptors.Descriptor stickerReqDescriptor;

	static GeneratedMessage.FieldAccessorTable stickerReqFieldAccessorTable;

	static Descriptors.Descriptor stickerResDescriptor;

	static GeneratedMessage.FieldAccessorTable stickerResFieldAccessorTable;

	static Descriptors.FileDescriptor fileDescriptor;

	public static Descriptors.FileDescriptor getFileDescriptor() {
		return fileDescriptor;
	}

	static {
		String[] descriptorData = {
				"\n\u0012proto/nocrop.proto\u0012%com.rcplatform.nocrop.protocol.buffer\"N\n\u0007BaseReq\u0012\u000b\n\u0003aid\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004plat\u0018\u0002 \u0002(\u0005\u0012\f\n\u0004lang\u0018\u0003 \u0002(\t\u0012\u000b\n\u0003ver\u0018\u0004 \u0002(\u0005\u0012\r\n\u0005state\u0018\u0005 \u0002(\u0005\"3\n\u0007BaseRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004mess\u0018\u0002 \u0001(\t\u0012\f\n\u0004keys\u0018\u0003 \u0002(\t\"c\n\u0007FontRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\u00129\n\u0004list\u0018\u0003 \u0003(\u000b2+.com.rcplatform.nocrop.protocol.buffer.Font\"r\n\u0004Font\u0012\u000b\n\u0003fid\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003ver\u0018\u0002 \u0002(\t\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0004 \u0002(\t\u0012\f\n\u0004purl\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003md5\u0018\u0006 \u0002(\t\u0012\f\n\u0004size\u0018\u0007 \u0002(\t\u0012\f\n\u0004l",
				"ang\u0018\b \u0002(\t\"^\n\nStickerReq\u0012\u000b\n\u0003tid\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003aid\u0018\u0002 \u0002(\u0005\u0012\f\n\u0004plat\u0018\u0003 \u0002(\u0005\u0012\f\n\u0004lang\u0018\u0004 \u0002(\t\u0012\u000b\n\u0003ver\u0018\u0005 \u0002(\u0005\u0012\r\n\u0005state\u0018\u0006 \u0002(\u0005\"g\n\nStickerRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\u0012:\n\u0004list\u0018\u0003 \u0003(\u000b2,.com.rcplatform.nocrop.protocol.buffer.SType\"S\n\u0005SType\u0012\u000b\n\u0003tid\u0018\u0001 \u0002(\u0005\u0012=\n\u0005wlist\u0018\u0002 \u0003(\u000b2..com.rcplatform.nocrop.protocol.buffer.Sticker\"Y\n\u0007Sticker\u0012\u000b\n\u0003sid\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003ver\u0018\u0002 \u0002(\t\u0012\u000b\n\u0003url\u0018\u0003 \u0002(\t\u0012\f\n\u0004purl\u0018\u0004 \u0002(\t\u0012\u000b\n\u0003md5\u0018\u0005 \u0002(\t\u0012\f\n\u0004size\u0018\u0006 \u0002(\u0005B3\n%com.rcplat",
				"form.nocrop.protocol.bufferB\nNoCropInfo" };
		NoCropInfoDescriptorAssigner assigner = new NoCropInfoDescriptorAssigner();
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new Descriptors.FileDescriptor[] {},
				assigner);
	};
}

/*
 * Fills NoCropInfo's static descriptor fields once protobuf has built the file descriptor. Each
 * message type is taken by its index among the file's top-level messages. It gets a Descriptor and
 * a reflection FieldAccessorTable built from CamelCase field names. The table pairs those names
 * with the message's fields by position, so each array must keep the field order of the schema.
 */
package com.nordetix.rcfont.protocol.buffer;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Passed to protobuf while it builds the file descriptor, so the assignments run once, before any
 * of these message types is used reflectively.
 */
final class ProtoDescriptorAssigner implements FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(FileDescriptor root) {
        // Must be set first, because every following line reads it back through
        // getFileDescriptor().
        NoCropInfo.fileDescriptor = root;
        // Indexes 0 to 7 follow the declaration order of messages in the schema; reordering or
        // inserting a message there shifts every mapping below.
        NoCropInfo.baseReqDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(0);
        NoCropInfo.baseReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.baseReqDescriptor, new String[]{"Aid", "Plat", "Lang", "Ver", "State"});
        NoCropInfo.baseResDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(1);
        NoCropInfo.baseResFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.baseResDescriptor, new String[]{"Stat", "Mess", "Keys"});
        NoCropInfo.fontResDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(2);
        NoCropInfo.fontResFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.fontResDescriptor, new String[]{"Stat", "Message", "List"});
        NoCropInfo.fontDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(3);
        NoCropInfo.fontFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.fontDescriptor, new String[]{"Fid", "Ver", "Name", "Url", "Purl", "Md5", "Size", "Lang"});
        NoCropInfo.stickerReqDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(4);
        NoCropInfo.stickerReqFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.stickerReqDescriptor, new String[]{"Tid", "Aid", "Plat", "Lang", "Ver", "State"});
        NoCropInfo.stickerResDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(5);
        NoCropInfo.stickerResFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.stickerResDescriptor, new String[]{"Stat", "Message", "List"});
        NoCropInfo.sTypeDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(6);
        NoCropInfo.sTypeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.sTypeDescriptor, new String[]{"Tid", "Wlist"});
        NoCropInfo.stickerDescriptor = (Descriptors.Descriptor) NoCropInfo.getFileDescriptor().getMessageTypes().get(7);
        NoCropInfo.stickerFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NoCropInfo.stickerDescriptor, new String[]{"Sid", "Ver", "Url", "Purl", "Md5", "Size"});
        // Null tells protobuf there are no extensions to register for this file.
        return null;
    }
}

/*
 * Links the NoCropInfo holder to its built proto file descriptor. Protobuf calls assignDescriptors
 * with the root descriptor. The method stores that root and derives eight message descriptors from
 * it. It then builds a reflection field-accessor table for each one and writes them all into
 * static fields of NoCropInfo.
 */
package com.nordetix.nocrop.protocol.buffer;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Protobuf calls this once the file descriptor is built from its serialized form. Every assignment
 * below writes shared static state on NoCropInfo.
 */
final class NoCropInfoDescriptorAssigner implements FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(FileDescriptor root) {
        // The root is stored first because every lookup below goes through
        // NoCropInfo.getFileDescriptor().
        NoCropInfo.fileDescriptor = root;
        // Message types are taken by position, so indices 0 to 7 must follow the order in which
        // the messages are declared in the proto file. If the proto is reordered, each descriptor
        // is paired with the wrong message.
        NoCropInfo.baseReqDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(0);
        // The names are the fields' camel-case names. The accessor table matches them by index to
        // the message's fields to find the generated accessors, so each array must list every
        // field in declaration order.
        NoCropInfo.baseReqFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.baseReqDescriptor,
                new String[] {"Aid", "Plat", "Lang", "Ver", "State", });
        NoCropInfo.baseResDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(1);
        NoCropInfo.baseResFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.baseResDescriptor,
                new String[] {"Stat", "Mess", "Keys", });
        NoCropInfo.fontResDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(2);
        NoCropInfo.fontResFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.fontResDescriptor,
                new String[] {"Stat", "Message", "List", });
        NoCropInfo.fontDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(3);
        NoCropInfo.fontFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.fontDescriptor,
                new String[] {"Fid", "Ver", "Name", "Url", "Purl", "Md5", "Size", "Lang", });
        NoCropInfo.stickerReqDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(4);
        NoCropInfo.stickerReqFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.stickerReqDescriptor,
                new String[] {"Tid", "Aid", "Plat", "Lang", "Ver", "State", });
        NoCropInfo.stickerResDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(5);
        NoCropInfo.stickerResFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.stickerResDescriptor,
                new String[] {"Stat", "Message", "List", });
        NoCropInfo.sTypeDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(6);
        NoCropInfo.sTypeFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.sTypeDescriptor,
                new String[] {"Tid", "Wlist", });
        NoCropInfo.stickerDescriptor =
                NoCropInfo.getFileDescriptor().getMessageTypes().get(7);
        NoCropInfo.stickerFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                NoCropInfo.stickerDescriptor,
                new String[] {"Sid", "Ver", "Url", "Purl", "Md5", "Size", });
        // Returning null tells protobuf this file has no extensions to register.
        return null;
    }
}

/*
 * Binds the descriptors of the generated InkPicbuffer messages after protobuf has built the file
 * descriptor. The protobuf runtime calls assignDescriptors with the built root. The method stores
 * that root in InkPicbuffer, then takes the twenty top-level message types by position and pairs
 * each one with a FieldAccessorTable of camel-case field names. Those static descriptor and table
 * fields on InkPicbuffer are shared state that the message classes read for reflection, so they
 * must be set before any of those messages is used.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.Descriptors;

final class InkPicbufferDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	/**
	 * The protobuf runtime calls this once while it builds the file descriptor, and every step
	 * below writes a static field of InkPicbuffer.
	 */
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(
			com.google.protobuf.Descriptors.FileDescriptor root) {
		// The root is stored first, so it is in place before the per-message lookups below.
		InkPicbuffer.descriptor = root;
		// getMessageTypes lists top-level messages in the order the .proto file declares them, so
		// index 0 must be the first declared message. Inserting a message earlier in the schema
		// would shift every later index and bind each table to the wrong message.
		InkPicbuffer.markDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(0);
        // Names are matched to the descriptor's fields by position. Protobuf builds accessor names
        // such as getMac or hasLat from these strings, so the order must follow the field order
        // and the spelling must match the generated methods.
        InkPicbuffer.markFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.markDescriptor,
            new java.lang.String[] { "Mac", "Id", "Lon", "Lat", "Type", });
        // Index 1 has eleven fields, so its name array needs eleven entries in declaration order.
        InkPicbuffer.__fontDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(1);
        InkPicbuffer.__fontFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__fontDescriptor,
            new java.lang.String[] { "Stat", "Mess", "Temp", "Max", "Min", "Icon", "Winds", "Humi", "Press", "Rise", "Set", });
        InkPicbuffer.__resourceReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(2);
        InkPicbuffer.__resourceReqFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__resourceReqDescriptor,
            new java.lang.String[] { "Lang", "Ver", "State", });
        InkPicbuffer.__resourceResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(3);
        InkPicbuffer.__resourceResFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__resourceResDescriptor,
            new java.lang.String[] { "Stat", "Mess", "Keys", });
        InkPicbuffer.__sMarkDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(4);
        InkPicbuffer.__sMarkFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__sMarkDescriptor,
            new java.lang.String[] { "Sid", "Tid", "Ver", "Lang", "State", });
        // From index 5 onward the same position rule holds. A trailing comma in an array
        // initializer is legal Java and adds no element.
        InkPicbuffer.__fontReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(5);
        InkPicbuffer.__fontReqFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__fontReqDescriptor,
            new java.lang.String[] { "Stat", "Mess","List", });
        InkPicbuffer.__fontResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(6);
        InkPicbuffer.__fontResFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(InkPicbuffer.__fontResDescriptor,
            new java.lang.String[] { "Tid","Wlist", });
        // Index 7 lists thirteen names over two source lines. The split is only layout, and the
        // array still holds one entry per field.
        InkPicbuffer.__stickerReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(7);
        InkPicbuffer.__stickerReqFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__stickerReqDescriptor,
            new java.lang.String[] { "Id", "Tid", "Ver", "Name", "Url", "Purl", "Sort","Size", "Md5", "Wurl", "Wmd5", "Wsize",
            	"Flist", });
        InkPicbuffer.__stickerResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(8);
        InkPicbuffer.__stickerResFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__stickerResDescriptor,
            new java.lang.String[] { "Fid", "Ver", "Name", "Url", "Purl", "Md5","Size", });
        InkPicbuffer.__sTypeDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(9);
        InkPicbuffer.__sTypeFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__sTypeDescriptor,
            new java.lang.String[] { "Id", "Ver", "Lang", });
        InkPicbuffer.__stickerDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(10);
        InkPicbuffer.__stickerFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(InkPicbuffer.__stickerDescriptor,
            new java.lang.String[] { "Stat", "Mess", "List", });
        InkPicbuffer.__typeLogReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(11);
        InkPicbuffer.__typeLogReqFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(InkPicbuffer.__typeLogReqDescriptor,
            new java.lang.String[] { "Id", "Tid", "Ver", "Url", "Purl", "Md5","Size", });
        InkPicbuffer.__typeLogResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(12);
        InkPicbuffer.__typeLogResFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(InkPicbuffer.__typeLogResDescriptor,
            new java.lang.String[] { "Ver", "Lang", "State", });
        InkPicbuffer.__weatherReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(13);
        InkPicbuffer.__weatherReqFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(InkPicbuffer.__weatherReqDescriptor,
            new java.lang.String[] { "Stat", "Message", "List", });
        InkPicbuffer.__weatherResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(14);
        InkPicbuffer.__weatherResFieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            InkPicbuffer.__weatherResDescriptor,
            new java.lang.String[] { "Tid", "Ver","Lang", "State", });
        InkPicbuffer.__markupReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(15);
        InkPicbuffer.__markupReqFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        		InkPicbuffer.__markupReqDescriptor, new java.lang.String[] { "Stat", "Message", "List", });
        InkPicbuffer.__markupResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(16);
        InkPicbuffer.__markupResFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        		InkPicbuffer.__markupResDescriptor, new java.lang.String[] { "Tid","Wlist", });
        InkPicbuffer.__markShopReqDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(17);
        InkPicbuffer.__markShopReqFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        		InkPicbuffer.__markShopReqDescriptor,new java.lang.String[] { "Sid", "Ver", "Url","Purl", "Md5", "Size", });
        InkPicbuffer.__markShopResDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(18);
        // For example, position 3 of this message is paired with "Type", which gives accessors
        // named getType and setType on its message and builder.
        InkPicbuffer.__markShopResFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        		InkPicbuffer.__markShopResDescriptor, new java.lang.String[] { "Id", "Isd", "Tid", "Type","Lang", "Cou", "Mac","Bak", });
        // This is the last binding. The schema must declare at least twenty top-level messages, or
        // get(19) throws IndexOutOfBoundsException.
        InkPicbuffer.__typeDescriptor =  InkPicbuffer.getFileDescriptor().getMessageTypes().get(19);
        InkPicbuffer.__typeFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        		InkPicbuffer.__typeDescriptor, new java.lang.String[] { "Stat", "Message",});
        // Null tells the runtime that there is no extension registry to re-parse options with.
        return null;
	}
}

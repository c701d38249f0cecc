/*
 * Holds the protocol buffer schema for a set of request and response messages about weather,
 * markups, mark shops, fonts, resources, stickers and type logs, and builds it at class load. The
 * static initializer hands serialized descriptor bytes to the protobuf runtime, which parses them
 * into one file descriptor and then calls back into an assigner. The static fields below form the
 * shared state that this build fills, and generated message classes read it for reflection.
 * Loading the class is the only step needed before any descriptor is read.
 */
package com.nordetix.instamark.buffer;

/**
 * Final and made up of static members only, so it is used as a holder of schema state and not
 * instantiated for data.
 */
public final class InkPicbuffer {
    /**
     * Each message type has a pair of fields: a descriptor giving its fields, and an accessor
     * table that links those fields to message accessors for reflection. They are package-private
     * and non-final so an assigner object in this package can set them after the file descriptor
     * exists, which a final field would forbid.
     */
    static com.google.protobuf.Descriptors.Descriptor weatherReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable weatherReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor weatherResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable weatherResFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor markupReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable markupReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor markupResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable markupResFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor markShopReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable markShopReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor markShopResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable markShopResFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor typeDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable typeFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor markDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable markFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor fontDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable fontFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor resourceReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable resourceReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor resourceResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable resourceResFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor sMarkDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable sMarkFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor fontReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable fontReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor fontResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable fontResFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor stickerReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable stickerReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor stickerResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable stickerResFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor sTypeDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable sTypeFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor stickerDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable stickerFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor typeLogReqDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable typeLogReqFieldAccessorTable;
    static com.google.protobuf.Descriptors.Descriptor typeLogResDescriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable typeLogResFieldAccessorTable;
    /**
     * Root descriptor for the whole schema, through which all message descriptors are reachable.
     */
    static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
    /**
     * Calling this static method first runs the static initializer, so a caller never reads the
     * field before the build has run; if the build throws, class initialization fails instead of
     * returning a value.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getFileDescriptor() {
        return fileDescriptor;
    }
    static {
        // Serialized file descriptor stored as string chunks whose characters stand for bytes; the
        // runtime joins the chunks in order before parsing. The split keeps each literal under the
        // class file limit on constant string length, and any chunk change must keep the bytes
        // valid as a whole.
        String[] descriptorData = {
            "\n\027proto/buffer_info.proto\022\037com.nordetix" +
            ".instamark.buffer\"M\n\nWeatherReq\022\013\n\003mac\030" +
            "\001 \001(\t\022\n\n\002id\030\002 \001(\t\022\013\n\003lon\030\003 \002(\t\022\013\n\003lat\030\004" +
            " \002(\t\022\014\n\004type\030\005 \001(\t\"\245\001\n\nWeatherRes\022\014\n\004st" +
            "at\030\001 \002(\005\022\014\n\004mess\030\002 \001(\t\022\014\n\004temp\030\003 \002(\t\022\013\n" +
            "\003max\030\004 \001(\t\022\013\n\003min\030\005 \001(\t\022\f\n\004icon\030\006 \001(\t\022\r\n" +
            "\005winds\030\007 \001(\t\022\f\n\004humi\030\010 \001(\t\022\r\n\005press\030\t \001(" +
            "\t\022\f\n\004rise\030\n \001(\t\022\013\n\003set\030\013 \001(\t\"5\n\tMarkupR" +
            "eq\022\f\n\004lang\030\001 \002(\t\022\013\n\003ver\030\002 \001(\t\022\r\n\005state\030\003" +
            " \002(\005\"5\n\tMarkupRes\022\014\n\004stat\030\001 \002(\005\022\014\n\004mess\030" +
            "\002 \001(",
            "\t\022\f\n\004keys\030\003 \002(\t\"Q\n\013MarkShopReq\022\013\n\003sid\030\001 " +
            "\002(\005\022\013\n\003tid\030\002 \001(\005\022\013\n\003ver\030\003 \001(\005\022\f\n\004lang\030\004 " +
            "\002(\t\022\r\n\005state\030\005 \002(\005\"^\n\013MarkShopRes\022\014\n\004stat" +
            "\030\001 \002(\005\022\014\n\004mess\030\002 \001(\t\0223\n\004list\030\003 \003(\0132%.com." +
            "nordetix.instamark.buffer.Type\"I\n\004Type" +
            "\022\013\n\003tid\030\001 \002(\005\0224\n\005wlist\030\002 \003(\0132%.com.rcpl" +
            "atform.instamark.buffer.Mark\"\337\001\n\004Mark\022\n\n" +
            "\002id\030\001 \002(\005\022\013\n\003tid\030\002 \002(\005\022\013\n\003ver\030\003 \002(\t\022\f\n\004n" +
            "ame\030\004 \002(\t\022\013\n\003url\030\005 \002(\t\022\f\n\004purl\030\006 \002(\t\022\f\n\004" +
            "sort\030\007 \001(\005\022\f\n\004size\030\010 \002(\005\022\013\n\003md5\030\t \002(\t\022\f",
            "\n\004wurl\030\n \001(\t\022\f\n\004wmd5\030\013 \001(\t\022\r\n\005wsize\030\014 \001(" +
            "\t\0224\n\005flist\030\r \003(\0132%.com.nordetix.instam" +
            "ark.buffer.Font\"d\n\004Font\022\013\n\003fid\030\001 \002(\005\022\013\n\003" +
            "ver\030\002 \002(\t\022\f\n\004name\030\003 \001(\t\022\013\n\003url\030\004 \002(\t\022\f\n\004" +
            "purl\030\005 \001(\t\022\013\n\003md5\030\006 \002(\t\022\f\n\004size\030\007 \002(\t\"4" +
            "\n\013ResourceReq\022\n\n\002id\030\001 \002(\005\022\013\n\003ver\030\002 \002(\005\022\f" +
            "\n\004lang\030\003 \002(\t\"_\n\013ResourceRes\022\014\n\004stat\030\001 \002(\005" +
            "\022\014\n\004mess\030\002 \001(\t\0224\n\004list\030\003 \003(\0132&.com.rcpla" +
            "tform.instamark.buffer.SMark\"c\n\005SMark\022\n\n" +
            "\002id\030\001 \002(\005\022\013\n\003tid\030\002 \002(\005\022\013\n\003ver\030\003 \002(\t\022\013\n\003u",
            "rl\030\004 \002(\t\022\f\n\004purl\030\005 \002(\t\022\013\n\003md5\030\006 \002(\t\022\f\n\004si" +
            "ze\030\007 \002(\005\"3\n\007FontReq\022\013\n\003ver\030\001 \001(\005\022\f\n\004lang" +
            "\030\002 \002(\t\022\r\n\005state\030\003 \002(\005\"]\n\007FontRes\022\014\n\004stat" +
            "\030\001 \002(\005\022\017\n\007message\030\002 \001(\t\0223\n\004list\030\003 \003(\0132%." +
            "com.nordetix.instamark.buffer.Font\"C\n\n" +
            "StickerReq\022\013\n\003tid\030\001 \001(\005\022\013\n\003ver\030\002 \001(\005\022\f\n\004" +
            "lang\030\003 \002(\t\022\r\n\005state\030\004 \002(\005\"a\n\nStickerRes\022" +
            "\014\n\004stat\030\001 \002(\005\022\017\n\007message\030\002 \001(\t\0224\n\004list\030\003" +
            " \003(\0132&.com.nordetix.instamark.buffer.S" +
            "Type\"M\n\005SType\022\013\n\003tid\030\001 \002(\005\0227\n\005wlist\030\002 \003",
            "(\0132(.com.nordetix.instamark.buffer.Stick" +
            "er\"Y\n\007Sticker\022\013\n\003sid\030\001 \002(\005\022\013\n\003ver\030\002 \002(\t\022" +
            "\013\n\003url\030\003 \002(\t\022\f\n\004purl\030\004 \002(\t\022\013\n\003md5\030\005 \002(\t\022" +
            "\f\n\004size\030\006 \002(\005\"u\n\nTypeLogReq\022\n\n\002id\030\001 \002(\005\022" +
            "\013\n\003isd\030\002 \001(\005\022\013\n\003tid\030\003 \002(\005\022\f\n\004type\030\004 \002(\005\022" +
            "\f\n\004lang\030\005 \002(\t\022\013\n\003cou\030\006 \002(\t\022\013\n\003mac\030\007 \001(\t\022\013" +
            "\n\003bak\030\010 \001(\t\"+\n\nTypeLogRes\022\014\n\004stat\030\001 \002(\005\022\017" +
            "\n\007message\030\002 \001(\tB/\n\037com.nordetix.instam" +
            "ark.bufferB\014InkPicbuffer"
        };
        // Fills the descriptor and accessor-table fields once the file descriptor is built.
        InkPicbufferAssigner assigner = new InkPicbufferAssigner();
        // Parses the joined bytes with an empty dependency array, so each type the schema refers
        // to must resolve inside these bytes; an unresolved reference or malformed data makes this
        // call throw, which fails loading of the class. After a successful build the runtime
        // passes the new descriptor to the assigner.
        com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
            }, assigner);
    }
}

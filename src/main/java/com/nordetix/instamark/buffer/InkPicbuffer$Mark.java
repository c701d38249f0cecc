/*
 * Holds one read-only record of twelve scalar fields (numbers 1 to 12) plus a repeated list of
 * InkPicbuffer$Font messages (number 13), read from and written to the protocol buffers wire
 * format. The parsing constructor reads tags from a CodedInputStream, stores each value and sets a
 * matching presence bit in bitField0_. The has-methods, isInitialized, getSerializedSize and
 * writeTo all consult those bits, so only fields that were present get written back. String fields
 * are held as Object and switch lazily between ByteString and String as their two getters are
 * called. Instances come from PARSER, the static parseFrom wrappers or InkPicbufferMarkBuilder,
 * and the shared empty instance is built in the static block at the end.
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
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code Mark}
 */
public final class InkPicbuffer$Mark extends
        GeneratedMessage implements
        InkPicbufferMarkOrBuilder
{
    // Use InkPicbuffer$Mark.newBuilder() to construct.
    private InkPicbuffer$Mark(GeneratedMessage.Builder<?> builder)
    {
        // Takes the builder's unknown fields so that data the builder kept without recognising it
        // is still written out by writeTo.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only the static block at the end calls this, to make defaultInstance; the fields keep Java
     * defaults until initFields runs there.
     */
    private InkPicbuffer$Mark(boolean noInit)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Assigned once in the static block; both getDefaultInstance and getDefaultInstanceForType
     * return this same object.
     */
    private static final InkPicbuffer$Mark defaultInstance;

    public static InkPicbuffer$Mark getDefaultInstance()
    {
        return defaultInstance;
    }

    public InkPicbuffer$Mark getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    /**
     * Fields whose tags the parser did not recognise; writeTo emits them again and
     * getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    private InkPicbuffer$Mark(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        // Runs first so that any field missing from the input keeps its default ("", 0 or an empty
        // list) instead of null.
        initFields();
        // Only bit 0x1000, for the 13th field flist, is used here; it records whether flist_ has
        // been replaced by a fresh ArrayList during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try
        {
            boolean done = false;
            while (!done)
            {
                // readTag returns 0 at end of input; otherwise each tag is the field number
                // shifted left by three, ORed with the wire type, e.g. 8 = 1<<3|0 for varint field
                // 1 and 26 = 3<<3|2 for length-delimited field 3.
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    done = true;
                    break;
                // Java matches case labels regardless of their order, so this default only runs
                // for tags not listed below; parseUnknownField returns false on an end-group tag,
                // which stops the loop.
                default:
                {
                    if (!parseUnknownField(input, unknownFields,
                                           extensionRegistry, tag))
                    {
                        done = true;
                    }
                    break;
                }
                case 8:
                {
                    // Sets the presence bit for field 1; if the same tag appears twice, the later
                    // value overwrites the earlier one.
                    bitField0_ |= 0x00000001;
                    id_ = input.readInt32();
                    break;
                }
                case 16:
                {
                    bitField0_ |= 0x00000002;
                    tid_ = input.readInt32();
                    break;
                }
                case 26:
                {
                    bitField0_ |= 0x00000004;
                    // Keeps the raw bytes; decoding to a String waits until getVer is called.
                    ver_ = input.readBytes();
                    break;
                }
                case 34:
                {
                    bitField0_ |= 0x00000008;
                    name_ = input.readBytes();
                    break;
                }
                case 42:
                {
                    bitField0_ |= 0x00000010;
                    url_ = input.readBytes();
                    break;
                }
                case 50:
                {
                    bitField0_ |= 0x00000020;
                    purl_ = input.readBytes();
                    break;
                }
                case 56:
                {
                    bitField0_ |= 0x00000040;
                    sort_ = input.readInt32();
                    break;
                }
                case 64:
                {
                    bitField0_ |= 0x00000080;
                    size_ = input.readInt32();
                    break;
                }
                case 74:
                {
                    bitField0_ |= 0x00000100;
                    md5_ = input.readBytes();
                    break;
                }
                case 82:
                {
                    bitField0_ |= 0x00000200;
                    wurl_ = input.readBytes();
                    break;
                }
                case 90:
                {
                    bitField0_ |= 0x00000400;
                    wmd5_ = input.readBytes();
                    break;
                }
                case 98:
                {
                    bitField0_ |= 0x00000800;
                    wsize_ = input.readBytes();
                    break;
                }
                case 106:
                {
                    // The first flist element replaces the immutable Collections.emptyList set by
                    // initFields, since adding to that list would throw
                    // UnsupportedOperationException.
                    if (!((mutable_bitField0_ & 0x00001000) == 0x00001000))
                    {
                        flist_ = new java.util.ArrayList<com.nordetix.instamark.
                                buffer.InkPicbuffer$Font>();
                        mutable_bitField0_ |= 0x00001000;
                    }
                    // Each occurrence of tag 106 appends one Font, so the list keeps the order in
                    // which entries appear in the input.
                    flist_.add(input.readMessage(
                            com.nordetix.instamark.buffer.InkPicbuffer$Font.PARSER,
                            extensionRegistry));
                    break;
                }
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            // Attaches this partly filled message to the exception so a caller can see what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
            // Wraps any other I/O failure so that this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // The finally block runs on success and on error, so even an unfinished message gets a
            // read-only list and its unknown fields. The list is wrapped only when it was
            // replaced, because the empty list is already immutable.
            if (((mutable_bitField0_ & 0x00001000) == 0x00001000))
            {
                flist_ = java.util.Collections.unmodifiableList(flist_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        // Reflective access by field descriptor goes through the descriptor and accessor table
        // held in InkPicbuffer.
        return InkPicbuffer.stickerReqDescriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
        // ensureFieldAccessorsInitialized binds the table to this class and to
        // InkPicbufferMarkBuilder before it is returned.
        return InkPicbuffer.stickerReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.nordetix.instamark.buffer.InkPicbuffer$Mark.class,
                        com.nordetix.instamark.buffer.InkPicbufferMarkBuilder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates to this object.
     */
    public static Parser<InkPicbuffer$Mark> PARSER
            = new InkPicbufferMarkParser();

    @Override
    public Parser<InkPicbuffer$Mark> getParserForType()
    {
        return PARSER;
    }

    /**
     * Holds one presence bit per scalar field, bit n-1 for field number n, e.g. 0x100 = 1<<8 for
     * md5, field 9. flist has no bit; its presence is its list size.
     */
    int bitField0_;

    // required int32 id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    int id_;

    /**
     * <code>required int32 id = 1;</code>
     */
    public boolean hasId()
    {
        // True only once field 1 was read or set; getId returns 0 when this is false.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 id = 1;</code>
     */
    public int getId()
    {
        return id_;
    }

    // required int32 tid = 2;
    public static final int TID_FIELD_NUMBER = 2;
    int tid_;

    /**
     * <code>required int32 tid = 2;</code>
     */
    public boolean hasTid()
    {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required int32 tid = 2;</code>
     */
    public int getTid()
    {
        return tid_;
    }

    // required string ver = 3;
    public static final int VER_FIELD_NUMBER = 3;
    Object ver_;

    /**
     * <code>required string ver = 3;</code>
     */
    public boolean hasVer()
    {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required string ver = 3;</code>
     */
    public String getVer()
    {
        // If ver_ still holds parsed bytes, they are decoded as UTF-8. The String is cached only
        // when the bytes are valid UTF-8, so invalid bytes are decoded again on each call and
        // getVerBytes still returns them unchanged.
        Object ref = ver_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                ver_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string ver = 3;</code>
     */
    public ByteString getVerBytes()
    {
        // This is the reverse of getVer: a cached String is encoded to UTF-8 and cached as bytes,
        // so alternating calls to the two getters keep swapping the stored form while the content
        // stays the same.
        Object ref = ver_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ver_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // required string name = 4;
    public static final int NAME_FIELD_NUMBER = 4;
    Object name_;

    /**
     * <code>required string name = 4;</code>
     */
    public boolean hasName()
    {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>required string name = 4;</code>
     */
    public String getName()
    {
        // name_ uses the same String/ByteString caching as getVer, and so do url_, purl_, md5_,
        // wurl_, wmd5_ and wsize_ below.
        Object ref = name_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                name_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string name = 4;</code>
     */
    public ByteString getNameBytes()
    {
        Object ref = name_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // required string url = 5;
    public static final int URL_FIELD_NUMBER = 5;
    Object url_;

    /**
     * <code>required string url = 5;</code>
     */
    public boolean hasUrl()
    {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <code>required string url = 5;</code>
     */
    public String getUrl()
    {
        Object ref = url_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                url_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string url = 5;</code>
     */
    public ByteString getUrlBytes()
    {
        Object ref = url_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            url_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // required string purl = 6;
    public static final int PURL_FIELD_NUMBER = 6;
    Object purl_;

    /**
     * <code>required string purl = 6;</code>
     */
    public boolean hasPurl()
    {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * <code>required string purl = 6;</code>
     */
    public String getPurl()
    {
        Object ref = purl_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                purl_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string purl = 6;</code>
     */
    public ByteString getPurlBytes()
    {
        Object ref = purl_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            purl_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // optional int32 sort = 7;
    public static final int SORT_FIELD_NUMBER = 7;
    /**
     * sort is optional, so isInitialized does not check its presence bit.
     */
    int sort_;

    /**
     * <code>optional int32 sort = 7;</code>
     */
    public boolean hasSort()
    {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    /**
     * <code>optional int32 sort = 7;</code>
     */
    public int getSort()
    {
        return sort_;
    }

    // required int32 size = 8;
    public static final int SIZE_FIELD_NUMBER = 8;
    /**
     * size is an int32 here, while wsize (field 12) is held as a string.
     */
    int size_;

    /**
     * <code>required int32 size = 8;</code>
     */
    public boolean hasSize()
    {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    /**
     * <code>required int32 size = 8;</code>
     */
    public int getSize()
    {
        return size_;
    }

    // required string md5 = 9;
    public static final int MD5_FIELD_NUMBER = 9;
    Object md5_;

    /**
     * <code>required string md5 = 9;</code>
     */
    public boolean hasMd5()
    {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    /**
     * <code>required string md5 = 9;</code>
     */
    public String getMd5()
    {
        Object ref = md5_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                md5_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string md5 = 9;</code>
     */
    public ByteString getMd5Bytes()
    {
        Object ref = md5_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            md5_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // optional string wurl = 10;
    public static final int WURL_FIELD_NUMBER = 10;
    /**
     * wurl, wmd5 and wsize are optional, so a message lacking them still passes isInitialized.
     */
    Object wurl_;

    /**
     * <code>optional string wurl = 10;</code>
     */
    public boolean hasWurl()
    {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    /**
     * <code>optional string wurl = 10;</code>
     */
    public String getWurl()
    {
        Object ref = wurl_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                wurl_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string wurl = 10;</code>
     */
    public ByteString getWurlBytes()
    {
        Object ref = wurl_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            wurl_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // optional string wmd5 = 11;
    public static final int WMD5_FIELD_NUMBER = 11;
    Object wmd5_;

    /**
     * <code>optional string wmd5 = 11;</code>
     */
    public boolean hasWmd5()
    {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    /**
     * <code>optional string wmd5 = 11;</code>
     */
    public String getWmd5()
    {
        Object ref = wmd5_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                wmd5_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string wmd5 = 11;</code>
     */
    public ByteString getWmd5Bytes()
    {
        Object ref = wmd5_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            wmd5_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // optional string wsize = 12;
    public static final int WSIZE_FIELD_NUMBER = 12;
    Object wsize_;

    /**
     * <code>optional string wsize = 12;</code>
     */
    public boolean hasWsize()
    {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    /**
     * <code>optional string wsize = 12;</code>
     */
    public String getWsize()
    {
        Object ref = wsize_;
        if (ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                wsize_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string wsize = 12;</code>
     */
    public ByteString getWsizeBytes()
    {
        Object ref = wsize_;
        if (ref instanceof String)
        {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            wsize_ = b;
            return b;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    // repeated .Font flist = 13;
    public static final int FLIST_FIELD_NUMBER = 13;
    /**
     * After parsing, this holds either Collections.emptyList or an unmodifiable list, so callers
     * of getFlistList cannot change it.
     */
    List<InkPicbuffer$Font> flist_;

    /**
     * <code>repeated .Font flist = 13;</code>
     */
    public List<InkPicbuffer$Font> getFlistList()
    {
        return flist_;
    }

    /**
     * <code>repeated .Font flist = 13;</code>
     */
    public List<? extends InkPicbufferFontOrBuilder> getFlistOrBuilderList()
    {
        // Returns the same list object, typed by the interface that each Font implements.
        return flist_;
    }

    /**
     * <code>repeated .Font flist = 13;</code>
     */
    public int getFlistCount()
    {
        return flist_.size();
    }

    /**
     * <code>repeated .Font flist = 13;</code>
     */
    public InkPicbuffer$Font getFlist(int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0 to getFlistCount()-1.
        return flist_.get(index);
    }

    /**
     * <code>repeated .Font flist = 13;</code>
     */
    public InkPicbufferFontOrBuilder getFlistOrBuilder(
            int index)
    {
        return flist_.get(index);
    }

    private void initFields()
    {
        // No presence bits are set here, so each has-method stays false until a value is read or
        // set.
        id_ = 0;
        tid_ = 0;
        // Strings start as the String "" rather than bytes, so getVer on an empty message returns
        // without decoding.
        ver_ = "";
        name_ = "";
        url_ = "";
        purl_ = "";
        sort_ = 0;
        size_ = 0;
        md5_ = "";
        wurl_ = "";
        wmd5_ = "";
        wsize_ = "";
        flist_ = Collections.emptyList();
    }

    /**
     * The value -1 means not yet computed, 0 means false and 1 means true; the result is worked
     * out on the first call and reused after that.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
        { return isInitialized == 1; }

        // Checks the eight required fields in order and stops at the first one missing. For
        // example, a message that has everything but md5 fails at hasMd5 and caches 0.
        if (!hasId())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTid())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasVer())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUrl())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPurl())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSize())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMd5())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        // Every nested Font must also be initialized; an empty list passes this check.
        for (int i = 0; i < getFlistCount(); i++)
        {
            if (!getFlist(i).isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Computes and caches the sizes, including each nested Font's size, before any bytes are
        // written.
        getSerializedSize();
        // Fields are written in ascending field-number order, and only if their presence bit is
        // set. A field holding its default value is still written if its bit is set.
        if (((bitField0_ & 0x00000001) == 0x00000001))
        {
            output.writeInt32(1, id_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002))
        {
            output.writeInt32(2, tid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004))
        {
            // Calling getVerBytes re-encodes a String that getVer cached and keeps the bytes for
            // later calls.
            output.writeBytes(3, getVerBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008))
        {
            output.writeBytes(4, getNameBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010))
        {
            output.writeBytes(5, getUrlBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020))
        {
            output.writeBytes(6, getPurlBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040))
        {
            output.writeInt32(7, sort_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080))
        {
            output.writeInt32(8, size_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100))
        {
            output.writeBytes(9, getMd5Bytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200))
        {
            output.writeBytes(10, getWurlBytes());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400))
        {
            output.writeBytes(11, getWmd5Bytes());
        }
        if (((bitField0_ & 0x00000800) == 0x00000800))
        {
            output.writeBytes(12, getWsizeBytes());
        }
        // Each Font is written as its own field 13 entry with a length prefix; an empty list
        // writes nothing.
        for (int i = 0; i < flist_.size(); i++)
        {
            output.writeMessage(13, flist_.get(i));
        }
        // Unknown fields go last, so data this class does not recognise survives a read and write
        // round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * The value -1 means not yet computed; once set, the size is reused without checking whether
     * any field changed since.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // The size is the sum of tag plus value size for each present field. For example, id = 1
        // adds computeInt32Size(1, 1) = 1 tag byte + 1 varint byte = 2, while a negative int32
        // takes 10 varint bytes because it is sign-extended.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001))
        {
            size += CodedOutputStream
                    .computeInt32Size(1, id_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002))
        {
            size += CodedOutputStream
                    .computeInt32Size(2, tid_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004))
        {
            // A length-delimited field costs its tag, a varint length and the bytes, e.g. ver =
            // "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeBytesSize(3, getVerBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008))
        {
            size += CodedOutputStream
                    .computeBytesSize(4, getNameBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010))
        {
            size += CodedOutputStream
                    .computeBytesSize(5, getUrlBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020))
        {
            size += CodedOutputStream
                    .computeBytesSize(6, getPurlBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040))
        {
            size += CodedOutputStream
                    .computeInt32Size(7, sort_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080))
        {
            size += CodedOutputStream
                    .computeInt32Size(8, size_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100))
        {
            size += CodedOutputStream
                    .computeBytesSize(9, getMd5Bytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200))
        {
            size += CodedOutputStream
                    .computeBytesSize(10, getWurlBytes());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400))
        {
            size += CodedOutputStream
                    .computeBytesSize(11, getWmd5Bytes());
        }
        if (((bitField0_ & 0x00000800) == 0x00000800))
        {
            size += CodedOutputStream
                    .computeBytesSize(12, getWsizeBytes());
        }
        for (int i = 0; i < flist_.size(); i++)
        {
            // computeMessageSize asks each Font for its own serialized size and adds the tag and
            // length prefix around it.
            size += CodedOutputStream
                    .computeMessageSize(13, flist_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * A fixed value of 0 identifies the serialized class version.
     */
    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
    {
        // Java serialization of this object is handled by the superclass's writeReplace.
        return super.writeReplace();
    }

    public static InkPicbuffer$Mark parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException
    {
        // Each parseFrom overload below passes its input, and the extension registry when given,
        // straight to PARSER.
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$Mark parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$Mark parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$Mark parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$Mark parseFrom(InputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$Mark parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$Mark parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException
    {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read in a row from one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$Mark parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$Mark parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$Mark parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbufferMarkBuilder newBuilder()
    {
        // Starts an empty builder; the values must be set on it before a message is built.
        return InkPicbufferMarkBuilder.create();
    }

    public InkPicbufferMarkBuilder newBuilderForType()
    {
        return newBuilder();
    }

    public static InkPicbufferMarkBuilder newBuilder(
            InkPicbuffer$Mark prototype)
    {
        // Copies the prototype's values into a new builder by merging them over an empty one;
        // toBuilder uses this to give an editable copy of the current message.
        return newBuilder().mergeFrom(prototype);
    }

    public InkPicbufferMarkBuilder toBuilder()
    {
        return newBuilder(this);
    }

    @Override
    protected InkPicbufferMarkBuilder newBuilderForType(
            BuilderParent parent)
    {
        // A builder linked to a parent, so that edits made while this message is nested inside
        // another builder are reported to that parent.
        InkPicbufferMarkBuilder builder
                = new InkPicbufferMarkBuilder(parent);
        return builder;
    }

    static
    {
        // Builds the shared instance without a builder, then initFields gives every field its
        // default, with no presence bits set.
        defaultInstance = new InkPicbuffer$Mark(true);
        defaultInstance.initFields();
    }

}

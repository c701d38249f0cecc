/*
 * Empty interface extending protobuf's MessageOrBuilder that declares no methods.
 */
package com.nordetix.instamark.buffer;

public interface InkPicbufferMessageOrBuilder16 extends com.google.protobuf.MessageOrBuilder {

}

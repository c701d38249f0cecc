/*
 * Declares no accessors of its own and only names a subtype of protobuf's MessageOrBuilder.
 */
package com.nordetix.rcfont.protocol.buffer;

import com.google.protobuf.MessageOrBuilder;

public interface KeysResponseOrBuilder
        extends MessageOrBuilder {
}

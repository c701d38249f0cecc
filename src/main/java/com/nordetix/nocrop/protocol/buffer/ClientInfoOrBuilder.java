/*
 * Read-only view type for ClientInfo messages, adding nothing to protobuf's MessageOrBuilder.
 */
package com.nordetix.nocrop.protocol.buffer;

import com.google.protobuf.MessageOrBuilder;

public interface ClientInfoOrBuilder extends
        MessageOrBuilder {
}

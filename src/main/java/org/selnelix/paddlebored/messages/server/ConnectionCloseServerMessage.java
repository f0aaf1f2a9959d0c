/*
 * Sent as its flag alone: both transmission hooks are empty, so nothing follows the flag on the
 * wire and nothing is read back.
 */
package org.selnelix.paddlebored.messages.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

/**
 * Tells a client that the server is closing the connection. It carries no data.
 */
public class ConnectionCloseServerMessage extends ServerMessage implements ServerMessageFlags {
	public ConnectionCloseServerMessage() {
	}

	@Override
	public short getFlag() {
		// Short.MIN_VALUE, the lowest of the server flags in ServerMessageFlags.
		return FLAG_MESSAGE_SERVER_CONNECTION_CLOSE;
	}

	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}
}

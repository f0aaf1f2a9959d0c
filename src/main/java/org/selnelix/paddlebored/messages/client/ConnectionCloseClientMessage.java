package org.selnelix.paddlebored.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

/**
 * Tells the server that this client is leaving; the server then ends the connection. It carries no
 * data.
 */
public class ConnectionCloseClientMessage extends ClientMessage implements ClientMessageFlags {
	public ConnectionCloseClientMessage() {
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE;
	}

	/**
	 * Nothing is read or written because the flag alone is the whole message. Both reader and
	 * writer must stay empty, or the next message's bytes would be consumed.
	 */
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}
}

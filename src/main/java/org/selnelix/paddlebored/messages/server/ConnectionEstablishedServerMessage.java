/*
 * A server message that is only a flag: getFlag returns
 * FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED, and the empty read and write hooks put nothing after
 * it.
 */
package org.selnelix.paddlebored.messages.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

/**
 * The server's answer to a ConnectionEstablishClientMessage of the right protocol version. It
 * carries no data.
 */
public class ConnectionEstablishedServerMessage extends ServerMessage implements ServerMessageFlags {
	public ConnectionEstablishedServerMessage() {
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED;
	}

	/**
	 * Nothing is read here; a field added later needs the matching write in
	 * onWriteTransmissionData, in the same order.
	 */
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}
}

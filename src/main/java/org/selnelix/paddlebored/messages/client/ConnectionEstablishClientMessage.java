/*
 * Carries one short after its flag on the wire: the protocol version. A new message takes this
 * build's PROTOCOL_VERSION, and a received one overwrites it in onReadTransmissionData. The read
 * and the write each move that single short, so a field added later must go into both methods in
 * the same order.
 */
package org.selnelix.paddlebored.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.selnelix.paddlebored.constants.GameNetworkConstants;

/**
 * Opens the handshake: carries the client's protocol version, which the server compares with its
 * own.
 */
public class ConnectionEstablishClientMessage extends ClientMessage implements ClientMessageFlags, GameNetworkConstants {
	/**
	 * Starts at this build's version, so a sender needs no setter; there is none, and only
	 * onReadTransmissionData replaces the value.
	 */
	private short mProtocolVersion = PROTOCOL_VERSION;

	public ConnectionEstablishClientMessage() {
	}

	public short getProtocolVersion() {
		return this.mProtocolVersion;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH;
	}

	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mProtocolVersion = pDataInputStream.readShort();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeShort(this.mProtocolVersion);
	}
}

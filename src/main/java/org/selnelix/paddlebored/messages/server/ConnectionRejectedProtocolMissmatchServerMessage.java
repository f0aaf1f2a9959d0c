/*
 * Carries one short after its flag, a protocol version. The sender sets it with setProtocolVersion
 * before the message is written, and the receiver gets it back through onReadTransmissionData and
 * getProtocolVersion.
 */
package org.selnelix.paddlebored.messages.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

/**
 * The server's answer to a ConnectionEstablishClientMessage of another protocol version; carries
 * the server's own version.
 */
public class ConnectionRejectedProtocolMissmatchServerMessage extends ServerMessage implements ServerMessageFlags {
	/**
	 * Zero until set. Unlike the client message it has no default, so a sender that skips
	 * setProtocolVersion writes 0.
	 */
	private short mProtocolVersion;

	public ConnectionRejectedProtocolMissmatchServerMessage() {
	}

	public short getProtocolVersion() {
		return this.mProtocolVersion;
	}

	public void setProtocolVersion(final short pProtocolVersion) {
		this.mProtocolVersion = pProtocolVersion;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH;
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

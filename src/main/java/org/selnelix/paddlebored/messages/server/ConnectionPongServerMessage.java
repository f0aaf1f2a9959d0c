package org.selnelix.paddlebored.messages.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

/**
 * The server's answer to a ping; carries the ping's send time in milliseconds, which the client
 * subtracts from its clock to get the round trip.
 */
public class ConnectionPongServerMessage extends ServerMessage implements ServerMessageFlags {
	/**
	 * Copied from the ping. The client subtracts it from its current time, e.g. 1500 - 1420 = 80
	 * ms round trip.
	 */
	private long mTimestamp;

	public ConnectionPongServerMessage() {
	}

	public long getTimestamp() {
		return this.mTimestamp;
	}

	public void setTimestamp(final long pTimestamp) {
		this.mTimestamp = pTimestamp;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_SERVER_CONNECTION_PONG;
	}

	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Reads the same eight bytes that writeLong writes.
		this.mTimestamp = pDataInputStream.readLong();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeLong(this.mTimestamp);
	}
}

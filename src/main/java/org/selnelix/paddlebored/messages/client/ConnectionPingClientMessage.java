/*
 * Wraps one long timestamp for a ping. A sender sets it with setTimestamp and writes it as eight
 * bytes after the flag, and the receiver reads it back in the same order for getTimestamp.
 */
package org.selnelix.paddlebored.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

/**
 * Asks the server for a pong; carries the client's send time in milliseconds.
 */
public class ConnectionPingClientMessage extends ClientMessage implements ClientMessageFlags {
	/**
	 * Zero until setTimestamp or onReadTransmissionData assigns it, so a ping sent without setting
	 * it carries 0.
	 */
	private long mTimestamp;

	public ConnectionPingClientMessage() {
	}

	public long getTimestamp() {
		return this.mTimestamp;
	}

	public void setTimestamp(final long pTimestamp) {
		this.mTimestamp = pTimestamp;
	}

	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_CONNECTION_PING;
	}

	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		this.mTimestamp = pDataInputStream.readLong();
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeLong(this.mTimestamp);
	}
}

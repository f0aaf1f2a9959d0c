package org.selnelix.paddlebored.messages.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

/**
 * Sent by the controller each time its button is released; the server presses the left button. It
 * carries no data.
 */
public class ToggleSwitchClientMessage extends ClientMessage implements ClientMessageFlags {
	public ToggleSwitchClientMessage() {
	}

	/**
	 * Flag 1 is the first game flag, well apart from the connection flags at the bottom of the
	 * short range.
	 */
	@Override
	public short getFlag() {
		return FLAG_MESSAGE_CLIENT_TOGGLE_SWITCH;
	}

	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
	}
}

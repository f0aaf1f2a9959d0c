package org.selnelix.paddlebored.messages.client;

/**
 * The flag that starts each client message on the wire; the connection messages take the lowest
 * shorts so game messages can count up from 1.
 */
public interface ClientMessageFlags {
	/**
	 * The flags count up from Short.MIN_VALUE, giving MIN_VALUE, MIN_VALUE + 1 and MIN_VALUE + 2.
	 * They can never meet the game flags, which count up from 1.
	 */
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE = Short.MIN_VALUE;
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH = FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE + 1;
	public static final short FLAG_MESSAGE_CLIENT_CONNECTION_PING = FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH + 1;

	public static final short FLAG_MESSAGE_CLIENT_TOGGLE_SWITCH = 1;
}

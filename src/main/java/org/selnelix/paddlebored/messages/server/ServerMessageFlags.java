/*
 * Gives each server message its own short flag, counting up from Short.MIN_VALUE. The four
 * connection flags are MIN_VALUE through MIN_VALUE + 3, so a new flag has to take a value none of
 * these uses.
 */
package org.selnelix.paddlebored.messages.server;

/**
 * The flag that starts each server message on the wire.
 */
public interface ServerMessageFlags {
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_CLOSE = Short.MIN_VALUE;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED = FLAG_MESSAGE_SERVER_CONNECTION_CLOSE + 1;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH = FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED + 1;
	public static final short FLAG_MESSAGE_SERVER_CONNECTION_PONG = FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH + 1;
}

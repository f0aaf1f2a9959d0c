package org.selnelix.paddlebored.constants;

/**
 * Message classes implement this interface so they can use the constants without qualifying them.
 */
public interface GameNetworkConstants {
	/** The port the game server listens on and controllers connect to. */
	public static final int SERVER_PORT = 4567;
	/** Sent in ConnectionEstablishClientMessage; the server accepts only its own version. */
	public static final short PROTOCOL_VERSION = 1;
}

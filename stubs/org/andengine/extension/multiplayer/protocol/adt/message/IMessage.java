// Stand-in for AndEngine's IMessage: a message a connector sends (flag, then its own data) and reads back.
package org.andengine.extension.multiplayer.protocol.adt.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface IMessage {
	short getFlag();

	/** Reads the message's own data; the connector has already read the flag. */
	void read(final DataInputStream pDataInputStream) throws IOException;

	/** Writes the flag, then the message's own data. */
	void write(final DataOutputStream pDataOutputStream) throws IOException;
}

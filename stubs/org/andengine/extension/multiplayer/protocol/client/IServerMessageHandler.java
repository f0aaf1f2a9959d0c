// Stand-in for AndEngine's IServerMessageHandler: called on the client's reading thread for each server message.
package org.andengine.extension.multiplayer.protocol.client;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public interface IServerMessageHandler<C extends SocketConnection> {
	void onHandleMessage(final ServerConnector<C> pServerConnector, final IServerMessage pServerMessage) throws IOException;
}

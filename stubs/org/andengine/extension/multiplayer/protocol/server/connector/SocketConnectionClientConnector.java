// Stand-in for AndEngine's SocketConnectionClientConnector: a ClientConnector over a SocketConnection.
package org.andengine.extension.multiplayer.protocol.server.connector;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public class SocketConnectionClientConnector extends ClientConnector<SocketConnection> {
	public SocketConnectionClientConnector(final SocketConnection pSocketConnection) throws IOException {
		super(pSocketConnection);
	}

	public interface ISocketConnectionClientConnectorListener {
		void onStarted(final ClientConnector<SocketConnection> pClientConnector);

		void onTerminated(final ClientConnector<SocketConnection> pClientConnector);
	}
}

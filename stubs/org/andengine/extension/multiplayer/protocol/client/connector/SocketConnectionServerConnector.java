// Stand-in for AndEngine's SocketConnectionServerConnector: here only the home of the client-side listener.
package org.andengine.extension.multiplayer.protocol.client.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public class SocketConnectionServerConnector {
	public interface ISocketConnectionServerConnectorListener {
		void onStarted(final ServerConnector<SocketConnection> pConnector);

		void onTerminated(final ServerConnector<SocketConnection> pConnector);
	}
}

// Stand-in for AndEngine's SocketServer: accepts TCP connections on its port in its own thread, one client connector each.
package org.andengine.extension.multiplayer.protocol.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.util.debug.Debug;

public abstract class SocketServer<CC extends ClientConnector<SocketConnection>> {
	private final int mPort;
	private final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener mClientConnectorListener;
	private final ISocketServerListener<CC> mSocketServerListener;
	private final List<CC> mClientConnectors = new ArrayList<CC>();
	private ServerSocket mServerSocket;

	public SocketServer(final int pPort, final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pClientConnectorListener, final ISocketServerListener<CC> pSocketServerListener) {
		this.mPort = pPort;
		this.mClientConnectorListener = pClientConnectorListener;
		this.mSocketServerListener = pSocketServerListener;
	}

	protected abstract CC newClientConnector(final SocketConnection pSocketConnection) throws IOException;

	/** Binds the port here, so clients can connect once this returns; accepts on its own thread. */
	public synchronized void start() {
		try {
			this.mServerSocket = new ServerSocket(this.mPort);
		} catch (final IOException e) {
			Debug.e(e);
			this.mSocketServerListener.onTerminated(this);
			return;
		}
		final ServerSocket serverSocket = this.mServerSocket;
		new Thread(() -> this.accept(serverSocket), "SocketServer " + this.mPort).start();
	}

	/** Closes the port and every client connection this server accepted. */
	public synchronized void terminate() {
		if(this.mServerSocket == null) {
			return;
		}
		try {
			this.mServerSocket.close();
		} catch (final IOException e) {
			Debug.e(e);
		}
		this.mServerSocket = null;
		synchronized(this.mClientConnectors) {
			for(final CC clientConnector : this.mClientConnectors) {
				clientConnector.terminate();
			}
			this.mClientConnectors.clear();
		}
	}

	private void accept(final ServerSocket pServerSocket) {
		this.mSocketServerListener.onStarted(this);
		try {
			while(true) {
				final Socket socket = pServerSocket.accept();
				try {
					final CC clientConnector = this.newClientConnector(new SocketConnection(socket));
					clientConnector.setListener(this.mClientConnectorListener);
					synchronized(this.mClientConnectors) {
						this.mClientConnectors.add(clientConnector);
					}
					clientConnector.getConnection().start();
				} catch (final IOException e) {
					Debug.e(e);
					socket.close();
				}
			}
		} catch (final IOException e) {
			if(!pServerSocket.isClosed()) {
				Debug.e(e);
			}
		} finally {
			try {
				pServerSocket.close();
			} catch (final IOException e) {
				Debug.e(e);
			}
			this.mSocketServerListener.onTerminated(this);
		}
	}

	public interface ISocketServerListener<CC extends ClientConnector<SocketConnection>> {
		void onStarted(final SocketServer<CC> pSocketServer);

		void onTerminated(final SocketServer<CC> pSocketServer);

		class DefaultSocketServerListener<CC extends ClientConnector<SocketConnection>> implements ISocketServerListener<CC> {
			@Override
			public void onStarted(final SocketServer<CC> pSocketServer) {
				Debug.d("SERVER: Started.");
			}

			@Override
			public void onTerminated(final SocketServer<CC> pSocketServer) {
				Debug.d("SERVER: Terminated.");
			}
		}
	}
}

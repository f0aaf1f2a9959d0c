// Stand-in for AndEngine's ServerConnector: the client's end of a connection, reading server messages on its own thread.
package org.andengine.extension.multiplayer.protocol.client.connector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.util.debug.Debug;

public class ServerConnector<C extends SocketConnection> {
	private final C mConnection;
	private final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener mListener;
	private final Map<Short, Class<? extends IServerMessage>> mMessageClasses = new HashMap<Short, Class<? extends IServerMessage>>();
	private final Map<Short, IServerMessageHandler<C>> mMessageHandlers = new HashMap<Short, IServerMessageHandler<C>>();

	public ServerConnector(final C pConnection, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pListener) throws IOException {
		this.mConnection = pConnection;
		this.mListener = pListener;
		pConnection.setReader(this::read);
	}

	public C getConnection() {
		return this.mConnection;
	}

	public void registerServerMessage(final short pFlag, final Class<? extends IServerMessage> pMessageClass, final IServerMessageHandler<C> pMessageHandler) {
		this.mMessageClasses.put(pFlag, pMessageClass);
		this.mMessageHandlers.put(pFlag, pMessageHandler);
	}

	public synchronized void sendClientMessage(final IClientMessage pClientMessage) throws IOException {
		final DataOutputStream out = this.mConnection.getDataOutputStream();
		pClientMessage.write(out);
		out.flush();
	}

	/** Closes the socket, which ends the reading thread (and so calls onTerminated). */
	public void terminate() {
		try {
			this.mConnection.getSocket().close();
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@SuppressWarnings("unchecked")
	private void read() {
		final ServerConnector<SocketConnection> self = (ServerConnector<SocketConnection>) this;
		this.mListener.onStarted(self);
		try {
			final DataInputStream in = this.mConnection.getDataInputStream();
			while(true) {
				final short flag = in.readShort();
				final Class<? extends IServerMessage> messageClass = this.mMessageClasses.get(flag);
				if(messageClass == null) {
					throw new IOException("Unregistered server message flag: " + flag);
				}
				final IServerMessage message = messageClass.getDeclaredConstructor().newInstance();
				message.read(in);
				this.mMessageHandlers.get(flag).onHandleMessage(this, message);
			}
		} catch (final EOFException e) {
			/* The server closed the connection. */
		} catch (final Exception e) {
			if(!this.mConnection.getSocket().isClosed()) {
				Debug.e(e);
			}
		} finally {
			this.terminate();
			this.mListener.onTerminated(self);
		}
	}
}

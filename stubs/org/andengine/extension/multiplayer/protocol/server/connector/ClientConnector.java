// Stand-in for AndEngine's ClientConnector: the server's end of one client's connection, reading client messages on its own thread.
package org.andengine.extension.multiplayer.protocol.server.connector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.util.debug.Debug;

public class ClientConnector<C extends SocketConnection> {
	private final C mConnection;
	private SocketConnectionClientConnector.ISocketConnectionClientConnectorListener mListener;
	private final Map<Short, Class<? extends IClientMessage>> mMessageClasses = new HashMap<Short, Class<? extends IClientMessage>>();
	private final Map<Short, IClientMessageHandler<C>> mMessageHandlers = new HashMap<Short, IClientMessageHandler<C>>();

	public ClientConnector(final C pConnection) throws IOException {
		this.mConnection = pConnection;
		pConnection.setReader(this::read);
	}

	public C getConnection() {
		return this.mConnection;
	}

	/** Set by the SocketServer before it starts the connection. */
	public void setListener(final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pListener) {
		this.mListener = pListener;
	}

	public void registerClientMessage(final short pFlag, final Class<? extends IClientMessage> pMessageClass, final IClientMessageHandler<C> pMessageHandler) {
		this.mMessageClasses.put(pFlag, pMessageClass);
		this.mMessageHandlers.put(pFlag, pMessageHandler);
	}

	public synchronized void sendServerMessage(final IServerMessage pServerMessage) throws IOException {
		final DataOutputStream out = this.mConnection.getDataOutputStream();
		pServerMessage.write(out);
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
		final ClientConnector<SocketConnection> self = (ClientConnector<SocketConnection>) this;
		if(this.mListener != null) {
			this.mListener.onStarted(self);
		}
		try {
			final DataInputStream in = this.mConnection.getDataInputStream();
			while(true) {
				final short flag = in.readShort();
				final Class<? extends IClientMessage> messageClass = this.mMessageClasses.get(flag);
				if(messageClass == null) {
					throw new IOException("Unregistered client message flag: " + flag);
				}
				final IClientMessage message = messageClass.getDeclaredConstructor().newInstance();
				message.read(in);
				this.mMessageHandlers.get(flag).onHandleMessage(this, message);
			}
		} catch (final EOFException e) {
			/* The client closed the connection. */
		} catch (final Exception e) {
			if(!this.mConnection.getSocket().isClosed()) {
				Debug.e(e);
			}
		} finally {
			this.terminate();
			if(this.mListener != null) {
				this.mListener.onTerminated(self);
			}
		}
	}
}

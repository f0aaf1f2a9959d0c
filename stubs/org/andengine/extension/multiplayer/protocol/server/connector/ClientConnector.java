// Stand-in for AndEngine's ClientConnector: the server's end of one client's connection, reading client messages on its own thread.
package org.andengine.extension.multiplayer.protocol.server.connector;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public class ClientConnector<C extends SocketConnection> extends Connector<C, IClientMessage> {
	private SocketConnectionClientConnector.ISocketConnectionClientConnectorListener mListener;
	private final Map<Short, IClientMessageHandler<C>> mMessageHandlers = new HashMap<Short, IClientMessageHandler<C>>();

	public ClientConnector(final C pConnection) throws IOException {
		super(pConnection);
	}

	/** Set by the SocketServer before it starts the connection. */
	public void setListener(final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pListener) {
		this.mListener = pListener;
	}

	public void registerClientMessage(final short pFlag, final Class<? extends IClientMessage> pMessageClass, final IClientMessageHandler<C> pMessageHandler) {
		this.registerMessage(pFlag, pMessageClass);
		this.mMessageHandlers.put(pFlag, pMessageHandler);
	}

	public void sendServerMessage(final IServerMessage pServerMessage) throws IOException {
		this.sendMessage(pServerMessage);
	}

	@Override
	protected void onHandleMessage(final short pFlag, final IClientMessage pMessage) throws IOException {
		this.mMessageHandlers.get(pFlag).onHandleMessage(this, pMessage);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onStarted() {
		if(this.mListener != null) {
			this.mListener.onStarted((ClientConnector<SocketConnection>) this);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onTerminated() {
		if(this.mListener != null) {
			this.mListener.onTerminated((ClientConnector<SocketConnection>) this);
		}
	}
}

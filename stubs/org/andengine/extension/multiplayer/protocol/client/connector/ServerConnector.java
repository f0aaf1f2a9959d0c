// Stand-in for AndEngine's ServerConnector: the client's end of a connection, reading server messages on its own thread.
package org.andengine.extension.multiplayer.protocol.client.connector;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

public class ServerConnector<C extends SocketConnection> extends Connector<C, IServerMessage> {
	private final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener mListener;
	private final Map<Short, IServerMessageHandler<C>> mMessageHandlers = new HashMap<Short, IServerMessageHandler<C>>();

	public ServerConnector(final C pConnection, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pListener) throws IOException {
		super(pConnection);
		this.mListener = pListener;
	}

	public void registerServerMessage(final short pFlag, final Class<? extends IServerMessage> pMessageClass, final IServerMessageHandler<C> pMessageHandler) {
		this.registerMessage(pFlag, pMessageClass);
		this.mMessageHandlers.put(pFlag, pMessageHandler);
	}

	public void sendClientMessage(final IClientMessage pClientMessage) throws IOException {
		this.sendMessage(pClientMessage);
	}

	@Override
	protected void onHandleMessage(final short pFlag, final IServerMessage pMessage) throws IOException {
		this.mMessageHandlers.get(pFlag).onHandleMessage(this, pMessage);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onStarted() {
		this.mListener.onStarted((ServerConnector<SocketConnection>) this);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onTerminated() {
		this.mListener.onTerminated((ServerConnector<SocketConnection>) this);
	}
}

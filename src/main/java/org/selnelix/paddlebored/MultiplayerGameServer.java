/*
 * Listens on SERVER_PORT and, for each accepted socket, builds a client connector with handlers
 * for four client messages. A toggle switch message calls leftButton on the world the activity
 * also updates; the other three carry the protocol handshake, a client-requested close, and
 * ping/pong. Replies are obtained from a message pool filled in the constructor and recycled after
 * sending, so every reply flag is registered before any client connects. The engine ticks the
 * server as an update handler, but onUpdate and reset do nothing.
 */
package org.selnelix.paddlebored;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.andengine.util.debug.Debug;
import org.selnelix.paddlebored.constants.GameNetworkConstants;
import org.selnelix.paddlebored.messages.client.ClientMessageFlags;
import org.selnelix.paddlebored.messages.client.ConnectionCloseClientMessage;
import org.selnelix.paddlebored.messages.client.ConnectionEstablishClientMessage;
import org.selnelix.paddlebored.messages.client.ConnectionPingClientMessage;
import org.selnelix.paddlebored.messages.client.ToggleSwitchClientMessage;
import org.selnelix.paddlebored.messages.server.ConnectionEstablishedServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionPongServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionRejectedProtocolMissmatchServerMessage;
import org.selnelix.paddlebored.messages.server.ServerMessageFlags;
import org.selnelix.paddlebored.world.World;

public class MultiplayerGameServer extends
SocketServer<SocketConnectionClientConnector> implements IUpdateHandler, ClientMessageFlags, ServerMessageFlags, GameNetworkConstants {
	
	/**
	 * Static, so the count is shared by all server instances and all clients and is never reset;
	 * atomic, since each client's messages are handled on that client's own connection thread.
	 */
	private static final AtomicInteger toggleSwitchCount = new AtomicInteger(); // Counts received toggle switch messages
	/**
	 * Shared by all client connectors of this server; each handler obtains a reply, sends it and
	 * returns it.
	 */
	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();
	/**
	 * The same world the activity updates on the engine thread; here it is touched from client
	 * connection threads.
	 */
	private final World world;

	public MultiplayerGameServer(
			final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pClientConnectorListener, final World world) {
		// Uses the library's default server listener for server-level events.
		super(SERVER_PORT, pClientConnectorListener, new SocketServer.ISocketServerListener.DefaultSocketServerListener());
		
		this.world = world;

		// Must run before any client connects, since the handlers obtain replies by flag from this
		// pool.
		this.initMessagePool();
	}
	
	@Override
	protected SocketConnectionClientConnector newClientConnector(final SocketConnection pSocketConnection) throws IOException {
		// Called once per accepted connection, so each client gets its own connector and handler
		// instances.
		final SocketConnectionClientConnector clientConnector = new SocketConnectionClientConnector(pSocketConnection);

		// A toggle switch message presses the left button
		clientConnector.registerClientMessage(FLAG_MESSAGE_CLIENT_TOGGLE_SWITCH, ToggleSwitchClientMessage.class, new IClientMessageHandler<SocketConnection>() {
			@Override
			public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
				// A failure in leftButton is logged as missed rather than escaping the handler;
				// the count goes up either way, and since it is logged before the increment the
				// first message logs 0.
				try
				{
					
					world.leftButton();
					Log.d("qwe", "Received Toggle Switch " + toggleSwitchCount);
				}
				catch (Exception e)
				{
					Log.d("qwe", "Missed Toggle Switch " + toggleSwitchCount);
				}
				toggleSwitchCount.incrementAndGet();
				
			}
		});
		
		
		clientConnector.registerClientMessage(FLAG_MESSAGE_CLIENT_CONNECTION_CLOSE, ConnectionCloseClientMessage.class, new IClientMessageHandler<SocketConnection>() {
			@Override
			public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
				// Ends only this client's connection; other clients and the server keep running.
				pClientConnector.terminate();
			}
		});

		
		clientConnector.registerClientMessage(FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH, ConnectionEstablishClientMessage.class, new IClientMessageHandler<SocketConnection>() {
			@Override
			public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
				final ConnectionEstablishClientMessage connectionEstablishClientMessage = (ConnectionEstablishClientMessage)pClientMessage;
				// Only an exact version match is accepted; any other version gets a rejection
				// carrying the server's version so the client can compare it with its own.
				if(connectionEstablishClientMessage.getProtocolVersion() == PROTOCOL_VERSION) {
					final ConnectionEstablishedServerMessage connectionEstablishedServerMessage = (ConnectionEstablishedServerMessage)MultiplayerGameServer.this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED);
					try {
						pClientConnector.sendServerMessage(connectionEstablishedServerMessage);
					} catch (IOException e) {
						Debug.e(e);
					}
					// Recycled even when sending failed, since the exception was already caught.
					MultiplayerGameServer.this.mMessagePool.recycleMessage(connectionEstablishedServerMessage);
				} else {
					final ConnectionRejectedProtocolMissmatchServerMessage protocolMissmatchServerMessage = (ConnectionRejectedProtocolMissmatchServerMessage)MultiplayerGameServer.this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH);
					protocolMissmatchServerMessage.setProtocolVersion(PROTOCOL_VERSION);
					try {
						pClientConnector.sendServerMessage(protocolMissmatchServerMessage);
					} catch (IOException e) {
						Debug.e(e);
					}
					MultiplayerGameServer.this.mMessagePool.recycleMessage(protocolMissmatchServerMessage);
				}
			}
		});

		clientConnector.registerClientMessage(FLAG_MESSAGE_CLIENT_CONNECTION_PING, ConnectionPingClientMessage.class, new IClientMessageHandler<SocketConnection>() {
			@Override
			public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
				// The pong carries back the ping's timestamp, from which the client computes its ping.
				final ConnectionPongServerMessage connectionPongServerMessage = (ConnectionPongServerMessage)MultiplayerGameServer.this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_CONNECTION_PONG);
				// Copies the timestamp unchanged, so the server's clock plays no part in the
				// result.
				connectionPongServerMessage.setTimestamp(((ConnectionPingClientMessage) pClientMessage).getTimestamp());
				try {
					pClientConnector.sendServerMessage(connectionPongServerMessage);
				} catch (IOException e) {
					Debug.e(e);
				}
				MultiplayerGameServer.this.mMessagePool.recycleMessage(connectionPongServerMessage);
			}
		});

		return clientConnector;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		
	}

	
	/**
	 * Registers the server messages that the handlers above obtain from the pool.
	 */
	private void initMessagePool() {
		// Each flag maps to the class that obtainMessage returns for it, which the casts in the
		// handlers rely on.
		this.mMessagePool.registerMessage(FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED, ConnectionEstablishedServerMessage.class);
		this.mMessagePool.registerMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH, ConnectionRejectedProtocolMissmatchServerMessage.class);
		this.mMessagePool.registerMessage(FLAG_MESSAGE_SERVER_CONNECTION_PONG, ConnectionPongServerMessage.class);
	}

	@Override
	public void reset() {
		
	}

}

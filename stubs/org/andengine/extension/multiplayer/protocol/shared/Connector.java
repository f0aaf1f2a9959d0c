// Stand-in for AndEngine's Connector: one end of a connection, reading flagged messages on its own thread.
package org.andengine.extension.multiplayer.protocol.shared;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.util.debug.Debug;

public abstract class Connector<C extends SocketConnection, M extends IMessage> {
	private final C mConnection;
	private final Map<Short, Class<? extends M>> mMessageClasses = new HashMap<Short, Class<? extends M>>();

	protected Connector(final C pConnection) {
		this.mConnection = pConnection;
		pConnection.setReader(this::read);
	}

	public C getConnection() {
		return this.mConnection;
	}

	protected void registerMessage(final short pFlag, final Class<? extends M> pMessageClass) {
		this.mMessageClasses.put(pFlag, pMessageClass);
	}

	protected synchronized void sendMessage(final IMessage pMessage) throws IOException {
		final DataOutputStream out = this.mConnection.getDataOutputStream();
		pMessage.write(out);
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

	protected abstract void onStarted();

	protected abstract void onTerminated();

	/** Hands a message read with a registered flag to that flag's handler. */
	protected abstract void onHandleMessage(short pFlag, M pMessage) throws IOException;

	private void read() {
		this.onStarted();
		try {
			final DataInputStream in = this.mConnection.getDataInputStream();
			while(true) {
				final short flag = in.readShort();
				final Class<? extends M> messageClass = this.mMessageClasses.get(flag);
				if(messageClass == null) {
					throw new IOException("Unregistered message flag: " + flag);
				}
				final M message = messageClass.getDeclaredConstructor().newInstance();
				message.read(in);
				this.onHandleMessage(flag, message);
			}
		} catch (final EOFException e) {
			/* The other end closed the connection. */
		} catch (final Exception e) {
			if(!this.mConnection.getSocket().isClosed()) {
				Debug.e(e);
			}
		} finally {
			this.terminate();
			this.onTerminated();
		}
	}
}

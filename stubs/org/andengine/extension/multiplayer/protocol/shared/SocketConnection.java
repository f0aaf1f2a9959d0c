// Stand-in for AndEngine's SocketConnection: a connected TCP socket and its streams; start() starts its connector's reading thread.
package org.andengine.extension.multiplayer.protocol.shared;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SocketConnection {
	private final Socket mSocket;
	private final DataInputStream mDataInputStream;
	private final DataOutputStream mDataOutputStream;
	private Runnable mReader;

	public SocketConnection(final Socket pSocket) throws IOException {
		this.mSocket = pSocket;
		this.mDataInputStream = new DataInputStream(new BufferedInputStream(pSocket.getInputStream()));
		this.mDataOutputStream = new DataOutputStream(new BufferedOutputStream(pSocket.getOutputStream()));
	}

	public Socket getSocket() {
		return this.mSocket;
	}

	public DataInputStream getDataInputStream() {
		return this.mDataInputStream;
	}

	public DataOutputStream getDataOutputStream() {
		return this.mDataOutputStream;
	}

	/** Set by the connector that owns this connection: its loop reading messages until the connection ends. */
	public void setReader(final Runnable pReader) {
		this.mReader = pReader;
	}

	public void start() {
		new Thread(this.mReader, "SocketConnection " + this.mSocket.getRemoteSocketAddress()).start();
	}
}

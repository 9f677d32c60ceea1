/*
 * Keeps one named TCP or TLS client socket and turns what arrives on it into events for a
 * ComputerCraft computer. connect opens the socket and starts a reader thread. That thread queues
 * a line event for each received line and a disconnect event when the stream ends, but only for
 * event names enabled through subTo. Callers and the reader thread share the socket field, so
 * every access to it is synchronized on this object.
 */
package zallalor.mod.ccsockets;

import dan200.computer.api.IComputerAccess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Connection {
	private final String name;
	/**
	 * The reader thread reads this set while subTo changes it, which is why it is wrapped as
	 * synchronized; an event that was never subscribed is dropped rather than queued.
	 */
	private final Set<String> events = Collections.synchronizedSet(new HashSet<String>());
	private Socket socket;

	public Connection(String name) {
		this.name = name;
	}

	public synchronized int connect(String host, int port, boolean ssl, IComputerAccess computer) {
		if(socket != null) return TileWebInterface.ERR_CONNECTED;
		try {
			socket = ssl ? SSLSocketFactory.getDefault().createSocket(host, port) : new Socket(host, port);
			if(ssl) ((SSLSocket) socket).startHandshake();
		} catch(UnknownHostException ex) {
			ccSockets.dbgOut(ex);
			return TileWebInterface.ERR_UNKNOWN_HOST;
		} catch(IOException ex) {
			ccSockets.dbgOut(ex);
			// This releases a socket whose TLS handshake failed; if the constructor itself failed,
			// socket is still null and close does nothing.
			close(socket);
			return TileWebInterface.ERR_CANT_CONNECT;
		}
		// The reader keeps this exact socket, so after a disconnect and a new connect, an old
		// reader can't close the newer socket.
		Socket own = socket;
		new Thread(() -> read(own, computer), "ccSockets " + name).start();
		return 0;
	}

	private void read(Socket own, IComputerAccess computer) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(own.getInputStream(), StandardCharsets.UTF_8));
			for(String line; (line = in.readLine()) != null;)
				queue(computer, "line", name, line);
		} catch(IOException ex) {
			ccSockets.dbgOut(ex);
		}
		// disconnect is queued only when this thread did the closing; after disconnect() has run,
		// socket is already null, so no event follows.
		if(close(own)) queue(computer, "disconnect", name);
	}

	private void queue(IComputerAccess computer, String event, Object... args) {
		if(events.contains(event)) computer.queueEvent(event, args);
	}

	// closes the socket where it is still this handle's own; false where it isn't
	private synchronized boolean close(Socket own) {
		if(own == null || own != socket) return false;
		try {
			own.close();
		} catch(IOException ex) {
			ccSockets.dbgOut(ex);
		}
		socket = null;
		return true;
	}

	public synchronized int disconnect() {
		return close(socket) ? 0 : TileWebInterface.ERR_NOT_CONNECTED;
	}

	public int writeLine(String text) throws IOException {
		return write((text + "\r\n").getBytes(StandardCharsets.UTF_8));
	}

	public int writeByte(int value) throws IOException {
		return write(new byte[]{(byte) value});
	}

	private synchronized int write(byte[] data) throws IOException {
		if(socket == null) return TileWebInterface.ERR_NOT_CONNECTED;
		socket.getOutputStream().write(data);
		return 0;
	}

	public void subTo(String event, boolean subscribe) {
		if(subscribe) events.add(event);
		else events.remove(event);
	}
}

/*
 * Exercises TileWebInterface as a peripheral against real loopback server sockets and reads its
 * replies as Arrays.toString text, such as [0, Ok]. Each test builds a fresh mod and peripheral.
 * Queued events go into a blocking queue, so a test can wait for the events that the reader thread
 * produces.
 */
package zallalor.mod.ccsockets;

import static org.junit.Assert.assertEquals;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

public class TileWebInterfaceTest {
	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
	private final IComputerAccess computer = (event, arguments) -> events.add(event + Arrays.toString(arguments));
	private IPeripheral peripheral;

	@Before
	public void placeWebInterface() throws Exception {
		File config = File.createTempFile("ccSockets", ".cfg");
		config.deleteOnExit();
		// Only the unique name is needed: the file is removed so that preInit starts with no saved
		// settings and every setting, including maxClientSocks, takes its default.
		config.delete();
		ccSockets.instance = new ccSockets();
		ccSockets.proxy = new CommonProxy();
		ccSockets.instance.preInit(new FMLPreInitializationEvent(config));
		ccSockets.instance.init(new FMLInitializationEvent());
		peripheral = (IPeripheral) ccSockets.blockWebinterface.createTileEntity();
	}

	private String call(String method, Object... args) throws Exception {
		// The method is given by name and turned into the index that callMethod takes; an unknown
		// name becomes -1.
		return Arrays.toString(peripheral.callMethod(computer, Arrays.asList(peripheral.getMethodNames()).indexOf(method), args));
	}

	private static ServerSocket listen() throws Exception {
		// Port 0 lets the system pick a free port, bound to loopback only, with a backlog of five.
		return new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
	}

	@Test
	public void session() throws Exception {
		try(ServerSocket server = listen()) {
			String port = "" + server.getLocalPort();
			assertEquals("[0]", call("registerHandle", "a"));
			assertEquals("[0]", call("subscribeEvent", "a", "line"));
			assertEquals("[0]", call("subscribeEvent", "a", "disconnect"));
			assertEquals("[0, Ok]", call("connect", "a", "127.0.0.1", port));
			try(Socket client = server.accept()) {
				assertEquals("[0, Ok]", call("writeLine", "a", "hello there"));
				assertEquals("[0, Ok]", call("writeByte", "a", "65"));
				// Lua numbers reach a peripheral as Double, so writeByte is checked with 66.0 as
				// well as with the string "65".
				assertEquals("[0, Ok]", call("writeByte", "a", 66.0));
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
				assertEquals("hello there", in.readLine());
				assertEquals('A', in.read());
				assertEquals('B', in.read());
				client.getOutputStream().write("from server\r\n".getBytes("UTF-8"));
				// The line event carries the handle name and the text, without its CRLF.
				assertEquals("line[a, from server]", events.poll(5, TimeUnit.SECONDS));
			}
			// Closing the client ends the reader's stream, which queues disconnect with only the
			// handle name.
			assertEquals("disconnect[a]", events.poll(5, TimeUnit.SECONDS));
			assertEquals("[0, Ok]", call("connect", "a", "127.0.0.1", (double) server.getLocalPort()));
			assertEquals("[0, Ok]", call("disconnect", "a"));
		}
	}

	@Test
	public void errors() throws Exception {
		assertEquals("[-3, Invalid Handle]", call("connect", "nobody", "127.0.0.1", "1"));
		assertEquals("[-8, Insufficiant Arguments]", call("registerHandle"));
		assertEquals("[0]", call("registerHandle", "a"));
		assertEquals("[-2, Not Connected]", call("disconnect", "a"));
		int closedPort;
		try(ServerSocket closed = listen()) {
			// The listener is closed at once, which leaves a port that nothing listens on.
			closedPort = closed.getLocalPort();
		}
		assertEquals("[-6, Can't Connect]", call("connect", "a", "127.0.0.1", "" + closedPort));
		try(ServerSocket plain = listen()) {
			String port = "" + plain.getLocalPort();
			assertEquals("[0, Ok]", call("connect", "a", "127.0.0.1", port));
			assertEquals("[-1, Already Connected]", call("connect", "a", "127.0.0.1", port));
			// This takes handle a's connection off the backlog, so the thread's accept gets handle
			// b's connection.
			plain.accept();
			Thread sayPlainText = new Thread(() -> {
				try {
					plain.accept().getOutputStream().write("plain text\r\n".getBytes());
				} catch(Exception ex) {
				}
			});
			sayPlainText.start();
			assertEquals("[0]", call("registerHandle", "b"));
			// While the server side sends only plain text, a port written with a leading plus is
			// expected to fail with Can't Connect.
			assertEquals("[-6, Can't Connect]", call("connect", "b", "127.0.0.1", "+" + port));
		}
		assertEquals("[0, Ok]", call("clearHandles"));
		for(int i = 0; i < ccSockets.maxClientSocks; i++)
			assertEquals("[0]", call("registerHandle", "h" + i));
		// One handle past maxClientSocks is refused with -9.
		assertEquals("[-9, Too many Handles]", call("registerHandle", "one more"));
	}
}

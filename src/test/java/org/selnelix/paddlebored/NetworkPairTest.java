/*
 * Runs the multiplayer server screen and the controller screen together under Robolectric, linked
 * over loopback TCP to 127.0.0.1. One test instead speaks the message protocol by hand on port
 * 4567. Results show up as toasts and log lines, so every check goes through await, which sleeps
 * and idles the main looper until the condition holds or about five seconds pass. Each test calls
 * terminate on the server in a finally block, so a failing assertion still reaches it.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.selnelix.paddlebored.messages.client.ClientMessageFlags;
import org.selnelix.paddlebored.messages.client.ConnectionEstablishClientMessage;
import org.selnelix.paddlebored.messages.client.ConnectionPingClientMessage;
import org.selnelix.paddlebored.messages.server.ConnectionPongServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionRejectedProtocolMissmatchServerMessage;
import org.selnelix.paddlebored.messages.server.ServerMessageFlags;
import org.selnelix.paddlebored.worldobjects.IWorldObject;

@RunWith(PaddleBoredTestRunner.class)
public class NetworkPairTest {

	/**
	 * The controller's button releases reach the server over loopback; closing the server ends the
	 * controller.
	 */
	@Test
	public void controllerTogglesReachServerUntilServerCloses() throws Exception {
		// The server activity is set up before any controller, so the controller has something to
		// connect to.
		ActivityController<MultiplayerActivity> server = Robolectric.buildActivity(MultiplayerActivity.class).setup();
		try {
			ControllerActivity controller = connectedController().get();
			// The controller uses a 720x480 camera; (360, 60) is the button whose release the
			// server logs as a toggle.
			Touch touch = new Touch(controller, 720, 480);
			touch.tap(360, 60);
			await(() -> toggles().size() == 1);
			touch.tap(360, 60);
			await(() -> toggles().size() == 2);
			// The counter's starting value is not assumed: the first logged number is parsed, and
			// the second must be exactly one more, e.g. 4 then 5.
			int first = Integer.parseInt(toggles().get(0).replace("Received Toggle Switch ", ""));
			assertEquals("Received Toggle Switch " + (first + 1), toggles().get(1));

			// Ending the server's lifecycle must make the controller finish on its own side.
			server.pause().stop().destroy();
			await(controller::isFinishing);
		} finally {
			server.get().multiplayerServer.terminate();
		}
	}

	/** A controller that is destroyed closes its connection, and the server hears it leave. */
	@Test
	public void destroyedControllerDisconnects() throws Exception {
		ActivityController<MultiplayerActivity> server = Robolectric.buildActivity(MultiplayerActivity.class).setup();
		try {
			// The controller is torn down right after its connected toast; the server must then
			// toast the disconnect with the loopback address.
			connectedController().pause().stop().destroy();
			await(() -> ShadowToast.showedToast("SERVER: Client disconnected: 127.0.0.1"));
		} finally {
			server.get().multiplayerServer.terminate();
		}
	}

	/**
	 * The server screen's own table launches its ball and keeps it between its walls, and a finger
	 * right of x 768 moves player one.
	 */
	@Test
	public void serverScreenLaunchesBallAndRightBandMovesPlayerOne() throws Exception {
		MultiplayerActivity screen = Robolectric.buildActivity(MultiplayerActivity.class).setup().get();
		try {
			IWorldObject ball = (IWorldObject) screen.world.getBall();
			// Three seconds pass before sampling, so the ball is measured after launch. Over the
			// next 0.2 s the sum x + y must change by more than the delta of 1.
			Touch.run(3);
			float x = ball.getPosX(), y = ball.getPosY();
			Touch.run(0.2);
			assertNotEquals("ball launched", x + y, ball.getPosX() + ball.getPosY(), 1);
			Touch.run(5);
			// After five more seconds the ball's x must still lie strictly between 0 and 800.
			assertTrue("ball kept between the walls", ball.getPosX() > 0 && ball.getPosX() < 800);

			// Player one's paddle is read by reflection through the gadget's activePaddle field.
			IWorldObject one = SceneReader.field(SceneReader.field(screen.world, "gadgetPaddlePlayerOne"), "activePaddle");
			float oneX = one.getPosX(), oneY = one.getPosY();
			// This screen's camera is 1280x800; the finger goes down at x 790 and stays down (no
			// up) for one second. The paddle must move more than 5 units, counting x and y change
			// together.
			new Touch(screen, 1280, 800).down(790, 700);
			Touch.run(1);
			assertTrue("paddle moved", Math.abs(one.getPosX() - oneX) + Math.abs(one.getPosY() - oneY) > 5);
		} finally {
			screen.multiplayerServer.terminate();
		}
	}

	/**
	 * The server rejects a wrong protocol version with its own, accepts its own, and answers a ping
	 * with the ping's timestamp.
	 */
	@Test
	public void serverAnswersHandshakeAndPing() throws Exception {
		// Both constructor arguments are null; this test uses only the socket side of the server.
		MultiplayerGameServer server = new MultiplayerGameServer(null, null);
		server.start();
		try (Socket socket = new Socket("127.0.0.1", 4567)) {
			// With a 5 s read timeout, a missing reply fails the test with an exception instead of
			// blocking it.
			socket.setSoTimeout(5000);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());

			// Written by hand: the establish flag, then protocol version 2. The server must refuse
			// it and report its own version in the message body.
			out.writeShort(ClientMessageFlags.FLAG_MESSAGE_CLIENT_CONNECTION_ESTABLISH);
			out.writeShort(2);
			assertEquals(ServerMessageFlags.FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH, in.readShort());
			ConnectionRejectedProtocolMissmatchServerMessage rejected = new ConnectionRejectedProtocolMissmatchServerMessage();
			rejected.read(in);
			assertEquals(1, rejected.getProtocolVersion());

			// A normally built establish message carries the matching version, so this time the
			// server accepts it.
			new ConnectionEstablishClientMessage().write(out);
			assertEquals(ServerMessageFlags.FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED, in.readShort());

			ConnectionPingClientMessage ping = new ConnectionPingClientMessage();
			ping.setTimestamp(123456789L);
			ping.write(out);
			assertEquals(ServerMessageFlags.FLAG_MESSAGE_SERVER_CONNECTION_PONG, in.readShort());
			ConnectionPongServerMessage pong = new ConnectionPongServerMessage();
			pong.read(in);
			// The pong must echo the ping's timestamp unchanged.
			assertEquals(123456789L, pong.getTimestamp());
		} finally {
			server.terminate();
		}
	}

	/** Starts a controller pointed at this machine's server and waits until it is connected. */
	private static ActivityController<ControllerActivity> connectedController() throws InterruptedException {
		// The extra tells the controller which server address to connect to.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControllerActivity.class)
				.putExtra(ControllerActivity.EXTRA_SERVER_IP, "127.0.0.1");
		ActivityController<ControllerActivity> controller = Robolectric.buildActivity(ControllerActivity.class, intent).setup();
		// Returns only after the client's connected toast, so callers can send input at once.
		await(() -> ShadowToast.showedToast("CLIENT: Connected to server."));
		return controller;
	}

	private static List<String> toggles() {
		// The server's toggle lines are logged under the tag "qwe"; other lines under that tag are
		// dropped.
		return ShadowLog.getLogsForTag("qwe").stream().map(item -> item.msg)
				.filter(msg -> msg.startsWith("Received Toggle Switch ")).collect(Collectors.toList());
	}

	/** Runs the main looper until the condition holds, for at most five seconds. */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds of a 10 ms sleep plus a looper idle give the five-second limit. The sleep
		// lets work outside the main looper move forward between idles.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked once more after the loop, so running out of rounds fails the test.
		assertTrue(condition.getAsBoolean());
	}
}

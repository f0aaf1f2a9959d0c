/*
 * Plays GameActivity under Robolectric with simulated fingers and a clock that Touch.run advances
 * by a number of seconds, reading private game state through SceneReader. duelSettings sets up a
 * two-player game with classic paddles, and start() builds the activity from those settings, so a
 * test that needs other settings changes them before calling start(). The helpers at the end wait
 * for the frozen world to launch, push the ball past player two's goal line, and read a gadget's
 * active paddle or a card's score.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.selnelix.paddlebored.controller.ControllerTrackAllFingers;
import org.selnelix.paddlebored.controller.ControllerTrackFirstFinger;
import org.selnelix.paddlebored.controller.ControllerTrackLastFinger;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.controller.IOnFingerAction;
import org.selnelix.paddlebored.controller.TaylorsAttemptAtAI;
import org.selnelix.paddlebored.player.Player.PlayerType;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.challenges.Bumper3ProngChallenge;
import org.selnelix.paddlebored.world.challenges.BumperChallenge;
import org.selnelix.paddlebored.world.challenges.IChallenge;
import org.selnelix.paddlebored.world.challenges.NewTestSubjectChallenges;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.world.score.IScoreCard;
import org.selnelix.paddlebored.worldobjects.IWorldObject;
import org.selnelix.paddlebored.worldobjects.paddle.GadgetPaddle;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract.PaddleType;
import org.selnelix.paddlebored.worldobjects.paddle.samples.PaddlePhysicsVelocity;

@RunWith(PaddleBoredTestRunner.class)
public class GameActivityTest {

	private final SettingsSingleton settings = SettingsSingleton.getSingleton();
	private GameActivity game;
	private Touch finger;

	@Before
	public void duelSettings() {
		// The settings singleton outlives each activity, so every field a test may change is reset
		// here.
		settings.isSinglePlayer = false;
		settings.paddleTypePlayerOne = PaddleType.CLASSIC;
		settings.paddleTypePlayerTwo = PaddleType.CLASSIC_MIRROR;
	}

	private void start() {
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		finger = new Touch(game, 800, 1280);
	}

	@Test
	public void duel() {
		start();
		IWorldObject ball = (IWorldObject) game.world.getBall();
		// Three seconds allow the ball to launch; it must then move more than 1 px in the next 0.2
		// s.
		Touch.run(3);
		float x = ball.getPosX();
		Touch.run(0.2);
		assertNotEquals("ball launched", x, ball.getPosX(), 1);

		IWorldObject one = paddle("gadgetPaddlePlayerOne");
		IWorldObject two = paddle("gadgetPaddlePlayerTwo");
		// Player one plays at the bottom of the 1280-px-high screen and player two at the top;
		// each paddle must come within 40 px of its finger's x after one second.
		finger.down(150, 1150);
		Touch.run(1);
		assertEquals(150, one.getPosX(), 40);
		finger.up(150, 1150);
		finger.down(650, 150);
		Touch.run(1);
		assertEquals(650, two.getPosX(), 40);
		finger.up(650, 150);

		// A ball above the screen is in player two's goal and scores for player one; afterwards
		// the ball must sit at x -400 until the next launch.
		goalAbove(ball);
		assertEquals(1, score("scoreCardPlayerOne"));
		assertEquals("parked", -400, ball.getPosX(), 1);
		// The expected index is (point - 1) / 2 rounded down: points 2 to 7 give 0, 1, 1, 2, 2, 3,
		// so a new challenge starts on each odd point.
		for (int point = 2; point <= 7; point++) {
			goalAbove(ball);
			assertEquals("a new challenge after every second point", (point - 1) / 2,
					(int) SceneReader.field(SceneReader.field(game.world, "obstacleManager"), "activeChallengesIndex"));
		}
		assertEquals(7, score("scoreCardPlayerOne"));
		// After seven points and 3 s, the winner's OK text must show; a tap 10 px inside its
		// corner, converted to scene coordinates, must finish the activity.
		Touch.run(3);
		assertTrue(game.victoryScreen.getWinnerOKText().isVisible());
		float[] ok = game.victoryScreen.getScene().convertLocalToSceneCoordinates(
				game.victoryScreen.getWinnerOKText().getX() + 10, game.victoryScreen.getWinnerOKText().getY() + 10);
		finger.tap(ok[0], ok[1]);
		assertTrue(game.isFinishing());
	}

	@Test
	public void goalsScoreForTheOtherPlayerOnlyPastTheLine() {
		start();
		IWorldObject ball = (IWorldObject) game.world.getBall();
		Touch.run(3);
		// y 1290 lies just below the 1280-px screen and must not score yet; y 1400 must score for
		// player two and for no one else.
		ball.setPosition(400, 1290);
		Touch.run(0.1);
		assertEquals("on the line is no goal", 0, score("scoreCardPlayerTwo"));
		ball.setPosition(400, 1400);
		Touch.run(0.1);
		assertEquals(1, score("scoreCardPlayerTwo"));
		assertEquals(0, score("scoreCardPlayerOne"));
	}

	@Test
	public void backPausesPlayAndBackAgainResumes() {
		start();
		Touch.run(4);
		IWorldObject ball = (IWorldObject) game.world.getBall();
		ball.setPosition(400, 640);
		// The 80 px in the assertion below is 5 m/s times the 32 px-per-metre ratio that the
		// paddle test also uses, times 0.5 s.
		ball.setLinearVelocity(5, 5);
		Touch.run(0.5);
		assertEquals("physics steps once a frame: 5 m/s is 80 px in 0.5 s", 720, ball.getPosY(), 8);
		// Back must open the pause menu as a child scene, stop the music and hold the ball within
		// 0.01 px for a whole second.
		back();
		assertTrue(game.gameScene.hasChildScene());
		assertFalse((Boolean) SceneReader.field(game.gameMusic, "mPlaying"));
		float x = ball.getPosX(), y = ball.getPosY();
		Touch.run(1);
		assertEquals("physics stopped", x, ball.getPosX(), 0.01);
		assertEquals(y, ball.getPosY(), 0.01);

		// The tap at (60, 40) must land on the pause menu's music button; the second back must
		// still resume both the music and the physics.
		finger.tap(60, 40);
		assertEquals("music button mutes the music", 0, (Float) SceneReader.field(game.gameMusic, "mVolume"), 0.001);
		back();
		assertFalse(game.gameScene.hasChildScene());
		assertTrue((Boolean) SceneReader.field(game.gameMusic, "mPlaying"));
		Touch.run(1);
		assertNotEquals("physics runs again", x, ball.getPosX(), 0.01);
	}

	@Test
	public void pauseMenuResumesOrQuitsOnlyWhenBothPlayersAgree() {
		start();
		Touch.run(1.5);
		// As these taps use them, player one's resume is at y 840 and quit at 990, and player
		// two's resume is at 440 and quit at 290. An earlier choice stays until the other player
		// matches it, so the resume at 440 settles the split.
		back();
		finger.tap(400, 840);
		finger.tap(400, 290);
		assertTrue("one resume, one quit: still paused", game.gameScene.hasChildScene());
		finger.tap(400, 440);
		assertFalse("both resume", game.gameScene.hasChildScene());

		back();
		finger.tap(400, 990);
		assertFalse(game.isFinishing());
		finger.tap(400, 290);
		assertTrue("both quit", game.isFinishing());
	}

	@Test
	public void singlePlayerTwoIsTheAIAndNeedsNoTouch() {
		// Set before start() so the activity is built for single player.
		settings.isSinglePlayer = true;
		start();
		assertTrue(game.controllerManager.getControllerPlayerTwo() instanceof TaylorsAttemptAtAI);
		IWorldObject two = paddle("gadgetPaddlePlayerTwo");
		awaitLaunch();
		// On the AI's own half a level ball leaves it no random choice: it lines up or attacks.
		((IWorldObject) game.world.getBall()).setPosition(400, 350);
		float x = two.getPosX(), y = two.getPosY();
		Touch.run(1);
		assertTrue("the AI moves its paddle", Math.abs(two.getPosX() - x) + Math.abs(two.getPosY() - y) > 5);
	}

	@Test
	public void scoreCardLightsEachPointOnceAndWinsOnceWhenFull() {
		start();
		// Each victory is counted as a touch area added to the game scene.
		IScoreCard card = SceneReader.field(SceneReader.field(game.world, "scoreTotality"), "scoreCardPlayerOne");
		int victories = SceneReader.touchAreas(game.gameScene).size();
		card.incrementScore();
		Touch.run(0.3);
		// reset while that point's fill animation runs, then seven quick points
		card.reset();
		for (int point = 1; point <= 7; point++) {
			card.incrementScore();
		}
		Touch.run(1);
		assertEquals(7, (int) SceneReader.field(card, "scoreVisual"));
		assertEquals("one victory", victories + 1, SceneReader.touchAreas(game.gameScene).size());
	}

	@Test
	public void pausedBumpersStopSpinning() {
		start();
		GameObjectFactory factory = SceneReader.field(game.world, "worldObjectFactory");
		// Each challenge is built, started and paused in turn; the 3-prong challenge keeps its
		// bumper in a field with another name.
		for (IChallenge challenge : new IChallenge[] { new BumperChallenge(factory), new Bumper3ProngChallenge(factory),
				new NewTestSubjectChallenges(factory) }) {
			challenge.initializeChallenge();
			challenge.startChallenge();
			challenge.pauseChallenge();
			Object bumper = SceneReader.field(challenge, challenge instanceof Bumper3ProngChallenge ? "bumper3Prong" : "bumper");
			// Called through reflection because the bumper's type is not imported here; a value
			// within 0.001 of zero counts as stopped.
			assertEquals(0, (Float) ReflectionHelpers.callInstanceMethod(bumper, "getAngularVelocity"), 0.001);
			challenge.cleanUpChallenge();
		}
	}

	@Test
	public void controllersKeepTheirFingersAndEveryPaddleGetsThem() {
		start();
		// A release by pointer 1 must not switch off a controller that tracks pointer 0, in both
		// the first-finger and last-finger variants; the up for pointer 0 then ends each one.
		for (IController controller : new IController[] { new ControllerTrackFirstFinger(PlayerType.PLAYER_ONE),
				new ControllerTrackLastFinger(PlayerType.PLAYER_ONE) }) {
			controller.setControls(new TouchEvent(150, 1150, TouchEvent.ACTION_DOWN, 0));
			controller.setControls(new TouchEvent(650, 600, TouchEvent.ACTION_UP, 1));
			assertTrue("another finger's release", controller.isControllerActive());
			controller.setControls(new TouchEvent(150, 1150, TouchEvent.ACTION_UP, 0));
		}
		List<String> calls = new ArrayList<>();
		ControllerTrackAllFingers all = new ControllerTrackAllFingers(PlayerType.PLAYER_ONE);
		all.setFingerActionCallbacks(new IOnFingerAction() {
			public void onFingerActionDown() { calls.add("down"); }
			public void onFingerActionMove() { }
			public void onFingerActionUp() { calls.add("up"); }
		});
		// An up for a pointer never seen going down must not reach the callbacks, so only pointer
		// 0's down and up are recorded.
		all.setControls(new TouchEvent(650, 600, TouchEvent.ACTION_UP, 1));
		all.setControls(new TouchEvent(150, 1150, TouchEvent.ACTION_DOWN, 0));
		all.setControls(new TouchEvent(150, 1150, TouchEvent.ACTION_UP, 0));
		assertEquals(Arrays.asList("down", "up"), calls);

		GameObjectFactory factory = SceneReader.field(game.world, "worldObjectFactory");
		PaddleAbstract paddle = new PaddlePhysicsVelocity(game.universe, 300, 1000);
		ControllerTrackLastFinger finger = new ControllerTrackLastFinger(PlayerType.PLAYER_ONE);
		paddle.attachController(finger);
		Vector2 at = paddle.getRigidBody().getPosition();
		// The touch goes 0.1 px from the body's centre (the body position in metres times 32), and
		// one 16 ms frame must leave the speed near 0.
		finger.setControls(new TouchEvent(at.x * 32 + 0.1f, at.y * 32 + 0.1f, TouchEvent.ACTION_DOWN, 0));
		paddle.processController(0.016f);
		assertEquals("a gap under a pixel is no speed", 0, paddle.getRigidBody().getLinearVelocity().len(), 0.5);
		finger.setControls(new TouchEvent(0, 0, TouchEvent.ACTION_UP, 0));

		// A paddle toggled or added in after the controller is attached is driven by it too.
		GadgetPaddle gadget = new GadgetPaddle(PlayerType.PLAYER_ONE);
		// Two paddles, a toggle after the controller is attached, then a third paddle added later;
		// each processController call must run without error.
		gadget.addPaddle(factory.createPaddleClassic(500, 2000));
		gadget.addPaddle(factory.createPaddleTank(500, 2000));
		gadget.attachController(finger);
		gadget.togglePaddle();
		gadget.processController(0.016f);
		gadget.addPaddle(factory.createPaddleNinja(500, 2000));
		gadget.processController(0.016f);
	}

	private void back() {
		game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Waits for the next launch, then puts the ball past player two's goal line. */
	private void goalAbove(IWorldObject ball) {
		awaitLaunch();
		ball.setPosition(400, -100);
		Touch.run(0.1);
	}

	private void awaitLaunch() {
		// Checks every 0.5 s up to 20 times, so at most 10 s; it returns once isWorldFrozen is
		// false and fails nothing if that never happens.
		for (int i = 0; i < 20 && (Boolean) SceneReader.field(game.world, "isWorldFrozen"); i++) {
			Touch.run(0.5);
		}
	}

	private IWorldObject paddle(String gadget) {
		// Reads activePaddle, so the result is whichever paddle the gadget has toggled in.
		return SceneReader.field(SceneReader.field(game.world, gadget), "activePaddle");
	}

	private int score(String card) {
		// Reads scoreActual, the count itself, not the animated scoreVisual that the score-card
		// test checks.
		return SceneReader.field(SceneReader.field(SceneReader.field(game.world, "scoreTotality"), card), "scoreActual");
	}
}

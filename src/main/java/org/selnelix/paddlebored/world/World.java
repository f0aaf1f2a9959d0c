/*
 * Builds and runs one match. The constructor creates the score keeper, obstacle manager, ball,
 * launcher, two paddle holders and two goals through a GameObjectFactory, then leaves the world
 * frozen. While unfrozen, onUpdate drives both paddle controllers and checks both goals. A goal
 * freezes play, pauses the obstacles and paddles, parks the ball and, unless someone has won,
 * schedules a one-second timer that resets the paddles and relaunches the ball. Play resumes only
 * when the launcher calls back into cWorldBallLaunched.
 */
package org.selnelix.paddlebored.world;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.selnelix.paddlebored.GameActivity;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.RandomSingleton;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.GameAssets;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.world.obstaclemanager.ClassicObstacleManager;
import org.selnelix.paddlebored.world.score.IGoal;
import org.selnelix.paddlebored.world.score.ScoreTotality;
import org.selnelix.paddlebored.worldobjects.ball.BallLauncher;
import org.selnelix.paddlebored.worldobjects.ball.IBall;
import org.selnelix.paddlebored.worldobjects.paddle.GadgetPaddle;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleColor;

public class World implements GameConstants {

    public enum MapType {
        CLASSIC_MAP, CRAZY_MAP
    };

    /**
     * Single-method callback handed to the ball launcher; World's implementation resumes play.
     */
    public interface CCountDownCompleted {
        void countDownCompleted();
    }

    /**
     * Delay in seconds between a goal and the timer that sets up the next rally.
     */
    private final static float WAIT_TIME_IN_SEC = 1.0f;

    /**
     * Given to the launcher at construction. Clearing the frozen flag lets onUpdate resume paddle
     * input and goal checks, and the challenge paused after the last goal is started again.
     */
    CCountDownCompleted cWorldBallLaunched = new CCountDownCompleted() {

        @Override
        public void countDownCompleted() {
            unfreezeWorld();
            obstacleManager.startCurrentChallenge();
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////
    // Members
    ////////////////////////////////////////////////////////////////////////////////////

    // Many to one
    GameAssets         assets            = GameAssets.getSingleton();
    /**
     * Read once, in initPaddlesBasedOnSettings, so settings changed later do not alter the paddles
     * already built.
     */
    SettingsSingleton  settings          = SettingsSingleton.getSingleton();

    final Universe           universe;

    /**
     * While true, onUpdate does nothing. It is set by the constructor and by every goal, and
     * cleared only by the launcher callback.
     */
    boolean            isWorldFrozen;

    // One to one
    final GameObjectFactory    worldObjectFactory;
    final ScoreTotality     scoreTotality;

    final ClassicObstacleManager  obstacleManager;

    // One to many
    final IBall             ball;
    final BallLauncher      ballLauncher;

    GadgetPaddle            gadgetPaddlePlayerOne;
    GadgetPaddle            gadgetPaddlePlayerTwo;

    /**
     * goalPlayerOne sits below CAMERA_HEIGHT and goalPlayerTwo above 0, so a ball entering a
     * player's own goal scores for the other player.
     */
    final IGoal             goalPlayerOne;
    final IGoal             goalPlayerTwo;

    ////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////////////

    public World(final Universe pUniverse, final GameActivity.GameActivityHandler pGameActivityHandler) {
        universe = pUniverse;

        isWorldFrozen = false;

        worldObjectFactory = new GameObjectFactory(pUniverse);

        scoreTotality = new ScoreTotality(worldObjectFactory, pGameActivityHandler);

        obstacleManager = new ClassicObstacleManager(universe, worldObjectFactory);

        ball = worldObjectFactory.createGalacticBall(500, 10000);
        ballLauncher = worldObjectFactory.createBallLauncher(cWorldBallLaunched);

        gadgetPaddlePlayerOne = new GadgetPaddle(Player.PlayerType.PLAYER_ONE);
        gadgetPaddlePlayerTwo = new GadgetPaddle(Player.PlayerType.PLAYER_TWO);

        // Must run after both GadgetPaddle objects exist, because it adds the configured paddle to
        // each of them.
        initPaddlesBasedOnSettings(worldObjectFactory);

        goalPlayerOne = worldObjectFactory.createGoalBelow(CAMERA_HEIGHT);
        goalPlayerTwo = worldObjectFactory.createGoalAbove(0);

        // At the end of initialization, freeze the world.
        freezeWorld();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    ////////////////////////////////////////////////////////////////////////////////////

    /**
     * Set controller to be used for paddle.
     */
    public void setPaddleControllers(IController pPlayerOneController, IController pPlayerTwoController) {
        // Each paddle holder keeps its controller; every unfrozen frame, onUpdate calls
        // processController on both.
        gadgetPaddlePlayerOne.attachController(pPlayerOneController);
        gadgetPaddlePlayerTwo.attachController(pPlayerTwoController);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Private Initializers
    ////////////////////////////////////////////////////////////////////////////////////

    private void initPaddlesBasedOnSettings(GameObjectFactory ganeObjectFactory) {
        // Only the seven non-mirror types are handled; any other value, such as a mirror type,
        // adds no paddle for player one.
        switch (this.settings.paddleTypePlayerOne) {
            case CLASSIC:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddleClassic(500, 2000));
                break;

            case SLINGSHOT:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddleSlingshot(500, 2000));
                break;

            case TANK:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddleTank(500, 2000));
                break;

            case NINJA:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddleNinja(500, 2000));
                break;

            case PINBALL:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddlePinball(500, 2000));
                break;

            case SPINNER:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddleSpinner(500, 2000));
                break;

            case SECRET:
                gadgetPaddlePlayerOne.addPaddle(ganeObjectFactory.createPaddleSecret(500, 2000));
                break;
        }

        // Only the five mirror types listed are handled; any other value adds no paddle for player
        // two.
        switch (this.settings.paddleTypePlayerTwo) {
            case CLASSIC_MIRROR:
                // In single player the classic mirror paddle takes its textures from
                // opponentColor, and a color outside the three cases adds no paddle. In two player
                // the factory's plain classic mirror is used.
                if (this.settings.isSinglePlayer)
                {
                    switch(this.settings.opponentColor)
                    {
                        case GREEN:
                            gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleClassicCustomizableMirror(assets.greenPaddleClassicTransparentTR, assets.greenPaddleClassicTR));
                            break;
                        case YELLOW:
                            gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleClassicCustomizableMirror(assets.yellowPaddleClassicTransparentTR, assets.yellowPaddleClassicTR));
                            break;
                        case RED:
                           gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleClassicCustomizableMirror(assets.redPaddleClassicTransparentTR, assets.redPaddleClassicTR));
                            break;
                    }
                }
                else
                {
                    gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleClassicMirror(500, 3000));
                }
                break;

            case SLINGSHOT_MIRROR:
                gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleSlingshotMirror(500, 3000));
                break;

            case TANK_MIRROR:
                gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleTankMirror(500, 3000));
                break;

            case NINJA_MIRROR:
                gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleNinjaMirror(500, 3000));
                break;

            case SECRET_MIRROR:
                gadgetPaddlePlayerTwo.addPaddle(ganeObjectFactory.createPaddleSecretMirror(500, 3000));
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Getters
    ////////////////////////////////////////////////////////////////////////////////////

    public float getBallPosX() {
        return ball.getPosX();
    }

    public float getBallPosY() {
        return ball.getPosY();
    }

    public IBall getBall() {
        return ball;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // On Update
    ////////////////////////////////////////////////////////////////////////////////////

    public final void onUpdate(final float pSecondsElapsed) {
        // All per-frame work is skipped while frozen, including the goal checks, so the parked
        // ball is not tested between rallies.
        if (!isWorldFrozen) {
            gadgetPaddlePlayerOne.processController(pSecondsElapsed);
            gadgetPaddlePlayerTwo.processController(pSecondsElapsed);

            // Check goals for scoring.
            if (goalPlayerTwo.inGoal(ball)) {
                // A ball in the top goal scores for player one.
                scoreTotality.incrementScorePlayerOne();
                activatePointScoredAndinitNextBattle(Player.PlayerType.PLAYER_ONE);
            }

            // This check runs even when the one above just scored, and then tests the ball already
            // moved to (-400, 400).
            if (goalPlayerOne.inGoal(ball)) {
                scoreTotality.incrementScorePlayerTwo();
                activatePointScoredAndinitNextBattle(Player.PlayerType.PLAYER_TWO);
            }
        }
    }

    /**
     * Order matters: freeze first so onUpdate stops, pause the obstacles and paddles, and park the
     * ball with zero velocity before any relaunch is scheduled.
     */
    private void activatePointScoredAndinitNextBattle(final Player.PlayerType pScoringPlayerType) {
        assets.playerGoalSound.play();

        freezeWorld();

        obstacleManager.pauseCurrentChallenge();

        gadgetPaddlePlayerOne.freeze();
        gadgetPaddlePlayerTwo.freeze();

        ball.setPosition(-400, 400);
        ball.setLinearVelocity(0, 0);

        // Once a player has won, nothing is scheduled, so the world stays frozen with the ball
        // parked.
        if (scoreTotality.noPlayerHasWonYet()) {
            TimerHandler timerHandler = new TimerHandler(WAIT_TIME_IN_SEC, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {

                    // Start a new challenge after every second point.
                    int totalScore = scoreTotality.getTotalScore();
                    // A new challenge starts only on even totals from 2 to 12. For example, a
                    // total of 4 starts a new challenge, while 3 or 14 keeps the current one.
                    if (totalScore == 2 || totalScore == 4 || totalScore == 6 || totalScore == 8 || totalScore == 10 || totalScore == 12) {
                        obstacleManager.initializeNewChallenge();
                    }

                    gadgetPaddlePlayerOne.resetToStartingPosition();
                    gadgetPaddlePlayerTwo.resetToStartingPosition();

                    // Prepares the current challenge, which may be the one just created; the
                    // launcher callback later starts it.
                    obstacleManager.prestartCurrentChallenge();

                    // Player one's point relaunches from the lower right and player two's from the
                    // upper left.
                    switch (pScoringPlayerType) {
                        case PLAYER_ONE:
                            ballLauncher.launchBallFromLowerRight(ball);
                            break;
                        case PLAYER_TWO:
                            ballLauncher.launchBallFromUpperLeft(ball);
                            break;
                    }
                }
            });

            // The timer runs inside the universe's update handlers, so the callback fires on the
            // game loop after WAIT_TIME_IN_SEC.
            universe.registerUpdateHandler(timerHandler);
        }
    }

    /**
     * Resets only the score; the ball, paddles, obstacles and frozen flag are left as they are.
     */
    public final void reset() {
        scoreTotality.reset();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Events
    ////////////////////////////////////////////////////////////////////////////////////

    public final void leftButton() {
    }

    public final void rightButton() {
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // World State
    ////////////////////////////////////////////////////////////////////////////////////

    private final void freezeWorld() {
        isWorldFrozen = true;
    }

    /**
     * In the shown code it is called only from the launcher callback.
     */
    private final void unfreezeWorld() {
        isWorldFrozen = false;
    }

    /**
     * Starts the first rally. getRandomInt(2) picks the corner, with 0 for upper left and 1 for
     * lower right, and any other result launches nothing. The world stays frozen until the
     * launcher's callback runs.
     */
    public final void launchBallForGameStart() {
        int side = RandomSingleton.getRandomInt(2);
        if (side == 0) {
            ballLauncher.launchBallFromUpperLeft(ball);
        } else if (side == 1) {
            ballLauncher.launchBallFromLowerRight(ball);
        }
    }

    /**
     * Changes visibility only; the frozen flag is untouched, so onUpdate keeps processing the ball
     * while it is hidden.
     */
    public void makeBallInvisible() {
        ball.setVisibility(false);
    }

    public void makeBallVisible() {
        ball.setVisibility(true);
    }

    /**
     * Hides both paddle holders without freezing them; their controllers are still processed in
     * onUpdate.
     */
    public void makePaddleInvisible() {
        this.gadgetPaddlePlayerOne.setVisibility(false);
        this.gadgetPaddlePlayerTwo.setVisibility(false);
    }

    public void makePaddleVisible() {
        this.gadgetPaddlePlayerOne.setVisibility(true);
        this.gadgetPaddlePlayerTwo.setVisibility(true);
    }
}

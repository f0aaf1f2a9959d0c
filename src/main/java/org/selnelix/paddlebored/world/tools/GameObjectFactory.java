/*
 * Builds the game's balls, obstacles, passive objects, paddles, goals and score cards, handing
 * each constructor the Universe given at construction so callers need not hold it. Windmills and
 * the time well ask VoidZoneSingleton for a free position on every call, so repeated calls can
 * place them in different spots. The slider windmills use fixed coordinates, bumpers and the time
 * field take none here, and the ball and paddles go wherever the caller says. Goals are the only
 * products built without the Universe.
 */
package org.selnelix.paddlebored.world.tools;

import com.badlogic.gdx.math.Vector2;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.singleton.VoidZoneSingleton;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.world.score.Goal;
import org.selnelix.paddlebored.world.score.IGoal;
import org.selnelix.paddlebored.world.score.ScoreCard;
import org.selnelix.paddlebored.worldobjects.IPassiveObject;
import org.selnelix.paddlebored.worldobjects.ball.BallLauncher;
import org.selnelix.paddlebored.worldobjects.ball.GalacticBall;
import org.selnelix.paddlebored.worldobjects.ball.IBall;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper3Prong;
import org.selnelix.paddlebored.worldobjects.obstacles.IWindmill;
import org.selnelix.paddlebored.worldobjects.obstacles.SliderWindmillHeavy;
import org.selnelix.paddlebored.worldobjects.obstacles.SliderWindmillThin;
import org.selnelix.paddlebored.worldobjects.obstacles.TimeField;
import org.selnelix.paddlebored.worldobjects.obstacles.TimeWell;
import org.selnelix.paddlebored.worldobjects.obstacles.WindmillHeavy;
import org.selnelix.paddlebored.worldobjects.obstacles.WindmillLong;
import org.selnelix.paddlebored.worldobjects.obstacles.WindmillLong3Prong;
import org.selnelix.paddlebored.worldobjects.obstacles.WindmillThin;
import org.selnelix.paddlebored.worldobjects.paddle.IPaddle;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleClassic;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleClassicMirror;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleNinja;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleNinjaMirror;
import org.selnelix.paddlebored.worldobjects.paddle.PaddlePinball;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSecret;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSlingshot;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSlingshotMirror;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleTank;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleTankMirror;

/**
 * @Used for: A Template for Creating Game Objects 
 */
public class GameObjectFactory {

    /**
     * Shared by every object this factory builds; set once in the constructor and never replaced.
     */
    final Universe universe;

    public GameObjectFactory(Universe universe){
        this.universe = universe;
    }

    /** BALL **/
    public final IBall createGalacticBall(float posX, float posY){
        // The position is used as given, with no free-position lookup, unlike the windmills below.
        return  new GalacticBall(universe, posX, posY);
    }

    /**
     * The callback is passed through unchanged to the launcher together with the shared universe.
     */
    public BallLauncher createBallLauncher(World.CCountDownCompleted cWorldBallLaunched){
        return new BallLauncher(universe, cWorldBallLaunched);
    }

    /** Obstacles **/
    public final IWindmill createWindmillHeavy(){
        // Each call takes a fresh position from VoidZoneSingleton, and its x and y are copied into
        // the constructor at once, so the factory keeps no reference to the vector.
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
        return new WindmillHeavy(universe, vec.x, vec.y);
    }

    public final IWindmill createWindmillThin(){
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
        return new WindmillThin(universe, vec.x, vec.y);
    }

    public final IWindmill createWindmillLong(){
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
        return new WindmillLong(universe, vec.x, vec.y);
    }

    public IWindmill createWindmillLong3Prong() {
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
        return new WindmillLong3Prong(universe, vec.x, vec.y);
    }

    public Bumper createBumper(){
        return new Bumper(universe);
    }
    public Bumper3Prong createBumper3Prong(){
        return new Bumper3Prong(universe);
    }

    /**
     * A fixed start point of (200, 550); the thin slider below uses (200, 150), so the two start
     * at the same x but at different heights.
     */
    public final SliderWindmillHeavy createSliderWindmillHeavy(){
        return new SliderWindmillHeavy(universe,
                200.0F, 550.0F
        );
    }

    public final SliderWindmillThin createSliderWindmillThin(){
        return new SliderWindmillThin(universe,
                200.0F, 150.0F
        );
    }

    /** Passive **/
    public final IPassiveObject createTimeWell(){
        // Uses the same free-position lookup as the windmills.
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
        return new TimeWell(universe, vec.x,
                vec.y
        );
    }

    public final TimeField createTimeField(){
        return new TimeField(universe);
    }

    /** PADDLE **/
    public IPaddle createPaddleClassic(float posX, float posY){
        return new PaddleClassic(universe, posX, posY);
    }

    public IPaddle createPaddleClassicMirror(float posX, float posY){
        return new PaddleClassicMirror(universe, posX, posY);
    }

    public IPaddle createPaddleBlade(float posX, float posY){
        return new PaddleSlingshot(universe, posX, posY);
    }

    public IPaddle createPaddleBladeMirror(float posX, float posY){
        return new PaddleSlingshotMirror(universe, posX, posY);
    }

    public IPaddle createPaddleBucket(float posX, float posY){
        return new PaddleTank(universe, posX, posY);
    }

    public IPaddle createPaddleBucketMirror(float posX, float posY){
        return new PaddleTankMirror(universe, posX, posY);
    }

    public IPaddle createPaddleShip(float posX, float posY){
        return new PaddleNinja(universe, posX, posY);
    }

    public IPaddle createPaddleShipMirror(float posX, float posY){
        return new PaddleNinjaMirror(universe, posX, posY);
    }

    public IPaddle createPaddlePinball(float posX, float posY){
        return new PaddlePinball(universe, posX, posY);
    }

    public IPaddle createPaddleSecret(float posX, float posY){
        return new PaddleSecret(universe, posX, posY);
    }

    public IPaddle createPaddleSecretMirror(float posX, float posY){
        // The mirror is a regular PaddleSecret turned a half turn (π radians) after construction,
        // rather than a separate mirrored class like the other paddles.
        IPaddle paddle = new PaddleSecret(universe, posX, posY);
        paddle.setAngle((float) Math.PI);
        return paddle;
    }

    /** Goals **/
    public final IGoal createGoalRight(float verticalBound){
        // The goal is built from the vertical bound alone, and its side is set before it is
        // returned; createGoalLeft differs only in the GoalType it sets.
        final Goal goal = new Goal(verticalBound);
        goal.setGoalTypeField(Goal.GoalType.GoalType_RIGHT);

        return goal;
    }

    public final IGoal createGoalLeft(float verticalBound){
        final Goal goal = new Goal(verticalBound);
        goal.setGoalTypeField(Goal.GoalType.GoalType_LEFT);

        return goal;
    }

    /** ScoreCard **/
    public ScoreCard createScoreCard(Player.PlayerType playerType){
        // Pairs the card with the shared universe and the given player type.
        return new ScoreCard(universe, playerType);
    }
}

/*
 * Builds the game's balls, ball launcher, windmills, bumpers, time well and field, paddles, goals
 * and score cards, handing most of them the Universe given at construction. Callers such as the
 * obstacle challenges hold a factory and ask it for objects rather than calling constructors
 * themselves. Heavy and thin windmills and the time well take their spot from the void-zone
 * singleton's free-position query, some obstacles sit at fixed coordinates, and paddles and balls
 * go where the caller says. Some mirrored paddles are the normal paddle turned half a circle,
 * while others have their own mirror class.
 */
package org.selnelix.paddlebored.world.gameobjectfactory;

import com.badlogic.gdx.math.Vector2;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.GameActivity;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.VoidZoneSingleton;
import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.world.score.Goal;
import org.selnelix.paddlebored.world.score.IGoal;
import org.selnelix.paddlebored.world.score.IScoreCard;
import org.selnelix.paddlebored.world.score.ScoreCardClassicMap;
import org.selnelix.paddlebored.world.score.ScoreCardCrazyMap;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;
import org.selnelix.paddlebored.worldobjects.IPassiveObject;
import org.selnelix.paddlebored.worldobjects.ball.BallLauncher;
import org.selnelix.paddlebored.worldobjects.ball.GalacticBall;
import org.selnelix.paddlebored.worldobjects.ball.IBall;
import org.selnelix.paddlebored.worldobjects.ball.OctagonBall;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper3Prong;
import org.selnelix.paddlebored.worldobjects.obstacles.BumperOctagon;
import org.selnelix.paddlebored.worldobjects.obstacles.BumperPieceAnchored;
import org.selnelix.paddlebored.worldobjects.obstacles.IBumperPiece;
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
import org.selnelix.paddlebored.worldobjects.paddle.PaddleClassicCustomizable;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleNinja;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleNinjaMirror;
import org.selnelix.paddlebored.worldobjects.paddle.PaddlePinball;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSecret;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSlingshot;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSlingshotMirror;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleSpinner;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleTank;

public class GameObjectFactory implements GameConstants {

    // ===========================================================
    // Fields
    // ===========================================================

    final Universe universe;

    // ===========================================================
    // Constructors
    // ===========================================================

    public GameObjectFactory(Universe universe) {
        // The universe is stored once and passed to each object made here except goals, so every
        // product of one factory shares the same universe.
        this.universe = universe;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public final IBall createGalacticBall(float posX, float posY) {

        // Each call returns a new ball at the caller's coordinates; nothing is cached or reused.
        return new GalacticBall(universe, posX, posY);
    }

    public final IBall createOctagonBall(float posX, float posY) {

        return new OctagonBall(universe, posX, posY);
    }

    public BallLauncher createBallLauncher(World.CCountDownCompleted cWorldBallLaunched) {

        // The callback passed in is forwarded unchanged to the launcher; the factory keeps no
        // reference to it.
        return new BallLauncher(universe, cWorldBallLaunched);
    }

    /**
     * Asks the void-zone singleton for a free position before construction, so the heavy windmill
     * is built at that x and y rather than at fixed coordinates.
     */
    public final IWindmill createWindmillHeavy() {

        /* Instantiate a new windmill object. */
        /* Place new windmill on the game board. */
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();

        /* Return reference to caller. */
        return new WindmillHeavy(universe, vec.x, vec.y);
    }

    /**
     * Same free-position placement as the heavy windmill, differing only in the class built.
     */
    public final IWindmill createWindmillThin() {

        /* Instantiate a new windmill object. */
        /* Place new windmill on the game board. */
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();

        /* Return reference to caller. */
        return new WindmillThin(universe, vec.x, vec.y);
    }

    public final IWindmill createWindmillLong() {

        // Unlike the heavy and thin windmills, the long windmill is always built at the fixed
        // point (400, 640), as are the three-prong long windmill and the octagon bumper below.
        return new WindmillLong(universe,
                400.0F,
                640.0F);
    }

    public IWindmill createWindmillLong3Prong() {
        return new WindmillLong3Prong(universe,
                400.0F,
                640.0F);
    }

    public Bumper createBumper() {

        // Plain and three-prong bumpers receive only the universe and no position from the
        // factory.
        return new Bumper(universe);
    }

    public Bumper3Prong createBumper3Prong() {

        return new Bumper3Prong(universe);
    }

    public BumperOctagon createBumperOctagon() {
        return new BumperOctagon(universe,
                400.0F,
                640.0F);
    }

    public IBumperPiece createBumperPiece() {

        // Each bumper piece gets its own newly made anchor in the same universe; the factory keeps
        // no reference to it, so within this code the piece is its only holder.
        AnchorWorldObject dummyAnchor = new AnchorWorldObject(universe);

        return new BumperPieceAnchored(universe, dummyAnchor);
    }

    public final SliderWindmillHeavy createSliderWindmillHeavy() {
        // The two slider windmills use fixed coordinates that differ per type: (200, 550) for the
        // heavy one and (200, 150) for the thin one.
        return new SliderWindmillHeavy(universe, 200.0F, 550.0F);
    }

    public final SliderWindmillThin createSliderWindmillThin() {
        return new SliderWindmillThin(universe, 200.0F, 150.0F);
    }

    public final IPassiveObject createTimeWell() {

        // Placed like the heavy and thin windmills, at a free position from the void-zone
        // singleton, and returned only as a passive object.
        Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
        return new TimeWell(universe, vec.x, vec.y);
    }

    public final TimeField createTimeField() {

        // The time field takes no position from the factory.
        return new TimeField(universe);
    }

    public IPaddle createPaddleClassic(float posX, float posY) {

        // Normal-side paddles are built at the caller's position with no further setup.
        return new PaddleClassic(universe, posX, posY);

    }

    public IPaddle createPaddleClassicMirror(float posX, float posY) {
        // The mirrored classic paddle is the same class as the normal one; only its anchor angle
        // changes after construction.
        IPaddle paddle = new PaddleClassic(universe, posX, posY);
        /* Set the paddle being in the correct position of the mirrored side. */
        paddle.setAnchorAngleInRadians((float) Math.PI);

        return paddle;
    }

    public IPaddle createPaddleClassicCustomizableMirror(ITextureRegion paddleTransparentTR, ITextureRegion paddleTR) {
        // Takes no position, only the two texture regions, which go straight to the customizable
        // paddle; it is then turned by pi radians, half a turn, like the classic mirror.
        IPaddle paddle = new PaddleClassicCustomizable(universe, paddleTransparentTR, paddleTR);
        /* Set the paddle being in the correct position of the mirrored side. */
        paddle.setAnchorAngleInRadians((float) Math.PI);

        return paddle;
    }

    public IPaddle createPaddleSlingshot(float posX, float posY) {
        return new PaddleSlingshot(universe, posX, posY);
    }

    public IPaddle createPaddleSlingshotMirror(float posX, float posY) {
        // Slingshot and ninja mirrors use dedicated mirror classes instead of rotating the normal
        // paddle, so no anchor angle is set here.
        return new PaddleSlingshotMirror(universe, posX, posY);
    }

    public IPaddle createPaddleTank(float posX, float posY) {

        return new PaddleTank(universe, posX, posY);
    }

    public IPaddle createPaddleTankMirror(float posX, float posY) {
        // Tank mirroring follows the classic pattern: the same class, rotated by pi after
        // construction.
        IPaddle paddle = new PaddleTank(universe, posX, posY);

        /* Set the paddle being in the correct position of the mirrored side. */
        paddle.setAnchorAngleInRadians((float) Math.PI);

        return paddle;
    }

    public IPaddle createPaddleNinja(float posX, float posY) {
        return new PaddleNinja(universe, posX, posY);
    }

    public IPaddle createPaddleNinjaMirror(float posX, float posY) {
        return new PaddleNinjaMirror(universe, posX, posY);
    }

	/* ******************************************************************** */
	/* OTHER PADDLE TYPES */
	/* *********************************************************************** */
    public IPaddle createPaddleSpinner(float posX, float posY) {
        // Spinner and pinball paddles have no mirrored creator in this factory.
        return new PaddleSpinner(universe, posX, posY);
    }

    public IPaddle createPaddlePinball(float posX, float posY) {
        return new PaddlePinball(universe, posX, posY);
    }

    public IPaddle createPaddleSecret(float posX, float posY) {
        return new PaddleSecret(universe, posX, posY);
    }

    /* The secret paddle, mirrored. */
    public IPaddle createPaddleSecretMirror(float posX, float posY) {
        // Same half-turn approach as the classic and tank mirrors.
        IPaddle paddle = new PaddleSecret(universe, posX, posY);
        /* Set the paddle being in the correct position of the mirrored side. */
        paddle.setAnchorAngleInRadians((float) Math.PI);

        return paddle;
    }

    public final IGoal createGoalBelow(float verticalBound) {
        // Both goal creators build the same Goal from one vertical bound and differ only in the
        // goal type set next.
        Goal goal = new Goal(verticalBound);

        goal.setGoalTypeField(Goal.GoalType.BELOW);
        return goal;
    }

    public final IGoal createGoalAbove(float verticalBound) {
        Goal goal = new Goal(verticalBound);

        goal.setGoalTypeField(Goal.GoalType.ABOVE);
        return goal;
    }

    public IScoreCard createScoreCardClassicMap(Player.PlayerType playerType,
            GameActivity.GameActivityHandler gameActivityHandler) {
        // The classic-map score card also receives the activity handler, while the crazy-map card
        // below is built from the universe and player type alone.
        return new ScoreCardClassicMap(universe, playerType, gameActivityHandler);
    }

    public IScoreCard createScoreCardCrazyMap(Player.PlayerType playerType) {
        return new ScoreCardCrazyMap(universe, playerType);
    }

}

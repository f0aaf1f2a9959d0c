/*
 * Keeps an ordered list of challenges and steps through it one at a time, telling the current
 * entry to initialize, prestart, start, pause or clean up. The list is built once in the
 * constructor: fifteen entries drawn from six challenge objects, several of them repeated, are
 * shuffled, and a dummy challenge is put in front and at once initialized and prestarted. A shared
 * index marks the current entry and wraps to the start after the last, so the same shuffled order
 * repeats. Separately, a static method yields a Box2D contact listener that plays sounds and runs
 * bumper commands by matching body user data.
 */
package org.selnelix.paddlebored.world.obstaclemanager;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;
import java.util.Collections;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.assets.GameAssets;
import org.selnelix.paddlebored.world.challenges.Bumper3ProngChallenge;
import org.selnelix.paddlebored.world.challenges.BumperChallenge;
import org.selnelix.paddlebored.world.challenges.DummyChallenge;
import org.selnelix.paddlebored.world.challenges.IChallenge;
import org.selnelix.paddlebored.world.challenges.NewTestSubjectChallenges;
import org.selnelix.paddlebored.world.challenges.WallBumpersChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillHeavyChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillLong3ProngChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillLongChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillThinChallenge;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IObstacleCommand;

public class ClassicObstacleManager implements IObstacleManager, GameConstants {

    // ===========================================================
    // Fields
    // ===========================================================

    private ArrayList<IChallenge> activeChallenges;
    /**
     * Position of the current challenge in activeChallenges; every public method reads the entry
     * here, and only the list builder and the increment method change it, keeping it between 0 and
     * size minus one.
     */
    private int activeChallengesIndex;

    private Universe universe;

    /* Statics. */
    static GameAssets assets = GameAssets.getSingleton();

    // ===========================================================
    // Constructors
    // ===========================================================

    public ClassicObstacleManager(Universe universe, GameObjectFactory worldObjectFactory) {
        super();

        /* Save the pointer to the universe. */
        this.universe = universe;

        // The list must be built before initiateFirstChallenge reads the entry at the index, hence
        // this order.
        initializeChallenges(worldObjectFactory);
        initiateFirstChallenge();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void initiateFirstChallenge() {
		
		/* This is special - the first challenge is the dummy challenge,
		 * which is also prestarted right away. */

        if (!activeChallenges.isEmpty()) {
            // At construction the index is 0, which holds the dummy challenge; it is both
            // initialized and prestarted here, whereas initializeNewChallenge only initializes the
            // entries that follow.
            IChallenge dummyChallenge = activeChallenges.get(activeChallengesIndex);

            dummyChallenge.initializeChallenge();
            dummyChallenge.prestartChallenge();
        }
    }

    private void initializeChallenges(GameObjectFactory worldObjectFactory) {

        // The list is created only if missing and is then cleared, so a second run would rebuild
        // it from scratch rather than append to it.
        if (activeChallenges == null) activeChallenges = new ArrayList<IChallenge>();

        IChallenge dummyChallenge = new DummyChallenge();
        IChallenge windmillLongChallenge = new WindmillLongChallenge(worldObjectFactory);
        IChallenge windmillLong3ProngChallenge = new WindmillLong3ProngChallenge(worldObjectFactory);
        IChallenge windmillThinChallenge = new WindmillThinChallenge(worldObjectFactory);
        IChallenge windmillHeavyChallenge = new WindmillHeavyChallenge(worldObjectFactory);
        IChallenge bumperChallenge = new BumperChallenge(worldObjectFactory);
        IChallenge bumper3ProngChallenge = new Bumper3ProngChallenge(worldObjectFactory);
        new NewTestSubjectChallenges(worldObjectFactory);
        new WallBumpersChallenge(worldObjectFactory);

        activeChallenges.clear();

        // The same instance is added several times, so it comes up that many times per pass:
        // fifteen entries in all, with the three-prong bumper, plain bumper and long windmill
        // three times each, and heavy, thin and three-prong long windmills twice each.
        activeChallenges.add(bumper3ProngChallenge);

        activeChallenges.add(windmillHeavyChallenge);
        activeChallenges.add(windmillThinChallenge);
        activeChallenges.add(windmillHeavyChallenge);
        activeChallenges.add(windmillThinChallenge);
        activeChallenges.add(windmillLongChallenge);
        activeChallenges.add(windmillLongChallenge);
        activeChallenges.add(windmillLong3ProngChallenge);
        activeChallenges.add(windmillLong3ProngChallenge);
        activeChallenges.add(windmillLongChallenge);
        activeChallenges.add(bumper3ProngChallenge);
        activeChallenges.add(bumper3ProngChallenge);
        activeChallenges.add(bumperChallenge);
        activeChallenges.add(bumperChallenge);
        activeChallenges.add(bumperChallenge);

        /* Shuffle, then always start with the dummy challenge. */
        Collections.shuffle(activeChallenges);
        // With the dummy prepended the list holds 16 entries, at indices 0 to 15.
        activeChallenges.add(0, dummyChallenge);

        assert (!activeChallenges.isEmpty());

        activeChallengesIndex = 0;
    }

    public void initializeNewChallenge() {
        // The old entry is read before the index moves, and cleanUpChallenge runs before
        // initializeChallenge; when the shuffle leaves two copies of one instance side by side,
        // that object is cleaned up and then set up again.
        IChallenge oldChallenge = activeChallenges.get(activeChallengesIndex);
        incrementActiveChallengeIndex();
        IChallenge newChallenge = activeChallenges.get(activeChallengesIndex);

        oldChallenge.cleanUpChallenge();
        newChallenge.initializeChallenge();
    }

    public void prestartCurrentChallenge() {

        // Prestart, start and pause act only on the current entry and never move the index, so
        // repeated calls reach the same challenge until initializeNewChallenge advances it.
        IChallenge currentChallenge = activeChallenges.get(activeChallengesIndex);
        currentChallenge.prestartChallenge();

    }

    public void startCurrentChallenge() {

        IChallenge currentChallenge = activeChallenges.get(activeChallengesIndex);
        currentChallenge.startChallenge();

    }

    public void pauseCurrentChallenge() {

        IChallenge currentChallenge = activeChallenges.get(activeChallengesIndex);
        currentChallenge.pauseChallenge();
    }

    private final void incrementActiveChallengeIndex() {
        // With 16 entries, index 15 steps to 16, which is not below the size, so it wraps to 0;
        // the dummy challenge then comes round again, followed by the same shuffled order, since
        // nothing reshuffles.
        activeChallengesIndex++;
        if (activeChallengesIndex >= activeChallenges.size()) activeChallengesIndex = 0;
    }

    /**
     * Static, so it uses the class-wide assets field set when the class loads; each call returns a
     * new listener.
     */
    public static ContactListener getNewObstacleManagerContactListener() {

        return new ContactListener() {
            @Override
            public void beginContact(Contact contact) {

                Fixture fixture1 = contact.getFixtureA();
                Fixture fixture2 = contact.getFixtureB();

                // A body with null user data counts as a wall: the wall sound plays only if the
                // other body is tagged GalacticBall, and any other contact with such a body plays
                // nothing.
                if (fixture1.getBody().getUserData() == null) {
                    if (fixture2.getBody().getUserData().equals("GalacticBall")) assets.playWallContact();
                } else if (fixture2.getBody().getUserData() == null) {
                    if (fixture1.getBody().getUserData().equals("GalacticBall")) assets.playWallContact();
                } else if (fixture1.getBody().getUserData().equals("NinjaStar1") ||
                        fixture2.getBody().getUserData().equals("NinjaStar1")) {
                    // Branches are checked in order, so a contact involving a NinjaStar1 body
                    // plays only the star sound even if the other body is a bumper piece, and no
                    // command runs.
                    assets.playnjstarContact();
                } else if (fixture1.getBody().getUserData().equals("BumperPiece") ||
                        fixture2.getBody().getUserData().equals("BumperPiece")) {

                    IObstacleCommand bumperPieceCommand;

                    // Whichever body matched supplies the command; if both match, fixture A's is
                    // used.
                    if (fixture1.getBody().getUserData().equals("BumperPiece"))
                        bumperPieceCommand = (IObstacleCommand) fixture1.getBody().getUserData();
                    else
                        bumperPieceCommand = (IObstacleCommand) fixture2.getBody().getUserData();

                    bumperPieceCommand.execute();
                    assets.bumperSound.play();

                } else if (fixture1.getBody().getUserData().equals("BumperTriSmall") ||
                        fixture2.getBody().getUserData().equals("BumperTriSmall")) {
                    IObstacleCommand bumperPieceCommand;

                    // Same selection as for bumper pieces, with fixture A winning when both bodies
                    // match.
                    if (fixture1.getBody().getUserData().equals("BumperTriSmall"))
                        bumperPieceCommand = (IObstacleCommand) fixture1.getBody().getUserData();
                    else
                        bumperPieceCommand = (IObstacleCommand) fixture2.getBody().getUserData();

                    bumperPieceCommand.execute();
                    assets.bumperSound.play();
                } else {
                    /* All other contacts are dealt with here, on a random basis. */
                    assets.playRandomContact();
                }
            }

            // Ending or solving a contact has no effect; sounds and commands fire only when a
            // contact begins.
            @Override
            public void endContact(Contact contact) {
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        };
    }

}

/*
 * Runs a repeating rotation of obstacle challenges for a match and plays sounds when physics
 * bodies touch. The constructor builds a shuffled queue of challenges that always starts with a
 * dummy, and it creates two bumpers that stay inactive until a bumper challenge sets them up.
 * Callers step through the queue with initializeNewChallenge, then drive the current entry through
 * prestart, start and pause, and the queue wraps around without end. The contact listener it hands
 * out reads each body's user-data tag to pick a bumper piece to glow and a sound to play.
 */
package org.selnelix.paddlebored.world.tools;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.assets.AssetsGame;
import org.selnelix.paddlebored.world.challenges.DummyChallenge;
import org.selnelix.paddlebored.world.challenges.IChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillHeavyChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillLong3ProngChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillLongChallenge;
import org.selnelix.paddlebored.world.challenges.WindmillThinChallenge;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper3Prong;

public class ObstacleManager implements GameConstants{

    /**
     * A weighted queue: the same IChallenge instance can appear several times, so more copies mean
     * it comes up more often in each cycle.
     */
    private ArrayList<IChallenge> activeChallenges;
    /**
     * Index of the current challenge; it starts at 0 (the dummy) and wraps through
     * incrementActiveChallengeIndex.
     */
    private int activeChallengesIndex;
    AssetsGame assets = AssetsGame.getSingleton();

    Universe universe;
    IChallenge dummyChallenge;
    IChallenge windmillLongChallenge;
    IChallenge windmillLong3ProngChallenge;
    IChallenge windmillThinChallenge;
    IChallenge windmillHeavyChallenge;
    /**
     * Drives the four-piece bumper. It reads the bumper field only when its methods run, so it
     * works even though that field is assigned in the constructor after this initializer.
     */
    private final IChallenge challengeBumper = new IChallenge() {
        @Override
        public void initializeChallenge() {
            // The centre point (640, 400) is shared with the three-prong challenge; reactivate
            // brings the bumper back after an earlier cleanup deactivated it.
            bumper.setPosition(640.0F, 400.0F);
            bumper.reactivate();
        }

        @Override
        public void prestartChallenge(){
            // Prestart reuses the pause wiggle before the spin begins.
            pauseChallenge();
        }
        @Override
        public void startChallenge() {
           // The spin is set, not added, so repeated starts keep it at 10.
           bumper.setAngularVelocity(10F);
        }

        @Override
        public void pauseChallenge() {
            // The spin is reversed, and a one-off timer 0.1 s later reverses it back: at 10 the
            // bumper turns at -10 for a tenth of a second, then resumes at 10. If the bumper is
            // still, both flips leave it at 0.
            bumper.setAngularVelocity(-bumper.getAngularVelocity());

            universe.registerUpdateHandler(new TimerHandler(0.1F, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    bumper.setAngularVelocity(-bumper.getAngularVelocity());
                }

                }));
                }
            @Override
        public void cleanUpChallenge() {
            bumper.deactivate();
        }
    };
    /**
     * Behaves the same as challengeBumper, but for the three-prong bumper.
     */
    private final IChallenge challengeBumper3Prong = new IChallenge() {
        @Override
        public void initializeChallenge() {
            bumper3Prong.setPosition(640.0F, 400.0F);
            bumper3Prong.reactivate();
        }

        @Override
        public void prestartChallenge(){
            pauseChallenge();
        }

        @Override
        public void startChallenge() {

            bumper3Prong.setAngularVelocity(10F);
        }

        @Override
        public void pauseChallenge() {
            bumper3Prong.setAngularVelocity(-bumper3Prong.getAngularVelocity());

            universe.registerUpdateHandler(new TimerHandler(0.1F, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    bumper3Prong.setAngularVelocity(-bumper3Prong.getAngularVelocity());
                }

            }));
        }

        @Override
        public void cleanUpChallenge() {
            bumper3Prong.deactivate();
        }
    };
    private Bumper bumper;
    private Bumper3Prong bumper3Prong;

    /**
     * initializeChallenges runs before the bumpers exist, which works because no challenge method
     * runs until a caller steps the queue.
     */
    public ObstacleManager(Universe universe, GameObjectFactory worldObjectFactory){
        this.universe = universe;
        initializeChallenges(worldObjectFactory);
        bumper = worldObjectFactory.createBumper();
        // Both bumpers start inactive, so only the matching challenge's initializeChallenge brings
        // them into play.
        bumper.deactivate();
        bumper3Prong = worldObjectFactory.createBumper3Prong();
        bumper3Prong.deactivate();
        universe.registerUpdateHandler(new TimerHandler(5F,new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                bumper3Prong.deactivate();
            }
        }));
    }

    private void initializeChallenges(GameObjectFactory worldObjectFactory){
        // An existing list is reused; the clear below empties it either way.
        if(this.activeChallenges==null){
            this.activeChallenges = new ArrayList<IChallenge>();
        }
        this.dummyChallenge = new DummyChallenge();
        this.windmillLongChallenge = new WindmillLongChallenge(worldObjectFactory);
        this.windmillLong3ProngChallenge = new WindmillLong3ProngChallenge(worldObjectFactory);
        this.windmillThinChallenge = new WindmillThinChallenge(worldObjectFactory);
        this.windmillHeavyChallenge = new WindmillHeavyChallenge(worldObjectFactory);
        activeChallenges.clear();
        // The weights are 2 heavy, 2 thin, 2 three-prong bumper, 3 bumper, 2 long three-prong and
        // 3 long: 14 entries that share 6 objects.
        activeChallenges.add(windmillHeavyChallenge);
        activeChallenges.add(windmillThinChallenge);
        activeChallenges.add(windmillHeavyChallenge);
        activeChallenges.add(windmillThinChallenge);
        activeChallenges.add(challengeBumper3Prong);
        activeChallenges.add(challengeBumper3Prong);
        activeChallenges.add(challengeBumper);
        activeChallenges.add(challengeBumper);
        activeChallenges.add(challengeBumper);
        activeChallenges.add(windmillLong3ProngChallenge);
        activeChallenges.add(windmillLong3ProngChallenge);
        activeChallenges.add(windmillLongChallenge);
        activeChallenges.add(windmillLongChallenge);
        activeChallenges.add(windmillLongChallenge);
        // The shuffle happens before the dummy is inserted, so the dummy always sits at index 0 of
        // the 15 entries; it runs only once, so every cycle repeats the same order.
        Collections.shuffle(activeChallenges);
        activeChallenges.add(0, dummyChallenge);
        this.activeChallengesIndex = 0;
    }

    /**
     * sets the current challenge to the next challenge,
     * cleans up the current Challenge and prepares the next Challenge
     */
    public void initializeNewChallenge(){
        // The old entry is read before the index moves. Cleanup runs before setup, so when the
        // shuffle puts one instance twice in a row it is deactivated and then reactivated, not
        // left torn down. From index 14 the index wraps to 0, so the dummy returns each cycle.
        IChallenge oldChallenge = activeChallenges.get(activeChallengesIndex);
        incrementActiveChallengeIndex();
        IChallenge newChallenge = activeChallenges.get(activeChallengesIndex);

        oldChallenge.cleanUpChallenge();
        newChallenge.initializeChallenge();
    }

    public void prestartCurrentChallenge(){
        // These methods act on the entry at the current index; right after construction that is
        // the dummy until initializeNewChallenge advances.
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

    private final void incrementActiveChallengeIndex(){
        activeChallengesIndex++;
        if(activeChallengesIndex >= activeChallenges.size()){
            activeChallengesIndex = 0;
        }
    }

    public ContactListener getNewObstacleManagerContactListener(){

        // Each call returns a new listener, but every listener shares this manager's bumpers and
        // assets.
        return new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                final Fixture fixture1 = contact.getFixtureA();
                final Fixture fixture2 = contact.getFixtureB();
                // Logs both bodies' user data for each new contact.
                Log.d("ContactListener", "fixture1" + fixture1.getBody().getUserData());
                Log.d("ContactListener", "fixture2" + fixture2.getBody().getUserData());

                // A body without user data gives a chime unless the other body is tagged "Paddle".
                if(fixture1.getBody().getUserData() == null){
                    if(!fixture2.getBody().getUserData().equals("Paddle")
                            ){
                        assets.playRandomChime();
                    }
                } else if(fixture2.getBody().getUserData() == null){
                    if(!fixture1.getBody().getUserData().equals("Paddle")
                            ){
                        assets.playRandomChime();
                    }
                } else if(fixture1.getBody().getUserData().equals("BumperPiece")
                        || fixture2.getBody().getUserData().equals("BumperPiece")){
                    bumper.glowBumperPiece1();
                    assets.bumper.play();
                } else if(fixture1.getBody().getUserData().equals("BumperPiece2")
                        || fixture2.getBody().getUserData().equals("BumperPiece2")){

                    bumper.glowBumperPiece2();
                    assets.bumper.play();
                } else if(fixture1.getBody().getUserData().equals("BumperPiece3")
                        || fixture2.getBody().getUserData().equals("BumperPiece3")){
                    bumper.glowBumperPiece3();
                    assets.bumper.play();
                } else if(fixture1.getBody().getUserData().equals("BumperPiece4")
                        || fixture2.getBody().getUserData().equals("BumperPiece4")){
                    bumper.glowBumperPiece4();
                    assets.bumper.play();
                } else if(fixture1.getBody().getUserData().equals("bumperTriPieceSmall")
                        || fixture2.getBody().getUserData().equals("bumperTriPieceSmall")){
                    bumper3Prong.glowBumperPiece1();
                    assets.bumper.play();
                } else if(fixture1.getBody().getUserData().equals("bumperTriPieceSmall2")
                        || fixture2.getBody().getUserData().equals("bumperTriPieceSmall2")){
                    bumper3Prong.glowBumperPiece2();
                    assets.bumper.play();
                } else if(fixture1.getBody().getUserData().equals("bumperTriPieceSmall3")
                        || fixture2.getBody().getUserData().equals("bumperTriPieceSmall3")){
                    bumper3Prong.glowBumperPiece3();
                    assets.bumper.play();
                }  else {
                    // Any other pair of tagged bodies, such as a paddle and a windmill, gets a
                    // chime.
                    assets.playRandomChime();
                }
            }

            // Only the start of a contact triggers anything; the remaining callbacks are empty.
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

/*
 * Builds a ball whose body is flagged as a bullet and which registers itself as an update handler.
 * Each frame it caps the speed and drags seven after-image sprites along its path. The images form
 * a chain: image n takes image n-1's position, and image 1 takes the ball position from the
 * previous frame, held in oldX and oldY.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;

/**
 * A fast ball with a trail of after images and a capped speed.
 */
public class GalacticBall extends Ball implements IUpdateHandler {
	private static final float BALL_MAX_SPEED = 40;
	
	boolean isExampleAfterImage = false;
	Sprite ballAfterImage7, ballAfterImage6, ballAfterImage5, ballAfterImage4, ballAfterImage3, ballAfterImage2, ballAfterImage1;
	float oldX, oldY;
	
	public GalacticBall(Universe universe, float posX, float posY) {
		super(universe);
		
		ballAfterImage7 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		ballAfterImage6 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		ballAfterImage5 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		ballAfterImage4 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		ballAfterImage3 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		ballAfterImage2 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		ballAfterImage1 = universe.createSprite(posX, posY, assets.ballGalacticAfterImageTR);
		
		sprite = universe.createSprite(posX, posY, assets.ballGalacticTR);
		rigidBody = universe.createRigidBody("galactic_ball.xml", sprite);
		// Bullet mode asks Box2D for continuous collision so a fast ball does not tunnel through
		// thin bodies.
		rigidBody.setBullet(true);
	
		// Seeded with the start position so the first frame's trail image lands on the ball.
		oldX = getPosX();
		oldY = getPosY();
		
		universe.registerUpdateHandler(this);
	}
	
	/* (non-Javadoc)
	 * @see org.andengine.engine.handler.IUpdateHandler#onUpdate(float)
	 */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		//Limit the maximum speed.
		Vector2 velocity = rigidBody.getLinearVelocity();
		
		float speed = velocity.len();
    	if (speed > BALL_MAX_SPEED) {
    		// Scaling both components by one ratio keeps the direction: (30, 40) has speed 50 and
    		// ratio 0.8, giving (24, 32).
    		float ratio = BALL_MAX_SPEED/speed;
    		rigidBody.setLinearVelocity(velocity.x * ratio, velocity.y * ratio);
    	}
		
		//Move the after images.
    	ballAfterImage7.setPosition(ballAfterImage6);
    	ballAfterImage7.setRotation((float) Math.toDegrees(getAngle()));
    	ballAfterImage6.setPosition(ballAfterImage5);
    	ballAfterImage6.setRotation((float) Math.toDegrees(getAngle()));
    	ballAfterImage5.setPosition(ballAfterImage4);
    	ballAfterImage5.setRotation((float) Math.toDegrees(getAngle()));
    	ballAfterImage4.setPosition(ballAfterImage3);
    	ballAfterImage4.setRotation((float) Math.toDegrees(getAngle()));
    	ballAfterImage3.setPosition(ballAfterImage2);
    	ballAfterImage3.setRotation((float) Math.toDegrees(getAngle()));
    	ballAfterImage2.setPosition(ballAfterImage1);
    	ballAfterImage2.setRotation((float) Math.toDegrees(getAngle()));
    	// Offsets by half the image size so the image is centered on the stored point.
    	ballAfterImage1.setPosition(oldX - ballAfterImage1.getWidth()/2, oldY - ballAfterImage1.getHeight()/2);
    	ballAfterImage1.setRotation((float) Math.toDegrees(getAngle()));
    	
    	//Store away for further processing.
    	oldX = getPosX();
    	oldY = getPosY();
	}

	@Override
	public void reset() { }
}

package org.selnelix.paddlebored;

import android.content.Context;
import android.graphics.Color;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.selnelix.andengineext.buttons.TwoStateButton;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.singleton.PhysicsLoaderSingleton;
import org.selnelix.paddlebored.worldobjects.IWorldObject;
import org.selnelix.paddlebored.worldobjects.WorldObject;

/**
 * Functions that interact with the world
 */
public class Universe implements GameConstants {

	protected final SimpleBaseGameActivity gameActivity;
	protected final Scene gameScene;
	protected final PhysicsWorld physicsWorld;
	protected final VertexBufferObjectManager vertexBufferObjectManager;
	protected final PhysicsLoaderSingleton physicsLoaderSingleton;
	protected final Engine engine;

	protected Font LCDFont50Green;
	protected Font LCDFont50Red;
	public Font LCDFont50Blue;

	public Universe(final SimpleBaseGameActivity pSimpleBaseGameActivity,
			final Scene pGameScene, final PhysicsWorld pPhysicsWorld) {
		physicsLoaderSingleton = PhysicsLoaderSingleton.getSingleton();
		gameActivity = pSimpleBaseGameActivity;
		gameScene = pGameScene;
		physicsWorld = pPhysicsWorld;
		vertexBufferObjectManager = gameActivity.getVertexBufferObjectManager();
		engine = gameActivity.getEngine();

		// create font
		ITexture LCDFontGreenTexture = new BitmapTextureAtlas(
				gameActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		LCDFont50Green = FontFactory
				.createFromAsset(gameActivity.getFontManager(),
						LCDFontGreenTexture, gameActivity.getAssets(),
						"LCD.ttf", 50, true, Color.GREEN);
		// load() must run before any Text uses this font, or it cannot render.
		LCDFont50Green.load();
		
		// create font
		ITexture LCDFontRedTexture = new BitmapTextureAtlas(
				gameActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		LCDFont50Red = FontFactory
				.createFromAsset(gameActivity.getFontManager(),
						LCDFontRedTexture, gameActivity.getAssets(), "LCD.ttf",
						50, true, Color.RED);
		LCDFont50Red.load();
		
		// create font
		ITexture LCDFontBlueTexture = new BitmapTextureAtlas(
				gameActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		LCDFont50Blue = FontFactory.createFromAsset(
				gameActivity.getFontManager(), LCDFontBlueTexture,
				gameActivity.getAssets(), "LCD.ttf", 50, true, Color.CYAN);
		LCDFont50Blue.load();

	}

	/**
	 * Create a sprite.
	 */
	public Sprite createSprite(float pX, float pY,
			ITextureRegion textureRegion) {
		final Sprite spriteObj = new Sprite(pX, pY, textureRegion,
				vertexBufferObjectManager);
		gameScene.attachChild(spriteObj);
		return spriteObj;
	}

	/**
	 * Create a sprite on top of another sprite.
	 */
	public Sprite createSprite(float pX, float pY,
			ITextureRegion textureRegion, IEntity parentEntity) {
		final Sprite spriteObj = new Sprite(pX, pY, textureRegion,
				vertexBufferObjectManager);
		// The new sprite's position is relative to its parent, and it moves with the parent.
		parentEntity.attachChild(spriteObj);
		return spriteObj;
	}

	/**
	 * Create a sprite without adding it to the scene. Use when sprite should be
	 * added later (ie. uses it as a front layer)
	 */
	public Sprite createSpriteButDontAttach(float pX, float pY,
			ITextureRegion textureRegion) {
		return new Sprite(pX, pY, textureRegion,
				vertexBufferObjectManager);
	}

	/**
	 * Create a body for the specified sprite and attach. Will have rotation
	 */
	public Body createRigidBody(String pTag, Sprite pSprite) {

		try {
			// The loader keeps the body it builds, and it is read back below through getBody. On
			// an IOException only the stack trace is printed, so the returned body is whatever the
			// singleton holds after the failed load.
			physicsLoaderSingleton.load(gameActivity, physicsWorld, pTag,
					pSprite, true, true);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return physicsLoaderSingleton.getBody();
	}

	/**
	 * Create a body for the specified sprite and attach. Will NOT have rotation
	 */
	public Body createRigidBodyWithNoRotation(String pTag, Sprite pSprite) {
		try {
			// The last flag is false here, which is what turns off rotation for this body. The
			// rotating variant passes true.
			physicsLoaderSingleton.load(gameActivity, physicsWorld, pTag,
					pSprite, true, false);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return physicsLoaderSingleton.getBody();
	}

	/**
	 * Create a rigid body but don't put it to the world
	 */
	public Body createRigidBodyButDontAttach(BodyDef bodydef) {
		// The body is created inside the physics world but has no sprite or connector tied to it.
		return physicsWorld.createBody(bodydef);
	}

	/**
	 * Destroy/remove a rigid body from the world
	 */
	public void destroyRigidBody(Body bodyObj) {
		// Destroying a body does not detach any sprite or connector that refers to it. remove()
		// handles those for world objects.
		physicsWorld.destroyBody(bodyObj);
	}

	/**
	 * Create a sprite that can be moved
	 */
	public Sprite createWorldObjectMovable(float pX, float pY,
			ITextureRegion textureRegion, final IWorldObject worldObject) {
		final Sprite spriteObj = new Sprite(pX, pY, textureRegion,
				vertexBufferObjectManager) {
			boolean mGrabbed = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// scale up the sprite so we can see where we moving the
					// object to
					// and set the object to be grabbed
					setScale(1.25f);
					mGrabbed = true;
					break;
				case TouchEvent.ACTION_MOVE:
					// A move with no earlier down on this sprite is ignored. mGrabbed is per
					// sprite, so each movable object tracks its own grab.
					if (mGrabbed) {
						// Subtracting half the size makes the sprite's centre follow the finger
						// rather than its corner. For example, width 100 and touch x 300 give x
						// 250.
						worldObject.setPosition(
								pSceneTouchEvent.getX() - this.getWidth() / 2,
								pSceneTouchEvent.getY() - this.getHeight() / 2);
						// Zero the velocity on every move so the body does not drift or fling off
						// from physics momentum while it is held.
						worldObject.setLinearVelocity(0, 0);
					}
					break;
				case TouchEvent.ACTION_UP:
					// scale back down - ungrabbed
					if (mGrabbed) {
						mGrabbed = false;
						this.setScale(1f);
						// Zero the velocity again on release so dropping the object leaves it at
						// rest where it was put.
						worldObject.setLinearVelocity(0, 0);
					}
					break;
				}
				// Returning true consumes every touch on this area, including actions not handled
				// above.
				return true;
			}
		};
		gameScene.attachChild(spriteObj);

		gameScene.registerTouchArea(spriteObj);

		return spriteObj;
	}

	/**
	 * Create a sprite that can be moved
	 */
	public Sprite createSpriteMovable(float pX, float pY,
			ITextureRegion textureRegion) {
		final Sprite spriteObj = new Sprite(pX, pY, textureRegion,
				vertexBufferObjectManager) {
			boolean mGrabbed = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// scale up the sprite so we can see where we moving the object to
					// and set the object to be grabbed
					this.setScale(1.25f);
					mGrabbed = true;
					break;
				case TouchEvent.ACTION_MOVE:
					if (mGrabbed) {
						// This sprite has no body here, so it is moved directly with the same
						// centring offset as the world object variant.
						this.setPosition(
								pSceneTouchEvent.getX() - this.getWidth() / 2,
								pSceneTouchEvent.getY() - this.getHeight() / 2);
					}
					break;
				case TouchEvent.ACTION_UP:
					// scale back down - ungrabbed
					if (mGrabbed) {
						mGrabbed = false;
						this.setScale(1f);
					}
					break;
				}
				return true;
			}
		};
		gameScene.attachChild(spriteObj);

		gameScene.registerTouchArea(spriteObj);

		return spriteObj;
	}

	/**
	 * Create a joint between two bodies.
	 */
	public final Joint createJoint(JointDef worldjointdef) {
		return physicsWorld.createJoint(worldjointdef);
	}

	/**
	 * Destroy joint
	 */
	public final void destroyJoint(Joint pJoint) {
		physicsWorld.destroyJoint(pJoint);
	}

	/**
	 * Create a text
	 */
	public final Text createText() {
		final Text textObj = new Text(0, 0, LCDFont50Green,
				"Placeholder Text", vertexBufferObjectManager);
		gameScene.attachChild(textObj);
		return textObj;
	}

	/**
	 * Create a text but don't attach to scene
	 */
	public final Text createTextGreenSize50ButDontAttach() {
		final Text textObj = new Text(0, 0, LCDFont50Green,
				"WINNER", vertexBufferObjectManager);
		// The green and red texts are rotated opposite ways, 90 and 270 degrees.
		textObj.setRotation(90);
		return textObj;
	}
	
	/**
	 * Create a text but don't attach to scene
	 */
	public final Text createTextRedSize50ButDontAttach() {
		final Text textObj = new Text(0, 0, LCDFont50Red,
				"LOSER", vertexBufferObjectManager);
		textObj.setRotation(270);
		return textObj;
	}
	

	/**
	 * Create a text but don't attach to scene
	 */
	public final Text createTextBlueSize50ButDontAttach() {
		return new Text(0, 0, LCDFont50Blue,
				"OK", vertexBufferObjectManager);
	}

	/**
	 * Create a touchable text but don't attach to scene
	 */
	public final Text createTouchableTextBlueSize50ButDontAttach() {
		return new Text(0, 0, LCDFont50Blue, "OK",
				vertexBufferObjectManager);
	}

	/**
	 * The sprite must already have a physics connector. If none is found, the connector is null
	 * and this method fails on the first call that uses it.
	 */
	public final void remove(final WorldObject worldObject) {
		final IShape shape = worldObject.getSprite();
		final PhysicsConnector physicsConnector = physicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(shape);

		// Unregister the connector before destroying its body. Otherwise the connector would keep
		// copying a destroyed body's position onto the shape on the next update.
		physicsWorld.unregisterPhysicsConnector(physicsConnector);
		physicsWorld.destroyBody(physicsConnector.getBody());

		// Unregister the touch area as well as detaching the shape. A detached shape that is still
		// registered can go on receiving touches.
		gameScene.unregisterTouchArea(shape);
		gameScene.detachChild(shape);
	}

	public final void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		engine.registerUpdateHandler(pUpdateHandler);
	}

	public final void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		engine.unregisterUpdateHandler(pUpdateHandler);
	}

	/**
	 * Register to scene to make touchable
	 * 
	 * @param pShape
	 */
	public void registerTouchArea(ITouchArea pShape) {
		gameScene.registerTouchArea(pShape);
	}

	/**
	 * Register to scene to make touchable
	 * @param pShape
	 */
	public void registerTouchArea(TwoStateButton pShape) {
		// The button itself is not the touchable object; its inner touch area is what gets
		// registered.
		gameScene.registerTouchArea(pShape.getTouchArea());
	}

	/**
	 * Attach a child scene
	 */
	public final void attachChildScene(Scene scene) {
		gameScene.attachChild(scene);
	}

	/**
	 * Attach a child entity
	 */
	public final void attachChild(IEntity object) {
		gameScene.attachChild(object);
	}

	/**
	 * Density 1, elasticity 1 and friction 0.1. Elasticity 1 makes balls bounce off the walls
	 * without losing speed.
	 */
	private static final FixtureDef ARENA_FIXTUREDEF = PhysicsFactory
			.createFixtureDef(1, 1, 0.1f);

	protected Line left;
	protected Body leftWall;
	protected Line right;
	protected Body rightWall;

	/**
	 * Create Arena
	 */
	public final void createRectangleArena() {
		// LEFT
		final Line left = new Line(0, 0, 0, CAMERA_HEIGHT, 8,
				vertexBufferObjectManager);
		// Each line gets a static body from its endpoints, so the visible line and the collision
		// edge coincide.
		PhysicsFactory.createLineBody(physicsWorld, left, ARENA_FIXTUREDEF);
		gameScene.attachChild(left);

		// RIGHT
		final Line right = new Line(CAMERA_WIDTH, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 8,
				vertexBufferObjectManager);
		PhysicsFactory.createLineBody(physicsWorld, right, ARENA_FIXTUREDEF);
		gameScene.attachChild(right);

		// BOTTOM LEFT
		final Line bottomLeft = new Line(0, CAMERA_HEIGHT, 140, CAMERA_HEIGHT, 8,
				vertexBufferObjectManager);
		PhysicsFactory.createLineBody(physicsWorld, bottomLeft,
				ARENA_FIXTUREDEF);
		gameScene.attachChild(bottomLeft);

		// BOTTOM RIGHT
		final Line bottomRight = new Line(660, CAMERA_HEIGHT, CAMERA_WIDTH, CAMERA_HEIGHT, 8,
				vertexBufferObjectManager);
		PhysicsFactory.createLineBody(physicsWorld, bottomRight,
				ARENA_FIXTUREDEF);
		gameScene.attachChild(bottomRight);

		// TOP LEFT
		final Line topLeft = new Line(0, 0, 140, 0,
				8, vertexBufferObjectManager);
		PhysicsFactory.createLineBody(physicsWorld, topLeft, ARENA_FIXTUREDEF);
		gameScene.attachChild(topLeft);

		// TOP RIGHT
		final Line topRight = new Line(660, 0, CAMERA_WIDTH,
				0, 8, vertexBufferObjectManager);
		PhysicsFactory.createLineBody(physicsWorld, topRight, ARENA_FIXTUREDEF);
		gameScene.attachChild(topRight);
	}

	/**
	 * Sized 800 by 1280 to match the arena dimensions used above. The colour is set to black
	 * because the default fill is not black.
	 */
	public Rectangle createBlackFullScreenRectangleButDontAttachToScene() {
		final Rectangle rect = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				vertexBufferObjectManager);
		rect.setColor(0, 0, 0);
		return rect;
	}

	/**
	 * Drawn at y 640, half of the 1280 arena height, splitting the field into two halves. It has
	 * no body, so objects pass through it.
	 */
	public void createNewDividerLine() {
		final Line line = new Line(0, CAMERA_HEIGHT_OVER_TWO, CAMERA_WIDTH,
				CAMERA_HEIGHT_OVER_TWO, 5, vertexBufferObjectManager);
		gameScene.attachChild(line);
	}

	/**
	 * Get the vertex buffer object manager for the game
	 * 
	 * @return
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	/**
	 * Get the activity for the game
	 * 
	 * @return
	 */
	public Context getActivity() {
		return gameActivity;
	}
}

package org.selnelix.physicsextension;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.content.Context;
import android.util.Xml;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a body from a shape file in the assets and ties it to a sprite. A file holds one body:
 *
 * <pre>
 * &lt;body name="GalacticBall" dynamic="true"&gt;
 *     &lt;fixture shape="circle" density="1" friction="0" restitution="1" /&gt;
 * &lt;/body&gt;
 * </pre>
 *
 * Fixtures are fitted to the sprite when loaded, so the files hold no pixel sizes: "box" is the
 * sprite's full size, "circle" has the sprite's smaller side as diameter, and "polygon" takes
 * points="x,y x,y ..." as fractions of the sprite's width and height from its centre (x right,
 * y down; at most 8 points, convex). An optional maskBits="0" makes a fixture touch nothing.
 */
public class PhysicsEditorLoader {

	/**
	 * Put directly in front of each file name, so a folder needs its trailing slash, e.g.
	 * "physics/" + "ball.xml".
	 */
	private String assetBasePath = "";

	/**
	 * Only the bodies of the last load; earlier bodies stay in the world.
	 */
	private final List<Body> bodies = new ArrayList<Body>();

	public void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/**
	 * Forgets the bodies without destroying them; they stay in the world.
	 */
	public void reset() {
		bodies.clear();
	}

	/**
	 * Builds the body centred on the shape (body origin = shape centre), sets its user data to the
	 * body's name and registers a connector that moves the shape with the body.
	 *
	 * @return false if the file describes no body
	 */
	public boolean load(final Context pContext, final PhysicsWorld pPhysicsWorld, final String pXMLName,
			final IAreaShape pShape, final boolean pUpdatePosition, final boolean pUpdateRotation)
			throws IOException {
		Body body = null;

		// try-with-resources closes the asset stream even when parsing throws.
		try (InputStream in = pContext.getAssets().open(assetBasePath + pXMLName)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);

			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Only start tags matter; text and end tags are skipped.
				if (event != XmlPullParser.START_TAG) continue;

				// A fixture tag must come after its body tag, because it is added to whichever
				// body was built last. A second body tag replaces the first, so only the last body
				// is kept.
				if (parser.getName().equals("body")) {
					body = createBody(pPhysicsWorld, parser, pShape);
				} else if (parser.getName().equals("fixture")) {
					createFixture(body, parser, pShape.getWidth(), pShape.getHeight());
				}
			}
		} catch (XmlPullParserException e) {
			// Parse errors come out as IOException naming the file, so callers handle one
			// exception type.
			throw new IOException(assetBasePath + pXMLName + ": " + e.getMessage(), e);
		}

		if (body == null) return false;

		bodies.add(body);
		// Only a successful load registers a connector; a file with no body returns before this.
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pShape, body, pUpdatePosition, pUpdateRotation));
		return true;
	}

	public List<Body> getBodies() {
		return bodies;
	}

	public Body getBody(final String pName) {
		for (Body body : bodies) {
			// Matches on the name attribute stored as user data. The first match wins, and null
			// means none matched.
			if (pName.equals(body.getUserData())) return body;
		}
		return null;
	}

	private Body createBody(final PhysicsWorld pPhysicsWorld, final XmlPullParser parser, final IAreaShape pShape) {
		final BodyDef bodyDef = new BodyDef();
		// A missing dynamic attribute, or any value other than "true", gives a static body.
		bodyDef.type = Boolean.parseBoolean(parser.getAttributeValue(null, "dynamic"))
				? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
		// Converts the shape's centre to metres. For example, a 64x64 sprite at (100, 200) with
		// the default ratio of 32 gives (4.125, 7.25).
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
				(pShape.getY() + pShape.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);

		final Body body = pPhysicsWorld.createBody(bodyDef);
		body.setUserData(parser.getAttributeValue(null, "name"));
		return body;
	}

	private void createFixture(final Body body, final XmlPullParser parser, final float width, final float height) {
		final Shape shape;
		final String type = parser.getAttributeValue(null, "shape");
		if (type.equals("box")) {
			final PolygonShape box = new PolygonShape();
			// setAsBox takes half extents, hence width / 2 and height / 2.
			box.setAsBox(width / 2 / PIXEL_TO_METER_RATIO_DEFAULT, height / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
			shape = box;
		} else if (type.equals("circle")) {
			shape = new CircleShape();
			// Uses the smaller side, so on a non-square sprite the circle fits inside it.
			shape.setRadius(Math.min(width, height) / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		} else if (type.equals("polygon")) {
			// Trimming first keeps leading spaces from producing an empty first point.
			final String[] points = parser.getAttributeValue(null, "points").trim().split("\\s+");
			final float[] vertices = new float[points.length * 2];
			for (int i = 0; i < points.length; i++) {
				final String[] xy = points[i].split(",");
				// Fractions are scaled by the full size, so 0.5 reaches the sprite's edge; e.g.
				// 0.5 * 64 / 32 = 1 m.
				vertices[2 * i] = Float.parseFloat(xy[0]) * width / PIXEL_TO_METER_RATIO_DEFAULT;
				vertices[2 * i + 1] = Float.parseFloat(xy[1]) * height / PIXEL_TO_METER_RATIO_DEFAULT;
			}
			final PolygonShape polygon = new PolygonShape();
			polygon.set(vertices);
			shape = polygon;
		} else {
			// Thrown past load, which only wraps parser errors.
			throw new IllegalArgumentException("Unknown fixture shape: " + type);
		}

		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		// density, friction and restitution are required, because Float.parseFloat throws on a
		// missing value.
		fixtureDef.density = Float.parseFloat(parser.getAttributeValue(null, "density"));
		fixtureDef.friction = Float.parseFloat(parser.getAttributeValue(null, "friction"));
		fixtureDef.restitution = Float.parseFloat(parser.getAttributeValue(null, "restitution"));
		final String maskBits = parser.getAttributeValue(null, "maskBits");
		// Without maskBits the fixture keeps FixtureDef's default filter.
		if (maskBits != null) fixtureDef.filter.maskBits = Short.parseShort(maskBits);

		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so this one is freed at once.
		shape.dispose();
	}
}

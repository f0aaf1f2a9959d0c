/*
 * Wraps one shared PhysicsEditorLoader that reads body definitions from the xml/ asset folder into
 * a physics world. Call load first; the three getters then read from that loader, so they return
 * bodies from the most recent load.
 */
package org.selnelix.paddlebored.singleton;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;
import java.util.List;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.selnelix.physicsextension.PhysicsEditorLoader;

public class PhysicsLoaderSingleton {

    private static final PhysicsLoaderSingleton physicsLoaderSingleton = new PhysicsLoaderSingleton();

    private PhysicsEditorLoader loader;

    public static PhysicsLoaderSingleton getSingleton() {
        return physicsLoaderSingleton;
    }

    private PhysicsLoaderSingleton() {
        loader = new PhysicsEditorLoader();
        loader.setAssetBasePath("xml/");
    }

    public boolean load(Context pContext, PhysicsWorld pPhysicsWorld, String pXMLName, IAreaShape pIAreaShape, boolean pSetPositionAfterLoad, boolean pSetRotationAfterLoad)
            throws IOException {
        // The shared loader is reset before every load, so each call starts from its reset state
        // instead of adding to what the previous file left behind.
        loader.reset();
        return loader.load(pContext, pPhysicsWorld, pXMLName, pIAreaShape, pSetPositionAfterLoad, pSetRotationAfterLoad);
    }

    public Body getBody() {
        // Returns the first body in the loader's list and throws if that list is empty, so it
        // needs a load that produced at least one body.
        return loader.getBodies().get(0);
    }

    public Body getBody(final String pName) {
        return loader.getBody(pName);
    }

    public List<Body> getBodies() {
        return loader.getBodies();
    }
}

package org.selnelix.paddlebored;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.text.Text;
import org.robolectric.util.ReflectionHelpers;

/** Reads what a screen holds: the stand-in keeps its scene tree in fields the game never reads. */
final class SceneReader {
	private SceneReader() {
	}

	static <T> T field(Object object, String name) {
		return ReflectionHelpers.getField(object, name);
	}

	static Scene childScene(Scene scene) {
		return field(scene, "mChildScene");
	}

	static List<IMenuItem> menuItems(MenuScene menuScene) {
		return field(menuScene, "mMenuItems");
	}

	static List<ITouchArea> touchAreas(Scene scene) {
		return field(scene, "mTouchAreas");
	}

	/** The entity's texts, its own children's and theirs, in tree order. */
	static List<String> texts(IEntity entity) {
		List<String> texts = new ArrayList<>();
		// Text is checked first, so an entity's own text comes before its children's in the list.
		if (entity instanceof Text) {
			texts.add(field(entity, "mText").toString());
		}
		if (entity instanceof Entity) {
			for (IEntity child : SceneReader.<List<IEntity>>field(entity, "mChildren")) {
				texts.addAll(texts(child));
			}
		}
		return texts;
	}

	/** The shape's centre in camera coordinates, through every parent's position, rotation and scale. */
	static float[] centre(IAreaShape shape) {
		// A decorator's parent is read from the item it wraps, while its position and size still
		// come from the decorator itself.
		Object entity = shape instanceof BaseMenuItemDecorator ? field(shape, "mMenuItem") : shape;
		// A shape at (100, 200) of size 200x60 has the local centre (200, 230), before the
		// parents' transforms.
		return SceneReader.<Entity>field(entity, "mParent").convertLocalToSceneCoordinates(
				shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	static void tap(Touch touch, IAreaShape shape) {
		float[] centre = centre(shape);
		touch.tap(centre[0], centre[1]);
	}
}

/*
 * Swaps a menu item for a separate "clicked" sprite while the item is selected. The constructor
 * attaches that sprite to the scene and hides it. Selection hides the decorator and shows the
 * sprite, and unselection and reset reverse this. Each position change re-centers the sprite over
 * the item, so setPosition must be called at least once for the two to line up.
 */
package org.selnelix.andengineext;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

public class SpriteMenuItemDecorator extends BaseMenuItemDecorator {

    // ===========================================================
    // Fields
    // ===========================================================

    protected final Sprite menuItemClicked;
    
    // ===========================================================
    // Constructors
    // ===========================================================

    public SpriteMenuItemDecorator(final Scene scene, final IMenuItem menuItemMain,
            final Sprite menuItemClicked) {
        super(menuItemMain);

        this.menuItemClicked = menuItemClicked;
        
        scene.attachChild(menuItemClicked);
        menuItemClicked.setVisible(false);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    public void setPosition(IEntity pOtherEntity) {
    	// Routes through the float overload so the clicked sprite is re-centered here too.
    	setPosition(pOtherEntity.getX(), pOtherEntity.getY());
    }

    @Override
    public void setPosition(float pX, float pY) {
    	super.setPosition(pX, pY);
    	
    	// super.setPosition runs first so getX and getY already hold the new position. Example: an
    	// item at (100, 50) sized 200 x 40 has its center at (200, 70), so a 220 x 44 clicked
    	// sprite is placed at (90, 48).
    	float menuItemCenterX = this.getX() + this.getWidth() / 2;
    	float menuItemCenterY = this.getY() + this.getHeight() / 2;
    	this.menuItemClicked.setPosition(menuItemCenterX - this.menuItemClicked.getWidth() / 2, menuItemCenterY - this.menuItemClicked.getHeight() / 2);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    
    @Override
    public void onMenuItemSelected(final IMenuItem pMenuItem) {
        this.setVisible(false);
        menuItemClicked.setVisible(true);
    }

    @Override
    public void onMenuItemUnselected(final IMenuItem pMenuItem) {
        this.setVisible(true);
        menuItemClicked.setVisible(false);
    }

    @Override
    public void onMenuItemReset(final IMenuItem pMenuItem) {
        this.setVisible(true);
        menuItemClicked.setVisible(false);
    }
}

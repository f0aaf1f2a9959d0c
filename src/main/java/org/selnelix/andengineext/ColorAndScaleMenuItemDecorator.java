/*
 * Wraps a menu item so its tint and scale follow menu focus: the selected values on selection, the
 * unselected values on unselection and on reset. The constructor applies the unselected look at
 * once, so the item matches its idle state before any callback fires.
 */
package org.selnelix.andengineext;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;
import org.andengine.util.color.Color;

public class ColorAndScaleMenuItemDecorator extends BaseMenuItemDecorator {
    private final Color mSelectedColor;
    private final Color mUnselectedColor;
    private final float mSelectedScale;
    private final float mUnselectedScale;

    public ColorAndScaleMenuItemDecorator(final IMenuItem pMenuItem, 
    		final Color pSelectedColor, final Color pUnselectedColor, 
    		final float pSelectedScale, final float pUnselectedScale) {
        super(pMenuItem);
        
        this.mSelectedColor = pSelectedColor;
        this.mUnselectedColor = pUnselectedColor;
        // Set on the wrapped item here so it already looks idle before the menu calls reset.
        pMenuItem.setColor(pUnselectedColor);
        
        this.mSelectedScale = pSelectedScale;
        this.mUnselectedScale = pUnselectedScale;
        pMenuItem.setScale(pUnselectedScale);
    }

    @Override
    public void onMenuItemSelected(final IMenuItem pMenuItem) {
        pMenuItem.setColor(this.mSelectedColor);
        // Color goes to the item passed in, while scale is set through this decorator.
        this.setScale(mSelectedScale);
    }

    @Override
    public void onMenuItemUnselected(final IMenuItem pMenuItem) {
        pMenuItem.setColor(this.mUnselectedColor);
        this.setScale(mUnselectedScale);
    }

    @Override
    public void onMenuItemReset(final IMenuItem pMenuItem) {
        pMenuItem.setColor(this.mUnselectedColor);
        this.setScale(mUnselectedScale);
    }
}

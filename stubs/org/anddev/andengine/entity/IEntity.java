/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public float getScale();

	public void setScale(float pScale);

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public void setColor(float pRed, float pGreen, float pBlue);

	public int getChildCount();

	public IEntity getChild(int pIndex);

	public IEntity getLastChild();

	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public void clearUpdateHandlers();

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public void clearEntityModifiers();
}

/*
 * Controls the player's animated ship, which can be moved in three ways: dragged to the touch
 * point, tilted through its physics handler's x velocity, or glided toward a touch target at 350
 * units per second in onManagedUpdate. After every update the x position is clamped 10 units
 * inside each side of the camera width. fire reads static state on GalaxyUnknownActivity (bullet
 * list, reuse pool, game-over flag and options) to keep at most numBullets shots live. hit lowers
 * the public health and flashes the sprite red; killed is only a flag set by kill.
 */
package com.pritelor.galaxy.unknown.player;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;

public class PlayerShip extends AnimatedSprite
{
    private boolean								killed;
    private int 								numBullets;
    private final PhysicsHandler				mPhysicsHandler;
    private final Engine						mEngine;
    public int									health;

    /**
     * Target left-edge x for touch steering; -1 means no target, and onManagedUpdate acts only on
     * values above 0.
     */
    private float 								m_TouchMove;
    
    public PlayerShip(float pX, float pY, TiledTextureRegion pTiledTextureRegion, Engine e)
    {
        super(pX, pY, pTiledTextureRegion);
        killed = false;
        health = 3;
        mEngine = e;
        numBullets = 2;
        // Cycles the tile frames at 30 ms each.
        this.animate(30);
        
        this.mPhysicsHandler = new PhysicsHandler(this);
        // Registering the handler is what makes the velocities set in move(AccelerometerData)
        // change the position each frame.
        this.registerUpdateHandler(this.mPhysicsHandler);
        m_TouchMove = -1;
    }
    
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        // Touches do nothing until the game is ready; otherwise the ship is centred on the finger
        // horizontally, with its bottom edge 30 units above the touch.
        if (GalaxyUnknownActivity.isGameReady)
            this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() - 30);
        
        return true;
    }
    
    public boolean isKilled()
    {
        return killed;
    }
    
    public void kill()
    {
        killed = true;
    }
    
    public void hit()
    {
        health--;
        // Green and blue fade from 1 to 0 and back over 0.3 s each, tinting the ship red and then
        // white again.
        this.registerEntityModifier(new SequenceEntityModifier(new ColorModifier(.3f,1,1,1,0,1,0),new ColorModifier(.3f,1,1,0,1,0,1)));
    }
    
    public int getHealth()
    {
        return health;
    }
    
    public void addToScene(Scene scene)
    {
        scene.getLastChild().attachChild(this);
    }
    
    public void removeFromScene()
    {
        mEngine.getScene().getLastChild().detachChild(this);
    }
    
    public void fire()
    {
        // With numBullets at 2, a third shot is refused while two bullets are live, and no shot is
        // fired after game over.
        if (GalaxyUnknownActivity.bullets.size() < numBullets && !GalaxyUnknownActivity.isGameOver)
        {
            if (GalaxyUnknownActivity.options.getSoundEffects())
                GalaxyUnknownActivity.playerShotSound.play();
            
            // A pool larger than numBullets is emptied, so the next branch creates a fresh Bullet.
            if (GalaxyUnknownActivity.bulletsToReuse.size() > numBullets)
                GalaxyUnknownActivity.bulletsToReuse.clear();
            
            if (GalaxyUnknownActivity.bulletsToReuse.size() == 0)
            {
                Bullet bullet = new Bullet(this.getX() + 40, this.getY(), GalaxyUnknownActivity.mBulletTextureRegion, mEngine);
                bullet.addToScene();
            }
            else
            {
                Bullet.reuse(this.getX() + 40, this.getY());
            }
        }
    }
    
    @SuppressWarnings("deprecation")
    public void move(AccelerometerData pAccelerometerData)
    {
        if (!GalaxyUnknownActivity.isGameOver)
        {
            float valueX = GalaxyUnknownActivity.options.getAxis() ? pAccelerometerData.getY() : pAccelerometerData.getX();
            
            // Between the margins, velocity is -175 times the tilt, so a tilt of 2 gives -350 and
            // the ship moves left.
            if (this.getX() > 10 && this.getX() < mEngine.getCamera().getWidth() - 10 - this.getWidth())
            {
                this.mPhysicsHandler.setVelocityX(valueX * -175.0f);
            }
            else
            {
                // At an edge the ship stops unless the tilt points back inward, so a negative tilt
                // at the left edge gives a positive, rightward velocity.
                this.mPhysicsHandler.setVelocityX(0);
    
                if (this.getX() <= 10 && valueX < 0)
                {
                    this.mPhysicsHandler.setVelocityX(valueX * -175.0f);
                }
                if (this.getX() >= mEngine.getCamera().getWidth() - 10 - this.getWidth() && valueX > 0)
                {
                    this.mPhysicsHandler.setVelocityX(valueX * -175.0f);
                }
            }
        }
    }
    
    public void move(float pTouchX) 
    {    	
    	// Turns the finger x into a left-edge target; a result of 0 or less is ignored by
    	// onManagedUpdate.
    	m_TouchMove = pTouchX - (this.getWidth() / 2);
    }
    
    @Override
	protected void onManagedUpdate(float pSecondsElapsed) 
    {
		super.onManagedUpdate(pSecondsElapsed);
		
		if(GalaxyUnknownActivity.options.getTouchScreen() == true)
		{
			if(m_TouchMove > 0)
			{
				float newX = 0;
				
				if(m_TouchMove > this.getX())
				{
					// At 0.02 s per frame this moves 7 units; overshooting snaps to the target and
					// clears it.
					newX = this.getX() + (350.0f * pSecondsElapsed);
				
					if(newX > m_TouchMove)
					{
						newX = m_TouchMove;
						m_TouchMove = -1;
					}
				}
				else if (m_TouchMove < this.getX())
				{
					newX = this.getX() - (350.0f * pSecondsElapsed);
				
					if(newX < m_TouchMove)
					{
						newX = m_TouchMove;
						m_TouchMove = -1;
					}
				}
				else
				{
					// An exact match sets x without clearing the target.
					newX = m_TouchMove;
				}
				
				this.setPosition(newX, this.getY());
			}
		}
		
		// Clamping runs in every control mode, including drags that would push the ship off
		// screen.
		if (this.getX() < 10) 
		{
			this.setPosition(10, this.getY());
		}
		if (this.getX() > mEngine.getCamera().getWidth() - 10 - this.getWidth()) 
		{
			this.setPosition(mEngine.getCamera().getWidth()	- 10 - this.getWidth(), this.getY());
		}
	}

    public void stop(AccelerometerData pAccelerometerData)
    {
        // Only the physics velocity is zeroed, so a pending touch target still moves the ship.
        this.mPhysicsHandler.setVelocityX(0);
    }
}

/*
 * Tracks a lives count that starts at 3 and drops by one per removeLife call, with no floor at
 * zero, so it can go negative.
 */
package com.pritelor.galaxy.unknown.huddisplay;

public class HudLives
{
    private int					lives;
    
    public HudLives()
    {
        lives = 3;
    }
    
    public void reset()
    {
        lives = 3;
    }
    
    public int getLives()
    {
        return lives;
    }
    
    public void removeLife()
    {
        lives--;
    }
}

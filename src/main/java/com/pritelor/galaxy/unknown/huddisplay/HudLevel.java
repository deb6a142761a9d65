/*
 * Holds a level counter that starts at 1, goes up by one with each next call, and returns to 1 on
 * reset.
 */
package com.pritelor.galaxy.unknown.huddisplay;

public class HudLevel
{
    private int					level;
    
    public HudLevel()
    {
        level = 1;
    }
    
    public void reset()
    {
        level = 1;
    }
    
    public int getLevel()
    {
        return level;
    }
    
    public void next()
    {
        level++;
    }
}

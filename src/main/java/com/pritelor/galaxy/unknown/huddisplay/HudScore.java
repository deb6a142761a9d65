/*
 * Keeps a score that starts at 0, gains a fixed 100 per addPoints call, and returns to 0 on reset.
 */
package com.pritelor.galaxy.unknown.huddisplay;

public class HudScore
{
    private int					score;
    
    public HudScore()
    {
        score = 0;
    }
    
    public void reset()
    {
        score = 0;
    }
    
    public int getScore()
    {
        return score;
    }
    
    public void addPoints()
    {
        score += 100;
    }
}

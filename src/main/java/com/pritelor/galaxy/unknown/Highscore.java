package com.pritelor.galaxy.unknown;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ten best scores, best first, with the names entered for them. An empty rank reads 0 points.
 */
public class Highscore {

	private static final int RANKS = 10;
	private SharedPreferences m_Pref;

	public Highscore(Context context) {
		m_Pref = context.getSharedPreferences("highscore", Context.MODE_PRIVATE);
	}

	public String getName(int rank) {
		return m_Pref.getString("name" + rank, "");
	}

	public int getScore(int rank) {
		return m_Pref.getInt("score" + rank, 0);
	}

	// A score makes the list when it beats the tenth rank
	public boolean inHighscore(int score) {
		return score > getScore(RANKS - 1);
	}

	/**
	 * Puts the score in at its rank. The ranks below move down one, and the tenth falls out.
	 */
	public void addScore(String name, int score) {
		int rank = 0;
		while (rank < RANKS && score <= getScore(rank)) {
			rank++;
		}
		if (rank == RANKS) {
			return;
		}
		
		SharedPreferences.Editor editor = m_Pref.edit();
		for (int counter = RANKS - 1; counter > rank; counter--) {
			editor.putString("name" + counter, getName(counter - 1));
			editor.putInt("score" + counter, getScore(counter - 1));
		}
		editor.putString("name" + rank, name);
		editor.putInt("score" + rank, score);
		editor.commit();
	}
}

package com.pritelor.galaxy.unknown.background;

import org.anddev.andengine.entity.scene.background.BaseBackground;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Scrolls the star layer down at a constant speed. It wraps by its own height, so the field never
 * ends.
 */
public class ScrollBackground extends BaseBackground {

	private final Sprite m_Layer;
	private final float m_Speed;
	private final float m_StartY;
	private float m_Offset;

	public ScrollBackground(Sprite layer, float speed) {
		m_Layer = layer;
		m_Speed = speed;
		m_StartY = layer.getY();
		m_Offset = 0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// speed is in pixels a second
		m_Offset += m_Speed * pSecondsElapsed;
		if (m_Offset >= m_Layer.getHeight()) {
			m_Offset -= m_Layer.getHeight();
		}
		m_Layer.setPosition(m_Layer.getX(), m_StartY + m_Offset);
	}
}

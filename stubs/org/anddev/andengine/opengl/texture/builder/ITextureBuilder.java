/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.opengl.texture.builder;

public interface ITextureBuilder {
	public static class TextureSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}

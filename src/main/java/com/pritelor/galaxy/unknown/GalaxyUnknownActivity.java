package com.pritelor.galaxy.unknown;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritelor.galaxy.unknown.background.ScrollBackground;
import com.pritelor.galaxy.unknown.effects.Explosion;
import com.pritelor.galaxy.unknown.enemy.EnemyBullet;
import com.pritelor.galaxy.unknown.enemy.EnemyShip;
import com.pritelor.galaxy.unknown.enemy.Level;
import com.pritelor.galaxy.unknown.huddisplay.HudLevel;
import com.pritelor.galaxy.unknown.huddisplay.HudScore;
import com.pritelor.galaxy.unknown.player.Bullet;
import com.pritelor.galaxy.unknown.player.PlayerShip;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.collision.BaseCollisionChecker;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class GalaxyUnknownActivity extends BaseGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener
{
	// Last level of the demo
	public final static int DEMO_LEVEL = 5;
	
	// The camera and screen size for my phone
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	
	// Receives options selected by the user
	public static Options options;
	
	// TextureRegions used by ships and bullets
	public static TextureRegion mEnemyBulletTextureRegion;
	public static TextureRegion mBulletTextureRegion; 
	
	// Body to collide with
	private static PlayerShip ship;
  
	// Create a new scene
	private final Scene scene = new Scene(1);
		
	// Current background implement
	private ScrollBackground scrollBackground;
	
	// Texture related objects
	private static final int STAR_SPEED = 20;
	private Camera mCamera;
	private BuildableTexture mBuildableTexture;
	private Texture mTexture;
	private Texture mAutoScrollBackgroundTexture;
	private TiledTextureRegion mPlayerShipTextureRegion;
	private Texture[] mAlienTextures;
	private TextureRegion[] mEnemyTextureRegions;
	private Texture mEnemyBulletTexture;
	private Texture mExplosionTexture;
	private TextureRegion mScrollLayer;
	private static TiledTextureRegion mExplosionTextureRegion;
	private Texture mFontTexture;
	private Texture mLargeFontTexture;
	private Font font;
	private Font largeFont;

	// Some static variables, yay
	public static final int ANIMATION_FRAMERATE = 30;
	public static boolean isGameReady = false;
	public static boolean isGameOver = false;
	
	// Sound related objects
	public static Sound shotSound;
	public static Sound playerShotSound;
	private static Sound playerExplosionSound;
	private static Sound enemyExplosionSound;
	private static Sound blastOffSound;
	private static Music music;
	
	// ArrayLists for Player, Enemy Bullets and Special Effects
	public static ArrayList<Bullet> bullets;
	public static ArrayList<Bullet> bulletsToReuse;
	
	public static ArrayList<EnemyBullet> enemyBullets;
	public static ArrayList<EnemyBullet> enemyBulletsToReuse;
	
	public static ArrayList<EnemyShip> enemies;
	public static ArrayList<EnemyShip> enemiesToReuse;
	
	public static ArrayList<Explosion> explosions;
	public static ArrayList<Explosion> explosionsToReuse;
	
	// This class controls the levels
	private Level m_Level;
	
	// Score related objects
	private static ChangeableText textScore;
	private ChangeableText textHighscore;
	private ChangeableText levelText;
	private static HudScore score;
	public static HudLevel level;
	
	// Rectangle related objects
	private Rectangle fade;
	private Rectangle healthBox;
	private Rectangle healthBar;
	
	@Override
	public Engine onLoadEngine()
	{
		// Load the user's options
		options = new Options(this);
        
        // Create the camera
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        
        // allow for sound in game
        if (options.getSoundEffects()) {
        	// Sound and music managers are only needed when the matching option is on.
        	// onLoadResources creates the assets under the same conditions.
        	engineOptions.setNeedsSound(true);
        }
        
        // allow for music in game
        if (options.getMusic()) {
        	engineOptions.setNeedsMusic(true);
        }
        
        return new Engine(engineOptions);
	}
	
	@Override
	public void onLoadResources()
	{
		// Load all the textures this game needs.
		this.mTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The 1024x512 texture holds the explosion strip, which is eight frames in one row.
		this.mExplosionTexture = new Texture(1024,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Configure the Buildable Texture
		this.mBuildableTexture = new BuildableTexture(512, 512, TextureOptions.DEFAULT);
		
		// Create the enemy textures
		this.mAlienTextures = new Texture[] {
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
				new Texture(64, 64, TextureOptions.DEFAULT),
			};
		
		// Load the enemy bullet texture, create background texture
		this.mEnemyBulletTexture = new Texture(64, 64, TextureOptions.DEFAULT);
		this.mAutoScrollBackgroundTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
		
		// Load the player ship
		TextureRegionFactory.setAssetBasePath("gfx/");
		// The player ship strip has three tiles in one row.
		mPlayerShipTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "playership.png", 0, 0, 3, 1);

		// Load the explosion images
		mExplosionTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mExplosionTexture, this, "alienexplosion.png", 0,0,8,1);
		
		// Load the enemy ship sprites
		this.mEnemyTextureRegions = new TextureRegion[] {
			TextureRegionFactory.createFromAsset(this.mAlienTextures[0], this, "alien01.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[1], this, "alien02.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[2], this, "alien03.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[3], this, "alien04.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[4], this, "alien05.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[5], this, "alien06.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[6], this, "alien07.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[7], this, "alien08.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[8], this, "alien09.png", 0, 0),
			TextureRegionFactory.createFromAsset(this.mAlienTextures[9], this, "alien10.png", 0, 0),
		};
		
		// Load the player's bullets
		mBulletTextureRegion = TextureRegionFactory.createFromAsset(this.mBuildableTexture, this, "playerbullet.png");
		
		// Load the enemy's bullets
		mEnemyBulletTextureRegion = TextureRegionFactory.createFromAsset(this.mEnemyBulletTexture, this, "missile02.png", 0, 0);
		
		// Load the background layer
		mScrollLayer = TextureRegionFactory.createFromAsset(this.mAutoScrollBackgroundTexture, this, "stars.png", 0, 0);
		
		// Fonts for display
		FontFactory.setAssetBasePath("font/");
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mLargeFontTexture = new Texture(256, 256, TextureOptions.BILINEAR);
     
		// Load the fonts from assets
		this.font = FontFactory.createFromAsset(this.mFontTexture, this, "pf_tempesta_five.ttf", 28, true, Color.WHITE);
		this.largeFont = FontFactory.createFromAsset(this.mLargeFontTexture, this, "pf_tempesta_five.ttf", 48, true, Color.WHITE);
		
        // Create the buildable texture from source
        try 
        {
        	// All regions must be added before build() packs them, with 1 px spacing between
        	// regions. If packing fails the error is only logged, and loading goes on.
        	this.mBuildableTexture.build(new BlackPawnTextureBuilder(1));
        }
        catch (final ITextureBuilder.TextureSourcePackingException e)
        {
        	 Debug.e(e);
        }
        
        // Only load the sound effects if the option is enabled
        if (options.getSoundEffects()) {
		
	        // Prepare the sound objects
	        SoundFactory.setAssetBasePath("snd/");
	        try {
	        	// The sound fields stay null when sound effects are off or an asset fails to load.
	        	// Every play() in this class is guarded by the same option.
	        	shotSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shot.ogg");
	        	playerShotSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "playershot.ogg");
	            playerExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "playerexplosion.ogg");
	            enemyExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "enemyexplosion.ogg");
	            blastOffSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "blastoff.ogg");
	        } catch (final IOException e) {
	        	Debug.e("Error", e);
	        }
        }
        
        // Load the music from asssets if the option is enabled.
        if (options.getMusic()) {
        	MusicFactory.setAssetBasePath("snd/");
        	try {
        		// The music plays in a loop at 40% volume. The field stays null when the option is
        		// off, which is why play() and stop() check the option too.
        		music = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "music.ogg");
        		music.setLooping(true);
        		music.setVolume(0.4f);
        	} catch (final IOException e) {
        			Debug.e("Error", e);
        	}
        } 
        	
        // Load all the enemy textures
        for (int counter = 0; counter < 10; counter++) {
        	// The index range 0..9 matches the ten alien textures created above.
        	this.mEngine.getTextureManager().loadTextures(mAlienTextures[counter]);
        }
  
        // Load the remaining textures
        this.mEngine.getTextureManager().loadTextures(this.mTexture, this.mEnemyBulletTexture, mExplosionTexture, mFontTexture, mLargeFontTexture, mBuildableTexture, mAutoScrollBackgroundTexture);
        
        // Load the fonts
        this.mEngine.getFontManager().loadFonts(this.font, this.largeFont);
        
        // if the accelerometer is turned on, set it, else set the touch screen option
        if (options.getAccelometer()) {
        	this.enableAccelerometerSensor(this);
        } else if (options.getTouchScreen()) {
			this.scene.setOnSceneTouchListener(this);
		}
     }

	@Override
	public Scene onLoadScene()
	{
		// Stop the engine
		mEngine.stop();
		
		// Initialise everything here, then load scene
		initGame();
		// This must come after initGame, which creates the ship and the lists that loadScene and
		// its update handler use.
		loadScene();
		
		// Initialise the level
		m_Level = new Level(this);
		
        return this.scene;
    }

    public void loadScene()
    {
    	// Reset all the gamestates and attach the player to the scene
    	isGameReady = false;
		isGameOver = false;
		ship.setPosition(CAMERA_WIDTH/2 - this.mPlayerShipTextureRegion.getTileWidth()/2, CAMERA_HEIGHT + 100);
    	ship.addToScene(scene);
    	scene.registerTouchArea(ship);
    	
    	// fire automatically, or tap to shoot
    	if (options.getAutofire()) {
    	
	    	// The timer resets itself on every tick, so the ship fires every 0.2 s, or five shots
	    	// a second, but only while isGameReady is set.
	    	this.scene.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
	
				public void onTimePassed(final TimerHandler pTimerHandler) {
					pTimerHandler.reset();
					
					if (isGameReady) {
						ship.fire();
					}
				}
	    	}));
    	} else {
			// Without autofire, shots come from touch-down events in onSceneTouchEvent.
			this.scene.setOnSceneTouchListener(this);
    	}
    	
    	// Checks collisions, updates the enemies and the level,
    	// and ends the level once all enemies are gone
    	this.scene.registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {
				
				// Only check the collisions if the game is ready
				if (isGameReady) 
					checkCollisions();
				
				// Update the enemies
				for (int counter = 0; counter < enemies.size(); counter++) {
					enemies.get(counter).Update(pSecondsElapsed);
				} 
				
				if (isGameReady) {
					m_Level.Update(pSecondsElapsed);
					
					// Mode 1 never ends by clearing the enemies
					if (m_Level.Mode() != 1 && enemies.size() == 0) {
						isGameReady = false;
						gameLevelCleared();
					}
				}
			}
    	});
    }
  
    /**
     * idlePositions[0] and [1] are the spawn x and y. texture must be in 0..9 to index the ten
     * enemy regions.
     */
    public EnemyShip createEnemyShip(final int[] idlePositions, int motion, final int texture) {
    	
    	// Create a new enemy
    	final EnemyShip enemy = new EnemyShip(idlePositions[0], idlePositions[1], mEnemyTextureRegions[texture], getEngine(), motion);		
    	
    	enemy.addToScene();
    		
    	return enemy;
    }

    // Is executed when the method onLoadScene is complete
	@Override
	public void onLoadComplete()
	{
		if (options.getMusic()) {
			music.play();
		}
		
		// start the engine again
		mEngine.start();
		
		// fade out the fade screen
		fade.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				// Get the game ready display
				gameGetReady();
			}
    		
    	}, new DelayModifier(1.0f), new AlphaModifier(0.5f, 1.0f, 0.0f)));
	}
	
	// Called from onLoadScene
	public void initGame() {
		
		// the player's score and lives
        HUD hud = new HUD();
        mCamera.setHUD(hud);
        
        score = new HudScore();
        level = new HudLevel();
        score.reset();
        level.reset();
        
        // Show the player's score
        textScore = new ChangeableText(10, 10, this.font, "SCORE \n" + score.getScore(), "SCORE \nXXXXXXXX".length());
        hud.getLastChild().attachChild(textScore);
        
        // Show the player's highscore
        textHighscore = new ChangeableText(0, 0, this.font, "HIGHSCORE \n" + "100000", "HIGHSCORE \nXXXXXXXX".length());
        // The right alignment uses the width of the placeholder "100000". The real highscore set
        // below keeps that position, whatever its width.
        textHighscore.setPosition(CAMERA_WIDTH - 10 - textHighscore.getWidth(), 10);
        hud.getLastChild().attachChild(textHighscore);
        
        // Get an instance of the highscore class and display the current highscore
        Highscore highscore = new Highscore(this.getApplicationContext());
        textHighscore.setText("HIGHSCORE \n" + highscore.getScore(0));
        
        // Show the current level
        levelText = new ChangeableText(0, 0, this.font, "LEVEL " + level.getLevel(), "LEVEL XXX".length());
        levelText.setPosition(CAMERA_WIDTH - 10 - levelText.getWidth(), CAMERA_HEIGHT - 10 - levelText.getHeight());
        hud.getLastChild().attachChild(levelText);
        
        // Show the player's health
        healthBox = new Rectangle(-100,-100,150,28);
        healthBox.setColor(.2f,.2f,.2f);
        healthBox.setPosition(10f, CAMERA_HEIGHT - this.healthBox.getHeight() - 6);
        hud.getLastChild().attachChild(healthBox);

        healthBar = new Rectangle(-100,-100,142,20);
        healthBar.setColor(1, 0, 0);
        healthBar.setPosition(10f + 4, CAMERA_HEIGHT - this.healthBar.getHeight() - 10);
        hud.getLastChild().attachChild(healthBar);

        // the background
        scrollBackground = new ScrollBackground(new Sprite(0, (int) (CAMERA_HEIGHT-this.mScrollLayer.getHeight()), mScrollLayer), STAR_SPEED);
        this.scene.setBackground(scrollBackground);
        
        // Create the ArrayLists
		bullets = new ArrayList<Bullet>();
		bulletsToReuse = new ArrayList<Bullet>();
		
		enemies = new ArrayList<EnemyShip>();
		enemiesToReuse = new ArrayList<EnemyShip>();
		
		enemyBullets = new ArrayList<EnemyBullet>();
		enemyBulletsToReuse = new ArrayList<EnemyBullet>();
		
		explosions = new ArrayList<Explosion>();
		explosionsToReuse = new ArrayList<Explosion>();
		
        // Setup the black overlay
		fade = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		fade.setColor(0,0,0);
		// The overlay starts fully black. The alpha blend function is what lets the fade modifiers
		// make it see-through.
		fade.setAlpha(1);
		fade.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getLastChild().attachChild(fade);
		
		// Create the new ship for the player to use
		ship = new PlayerShip(CAMERA_WIDTH/2 - this.mPlayerShipTextureRegion.getTileWidth()/2, CAMERA_HEIGHT + 100, mPlayerShipTextureRegion, getEngine());		
	}
	
	// Is called when the game first loads
	public void gameGetReady() {
		
		// Move the ship from off screen
		ship.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				
				// Modifier callbacks fire while entities are being updated. Attaching the text is
				// deferred to the next update pass, outside that traversal.
				runOnUpdateThread(new Runnable() {
					public void run() {

						final Text textCenter = new Text(CAMERA_WIDTH/2 - 110, 340, largeFont, "GET\nREADY", HorizontalAlign.CENTER);
						mEngine.getScene().getLastChild().attachChild(textCenter);
						
						textCenter.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

							public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				
								runOnUpdateThread(new Runnable() {

									public void run() {
										
										// Allow the game to start
										isGameReady = true;
										// The level starts only once the ship is in place and the
										// GET READY text is gone: 2 s of flight plus 3 s of text.
										m_Level.Reset();
									}
									
								});
							}
							
						}, new ScaleModifier(1.0f, 0.0f, 1.0f), new DelayModifier(1.0f), new ScaleModifier(1.0f, 1.0f, 0.0f)));
					}
					
				});
			}
			
		}, new PathModifier(2.0f, new PathModifier.Path(2).to(CAMERA_WIDTH/2 - this.mPlayerShipTextureRegion.getTileWidth()/2, CAMERA_HEIGHT + 100).to(CAMERA_WIDTH/2 - this.mPlayerShipTextureRegion.getTileWidth()/2, CAMERA_HEIGHT - 160), EaseSineInOut.getInstance())));
	}
	
	// Called from gameLevelCleared
	private void goToNextLevel() {

		// Fade in the black background
		fade.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				// Clear the finished level
        		mEngine.clearUpdateHandlers();
        		scene.clearUpdateHandlers();
        		scene.clearChildScene();
        		scene.clearTouchAreas();
        		
        		// Prepare the level
        		m_Level.Reset();
        		level.next();
        		levelText.setText("LEVEL " + level.getLevel());
            	levelText.setPosition(CAMERA_WIDTH - 10 - levelText.getWidth(), CAMERA_HEIGHT - 10 - levelText.getHeight());
            		
            	// Only the bullet and explosion reuse pools are emptied here. The active lists and
            	// the enemy pools are left as they are.
            	bulletsToReuse.clear();
            	enemyBulletsToReuse.clear();
            	explosionsToReuse.clear();
            		
            	// loadScene adds the ship to the scene again, so it has to be removed first.
            	ship.removeFromScene();
            	loadScene();
        			
            	// Fade the BG out, show text
            	fade.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
        					
        			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {						
        				
        				gameGetReady();
        			}
                		
        		}, new DelayModifier(1.0f), new AlphaModifier(0.5f, 1.0f, 0.0f)));
            		
			}
		}, new AlphaModifier(0.5f, 0.0f, 1.0f)));
	}
	
	// Called from Update Handler in loadScene method
	public void gameLevelCleared() {
		
		final Text textCenter = new Text(CAMERA_WIDTH/2 - 160, 340, largeFont, "LEVEL\nCLEARED", HorizontalAlign.CENTER);
		mEngine.getScene().getLastChild().attachChild(textCenter);
		
		textCenter.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
        		// Stop the game while the ship leaves
        		isGameReady = false;
        		
                ship.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
                
                	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                		
                		runOnUpdateThread(new Runnable() {
							public void run() {
								
								// With DEMO_LEVEL at 5, clearing level 4 moves on to level 5.
								// Clearing level 5 shows the end-of-demo dialog instead.
								if (level.getLevel() + 1 <= DEMO_LEVEL) {
									
									// Prepare the next mode
									goToNextLevel();
									
								} else {
									
									// Dialogs have to be built on the UI thread, not on the
									// engine's update thread.
									runOnUiThread(new Runnable() {
										public void run() {
											
											// Inform the user that it is the end of the game
											BuyFullVersion();
										}
									});
								}
							}
                		});
                	}
                		
                }, new PathModifier(2.0f, new PathModifier.Path(2).to(ship.getX(), ship.getY()).to(ship.getX(), -100), EaseSineInOut.getInstance())));
                			
                if (options.getSoundEffects()) {
                	blastOffSound.play();
                }
			}
    		
        }, new ScaleModifier(1.0f, 0.0f, 1.0f), new DelayModifier(1.0f), new ScaleModifier(1.0f, 1.0f, 0.0f)));
	}
	
	// Called when the accelerometer reports new data
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData)
	{
		if (options.getAccelometer()) {
			if (isGameReady)
				ship.move(pAccelerometerData);
			else
				ship.stop(pAccelerometerData);
		}
	}
	
	public void checkCollisions() 
	{
		// Cycle through the enemy bullets
		if (enemyBullets.size() > 0) {
			for (int counter = 0; counter < enemyBullets.size(); counter++) {
				
				final EnemyBullet bullet = enemyBullets.get(counter);
				
				// Does the bullet hit the player ship?
				if (BaseCollisionChecker.checkAxisAlignedRectangleCollision(bullet.getX(), bullet.getY(), bullet.getX() + bullet.getWidth(), bullet.getY() + bullet.getHeight(),
						ship.getX() + 32.0f, ship.getY(), ship.getX() + 64.0f, ship.getY() + ship.getHeight())) 
				{
					// apply the hit on the update thread
					runOnUpdateThread(new Runnable() {
						public void run() {
							
							bullet.removeFromScene();
							ship.hit();
							
							if (ship.getHealth() >= 0) {
								// With integer division 142/4 is 35, so each point of health is 35
								// px of bar: health 2 gives (2 + 1) * 35 = 105, health 0 gives 35,
								// and health -1 gives 0. A negative health means the ship is
								// destroyed.
								healthBar.setWidth((ship.getHealth() + 1) * (142/4));
							} else {
								healthBar.setWidth((ship.getHealth() + 1) * (142/4));
								healthBar.setVisible(false);
							}
							
							if (options.getVibration()) {
								vibrate(); 
							}
							
							// Is the player still alive? Only the first hit below zero ends the game,
							// and the collision checks stop with it.
							if (ship.getHealth() < 0 && !ship.isKilled()) {
								ship.kill();
								isGameReady = false;
								
								if (options.getSoundEffects()) {
									// blow the ship up!
									playerExplosionSound.play();
								}
								
								makeExplosion(ship.getX(), ship.getY());							
								showGameOver();
							}
						}	
					});
		        }
			}	
		}
		
		// Cycle through the player bullets
		if (bullets.size() > 0) {
			for (int counter = 0; counter < bullets.size(); counter++) {
				
				final Bullet bullet = bullets.get(counter);
				
				if (enemies.size() > 0) {
					for (int enemycounter = 0; enemycounter < enemies.size(); enemycounter++) {
						
						final EnemyShip enemy = enemies.get(enemycounter);
						
						if (BaseCollisionChecker.checkAxisAlignedRectangleCollision(bullet.getX(), bullet.getY(), bullet.getX() + bullet.getWidth(), bullet.getY() + bullet.getHeight(),
								enemy.getX(), enemy.getY(), enemy.getX() + enemy.getWidth(), enemy.getY() + enemy.getHeight())) 
						{				
							// isKilled is read when the overlap is found, and again when the queued
							// runnable runs, so a second shot in the same frame scores nothing.
							if (!enemy.isKilled()) {
								
								runOnUpdateThread(new Runnable() {
									public void run() {
										if (enemy.isKilled())
											return;
										
										score.addPoints();
										refreshScore();
										
										bullet.removeFromScene();
										
										if (options.getSoundEffects()) {
											enemyExplosionSound.play();
										}
										
										// The explosion is placed half of the enemy's size up and
										// to the left of the enemy's own position.
										makeExplosion(enemy.getX() - enemy.getWidth()/2, enemy.getY() - enemy.getHeight()/2);
										enemy.removeFromScene();
					        		}	
								});
							}
						}
					}
				}
			}	
		}
	}
	
	// Called from checkCollisions when ship is destroyed
	public void showGameOver() {
		
		// Shrink the ship away on the screen
		ship.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
        	
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        		runOnUpdateThread(new Runnable() {
        			public void run() {
        				
		        		// Set the game to be over
		        		isGameOver = true;
	        	
	        			// Remove the ship from the scene
		        		ship.removeFromScene();
		        		// The ship is also moved off screen to the left, at x -100.
		        		ship.setPosition(-100, ship.getY());
		        		
		        		final Text textCenter = new Text(CAMERA_WIDTH/2 - 90, 340, largeFont, "GAME\nOVER", HorizontalAlign.CENTER);
		        		mEngine.getScene().getLastChild().attachChild(textCenter);
		        		
		        		textCenter.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

		        			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		        				
		        				ship.clearEntityModifiers();
		        				
		        				if (options.getMusic()) {
		        					music.stop();
		        				}
		        				
		        				// The engine is stopped before any dialog is shown, and both
		        				// dialog buttons end the activity.
		        				mEngine.stop();
		        				
		        				// Check to see if the user's score is higher than the high score
		        				final Highscore highscore = new Highscore(getApplicationContext());
		        				if (highscore.inHighscore(score.getScore())) {
		        			    	
		        					// Prompt the user to enter their name
		        			    	runOnUiThread(new Runnable() {
		        			    		public void run() {
		        			    			AlertDialog.Builder alert = new AlertDialog.Builder(GalaxyUnknownActivity.this);
		        			    			alert.setTitle("HIGHSCORE");
		        			    			alert.setMessage("Score : " + score.getScore() + "\n" + "Enter your name:");
		        			    			
		        			    			LinearLayout layout = new LinearLayout(GalaxyUnknownActivity.this);
		        			    			final EditText input = new EditText(GalaxyUnknownActivity.this);
		        			    			
		        			    			layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		        			    			input.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		        			    			
		        			    			layout.setPadding(20,0,20,0);
		        			    			layout.addView(input);
		        			    			alert.setView(layout);
		        			    			
		        			    			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		        			    				public void onClick(DialogInterface dialog, int whichButton) {
		        			    					String value = input.getText().toString();
		        			    					highscore.addScore(value, score.getScore());
		        			    					
		        			    					finish();
		        			    				}
		        			    			});

		        			    			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		        			    				public void onClick(DialogInterface dialog, int whichButton) {
		        			    					finish();
		        			    				}
		        			    			});
		        			    			
		        			    			alert.show();
		        			    		}
		        			    	});
		                		} else {
		                			finish();
		                		}
        					}
                		
                		}, new ScaleModifier(1.0f, 0.0f, 1.0f), new DelayModifier(2.0f), new ScaleModifier(1.0f, 1.0f, 0.0f), new DelayModifier(1.0f)));
        			}
        		});
        	}
        	
        }, new ScaleModifier(0.3f, 1.0f, 0.0f)));	
	}
	
	/**
	 * Reads the static ship, so it can only be called after initGame has created it.
	 */
	public static float PlayerShipX() {
		return ship.getX();
	}
	
	/**
	 * Each entry of coords is an {x, y} pair, and the path holds exactly coords.length points.
	 */
	public PathModifier.Path createPath(int[][] coords) {
		
		// Create the path required
		PathModifier.Path enemyPath = new PathModifier.Path(coords.length);

    	// loop through and add the coords
    	for (int counter = 0; counter < coords.length; counter++) {
    		enemyPath.to(coords[counter][0], coords[counter][1]);
    	}

    	return enemyPath;
	}
	
	// Refreshes the user's score
	public void refreshScore() {
		// The score text is updated on the update thread, which also draws it.
		runOnUpdateThread(new Runnable() {
			public void run() {
				textScore.setText("SCORE \n" + score.getScore());
			}
		});
	}
	
	// Creates an explosion
	public void makeExplosion(float posx, float posy) {
		
		// A new Explosion is made only when the reuse pool is empty. Otherwise Explosion.reuse
		// takes one from the pool.
		if (explosionsToReuse.isEmpty()) {
			new Explosion(posx,posy, mExplosionTextureRegion, getEngine());
		} else {
			Explosion.reuse(posx, posy);
		}
		
	}
	
	// Vibrates the device for set time (used on collisions)
	public void vibrate() {
		final Vibrator vibe = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 500 ms on each hit on the player.
		vibe.vibrate(500);
	}
	
	// Ask before leaving when the back key is pressed
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back is consumed to ask for confirmation. Every other key goes to the default handling.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			showExitDialog();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	// Show the user a dialog confirming the exit
	public void showExitDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to exit?")
		    .setCancelable(false)
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		             finish();
		        }
		    }) .setNegativeButton("No", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		             dialog.cancel();
		        }
		    });
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void BuyFullVersion() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Thank you for playing! To continue playing please download the full version.")
		    .setCancelable(false)
		    .setPositiveButton("Download", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {

		        	Intent intent = new Intent(Intent.ACTION_VIEW);
		    		intent.setData(Uri.parse("market://details?id=com.pritelor.galaxy.unknown.full"));
		    		try {
		    			startActivity(intent);
		    		} catch (ActivityNotFoundException e) {
		    			// No app store is installed, so there is nothing to open.
		    		}
		        }
		    }) .setNegativeButton("No, thanks!", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		             finish();
		        }
		    });
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		// Shots fire only on touch-down, so holding a finger does not repeat fire. Movement
		// follows every touch event.
		if (!options.getAutofire() && pSceneTouchEvent.isActionDown()) {
			ship.fire();
		}
		
		if (options.getTouchScreen()) {
			ship.move(pSceneTouchEvent.getX());
		}
		
		// Every touch is reported as handled.
		return true;
	}
}

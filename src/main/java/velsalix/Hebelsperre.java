/*
 * Base for the 60x80 lock boxes shown above the levers. Each subclass supplies paint, while the
 * box images and the release sound are loaded once as statics shared by all subclasses.
 */
package velsalix;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

abstract class Hebelsperre extends Canvas {

	public Hebelsperre () {
		setSize(60, 80);
	}
	
	public abstract void paint (Graphics g);
    
	static BufferedImage esig_k = Tools.loadImage("signalkasten_ein");
	static BufferedImage asig_k = Tools.loadImage("signalkasten_aus");
	static BufferedImage wei_k = Tools.loadImage("weichenkasten");
	
	static AudioClip freigabe_sound = Applet.newAudioClip (ClassLoader.getSystemResource("sounds/SF.wav"));
	
	BufferedImage bild;

}

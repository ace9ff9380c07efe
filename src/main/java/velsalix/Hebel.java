/*
 * Base for a clickable lever on a 60x420 canvas, where position true means minus. A click in the
 * lower half asks the subclass to move to minus and any other click asks for plus. The subclass
 * decides whether the move happens, and a repaint follows either way. Levers with a small aspect
 * lever (hat_fb_hebel) let it be flipped only in plus position. Images and sounds are loaded once
 * and shared statically.
 */
package velsalix;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

abstract class Hebel extends Canvas implements MouseListener {

	protected BufferedImage hebel_plus;
	protected BufferedImage hebel_minus;
	protected BufferedImage nummernschild;
	
	protected boolean position;
	protected boolean hat_fb_hebel;
	protected boolean fb_hebel_pos;
	
	static {
		wh_plus = Tools.loadImage("weichenhebel_plus");
		wh_minus = Tools.loadImage("weichenhebel_minus");
		
		fbh_oben = Tools.loadImage("fb_hebel_oben");
		fbh_unten = Tools.loadImage("fb_hebel_unten");
		
		signalhebel_sound = Applet.newAudioClip (ClassLoader.getSystemResource("sounds/SH.wav"));
		weichenhebel_sound = Applet.newAudioClip (ClassLoader.getSystemResource("sounds/WH.wav"));
		fahrbegriff_sound = Applet.newAudioClip (ClassLoader.getSystemResource("sounds/FB.wav"));
	}
	
	static BufferedImage sh_plus = Tools.loadImage("signalhebel_plus");
	static BufferedImage sh_minus = Tools.loadImage("signalhebel_minus");
		
		static BufferedImage wh_plus;
		static BufferedImage wh_minus;

		
	static BufferedImage fbh_oben;
	static BufferedImage fbh_unten;
		
	static AudioClip weichenhebel_sound;
	static AudioClip signalhebel_sound;
	static AudioClip fahrbegriff_sound;
		
	public Hebel (int nr, String ns) {

		
		setSize(60, 420);
		
		addMouseListener(this);

		id = nr;
		nummernschild = Tools.loadImage(ns);
		
	}
	
	public void mouseClicked (MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		
		// The small lever reacts only left of x 25 between y 70 and 110. The upper half (y below
		// 90) sets it to false and the lower half to true; for example, a click at (10, 100) sets
		// it true. The click still falls through to the main lever test below.
		if (hat_fb_hebel && !position) {
			if (x < 25 && y > 70 && y < 110) {
				if (y < 90)
				{
					if (fb_hebel_pos) {
						fb_hebel_pos = false;
						fahrbegriff_sound.play();
					}
				} else {
					
					if (!fb_hebel_pos) {
						fb_hebel_pos = true;
						fahrbegriff_sound.play();
					}
					
				}
			}
		}
		
		// 210 is half the canvas height of 420.
		if (y > 210) {
					
			positionMinus();
		} else {
			positionPlus();
		}
		
		repaint();
	}
	
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
    
	public abstract void positionPlus();
	public abstract void positionMinus();
	
	public boolean istPlus () {
		return !position;
	}
	
	public boolean istMinus () {
		return position;
	}
	
	public void paint (Graphics g){
		
		// The number plate and small lever are drawn at y 310 in minus and y 70 in plus, so they
		// move with the handle.
		g.clearRect(0, 0, 60, 420);
		
		if (position) {
			g.drawImage(hebel_minus, 0, 0, null);
			g.drawImage(nummernschild, 25, 310, null);
			
			if (hat_fb_hebel) {
				if (fb_hebel_pos) {
					g.drawImage(fbh_unten, 15, 310, null);
				} else {
					g.drawImage(fbh_oben, 15, 310, null);
				}
			}
			
		} else {
			g.drawImage(hebel_plus, 0, 0, null);
			g.drawImage(nummernschild, 25, 70, null);
			
			if (hat_fb_hebel) {
				if (fb_hebel_pos) {
					g.drawImage(fbh_unten, 15, 70, null);
				} else {
					g.drawImage(fbh_oben, 15, 70, null);
				}
			}
			
		}
		
	}
	
	int id;
}

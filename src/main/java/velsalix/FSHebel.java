/*
 * One three-position route lever with an upper and a lower route. Each move sets or dissolves one
 * route, and the lever stays put when that route call fails.
 */
package velsalix;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

class FSHebel
{
	Point pos;
	int stellung; // -1 oben, 0 mitte, 1 unten
	
	static BufferedImage hebel = Tools.loadImage("fs_hebel");
	BufferedImage platte;

	FSKasten parent;
	
	Fahrstrasse fs_oben, fs_unten;

	public FSHebel(FSKasten p, int x, int y, String platte_name, Fahrstrasse fo, Fahrstrasse fu)
	{
		platte = Tools.loadImage(platte_name);
		pos = new Point(x, y);
		parent = p;
		fs_oben = fo;
		fs_unten = fu;
	}

	/**
	 * From the bottom this only reaches the middle, after the lower route dissolves; from the
	 * middle it sets the upper route. Going from bottom to top therefore takes two clicks, and the
	 * sound plays only on a successful move.
	 */
	public boolean hebelOben()
	{
		if(stellung == -1) return false;
		if(stellung == 1) {
			if(!fs_unten.fsAufloesen()) return false;
			stellung = 0;
		} else {
			if(!fs_oben.fsEinstellen()) return false;
			stellung = -1;
		}
		hebel_sound.play();
		return true;
	}

	public boolean hebelMitte()
	{
		if(stellung == 0) return false;
		// A route is always dissolved through the middle, never swapped directly for the other.
		if(stellung == -1 && !fs_oben.fsAufloesen()) return false;
		if(stellung == 1 && !fs_unten.fsAufloesen()) return false;
		stellung = 0;
		hebel_sound.play();
		return true;
	}

	public boolean hebelUnten()
	{
		if(stellung == 1) return false;
		if(stellung == -1) {
			if(!fs_oben.fsAufloesen()) return false;
			stellung = 0;
		} else {
			if(!fs_unten.fsEinstellen()) return false;
			stellung = 1;
		}
		hebel_sound.play();
		return true;
	}

	public void paint(Graphics g)
	{
		g.drawImage(platte, pos.x, pos.y, parent);
		// The lever image sits 3, 38 or 71 pixels below the top of the plate for up, middle and
		// down.
		if(stellung == -1) g.drawImage(hebel, pos.x + 25, pos.y + 3, parent);
		if(stellung == 0) g.drawImage(hebel, pos.x + 25, pos.y + 38, parent);
		if(stellung == 1) g.drawImage(hebel, pos.x + 25, pos.y + 71, parent);
	}

	static AudioClip hebel_sound = Applet.newAudioClip(ClassLoader.getSystemResource("sounds/FH.wav"));
}

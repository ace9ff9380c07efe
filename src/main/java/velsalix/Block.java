/*
 * Models one end block of the line, with status 0 free, 1 preblocked or 2 blocked, and shows that
 * state on lamps for whichever side holds freie Bahn. Operator keys (freieBahnAnfordern,
 * vorblocken, blocken, rueckmelden) and system calls (freieBahnAngefordert, vorgeblockt, geblockt,
 * rueckgemeldet) each act only in the state they require; otherwise they do nothing or return
 * false. setzeParameter must run first, because setzeStatus switches the lamps it stores.
 */
package velsalix;

import java.applet.Applet;
import java.applet.AudioClip;

class Block extends SpurElement
{
	Lampe weiss_von, rot_von, weiss_nach, rot_nach, rueckmelden, hat_freie_bahn, freie_bahn_angefordert;
	/**
	 * fb_festgehalten holds freie Bahn against a request. rueck_moeglich and zug_eingefahren must
	 * both be set before the release lamp lights.
	 */
	boolean habe_freie_bahn, fb_festgehalten, rueck_moeglich, zug_eingefahren;
	int status; // 0 frei, 1 vorgeblockt, 2 geblockt

	/**
	 * Records a request that came in while freie Bahn was held, so it can be served once the hold
	 * ends or the block is reported back.
	 */
	boolean angefordert;

	public Block() {}

	public void setzeParameter(Lampe wv, Lampe rv, Lampe wn, Lampe rn, Lampe rm, Lampe hfb, Lampe af)
	{
		weiss_von 		= wv;
		rot_von 		= rv;
		weiss_nach		= wn;
		rot_nach		= rn;
		rueckmelden		= rm;
		hat_freie_bahn		= hfb;
		freie_bahn_angefordert 	= af;
		setzeStatus(0);
	}

	public void freieBahnAnfordern()
	{
		if(status != 0) return;
		habe_freie_bahn = true;
		blockwecker.play();
		setzeStatus(0);
	}

	/**
	 * Hands freie Bahn over. While it is held, this only lights the request lamp; otherwise it
	 * clears habe_freie_bahn and redraws the lamps for the receiving side. The bell sounds only if
	 * this side actually gave freie Bahn up.
	 */
	public void freieBahnAngefordert()
	{
		if(status != 0) return;
		if(fb_festgehalten) {
			freie_bahn_angefordert.einschalten();
			angefordert = true;
			return;
		}

		freie_bahn_angefordert.ausschalten();
		if(habe_freie_bahn == true) blockwecker.play();
		habe_freie_bahn = false;
		angefordert = false;
		setzeStatus(0);
	}

	public void freieBahnFesthalten()
	{
		if(!habe_freie_bahn) return;
		fb_festgehalten = !fb_festgehalten;
		if(angefordert && !fb_festgehalten) freieBahnAngefordert();
	}

	public boolean vorblocken()
	{
		if(!habe_freie_bahn) return false;
		setzeStatus(1);
		blockwecker.play();
		return true;
	}

	public boolean vorgeblockt()
	{
		if(habe_freie_bahn) return false;
		setzeStatus(1);
		blockwecker.play();
		return true;
	}

	/**
	 * Only the side holding freie Bahn can block, and only after preblocking; the sound depends on
	 * which end of the line this block is.
	 */
	public boolean blocken()
	{
		if(!habe_freie_bahn) return false;
		if(status != 1) return false;
		setzeStatus(2);
		if(links == null) zweiklang_1.play();
		else einklang_2.play();
		return true;
	}

	public boolean geblockt()
	{
		if(habe_freie_bahn) return false;
		if(status != 1) return false;
		setzeStatus(2);
		return true;
	}

	/**
	 * Release needs both this call and zugEingefahren, in either order; whichever comes second
	 * lights the rueckmelden lamp.
	 */
	public void rueckmeldenMoeglich()
	{
		if(status != 2) return;
		if(habe_freie_bahn) return;
		rueck_moeglich = true;
		if(zug_eingefahren) rueckmelden.einschalten();
	}

	public void rueckmelden() // Taster
	{
		if(status != 2) return;
		if(habe_freie_bahn) return;
		// Acts only while the release lamp is lit, so a press before the train has arrived is
		// ignored.
		if(!rueckmelden.ein) return;
		rueckmelden.ausschalten();
		rueck_moeglich = false;
		zug_eingefahren = false;
		setzeStatus(0);
	}

	public void rueckgemeldet() // System
	{
		if(status != 2) return;
		if(!habe_freie_bahn) return;

		setzeStatus(0);
		blockwecker.play();

		// A request queued during the block run is served now, unless freie Bahn is still held.
		if(angefordert && !fb_festgehalten) freieBahnAngefordert();
	}

	public void setzeStatus(int s)
	{
		status = s;
		// Example: the sending side in status 1 lights both nach lamps, while both von lamps and
		// the hat_freie_bahn lamp stay dark.
		if(!habe_freie_bahn) {
			hat_freie_bahn.einschalten();
			weiss_nach.ausschalten();
			rot_nach.ausschalten();
			switch(status) {
				case 0:	weiss_von.einschalten();
					rot_von.ausschalten();
					break;
				case 1:	weiss_von.einschalten();
					rot_von.einschalten();
					break;
				case 2:	weiss_von.ausschalten();
					rot_von.einschalten();
			}
		} else {
			hat_freie_bahn.ausschalten();
			weiss_von.ausschalten();
			rot_von.ausschalten();
			switch(status) {
				case 0:	weiss_nach.einschalten();
					rot_nach.ausschalten();
					break;
				case 1:	weiss_nach.einschalten();
					rot_nach.einschalten();
					break;
				case 2:	weiss_nach.ausschalten();
					rot_nach.einschalten();
			}
		}
	}

	public void freigeben(boolean richtung)
	{
		super.freigeben(richtung);
		// A train leaving this block past its open end, where there is no neighbour in that
		// direction, reports the block back.
		if(richtung == false && links == null) rueckgemeldet();
		if(richtung == true && rechts == null) rueckgemeldet();
	}

	public int signalStellung(boolean richtung)
	{
		if(richtung == true) {
			// Follows the route to the next element in the direction of travel; the line end
			// reports 1.
			if(rechts == null) return 1;
			else return rechts.signalStellung(true);
		} else {
			if(links == null) return 1;
			else return links.signalStellung(false);
		}
	}

	public void zugEingefahren()
	{
		zug_eingefahren = true;
		if(rueck_moeglich) rueckmelden.einschalten();
	}

	static AudioClip blockwecker = Applet.newAudioClip(ClassLoader.getSystemResource("sounds/BW.wav"));
	static AudioClip einklang_2 = Applet.newAudioClip(ClassLoader.getSystemResource("sounds/EK2.wav"));
	static AudioClip zweiklang_1 = Applet.newAudioClip(ClassLoader.getSystemResource("sounds/ZK1.wav"));
}

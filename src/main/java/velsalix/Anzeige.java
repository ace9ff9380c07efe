/*
 * Draws the track-diagram panel, a background image with 30 lamps over it, and turns clicks along
 * its top edge into train dispatches at the left or right station. Four of the lamp triples form
 * signals. The constructor builds the lamps, but initBlock must run before any click, since
 * mouseClicked uses the station array it fills.
 */
package velsalix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

class Anzeige extends Canvas implements MouseListener
{
	/**
	 * Fixed slots: 0–7 and 20–21 are plain yellow, 8–19 are four red/green/orange triples, and
	 * 22–29 are arrow lamps of the two block ends; other classes read these by index.
	 */
	public Lampe[] l;
	public Signal[] sig;
	BufferedImage anzeige;
	Bahnhof[] bf;

	public Anzeige()
	{
		setSize(1000, 200);
		anzeige = Tools.loadImage("anzeige");
		initLampen();
		addMouseListener(this);
	}

	/**
	 * The left station (index 0) answers clicks near x=0, and the right one answers clicks near
	 * x=1000.
	 */
	public void initBlock(Block l, Block r)
	{
		bf = new Bahnhof[2];
		bf[0] = new Bahnhof(l);
		bf[1] = new Bahnhof(r);
	}

	public void initLampen()
	{
		l = new Lampe[30];
		l[0] = new Lampe(this, 290, 110, Color.YELLOW);
		l[1] = new Lampe(this, 330, 110, Color.YELLOW);
		l[2] = new Lampe(this, 590, 110, Color.YELLOW);
		l[3] = new Lampe(this, 690, 110, Color.YELLOW);
		l[4] = new Lampe(this, 250, 110, Color.YELLOW);
		l[5] = new Lampe(this, 330, 150, Color.YELLOW);
		l[6] = new Lampe(this, 650, 110, Color.YELLOW);
		l[7] = new Lampe(this, 650, 150, Color.YELLOW);

		l[8]  = new Lampe(this, 150, 70, Color.RED);
		l[9]  = new Lampe(this, 170, 70, Color.GREEN);
		l[10] = new Lampe(this, 130, 70, Color.ORANGE);
		
		l[11] = new Lampe(this, 230, 150, Color.RED);
		l[12] = new Lampe(this, 210, 150, Color.GREEN);
		l[13] = new Lampe(this, 250, 150, Color.ORANGE);
		
		l[14] = new Lampe(this, 770, 70, Color.RED);
		l[15] = new Lampe(this, 790, 70, Color.GREEN);
		l[16] = new Lampe(this, 750, 70, Color.ORANGE);
		
		l[17] = new Lampe(this, 850, 150, Color.RED);
		l[18] = new Lampe(this, 830, 150, Color.GREEN);
		l[19] = new Lampe(this, 870, 150, Color.ORANGE);

		l[20] = new Lampe(this, 30, 70, Color.YELLOW);
		l[21] = new Lampe(this, 970, 150, Color.YELLOW);
		
		l[22] = new Blocklampe(this, 30, 110, Color.RED, Blocklampe.RECHTS);
		l[23] = new Blocklampe(this, 50, 110, Color.YELLOW, Blocklampe.RECHTS);
		l[24] = new Blocklampe(this, 90, 110, Color.RED, Blocklampe.LINKS);
		l[25] = new Blocklampe(this, 70, 110, Color.YELLOW, Blocklampe.LINKS);

		l[26] = new Blocklampe(this, 970, 110, Color.RED, Blocklampe.LINKS);
		l[27] = new Blocklampe(this, 950, 110, Color.YELLOW, Blocklampe.LINKS);
		l[28] = new Blocklampe(this, 910, 110, Color.RED, Blocklampe.RECHTS);
		l[29] = new Blocklampe(this, 930, 110, Color.YELLOW, Blocklampe.RECHTS);
		
		// Each signal takes its red, green and orange lamp in that order, matching the triples
		// above.
		sig = new Signal[4];
		sig[0] = new Signal(l[8],  l[9],  l[10]);
		sig[1] = new Signal(l[11], l[12], l[13]);
		sig[2] = new Signal(l[14], l[15], l[16]);
		sig[3] = new Signal(l[17], l[18], l[19]);
	}

	public void paint(Graphics g)
	{
		g.drawImage(anzeige, 0, 0, this);
		// Lamps are drawn after the background so they sit on top of it.
		for(int i = 0; i < 30; i++) l[i].paint(g);
	}

	public void repaintLampen()
	{
		// Draws straight onto the component instead of waiting for a repaint; dispose is only
		// called when a context was obtained.
		Graphics g  = getGraphics();
		for(int i = 0; i < 30; i++) l[i].paint(g);
		if (g != null) g.dispose();

	}

	public void mouseClicked(MouseEvent e)
	{
		// Only the strip from 0 to 20 pixels below the top reacts.
		if(e.getY() > 20) return;
		int x = e.getX();
		// The value handed to the station grows with the distance from the nearer edge: x=40 gives
		// 200 on the left, and x=960 gives (1000-960)*5 = 200 on the right. Clicks with x from 80
		// to 920 do nothing.
		if(x < 80) {
			x *= 5;
			bf[0].sendeZug(x);
		} else if(x > 920) {
			x = (1000 - x) * 5;
			bf[1].sendeZug(x);
		}
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	static final long serialVersionUID = 8212942283898080863L;
}

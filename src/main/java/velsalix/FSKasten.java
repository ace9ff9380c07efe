/*
 * Draws the route-lever cabinet and turns clicks into lever moves and block key presses. The
 * constructor builds six levers over the twelve routes in pairs, three track displays, six block
 * lamps and two blocks. It wires each block to arrow lamps from Hauptfenster.anz, so that display
 * must exist first. gl_anz and block_lampe are static, so building a second cabinet replaces them
 * for every reader.
 */
package velsalix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

class FSKasten extends Canvas implements MouseListener
{
	BufferedImage kasten = Tools.loadImage("fs_kasten");
	FSHebel[] hebel = new FSHebel[6];

	public static Gleisanzeige[] gl_anz;
	public static Lampe[] block_lampe;

	Drehtaste[] taste;
	public Block[] bk;

	public FSKasten()
	{
		// Lever i sets route 2i at the top and 2i+1 at the bottom; the levers stand 60 pixels
		// apart, starting at x=20.
		hebel[0] = new FSHebel(this, 20,  140, "fs_1", Fahrstrasse.fs[0], Fahrstrasse.fs[1]);
		hebel[1] = new FSHebel(this, 80,  140, "fs_2", Fahrstrasse.fs[2], Fahrstrasse.fs[3]);
		hebel[2] = new FSHebel(this, 140, 140, "fs_3", Fahrstrasse.fs[4], Fahrstrasse.fs[5]);
		hebel[3] = new FSHebel(this, 200, 140, "fs_4", Fahrstrasse.fs[6], Fahrstrasse.fs[7]);
		hebel[4] = new FSHebel(this, 260, 140, "fs_5", Fahrstrasse.fs[8], Fahrstrasse.fs[9]);
		hebel[5] = new FSHebel(this, 320, 140, "fs_6", Fahrstrasse.fs[10], Fahrstrasse.fs[11]);

		addMouseListener(this);

		gl_anz = new Gleisanzeige[3];
		gl_anz[0] = new Gleisanzeige(this, 140, 128);
		gl_anz[1] = new Gleisanzeige(this, 200, 128);
		gl_anz[2] = new Gleisanzeige(this, 260, 128);

		block_lampe = new Lampe[6];
		block_lampe[0] = new Lampe(this,  40, 15, Color.YELLOW);
		block_lampe[1] = new Lampe(this,  70, 15, Color.YELLOW);
		block_lampe[2] = new Lampe(this, 100, 15, Color.BLUE);
		block_lampe[3] = new Lampe(this, 360, 15, Color.YELLOW);
		block_lampe[4] = new Lampe(this, 330, 15, Color.YELLOW);
		block_lampe[5] = new Lampe(this, 300, 15, Color.BLUE);

		bk = new Block[2];
		bk[0] = new Block();
		bk[1] = new Block();

		// Left block: arrow lamps 23/22 show the receiving side and 25/24 the sending side, and
		// cabinet lamps 0, 1 and 2 are its release, freie Bahn and request lamps. The right block
		// uses 27/26, 29/28 and 3, 4, 5 the same way.
		bk[0].setzeParameter(
			Hauptfenster.anz.l[23],
			Hauptfenster.anz.l[22],
			Hauptfenster.anz.l[25],
			Hauptfenster.anz.l[24],
			block_lampe[0],
			block_lampe[1],
			block_lampe[2]
		);

		bk[1].setzeParameter(
			Hauptfenster.anz.l[27],
			Hauptfenster.anz.l[26],
			Hauptfenster.anz.l[29],
			Hauptfenster.anz.l[28],
			block_lampe[3],
			block_lampe[4],
			block_lampe[5]
		);

		taste = new Drehtaste[2];
		taste[0] = new Drehtaste(this, 100, 65);
		taste[1] = new Drehtaste(this, 300, 65);	
	}

	public void paint(Graphics g)
	{
		g.drawImage(kasten, 0, 0, this);
		// hebel and block_lampe both hold six entries, so one loop draws both.
		for(int i = 0; i < 6; i++) {
			hebel[i].paint(g);
			block_lampe[i].paint(g);
		}
		for(int i = 0; i < 3; i++) gl_anz[i].paint(g);
		taste[0].paint(g);
		taste[1].paint(g);
	}

	/**
	 * Redraws a single lever at once, without the background.
	 */
	public void repaintHebel(int id)
	{
		Graphics g  = getGraphics();
		hebel[id].paint(g);
		g.dispose();
	}

	public void repaintTaste(int id)
	{
		Graphics g  = getGraphics();
		taste[id].paint(g);
		g.dispose();
	}

	public void mouseClicked(MouseEvent e)
	{
		// Below y=100 are the levers. For example, x=145 gives (145-20)/60 = 2, and then the band
		// 140–175, 175–205 or 205–240 picks up, middle or down.
		if(e.getY() > 100) {
			if(e.getX() < 20 || e.getX() >= 380) return;
			int ix = (e.getX() - 20) / 60;
			if(e.getY() > 140 && e.getY() < 175) hebel[ix].hebelOben();
			else if (e.getY() >= 175 && e.getY() <= 205) hebel[ix].hebelMitte();
			else if (e.getY() > 205 && e.getY() < 240) hebel[ix].hebelUnten();
			else return;
			repaintHebel(ix);
		} else if (e.getY() > 50 && e.getY() < 80) {
			if (e.getX() > 25 && e.getX() < 55) bk[0].rueckmelden();
			else if (e.getX() > 55 && e.getX() < 85) bk[0].freieBahnAnfordern();
			else if (e.getX() > 85 && e.getX() < 115) {
				bk[0].freieBahnFesthalten();
				// After toggling, the hold key lamp follows the block's hold state.
				if(bk[0].fb_festgehalten) taste[0].einschalten();
				else taste[0].ausschalten();
				repaintTaste(0);
			} else if (e.getX() > 345 && e.getX() < 375) bk[1].rueckmelden();
			else if (e.getX() > 315 && e.getX() < 345) bk[1].freieBahnAnfordern();
			else if (e.getX() > 285 && e.getX() < 315) {
				bk[1].freieBahnFesthalten();
				if(bk[1].fb_festgehalten) taste[1].einschalten();
				else taste[1].ausschalten();
				repaintTaste(1);
			}
		}
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	static final long serialVersionUID = 2909995093749132236L;
}

/*
 * Draws a small round indicator on a parent canvas, red while on and white while off, and tracks
 * an entry and an exit setting. Setting either turns it on and redraws it at once. Clearing the
 * entry only drops its flag. The indicator goes off only when the exit is cleared, which
 * ausfahrtAufloesenOk reports as allowed only while no entry is set.
 */
package velsalix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

class Gleisanzeige {
	
	Point p;
	Canvas parent;
	
	boolean ein;
	
	boolean einfahrt;
	boolean ausfahrt;
	
	public Gleisanzeige (Canvas par, int x, int y) {
		p = new Point (x, y);
		parent = par;
	}
	
	public void paint(Graphics g) {
		
		if (ein) {
			g.setColor(Color.RED);
		} else {
			g.setColor(Color.WHITE);
		}
		
		// The twelve rows fill a disc about 12 pixels across centred on p, widest (x-6 to x+5) on
		// the four middle rows.
		g.drawLine(p.x -2, p.y -6, p.x+1, p.y-6);
		g.drawLine(p.x -4, p.y -5, p.x+3, p.y-5);
		g.drawLine(p.x -5, p.y -4, p.x+4, p.y-4);
		g.drawLine(p.x -5, p.y -3, p.x+4, p.y-3);
		g.drawLine(p.x -6, p.y -2, p.x+5, p.y-2);
		g.drawLine(p.x -6, p.y -1, p.x+5, p.y-1);
		g.drawLine(p.x -6, p.y   , p.x+5, p.y  );
		g.drawLine(p.x -6, p.y +1, p.x+5, p.y+1);
		g.drawLine(p.x -5, p.y +2, p.x+4, p.y+2);
		g.drawLine(p.x -5, p.y +3, p.x+4, p.y+3);
		g.drawLine(p.x -4, p.y +4, p.x+3, p.y+4);
		g.drawLine(p.x -2, p.y +5, p.x+1, p.y+5);
		
		

	}
	
	public boolean einfahrtOk () {
		if (!ein) return true;
		return false;
	}
	
	public void einfahrtStellen () {
		einfahrt = true;
		ein = true;
		Graphics g = parent.getGraphics();
		paint(g);
		g.dispose();
	}
	
	/**
	 * The indicator stays lit here, because ein is left unchanged until ausfahrtAufloesen.
	 */
	public void einfahrtAufloesen () {
		einfahrt = false;
	}
	
	public void ausfahrtStellen () {
		ausfahrt = true;
		ein = true;
		Graphics g = parent.getGraphics();
		paint(g);
		g.dispose();
	}
	
	public boolean ausfahrtAufloesenOk() {
		if (einfahrt) return false;
		return true;
	}

	public void ausfahrtAufloesen() {
		ausfahrt = false;
		ein = false;
		Graphics g = parent.getGraphics();
		paint(g);
		g.dispose();
	}
}

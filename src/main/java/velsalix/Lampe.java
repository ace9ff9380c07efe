/*
 * A round lamp drawn straight onto a parent canvas at a fixed point, in its own colour when lit
 * and dark grey when off. einschalten and ausschalten change the state and redraw at once through
 * the canvas's Graphics, which they dispose afterwards. If the canvas yields no Graphics, paint
 * returns without drawing, so only the state changes.
 */
package velsalix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

class Lampe {

	Point p;
	Color c;
	Canvas parent;
	
	boolean ein;
	
	public Lampe (Canvas par, int x, int y, Color farbe) {
		p = new Point (x, y);
		c = farbe;
		ein = false;
		parent = par;
	}
	
	public void paint(Graphics g) {

		if (g == null) return;
		
		if (ein) {
			g.setColor(c);
		} else {
			g.setColor(Color.DARK_GRAY);
		}
		
		// These rows match the disc drawn by Gleisanzeige, 12 pixels across around p.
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
	
	public void einschalten() {
		ein = true;
		Graphics g = parent.getGraphics();
		paint(g);
		if (g != null) g.dispose();
	}
	
	public void ausschalten() {
		ein = false;
		Graphics g = parent.getGraphics();
		paint(g);
		if (g != null) g.dispose();
	}
}

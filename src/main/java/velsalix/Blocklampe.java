/*
 * Draws a block lamp as a small arrow pointing left or right, in its own colour when on and dark
 * grey when off.
 */
package velsalix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Blocklampe extends Lampe
{
	public static final int	LINKS	= 1;
	public static final int RECHTS	= 2;
	int richtung;

	public Blocklampe(Canvas par, int x, int y, Color farbe, int ausrichtung)
	{
		super(par, x, y, farbe);
		richtung = ausrichtung;
	}

	public void paint(Graphics g)
	{
		// Nothing is drawn without a graphics context.
		if(g == null) return;

		if(ein) g.setColor(c);
		else g.setColor(Color.DARK_GRAY);

		// Eight one-pixel rows run from y-4 to y+3. The left edge stays at x-8, and the right edge
		// widens by 2 per row to x+8 in the middle rows, giving a head that points right. The
		// other branch mirrors this.
		if(richtung == RECHTS) {
			
		g.drawLine(p.x-8, p.y-4, p.x+2, p.y-4);
		g.drawLine(p.x-8, p.y-3, p.x+4, p.y-3);
		g.drawLine(p.x-8, p.y-2, p.x+6, p.y-2);
		g.drawLine(p.x-8, p.y-1, p.x+8, p.y-1);
		g.drawLine(p.x-8, p.y, p.x+8, p.y);
		g.drawLine(p.x-8, p.y+1, p.x+6, p.y+1);
		g.drawLine(p.x-8, p.y+2, p.x+4, p.y+2);
		g.drawLine(p.x-8, p.y+3, p.x+2, p.y+3);
	
		} else {

		g.drawLine(p.x-2, p.y-4, p.x+8, p.y-4);
		g.drawLine(p.x-4, p.y-3, p.x+8, p.y-3);
		g.drawLine(p.x-6, p.y-2, p.x+8, p.y-2);
		g.drawLine(p.x-8, p.y-1, p.x+8, p.y-1);
		g.drawLine(p.x-8, p.y, p.x+8, p.y);
		g.drawLine(p.x-6, p.y+1, p.x+8, p.y+1);
		g.drawLine(p.x-4, p.y+2, p.x+8, p.y+2);
		g.drawLine(p.x-2, p.y+3, p.x+8, p.y+3);
		}
	}
}

package velsalix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Rotary key of a line block: the grip stands upright while off and lies across, lit, while free
 * track is held.
 */
class Drehtaste extends Lampe
{
	public Drehtaste(Canvas par, int x, int y)
	{
		super(par, x, y, Color.WHITE);
	}

	public void paint(Graphics g)
	{
		if(g == null) return;

		g.setColor(Color.DARK_GRAY);
		// Dark gray square of 15 by 15 pixels, from -7 to +7 around p.
		for(int i = -7; i <= 7; i++) g.drawLine(p.x-7, p.y+i, p.x+7, p.y+i);

		g.setColor(ein ? c : Color.BLACK);
		// Grip five pixels wide: across and in colour c while ein, upright and black otherwise.
		for(int i = -2; i <= 2; i++) {
			if(ein) g.drawLine(p.x-7, p.y+i, p.x+7, p.y+i);
			else g.drawLine(p.x+i, p.y-7, p.x+i, p.y+7);
		}
	}
}

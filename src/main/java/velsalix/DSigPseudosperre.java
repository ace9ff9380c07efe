/*
 * An invisible lever lock that ties two signal levers together: switching it to true holds both
 * signals, and switching back to false releases them.
 */
package velsalix;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

class DSigPseudosperre extends Signalhebelsperre
{
	boolean pos;
	Signalhebel h1, h2;

	public DSigPseudosperre()
	{
		super(false, null, null);
		setSize(60, 80);
	}

	public void setSignale(Hebel hebel1, Hebel hebel2)
	{
		h1 = (Signalhebel)hebel1;
		h2 = (Signalhebel)hebel2;
	}

	public void paint(Graphics g) {}

	/**
	 * Leaving the true position is always allowed; entering it needs position() of both levers to
	 * be true.
	 */
	public boolean umlegenOk(boolean position)
	{
		if(pos == true) return true;
		return h1.position() && h2.position();
	}

	public void umlegen(boolean position)
	{
		if(position == true) {
			h1.signalFesthalten();
			h2.signalFesthalten();
		} else {
			h1.signalLoslassen();
			h2.signalLoslassen();
		}
		pos = position;
	}

	public void mouseClicked(MouseEvent e) {}

	static final long serialVersionUID = -4064475334917418410L;
}

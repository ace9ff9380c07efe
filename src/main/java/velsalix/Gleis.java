/*
 * A track section whose lamp shows occupancy: the base class handles each change first, then the
 * lamp goes on when a train enters and off when it leaves.
 */
package velsalix;

class Gleis extends SpurElement
{
	Lampe glampe;

	public Gleis() {}

	public final void initRoute(Lampe gl, SpurElement l, SpurElement r, int len)
	{
		super.initRoute(l, r, len);
		glampe = gl;
	}

	public void belegen(boolean richtung)
	{
		super.belegen(richtung);
		glampe.einschalten();
	}

	public void freigeben(boolean richtung)
	{
		super.freigeben(richtung);
		glampe.ausschalten();
	}
}

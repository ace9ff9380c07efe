/*
 * A set of points watched by two signal lever locks: occupying it sets the entry signal to halt
 * and blocks the exit lock, and clearing it dissolves both if it was occupied.
 */
package velsalix;

public class FSWeiche extends Weiche
{
	Signalhebelsperre ske, ska;
	boolean war_belegt;

	public FSWeiche(int nr)
	{
		super(nr);
	}

	public void initSignale(Signalhebelsperre e, Signalhebelsperre a)
	{
		ske = e;
		ska = a;
	}

	public void belegen(boolean richtung)
	{
		super.belegen(richtung);
		war_belegt = true;
		ske.signalHalt();
		ska.blocken();
	}

	public void freigeben(boolean richtung)
	{
		super.freigeben(richtung);
		belegt = false;
		if(war_belegt == true) {
			ske.betriebsAufloesung();
			ska.signalHalt();
			ska.betriebsAufloesung();
		}
		// This runs on every clear, whether or not the points were occupied.
		ske.zugEingefahren();
		war_belegt = false;
	}
}

/*
 * A zero-length track element tied to a signal. It ends distance searches in its facing direction
 * vlnr with 0 and passes other searches through. A missing neighbour gives 0 instead of the
 * remaining length.
 */
package velsalix;


public class Signalhalt extends SpurElement {

	boolean vlnr;

	Signal sig;
	
	public void initRoute (Signal s, SpurElement l, SpurElement r, boolean lr) {
		super.initRoute(l, r, 0);
		sig = s;
		vlnr = lr;
	}

	public int signalDistanz (boolean richtung, int pos) {

		if (richtung == vlnr) {
			return 0;
		}

		if (richtung) {
			if (rechts == null) return 0;
			return laenge - pos + rechts.signalDistanz(true, 0);
		} else {
			if (links == null) return 0;
			return pos + links.signalDistanz(false, links.laenge);
		}

	}
	
}

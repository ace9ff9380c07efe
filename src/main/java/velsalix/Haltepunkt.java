/*
 * A zero-length track element placed beside a signal and a route. It passes aspect queries on to
 * the neighbour in the asked direction, or returns 0 when there is none. In its own direction
 * vlnr, it stops the distance search with 0 while the signal shows halt or the route is not set.
 */
package velsalix;

public class Haltepunkt extends SpurElement {

	boolean vlnr;
	
	Signal sig;
	Fahrstrasse fs;
		

	public void initRoute (SpurElement l, SpurElement r, boolean lr, Signal signal, Fahrstrasse fahr_str) {
		super.initRoute(l, r, 0);		
		
		vlnr = lr;
		sig = signal;
		fs = fahr_str;
	}
	
	public int signalStellung (boolean richtung) {
		if (richtung) {
			if (rechts == null) return 0;
			return rechts.signalStellung(true);
		} else {
			if (links == null) return 0;
			return links.signalStellung(false);
		}
	}
	
	public int signalDistanz (boolean richtung, int pos) {
		
		if (richtung == vlnr) {
			
			if (sig.stellung == 0) return 0;
			
			if (!fs.eingestellt) return 0;
			
		}

		return super.signalDistanz(richtung, pos);
		
	}
}

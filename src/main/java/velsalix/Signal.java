/*
 * A zero-length track element that is also a three-lamp signal. stellung holds the aspect: 0 is
 * halt with red only, 1 is green, and 2 is green and orange. Halt, Fahrt and Fahrt2 set the lamps
 * and the value together. Queries in the facing direction vlnr read this signal, and others walk
 * on through the neighbours.
 */
package velsalix;

class Signal extends SpurElement {
	
	Lampe rot;
	Lampe orange;
	Lampe gruen;	
	
	int stellung;
	
	boolean vlnr;
	
	public Signal (Lampe r, Lampe g, Lampe o) {
		rot = r;
		gruen = g;
		orange = o;
	}
		
	public void initRoute (SpurElement l, SpurElement r, boolean lr) {
		super.initRoute(l, r, 0);		
		vlnr = lr;
	}
	
	public int signalStellung (boolean richtung) {
		
		if (richtung == vlnr) {
			return stellung;
			
		} else if (richtung) { 
			if (rechts == null) return 0;
			// A neighbour that does not link back to this signal ends the walk with halt (0).
			if (rechts.links != this) return 0;
			return rechts.signalStellung(true);
			
		} else {
			if (links == null) return 0;
			if (links.rechts != this) return 0;
			return links.signalStellung(false);
		}
	
	}
	
	public int signalDistanz (boolean richtung, int pos) {
		
		// Facing signals end the search with distance 0; for other directions the rest of the
		// element is added, e.g. pos 20 leftward gives 20 plus the left neighbour's distance.
		if (richtung == vlnr) {
			return 0;
			
		} else if (richtung) { 
			if (rechts == null) {
				return laenge-pos;
			} else {
				return laenge - pos + rechts.signalDistanz(true, 0);
			}
		} else {
			if (links == null) {
				return pos;
			} else {
				return pos + links.signalDistanz(false, links.laenge);
			}

		}
	}
		
	public void Halt () {
		rot.einschalten();
		gruen.ausschalten();
		orange.ausschalten();
		stellung = 0;
	}
	
	public void Fahrt () {
		rot.ausschalten();
		gruen.einschalten();
		orange.ausschalten();
		stellung = 1;
	}
	
	public void Fahrt2() {
		rot.ausschalten();
		gruen.einschalten();
		orange.einschalten();
		stellung = 2;
	}
}

package velsalix;

// Basisklasse für Gleis, Weichenspitze etc.
class SpurElement {
	SpurElement links; // anderes SpurElement
	SpurElement rechts;
	int laenge; // in Einheiten auf dem GUI
	boolean belegt; // Gleis mit eingefahrenem Zug belegt (für Rangierbetrieb)

	// Rückgabe des nächsten Signals in Blickrichtung
	// 0 = kein Signal gefunden
	public int signalStellung(boolean richtung) {
		// Only follows neighbours that link back to this element, so an element that points
		// elsewhere, such as a switch set the other way, ends the search.
		if (richtung) {
			// Ende der Spur erreicht?
			if (rechts == null)
				return 0;

			// nicht in Richtung?
			if (rechts.links != this)
				return 0;

			// rekursiv weitersuchen
			return rechts.signalStellung(true);
		} else {
			// Ende der Spur erreicht?
			if (links == null)
				return 0;

			// nicht in Richtung?
			if (links.rechts != this)
				return 0;

			// rekursiv weitersuchen
			return links.signalStellung(false);
		}
	}

	// Rückgabe der Gleislänge ab pos bis zum Ende der Spur in Blickrichtung
	public int signalDistanz(boolean richtung, int pos) {
		int dist;

		// Returns the track length to the end of the reachable track, e.g. laenge 100, pos 30,
		// right neighbour 50 gives 70 + 50 = 120.
		if (richtung) {
			// Ende der Spur erreicht?
			if (rechts == null)
				return laenge - pos;

			// Restlänge dieses Elements
			dist = laenge - pos;

			// rekursiv weitersuchen
			dist += rechts.signalDistanz(true, 0);
			return dist;
		} else {
			// Ende der Spur erreicht?
			if (links == null)
				return pos;

			dist = pos;

			// rekursiv weitersuchen
			dist += links.signalDistanz(false, links.laenge);
			return dist;
		}
	}

	public final void initRoute(SpurElement l, SpurElement r, int len) {
		links = l;
		rechts = r;
		laenge = len;
	}

	// Fahrzeug belegt Gleis
	public void belegen(boolean richtung) {
		belegt = true;
	}

	// Fahrzeug f"ahrt von Gleis weg
	public void freigeben(boolean richtung) {
		belegt = false;
	}
}

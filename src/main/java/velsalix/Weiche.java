package velsalix;

class Weiche extends Gleis {
	int nummer;

	boolean position;

	boolean sl; // true wenn Spitze links

	SpurElement spitz; // Anschluss an der Weichenspitze
	SpurElement plus;
	SpurElement minus;

	public Weiche(int nr) {
		nummer = nr;
	}

	public final void initRoute(Lampe gl, SpurElement s, SpurElement p,
			SpurElement m, boolean spitz_links, int l) {
		spitz = s;
		plus = p;
		minus = m;
		laenge = l;
		// The straight branch is always linked first; stellen() later swaps only the side away
		// from the tip.
		sl = spitz_links;
		// Verbindungen der Spitze herstellen
		if (sl) {
			// Spitze links
			rechts = plus;
			links = spitz;
		} else {
			// Spitze rechts
			rechts = spitz;
			links = plus;
		}
		glampe = gl;
	}

	// Verbindungen der Spitze je nach Stellung herstellen

	public void stellen(boolean pos) {
		position = pos;
		// true means minus; only the connection opposite the tip changes, the tip stays linked.
		if (pos)
			// Position Minus ("AUSWEICHEN")
			if (sl) // Spitze links
				rechts = minus;
			else
				// Spitze rechts
				links = minus;
		else
		// Position Plus ("Geradeaus")
		if (sl)// Spitze links
			rechts = plus;
		else
			// Spitze rechts
			links = plus;
	}
}

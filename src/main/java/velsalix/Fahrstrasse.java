package velsalix;

/**
 * Route of the route lever box: it locks its switch levers, releases its signal lever with an
 * aspect and marks its track. Levers and track indicators are built after the routes, so a route
 * names them by index and looks them up when it is set or dissolved.
 */
class Fahrstrasse {

	static Weichenhebel[] wh; // Weichenhebel 1, 2, 34, 5
	static Signalhebel[] sh; // Signalhebel A, Ad, B, C, Dd, D
	static Fahrstrasse[] fs; // FS-Hebel i: fs[2i] oben, fs[2i+1] unten

	String lagen; // je Weichenhebel '+', '-' oder ' ' wenn nicht in der Fahrstraße
	int signal; // Index in sh
	int begriff; // 1 Fahrt, 2 Fahrt mit Geschwindigkeitsbeschränkung
	int gleis; // Index in FSKasten.gl_anz
	boolean einfahrt;

	public boolean eingestellt;

	public Fahrstrasse(String l, int s, int b, int g, boolean e) {
		lagen = l;
		signal = s;
		begriff = b;
		gleis = g;
		einfahrt = e;
	}

	public static void initialisieren() {
		wh = new Weichenhebel[4];
		sh = new Signalhebel[6];
		// Twelve routes for six route levers; wh and sh stay empty here and must be filled before
		// any route is set.
		fs = new Fahrstrasse[12];

		// links: Einfahrt von A, Ausfahrt über B
		fs[0] = new Fahrstrasse("+-  ", 0, 2, 0, true);
		// Each pair shares lagen and gleis: the even entry comes in through sh[0], the odd one
		// leaves through sh[2]. lagen has one character per switch lever.
		fs[1] = new Fahrstrasse("+-  ", 2, 2, 0, false);
		fs[2] = new Fahrstrasse("++  ", 0, 1, 1, true);
		fs[3] = new Fahrstrasse("++  ", 2, 1, 1, false);
		fs[4] = new Fahrstrasse("-   ", 0, 2, 2, true);
		fs[5] = new Fahrstrasse("-   ", 2, 2, 2, false);

		// rechts: Einfahrt von D, Ausfahrt über C
		fs[6] = new Fahrstrasse("  -+", 5, 2, 0, true);
		fs[7] = new Fahrstrasse("  -+", 3, 2, 0, false);
		fs[8] = new Fahrstrasse("  ++", 5, 1, 1, true);
		fs[9] = new Fahrstrasse("  ++", 3, 1, 1, false);
		fs[10] = new Fahrstrasse("   -", 5, 2, 2, true);
		fs[11] = new Fahrstrasse("   -", 3, 2, 2, false);
	}

	/**
	 * Returns false with nothing locked or lit when the track refuses entry or any switch lever
	 * refuses its position.
	 */
	public boolean fsEinstellen() {
		Gleisanzeige gl = FSKasten.gl_anz[gleis];

		// Einfahrt nur in ein freies Gleis
		if (einfahrt && !gl.einfahrtOk())
			return false;

		// erst alle Weichenlagen prüfen, dann verschließen
		for (int i = 0; i < 4; i++)
			if (lagen.charAt(i) != ' ' && !wh[i].weicheVerschliessen(lagen.charAt(i) == '-', false))
				return false;

		// The result is not read here, since the first pass already had every lever's consent.
		for (int i = 0; i < 4; i++)
			if (lagen.charAt(i) != ' ')
				wh[i].weicheVerschliessen(lagen.charAt(i) == '-', true);

		// The signal is released only after all its switches are locked.
		sh[signal].signalFreigeben(begriff);

		if (einfahrt)
			gl.einfahrtStellen();
		else
			gl.ausfahrtStellen();

		// Set only on full success, so a refused route stays unset.
		eingestellt = true;
		return true;
	}

	public boolean fsAufloesen() {
		Gleisanzeige gl = FSKasten.gl_anz[gleis];

		// Entry routes skip this check; an exit route holds until its track allows dissolving.
		if (!einfahrt && !gl.ausfahrtAufloesenOk())
			return false;

		// zuletzt fragen: nimmt bei Erfolg die Signalfreigabe zurück
		if (!sh[signal].signalSperren())
			return false;

		// Reached only after signalSperren succeeded, so switches stay locked while the signal
		// release cannot be taken back.
		for (int i = 0; i < 4; i++)
			if (lagen.charAt(i) != ' ')
				wh[i].weicheFreigeben();

		if (einfahrt)
			gl.einfahrtAufloesen();
		else
			gl.ausfahrtAufloesen();

		eingestellt = false;
		return true;
	}
}

package velsalix;

public class Zug implements Runnable {
	int geschw; // Aktuelle Geschwindigkeit in Bewegungseinheiten Richtung
	// rechts
	int ziel_geschw; // gew"unschte Geschwindigkeit
	int ziel_distanz; // Entfernung zum n"achsten Zielsignal (bzw. Stop)
	int cnt; // Taktzähler
	boolean richtung; // true = Fahrtrichtung Rechts
	int laenge; // Zuglänge in Bewegungseinheiten

	Position front;
	Position schluss;

	public boolean zug_weg;


	// Klasse zum Speichern einer Zugposition
	class Position {
		int pos; // Position auf akt_gl
		SpurElement akt_gl; // Aktuelle Position des Zuges
	}


	public Zug(SpurElement gl, boolean r, int l, int p, int g) {
		front = new Position();
		schluss = new Position(); 

		front.akt_gl = gl;		
		// richtung is still false here, before r is assigned.
		front.akt_gl.belegen(richtung);

		if (r)
			front.pos = front.akt_gl.laenge - p;
		else
			front.pos = p;

		richtung = r;

		// Alle Gleise ab der Lok als belegt markieren:
		// Zugschluss um die Zuglänge rückwärts bewegen
		schluss.akt_gl = front.akt_gl;
		schluss.pos = front.pos;
		laenge = l;
		// Direction and speed are briefly misused to move the rear back by the train length, then
		// restored.
		richtung = !richtung;
		geschw = laenge;

		fahreSchritt(schluss, true);

		richtung = !richtung;
		geschw = g;
	}

	public void run() {
		// Zugbewegung
		do {
			try {
				Thread.sleep(360);
			} catch (InterruptedException e) {
				System.out.println("Zug interrupted");
			}

			// Verringerte Geschwindigkeit abhängig vom interessanten Signal
			// errechnen
			int neu_geschw;
			switch (front.akt_gl.signalStellung(richtung)) {
			// Signal position 1 allows 10, position 2 allows 4, and no signal found means stop.
			case 1:
				neu_geschw = 10;
				break;
			case 2:
				neu_geschw = 4;
				break;
			default:
				neu_geschw = 0;
				break;
			}

			// Entfernung zum nächsten Halt ermitteln
			ziel_distanz = front.akt_gl.signalDistanz(richtung, front.pos);

			// Wenn das Ziel bei diesem Bremsvorgang noch nicht erreicht wird,
			// dann muß er zumindest bis "Halt erwarten" abgebremst werden
			if (ziel_distanz > 150 && neu_geschw < 4)
				ziel_geschw = 4;
			else
				ziel_geschw = neu_geschw;

			// Nur wenn Ziel und IST nicht Übereinstimmen
			if (ziel_geschw != geschw) {
				// Zähler um 1 verringern, Takt aus
				cnt--;

				// Keeps the counter from falling below -1 while it waits.
				if (cnt < 0)
					cnt = -1;

				// Je nach Ziel die Geschwindigkeit erhöhen/verkleinern
				if (ziel_geschw < geschw) {
					// Bremsweg langsam vergrößern, sehr langsam verkürzen
					if (ziel_distanz < 750 && cnt <= 0
							&& (ziel_distanz < 150 || geschw > 4)) {
						geschw--;
						// Each speed step then waits 12 ticks of 360 ms, about 4.3 s.
						cnt = 12;
					}
					// Aber wenn wir knapp am Ziel sind bremsen wir sofort
					if (ziel_distanz < 5) {
						// Within 5 units of the target the speed drops at once, so the train does
						// not overrun.
						geschw = ziel_geschw;
					}
				}
				if (ziel_geschw > geschw) {
					// Anfahren
					if (cnt <= 0) {
						geschw++;
						cnt = 12;
					}
				}
			}

			// Fahrzeug weiterbewegen

			// Vorne zuerst, da sonst hinten ein freies Streckenelement
			// vor dem einfahrenden Zug existiert
			fahreSchritt(front, true);

			// Hinten folgt dann
			fahreSchritt(schluss, false);
		} while (!zug_weg);
	}

	// Position des Zuges um geschw Einheiten weiterbewegen
	void fahreSchritt(Position p, boolean bel) {
		// The position moves geschw units per tick; when it crosses the track end, the rest
		// carries over to the next track.
		if (richtung)
			p.pos += geschw;
		else
			p.pos -= geschw;

		// Position = Position modulo Länge des akt. Gleises

		while (p.pos > p.akt_gl.laenge) {
			// At the end of the track only the rear sets zug_weg, so the front just stops there.
			if (p.akt_gl.rechts == null) {
				// Keine Weiterbewegung mehr möglich
				if (!bel) {
					p.akt_gl.freigeben(richtung);
					zug_weg = true;
				}
				return;
			}			

			// nächstes Gleis ist das rechte
			p.pos -= p.akt_gl.laenge;

			if (!bel)
				p.akt_gl.freigeben(richtung);

			p.akt_gl = p.akt_gl.rechts;

			if (bel)
				p.akt_gl.belegen(richtung);
		}

		// At the left end pos becomes negative; adding the length of the left track keeps the
		// remainder.
		while (p.pos < 0) {
			// nächstes Gleis ist das linke
			if (p.akt_gl.links == null) {
				// Keine Weiterbewegung mehr möglich
				if (!bel) {
					p.akt_gl.freigeben(richtung);
					zug_weg = true;
				}
				return;
			}

			if (!bel)
				p.akt_gl.freigeben(richtung);
			p.akt_gl = p.akt_gl.links;
			p.pos += p.akt_gl.laenge;

			if (bel)
				p.akt_gl.belegen(richtung);
		}
	}
}

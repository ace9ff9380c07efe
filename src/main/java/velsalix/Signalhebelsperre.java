package velsalix;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Lock panel for one signal lever: the left lamp shows whether the lever may be thrown, and for
 * entry signals a second lamp shows whether the train has pulled in.
 */
class Signalhebelsperre extends Hebelsperre implements MouseListener {
	boolean sperre_frei; // true wenn Signal geblockt werden kann
	boolean eingefahren; // false wenn Zug noch weglegen muß
	boolean gesperrt; // true wenn Fahrstraße oder Blocknachbar nicht bereit
	boolean pos; // true wenn Fahrstraße offen
	boolean asig; // true f. Ausfahrsig.
	Signal sig;
	Block block;

	static final long serialVersionUID = -1907975505493600834L;

	public Signalhebelsperre(boolean as, Block bk, Signal s) {
		// Grafik initialisieren
		if (as)
			bild = asig_k;
		else
			bild = esig_k;

		asig = as;
		block = bk;

		addMouseListener(this);
		// Starts coupled-locked, so clicks do nothing until freigeben() is called.
		gesperrt = true;
		sig = s;
	}

	// Abfrage ob umlegen zulässig
	public boolean umlegenOk(boolean position) {
		// The requested position is ignored; only the release lamp decides.
		return sperre_frei;
	}

	public void umlegen(boolean position) {
		// Every throw uses up the release, so the lever needs a new release before it can move
		// again.
		setFreigabe(false);

		pos = position;

		if (asig) {
			if (position)
				block.vorblocken();
			else
				block.blocken();
		}
		// Returning an entry signal resets the arrival lamp and lets the block report back.
		if (!asig && !position) {
			eingefahren = false;
			block.rueckmeldenMoeglich();
		}

		// Lampen neu zeichnen
		repaintLamps();
	}

	// benachrichtigen falls Zug eingefahren
	public void zugEingefahren() {
		// Only counts while the block has no clear track; a repeat call after that is ignored.
		if (!block.habe_freie_bahn) {
			block.zugEingefahren();
			if (pos) {
				eingefahren = true;
				// Lampen neu zeichnen
				repaintLamps();
			}
		}
	}

	// Zeichnen des GUI
	public void paint(Graphics g) {
		if (bild == null)
			return;

		g.drawImage(bild, 0, 0, this);

		drawLamps(g);
	}

	public void drawLampe(Graphics g, int y, Color c) {
		g.setColor(c);

		// Eight rows form a round lamp about 8 px wide, centred on x 29.5 and y - 0.5.
		g.drawLine(28, y - 4, 31, y - 4);
		g.drawLine(27, y - 3, 32, y - 3);
		g.drawLine(26, y - 2, 33, y - 2);
		g.drawLine(26, y - 1, 33, y - 1);
		g.drawLine(26, y, 33, y);
		g.drawLine(26, y + 1, 33, y + 1);
		g.drawLine(27, y + 2, 32, y + 2);
		g.drawLine(28, y + 3, 31, y + 3);
	}

	public void drawLamps(Graphics g) {
		if (sperre_frei)
			drawLampe(g, 26, Color.GREEN);
		else
			drawLampe(g, 26, Color.DARK_GRAY);

		if (!asig) {
			if (eingefahren)
				drawLampe(g, 52, Color.YELLOW);
			else
				drawLampe(g, 52, Color.DARK_GRAY);
		}
	}

	public void repaintLamps() {
		Graphics g = getGraphics();
		drawLamps(g);
		g.dispose();
	}

	// Kuppelverschluß
	public void sperren() {
		// Setting the flag alone does not take a release already given, so it is withdrawn here as
		// well.
		gesperrt = true;

		// Sperre sofort ausführen
		if (sperre_frei) {
			setFreigabe(false);

			// Lampen neu zeichnen
			repaintLamps();
		}
	}

	public void freigeben() {
		gesperrt = false;
	}

	// Signalflügel auf Halt schalten
	public void signalHalt() {
		// Entry and exit signals may have no Signal object; only the null check guards this.
		if (sig != null)
			sig.Halt();
		if (asig) {
			if (pos) {
				setFreigabe(true);
				// Lampen neu zeichnen
				repaintLamps();
			}
		}
	}

	public void betriebsAufloesung() {
		if (!pos)
			return;

		if (asig)
			setFreigabe(true);

		// Lampen neu zeichnen
		repaintLamps();
	}

	// Block blocken
	public void blocken() {
		if (asig) {
			// Blocks only when the signal is not at position 0; this uses sig without a null
			// check.
			if (sig.stellung != 0)
				block.blocken();
		}
	}

	public void mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		// The click area is split by position: the left strip is the lamp, then on the right y
		// below 20 is the key and y below 40 the occupancy lamp.
		if (x < 30) {
			// Lampe (Bereitschaft) angeklickt, nächsten Block blocken

			if (gesperrt)
				return; // Kuppelsperre aktiv
			if (pos)
				return; // Block bereits geblockt

			// alle Fahrstraßen zurückgemeldet und kein Zug im Einfahrgleis?
			if (asig) {
				// Exit signals need clear track and block status 0; entry signals need the
				// opposite.
				if (!block.habe_freie_bahn)
					return;
				if (block.status != 0) // nicht in Block 1
					return;
			} else {
				if (block.habe_freie_bahn)
					return;
			}

			// alles in Ordnung, Block aktivieren
			setFreigabe(true);
			// Lampen neu zeichnen
			repaintLamps();
		} else if (y < 20) {
			// Signalschlüssel angeklickt, nächsten Block vorblocken

			if (gesperrt)
				return; // Kuppelsperre aktiv
			if (!asig)
				return; // bei Einfahrsignal keine Funktion

			if (pos)
				return; // Block bereits geblockt

			// alles in Ordnung, Block vorblocken
			setFreigabe(true);
			// Lampen neu zeichnen
			repaintLamps();
		} else if (y < 40) {
			// Gleisbelegungslampe angeklickt

			if (gesperrt)
				return; // Kuppelsperre aktiv
			if (pos)
				return; // Block bereits geblockt
			// dieser Code scheint nicht zu funken ??
			// alle Fahrstraßen zurückgemeldet und kein Zug im DB?
			if (asig) {
				if (!block.habe_freie_bahn)
					return;
				if (block.status != 0) // nicht in Block 1
					return;
			} else {// Einfahrrichtung
				if (block.habe_freie_bahn)
					return;
			}

		}

	}

	void setFreigabe(boolean frei) {
		// The sound plays only on a real change, so repeat calls stay silent.
		boolean alt_frei = sperre_frei;
		sperre_frei = frei;

		// Schlüssel bewegen
		if (frei != alt_frei)
			freigabe_sound.play();
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}

package velsalix;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.junit.Before;

/**
 * Builds the signal box as Stellwerk.main joins it, in a packed and shown frame, and clicks its
 * parts at the places a user clicks.
 */
abstract class StellwerkTestBasis {

	Hauptfenster hf;

	@Before
	public void aufbauen() {
		Frame f = new Frame();
		// hf is new for each test, but fs_kasten and anz are read as statics of Hauptfenster.
		hf = new Hauptfenster();
		f.add(hf);
		f.pack();
		f.setVisible(true);
	}

	/**
	 * Calls mouseClicked directly, bypassing the event queue, so the effect is complete when this
	 * returns; c must implement MouseListener.
	 */
	static void klicken(Component c, int x, int y) {
		((MouseListener) c).mouseClicked(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	// Hebel i der Hebelbank nach Minus (ziehen) oder Plus
	void ziehen(int i) {
		klicken(hf.hebel[i], 40, 300);
	}

	void zuruecklegen(int i) {
		klicken(hf.hebel[i], 40, 150);
	}

	// Freigabelampe der Hebelsperre i
	void freigabeLampe(int i) {
		klicken(hf.kasten[i], 10, 26);
	}

	// FS-Hebel i: y 150 oben, 190 Mitte, 220 unten
	void fsHebel(int i, int y) {
		// Route levers sit 60 apart from x 50: lever 0 at 50, lever 5 at 350.
		klicken(Hauptfenster.fs_kasten, 50 + 60 * i, y);
	}

	// Blocktasten im FS-Kasten, x links 40 rückmelden, 70 anfordern, 100 festhalten
	void blockTaste(int x) {
		klicken(Hauptfenster.fs_kasten, x, 65);
	}
}

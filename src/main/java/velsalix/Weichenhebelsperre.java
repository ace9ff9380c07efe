/*
 * Shows a point lever's lock panel: umlegen lights a yellow lamp and plays the release sound, then
 * a separate thread darkens the lamp about 1.8 seconds later and plays the sound again.
 */
package velsalix;

import java.awt.Color;
import java.awt.Graphics;

class Weichenhebelsperre extends Hebelsperre implements Runnable {
	boolean lampe_ein; // Lampe leuchtet

	static final long serialVersionUID = -8966470903386128119L;

	public Weichenhebelsperre() {
		bild = wei_k;
	}

	// Lampe anschalten und Umlegesound abspielen
	public void umlegen() {
		// Set before drawing, because drawLampe picks its colour from this flag.
		lampe_ein = true;

		Graphics g = getGraphics();
		drawLampe(g);
		g.dispose();
		freigabe_sound.play();

		// Thread starten, der die Lampe nach kurzer Zeit ausschaltet
		new Thread(this).start();
	}

	public void run() {
		try {
			Thread.sleep(1800);
		} catch (InterruptedException e) {
			System.out.println("Interrupted Exception");
		}

		// Cleared before the redraw, so the lamp is painted dark grey.
		lampe_ein = false;

		freigabe_sound.play();

		Graphics g = getGraphics();
		drawLampe(g);
		g.dispose();
	}

	public void drawLampe(Graphics g) {
		if (lampe_ein)
			g.setColor(Color.YELLOW);
		else
			g.setColor(Color.DARK_GRAY);

		// Eight short rows form a round lamp spanning x 26 to 33 and y 11 to 18.
		g.drawLine(28, 11, 31, 11);
		g.drawLine(27, 12, 32, 12);
		g.drawLine(26, 13, 33, 13);
		g.drawLine(26, 14, 33, 14);
		g.drawLine(26, 15, 33, 15);
		g.drawLine(26, 16, 33, 16);
		g.drawLine(27, 17, 32, 17);
		g.drawLine(28, 18, 31, 18);
	}

	public void paint(Graphics g) {
		if (bild == null)
			return;

		g.drawImage(bild, 0, 0, this);

		drawLampe(g);
	}
}

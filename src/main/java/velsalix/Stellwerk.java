package velsalix;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.net.URL;

// Applet - Programm startet über diese Klasse
public class Stellwerk extends Applet {

	static WinListener wl;
	static Hauptfenster hf;
	static Frame f;

	static final long serialVersionUID = -7896811756886984312L;

	public void start() {
		URL code_base = this.getCodeBase();

		// Base-URL des Applets ausgeben
		System.out.println(code_base.toString());

		// Revisiting the page calls start again; the panel is already there.
		if (getComponentCount() > 0) return;
		setLayout(new BorderLayout());
		hf = new Hauptfenster();
		add(hf, BorderLayout.CENTER);
		setVisible(true);
	}

	public void paint(Graphics g) {
		// hf is set only in start(), so paint before start would fail.
		hf.paint(g);
	}

	// Frame - Programm startet in dieser Klasse
	public static void main(String[] args) {
		// The frame is shown before the panel is added; pack() afterwards sets its size.
		f = new Frame("Stellwerk-Simulation Velsalix (c) 2005 Max Muster");

		f.setLayout(new BorderLayout());
		wl = new WinListener();
		hf = new Hauptfenster();

		f.setVisible(true);
		f.add(hf, BorderLayout.CENTER);
		f.addWindowListener(wl);
		f.pack();
	}
}

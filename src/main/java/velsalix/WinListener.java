package velsalix;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Schließen des Fensters beendet das Programm
public class WinListener extends WindowAdapter {

	public void windowClosing(WindowEvent e) {
		// Ends the whole JVM, including any other open frames and running threads.
		System.exit(0);
	}
}

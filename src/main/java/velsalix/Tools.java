package velsalix;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

class Tools {
	// Bilddatei aus Verzeichnis "bilder" im Klassenpfad laden
	// Dateinamen OHNE Extension übergeben
	// Rückgabe des geladenen Bildes
	public static BufferedImage loadImage(String name) {
		URL u;

		// String-Buffer für den Namen erstellen
		StringBuffer sb = new StringBuffer();

		// Kompletter Bild-Pfad im String-Buffer, beginnend mit dem
		// Verzeichnis "bilder"
		sb.append("bilder/");
		// Example: "weiche" becomes "bilder/weiche.png" on the class path.
		sb.append(name);
		sb.append(".png");

		// Vollständiger Name des Bildes
		String verz = sb.toString();

		// Java-Resource-Loader-System (inkl. ClassPath)
		u = ClassLoader.getSystemResource(verz);

		// Fehlt die Ressource, so ist das Ergebnis null
		if (u == null)
			return null; // null-Retourn falls fehlt

		try {
			// ImageIO.read returns null for a format it cannot read.
			return ImageIO.read(u);
		} catch (IOException e) {
			System.err.println(e.getMessage());
			return null;
		}
	}

}

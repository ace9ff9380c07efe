/*
 * Runs the Stellwerk applet in a plain AWT frame and acts as its stub, so that init and start can
 * ask for base URLs. Closing the window ends the program through WinListener.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.net.URL;

import velsalix.Stellwerk;
import velsalix.WinListener;

// Does the applet viewer's part for Stellwerk: java -cp target/classes examples/AppletHost.java
public class AppletHost implements AppletStub {

	/**
	 * Location of the classes directory or jar that holds Stellwerk; it is given out as both
	 * document base and code base.
	 */
	URL codeBase = Stellwerk.class.getProtectionDomain().getCodeSource().getLocation();

	public static void main(String[] args) {
		Frame f = new Frame("Stellwerk-Simulation Velsalix (Applet)");
		Stellwerk applet = new Stellwerk();
		applet.setStub(new AppletHost());
		f.add(applet);
		f.addWindowListener(new WinListener());
		applet.init();
		applet.start();
		f.pack();
		f.setVisible(true);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}

/*
 * Starts the signal box as an application through main and as an applet with a proxy stub. It
 * checks how the windows are nested and that every signal starts at stop.
 */
package velsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletStub;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.junit.Test;

public class StellwerkTest {

	@Test
	public void mainZeigtStellwerkMitSignalenAufHalt() {
		// Needs a display, because the frame shown by main is checked as showing.
		Stellwerk.main(new String[0]);

		assertTrue(Stellwerk.f.isShowing());
		assertSame(Stellwerk.hf, Stellwerk.f.getComponent(0));
		assertSame(Hauptfenster.fs_kasten, Stellwerk.hf.getComponent(2));
		assertEquals(10, Stellwerk.hf.hebelbank.getComponentCount());
		for (Signal s : Hauptfenster.anz.sig) {
			assertEquals(0, s.stellung);
			assertTrue(s.rot.ein);
		}
	}

	@Test
	public void appletStartBautStellwerkEin() throws Exception {
		URL basis = new File("target/classes").toURI().toURL();
		Stellwerk applet = new Stellwerk();
		// The proxy answers getCodeBase with target/classes and every other stub method with null.
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletStub.class }, (p, m, a) -> m.getName().equals("getCodeBase") ? basis : null));

		// Calling start alone, without init, is enough to build the main window into the applet.
		applet.start();

		assertSame(Stellwerk.hf, applet.getComponent(0));
		assertSame(Hauptfenster.anz, Stellwerk.hf.getComponent(0));
	}
}

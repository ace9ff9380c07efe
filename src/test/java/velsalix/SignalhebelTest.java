/*
 * Checks that a signal lever moves only after a set route has released it and its release lamp has
 * been clicked. The shown aspect follows the route's aspect and the aspect lever. The through
 * lever holds two pulled signals at proceed.
 */
package velsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignalhebelTest extends StellwerkTestBasis {

	@Test
	public void signalhebelNurMitFreigabeUndPassendemFahrbegriff() {
		Signal a = Hauptfenster.anz.sig[0];
		ziehen(2); // ohne Fahrstraße
		fsHebel(1, 150); // A nach Gleis 2: Fahrt
		ziehen(2); // ohne Freigabelampe
		// Both refused pulls leave lever 2 at plus, first without a route and then without the
		// lamp.
		assertTrue(hf.hebel[2].istPlus());

		freigabeLampe(2);
		ziehen(2);
		assertEquals(1, a.stellung);
		assertTrue(a.gruen.ein && !a.orange.ein && !a.rot.ein);

		zuruecklegen(2);
		assertEquals(0, a.stellung);
		assertTrue(a.rot.ein);
		fsHebel(1, 190);

		// A nach Gleis 1: Fahrt2 verlangt den Fahrbegriffshebel unten
		ziehen(1);
		fsHebel(0, 150);
		freigabeLampe(2);
		ziehen(2);
		assertTrue(hf.hebel[2].istPlus());
		// Clicking lever 2 at x 10, y 100 sets its aspect lever, which the route with aspect 2
		// needs before the pull is accepted.
		klicken(hf.hebel[2], 10, 100);
		ziehen(2);
		assertEquals(2, a.stellung);
		assertTrue(a.gruen.ein && a.orange.ein);
	}

	@Test
	public void durchfahrhebelHaeltBeideSignale() {
		Signal a = Hauptfenster.anz.sig[0];
		Signal c = Hauptfenster.anz.sig[2];
		// A nach Gleis 2 und Gleis 2 nach C, beide Fahrt
		fsHebel(1, 150);
		fsHebel(4, 220);
		blockTaste(330); // freie Bahn rechts anfordern
		freigabeLampe(2);
		freigabeLampe(5);
		ziehen(5);
		// Lever 3 stays at plus while only lever 5 is pulled; it moves once levers 2 and 5 are
		// both pulled.
		ziehen(3);
		assertTrue(hf.hebel[3].istPlus());

		ziehen(2);
		ziehen(3);
		assertTrue(hf.hebel[3].istMinus());
		// With lever 3 pulled, putting levers 2 and 5 back is refused, so both signals stay at 1.
		zuruecklegen(2);
		zuruecklegen(5);
		assertEquals(1, a.stellung);
		assertEquals(1, c.stellung);

		zuruecklegen(3);
		zuruecklegen(2);
		zuruecklegen(5);
		assertEquals(0, a.stellung);
		assertEquals(0, c.stellung);
	}
}

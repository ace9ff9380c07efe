package velsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FahrstrasseTest extends StellwerkTestBasis {

	@Test
	public void fahrstrasseEinstellenUndAufloesen() {
		// Lever 1 up selects fs[2] ("++  "), which locks switch levers 0 and 1 and releases signal
		// A with aspect 1.
		fsHebel(1, 150); // A nach Gleis 2
		assertTrue(Fahrstrasse.fs[2].eingestellt);
		assertTrue(FSKasten.gl_anz[1].ein);
		assertEquals(1, Fahrstrasse.wh[0].gesperrt);
		assertEquals(1, Fahrstrasse.wh[1].gesperrt);
		assertEquals(0, Fahrstrasse.wh[2].gesperrt);
		assertEquals(1, Fahrstrasse.sh[0].freigabe);
		assertFalse(((Signalhebelsperre) hf.kasten[2]).gesperrt);

		// The middle position dissolves the route, but the track indicator stays lit.
		fsHebel(1, 190);
		assertFalse(Fahrstrasse.fs[2].eingestellt);
		assertEquals(0, Fahrstrasse.wh[0].gesperrt);
		assertEquals(0, Fahrstrasse.sh[0].freigabe);
		assertTrue(FSKasten.gl_anz[1].ein); // das Gleis bleibt bis zur Ausfahrt belegt

		// Lever 1 down selects fs[3], the exit from the same track through sh[2].
		fsHebel(1, 220); // Gleis 2 nach B
		assertTrue(Fahrstrasse.fs[3].eingestellt);
		assertEquals(1, Fahrstrasse.sh[2].freigabe);
		fsHebel(1, 190);
		assertFalse(FSKasten.gl_anz[1].ein);
		assertEquals(0, Fahrstrasse.wh[1].gesperrt);
	}

	@Test
	public void fahrstrasseVerweigert() {
		// Weiche 2 liegt falsch: nichts wird verschlossen
		ziehen(1);
		fsHebel(1, 150);
		assertFalse(Fahrstrasse.fs[2].eingestellt);
		assertEquals(0, Fahrstrasse.wh[0].gesperrt);
		assertFalse(FSKasten.gl_anz[1].ein);
		zuruecklegen(1);

		// die Einfahrt von D belegt Gleis 2: keine zweite Einfahrt von A
		fsHebel(4, 150);
		fsHebel(1, 150);
		assertFalse(Fahrstrasse.fs[2].eingestellt);
		assertEquals(0, Fahrstrasse.wh[0].gesperrt);

		// die Ausfahrt nach B löst sich erst nach der Einfahrt auf
		fsHebel(1, 220);
		fsHebel(1, 190);
		assertTrue(Fahrstrasse.fs[3].eingestellt);
		assertEquals(1, Fahrstrasse.sh[2].freigabe);
	}

	@Test
	public void aufloesenVerweigertBeiGezogenemSignal() {
		fsHebel(1, 150);
		freigabeLampe(2);
		ziehen(2);
		assertEquals(1, Hauptfenster.anz.sig[0].stellung);

		// Signal A is pulled, so signalSperren refuses and the route keeps its locks.
		fsHebel(1, 190);
		assertTrue(Fahrstrasse.fs[2].eingestellt);
		assertEquals(-1, Hauptfenster.fs_kasten.hebel[1].stellung);

		zuruecklegen(2);
		// With the signal lever back, dissolving succeeds and the route lever returns to 0.
		fsHebel(1, 190);
		assertFalse(Fahrstrasse.fs[2].eingestellt);
		assertEquals(0, Hauptfenster.fs_kasten.hebel[1].stellung);
	}
}

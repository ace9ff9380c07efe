/*
 * Tests a line block of the route lever box. Its keys are clicked through StellwerkTestBasis, and
 * the neighbour's side is played by calling the block's methods directly; the test then checks
 * flags, lamps and status.
 */
package velsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BlockTest extends StellwerkTestBasis {

	@Test
	public void freieBahnAnfordernUndFesthalten() {
		Block bk = Hauptfenster.fs_kasten.bk[0];
		Drehtaste taste = Hauptfenster.fs_kasten.taste[0];

		blockTaste(100); // festhalten ohne freie Bahn
		assertFalse(bk.fb_festgehalten || taste.ein);

		// Requesting at x 70 grants free track: weiss_nach lights and weiss_von stays dark.
		blockTaste(70);
		assertTrue(bk.habe_freie_bahn);
		assertTrue(bk.weiss_nach.ein && !bk.weiss_von.ein);

		// While the key at x 100 holds free track, a neighbour's request only lights its lamp, and
		// free track stays here.
		blockTaste(100);
		assertTrue(taste.ein);
		bk.freieBahnAngefordert(); // der Nachbar fordert an
		assertTrue(bk.habe_freie_bahn);
		assertTrue(bk.freie_bahn_angefordert.ein);

		blockTaste(100); // loslassen: die Anforderung wird bedient
		assertFalse(taste.ein);
		assertFalse(bk.habe_freie_bahn);
		assertFalse(bk.freie_bahn_angefordert.ein);
		assertTrue(bk.weiss_von.ein);

		bk.vorgeblockt();
		blockTaste(70); // nicht im Block 1
		assertFalse(bk.habe_freie_bahn);
	}

	@Test
	public void rueckmeldenErstNachEinfahrt() {
		Block bk = Hauptfenster.fs_kasten.bk[1];
		bk.vorgeblockt();
		bk.geblockt();
		assertTrue(bk.rot_von.ein);

		// Pressing the key at x 360 before the train has entered keeps status at 2. The same key
		// brings status to 0 only after zugEingefahren and rueckmeldenMoeglich.
		blockTaste(360);
		assertEquals(2, bk.status);

		bk.zugEingefahren();
		bk.rueckmeldenMoeglich(); // Einfahrsignal zurückgelegt
		assertTrue(bk.rueckmelden.ein);
		blockTaste(360);
		assertEquals(0, bk.status);
		assertTrue(bk.weiss_von.ein && !bk.rot_von.ein);
	}
}

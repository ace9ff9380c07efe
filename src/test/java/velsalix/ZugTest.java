/*
 * Runs trains on their own threads and polls the layout until the expected state appears. It
 * covers entry over A, a stop before an exit signal, and blocking with report-back on the exit to
 * C. It also checks that two clicks on the display start only one Bahnhof thread.
 */
package velsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class ZugTest extends StellwerkTestBasis {

	/**
	 * Polls every 100 ms for up to 300 tries, about 30 seconds. It then asserts the condition, so
	 * a timeout fails the test.
	 */
	static void warten(BooleanSupplier b) throws InterruptedException {
		for (int i = 0; i < 300 && !b.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(b.getAsBoolean());
	}

	@Test
	public void einfahrtUeberA() throws InterruptedException {
		Block bk = Hauptfenster.fs_kasten.bk[0];
		Signal a = Hauptfenster.anz.sig[0];
		bk.vorgeblockt();
		bk.geblockt();
		fsHebel(1, 150);
		freigabeLampe(2);
		ziehen(2);

		// kurz vor A, wie ihn der Bahnhof schickt
		new Thread(new Zug(bk, true, 20, 40, 10)).start();
		// Once the train is on hf.r[2], signal A has already fallen back to stop.
		warten(() -> hf.r[2].belegt);
		assertEquals(0, a.stellung);
		assertTrue(Hauptfenster.anz.l[0].ein);
		assertTrue(Hauptfenster.anz.l[4].ein);

		warten(() -> !hf.r[2].belegt);
		assertFalse(Hauptfenster.anz.l[4].ein);
		zuruecklegen(2);
		blockTaste(40);
		assertEquals(0, bk.status);
	}

	@Test
	public void haltVorAusfahrsignal() throws InterruptedException {
		Zug z = new Zug(hf.r[5], true, 20, 30, 4);
		new Thread(z).start();
		// A speed of 0 means the train stopped. A second later its front must still be on hf.r[5],
		// with hf.r[8] free.
		warten(() -> z.geschw == 0);
		Thread.sleep(1000);
		assertSame(hf.r[5], z.front.akt_gl);
		assertFalse(hf.r[8].belegt);
	}

	@Test
	public void ausfahrtBlocktUndWirdZurueckgemeldet() throws InterruptedException {
		Block bk = Hauptfenster.fs_kasten.bk[1];
		ziehen(9);
		fsHebel(5, 220); // Gleis 3 nach C
		blockTaste(330);
		freigabeLampe(5);
		ziehen(5);
		assertEquals(2, Hauptfenster.anz.sig[2].stellung);
		assertEquals(1, bk.status);

		// schneller Zug, damit er den 2000 langen Block bald räumt
		Zug z = new Zug(hf.r[11], true, 20, 30, 50);
		new Thread(z).start();
		// No key is clicked here. The block reports back by itself once the train is gone, unlike
		// the entry test, which presses the key at x 40.
		warten(() -> bk.status == 2);
		warten(() -> z.zug_weg);
		assertEquals(0, bk.status);
		assertEquals(0, Hauptfenster.anz.sig[2].stellung);
	}

	@Test
	public void zweiKlicksSchickenEinenZug() throws InterruptedException {
		klicken(Hauptfenster.anz, 10, 10);
		klicken(Hauptfenster.anz, 10, 10);
		Thread.sleep(500);
		// Counts live threads that have a Bahnhof frame on their stack; the pause gives the thread
		// started by the first click time to run.
		long bahnhoefe = Thread.getAllStackTraces().values().stream()
			.filter(s -> Arrays.stream(s).anyMatch(e -> e.getClassName().equals("velsalix.Bahnhof")))
			.count();
		assertEquals(1, bahnhoefe);
	}
}

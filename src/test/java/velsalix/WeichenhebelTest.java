/*
 * Pulls and puts back switch levers in the lever bank. It checks which neighbours in hf.r the
 * switches link, and the lamp of the lever lock. A switch locked by a route, or occupied by a
 * train, keeps its position.
 */
package velsalix;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WeichenhebelTest extends StellwerkTestBasis {

	@Test
	public void hebelStelltWeicheUmUndZurueck() {
		Weiche w1 = (Weiche) hf.r[2]; // Spitze links
		Weiche w5 = (Weiche) hf.r[12]; // Spitze rechts

		// Levers 0 and 9 are pulled together; the checks below show the switches at indices 2 and
		// 12 both moved.
		ziehen(0);
		ziehen(9);
		assertTrue(hf.hebel[0].istMinus());
		assertSame(hf.r[3], w1.rechts);
		assertSame(hf.r[23], w1.links);
		assertSame(hf.r[11], w5.links);
		assertSame(hf.r[24], w5.rechts);
		assertTrue(((Weichenhebelsperre) hf.kasten[0]).lampe_ein);

		zuruecklegen(0);
		zuruecklegen(9);
		assertTrue(hf.hebel[0].istPlus());
		assertSame(hf.r[4], w1.rechts);
		assertSame(hf.r[10], w5.links);
	}

	@Test
	public void verschlosseneOderBelegteWeicheBleibt() {
		fsHebel(1, 150); // A nach Gleis 2 verschließt Weichen 1 und 2
		ziehen(0);
		assertTrue(hf.hebel[0].istPlus());
		assertSame(hf.r[4], hf.r[2].rechts);

		// The Zug built on hf.r[8] occupies it, so pulling lever 8 is refused.
		new Zug(hf.r[8], true, 10, 25, 0); // Zug steht auf Weiche 4
		ziehen(8);
		assertTrue(hf.hebel[8].istPlus());
		assertSame(hf.r[6], hf.r[8].links);
	}
}

/*
 * Runs one station's dispatch on its own thread: it requests the line, waits until the block gives
 * it up, preblocks, builds the train, plays the signal sound, blocks, and only then starts the
 * train.
 */
package velsalix;

import java.applet.Applet;
import java.applet.AudioClip;

public class Bahnhof implements Runnable
{
	boolean lock;
	Block block;
	int zl;

	public Bahnhof(Block bk)
	{
		block = bk;
	}

	/**
	 * Ignored while a dispatch is running or while the block is not free (status 0); lock is
	 * cleared only at the end of run.
	 */
	public void sendeZug(int l)
	{
		zl = l;
		if(lock) return;
		if(block.status != 0) return;
		lock = true;
		new Thread(this).start();
	}

	public void run()
	{
		block.freieBahnAngefordert();
		// Polls once a second until this block no longer holds freie Bahn.
		while(block.habe_freie_bahn == true) {
			try { Thread.sleep(1000); }
			catch(InterruptedException e) { System.out.println("Bahnhof interrupt"); }
		}
		try { Thread.sleep(2000); }
		catch(InterruptedException e) { System.out.println("Bahnhof interrupt"); }
		
		block.vorgeblockt();

		Zug z;

		// The train's direction is true when this block has no left neighbour.
		if(block.links == null)	z = new Zug(block, true,  zl, 1500, 10);
		else			z = new Zug(block, false, zl, 1500, 10);

		// Apart from the polling, the sleeps add up to 32 seconds before the train starts.
		try { Thread.sleep(20000); }
		catch(InterruptedException e) { System.out.println("Bahnhof interrupt"); }

		if(block.links == null) zweiklang_2.play();
		else einklang_1.play();

		try { Thread.sleep(10000); }
		catch(InterruptedException e) { System.out.println("Bahnhof interrupt"); }
		
		block.geblockt();
		new Thread(z).start();
		lock = false;
	}

	static AudioClip einklang_1 = Applet.newAudioClip(ClassLoader.getSystemResource("sounds/EK1.wav"));
	static AudioClip zweiklang_2 = Applet.newAudioClip(ClassLoader.getSystemResource("sounds/ZK2.wav"));
}

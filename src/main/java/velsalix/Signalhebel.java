/*
 * Signal lever. freigabe holds the aspect granted by signalFreigeben (0 none, 1 Fahrt, 2 Fahrt2).
 * Moving to minus needs a release, the lock's consent and, on levers with the small lever, the
 * right small-lever position; it then sets the signal and blocks repeats until signalSperren.
 * Moving back to plus shows halt and locks again, unless festgehalten holds it.
 */
package velsalix;

class Signalhebel extends Hebel {
	
	Signalhebelsperre sk;
	Signal sig_anz;
	
	int freigabe;
	boolean festgehalten;
	
	boolean wiederholsperre;
	
	public Signalhebel (int nr, String filename_schild, boolean fb_hebel, Hebelsperre sig_k, Signal sig) {
		super (nr, filename_schild);
		
		hebel_plus = sh_plus;
		hebel_minus = sh_minus;
		
		hat_fb_hebel = fb_hebel;
				
		sk = (Signalhebelsperre) sig_k;
		sig_anz = sig;
	}
	
	public void positionMinus () {
		
		if (wiederholsperre) return; 
		
		// Levers without a display signal skip this test and can move without a release.
		if (freigabe == 0 && sig_anz != null) return; 

		if (position) return; 
		
		if (!sk.umlegenOk(position)) return;
		
		// With freigabe 1 the small lever must be up (false); with freigabe 2 it must be down
		// (true).
		if (hat_fb_hebel && fb_hebel_pos == (freigabe == 1)) return;
		
		position = true;
		
		if (sig_anz != null) {
			signalhebel_sound.play();
		} else {
			weichenhebel_sound.play();
		}
		
		sk.umlegen(position);
		
		if (sig_anz != null) {
			
			wiederholsperre = true;
			
			if (freigabe == 1) {
				sig_anz.Fahrt();
			}
			
			if (freigabe == 2) {
				sig_anz.Fahrt2();
			}
			
			Hauptfenster.anz.repaintLampen();
			
		}
	}
	
	public void positionPlus() {
		
		if (!position) return;
		if (festgehalten) return;
		
		
		position = false;
		
		if (sig_anz != null) {
			signalhebel_sound.play();
		} else {
			weichenhebel_sound.play();
		}
		
		sk.umlegen(position);
		
		if (sig_anz != null) {
			
			sig_anz.Halt();
			Hauptfenster.anz.repaintLampen();
			
			sk.sperren();
					
		}
		
	}
	
	/**
	 * Reports minus only for aspect 1; with freigabe 2 it returns false even in minus.
	 */
	public boolean position () {
		if (freigabe != 1) return false;
		
		return position;
	}

	
	public void signalFreigeben (int begriff) {
		freigabe = begriff;
		sk.freigeben();
	}
	
	/**
	 * Refused in minus. Otherwise it clears the release and the repeat lock, so the next release
	 * again allows one pull.
	 */
	public boolean signalSperren () {
		if (position) return false;

		freigabe = 0;
		sk.sperren();
		wiederholsperre = false;
		
		return true;
	}
	
	
	public void signalFesthalten () {
		festgehalten = true;
	}
	
	public void signalLoslassen () {
		festgehalten = false;
	}
	
	static final long serialVersionUID = 8039995483777801310L;
}

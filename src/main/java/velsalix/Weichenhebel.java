package velsalix;

class Weichenhebel extends Hebel {
	/**
	 * Counts locks, so overlapping routes each add one and the switch stays locked until all are
	 * released.
	 */
	int gesperrt; // 0 für frei, >0 für Anzahl der Verschlüße, die auf
					// dieser Weiche liegen

	Weichenhebelsperre wk;

	Weiche weiche;

	static final long serialVersionUID = 6869475659824523597L;

	public Weichenhebel(int nr, String filename_schild,
			Hebelsperre wei_k) {

		super (nr, filename_schild);


		hebel_plus = wh_plus;
		hebel_minus = wh_minus;

		hat_fb_hebel = false;

		wk = (Weichenhebelsperre) wei_k;


	}

	public void setWeiche(Weiche w) {
		weiche = w;
	}

	public void positionPlus() {
		// nicht umlegen wenn gesperrt oder bereits in Position
		if (gesperrt != 0)
			return;
		// position true means minus, so a switch already in plus returns here.
		if (!position)
			return;

		// genutzte Weiche kann nicht umgelegt werden
		if (weiche.belegt)
			return;

		wk.umlegen();
		try {
			// Blocks the calling thread 200 ms so the lamp and sound come before the switch moves.
			Thread.sleep(200);
		} catch (InterruptedException e) {
		}

		weichenhebel_sound.play();
		position = false;
		weiche.stellen(false);
		return;
	}

	public void positionMinus() {
		// nicht umlegen wenn gesperrt oder bereits in Position
		if (gesperrt != 0)
			return;
		if (position)
			return;

		// genutzte Weiche kann nicht umgelegt werden
		if (weiche.belegt)
			return;

		wk.umlegen();
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
		}
		weichenhebel_sound.play();
		position = true;
		weiche.stellen(true);
		return;
	}

	public boolean weicheVerschliessen(boolean pos, boolean ausfuehren) {
		// erlaubte Stellung ?
		if (position && !pos)
			return false;
		if (!position && pos)
			return false;

		// With ausfuehren false this only checks the position, so routes can test every switch
		// before locking any.
		if (!ausfuehren)
			return true;

		gesperrt++;
		return true;
	}

	public void weicheFreigeben() {
		// inkonsistenter Zustand ?
		if (gesperrt <= 0)
			System.out.println("Weichenfreigabe: Weiche nicht gesperrt");

		// Decrements even after the warning, so the count can go negative.
		gesperrt--;
	}
}

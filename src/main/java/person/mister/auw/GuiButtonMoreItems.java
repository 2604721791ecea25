package person.mister.auw;

/**
 * A 12x12 arrow button, "<" to page back or ">" to page forward.
 */
public class GuiButtonMoreItems extends GuiShortButton {

	public GuiButtonMoreItems(int id, int x, int y, boolean forward) {
		super(id, x, y, 12, 12, forward ? ">" : "<");
	}
}

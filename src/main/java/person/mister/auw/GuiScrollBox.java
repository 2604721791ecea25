package person.mister.auw;

import net.minecraft.client.gui.Gui;

import org.lwjgl.input.Mouse;

/**
 * A scrolling list of equal cells laid out in rows, with a scroll bar on the right. A click selects
 * the cell under it, the mouse wheel scrolls one row per notch, and a cell dragged with the left
 * button is moved to the cell it is dropped on.
 */
public abstract class GuiScrollBox extends Gui {
	public int xPosition;
	public int yPosition;
	public int xWidth;
	private int yHeight;
	public int numElements;
	private int elementWidth;
	public int elementHeight;
	/** Index of the selected element, -1 while nothing is selected. */
	public int selected = -1;
	/** First visible row. */
	private int scroll = 0;
	private boolean buttonHeld = false;
	/** Element under the left button when it went down, -1 if none. */
	private int dragged = -1;

	public GuiScrollBox(int x, int y, int width, int height, int numElements, int elementWidth, int elementHeight) {
		this.xPosition = x;
		this.yPosition = y;
		this.xWidth = width;
		this.yHeight = height;
		this.numElements = numElements;
		this.elementWidth = elementWidth;
		this.elementHeight = elementHeight;
	}

	/** Draws element index, whose cell starts xOffset and yOffset from the box's corner. */
	public abstract void drawElement(int index, int xOffset, int yOffset);

	/** Takes element from out of the list and inserts it at index to of the shortened list. */
	public abstract void moveElement(int from, int to);

	/** Called after a click has changed the selection. */
	public void selectElement() {
	}

	public void draw(int mouseX, int mouseY) {
		clampScroll();
		int columns = columns();
		// Draws only the visible rows and stops at the last element. With 3 columns, scroll 2 and
		// 4 visible rows, indices 6 to 17 are drawn.
		int last = Math.min(numElements, (scroll + visibleRows()) * columns);
		for (int i = scroll * columns; i < last; i++) {
			int xOffset = i % columns * elementWidth;
			int yOffset = (i / columns - scroll) * elementHeight;
			drawElement(i, xOffset, yOffset);
			// drawn over the element so that elements which fill their cell still show it
			if (i == selected) {
				func_73734_a(xPosition + xOffset, yPosition + yOffset, xPosition + xOffset + elementWidth, yPosition + yOffset + elementHeight, 0x50FFFFFF);
			}
		}
		// The bar takes the right 10 pixels. columns() keeps 20 pixels of width free so that cells
		// never run under it.
		int barLeft = xPosition + xWidth - 10;
		func_73734_a(barLeft, yPosition, xPosition + xWidth, yPosition + yHeight, 0xFF000000);
		int rows = rows();
		int maxScroll = rows - visibleRows();
		// The thumb fills the bar when every row fits, and is never shorter than 8 pixels. With a
		// 165-pixel bar, 3 visible rows of 6, it is 82 high.
		int thumbHeight = maxScroll <= 0 ? yHeight : Math.max(8, yHeight * visibleRows() / rows);
		int thumbTop = yPosition + (maxScroll <= 0 ? 0 : (yHeight - thumbHeight) * scroll / maxScroll);
		func_73734_a(barLeft + 1, thumbTop, xPosition + xWidth - 1, thumbTop + thumbHeight, 0xFF909090);
	}

	public void mouseClick(int x, int y) {
		int index = elementAt(x, y);
		if (index >= 0 && index != selected) {
			selected = index;
			selectElement();
		}
	}

	/** Called every frame: scrolls with the wheel and finishes a drag when the left button is let go. */
	public void update(int mouseX, int mouseY) {
		if (mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + xWidth && mouseY < yPosition + yHeight) {
			int wheel = Mouse.getDWheel();
			if (wheel != 0) {
				// Each wheel reading moves exactly one row, whatever its size. A positive reading
				// scrolls up.
				scroll -= Integer.signum(wheel);
				clampScroll();
			}
		}
		if (Mouse.isButtonDown(0)) {
			if (!buttonHeld) {
				buttonHeld = true;
				// The source is taken only on the first frame the button is down, so moving while
				// held does not change it.
				dragged = elementAt(mouseX, mouseY);
			}
		} else {
			int to = elementAt(mouseX, mouseY);
			// The bound check covers elements removed while the button was held.
			if (dragged >= 0 && dragged < numElements && to >= 0 && to != dragged) {
				moveElement(dragged, to);
				// the selection stays on the same element
				if (selected == dragged) {
					selected = to;
				} else if (dragged < selected && selected <= to) {
					selected--;
				} else if (to <= selected && selected < dragged) {
					selected++;
				}
			}
			buttonHeld = false;
			dragged = -1;
		}
	}

	/** Counts one more element, selecting it if nothing in the list was selected. */
	public void add() {
		numElements++;
		// The selection moves to the new element only when it was -1 or outside the old list.
		if (selected < 0 || selected >= numElements - 1) {
			selected = numElements - 1;
		}
	}

	/** Counts one element fewer, keeping the selection inside the list. */
	public void remove() {
		if (numElements > 0) {
			numElements--;
		}
		// On an empty list this leaves selected at -1.
		if (selected >= numElements) {
			selected = numElements - 1;
		}
	}

	private int columns() {
		// There is always at least one column, even when a cell is wider than the box. Four cells
		// of 55 need a width of at least 240.
		return Math.max(1, (xWidth - 20) / elementWidth);
	}

	private int visibleRows() {
		return Math.max(1, yHeight / elementHeight);
	}

	private int rows() {
		// Ceiling division: 14 elements in 4 columns make 4 rows.
		return (numElements + columns() - 1) / columns();
	}

	private void clampScroll() {
		// min comes before max, so a list that fits entirely (negative upper bound) scrolls to 0.
		scroll = Math.max(0, Math.min(scroll, rows() - visibleRows()));
	}

	/** The element whose cell holds the point, or -1. */
	private int elementAt(int x, int y) {
		// Clamped first so the hit test matches what draw shows after the list has shrunk.
		clampScroll();
		int columns = columns();
		// Only whole columns and whole visible rows count. The bar and any partial row below them
		// give -1.
		if (x < xPosition || y < yPosition || x >= xPosition + columns * elementWidth || y >= yPosition + visibleRows() * elementHeight) {
			return -1;
		}
		int index = ((y - yPosition) / elementHeight + scroll) * columns + (x - xPosition) / elementWidth;
		return index < numElements ? index : -1;
	}
}

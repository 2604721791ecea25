// Stand-in for LWJGL 2's Mouse: only what the mod and the stand-in game call; no LWJGL code.
// Cursor position (window pixels, origin bottom-left), button state, wheel and an event queue that
// the stand-in game and the tests feed.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class Mouse {
    private static final boolean[] down = new boolean[16];
    private static final Deque<int[]> events = new ArrayDeque<int[]>();
    /** button, state (1 down, 0 up), x, y, wheel */
    private static int[] event = {-1, 0, 0, 0, 0};
    private static int x;
    private static int y;
    private static int dWheel;

    /** Stand-in only: a fresh mouse at (0, 0), no button down, no event queued. */
    public static void create() {
        Arrays.fill(down, false);
        events.clear();
        event = new int[] {-1, 0, 0, 0, 0};
        x = 0;
        y = 0;
        dWheel = 0;
    }

    /** Moves the cursor, in window pixels with the origin at the bottom left. */
    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    /** Stand-in only: the button goes down and a button event is queued at the cursor. */
    public static void press(int button) {
        down[button] = true;
        events.add(new int[] {button, 1, x, y, 0});
    }

    /** Stand-in only: the button goes up and a button event is queued at the cursor. */
    public static void release(int button) {
        down[button] = false;
        events.add(new int[] {button, 0, x, y, 0});
    }

    /** Stand-in only: turns the wheel; adds to getDWheel and queues a wheel event at the cursor. */
    public static void scroll(int wheel) {
        dWheel += wheel;
        events.add(new int[] {-1, 0, x, y, wheel});
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    /**
     * Works before create(), unlike LWJGL, which throws IllegalStateException until the mouse is
     * created.
     */
    public static boolean isButtonDown(int button) {
        return button >= 0 && button < down.length && down[button];
    }

    /** The wheel movement since the last call. */
    public static int getDWheel() {
        int result = dWheel;
        dWheel = 0;
        return result;
    }

    public static boolean next() {
        if (events.isEmpty()) {
            return false;
        }
        event = events.poll();
        return true;
    }

    public static int getEventButton() {
        return event[0];
    }

    public static boolean getEventButtonState() {
        return event[1] == 1;
    }

    public static int getEventX() {
        return event[2];
    }

    public static int getEventY() {
        return event[3];
    }
}

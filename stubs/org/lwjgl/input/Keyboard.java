// Stand-in for LWJGL 2's Keyboard: only what the mod and the stand-in game call; no LWJGL code.
// Key state and an event queue that the stand-in game and the tests feed.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_R = 19;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_UP = 200;
    public static final int KEY_DOWN = 208;

    private static final boolean[] down = new boolean[256];
    private static final Deque<KeyEvent> events = new ArrayDeque<KeyEvent>();
    private static KeyEvent event = new KeyEvent(0, '\0', false);

    private static class KeyEvent {
        final int key;
        final char ch;
        final boolean state;

        KeyEvent(int key, char ch, boolean state) {
            this.key = key;
            this.ch = ch;
            this.state = state;
        }
    }

    /** Stand-in only: a fresh keyboard, no key down and no event queued. */
    public static void create() {
        Arrays.fill(down, false);
        events.clear();
        event = new KeyEvent(0, '\0', false);
    }

    /** Stand-in only: the key goes down and a key-down event with the typed character is queued. */
    public static void press(int key, char ch) {
        down[key] = true;
        events.add(new KeyEvent(key, ch, true));
    }

    /** Stand-in only: the key goes up and a key-up event is queued. */
    public static void release(int key) {
        down[key] = false;
        events.add(new KeyEvent(key, '\0', false));
    }

    /**
     * Works before create(), unlike LWJGL, which throws IllegalStateException until the keyboard
     * is created.
     */
    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static boolean next() {
        if (events.isEmpty()) {
            return false;
        }
        event = events.poll();
        return true;
    }

    public static int getEventKey() {
        return event.key;
    }

    public static char getEventCharacter() {
        return event.ch;
    }

    public static boolean getEventKeyState() {
        return event.state;
    }

    /** Held keys make no repeat events here, so this changes nothing. */
    public static void enableRepeatEvents(boolean enable) {
    }
}

/*
 * Edits a command block's custom name, success count and command text, and offers a clickable list
 * of known command words plus per-command argument widgets. Widgets are grouped into screens held
 * in commandButtons: screen 0 holds one button per entry of commands, and screen i + 1 holds the
 * argument widgets for commands[i]. commandIndex picks the one screen that updateButtons shows.
 * Key presses and clicks copy field text into name, successCount and command, and updateArgs moves
 * values between the command text and the CommandGuiElement widgets in either direction. Button 0
 * rebuilds block from NBT tags through updateCommandBlock before returning to parent.
 */
package person.mister.auw.tileEntity;

import java.util.ArrayList;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityCommandBlock;

import org.apache.commons.lang3.ArrayUtils;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;
import person.mister.auw.GuiScrollBox;
import person.mister.auw.GuiShortButton;

public class GuiEditCommandNew extends GuiEditTileEntity {

    private int addX;
    private int addY;
    private GuiScreen parent;
    /**
     * Set to 1 while the success-count text fails to parse and back to 0 once it parses, so the
     * stack trace prints once per run of bad input and func_73863_a shows the red warning
     * meanwhile.
     */
    private int formatError;

    private TileEntityCommandBlock block;
    private String name;
    private GuiNamedTextField nameField;
    private String command;
    private GuiNamedTextField commandField;
    private int successCount;
    private GuiNamedTextField successField;

    private boolean rPress;
    private boolean click;
    /**
     * Position i here matches button id i + 10, screen i + 1 of commandButtons and commandIndex i
     * + 1; with 35 entries the ids run from 10 to 44.
     */
    private String[] commands = {"gamemode", "give", "scoreboard", "tp", "kill", "spreadplayers", "xp", "difficulty", "debug", "gamerule", "clear", "time", "help", "defaultgamemode", "weather", "me", "tell", "publish", "achievement", "tellraw", "testforblock", "seed", "playsound", "msg", "spawnpoint", "setblock", "w", "toggledownfall", "effect", "say", "setworldspawn", "summon", "testfor", "?", "enchant"};
    /**
     * One list per screen: index 0 is the command-word list and index i + 1 belongs to
     * commands[i], so there are commands.length + 1 lists, 36 in all.
     */
    private ArrayList<ArrayList<Gui>> commandButtons = new ArrayList();
    private ArrayList<CommandGuiElement> guis = new ArrayList();

    /**
     * 0 shows the command-word list; a value k above 0 shows the argument widgets of commands[k -
     * 1].
     */
    private int commandIndex;

    public GuiEditCommandNew(GuiScreen parent, TileEntity block) {
        this.block = (TileEntityCommandBlock) block;
        this.parent = parent;
        // A null block is replaced by a fresh TileEntityCommandBlock so the tag reads below and
        // the coordinate reads in updateCommandBlock have an object to use.
        if(block == null)
            block = this.block = new TileEntityCommandBlock();

        NBTTagCompound tags = new NBTTagCompound();
        // The block writes its state into tags and the editor starts from those values; CustomName
        // is read only when present, so name stays null otherwise.
        block.func_145841_b(tags);
        if(tags.func_74764_b("CustomName"))
            name = tags.func_74779_i("CustomName");

        // The <= bound yields commands.length + 1 lists, one for screen 0 plus one per command.
        for(int i=0;i<=commands.length;i++)
            commandButtons.add(new ArrayList());

        command = tags.func_74779_i("Command");

        successCount = tags.func_74762_e("SuccessCount");

    }

    @Override
    public void func_73866_w_() {
        // func_73866_w_ runs again on every resize. Buttons, text fields, guis and every screen's
        // widgets are cleared so the widgets are rebuilt instead of duplicated.
        field_146292_n.clear();
        textFields.clear();
        super.func_73866_w_();
        guis.clear();
        for(ArrayList<Gui> screen : commandButtons)
            screen.clear();

        // Centres a 320 by 240 region: a 480 by 360 screen gives addX 80 and addY 60, and the Save
        // and Cancel buttons then sit at y = 360 - 60 - 22 = 278.
        addX = field_146294_l / 2 - 160;
        addY = field_146295_m / 2 - 120;
        rPress = false;
        click = false;

        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "Save"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "Cancel"));

        nameField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 105, addY + 30, 100, 10, "Custom Name");
        if(name != null)
            nameField.func_146180_a(name);
        textFields.add(nameField);

        successField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 + 5, addY + 30, 100, 10, "Success Count");
        successField.func_146180_a(successCount + "");
        textFields.add(successField);

        commandField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 150, addY + 55, 300, 10, "Command");
        if(command != null)
            commandField.func_146180_a(command);
        textFields.add(commandField);

        // A gamemode selector on screen indexOf("gamemode") + 1 = 1 that mirrors word 1 of the
        // command; "survival" is a String, so it becomes type 15 with buttonIndex 0, and its id is
        // 50 + 1 * 20 + 1 = 71.
        guis.add(new CommandGuiElement(field_146294_l / 2 - 100, addY + 90, 200, 20, "survival", ArrayUtils.indexOf(commands, "gamemode") + 1, 1, "survival", "creative", "adventure"));

        // A free-text field on the say screen, 29 + 1 = 30, mirroring only word 1, so just the
        // first word after say is shown in it.
        guis.add(new CommandGuiElement(field_146289_q, field_146294_l / 2 - 100, addY + 90, 200, 10, "default", ArrayUtils.indexOf(commands, "say") + 1, 1, "Text"));

        // Each button is as wide as its word plus 10; placing it at 0,0 is enough because
        // updateCommandButtons sets the real position right after.
        for(int i=0;i<commands.length;i++)
            commandButtons.get(0).add(new GuiShortButton(i + 10, 0, 0, field_146289_q.func_78256_a(commands[i]) + 10, 15, commands[i]));

        updateCommandButtons();

        // Every screen's widgets join textFields and field_146292_n alongside Save, Cancel and the
        // three main fields; updateButtons has already turned off all but the current screen.
        for(ArrayList<Gui> screen : commandButtons)
            for(Gui element : screen) {
                if(element instanceof GuiTextField)
                    textFields.add((GuiTextField) element);
                if(element instanceof GuiButton)
                    field_146292_n.add((GuiButton) element);
            }
        updateButtons();
        // true here fills commandIndex and the argument widgets from the loaded command text
        // before anything is written back.
        updateArgs(true);

        colorButton(addX + 270, addY + 25);
    }

    @Override
    public void func_146284_a(GuiButton button) {
        super.func_146284_a(button);

        // Each element compares the id itself, so forwarding every button lets a selector cycle
        // its label before updateArgs(false) below writes it into the command.
        for(int i=0;i<guis.size();i++)
            guis.get(i).actionPerformed(button);

        if(button.field_146127_k == 0) {
            updateCommandBlock();
            save();
            field_146297_k.func_147108_a(parent);
        } else if(button.field_146127_k == 1)
            field_146297_k.func_147108_a(parent);
        else if(button.field_146127_k >= 10 && button.field_146127_k <= 50) {
            // A command button with id i + 10 selects screen i + 1 and replaces the command text
            // with the bare word commands[i].
            commandIndex = button.field_146127_k - 9;
            updateButtons();
            commandField.func_146180_a(commands[button.field_146127_k - 10]);
            
            for(int i=0;i<guis.size();i++) {
                try {
                    // command still holds the text from before the field was replaced; any element
                    // that throws is skipped so the rest still run.
                    guis.get(i).getFromString(command.split(" "), commandIndex);
                } catch(Exception e) {}
            }
        }
        // After any button other than id 9016 the widget values are written into the command; for
        // 9016 the direction follows func_146206_l: true on the command field reads from the text,
        // true only on another field writes to it, and none does nothing.
        if(button.field_146127_k != 9016)
            updateArgs(false);
        else {
            boolean anyFocus = false;
            for(GuiTextField field : textFields)
                if(field.func_146206_l())
                    anyFocus = true;
            if(commandField.func_146206_l())
                updateArgs(true);
            else if(anyFocus)
                updateArgs(false);
        }
    }

    @Override
    public void func_73869_a(char key, int keyCode) {
        super.func_73869_a(key, keyCode);

        // An empty name field maps to null, so updateCommandBlock then leaves CustomName out.
        if(nameField.func_146179_b().isEmpty())
            name = null;
        else
            name = nameField.func_146179_b();

        // On bad input successCount keeps its last parsed value; the trace prints only when
        // formatError goes from 0 to 1.
        try {
            successCount = Integer.parseInt(successField.func_146179_b());
            formatError = 0;
        } catch(Exception e) {
            if(formatError == 0)
                e.printStackTrace();
            formatError = 1;
        }

        boolean anyFocus = false;
        for(GuiTextField field : textFields)
            if(field.func_146206_l())
                anyFocus = true;

        // Refreshed first because the true branch of updateArgs compares func_146198_h against the
        // first word of command.
        command = commandField.func_146179_b();
        // Keys in the command field read the widgets from the text; keys in an argument field, but
        // not the name or success-count field, write widget values back into the text.
        if(commandField.func_146206_l())
            updateArgs(true);
        else if(anyFocus && !nameField.func_146206_l() && !successField.func_146206_l())
            updateArgs(false);

        // Re-sorting on every key moves command words that match the typed text to the top of the
        // list.
        updateCommandButtons();
        // Read again because updateArgs(false) may have rewritten the field text.
        command = commandField.func_146179_b();

        if(keyCode == BaseMod.proxy.keyCode)
            rPress = true;
    }

    @Override
    public void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);

        command = commandField.func_146179_b();
        // When func_146206_l holds for the command field and func_146198_h is within the first
        // word, the command-word list (screen 0) is shown; otherwise, while on screen 0, a first
        // word equal to a known command switches to that command's screen.
        if(command.split(" ").length != 0 && commandField.func_146206_l() && commandField.func_146198_h() <= command.split(" ")[0].length()) {
            commandIndex = 0;
            updateButtons();
        } else if(commandIndex == 0)
            for(int i=0;i<commands.length;i++)
                if(command.split(" ").length != 0 && command.split(" ")[0].equals(commands[i])) {
                    commandIndex = i + 1;
                    updateButtons();
                }

        if(button == 0)
            click = true;    
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        func_146276_q_();

        // The debug tint covers the centred region from addX, addY to the mirrored corner.
        if(BaseMod.debugMode)
            func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);

        super.func_73863_a(x, y, partialTicks);

        if(formatError > 0)
            func_73731_b(field_146289_q, "One of the numbers is formatted wrong", addX, addY, 0xFF0000);
    }

    /**
     * Builds tags from the old block's coordinates and the current edits, then swaps block for a
     * new TileEntityCommandBlock loaded from them, which getTileEntity returns; the previous
     * object is not written to.
     */
    public void updateCommandBlock() {
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74778_a("id", "Control");
        tags.func_74768_a("x", block.field_145851_c);
        tags.func_74768_a("y", block.field_145848_d);
        tags.func_74768_a("z", block.field_145849_e);

        if(name != null && !name.isEmpty())
            tags.func_74778_a("CustomName", name);
        tags.func_74768_a("SuccessCount", successCount);
        tags.func_74778_a("Command", command);

        block = new TileEntityCommandBlock();
        block.func_145839_a(tags);
    }
    
    /**
     * Clears field_146124_l and field_146125_m on every button and passes false to the four
     * text-field setters on every screen, then sets the flags again only on the commandIndex
     * screen, whose text fields get true from every setter except func_146195_b.
     */
    public void updateButtons() {
        for(int i=0;i<commandButtons.size();i++)
            for(Gui gui : commandButtons.get(i))
                if(gui instanceof GuiButton) {
                    ((GuiButton) gui).field_146124_l = false;
                    ((GuiButton) gui).field_146125_m = false;
                } else if(gui instanceof GuiNamedTextField) {
                    ((GuiNamedTextField) gui).func_146184_c(false);
                    ((GuiNamedTextField) gui).func_146189_e(false);
                    ((GuiNamedTextField) gui).func_146195_b(false);
                    ((GuiNamedTextField) gui).func_146205_d(false);
                }
        
        for(Gui gui : commandButtons.get(commandIndex))
            if(gui instanceof GuiButton) {
                ((GuiButton) gui).field_146124_l = true;
                ((GuiButton) gui).field_146125_m = true;
            } else if(gui instanceof GuiNamedTextField) {
                ((GuiNamedTextField) gui).func_146184_c(true);
                ((GuiNamedTextField) gui).func_146189_e(true);
                ((GuiNamedTextField) gui).func_146205_d(true);
            }
    }

    /**
     * Update the arguments of the command block
     * @param fromCommand Whether the arguments are obtained from the command or vice versa: will call <code>getFromString</code> for each <code>CommandGuiElement</code> if true or <code>addToString</code> for each element if false
     */
    public void updateArgs(boolean fromCommand) {
        String tempCommand = commandField.func_146179_b();

        if(fromCommand) {
            // Twenty trailing spaces let split(" ", 20) return 20 slots, so s[argIndex] exists
            // even for short commands, while split(" ") with no limit drops them and first-word
            // checks are unchanged. An empty field becomes only spaces, whose unlimited split is
            // empty, hence the length checks.
            tempCommand += "                    ";
            // A screen chosen earlier falls back to 0 once the first word no longer names its
            // command, for example after "gamemode" is edited to "gamemod".
            if(commandIndex > 0 && tempCommand.split(" ").length != 0 && !tempCommand.split(" ")[0].equals(commands[commandIndex - 1])) {
                commandIndex = 0;
                updateButtons();
            }
            // Switches to a command's screen when the first word matches it and either
            // func_146206_l is false for the command field or func_146198_h is past the first word
            // of command, so the list stays open while that word is being typed.
            for(int i=0;i<commands.length;i++)
                if(tempCommand.split(" ").length != 0 && (tempCommand.split(" ")[0].equals(commands[i])) && (!commandField.func_146206_l() || commandField.func_146198_h() > command.split(" ")[0].length())) {
                    commandIndex = i + 1;
                    updateButtons();
                }

            for(int i=0;i<guis.size();i++) {
                try {
                    guis.get(i).getFromString(tempCommand.split(" ", 20), commandIndex);
                } catch(Exception e) {}
            }
        } else {
            for(int i=0;i<guis.size();i++) {
                try {
                    // Each element gets a 20-slot copy of the words padded with "", writes its
                    // value at argIndex if it owns commandIndex, and the words are rejoined; for
                    // "gamemode" with the selector on "creative" this yields "gamemode creative".
                    // A parse error skips the setText, so the field keeps its text.
                    String[] s = new String[20];
                    for(int j=0;j<20;j++)
                        if(tempCommand.split(" ").length > j)
                            s[j] = tempCommand.split(" ")[j];
                        else
                            s[j] = "";
                    guis.get(i).addToString(s, commandIndex);
                    tempCommand = s[0];
                    // Empty slots are skipped, so a blank word in the middle collapses and the
                    // later words move left.
                    for(int j=1;j<s.length;j++)
                        if(!s[j].equals(""))
                            tempCommand += " " + s[j];
                    commandField.func_146180_a(tempCommand);
                } catch(Exception e) {}
            }
        }
    }
    
    /**
     * Two passes lay out screen 0: words containing the field text, ignoring case, come first in
     * 17-pixel rows starting 70 below addY, with 12 pixels between words and a new row before
     * width 320; the rest follow two rows further down. Typing "tp" puts tp alone in row 0 and the
     * others from row 2, at addY + 2 * 17 + 70 = addY + 104. An empty field matches every word.
     */
    public void updateCommandButtons() {
        int x = 0;
        int y = 0;
        for(int i=0;i<commands.length;i++) {
            if(!commands[i].toLowerCase().contains(commandField.func_146179_b().toLowerCase()))
                continue;
            if(x + field_146289_q.func_78256_a(commands[i]) > 320) {
                x = 0;
                y += 1;
            }
            ((GuiButton) commandButtons.get(0).get(i)).field_146128_h = x + addX;
            ((GuiButton) commandButtons.get(0).get(i)).field_146129_i = y * 17 + 70 + addY;

            x += field_146289_q.func_78256_a(commands[i]) + 12;
        }

        y += 2;
        x = 0;
        for(int i=0;i<commands.length;i++) {
            if(commands[i].toLowerCase().contains(commandField.func_146179_b().toLowerCase()))
                continue;
            if(x + field_146289_q.func_78256_a(commands[i]) > 320) {
                x = 0;
                y += 1;
            }
            ((GuiButton) commandButtons.get(0).get(i)).field_146128_h = x + addX;
            ((GuiButton) commandButtons.get(0).get(i)).field_146129_i = y * 17 + 70 + addY;

            x += field_146289_q.func_78256_a(commands[i]) + 12;
        }
    }

    @Override
    public TileEntity getTileEntity() {
        return block;
    }

    @Override
    public void save() {
    }

    @Override
    public int getBlockID() {
        return 137;
    }

    /**
     * One argument widget, either a text field or a cycling button, tied to one screen and one
     * word position; it converts between that word and its own state according to type.
     */
    private class CommandGuiElement {

        private GuiButton button;
        private GuiTextField textField;
        private GuiScrollBox box;
        private int x;
        private int y;
        private int w;
        private int h;
        private Object initialValue;
        /*
        0 - boolean text field
        1 - byte text field
        2 - short text field
        3 - integer text field
        4 - long text field
        5 - string text field
        6 - float text field
        7 - double text field
        10 - boolean button
        11 - byte button
        12 - short button
        13 - integer button
        14 - long button
        15 - string button
        */
        private int type;
        /**
         * The screen this widget belongs to; getFromString and addToString do nothing for any
         * other screen.
         */
        private int commandIndex;
        /**
         * Word position in the space-split command, 0 being the command word itself.
         */
        private int argIndex;
        private String[] buttonNames;
        /**
         * Current position in buttonNames, shown as the button label.
         */
        private int buttonIndex;

        private FontRenderer fontRenderer;
        
        /**
         * Adds a <code>GuiTextField</code> to the <code>commandButtons</code> list, which will be enabled when that <code>commandIndex</code> is selected
         * @param x Virtual x
         * @param y Virtual y
         * @param w Field width
         * @param h Field height
         * @param initialValue Initial field text
         * @param commandIndex Add the field to this <code>commandButtons</code> screen
         * @param argIndex The index of the command used to determine the field's value
         * @param name Name of the <code>GuiTextField</code>
         */
        public CommandGuiElement(FontRenderer fontRenderer, int x, int y, int w, int h, Object initialValue, int commandIndex, int argIndex, String name) {
            this.fontRenderer = fontRenderer;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.initialValue = initialValue;
            this.commandIndex = commandIndex;
            this.argIndex = argIndex;

            // initialValue must not be null, since its toString fills the field; type is set by
            // the matching instanceof, and a value of none of the listed classes leaves it at 0.
            textField = new GuiNamedTextField(fontRenderer, x, y, w, h, name);
            textField.func_146180_a(initialValue.toString());

            if(initialValue instanceof Boolean)
                type = 0;
            if(initialValue instanceof Byte)
                type = 1;
            if(initialValue instanceof Short)
                type = 2;
            if(initialValue instanceof Integer)
                type = 3;
            if(initialValue instanceof Long)
                type = 4;
            if(initialValue instanceof String)
                type = 5;
            if(initialValue instanceof Float)
                type = 6;
            if(initialValue instanceof Double)
                type = 7;
            
            // Adding the field to its own screen's list is what lets updateButtons show it only on
            // that screen.
            commandButtons.get(commandIndex).add(textField);
        }

        public CommandGuiElement(GuiScrollBox box) {
        }

        /**
         * Adds a <code>GuiButton</code> to the <code>commandButtons</code> list, which will be enabled when that <code>commandIndex</code> is selected
         * @param x Virtual x
         * @param y Virtual y
         * @param w Button width
         * @param h Button height
         * @param initialValue Initial button value
         * @param commandIndex Add the button to this <code>commandButtons</code> screen
         * @param argIndex The index of the command used to determine the button's value
         * @param buttonNames The text displayed on each possible button state
         */
        public CommandGuiElement(int x, int y, int w, int h, Object initialValue, int commandIndex, int argIndex, String... buttonNames) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.initialValue = initialValue;
            this.commandIndex = commandIndex;
            this.argIndex = argIndex;
            this.buttonNames = buttonNames;

            if(initialValue instanceof Boolean)
                type = 10;
            if(initialValue instanceof Byte)
                type = 11;
            if(initialValue instanceof Short)
                type = 12;
            if(initialValue instanceof Integer)
                type = 13;
            if(initialValue instanceof Long)
                type = 14;
            if(initialValue instanceof String)
                type = 15;
            
            // A String initial value must be one of buttonNames, since getInt returns -1 for a
            // missing name and the label lookup would then throw; a Boolean picks index 1 for
            // true.
            buttonIndex = getInt(initialValue);
            // 50 + commandIndex * 20 + argIndex gives each screen and word its own id while
            // argIndex stays below 20; the button is drawn 10 pixels above y.
            button = new GuiButton(50 + commandIndex * 20 + argIndex, x, y - 10, w, h, buttonNames[buttonIndex]);

            commandButtons.get(commandIndex).add(button);
        }
        
        public int getInt(Object o) {
            if(o instanceof Boolean)
                return ((Boolean) o) ? 1 : 0;
            if(o instanceof Byte)
                return ((Byte) o).intValue();
            if(o instanceof Short)
                return ((Short) o).intValue();
            if(o instanceof Integer)
                return (Integer) o;
            if(o instanceof Long)
                return ((Long) o).intValue();
            if(o instanceof String)
                return ArrayUtils.indexOf(buttonNames, o);
            return 0;
        }

        /**
         * If this element's button was pressed, advances <code>buttonIndex</code>, wrapping around at <code>buttonNames.length</code>
         * @param b The button that was pressed; this is used to get the ID of the button
         */
        public void actionPerformed(GuiButton b) {
            // Only button types react; with three names the index goes 0, 1, 2, then back to 0.
            if(type >= 10 && b.field_146127_k == button.field_146127_k) {
                buttonIndex++;
                if(buttonIndex >= buttonNames.length)
                    buttonIndex = 0;
                button.field_146126_j = buttonNames[buttonIndex];
            }
        }
        
        /**
         * Get the information for the <code>GuiTextField</code> or <code>GuiButton</code> from the command arguments <code>String[]</code>
         * @param s Command arguments
         * @param commandIndex The screen to affect (it will not do the action if this is not the current screen)
         */
        public void getFromString(String[] s, int commandIndex) {
            // Parse errors and out-of-range or unknown button values throw to the caller; cases 11
            // to 15 set the label before buttonIndex, so a bad value leaves both unchanged. Float
            // and double text is passed through BaseMod.round with 2.
            if(commandIndex == this.commandIndex)
                switch(type) {
                    case 0: textField.func_146180_a("" + Boolean.parseBoolean(s[argIndex])); break;
                    case 1: textField.func_146180_a("" + Byte.parseByte(s[argIndex])); break;
                    case 2: textField.func_146180_a("" + Short.parseShort(s[argIndex])); break;
                    case 3: textField.func_146180_a("" + Integer.parseInt(s[argIndex])); break;
                    case 4: textField.func_146180_a("" + Long.parseLong(s[argIndex])); break;
                    case 5: textField.func_146180_a(s[argIndex]); break;
                    case 6: textField.func_146180_a(BaseMod.round(Float.parseFloat(s[argIndex]), 2)); break;
                    case 7: textField.func_146180_a(BaseMod.round(Double.parseDouble(s[argIndex]), 2)); break;
                    case 10: buttonIndex = Boolean.parseBoolean(s[argIndex]) ? 1 : 0; button.field_146126_j = buttonNames[buttonIndex]; break;
                    case 11: button.field_146126_j = buttonNames[Byte.parseByte(s[argIndex])]; buttonIndex = Byte.parseByte(s[argIndex]); break;
                    case 12: button.field_146126_j = buttonNames[Short.parseShort(s[argIndex])]; buttonIndex = Short.parseShort(s[argIndex]); break;
                    case 13: button.field_146126_j = buttonNames[Integer.parseInt(s[argIndex])]; buttonIndex = Integer.parseInt(s[argIndex]); break;
                    case 14: button.field_146126_j = buttonNames[(int) Long.parseLong(s[argIndex])]; buttonIndex = (int) Long.parseLong(s[argIndex]); break;
                    case 15: button.field_146126_j = buttonNames[ArrayUtils.indexOf(buttonNames, s[argIndex])]; buttonIndex = ArrayUtils.indexOf(buttonNames, s[argIndex]); break;
                }
        }
        
        /**
         * Replaces the argument at <code>argIndex</code> with the current value of the text field or button
         * @param s Command arguments
         * @param commandIndex The screen to affect (it will not do the action if this is not the current screen)
         * @return Command arguments with the updated <code>argIndex</code>
         */
        public String[] addToString(String[] s, int commandIndex) {
            // Writes into s in place and returns that same array; a text field that fails to parse
            // throws before s changes, and case 10 writes true for any nonzero index.
            if(commandIndex == this.commandIndex)
                switch(type) {
                    case 0: s[argIndex] = "" + Boolean.parseBoolean(textField.func_146179_b()); break;
                    case 1: s[argIndex] = "" + Byte.parseByte(textField.func_146179_b()); break;
                    case 2: s[argIndex] = "" + Short.parseShort(textField.func_146179_b()); break;
                    case 3: s[argIndex] = "" + Integer.parseInt(textField.func_146179_b()); break;
                    case 4: s[argIndex] = "" + Long.parseLong(textField.func_146179_b()); break;
                    case 5: s[argIndex] = "" + textField.func_146179_b(); break;
                    case 6: s[argIndex] = "" + Float.parseFloat(textField.func_146179_b()); break;
                    case 7: s[argIndex] = "" + Double.parseDouble(textField.func_146179_b()); break;
                    case 10: s[argIndex] = "" + (buttonIndex != 0); break;
                    case 11: s[argIndex] = "" + (byte) buttonIndex; break;
                    case 12: s[argIndex] = "" + (short) buttonIndex; break;
                    case 13: s[argIndex] = "" + buttonIndex; break;
                    case 14: s[argIndex] = "" + (long) buttonIndex; break;
                    case 15: s[argIndex] = "" + buttonNames[buttonIndex]; break;
                }
            return s;
        }
    }
}

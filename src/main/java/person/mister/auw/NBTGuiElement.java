/*
 * Binds one NBT tag to either a cycling button or a text field, picked by which constructor is
 * used, and copies values between that control and a tag compound. The datatype code, set from the
 * class of the initial value, drives every switch. Codes 10 and above use the button, whose index
 * picks a label in buttonNames and is the value stored. Lower codes format or parse the field
 * text. setFromNBT and addToTags act only when the entity's class is entityClass or a subclass of
 * it, and reset restores the initial value.
 */
package person.mister.auw;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.commons.lang3.ArrayUtils;

// selector for nbt entity tags
// stores nbt key name and a text field or a button
// knows values and can return them, and the datatype
public class NBTGuiElement{
	private GuiButton button;
	private GuiTextField textField;
	/**
	 * Shared by all instances: each button element takes the next id upward from 500, so
	 * actionPerformed can pick out its own button by id.
	 */
	private static int buttonID = 500;
	public Object initialValue;
	public String tagName;
	private String[] buttonNames;
	private int buttonIndex = 0;
	public int datatype;
	private Class entityClass;

	// datatypes are 0 -> boolean, 1 -> byte, 2 -> short, 3 -> int, 4 -> long,
	// 5 -> string, 6 -> float, 7 -> double
	// button datatypes are 10 -> boolean, 11 -> byte, 12 -> short, 13 -> int,
	// 14 -> long, 15 -> string
	public NBTGuiElement(int x, int y, int w, int h, Object value, String tagName,
			List buttonList, Class entityClass, String... buttonNames) {
		// The value must map to an index inside buttonNames: true gives 1 and false 0, integers
		// are used as they are, and a string is looked up by name.
		this.buttonNames = buttonNames;
		this.initialValue = value;
		this.tagName = tagName;
		this.entityClass = entityClass;
		if (value instanceof Boolean)
			datatype = 10;
		if (value instanceof Byte)
			datatype = 11;
		if (value instanceof Short)
			datatype = 12;
		if (value instanceof Integer)
			datatype = 13;
		if (value instanceof Long)
			datatype = 14;
		if (value instanceof String)
			datatype = 15;
		buttonIndex = getInt(value);
		// The button sits 10 pixels above the given y.
		button = new GuiButton(buttonID, x, y - 10, w, h, buttonNames[buttonIndex]);
		buttonID++;
		buttonList.add(button);
	}

	public NBTGuiElement(FontRenderer fontRenderer, int x, int y, int w, int h, Object value, String tagName,
			List textfieldList, Class entityClass, String textFieldName) {

		textField = new GuiNamedTextField(fontRenderer, x, y, w, h, textFieldName);
		// The value must be non-null, because its toString fills the field.
		textField.func_146180_a(value.toString());
		this.initialValue = value;
		this.tagName = tagName;
		this.entityClass = entityClass;
		if (value instanceof Boolean)
			datatype = 0;
		if (value instanceof Byte)
			datatype = 1;
		if (value instanceof Short)
			datatype = 2;
		if (value instanceof Integer)
			datatype = 3;
		if (value instanceof Long)
			datatype = 4;
		if (value instanceof String)
			datatype = 5;
		if (value instanceof Float)
			datatype = 6;
		if (value instanceof Double)
			datatype = 7;

		textfieldList.add(textField);
	}

	public int getInt(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		if (o instanceof Byte)
			return (Byte) o;
		if (o instanceof Short)
			return (Short) o;
		if (o instanceof Integer)
			return (Integer) o;
		// Only the low 32 bits of a long are kept, so 4294967297L gives 1.
		if (o instanceof Long)
			return (int) (long) (Long) o;
		// A name that is not in buttonNames gives -1.
		if (o instanceof String)
			return ArrayUtils.indexOf(buttonNames, o);

		return 0;
	}

	public void reset() {
		// Codes 10 and above mean button mode, so only the control that mode built is touched.
		if (datatype >= 10) {
			buttonIndex = getInt(initialValue);
			button.field_146126_j = buttonNames[buttonIndex];
		} else {
			textField.func_146180_a(initialValue.toString());
		}
	}

	public void setFromNBT(NBTTagCompound tags, Entity entity) {
		// Text modes show the tag as text, with floats and doubles passed through BaseMod.round
		// with 2. Button modes use the tag value itself as the label index, so stored values must
		// stay within buttonNames.
		if (entityClass.isAssignableFrom(entity.getClass())) {
			switch (datatype) {
				case 0:
					textField.func_146180_a("" + tags.func_74767_n(tagName));
					break;
				case 1:
					textField.func_146180_a("" + tags.func_74771_c(tagName));
					break;
				case 2:
					textField.func_146180_a("" + tags.func_74765_d(tagName));
					break;
				case 3:
					textField.func_146180_a("" + tags.func_74762_e(tagName));
					break;
				case 4:
					textField.func_146180_a("" + tags.func_74763_f(tagName));
					break;
				case 5:
					textField.func_146180_a(tags.func_74779_i(tagName));
					break;
				case 6:
					textField.func_146180_a(BaseMod.round(tags.func_74760_g(tagName), 2));
					break;
				case 7:
					textField.func_146180_a(BaseMod.round(tags.func_74769_h(tagName), 2));
					break;
				case 10:
					buttonIndex = tags.func_74767_n(tagName) ? 1 : 0;
					button.field_146126_j = buttonNames[buttonIndex];
					break;
				case 11:
					buttonIndex = tags.func_74771_c(tagName);
					button.field_146126_j = buttonNames[buttonIndex];
					break;
				case 12:
					buttonIndex = tags.func_74765_d(tagName);
					button.field_146126_j = buttonNames[buttonIndex];
					break;
				case 13:
					buttonIndex = tags.func_74762_e(tagName);
					button.field_146126_j = buttonNames[buttonIndex];
					break;
				case 14:
					buttonIndex = (int) tags.func_74763_f(tagName);
					button.field_146126_j = buttonNames[buttonIndex];
					break;
				case 15:
					buttonIndex = ArrayUtils.indexOf(buttonNames, tags.func_74779_i(tagName));
					button.field_146126_j = buttonNames[buttonIndex];
					break;
			}
		}
	}

	public void actionPerformed(GuiButton button) {
		// The id check is needed because any button may be offered here. The index wraps, so with
		// three names 2 goes back to 0.
		if (datatype >= 10 && button.field_146127_k == this.button.field_146127_k) {
			buttonIndex++;
			if (buttonIndex >= buttonNames.length)
				buttonIndex = 0;

			this.button.field_146126_j = buttonNames[buttonIndex];

		}
	}

	public void addToTags(NBTTagCompound tags, Entity entity) {
		// Numeric text modes use the standard parse methods, which throw NumberFormatException on
		// text that is not a number. Boolean mode stores true only for the text "true", in any
		// case. Button modes store the index, or the selected name for strings.
		if (entityClass.isAssignableFrom(entity.getClass())) {
			switch (datatype) {
				case 0:
					tags.func_74757_a(tagName, Boolean.parseBoolean(textField.func_146179_b()));
					break;
				case 1:
					tags.func_74774_a(tagName, Byte.parseByte(textField.func_146179_b()));
					break;
				case 2:
					tags.func_74777_a(tagName, Short.parseShort(textField.func_146179_b()));
					break;
				case 3:
					tags.func_74768_a(tagName, Integer.parseInt(textField.func_146179_b()));
					break;
				case 4:
					tags.func_74772_a(tagName, Long.parseLong(textField.func_146179_b()));
					break;
				case 5:
					tags.func_74778_a(tagName, textField.func_146179_b());
					break;
				case 6:
					tags.func_74776_a(tagName, Float.parseFloat(textField.func_146179_b()));
					break;
				case 7:
					tags.func_74780_a(tagName, Double.parseDouble(textField.func_146179_b()));
					break;
				case 10:
					tags.func_74757_a(tagName, buttonIndex != 0);
					break;
				case 11:
					tags.func_74774_a(tagName, (byte) buttonIndex);
					break;
				case 12:
					tags.func_74777_a(tagName, (short) buttonIndex);
					break;
				case 13:
					tags.func_74768_a(tagName, buttonIndex);
					break;
				case 14:
					// The int index is widened to long.
					tags.func_74772_a(tagName, buttonIndex);
					break;
				case 15:
					tags.func_74778_a(tagName, buttonNames[buttonIndex]);
					break;
			}
		}
	}
}

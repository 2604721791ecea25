/*
 * Screen for editing a list of attribute modifier compounds stored under tagName in tags. The list
 * is copied into attributes on the first init. The left box picks an attribute name, the right box
 * shows and reorders the chosen modifiers, and the side fields and buttons build new modifiers or
 * edit the selected one. Each add, remove and reorder changes attributes and then the box, so list
 * indexes and box rows stay aligned. The confirm button writes the list back into tags and returns
 * to parent.
 */
package person.mister.auw;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;

import org.apache.commons.lang3.ArrayUtils;

public class GuiChooseAttributes extends GuiWithTextBoxes {
	public GuiScreen parent;
	public NBTTagCompound tags;
	
	public String tagName;

	/**
	 * Set to 1 when the last add or edit failed on an empty name or an unparsable number, and back
	 * to 0 on success; any positive value shows the error line.
	 */
	private int formatError = 0;
	
	/**
	 * Top-left corner of a 320 by 240 layout centred on the screen, recomputed on each init.
	 */
	public int addX;
	public int addY;
	
	public String[] attributeNames = new String[]{"generic.maxHealth",
													"generic.followRange",
													"generic.knockbackResistance",
													"generic.movementSpeed",
													"generic.attackDamage",
													"horse.jumpStrength",
													"zombie.spawnReinforcements"};
	/**
	 * Modifier compounds in display order; row i of attributeChosenBox draws attributes.get(i).
	 */
	public List<NBTTagCompound> attributes = new ArrayList();
	
	public GuiScrollBox attributeListBox;
	public GuiScrollBox attributeChosenBox;
	
	public GuiNamedTextField name;
	public GuiNamedTextField amount;
	public int	operation = 0;
	public GuiNamedTextField UUIDMost;
	public GuiNamedTextField UUIDLeast;
	/**
	 * The modifier that the first stage of button 4 loaded, which the second stage replaces.
	 */
	private NBTTagCompound editing;
	
	
	public GuiChooseAttributes(NBTTagCompound tags, GuiScreen parent, String tagName) {
		this.tags = tags;
		this.parent = parent;
		this.tagName = tagName;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		textFields.clear();
		
		addX = this.field_146294_l / 2 - 160;
		addY = this.field_146295_m / 2 - 120;
		
		// The tag is read on the first init only, so a repeated init keeps the edits made so far.
		if (attributeChosenBox == null && tags != null && tags.func_74764_b(tagName)) {
			for (int i = 0; i < tags.func_150295_c(tagName,10).func_74745_c(); i++) {
				attributes.add(tags.func_150295_c(tagName,10).func_150305_b(i));
			}
		}
		
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 50, this.field_146295_m - addY - 20, 100, 20, "确定"));
		
		// Seven rows, one per attributeNames entry; the row index picked here is the index into
		// attributeNames used when a modifier is built.
		attributeListBox = new GuiScrollBox(addX + 5, addY + 5, 120, 200, 7, 95, 20) { 

			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				func_73731_b(field_146289_q, StatCollector.func_74838_a("attribute.name." + attributeNames[index]), this.xPosition + xOffset + 2, this.yPosition + yOffset + 2, 0xffffff);
			}

			@Override
			public void moveElement(int from, int to) {}
			
		};
		attributeListBox.selected = 0;
		
		// Rows follow attributes: the count is taken from its size now and kept in step by the add
		// and remove calls below.
		attributeChosenBox = new GuiScrollBox(addX + 128, addY + 5, 130, 200, attributes.size(), 103, 25) { 

			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				NBTTagCompound modifier = attributes.get(index);
				
				func_73731_b(field_146289_q, modifier.func_74779_i("Name"), this.xPosition + xOffset + 2, this.yPosition + yOffset + 2, 0xffffff);
				
				String str = "";
				
				double value = modifier.func_74769_h("Amount");
				double scaled;
				
				// Operations 1 and 2 are stored as fractions and shown as percentages, so Amount
				// 0.15 with operation 1 is shown as 15; operation 0 is shown as stored.
				if (modifier.func_74762_e("Operation") == 1 || modifier.func_74762_e("Operation") == 2)
					scaled = modifier.func_74769_h("Amount") * 100;
				else
					scaled = modifier.func_74769_h("Amount");
						
				// A positive amount uses the blue plus text, a negative one uses the red take text
				// with the sign flipped, and zero draws an empty second line.
				if (value > 0.0D) {
					str = EnumChatFormatting.BLUE + StatCollector.func_74837_a("attribute.modifier.plus." + modifier.func_74762_e("Operation"), new Object[] { ItemStack.field_111284_a.format(scaled), StatCollector.func_74838_a("attribute.name." + modifier.func_74779_i("AttributeName")) });
				}
				else if (value < 0.0D) {
					scaled *= -1.0D;
					str = EnumChatFormatting.RED + StatCollector.func_74837_a("attribute.modifier.take." + modifier.func_74762_e("Operation"), new Object[] { ItemStack.field_111284_a.format(scaled), StatCollector.func_74838_a("attribute.name." + modifier.func_74779_i("AttributeName")) });
				}
				
				func_73731_b(field_146289_q, str, this.xPosition + 12, this.yPosition + yOffset + 12, 0xffffff);
			}
			
			@Override
			public void moveElement(int fromIndex, int toIndex) {
				// Moves the backing modifier to mirror a drag in the box, so the saved order
				// matches the shown order.
				NBTTagCompound temp = attributes.get(fromIndex);
				attributes.remove(fromIndex);
				attributes.add(toIndex, temp);
			}
			
		};
		attributeChosenBox.selected = 0;
		
		
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l - addX - 55, this.addY + 5, 50, 20, "添加"));
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l - addX - 55, this.addY + 30, 50, 20, "删除"));
		
		this.name = new GuiNamedTextField(field_146289_q, this.field_146294_l - addX - 55, this.addY + 65, 50, 10, "Name");
		this.amount = new GuiNamedTextField(field_146289_q, this.field_146294_l - addX - 55, this.addY + 90, 50, 10, "Amount");

		this.amount.func_146180_a("0");
		this.name.func_146180_a("My Modifier");
		
		this.textFields.add(name);
		this.textFields.add(amount);

		this.field_146292_n.add(new GuiButton(3, this.field_146294_l - addX - 61, this.addY + 105, 62, 20, "Operation: " + operation));
		
		UUID uuid = UUID.randomUUID();
		this.UUIDMost = new GuiNamedTextField(field_146289_q, this.field_146294_l - addX - 55, this.addY + 140, 50, 10, "最大UUID");
		this.UUIDLeast = new GuiNamedTextField(field_146289_q, this.field_146294_l - addX - 55, this.addY + 165, 50, 10, "最小UUID");
		this.UUIDMost.func_146180_a("" + uuid.getMostSignificantBits());
		this.UUIDLeast.func_146180_a("" + uuid.getLeastSignificantBits());
		
		this.textFields.add(this.UUIDMost);
		this.textFields.add(this.UUIDLeast);
		
		this.field_146292_n.add(new GuiButton(4, this.field_146294_l - addX - 61, this.addY + 180, 62, 20, "编辑"));
		
		// Remove and edit both act on the selected entry, so they are enabled only while the list
		// has one.
		getButtonFromId(2).field_146124_l = getButtonFromId(4).field_146124_l = !attributes.isEmpty();
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) {
			// 按下确定
			save();
			
			// The modifiers have just been written into tags, so the parent screen sees the edited
			// list.
			field_146297_k.func_147108_a(parent);
		}
		else if (button.field_146127_k == 1) {
			// 添加
			try {
				NBTTagCompound modifier = new NBTTagCompound();
				// An empty name is thrown as NumberFormatException so it takes the same catch path
				// and shows the same error line as a bad number.
				if (name.func_146179_b().isEmpty())
					throw new NumberFormatException("必须输入一个名称!");
				modifier.func_74778_a("Name", name.func_146179_b());
				modifier.func_74768_a("Operation", operation);
				// A negative selection, as set by an edit whose attribute is not in
				// attributeNames, takes the attribute name from editing.
				modifier.func_74778_a("AttributeName", attributeListBox.selected < 0 ? editing.func_74779_i("AttributeName") : this.attributeNames[attributeListBox.selected]);
				
				// Percent entry for operations 1 and 2: typing 15 stores 0.15.
				if (operation == 1 || operation == 2)
					modifier.func_74780_a("Amount", Double.parseDouble(amount.func_146179_b()) / 100.0D);
				else 
					modifier.func_74780_a("Amount", Double.parseDouble(amount.func_146179_b()));
				
				// A parse failure here or above throws before the add, so the half-built modifier
				// is dropped and the list stays unchanged.
				modifier.func_74772_a("UUIDMost", Long.parseLong(UUIDMost.func_146179_b()));
				modifier.func_74772_a("UUIDLeast", Long.parseLong(UUIDLeast.func_146179_b()));

				attributes.add(modifier);
				attributeChosenBox.add();

				// Fresh UUID halves are filled in so the next added modifier does not reuse this
				// one's.
				UUID uuid = UUID.randomUUID();
				this.UUIDMost.func_146180_a("" + uuid.getMostSignificantBits());
				this.UUIDLeast.func_146180_a("" + uuid.getLeastSignificantBits());
				
				formatError = 0;
			}
			catch (NumberFormatException e) {
				formatError = 1;
			}
			
			getButtonFromId(2).field_146124_l = getButtonFromId(4).field_146124_l = !attributes.isEmpty();
		}
		else if (button.field_146127_k == 2) {
			// 删除
			attributes.remove(attributeChosenBox.selected);
			// The box row is dropped after the list entry, so both keep the same count.
			attributeChosenBox.remove();
			
			getButtonFromId(2).field_146124_l = getButtonFromId(4).field_146124_l = !attributes.isEmpty();
		}
		else if (button.field_146127_k == 3) {
			// 切换Operation
			operation++;
			// Operation cycles 0, 1, 2, then back to 0.
			if (operation == 3)
				operation = 0;
			
			button.field_146126_j = "Operation: " + operation;
		}
		else if (button.field_146127_k == 4) {
			// The button label holds the stage: 编辑 loads the selected modifier into the fields,
			// and 确定 writes them back.
			if (button.field_146126_j.equals("编辑")) {
				editing = attributes.get(attributeChosenBox.selected);
				this.name.func_146180_a(attributes.get(attributeChosenBox.selected).func_74779_i("Name"));
				
				operation = attributes.get(attributeChosenBox.selected).func_74762_e("Operation");
				
				this.getButtonFromId(3).field_146126_j = "Operation: " + operation;
				
				// ArrayUtils.indexOf gives -1 for an attribute name not in attributeNames, so no
				// row is selected; a later add or save then reuses the attribute name from
				// editing.
				this.attributeListBox.selected = ArrayUtils.indexOf(this.attributeNames, attributes.get(attributeChosenBox.selected).func_74779_i("AttributeName"));

				// Converted back into the units the add path parses, so a stored 0.15 with
				// operation 1 shows as 15, after passing through BaseMod.round with 3.
				if (operation == 1 || operation == 2)
					amount.func_146180_a(BaseMod.round(attributes.get(attributeChosenBox.selected).func_74769_h("Amount") * 100.0D, 3));
				else 
					amount.func_146180_a(BaseMod.round(attributes.get(attributeChosenBox.selected).func_74769_h("Amount"), 3));
				
				this.UUIDMost.func_146180_a("" + attributes.get(attributeChosenBox.selected).func_74763_f("UUIDMost"));
				this.UUIDLeast.func_146180_a("" + attributes.get(attributeChosenBox.selected).func_74763_f("UUIDLeast"));

				button.field_146126_j = "确定";
			}
			else {
				try {
					NBTTagCompound modifier = new NBTTagCompound();
					if (name.func_146179_b().isEmpty())
						throw new NumberFormatException("必须输入一个名称!");
					modifier.func_74778_a("Name", name.func_146179_b());
					modifier.func_74768_a("Operation", operation);
					modifier.func_74778_a("AttributeName", attributeListBox.selected < 0 ? editing.func_74779_i("AttributeName") : this.attributeNames[attributeListBox.selected]);
					
					if (operation == 1 || operation == 2)
						modifier.func_74780_a("Amount", Double.parseDouble(amount.func_146179_b()) / 100.0D);
					else 
						modifier.func_74780_a("Amount", Double.parseDouble(amount.func_146179_b()));
					
					modifier.func_74772_a("UUIDMost", Long.parseLong(UUIDMost.func_146179_b()));
					modifier.func_74772_a("UUIDLeast", Long.parseLong(UUIDLeast.func_146179_b()));
					
					// Replaced at the index of the loaded modifier, even if another is selected now,
					// so order and box count stay the same. One deleted since has nothing to replace.
					int index = attributes.indexOf(editing);
					if (index >= 0)
						attributes.set(index, modifier);
					
					UUID uuid = UUID.randomUUID();
					this.UUIDMost.func_146180_a("" + uuid.getMostSignificantBits());
					this.UUIDLeast.func_146180_a("" + uuid.getLeastSignificantBits());
					
					formatError = 0;
					
					// The label returns to 编辑 only on success; after a failure it stays 确定, so the
					// fields can be corrected and saved again.
					button.field_146126_j = "编辑";
				}
				catch (NumberFormatException e) {
					formatError = 1;
				}
			}
		}
	}

	@Override
	public void func_73863_a(int x, int y, float ticks) {
		this.func_146276_q_();
		
		this.attributeListBox.draw(x, y);
		this.attributeListBox.update(x, y);
		
		this.attributeChosenBox.draw(x, y);
		this.attributeChosenBox.update(x, y);
		
		if (formatError > 0)
			this.func_73732_a(field_146289_q, "错误的数字格式.", this.field_146294_l / 2, this.field_146295_m - 25, 0xff0000);
		
		// The parent draw runs last, after the boxes and the error line.
		super.func_73863_a(x, y, ticks);
	}
	
	@Override
	public void func_73864_a(int x, int y, int mouseButton) {
		// Both boxes get the click before the parent handler runs.
		this.attributeListBox.mouseClick(x, y);
		this.attributeChosenBox.mouseClick(x, y);
		
		super.func_73864_a(x, y, mouseButton);
	}

	@Override
	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
	}
	
	private void save() {
		NBTTagList list = new NBTTagList();
		// Written in the current list order; the new list replaces whatever was under tagName.
		for (NBTTagCompound modifier : attributes) {
			list.func_74742_a(modifier);
		}

		tags.func_74782_a(tagName, list);
	}
}

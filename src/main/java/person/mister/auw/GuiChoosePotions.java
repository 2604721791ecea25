package person.mister.auw;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.util.StatCollector;

/**
 * Edits a list of potion effects (Id, Amplifier, Duration) under tagName in tags. An empty list
 * removes the tag.
 */
public class GuiChoosePotions extends GuiWithTextBoxes {
	private GuiScreen parent;
	private NBTTagCompound tags;
	
	private GuiScrollBox potionListBox;
	private GuiScrollBox potionsChosenBox;
	
	private GuiTextField amplifier;
	private GuiTextField duration;
	
	private boolean formatError;
	
	private int addX;
	private int addY;
	
	private String tagName;
	
	/**
	 * Each entry is {id, amplifier, duration}.
	 */
	public ArrayList<int[]> potions = new ArrayList();
	public static int[] possiblePotions;
	
	static {
		ArrayList<Integer> ids = new ArrayList();
		
		// A potion's id is its index in the array.
		for (int i = 0; i < Potion.field_76425_a.length; i++) {
			if (Potion.field_76425_a[i] != null) {
				ids.add(i);
			}
		}
		
		possiblePotions = new int[ids.size()];
		
		for (int i = 0; i < ids.size(); i++) {
			possiblePotions[i] = ids.get(i);
		}
	}
	
	public GuiChoosePotions(NBTTagCompound tags, String tagName, GuiScreen parent) {
		this.parent = parent;
		this.tags = tags;
		this.tagName = tagName;
		
		// Read once here, so a repeated init keeps the edits made so far.
		NBTTagList effects = tags.func_150295_c(tagName, 10);
		for (int i = 0; i < effects.func_74745_c(); i++) {
			NBTTagCompound effect = effects.func_150305_b(i);
			potions.add(new int[]{effect.func_74771_c("Id"), effect.func_74771_c("Amplifier"), effect.func_74762_e("Duration")});
		}
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		this.textFields.clear();
		
		addX = this.field_146294_l/2 - 160;
		addY = this.field_146295_m/2 - 120;
		
		this.field_146292_n.add(new GuiButton(7200, this.field_146294_l/2 - 50, this.field_146295_m - addY - 20, 100, 20, "确定"));
		
		this.potionListBox = new GuiScrollBox(addX, addY, 135, 220, possiblePotions.length, 110, 10) {

			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				this.func_73731_b(GuiChoosePotions.this.field_146289_q, 
									potionName(possiblePotions[index]), 
									this.xPosition + xOffset + 2,
									this.yPosition + yOffset + 1,
									0xffffff);
				
			}

			@Override
			public void moveElement(int from, int to) {}
			
		};
		this.potionListBox.selected = 0;
		
		this.potionsChosenBox = new GuiScrollBox(addX + 140, addY, 100, 220, potions.size(), 75, 20) {

			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				int[] potion = potions.get(index);
				func_73731_b(field_146289_q, 
						potionName(potion[0]),
						xPosition + xOffset + 2,
						yPosition + yOffset + 2,
						0xffffff);
				func_73731_b(field_146289_q, 
						"等级 " + potion[1] + " 时间 " + potion[2], 
						xPosition + xOffset + 2,
						yPosition + yOffset + 10,
						0xffffff);
			}
			
			@Override
			public void moveElement(int fromIndex, int toIndex) {
				int[] temp = potions.get(fromIndex);
				potions.remove(fromIndex);
				potions.add(toIndex, temp);
				
			}
			
		};
		this.potionsChosenBox.selected = 0;
		
		this.amplifier = new GuiNamedTextField(this.field_146289_q, this.field_146294_l - addX - 75, this.addY + 70, 70, 10, "等级");
		this.amplifier.func_146180_a("0");
		this.textFields.add(this.amplifier);
		
		this.duration = new GuiNamedTextField(this.field_146289_q, this.field_146294_l - addX - 75, this.addY + 100, 70, 10, "持续时间");
		this.duration.func_146180_a("600");
		this.textFields.add(this.duration);

		this.field_146292_n.add(new GuiButton(7201, this.field_146294_l - addX - 75, this.addY, 70, 20, "添加效果"));
		this.field_146292_n.add(new GuiButton(7202, this.field_146294_l - addX - 75, this.addY + 30, 70, 20, "删除选中项"));
		((GuiButton)this.field_146292_n.get(this.field_146292_n.size() - 1)).field_146124_l = potions.size() != 0;
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146124_l) {
			if (button.field_146127_k == 7200) {
				//press confirm
				this.save();
				
				this.field_146297_k.func_147108_a(this.parent);
			} else 
			if (button.field_146127_k == 7201) {
				//press add 
				try {
					// Both numbers are parsed before the entry is added, so an amplifier outside
					// -128..127 or a non-number leaves the list unchanged and only sets formatError.
					potions.add(new int[]{possiblePotions[potionListBox.selected], Byte.parseByte(amplifier.func_146179_b()), Integer.parseInt(duration.func_146179_b())});
					formatError = false;
					this.getButtonFromId(7202).field_146124_l = true;
					potionsChosenBox.add();
				}
				catch (Exception e) {
					formatError = true;
				}
			} else
			if (button.field_146127_k == 7202) {
				//press remove
				potions.remove(potionsChosenBox.selected);
				if (potions.size() < potionsChosenBox.selected + 1)
					potionsChosenBox.selected = 0;
				if (potions.size() == 0)
					this.getButtonFromId(7202).field_146124_l = false;
				potionsChosenBox.remove();
			}
		}
		
		super.func_146284_a(button);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		
		this.potionListBox.draw(mouseX, mouseY);
		this.potionsChosenBox.draw(mouseX, mouseY);
		
		this.potionListBox.update(mouseX, mouseY);
		this.potionsChosenBox.update(mouseX, mouseY);
		
		if (formatError)
			this.func_73732_a(this.field_146289_q, "超过127级或格式错误", this.field_146294_l/2, this.field_146295_m - 30, 0xffaaaa);
		
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public void func_73864_a(int x, int y, int mouseButton) {
		super.func_73864_a(x, y, mouseButton);
		
		this.potionListBox.mouseClick(x, y);
		this.potionsChosenBox.mouseClick(x, y);
	}
	
	/**
	 * The translated name of the potion with this id, or the id itself when there is none.
	 */
	private static String potionName(int id) {
		if (id >= 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null)
			return StatCollector.func_74838_a(Potion.field_76425_a[id].func_76393_a());
		return "#" + id;
	}
	
	/**
	 * Writes Id and Amplifier as bytes and Duration as an int for each entry. With no entries the
	 * tag is removed.
	 */
	private void save() {
		if (!potions.isEmpty()) {
			NBTTagList list = new NBTTagList();
			
			for (int[] potion : potions) {
				NBTTagCompound effect = new NBTTagCompound();
				effect.func_74774_a("Id", (byte) potion[0]);
				effect.func_74774_a("Amplifier", (byte) potion[1]);
				effect.func_74768_a("Duration", potion[2]);
				
				list.func_74742_a(effect);
			}
			
			tags.func_74782_a(tagName, list);
		} else {
			tags.func_82580_o(tagName);
		}
	}
}

/*
 * Screen for editing enchantment entries under tagName in ench. The left box lists every
 * registered enchantment, the right box shows enchants as id and level pairs, and add and remove
 * keep enchants and the box count in step. The glow flag matters only while enchants is empty:
 * after every button press, any entries force it on and lock its toggle. Confirm writes the result
 * with save and returns to parent.
 */
package person.mister.auw;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.StatCollector;

/**
 * Edits a list of id and level pairs under tagName in ench. With no entries, the glow flag
 * decides whether an empty list is kept.
 */
public class GuiChooseEnchantment extends GuiWithTextBoxes {
	private GuiScreen parent;
	private NBTTagCompound ench;
	
	private GuiScrollBox enchantListBox;
	private GuiScrollBox enchantsChosenBox;
	
	private GuiTextField level;
	
	/**
	 * Set when the last add failed to parse the level as a short, and cleared on the next
	 * successful add.
	 */
	private boolean formatError;
	
	private GuiButton glowButton;
	
	/**
	 * Whether an empty list is saved as an empty tag (true) or the tag is removed (false).
	 */
	private boolean glow = false;
	
	private int addX;
	private int addY;
	
	private String tagName;

	
	/**
	 * Each entry is {enchantment id, level}, in the order shown and saved.
	 */
	public ArrayList<short[]> enchants = new ArrayList(); 
	public static short[] possibleEnchants;
	
	static {
		// Keeps the non-null slots of the enchantment array, so row i of the left box is
		// enchantment id possibleEnchants[i].
		ArrayList<Enchantment> enchants = new ArrayList();
		
		for (int i = 0; i < Enchantment.field_77331_b.length; i++) {
			if (Enchantment.field_77331_b[i] != null) {
				enchants.add(Enchantment.field_77331_b[i]);
			}
		}
		
		possibleEnchants = new short[enchants.size()];
		
		for (int i = 0; i < enchants.size(); i++) {
			possibleEnchants[i] = (short) enchants.get(i).field_77352_x;
		}
	}
	
	public GuiChooseEnchantment(NBTTagCompound ench, GuiScreen parent, String tagListName) {
		this.parent = parent;
		this.ench = ench;
		this.tagName = tagListName;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		this.textFields.clear();
		
		// Top-left corner of a 320 by 240 layout centred on the screen.
		addX = this.field_146294_l/2 - 160;
		addY = this.field_146295_m/2 - 120;
		
		// Any existing tag, even an empty one, starts with glow on. The tag is read on the first
		// init only, so a repeated init keeps the edits made so far.
		if (enchantsChosenBox == null && ench.func_74764_b(tagName)) {
			NBTTagList enchantList = ench.func_150295_c(tagName, 10);
			for (int i = 0; i < enchantList.func_74745_c(); i++) {
				short id = enchantList.func_150305_b(i).func_74765_d("id");
				short level = enchantList.func_150305_b(i).func_74765_d("lvl");
				enchants.add(new short[]{id, level});
			}
			glow = true;
		} else if (enchantsChosenBox == null) {
			glow = false;
		}
 		
		this.field_146292_n.add(new GuiButton(7200, this.field_146294_l/2 - 50, this.field_146295_m - addY - 20, 100, 20, "确定"));
		
		// One row per registered enchantment, drawn by its translated name looked up through its
		// id.
		this.enchantListBox = new GuiScrollBox(addX, addY, 135, 220, possibleEnchants.length, 110, 10) {

			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				this.func_73731_b(GuiChooseEnchantment.this.field_146289_q, 
									StatCollector.func_74838_a(Enchantment.field_77331_b[possibleEnchants[index]].func_77320_a()), 
									this.xPosition + xOffset + 2,
									this.yPosition + yOffset + 1,
									0xffffff);
				
			}

			@Override
			public void moveElement(int from, int to) {}
			
		};
		this.enchantListBox.selected = 0;
		
		this.enchantsChosenBox = new GuiScrollBox(addX + 140, addY, 100, 220, enchants.size(), 75, 20) {

			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				String label = StatCollector.func_74838_a(Enchantment.field_77331_b[enchants.get(index)[0]].func_77320_a()) + " " + enchants.get(index)[1];
				// long labels are split onto two lines at the first space after index 5
				if (label.length() > 10) {
					// For example, "Sharpness 5" has 11 characters and its first space at or after
					// index 5 is at 9, giving "Sharpness" and "5" on two lines.
					int space = label.indexOf(' ', 5);
					func_73731_b(field_146289_q, 
							label.substring(0, space),
							xPosition + xOffset + 2,
							yPosition + yOffset + 2,
							0xffffff);
					func_73731_b(field_146289_q, 
							label.substring(space + 1), 
							xPosition + xOffset + 2,
							yPosition + yOffset + 10,
							0xffffff);
				} else {
					func_73731_b(field_146289_q, 
							label, 
							xPosition + xOffset + 2,
							yPosition + yOffset + 2,
							0xffffff);
				}
			}
			
			@Override
			public void moveElement(int fromIndex, int toIndex) {
				// Moves the backing pair to match the drag, so save writes the shown order.
				short[] temp = enchants.get(fromIndex);
				enchants.remove(fromIndex);
				enchants.add(toIndex, temp);
				
			}
			
		};
		this.enchantsChosenBox.selected = 0;
		
		this.level = new GuiNamedTextField(this.field_146289_q, this.field_146294_l - addX - 75, this.addY + 70, 70, 10, "附魔等级");
		this.level.func_146180_a("1");
		this.textFields.add(this.level);

		this.field_146292_n.add(new GuiButton(7201, this.field_146294_l - addX - 75, this.addY, 70, 20, "添加附魔"));
		// This button is disabled just below while enchants is empty.
		this.field_146292_n.add(new GuiButton(7202, this.field_146294_l - addX - 75, this.addY + 30, 70, 20, "删除选中项"));
		((GuiButton)this.field_146292_n.get(this.field_146292_n.size() - 1)).field_146124_l = enchants.size() != 0;
		// Having entries forces glow on, and the toggle is enabled only when the list is empty.
		glow = enchants.size() == 0 ? glow : true;
		
		// The label shows glow as it stands on opening: on for any existing tag or any entry.
		this.glowButton = new GuiButton(7203, this.field_146294_l - addX - 77, this.addY + 90, 74, 20, "发光: " + (glow ? "开启" : "关闭"));
		this.glowButton.field_146124_l = enchants.size() == 0; 
		this.field_146292_n.add(this.glowButton);

		super.func_73866_w_();
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// Disabled buttons do nothing here, but the glow sync below still runs.
		if (button.field_146124_l) {
			if (button.field_146127_k == 7200) {
				//press confirm
				this.ench = this.save(ench);
				
				this.field_146297_k.func_147108_a(this.parent);
			} else 
			if (button.field_146127_k == 7201) {
				//press add 
				try {
					// The level goes through Short.parseShort, so anything above 32767 or
					// non-numeric lands in the catch and sets formatError; the left box row picks
					// the id from possibleEnchants.
					enchants.add(new short[]{possibleEnchants[enchantListBox.selected], Short.parseShort(level.func_146179_b())});
					formatError = false;
					this.getButtonFromId(7202).field_146124_l = true;
					enchantsChosenBox.add();
				}
				catch (Exception e) {
					e.printStackTrace();
					formatError = true;
				}
			} else
			if (button.field_146127_k == 7202) {
				//press remove
				enchants.remove(enchantsChosenBox.selected);
				// If the removed entry was the last row, the selection falls back to the first.
				if (enchants.size() < enchantsChosenBox.selected + 1)
					enchantsChosenBox.selected = 0;
				// Emptying the list also resets glow to off, so removing every entry does not by
				// default keep an empty glowing list.
				if (enchants.size() == 0) {
					this.getButtonFromId(7202).field_146124_l = false;
					glow = false;
				}
				enchantsChosenBox.remove();
			}
			else if (button.field_146127_k == 7203) {
				System.out.println("1" + glow);
				// Reachable only while enchants is empty, since the toggle is disabled otherwise.
				glow = !glow;
				System.out.println("1" + glow);
			} 
			else {
				System.out.println(button.field_146127_k);
			}
		} 
		
		// Runs after every press: entries force glow on and lock the toggle, and an empty list
		// unlocks it.
		if (enchants.size() != 0) {
			glow = true;
			this.glowButton.field_146124_l = false;
		}
		else {
			this.glowButton.field_146124_l = true;
		}
		this.glowButton.field_146126_j = "发光: " + (glow ? "开启" : "关闭");
		super.func_146284_a(button);
	}




	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		
		// Both boxes are drawn before either is updated, then come the error line and finally the
		// parent draw.
		this.enchantListBox.draw(mouseX, mouseY);
		this.enchantsChosenBox.draw(mouseX, mouseY);
		
		this.enchantListBox.update(mouseX, mouseY);
		this.enchantsChosenBox.update(mouseX, mouseY);
		
		if (formatError)
			this.func_73732_a(this.field_146289_q, "超过32767级或格式错误", this.field_146294_l/2, this.field_146295_m - 30, 0xffaaaa);
		
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public void func_73864_a(int x, int y, int mouseButton) {
		// The parent handles the click first, then both boxes.
		super.func_73864_a(x, y, mouseButton);
		
		this.enchantListBox.mouseClick(x, y);
		this.enchantsChosenBox.mouseClick(x, y);
	}
	
	/**
	 * Writes id and lvl as shorts for each entry. With no entries, glow decides between an empty
	 * list and removing the tag. Returns the same compound it was given.
	 */
	private NBTTagCompound save(NBTTagCompound tagCompound) {
			
		if (!enchants.isEmpty()) {
				NBTTagList list = new NBTTagList();
				
				for (short[] enchant : enchants) {
					NBTTagCompound tags = new NBTTagCompound();
					tags.func_74777_a("id", enchant[0]);
					tags.func_74777_a("lvl", enchant[1]);
					
					list.func_74742_a(tags);
				}
				
				// Replaces any earlier list under tagName.
				tagCompound.func_74782_a(tagName, list);
			}
		else {
			System.out.println(glow);
			// an empty list keeps the glow without any enchantment
			if (!glow) {
				tagCompound.func_82580_o(tagName);
			} else {
				tagCompound.func_74782_a(tagName, new NBTTagList());
			}
		}
		
		return tagCompound;
	}
}

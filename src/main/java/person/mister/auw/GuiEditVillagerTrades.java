/*
 * Lets the player edit a list of merchant recipes kept under tagName in an NBT compound, then
 * writes the list back and returns to the parent screen. Setup fills recipeList from tags and
 * builds a scroll box that draws and reorders recipeList by index. Add and Delete pair each list
 * change with recipes.add or recipes.remove so both keep the same length. buy, buy2, sell and the
 * two count fields hold the recipe being built, which getRecipe turns into a MerchantRecipe for
 * adding, replacing or remembering in editing.
 */
package person.mister.auw;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiEditVillagerTrades extends GuiWithTextBoxes {
	private GuiScreen parent;
	private NBTTagCompound tags;
	private String tagName;
	private MerchantRecipeList recipeList = new MerchantRecipeList();
	private GuiScrollBox recipes;
	
	/**
	 * buy and sell start as a one-item stack of Blocks.field_150348_b with damage 0, so getRecipe
	 * has stacks to write before any slot is edited; buy2 starts null and is then left out of the
	 * recipe.
	 */
	private ItemStack buy = new ItemStack(Blocks.field_150348_b, 1, 0);
	private ItemStack buy2;
	private ItemStack sell = new ItemStack(Blocks.field_150348_b, 1, 0);
	private GuiNamedTextField uses;
	private GuiNamedTextField maxUses;
	/**
	 * Holds the recipe built when an edit began or a slot editor opened; setup refills the count
	 * fields from it, so typed counts survive the screen being set up again on return from
	 * GuiModifySlot.
	 */
	private MerchantRecipe editing = null;
	/**
	 * Index of the list entry being edited, or -1 when no edit is pending; setup uses it to
	 * restore the scroll box selection and button 3's confirm label.
	 */
	private int selected  = -1;
	/**
	 * 0 or 1; while it is 1 the red message is drawn and a further failure prints no new stack
	 * trace, until a successful Add or confirm resets it to 0.
	 */
	private int formatError = 0;
	
	private int addX;
	private int addY;
	
	public GuiEditVillagerTrades(NBTTagCompound tags, String tagName, GuiScreen parent) {
		this.parent = parent;
		this.tags = tags;
		this.tagName = tagName;
	}
	
	public void func_73866_w_() {
		this.textFields.clear();
		
		// The panel is 320 by 240 units centred on the screen: with field_146294_l 480 and
		// field_146295_m 320, addX is 80 and addY is 40.
		addX = this.field_146294_l / 2 - 160;
		addY = this.field_146295_m / 2 - 120;
		
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l/2-50, this.field_146295_m-addY-20, 100,20, "\u8bbe\u5b9a")); //Finish
		
		this.field_146292_n.add(new GuiButton(1, this.addX+185, this.addY+5, 30,20, "\u6dfb\u52a0"));//Add
		this.field_146292_n.add(new GuiButton(2, this.addX+220, this.addY+5, 50,20, "\u5220\u9664"));//Delete
		this.field_146292_n.add(new GuiButton(3, this.addX+275, this.addY+5, 40,20, "\u7f16\u8f91"));//Edit
		
		// The stored list is taken out of tags here, so tags only regains it when Finish writes
		// recipeList back.
		if(this.tags.func_74764_b(this.tagName)) {
			this.recipeList.func_77201_a(this.tags.func_74775_l(this.tagName));
			this.tags.func_82580_o(this.tagName);
		}
		
		this.recipes = new GuiScrollBox(addX+5, addY+5, 175, 200, this.recipeList.size(), 150, 20) {//Scrollbox with display of recipes
			public void drawElement(int index, int xOffset, int yOffset) {
				//Draw itemStacks
				int x = Mouse.getX() * GuiEditVillagerTrades.this.field_146294_l / GuiEditVillagerTrades.this.field_146297_k.field_71443_c;
				int y = GuiEditVillagerTrades.this.field_146295_m - Mouse.getY() * GuiEditVillagerTrades.this.field_146295_m / GuiEditVillagerTrades.this.field_146297_k.field_71440_d - 1;
				
				GuiEditVillagerTrades.this.drawStack(((MerchantRecipe) GuiEditVillagerTrades.this.recipeList.get(index)).func_77394_a(), this.xPosition+xOffset+5, this.yPosition+yOffset+2, x, y, true, false);//item one
				
				this.func_73731_b(GuiEditVillagerTrades.this.field_146289_q, "+", this.xPosition+xOffset+25, this.yPosition+yOffset+6, 16777215);
				
				GuiEditVillagerTrades.this.drawStack(((MerchantRecipe) GuiEditVillagerTrades.this.recipeList.get(index)).func_77396_b(), this.xPosition+xOffset+35, this.yPosition+yOffset+2, x, y, true, false);//item two, if any
				
				this.func_73731_b(GuiEditVillagerTrades.this.field_146289_q, "-->", this.xPosition+xOffset+55, this.yPosition+yOffset+6, 16777215);
				
				GuiEditVillagerTrades.this.drawStack(((MerchantRecipe) GuiEditVillagerTrades.this.recipeList.get(index)).func_77397_d(), this.xPosition+xOffset+75, this.yPosition+yOffset+2, x, y, true, false);//item for sale
				
				// The count text reads uses and maxUses from each recipe's own compound every
				// frame, so a replaced recipe shows its new counts at once.
				NBTTagCompound recipe = ((MerchantRecipe) GuiEditVillagerTrades.this.recipeList.get(index)).func_77395_g();
				
				this.func_73731_b(GuiEditVillagerTrades.this.field_146289_q, recipe.func_74762_e("uses")+"/"+recipe.func_74762_e("maxUses")+" \u6b21\u6570", this.xPosition+xOffset+100, this.yPosition+yOffset+6, 16777215);
			}
			
			// Removal shifts later entries down before the insert, so to counts positions in the
			// already shortened list.
			public void moveElement(int from, int to) {
				Object temp = GuiEditVillagerTrades.this.recipeList.get(from);
				GuiEditVillagerTrades.this.recipeList.remove(from);
				GuiEditVillagerTrades.this.recipeList.add(to, temp);
			}
		};
		// Selection starts at row 0 so Delete and Edit act on the first recipe; a pending edit
		// overrides it below.
		this.recipes.selected = 0;
		
		this.uses = new GuiNamedTextField(this.field_146289_q, this.addX+200, this.addY+85, 50, 10, "\u5df2\u7ecf\u4ea4\u6613\u6b21\u6570");
		this.maxUses = new GuiNamedTextField(this.field_146289_q, this.addX+255, this.addY+85, 50, 10, "\u6700\u591a\u4ea4\u6613\u6b21\u6570");
		
		this.uses.func_146180_a("0");
		this.maxUses.func_146180_a("7");
		
		this.textFields.add(uses);
		this.textFields.add(maxUses);
		
		// Disabling Delete and Edit on an empty list keeps them from indexing into it.
		if(this.recipeList.isEmpty()) {
			this.getButtonFromId(2).field_146124_l = false;
			this.getButtonFromId(3).field_146124_l = false;
		}
		
		// Setup just reset the counts to 0 and 7; a remembered recipe puts back the counts it was
		// built with.
		if(this.editing != null) {
			NBTTagCompound recipe = this.editing.func_77395_g();
			
			this.uses.func_146180_a(""+recipe.func_74762_e("uses"));
			this.maxUses.func_146180_a(""+recipe.func_74762_e("maxUses"));
		}
		
		if(this.selected  > -1) {
			this.recipes.selected = this.selected;
			
			this.getButtonFromId(3).field_146126_j = "\u786e\u5b9a";
		}
	}
	
	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		if(button.field_146127_k == 0) {
			this.tags.func_74782_a(this.tagName, this.recipeList.func_77202_a());
			this.field_146297_k.func_147108_a(this.parent);
		}
		// getRecipe runs before either add, so an unparsable count throws before recipeList or the
		// scroll box changes and they stay the same length.
		if(button.field_146127_k == 1) {
			try {
				this.recipeList.add(this.getRecipe());
				this.recipes.add();
				
				this.getButtonFromId(2).field_146124_l = true;
				this.getButtonFromId(3).field_146124_l = true;
				
				this.formatError = 0;
			} catch (Exception e) {
				if(this.formatError == 0) {
					e.printStackTrace();
				}
				this.formatError = 1;
			}
		}
		if(button.field_146127_k == 2) {
			// Removes at the scroll box selection from both the list and the box.
			this.recipeList.remove(this.recipes.selected);
			this.recipes.remove();
			
			if(this.recipeList.isEmpty()) {
				button.field_146124_l = false;
				this.getButtonFromId(3).field_146124_l = false;
			}
		}
		if(button.field_146127_k == 3) {
			// While button 3 shows its starting label, a press copies the selected recipe into the
			// slots and count fields and switches to the confirm label; the next press takes the
			// else branch.
			if(button.field_146126_j.equals("\u7f16\u8f91")) {
				NBTTagCompound recipe = ((MerchantRecipe) this.recipeList.get(this.recipes.selected)).func_77395_g();

				this.buy = ItemStack.func_77949_a(recipe.func_74775_l("buy"));
				if(recipe.func_74764_b("buyB")) {
					this.buy2 = ItemStack.func_77949_a(recipe.func_74775_l("buyB"));
				} else {
					this.buy2 = null;
				}
				this.sell = ItemStack.func_77949_a(recipe.func_74775_l("sell"));

				this.uses.func_146180_a(""+recipe.func_74762_e("uses"));
				this.maxUses.func_146180_a(""+recipe.func_74762_e("maxUses"));
				
				button.field_146126_j = "\u786e\u5b9a";
				
				// Captured so that if a slot editor opens before confirming, setup restores these
				// counts.
				this.editing = this.getRecipe();
				this.selected = this.recipes.selected;
			} else {
				try {
					// Replacing the recipe at the index saved by Edit keeps its position in the list,
					// and a count that fails to parse leaves it as it was.
					this.recipeList.set(this.selected, this.getRecipe());
					
					button.field_146126_j = "\u7f16\u8f91";
					
					// Back to -1 so a later setup treats no edit as pending.
					this.selected = -1;
					
					this.formatError = 0;
				} catch (Exception e) {
					if(this.formatError == 0) {
						e.printStackTrace();
					}
					this.formatError = 1;
				}
			}
		}
	}

	public void func_73863_a(int x, int y, float partial) {
		this.func_146276_q_();
		if(BaseMod.debugMode) {//Draw translucent background for debug
			this.func_73734_a(this.addX, this.addY, this.field_146294_l-this.addX, this.field_146295_m-this.addY, 0x8877ff44);
		}

		super.func_73863_a(x, y, partial);
		
		// The scroll box is drawn after super, so it sits over whatever super draws.
		this.recipes.draw(x, y);
		this.recipes.update(x, y);

		this.drawStack(this.buy, this.addX+200, this.addY+50, x, y, true, false);
		this.drawStack(this.buy2, this.addX+230, this.addY+50, x, y, true, false);
		this.drawStack(this.sell, this.addX+270, this.addY+50, x, y, true, false);
		this.func_73731_b(this.field_146289_q, "+", this.addX+220, this.addY+55, 16777215);
		this.func_73731_b(this.field_146289_q, "-->", this.addX+250, this.addY+55, 16777215);
		
		int index = -1;
		int slotX = 0;
		int slotY = 0;
		
		// Each slot is an 18-unit square tested with strict bounds, so x at exactly addX+200
		// misses slot 0; the three squares do not overlap, so at most one matches.
		if(x > this.addX+200 && x < this.addX+218 && y > this.addY+50 && y < this.addY+68) {
			index = 0;
			slotX = 200;
			slotY = 50;
		}
		if(x > this.addX+230 && x < this.addX+248 && y > this.addY+50 && y < this.addY+68) {
			index = 1;
			slotX = 230;
			slotY = 50;
		}
		if(x > this.addX+270 && x < this.addX+288 && y > this.addY+50 && y < this.addY+68) {
			index = 2;
			slotX = 270;
			slotY = 50;
		}
		if(index >= 0) {
			ItemStack moused = null;
			if(index == 0) {
				moused = this.buy;
			} else if(index == 1) {
				moused = this.buy2;
			} else if(index == 2) {
				moused = this.sell;
			}
			
			// The pushed attributes undo the lighting and depth changes at glPopAttrib, which runs
			// even when the tooltip throws, since that exception is caught.
			GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
			
			try{
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				
				this.func_73733_a(slotX+this.addX, slotY+this.addY, slotX+16+this.addX, slotY+16+this.addY, -2130706433, -2130706433);
				if(moused!= null) {
					this.renderTooltip(moused, x, y);
				}
			} catch (Exception e) {
				this.func_73731_b(this.field_146289_q, "ERR", slotX+this.addX, slotY+this.addY, 0xff0000);
				this.func_73731_b(this.field_146289_q, "OR", slotX+this.addX, slotY+this.addY+9, 0xff0000);
			}
			
			GL11.glPopAttrib();
			
			// The counts are captured in editing before the slot editor replaces this screen,
			// because setup runs again on return and would otherwise reset them.
			if(Mouse.isButtonDown(0) || Keyboard.isKeyDown(BaseMod.proxy.keyCode)) {
				try {
					this.editing = this.getRecipe();
				} catch (NumberFormatException e) {
					// A count that fails to parse shows the message; the slot editor stays shut.
					this.formatError = 1;
					return;
				}
				
				Minecraft.func_71410_x().func_147108_a(new GuiModifySlot(this, moused, index) {
					@Override
					public void save() {
						// save writes the edited stack back into the field matching the slot index
						// the editor was opened with.
						if(this.slotIndex == 0) {
							GuiEditVillagerTrades.this.buy = this.stack;
						} else if(this.slotIndex == 1){
							GuiEditVillagerTrades.this.buy2 = this.stack;
						} else if(this.slotIndex == 2){
							GuiEditVillagerTrades.this.sell = this.stack;
						}
					}
				});
			}
		}
		
		if(this.formatError > 0) {
			this.func_73732_a(this.field_146289_q, "One of the numbers is formated wrong.", this.field_146294_l/2, this.field_146295_m-30, 0xffaaaa);
		}
	}
	
	protected void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);
		// Clicks reach the scroll box after super has handled buttons and text fields.
		this.recipes.mouseClick(x, y);
	}
	
	/**
	 * Throws NumberFormatException when a count field holds no plain integer, such as "" or "7a",
	 * which every caller treats as a format error; any integer passes, negatives included.
	 */
	private MerchantRecipe getRecipe() {
		NBTTagCompound recipe = new NBTTagCompound();
		recipe.func_74782_a("buy", this.buy.func_77955_b(new NBTTagCompound()));
		if(this.buy2 != null) {
			recipe.func_74782_a("buyB", this.buy2.func_77955_b(new NBTTagCompound()));
		}
		recipe.func_74782_a("sell", this.sell.func_77955_b(new NBTTagCompound()));

		recipe.func_74768_a("uses", Integer.parseInt(this.uses.func_146179_b()));
		recipe.func_74768_a("maxUses", Integer.parseInt(this.maxUses.func_146179_b()));
		
		return new MerchantRecipe(recipe);
	}
}

/*
 * Provides a screen that builds an item stack from text fields, toggle buttons and sub-screens,
 * alongside a searchable item catalog, paged favorites and a history list. func_73866_w_ lays out
 * the widgets and fills them from the incoming stack, and on its first call initOnce loads the tag
 * holders that the enchantment, potion, attribute and firework sub-screens edit. Almost every
 * input event then goes through updateSlot, which rebuilds the stack from the field text and those
 * holders, shows the fields that fit the item, refilters the catalog and re-marks the damage bit
 * buttons. Drawing reads the catalog page, hover state and tooltip from these same fields. Saving
 * pushes the stack onto history before calling the save hook, and closing trims empty favorite
 * pages and calls BaseMod.instance.saveConfigs.
 */
package person.mister.auw;

import com.mojang.authlib.GameProfile;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiModifySlot extends GuiWithTextBoxes {

	
	/**
	 * Shared by every instance; drawStack raises its field_77023_b to 200 and renderTooltip raises
	 * it to 300, and each sets it back to 0 when done.
	 */
	protected static RenderItem itemRenderer = new RenderItem();
	private int localW = 416;
	/**
	 * localH places the two rows of bit buttons at 252 - 75 = 177 and 252 - 54 = 198 below addY.
	 */
	private int localH = 252;
	/**
	 * Offsets that center the layout: func_73866_w_ sets addX to half the width minus 160 and addY
	 * to half the height minus 120, and every widget and grid position adds them, so a 480x320
	 * screen gives addX 80 and addY 40.
	 */
	private int addX;
	private int addY;
	private FontRenderer fontRendererNoColor;
	/**
	 * Stays true until the first func_73866_w_ finishes; the key, mouse and button handlers return
	 * early while it is set, and it limits initOnce to that first layout.
	 */
	private boolean firstinit = true;
	
	protected GuiScreen parent;
	/**
	 * The stack being edited and also slot 0 of stacks; updateSlot replaces it with a newly built
	 * stack on every refresh, or with null when the fields do not describe a valid item.
	 */
	protected ItemStack stack;
	
	/**
	 * Catalog shown in the grid: index 0 is the edited stack and the rest come from
	 * updateItemList; one page shows indices currentIndex to currentIndex + 71.
	 */
	private List<ItemStack> stacks = new ArrayList();
	/**
	 * Hover or arrow-key selection: drawStack sets it with mousedIndex 0 while the pointer is on a
	 * stack, and the arrow keys set it with a catalog index; func_73863_a clears it each frame
	 * while mousedIndex is 0.
	 */
	private boolean mousedStackWasSelected = false;
	private ItemStack mousedStack;
	private int mousedX;
	private int mousedY;
	private int mousedIndex = 0;
	private ItemStack item;
	private int xSize_lo = 0;
	private int ySize_lo = 0;
	
	/**
	 * Count given to catalog entries, switched by func_73863_a between 1 normally and 64 while
	 * Shift is held.
	 */
	private int listStackSize;
	/**
	 * Damage value parsed from the damage field by updateSlot, 0 when unparsable, used for catalog
	 * entries that have a single variant.
	 */
	private int listMetadata;
	private GuiNamedTextField id;
	private GuiNamedTextField count;
	private GuiNamedTextField damage;
	private GuiNamedTextField name;
	private GuiNamedTextField color;
	private GuiNamedTextField repairCost;
	private GuiNamedTextField lore;
	private GuiNamedTextField playerHead;
	private GuiNamedTextField flight;
	private GuiNamedTextField author;
	private GuiNamedTextField title;
	private GuiNamedTextField search;
	
	private GuiButtonMoreItems left;
	private GuiButtonMoreItems right;
	private GuiButtonMoreItems leftLore;
	private GuiButtonMoreItems rightLore;
	private ArrayList<String> loreList = new ArrayList();
	/**
	 * 1-based position in loreList of the line shown in the lore field; loreList keeps at least
	 * one entry, so loreList.get(loreCount - 1) stays valid.
	 */
	private int loreCount;
	
	protected int slotIndex;
	
	/**
	 * First stacks index on the visible grid page; it starts at 1 and moves in steps of 72, so
	 * pages begin at 1, 73, 145 and so on.
	 */
	private int currentIndex;
	private boolean unbreak = false;
	
	/**
	 * Tag holders handed to the sub-screens and merged into the stack by updateSlot; initOnce
	 * fills them from the edited stack's tag.
	 */
	private NBTTagCompound ench;
	private NBTTagCompound storedEnch;
	private NBTTagCompound potion;
	private NBTTagCompound fireWorks;
	private NBTTagCompound star;
	private NBTTagCompound attributeModifiers;
	private NBTTagList starList;
	private NBTTagList pages;
	
	private GuiScrollBox favoriteList;
	/**
	 * Static, so the favorites are shared by every instance of this screen; the constructor and
	 * func_146281_b keep at least one page in it.
	 */
	public static ArrayList<ArrayList<ItemStack>> favoritePages = new ArrayList();
	private int pageNum = 0;
	/**
	 * Also static; the save button and deleting a favorite insert at index 0, while the add button
	 * in history view appends at the end.
	 */
	public static ArrayList<ItemStack> history = new ArrayList();
	private boolean showHistoryList = false;
	
	public GuiModifySlot(GuiScreen parent, ItemStack stack, int slotIndex) {
		try {
			fontRendererNoColor = new FontRendererNoColor(Minecraft.func_71410_x().field_71474_y, new ResourceLocation("textures/font/ascii.png"), Minecraft.func_71410_x().func_110434_K(), false);
		} catch(Exception e) {
			e.printStackTrace();
		}
		fontRendererNoColor = Minecraft.func_71410_x().field_71466_p;
		this.parent = parent;
		this.stack = stack;
		this.slotIndex = slotIndex;
		
		// Later code reads favoritePages.get(pageNum) starting from page 0, so an empty page is
		// added before anything else runs.
		if(favoritePages.isEmpty()) {
			favoritePages.add(new ArrayList());
		}
		Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("random.click")));
	}
	
	/**
	 * Resets every tag holder and fills each from the matching entry of the current stack's tag,
	 * taking the enchantment, potion and explosion lists through func_74737_b. It runs on the
	 * first layout and again when the apply button loads a stored stack, so the holders follow the
	 * stack being edited rather than an earlier one.
	 */
	private void initOnce() {
		Keyboard.next();
		ench = new NBTTagCompound();
		storedEnch = new NBTTagCompound();
		potion = new NBTTagCompound();
		fireWorks = new NBTTagCompound();
		attributeModifiers = new NBTTagCompound();
		starList = new NBTTagList();
		star = new NBTTagCompound();
		// By default fireWorks holds an empty Explosions list and Flight 1; updateSlot attaches
		// fireWorks only once that list has entries, so an untouched holder adds nothing.
		fireWorks.func_74782_a("Explosions", starList);
		fireWorks.func_74774_a("Flight", (byte) 1);
		if(stack != null && stack.func_77942_o() && stack.field_77990_d.func_74764_b("ench")) {
			ench.func_74782_a("ench", stack.field_77990_d.func_150295_c("ench", 10).func_74737_b());
		}
		if(stack != null && stack.func_77942_o() && stack.field_77990_d.func_74764_b("StoredEnchantments")) {
			storedEnch.func_74782_a("StoredEnchantments", stack.field_77990_d.func_150295_c("StoredEnchantments", 10).func_74737_b());
		}
		// If reading the stored CustomPotionEffects list throws, an empty list is stored under the
		// key instead.
		if(stack != null && stack.func_77942_o() && stack.field_77990_d.func_74764_b("CustomPotionEffects") && !potion.func_74764_b("CustomPotionEffects")) {
			try {
				potion.func_74782_a("CustomPotionEffects", stack.field_77990_d.func_150295_c("CustomPotionEffects", 10).func_74737_b());
			} catch(Exception e) {
				potion.func_74782_a("CustomPotionEffects", new NBTTagList());
			}
		}
		if(stack != null && stack.func_77942_o() && stack.field_77990_d.func_74764_b("AttributeModifiers")) {
			attributeModifiers.func_74782_a("AttributeModifiers", stack.field_77990_d.func_150295_c("AttributeModifiers", 10));
		}
		if(stack != null && stack.func_77942_o() && stack.field_77990_d.func_74764_b("Fireworks")) {
			fireWorks.func_74782_a("Explosions", stack.field_77990_d.func_74775_l("Fireworks").func_150295_c("Explosions", 10).func_74737_b());
			fireWorks.func_74774_a("Flight", stack.field_77990_d.func_74775_l("Fireworks").func_74771_c("Flight"));
		}
		if(stack != null && stack.func_77942_o() && stack.field_77990_d.func_74764_b("Explosion")) {
			// Unlike the other holders, star takes the Explosion compound without func_74737_b.
			star = stack.field_77990_d.func_74775_l("Explosion");
		}
	}
	
	/**
	 * Rebuilds the whole layout and is also called by the apply button: buttons and text fields
	 * are cleared, recreated at the addX/addY offsets and filled from stack, and the closing
	 * updateSlot brings the stack, visible fields, catalog and bit marks in line with the new
	 * fields.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		addX = field_146294_l / 2 - 160;
		addY = field_146295_m / 2 - 120;
		// A first catalog pass; the updateSlot call at the end rebuilds stacks again through
		// updateItemList with the search filter applied.
		stacks.clear();
		stacks.add(stack);
		int i = 1;
		int j = 1;
		currentIndex = 1;
		for(i = 1; i < 255; i++) {
			if(Item.func_150899_d(i) != null) {
				stacks.add(new ItemStack(Block.func_149729_e(i)));
				j += 1;
			}
		}
		for(i = j; i < 4096; i++) {
			if(Item.func_150899_d(i) != null) {
				stacks.add(new ItemStack(Item.func_150899_d(i), 1, 0));
				j += 1;
			}
		}
		this.field_146292_n.clear();
		this.textFields.clear();
		int xt = 0;
		// Damage bit buttons, ids 9000 to 9015: 9000 to 9014 are labeled with 2 to the power of
		// the id minus 9000, and 9015 with the sign. Widths follow label length and xt steps one
		// pixel past each width, e.g. 9004 sits at 105 + 4 * 15 = 165 past addX.
		this.field_146292_n.add(new GuiButton(9000, 105 + addX, localH - 75 + addY, 14, 20, "1"));
		xt += 15;
		this.field_146292_n.add(new GuiButton(9001, 105 + xt + addX, localH - 75 + addY, 14, 20, "2"));
		xt += 15;
		this.field_146292_n.add(new GuiButton(9002, 105 + xt + addX, localH - 75 + addY, 14, 20, "4"));
		xt += 15;
		this.field_146292_n.add(new GuiButton(9003, 105 + xt + addX, localH - 75 + addY, 14, 20, "8"));
		xt += 15;
		this.field_146292_n.add(new GuiButton(9004, 105 + xt + addX, localH - 75 + addY, 19, 20, "16"));
		xt += 20;
		this.field_146292_n.add(new GuiButton(9005, 105 + xt + addX, localH - 75 + addY, 19, 20, "32"));
		xt += 20;
		this.field_146292_n.add(new GuiButton(9006, 105 + xt + addX, localH - 75 + addY, 19, 20, "64"));
		xt += 20;
		this.field_146292_n.add(new GuiButton(9007, 105 + xt + addX, localH - 75 + addY, 24, 20, "128"));
		xt += 25;
		this.field_146292_n.add(new GuiButton(9008, 105 + xt + addX, localH - 75 + addY, 24, 20, "256"));
		xt += 25;
		this.field_146292_n.add(new GuiButton(9009, 105 + xt + addX, localH - 75 + addY, 24, 20, "512"));
		xt = 0;
		// The second row restarts at x 105, 21 pixels lower than the first.
		this.field_146292_n.add(new GuiButton(9010, 105 + addX, localH - 54 + addY, 34, 20, "1024"));
		xt += 35;
		this.field_146292_n.add(new GuiButton(9011, 105 + xt + addX, localH - 54 + addY, 34, 20, "2048"));
		xt += 35;
		this.field_146292_n.add(new GuiButton(9012, 105 + xt + addX, localH - 54 + addY, 34, 20, "4096"));
		xt += 35;
		this.field_146292_n.add(new GuiButton(9013, 105 + xt + addX, localH - 54 + addY, 34, 20, "8192"));
		xt += 35;
		this.field_146292_n.add(new GuiButton(9014, 105 + xt + addX, localH - 54 + addY, 39, 20, "16384"));
		xt += 40;
		this.field_146292_n.add(new GuiButton(9015, 105 + xt + addX, localH - 54 + addY, 14, 20, "-"));
		colorButton(field_146294_l - addX - 20, field_146295_m - addY - 52);
		String marker = "\u00a72";
		try {
			updateDamageButtons(marker);
		} catch(Exception e) {
			e.printStackTrace();
		}
		this.field_146292_n.add(new GuiButton(5999, 115 + addX, field_146295_m - addY - 21, 50, 20, "保存"));
		this.field_146292_n.add(new GuiButton(5998, 170 + addX, field_146295_m - addY - 21, 50, 20, "取消"));
		this.field_146292_n.add(new GuiButton(5950, 225 + addX, field_146295_m - addY - 21, 50, 20, "命令"));
		this.field_146292_n.add(new GuiShortButton(5990, 115 + addX, addY + 73, 55, 11, (showHistoryList ? "历史" : "收藏夹")));
		// Grid paging arrows; left starts off because a new layout shows the page at currentIndex
		// 1.
		left = new GuiButtonMoreItems(5997, 5 + addX, field_146295_m - addY - 13, false);
		right = new GuiButtonMoreItems(5996, 85 + addX, field_146295_m - addY - 13, true);
		this.field_146292_n.add(left);
		this.field_146292_n.add(right);
		left.field_146124_l = false;
		// Filled from the incoming stack; updateSlot parses them back with id and damage as short
		// and count as byte.
		id = new GuiNamedTextField(fontRendererNoColor, 25 + addX, 13 + addY, 35, 10, "物品ID:");
		count = new GuiNamedTextField(fontRendererNoColor, 65 + addX, 13 + addY, 50, 10, "物品数量:");
		damage = new GuiNamedTextField(fontRendererNoColor, 120 + addX, 13 + addY, 50, 10, "耐久值/附加值:");
		if(stack != null) {
			id.func_146180_a("" + Item.func_150891_b(stack.func_77973_b()));
			count.func_146180_a("" + stack.field_77994_a);
			damage.func_146180_a("" + stack.func_77960_j());
		}
		textFields.add(id);
		textFields.add(count);
		textFields.add(damage);
		name = new GuiNamedTextField(fontRendererNoColor, 105 + addX, 37 + addY, 65, 10, "物品名称:");
		// color, playerHead, flight and author all sit at 175,37 past the offsets; updateTextBoxes
		// shows and enables only the one that fits the item named in the id field.
		color = new GuiNamedTextField(fontRendererNoColor, 175 + addX, 37 + addY, 70, 10, "颜色代码:");
		repairCost = new GuiNamedTextField(fontRendererNoColor, 105 + addX, 61 + addY, 65, 10, "维修成本:");
		textFields.add(name);
		textFields.add(color);
		textFields.add(repairCost);
		if(stack != null) {
			if(stack.field_77990_d != null && stack.field_77990_d.func_74764_b("display")) {
				NBTTagCompound display = stack.field_77990_d.func_74775_l("display");
				if(display.func_74764_b("Name")) {
					name.func_146180_a(display.func_74779_i("Name"));
				}
			}
			if(stack.func_77942_o() && stack.field_77990_d.func_74764_b("RepairCost")) {
				repairCost.func_146180_a("" + stack.field_77990_d.func_74762_e("RepairCost"));
			}
			if(stack.field_77990_d != null && stack.field_77990_d.func_74764_b("display")) {
				NBTTagCompound display = stack.field_77990_d.func_74775_l("display");
				if(display.func_74764_b("color")) {
					// Shown as hex without a prefix, e.g. 16711680 becomes ff0000; updateSlot
					// parses it back with radix 16.
					color.func_146180_a(Integer.toHexString((display.func_74762_e("color"))));
				}
			}
		}
		if(stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b("Unbreakable")) {
			// Read from the tag's Unbreakable flag; the toggle button label below follows the
			// value.
			unbreak = stack.field_77990_d.func_74767_n("Unbreakable");
		}
		this.field_146292_n.add(new GuiShortButton(5983, 250 + addX, 40 + addY, 72, 13, (unbreak ? "Unbreakable" : "有限耐久")));
		this.field_146292_n.add(new GuiShortButton(5992, 250 + addX, 54 + addY, 72, 13, "附魔"));
		this.field_146292_n.add(new GuiShortButton(5984, 250 + addX, 68 + addY, 72, 13, "属性"));
		this.field_146292_n.add(new GuiButton(5991, 173 + addX, 55 + addY, 77, 20, "附魔书编辑"));
		loreList.clear();
		lore = new GuiNamedTextField(fontRendererNoColor, 200 + addX, 13 + addY, 100, 10, "Lore Line 1/1");
		loreCount = 1;
		textFields.add(lore);
		if(stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b("display")) {
			NBTTagCompound display = stack.field_77990_d.func_74775_l("display");
			if(display.func_74764_b("Lore")) {
				for(int lineIndex = 0; display.func_150295_c("Lore", 8).func_74745_c() > lineIndex; lineIndex++) {
					loreList.add(display.func_150295_c("Lore", 8).func_150307_f(lineIndex));
				}
				lore.func_146180_a(loreList.get(0));
			}
		}
		// An item without lore keeps one blank line, so loreCount 1 still points at an entry.
		if(loreList.size() == 0) {
			loreList.add("");
		}
		lore.func_146180_a(loreList.get(0));
		leftLore = new GuiButtonMoreItems(5995, 176 + addX, 8 + addY, false);
		rightLore = new GuiButtonMoreItems(5994, 300 + addX, 8 + addY, true);
		this.field_146292_n.add(leftLore);
		this.field_146292_n.add(rightLore);
		this.field_146292_n.add(new GuiShortButton(5993, 250 + addX, 25 + addY, 72, 12, "删除当前行"));
		playerHead = new GuiNamedTextField(fontRendererNoColor, 175 + addX, 37 + addY, 70, 10, "玩家名称");
		textFields.add(playerHead);
		// SkullOwner may be a compound (type 10) turned into a GameProfile by NBTUtil, or a
		// non-empty string (type 8) taken as the name; in both cases only the name reaches the
		// field.
		if(stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b("SkullOwner")) {
			GameProfile gameprofile = null;
	        if (stack.field_77990_d.func_150297_b("SkullOwner", 10))
	        {
	            gameprofile = NBTUtil.func_152459_a(stack.field_77990_d.func_74775_l("SkullOwner"));
	        }
	        else if (stack.field_77990_d.func_150297_b("SkullOwner", 8) && stack.field_77990_d.func_74779_i("SkullOwner").length() > 0)
	        {
	            gameprofile = new GameProfile(null, stack.field_77990_d.func_74779_i("SkullOwner"));
	        }
	        if (gameprofile != null)
	        {
	            playerHead.func_146180_a(gameprofile.getName());
	        }
		}
		flight = new GuiNamedTextField(fontRendererNoColor, 175 + addX, 37 + addY, 70, 10, "飞行时间:");
		textFields.add(flight);
		if(stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b("Fireworks") && stack.field_77990_d.func_74775_l("Fireworks").func_74764_b("Flight")) {
			flight.func_146180_a("" + stack.field_77990_d.func_74775_l("Fireworks").func_74771_c("Flight"));
		}
		author = new GuiNamedTextField(fontRendererNoColor, 175 + addX, 37 + addY, 70, 10, "成书作者");
		title = new GuiNamedTextField(fontRendererNoColor, 175 + addX, 61 + addY, 70, 10, "成书名称");
		textFields.add(author);
		textFields.add(title);
		if(stack != null && stack.field_77990_d != null) {
			if(stack.field_77990_d.func_74764_b("author")) {
				author.func_146180_a(stack.field_77990_d.func_74779_i("author"));
			}
			if(stack.field_77990_d.func_74764_b("title")) {
				title.func_146180_a(stack.field_77990_d.func_74779_i("title"));
			}
			if(stack.field_77990_d.func_74764_b("pages")) {
				// pages is kept only when the tag has it, and updateSlot writes it back only for
				// the two items it checks.
				pages = (NBTTagList) stack.field_77990_d.func_150295_c("pages", 8).func_74737_b();
			}
		}
		// The scroll box shows either history or the current favorites page; the toggle and page
		// buttons reset numElements whenever the source changes.
		favoriteList = new GuiScrollBox(addX + 105, addY + 85, 155, 90, (showHistoryList ? history.size() : favoritePages.get(pageNum).size()), 19, 20) {
			@Override
			public void drawElement(int index, int xOffset, int yOffset) {
				// mouse position converted to GUI coordinates
				int mouseX = Mouse.getX() * GuiModifySlot.this.field_146294_l / GuiModifySlot.this.field_146297_k.field_71443_c;
				// Y is flipped because LWJGL counts the pointer's Y up from the bottom; with a
				// 240-high screen mapped 1:1, a raw Y of 0 gives 239.
				int mouseY = GuiModifySlot.this.field_146295_m - Mouse.getY() * GuiModifySlot.this.field_146295_m / GuiModifySlot.this.field_146297_k.field_71440_d - 1;
				if(showHistoryList) {
					drawStack(history.get(index), xPosition + xOffset + 4, yPosition + yOffset + 2, mouseX, mouseY, true);
				} else {
					drawStack(favoritePages.get(pageNum).get(index), xPosition + xOffset + 4, yPosition + yOffset + 2, mouseX, mouseY, true);
				}
			}
			// Drag reorder: the entry at from is removed and reinserted at to, in whichever list
			// is shown.
			@Override
			public void moveElement(int from, int to) {
				if(showHistoryList) {
					ItemStack tmp = history.get(from);
					history.remove(from);
					history.add(to, tmp);
				} else {
					ItemStack tmp = favoritePages.get(pageNum).get(from);
					favoritePages.get(pageNum).remove(from);
					favoritePages.get(pageNum).add(to, tmp);
				}
			}
		};
		favoriteList.selected = 0;
		this.field_146292_n.add(new GuiButton(5989, 271 + addX, 85 + addY, 30, 20, "添加"));
		this.field_146292_n.add(new GuiButton(5988, 271 + addX, 107 + addY, 40, 20, "删除"));
		this.field_146292_n.add(new GuiButton(5987, 271 + addX, 129 + addY, 30, 20, "应用"));
		this.field_146292_n.add(new GuiButtonMoreItems(5986, 271 + addX, addY + 155, false));
		this.field_146292_n.add(new GuiButtonMoreItems(5985, 291 + addX, addY + 155, true));
		// Delete and apply need an entry to act on, and the back arrow is off on page 0.
		if(favoritePages.get(pageNum).isEmpty()) {
			getButtonFromId(5988).field_146124_l = false;
			getButtonFromId(5987).field_146124_l = false;
		}
		if(pageNum == 0) {
			getButtonFromId(5986).field_146124_l = false;
		}
		// Because initOnce runs only on the first layout, holders edited through sub-screens are
		// kept through later calls of func_73866_w_.
		if(firstinit) {
			initOnce();
		}
		firstinit = false;
		// Created after every other field, so it is last in textFields; the key handler gives it
		// focus when no field has focus.
		search = new GuiNamedTextField(fontRendererNoColor, addX + 30, field_146295_m - addY - 10, 50, 10, "搜索", 0, 2);
		textFields.add(search);
		// updateSlot parses the newly filled fields into stack and rebuilds the catalog, then
		// updateTextBoxes sets field visibility for the typed id.
		updateSlot();
		updateTextBoxes(stack);
	}

	/**
	 * Joins the registry name, count, damage and BaseMod.nbtToString of the tag with spaces, e.g.
	 * a stack of 64 with damage 3 gives the name, then 64 3, then the tag text. Needs a non-null
	 * stack, which the command button checks first.
	 */
	@SuppressWarnings("unchecked")
	public String getCommand() {
		return Item.field_150901_e.func_148750_c(stack.func_77973_b()) + " " + stack.field_77994_a + " " + stack.func_77960_j() + " " + BaseMod.nbtToString(stack.field_77990_d);
	}
	
	/**
	 * Dispatches on the button id after the super handler. Most branches change shared state such
	 * as stack, the lists, the page or the holders, and leave the refresh to updateSlot or to the
	 * next input event.
	 */
	@Override
	public void func_146284_a(GuiButton guibutton) {

		if(firstinit) {
			return;
		}
		super.func_146284_a(guibutton);
		String marker;
		if(guibutton.field_146127_k == 5999)
		{
			updateSlot();
			history.add(0, stack);
			save();
			exitGui();
		}
		else if(guibutton.field_146127_k == 5998) {
			exitGui();
		}
		else if(guibutton.field_146127_k == 5950 && stack != null) {
			// The selection is passed as both contents and owner, since StringSelection also
			// implements ClipboardOwner.
			StringSelection selection = new StringSelection(getCommand());
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(selection, selection);
		}
		else if(guibutton.field_146127_k == 5997) {
			// Previous grid page; updateItemList re-checks both arrows against the list size after
			// the move.
			currentIndex -= 72;
			updateItemList(search.func_146179_b());
			right.field_146124_l = true;
			if(currentIndex <= 1) {
				guibutton.field_146124_l = false;
			}
		}
		else if(guibutton.field_146127_k == 5996) {
			currentIndex += 72;
			updateItemList(search.func_146179_b());
			left.field_146124_l = true;
			// Turns this arrow off when the next page would begin past the list, e.g. with 150
			// entries a move to 145 gives 145 + 71 = 216 > 150.
			if(currentIndex + 71 > stacks.size()) {
				guibutton.field_146124_l = false;
			}
		}
		else if(guibutton.field_146127_k == 5995) {
			if(loreCount > 1) {
				if(loreCount > loreList.size()) {
					loreList.add("");
				}
				loreList.set(loreCount - 1, lore.func_146179_b());
				loreCount -= 1;
				lore.func_146180_a(loreList.get(loreCount - 1));
				updateSlot();
				lore.setAboveText("注释行数 " + loreCount + "/" + loreList.size());
			}
		}
		else if(guibutton.field_146127_k == 5994) {
			if(loreCount >= loreList.size()) {
				loreList.add("");
				loreList.set(loreCount - 1, lore.func_146179_b());
				loreCount += 1;
				lore.func_146180_a("");
			} else {
				loreList.set(loreCount - 1, lore.func_146179_b());
				loreCount += 1;
				lore.func_146180_a(loreList.get(loreCount - 1));
			}
			lore.setAboveText("注释行数 " + loreCount + "/" + loreList.size());
			updateSlot();
		}
		else if(guibutton.field_146127_k == 5993) {
			if(loreList.size() > 1) {
				loreList.remove(loreCount - 1);
				if(loreCount > loreList.size()) {
					loreCount -= 1;
				}
				lore.func_146180_a(loreList.get(loreCount - 1));
			}
			lore.setAboveText("注释行数 " + loreCount + "/" + loreList.size());
			updateSlot();
		}
		else if(guibutton.field_146127_k == 5992) {
			// The sub-screen receives the holder and its key; updateSlot merges the holder into
			// the stack on the next refresh.
			Minecraft.func_71410_x().func_147108_a(new GuiChooseEnchantment(ench, this, "ench"));
		}
		else if(guibutton.field_146127_k == 5991) {
			if(stack != null) {
				// Opens the editor that matches the edited item; updateTextBoxes hides this button
				// for every other item.
				if(stack.func_77973_b() == Items.field_151134_bR) {
					this.field_146297_k.func_147108_a(new GuiChooseEnchantment(storedEnch, this, "StoredEnchantments"));
				}
				else if(stack.func_77973_b() == Items.field_151154_bQ) {
					this.field_146297_k.func_147108_a(new GuiChooseFireworkStar(star, this));
				}
				else if(stack.func_77973_b() == Items.field_151068_bn) {
					this.field_146297_k.func_147108_a(new GuiChoosePotions(potion, "CustomPotionEffects", this));
				}
				else if(stack.func_77973_b() == Items.field_151152_bP) {
					this.field_146297_k.func_147108_a(new GuiChooseFireworks(fireWorks, "Explosions", this));
				}
			}
		}
		else if(guibutton.field_146127_k == 5990) {
			// History is not paged, so both page arrows go off and delete and apply follow whether
			// history has entries; switching back enables the forward arrow and sets the back
			// arrow by pageNum.
			showHistoryList = !showHistoryList;
			if(showHistoryList) {
				favoriteList.numElements = history.size();
				getButtonFromId(5986).field_146124_l = false;
				getButtonFromId(5985).field_146124_l = false;
				guibutton.field_146126_j = "历史";
				if(history.isEmpty()) {
					getButtonFromId(5988).field_146124_l = false;
					getButtonFromId(5987).field_146124_l = false;
				} else {
					favoriteList.selected = 0;
					getButtonFromId(5988).field_146124_l = true;
					getButtonFromId(5987).field_146124_l = true;
				}
			} else {
				favoriteList.numElements = favoritePages.get(pageNum).size();
				getButtonFromId(5985).field_146124_l = true;
				if(pageNum > 0) {
					getButtonFromId(5986).field_146124_l = true;
				} else {
					getButtonFromId(5986).field_146124_l = false;
				}
				guibutton.field_146126_j = "收藏夹";
				if(favoritePages.get(pageNum).isEmpty()) {
					getButtonFromId(5988).field_146124_l = false;
					getButtonFromId(5987).field_146124_l = false;
				} else {
					getButtonFromId(5988).field_146124_l = true;
					getButtonFromId(5987).field_146124_l = true;
				}
			}
		}
		else if(guibutton.field_146127_k == 5989) {
			// Adds the current stack to the shown list, and favoriteList.add() raises the scroll
			// box count to match.
			if(showHistoryList) {
				history.add(stack);
			} else {
				favoritePages.get(pageNum).add(stack);
			}
			getButtonFromId(5988).field_146124_l = true;
			getButtonFromId(5987).field_146124_l = true;
			favoriteList.add();
		}
		else if(guibutton.field_146127_k == 5988) {
			// In history view the selected entry is dropped; in favorites view it is first put at
			// the front of history, so a deleted favorite can still be found there.
			if(showHistoryList) {
				history.remove(favoriteList.selected);
				if(history.isEmpty()) {
					guibutton.field_146124_l = false;
					getButtonFromId(5987).field_146124_l = false;
				}
			} else {
				history.add(0, favoritePages.get(pageNum).get(favoriteList.selected));
				favoritePages.get(pageNum).remove(favoriteList.selected);
				if(favoritePages.get(pageNum).isEmpty()) {
					guibutton.field_146124_l = false;
					getButtonFromId(5987).field_146124_l = false;
				}
			}
			favoriteList.remove();
		}
		else if(guibutton.field_146127_k == 5987) {
			if(showHistoryList) {
				// The stored stack becomes the edited one, initOnce reloads the holders from its
				// tag and func_73866_w_ refills every field from it.
				stack = history.get(favoriteList.selected);
			} else {
				stack = favoritePages.get(pageNum).get(favoriteList.selected);
			}
			initOnce();
			func_73866_w_();
		}
		else if(guibutton.field_146127_k == 5986) {
			// When the page just left is the last one and empty, it is removed, e.g. stepping back
			// from an empty third page of 3 leaves 2 pages.
			pageNum -= 1;
			if(pageNum == 0) {
				guibutton.field_146124_l = false;
			}
			if(favoritePages.get(pageNum + 1).isEmpty() && pageNum + 2 == favoritePages.size()) {
				favoritePages.remove(pageNum + 1);
			}
			if(favoritePages.get(pageNum).isEmpty()) {
				getButtonFromId(5988).field_146124_l = false;
				getButtonFromId(5987).field_146124_l = false;
			} else {
				favoriteList.selected = 0;
				getButtonFromId(5988).field_146124_l = true;
				getButtonFromId(5987).field_146124_l = true;
			}
			favoriteList.numElements = favoritePages.get(pageNum).size();
		}
		else if(guibutton.field_146127_k == 5985) {
			// Stepping past the last page creates an empty one, e.g. going from page index 1 of 2
			// pages to index 2 appends a third page.
			pageNum += 1;
			getButtonFromId(5986).field_146124_l = true;
			if(pageNum == favoritePages.size()) {
				favoritePages.add(new ArrayList());
			}
			if(favoritePages.get(pageNum).isEmpty()) {
				getButtonFromId(5988).field_146124_l = false;
				getButtonFromId(5987).field_146124_l = false;
			} else {
				favoriteList.selected = 0;
				getButtonFromId(5988).field_146124_l = true;
				getButtonFromId(5987).field_146124_l = true;
			}
			favoriteList.numElements = favoritePages.get(pageNum).size();
		}
		else if(guibutton.field_146127_k == 5984) {
			field_146297_k.func_147108_a(new GuiChooseAttributes(attributeModifiers, this, "AttributeModifiers"));
		}
		else if(guibutton.field_146127_k == 5983) {
			// Only the flag and label change here; updateSlot writes Unbreakable true into the tag
			// when the flag is set and leaves the key out otherwise.
			unbreak = !unbreak;
			guibutton.field_146126_j = (unbreak ? "Unbreakable" : "有限耐久");
		}
		else if(guibutton.field_146127_k >= 9000 && guibutton.field_146127_k <= 9015) {
			// each button toggles one bit of the damage value, the last one the sign
			int bit = guibutton.field_146127_k - 9000;
			marker = "\u00a72";
			// An unparsable damage value is reset to 0 and the labels re-marked before any bit is
			// toggled.
			try {
				Short.parseShort(damage.func_146179_b());
			} catch(NumberFormatException nfe) {
				damage.func_146180_a("0");
				updateDamageButtons(marker);
			}
			try {
				// For the sign, -(1 + (0x7FFF ^ v)) matches flipping bit 15 of v as a short, e.g.
				// 5 becomes -32763 and -32763 becomes 5 again.
				if(bit == 15) {
					damage.func_146180_a("" + -(1 + (0x7FFF ^ Short.parseShort(damage.func_146179_b()))));
					// The label gains the marker prefix when it lacks it and loses it when it has
					// it, tracking the bit just flipped.
					if((marker.length() < guibutton.field_146126_j.length()) && guibutton.field_146126_j.substring(0, marker.length()).equals(marker)) {
						guibutton.field_146126_j = guibutton.field_146126_j.substring(marker.length(), guibutton.field_146126_j.length());
					} else {
						guibutton.field_146126_j = marker + guibutton.field_146126_j;
					}
				} else {
					// Other bits XOR with 1 << bit, e.g. damage 5 with button 9001 (bit 1) becomes
					// 7; since v already fits a short, the result does too.
					damage.func_146180_a("" + (Short.parseShort(damage.func_146179_b()) ^ (1 << bit)));
					if((marker.length() < guibutton.field_146126_j.length()) && guibutton.field_146126_j.substring(0, marker.length()).equals(marker)) {
						guibutton.field_146126_j = guibutton.field_146126_j.substring(marker.length(), guibutton.field_146126_j.length());
					} else {
						guibutton.field_146126_j = marker + guibutton.field_146126_j;
					}
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Keys are ignored until the first layout has finished.
	 */
	@Override
	public void func_73869_a(char typedChar, int keyCode) {
		if(firstinit) {
			return;
		}
		// Escape switches back to parent, but handling of the same key continues below.
		if(keyCode == Keyboard.KEY_ESCAPE) {
			exitGui();
		}
		
		// When no field has focus the search field takes it, so plain typing filters the catalog.
		boolean noFieldFocused = true;
		for(GuiTextField gui : textFields) {
			if(gui.func_146206_l()) {
				noFieldFocused = false;
			}
		}
		if(noFieldFocused) {
			search.func_146195_b(true);
		}
		
		// Up and Down are kept from the super handler and only move the grid selection below.
		if(keyCode != Keyboard.KEY_UP && keyCode != Keyboard.KEY_DOWN) {
			super.func_73869_a(typedChar, keyCode);
		}
		// Every key refreshes stack from the fields, so typing in any field updates the preview
		// right away.
		updateSlot();
		if(search.func_146206_l()) {
			// Enter takes the stack picked with the arrows, else the first one listed; a search that
			// lists neither, e.g. one that finds nothing, leaves the fields as they are
			if(keyCode == Keyboard.KEY_RETURN && stacks.size() > (mousedStackWasSelected ? mousedIndex : 1)) {
				int index = 1;
				if(mousedStackWasSelected) {
					index = mousedIndex;
				}
				id.func_146180_a("" + Item.func_150891_b(this.stacks.get(index).func_77973_b()));
				// Count is replaced only when empty or when the picked entry's count is not 1, so
				// with Shift held (entries of 64) it becomes 64 and otherwise the typed count
				// stays.
				if(count.func_146179_b().equals("") || (this.stacks.get(index).field_77994_a != 1)) {
					count.func_146180_a("" + this.stacks.get(index).field_77994_a);
				}
				damage.func_146180_a("" + this.stacks.get(index).func_77960_j());
				updateSlot();
			}
			// Moves the selection to the previous catalog index and places the highlight at column
			// (index - currentIndex) / 12 and row (index - currentIndex) % 12, 16 pixels each,
			// e.g. index 15 on the first page is column 1, row 2, at 19 and 58 past the offsets.
			if(keyCode == Keyboard.KEY_UP && mousedIndex > 0) {
				mousedIndex -= 1;
				mousedStackWasSelected = true;
				mousedStack = stacks.get(mousedIndex);
				mousedX = 3 + ((mousedIndex - currentIndex) / 12) * 16 + addX;
				mousedY = 26 + ((mousedIndex - currentIndex) % 12) * 16 + addY;
			}
			if(keyCode == Keyboard.KEY_DOWN && stacks.size() > (mousedIndex + 1)) {
				// Down with no selection starts at the first catalog entry, index 1.
				if(!mousedStackWasSelected) {
					mousedIndex += 1;
					mousedStackWasSelected = true;
					mousedStack = stacks.get(1);
					mousedX = 3 + ((mousedIndex - currentIndex) / 12) * 16 + addX;
					mousedY = 26 + ((mousedIndex - currentIndex) % 12) * 16 + addY;
				} else {
					mousedIndex += 1;
					mousedStackWasSelected = true;
					mousedStack = stacks.get(mousedIndex);
					mousedX = 3 + ((mousedIndex - currentIndex) / 12) * 16 + addX;
					mousedY = 26 + ((mousedIndex - currentIndex) % 12) * 16 + addY;
				}
			}
			updateItemList(search.func_146179_b());
		}
	}
	
	/**
	 * Clicks are ignored until the first layout. Clicking a visible grid entry copies its id and
	 * damage, with count following the same rule as Enter; Shift-clicking the edited stack in slot
	 * 0 switches the count between 1 and 64.
	 */
	@Override
	public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		if(firstinit) {
			return;
		}
		super.func_73864_a(mouseX, mouseY, mouseButton);
		for(int index = 0; index < stacks.size(); index++) {
			ItemStack st = stacks.get(index);
			// Skips entries off the visible page, except slot 0, which is always drawn at 2,7.
			if((index < currentIndex || index >= currentIndex + 72) && (index != 0)) {
				continue;
			}
			int tx = 3 + ((index - currentIndex) / 12) * 16 + addX;
			int ty = 26 + ((index - currentIndex) % 12) * 16 + addY;
			if(index == 0) {
				tx = 2 + addX;
				ty = 7 + addY;
			}
			// The hit box is the area strictly inside 17 pixels from the entry's corner.
			if(mouseX > tx && mouseX < tx + 17 && mouseY > ty && mouseY < ty + 17) {
				if(st != null && index != 0) {
					id.func_146180_a("" + Item.func_150891_b(st.func_77973_b()));
					if(count.func_146179_b().equals("") || (st.field_77994_a != 1)) {
						count.func_146180_a("" + st.field_77994_a);
					}
					damage.func_146180_a("" + st.func_77960_j());
				} else if(st != null && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))) {
					// Goes to 1 when the count is already 64, and to 64 for any other count.
					if(st.field_77994_a == 64) {
						count.func_146180_a("" + 1);
					} else {
						count.func_146180_a("" + 64);
					}
				}
			}
		}
		// updateSlot runs after every click, even outside the grid, and then the scroll box
		// handles the click for its own selection.
		updateSlot();
		favoriteList.mouseClick(mouseX, mouseY);
	}
	
	/**
	 * Slot 0 is the edited stack, followed by each registered id from 1 to 254 built from its
	 * block and from 255 to 4095 from its item. Variants come from the block or item plus
	 * addOtherItems: a single variant is listed with listStackSize and listMetadata, so it shows
	 * the typed damage, while several are listed one by one with count listStackSize. Entries that
	 * isHiddenBySearch rejects are left out, and then the page is clamped and both arrows set.
	 */
	private void updateItemList(String text) {
		stacks.clear();
		stacks.add(stack);
		int i = 1;
		for(i = 1; i < 255; i++) {
			if(Item.func_150899_d(i) != null) {
				List list = new ArrayList();
				Block.func_149729_e(i).func_149666_a(Item.func_150898_a(Block.func_149729_e(i)), null, list);
				addOtherItems(Item.func_150898_a(Block.func_149729_e(i)), list);
				// addOtherItems leaves at least one entry, so this branch means exactly one
				// variant.
				if(list.size() <= 1) {
					if(!isHiddenBySearch(text, new ItemStack(Block.func_149729_e(i), listStackSize, listMetadata))) {
						stacks.add(new ItemStack(Block.func_149729_e(i), listStackSize, listMetadata));
					}
				} else {
					Iterator iter = list.iterator();
					while(iter.hasNext()) {
						ItemStack temp = (ItemStack) iter.next();
						if(!isHiddenBySearch(text, temp)) {
							temp.field_77994_a = listStackSize;
							stacks.add(temp);
						}
					}
				}
			}
		}
		for(i = 255; i < 4096; i++) {
			if(Item.func_150899_d(i) != null) {
				List list = new ArrayList();
				Item.func_150899_d(i).func_150895_a(Item.func_150899_d(i), null, list);
				addOtherItems(Item.func_150899_d(i), list);
				if(list.size() <= 1) {
					if(!isHiddenBySearch(text, new ItemStack(Item.func_150899_d(i), listStackSize, listMetadata))) {
						stacks.add(new ItemStack(Item.func_150899_d(i), listStackSize, listMetadata));
					}
				} else {
					Iterator iter = list.iterator();
					while(iter.hasNext()) {
						ItemStack temp = (ItemStack) iter.next();
						if(!isHiddenBySearch(text, temp)) {
							temp.field_77994_a = listStackSize;
							stacks.add(temp);
						}
					}
				}
			}
		}
		// If filtering shrank the list below the current page, it steps back one page at a time,
		// e.g. currentIndex 145 with 100 entries goes to 73.
		while((currentIndex >= stacks.size()) && (currentIndex != 1)) {
			currentIndex -= 72;
		}
		if(currentIndex == 1) {
			left.field_146124_l = false;
		} else {
			left.field_146124_l = true;
		}
		// Right stays on only when entries exist past this page: with 73 entries (slot 0 plus 72)
		// the first page holds them all and the arrow goes off.
		if((currentIndex + 72) >= stacks.size()) {
			right.field_146124_l = false;
		} else {
			right.field_146124_l = true;
		}
	}
	
	/**
	 * An empty list gets a damage 0 entry, and the listed blocks get extra damage values appended
	 * whether or not the list already had entries, so those ids always go through the one-by-one
	 * branch of updateItemList.
	 */
	private void addOtherItems(Item item, List list) {
		if(list.isEmpty()) {
			list.add(new ItemStack(item, 1, 0));
		}
		if(item == Item.func_150898_a(Blocks.field_150364_r)) {
			list.add(new ItemStack(item, 1, 4));
			list.add(new ItemStack(item, 1, 5));
			list.add(new ItemStack(item, 1, 6));
			list.add(new ItemStack(item, 1, 7));
			list.add(new ItemStack(item, 1, 8));
			list.add(new ItemStack(item, 1, 9));
			list.add(new ItemStack(item, 1, 10));
			list.add(new ItemStack(item, 1, 11));
			list.add(new ItemStack(item, 1, 12));
			list.add(new ItemStack(item, 1, 13));
			list.add(new ItemStack(item, 1, 14));
			list.add(new ItemStack(item, 1, 15));
		}
		if(item == Item.func_150898_a(Blocks.field_150329_H)) {
			list.add(new ItemStack(item, 1, 0));
			list.add(new ItemStack(item, 1, 3));
		}
		if(item == Item.func_150898_a(Blocks.field_150334_T)) {
			list.add(new ItemStack(item, 1, 1));
			list.add(new ItemStack(item, 1, 2));
			list.add(new ItemStack(item, 1, 3));
			list.add(new ItemStack(item, 1, 4));
			list.add(new ItemStack(item, 1, 5));
			list.add(new ItemStack(item, 1, 6));
			list.add(new ItemStack(item, 1, 7));
			list.add(new ItemStack(item, 1, 8));
			list.add(new ItemStack(item, 1, 9));
		}
		if(item == Item.func_150898_a(Blocks.field_150458_ak)) {
			list.add(new ItemStack(item, 1, 1));
		}
		if(item == Item.func_150898_a(Blocks.field_150460_al)) {
			list.add(new ItemStack(item, 1, 2));
			list.add(new ItemStack(item, 1, 3));
			list.add(new ItemStack(item, 1, 4));
			list.add(new ItemStack(item, 1, 5));
		}
		if(item == Item.func_150898_a(Blocks.field_150423_aK)) {
			list.add(new ItemStack(item, 1, 1));
			list.add(new ItemStack(item, 1, 2));
			list.add(new ItemStack(item, 1, 3));
			list.add(new ItemStack(item, 1, 4));
		}
		if(item == Item.func_150898_a(Blocks.field_150428_aP)) {
			list.add(new ItemStack(item, 1, 1));
			list.add(new ItemStack(item, 1, 2));
			list.add(new ItemStack(item, 1, 3));
			list.add(new ItemStack(item, 1, 4));
		}
		if(item == Item.func_150898_a(Blocks.field_150414_aQ)) {
			list.add(new ItemStack(item, 1, 1));
		}
		if(item == Item.func_150898_a(Blocks.field_150420_aW) || (item == Item.func_150898_a(Blocks.field_150419_aX))) {
			// Damage values 1 to 15 for either of these two blocks.
			for(int x = 1; x < 16; x++) {
				list.add(new ItemStack(item, 1, x));
			}
		}
		if(item == Item.func_150898_a(Blocks.field_150373_bw)) {
			list.add(new ItemStack(item, 1, 1));
			list.add(new ItemStack(item, 1, 2));
			list.add(new ItemStack(item, 1, 3));
		}
	}
	
	// returns false when a non-empty tooltip line contains the search text, true otherwise
	private boolean isHiddenBySearch(String search, ItemStack stack) {
		boolean hidden = false;
		Iterator iterator;
		try {
			// If the tooltip cannot be built, a single ERROR line is searched instead, so such
			// items still show for a search such as err.
			iterator = stack.func_82840_a(this.field_146297_k.field_71439_g, this.field_146297_k.field_71474_y.field_82882_x).iterator();
		} catch(Exception e) {
			List l = new ArrayList();
			l.add("ERROR");
			iterator = l.iterator();
		}
		try {
			while(iterator.hasNext())
            {
                String s = (String)iterator.next();
                // The match ignores case; an empty search matches any non-empty line, so only
                // items whose lines are all empty stay hidden.
                if(s.toLowerCase().contains(search.toLowerCase()) && !s.isEmpty())
                {
                	return false;
                }
                
            }
			hidden = true;
		} catch(Exception e) {
			// If reading the lines fails partway, the item shows only for an empty search.
			if(search.isEmpty()) {
				hidden = false;
			} else {
				hidden = true;
			}
		}
		return hidden;
	}
	
	/**
	 * Builds stack from scratch: id, count and damage must parse as short, byte and short and name
	 * a registered item or a block other than Blocks.field_150350_a, else stack is null; a parse
	 * failure in any later field also leaves null. Only the fields and holders below fill the tag,
	 * so entries of the previous stack not covered here are not carried over. Afterwards
	 * listMetadata, fields, catalog, bit labels and the lore counter are refreshed.
	 */
	private void updateSlot() {
		try {
			if(Item.func_150899_d(Short.parseShort(id.func_146179_b())) != null || Block.func_149729_e(Short.parseShort(id.func_146179_b())) != Blocks.field_150350_a) {
				// Count is parsed as a byte, so values past 127, e.g. 128, throw and leave stack
				// null.
				stack = new ItemStack(Item.func_150899_d(Short.parseShort(id.func_146179_b())), Byte.parseByte(count.func_146179_b()), Short.parseShort(damage.func_146179_b()));
				if(!name.func_146179_b().equals("")) {
					stack.func_151001_c(name.func_146179_b());
				}
				if(unbreak) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74757_a("Unbreakable", true);
				}
				if(!repairCost.func_146179_b().equals("")) {
					// Repair cost must parse as an int; text such as 1.5 throws and leaves stack
					// null.
					stack.func_82841_c(Integer.parseInt(repairCost.func_146179_b()));
				}
				if(!color.func_146179_b().equals("")) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					if(!stack.field_77990_d.func_74764_b("display")) {
						stack.field_77990_d.func_74782_a("display", new NBTTagCompound());
					}
					NBTTagCompound display = stack.field_77990_d.func_74775_l("display");
					// The color text is read as hex, e.g. ff0000 stores 16711680.
					display.func_74768_a("color", Integer.parseInt(color.func_146179_b(), 16));
				}
				// The lore field's text is saved into the current line first, so the tag includes
				// what is still being typed.
				loreList.set(loreCount - 1, lore.func_146179_b());
				// Lore is written only when there are several lines or the single line is
				// non-empty, and a new list replaces any earlier Lore.
				if((loreList.size() > 1) || (loreList.size() == 1 && !loreList.get(0).equals(""))) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					if(!stack.field_77990_d.func_74764_b("display")) {
						stack.field_77990_d.func_74782_a("display", new NBTTagCompound());
					}
					stack.field_77990_d.func_74775_l("display").func_74782_a("Lore", new NBTTagList());
					NBTTagList loreNbtList = stack.field_77990_d.func_74775_l("display").func_150295_c("Lore", 8);
					for(int i = 0; i < loreList.size(); i++) {
						loreNbtList.func_74742_a(new NBTTagString(loreList.get(i)));
					}
				}
				if(ench.func_74764_b("ench")) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("ench", ench.func_150295_c("ench", 10));
				}
				if(storedEnch.func_74764_b("StoredEnchantments")) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("StoredEnchantments", storedEnch.func_150295_c("StoredEnchantments", 10));
				}
				if(potion.func_74764_b("CustomPotionEffects")) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("CustomPotionEffects", potion.func_150295_c("CustomPotionEffects", 10));
				}
				if(attributeModifiers.func_74764_b("AttributeModifiers")) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("AttributeModifiers", attributeModifiers.func_150295_c("AttributeModifiers", 10));
				}
				// Attached only once the holder has explosions, so the default Flight 1 on its own
				// never adds Fireworks.
				if(fireWorks.func_150295_c("Explosions", 10).func_74745_c() > 0) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("Fireworks", fireWorks);
				}
				// Only for the item that GuiChooseFireworkStar edits, and only once the star has
				// Colors.
				if(star.func_74764_b("Colors") && (stack.func_77973_b() == Items.field_151154_bQ)) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("Explosion", star);
				}
				if(!playerHead.func_146179_b().equals("") && (stack.func_77973_b() == Items.field_151144_bL)) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					// A player name forces damage 3 both in the damage field and on the stack.
					stack.field_77990_d.func_74778_a("SkullOwner", playerHead.func_146179_b());
					damage.func_146180_a("3");
					stack.func_77964_b(3);
				}
				if(!flight.func_146179_b().equals("") && (stack.func_77973_b() == Items.field_151152_bP)) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					if(!stack.field_77990_d.func_74764_b("Fireworks")) {
						stack.field_77990_d.func_74782_a("Fireworks", new NBTTagCompound());
					}
					// Flight is parsed as a byte, so 128 or more throws and leaves stack null.
					stack.field_77990_d.func_74775_l("Fireworks").func_74774_a("Flight", Byte.parseByte(flight.func_146179_b()));
				}
				if(!author.func_146179_b().equals("") && (this.stack.func_77973_b() == Items.field_151164_bB)) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74778_a("author", author.func_146179_b());
				}
				if(!title.func_146179_b().equals("") && (this.stack.func_77973_b() == Items.field_151164_bB)) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74778_a("title", title.func_146179_b());
				}
				// pages is written for two items, while author and title are written for only one
				// of them.
				if((pages != null) && ((stack.func_77973_b() == Items.field_151164_bB) || (stack.func_77973_b() == Items.field_151099_bA))) {
					if(stack.field_77990_d == null) {
						stack.field_77990_d = new NBTTagCompound();
					}
					stack.field_77990_d.func_74782_a("pages", pages);
				}
			} else {
				stack = null;
			}		
		} catch(Exception e) {
			stack = null;
		}
		try {
			// Parsed on its own as an int, so the catalog uses the typed damage even when stack is
			// null, falling back to 0.
			listMetadata = Integer.parseInt(damage.func_146179_b());
		} catch(Exception e) {
			listMetadata = 0;
		}
		updateTextBoxes(stack);
		updateItemList(search.func_146179_b());
		updateDamageButtons("\u00a72");
		lore.setAboveText("注释行数 " + loreCount + "/" + loreList.size());
	}

	/**
	 * Shows and enables the item-specific widgets for the typed id, and hides them all when the id
	 * does not parse or names no item. Since color, playerHead, flight and author share one spot
	 * and each belongs to different items, at most one of them is visible at a time.
	 */
	private void updateTextBoxes(ItemStack stackIn) {
		Item item;
		try {
			item = Item.func_150899_d(Integer.parseInt(id.func_146179_b()));
		} catch(NumberFormatException nfe) {
			item = null;
		}
		if(item != null) {
			if(item == Items.field_151144_bL) {
				playerHead.func_146189_e(true);
				playerHead.func_146184_c(true);
			} else {
				playerHead.func_146189_e(false);
				playerHead.func_146184_c(false);
			}
			if((item == Items.field_151024_Q) || (item == Items.field_151027_R) || (item == Items.field_151026_S) || (item == Items.field_151021_T)) {
				color.func_146189_e(true);
				color.func_146184_c(true);
			} else {
				color.func_146189_e(false);
				color.func_146184_c(false);
			}
			if(item == Items.field_151152_bP) {
				flight.func_146189_e(true);
				flight.func_146184_c(true);
			} else {
				flight.func_146189_e(false);
				flight.func_146184_c(false);
			}
			if(item == Items.field_151164_bB) {
				author.func_146189_e(true);
				author.func_146184_c(true);
				title.func_146189_e(true);
				title.func_146184_c(true);
			} else {
				author.func_146189_e(false);
				author.func_146184_c(false);
				title.func_146189_e(false);
				title.func_146184_c(false);
			}
			// Button 5991 is relabeled and shown for the four items that have a sub-editor, and
			// hidden for all others.
			if(item == Items.field_151134_bR) {
				getButtonFromId(5991).field_146124_l = true;
				getButtonFromId(5991).field_146125_m = true;
				getButtonFromId(5991).field_146126_j = "附魔书编辑";
			} else if(item == Items.field_151154_bQ) {
				getButtonFromId(5991).field_146124_l = true;
				getButtonFromId(5991).field_146125_m = true;
				getButtonFromId(5991).field_146126_j = "烟火之星编辑";
			} else if(item == Items.field_151068_bn) {
				getButtonFromId(5991).field_146124_l = true;
				getButtonFromId(5991).field_146125_m = true;
				getButtonFromId(5991).field_146126_j = "药水编辑";
			} else if(item == Items.field_151152_bP) {
				getButtonFromId(5991).field_146124_l = true;
				getButtonFromId(5991).field_146125_m = true;
				getButtonFromId(5991).field_146126_j = "Fireworks";
			} else {
				getButtonFromId(5991).field_146124_l = false;
				getButtonFromId(5991).field_146125_m = false;
			}
		} else {
			playerHead.func_146189_e(false);
			playerHead.func_146184_c(false);
			color.func_146189_e(false);
			color.func_146184_c(false);
			flight.func_146189_e(false);
			flight.func_146184_c(false);
			author.func_146189_e(false);
			author.func_146184_c(false);
			title.func_146189_e(false);
			title.func_146184_c(false);
			getButtonFromId(5991).field_146124_l = false;
			getButtonFromId(5991).field_146125_m = false;
		}
	}
	
	/**
	 * Draws the slot frame behind the edited stack, then the favorites list, the page label and
	 * the current catalog page.
	 */
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {	
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // At half scale the 36x36 texture region shows as 18x18, so its coordinates are doubled to
        // land at 1 and 6 past the offsets; the inverse scale afterwards restores normal drawing.
        double scaleby = 0.5F;
        GL11.glScaled(scaleby, scaleby, scaleby);
        ResourceLocation slot = new ResourceLocation("textures/gui/container/stats_icons.png");
        this.field_146297_k.func_110434_K().func_110577_a(slot);
        int xSlot = 1 + addX;
        int ySlot = 6 + addY;
        func_73729_b((int)(xSlot * (1/scaleby)), (int)(ySlot * (1/scaleby)), 0, 0, 36, 36);
        GL11.glScaled(1/scaleby, 1/scaleby, 1/scaleby);
        favoriteList.draw(mouseX, mouseY);
        // The list is drawn first and updated second, both with the same pointer position.
        favoriteList.update(mouseX, mouseY);
		if(!showHistoryList) {
		func_73731_b(field_146289_q, "页数 " + (pageNum + 1) + "/" + favoritePages.size(), addX + 175, addY + 75, 0xFFFFFF);
		} else {
			// History is one list, so it is always labeled as page 1 of 1.
			func_73731_b(field_146289_q, "页数 1/1", addX + 175, addY + 75, 0xFFFFFF);
		}
        for(int index = 0; index < stacks.size(); index++) {
			ItemStack toRender = stacks.get(index);
			// Only the 72 entries of the current page are drawn, 12 rows of 16-pixel cells per
			// column; slot 0 falls to the other branch and is drawn at 2,7, since currentIndex is
			// at least 1.
			if((toRender != null) && (index >= currentIndex) && (index < currentIndex + 72)) {
				int xx = 3 + ((index - currentIndex) / 12) * 16 + addX;
				int yy = 26 + ((index - currentIndex) % 12) * 16 + addY;
				drawStack(toRender, xx, yy, mouseX, mouseY, false);
			} else if((toRender != null) && (index == 0)) {
				int xx = 2 + addX;
				int yy = 7 + addY;
				drawStack(toRender, xx, yy, mouseX, mouseY, false);
			}
		}
    }
	
	/**
	 * Per frame: hover state is cleared, the background, grid and list are drawn (drawStack may
	 * set hover again), super draws the widgets, and then the highlight and tooltip go on top.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		try {
			Tessellator.field_78398_a.func_78381_a();
		} catch(Exception e) {
		}
		// A selection with mousedIndex 0 came from hovering, so it stays only if drawStack finds
		// the pointer on a stack again this frame; arrow-key selections keep their index and
		// persist.
		if(mousedIndex == 0) {
			mousedStackWasSelected = false;
		}
		this.func_146276_q_();
		if(BaseMod.debugMode) {
			func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);
		}
		drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		try {
			Tessellator.field_78398_a.func_78381_a();
		} catch(Exception e) {
		}
		xSize_lo = mouseX;
        ySize_lo = mouseY;
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// The catalog is rebuilt only when Shift changes the wanted count, not on every frame.
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
			if(listStackSize != 1) {
				listStackSize = 1;
				updateItemList(search.func_146179_b());
			}
		} else {
			if(listStackSize != 64) {
				listStackSize = 64;
				updateItemList(search.func_146179_b());
			}
		}
		
		if (mousedStackWasSelected)
        {
        	try
            {
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                // A translucent box over the selected cell, followed by the tooltip near the
                // pointer.
                this.func_73733_a(mousedX, mousedY, mousedX + 16, mousedY + 16, -2130706433, -2130706433);
                this.renderTooltip(mousedStack, mouseX, mouseY);
            }
            catch (Exception e)
            {
            	// If drawing the tooltip throws, ERR and OR are printed on two lines over the cell
            	// instead.
            	func_73731_b(this.field_146289_q, "ERR", mousedX, mousedY, 0xff0000);
            	func_73731_b(this.field_146289_q, "OR", mousedX, mousedY + 9, 0xff0000);
            	e.printStackTrace();
            }
        	GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        }
	}
	
	/**
	 * Draws the stack's tooltip lines in a bordered box beside the pointer, moved so it stays on
	 * screen.
	 */
	@Override
	protected void renderTooltip(ItemStack stack, int x, int y)
    {
        List list = stack.func_82840_a(this.field_146297_k.field_71439_g, this.field_146297_k.field_71474_y.field_82882_x);

        for (int index = 0; index < list.size(); ++index)
        {
            if (index == 0)
            {
                // The first line gets a section sign plus the hex digit of an ordinal taken from
                // the stack, e.g. ordinal 11 gives b; every later line is prefixed with
                // EnumChatFormatting.GRAY.
                list.set(index, "\u00a7" + Integer.toHexString(stack.func_77953_t().field_77937_e.ordinal()) + (String)list.get(index));
            }
            else
            {
                list.set(index, EnumChatFormatting.GRAY + (String)list.get(index));
            }
        }

        if (!list.isEmpty())
        {
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            RenderHelper.func_74518_a();
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int maxWidth = 0;
            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                String line = (String)iterator.next();
                int lineWidth = this.field_146289_q.func_78256_a(line);

                if (lineWidth > maxWidth)
                {
                    maxWidth = lineWidth;
                }
            }

            int tooltipX = x + 12;
            int tooltipY = y - 12;
            int tooltipHeight = 8;

            if (list.size() > 1)
            {
                // Height is 8 for one line plus 2 + 10 per further line, e.g. 3 lines give 8 + 2 +
                // 20 = 30.
                tooltipHeight += 2 + (list.size() - 1) * 10;
            }

            // Flips to the left of the pointer when the box would pass the right edge, e.g. x 400
            // with width 100 on a 480-wide screen: 412 + 100 > 480, so x becomes 412 - 128 = 284.
            if (tooltipX + maxWidth > this.field_146294_l)
            {
                tooltipX -= 28 + maxWidth;
            }

            // Pulled up so the bottom of the box stays 6 pixels inside the screen.
            if (tooltipY + tooltipHeight + 6 > this.field_146295_m)
            {
                tooltipY = this.field_146295_m - tooltipHeight - 6;
            }

            // At z 300 the box covers items drawn at 200 by drawStack; both z values return to 0
            // at the end.
            this.field_73735_i = 300.0F;
            
            itemRenderer.field_77023_b = 300.0F;
            
            int backgroundColor = -267386864;
            this.func_73733_a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            this.func_73733_a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            int borderColorStart = 1347420415;
            // The end color halves each RGB channel of the start color (mask 0xFEFEFE, then shift
            // right) and keeps its alpha byte, giving a darker fade toward the bottom.
            int borderColorEnd = (borderColorStart & 16711422) >> 1 | borderColorStart & -16777216;
            this.func_73733_a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
            this.func_73733_a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
            this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColorStart, borderColorStart);
            this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd);

            for (int lineIndex = 0; lineIndex < list.size(); ++lineIndex)
            {
                String line = (String)list.get(lineIndex);
                this.field_146289_q.func_78261_a(line, tooltipX, tooltipY, -1);

                if (lineIndex == 0)
                {
                    // The first line gets an extra 2-pixel gap below it.
                    tooltipY += 2;
                }

                tooltipY += 10;
            }

            this.field_73735_i = 0.0F;
            
            itemRenderer.field_77023_b = 0.0F;
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            RenderHelper.func_74519_b();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        }
    }
	
	/**
	 * Hook called by the save button after stack is rebuilt and added to history; it is empty here
	 * and protected, so a subclass can act on the finished stack.
	 */
	protected void save() {};
	
	/**
	 * Matches the labels of buttons 9000 to 9015 to the damage text: a set bit gets the marker
	 * prefix once and a clear bit loses it, while unparsable text counts as 0. E.g. damage 5 marks
	 * 9000 and 9002, and any negative value also marks 9015, since the short is sign-extended and
	 * bit 15 is then set in the int.
	 */
	private void updateDamageButtons(String marker) {
		try {
			for(Object gui : this.field_146292_n) {
				if(gui instanceof GuiButton) {
					if((((GuiButton)gui).field_146127_k >= 9000) && (((GuiButton)gui).field_146127_k <= 9015)) {
						String text = ((GuiButton)gui).field_146126_j;
						short damageValue;
						try {
							damageValue = Short.parseShort(this.damage.func_146179_b());
						} catch(NumberFormatException e) {
							damageValue = 0;
						}
						if((damageValue & (1 << (((GuiButton)gui).field_146127_k - 9000))) != 0) {
							if((marker.length() <= text.length()) && text.substring(0, marker.length()).equals(marker)) {

							} else {
								((GuiButton)gui).field_146126_j = marker + text;
							}
						} else {
							if((marker.length() < text.length()) && text.substring(0, marker.length()).equals(marker)) {
								((GuiButton)gui).field_146126_j = text.substring(marker.length(), text.length());
							}
						}
					}
				}
			}
		} catch(Exception e) {
		}
	}

	/**
	 * Switches back to the screen this one was opened from.
	 */
	public void exitGui() {
		Minecraft.func_71410_x().func_147108_a(this.parent);
	}
	
	/**
	 * Trailing empty favorite pages are removed while keeping at least one, e.g. pages A, empty,
	 * empty become just A, and the configs are then saved.
	 */
	@Override
	public void func_146281_b() {
		while(favoritePages.get(favoritePages.size() - 1).isEmpty() && (favoritePages.size() != 1)) {
			favoritePages.remove(favoritePages.size() - 1);
		}
		// a sub-screen returns to this screen, whose page may just have been dropped
		pageNum = Math.min(pageNum, favoritePages.size() - 1);
		BaseMod.instance.saveConfigs();
	}
	
	/**
	 * Draws one stack, with a slot frame when slot is true, and records it as the hover selection
	 * when the pointer is on it. z values, lighting and color are reset at the end, even when
	 * drawing throws.
	 */
	protected void drawStack(ItemStack stack, int x, int y, int mouseX, int mouseY, boolean slot) {
		try {
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        if(slot) {
        	ResourceLocation slotTexture = new ResourceLocation("textures/gui/container/stats_icons.png");
        	this.field_146297_k.func_110434_K().func_110577_a(slotTexture);
        	GL11.glScalef(0.5F, 0.5F, 0.5F);
        	// At half scale, doubling x and y and subtracting 2 puts the 18x18 frame one pixel up
        	// and left of the item.
        	this.func_73729_b(x * 2 - 2, y * 2 - 2, 0, 0, 36, 36);
        	GL11.glScalef(2F, 2F, 2F);
        }
        RenderHelper.func_74520_c();
        short short1 = 240;
        short short2 = 240;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, short1 / 1.0F, short2 / 1.0F);
        this.field_73735_i = 200.0F;
        itemRenderer.field_77023_b = 200.0F;
        itemRenderer.func_77015_a(field_146289_q, this.field_146297_k.func_110434_K(), stack, x, y);
        itemRenderer.func_94148_a(field_146289_q, this.field_146297_k.func_110434_K(), stack, x, y, null);
        // The pointer counts as on the stack when it is 1 to 16 pixels right of and below x,y;
        // mousedIndex 0 marks this as a hover selection that func_73863_a clears on the next
        // frame.
        if (x > (mouseX - 17) && (x < mouseX) && (y > (mouseY - 17)) && (y < mouseY) && stack != null)
        {
            mousedStackWasSelected = true;
            mousedStack = stack;
            mousedX = x;
            mousedY = y;
            mousedIndex = 0;
        }
		}
		catch(Exception e)
		{
			System.err.println("drawStack error");
			e.printStackTrace();
		}
        this.field_73735_i = 0.0F;
        itemRenderer.field_77023_b = 0.0F;
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

    }
}

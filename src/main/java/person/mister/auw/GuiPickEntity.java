package person.mister.auw;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Screen for choosing an entity type from a list and editing a few common tags of the entity. Done
 * writes the fields into the entity and calls save(); Cancel goes back without it.
 */
public class GuiPickEntity extends GuiWithTextBoxes {
	/** The entity class of each element, in the order the elements are made. */
	private static final Class[] ELEMENT_CLASSES = {EntityLiving.class, EntityLivingBase.class, EntityVillager.class};

	private GuiScreen parent;
	protected Entity entity;
	/** The entity's tags, which the elements and the trade editor work on until Done. */
	private NBTTagCompound tags;
	private List<String> names = new ArrayList<String>();
	private GuiScrollBox namesBox;
	private List<NBTGuiElement> elements = new ArrayList<NBTGuiElement>();
	/** The button or text field of each element, at the element's index. */
	private List widgets = new ArrayList();
	private boolean formatError;
	private int addX, addY;

	public GuiPickEntity(GuiScreen parent, Entity entity) {
		this.parent = parent;
		this.setEntity(entity);
		// Living types that can be made; the abstract ones such as Mob and Monster are left out.
		for (Object name : EntityList.field_75625_b.keySet()) {
			Class c = (Class) EntityList.field_75625_b.get(name);
			if (EntityLiving.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
				this.names.add((String) name);
		}
		Collections.sort(this.names);
	}

	/**
	 * Makes the entity that the tags describe ("id" names its type) in the client's world, or null
	 * for an unknown type.
	 */
	public static Entity createEntityFromNBT(NBTTagCompound tags) {
		return EntityList.func_75615_a(tags, Minecraft.func_71410_x().field_71441_e);
	}

	private void setEntity(Entity entity) {
		this.entity = entity;
		this.tags = new NBTTagCompound();
		if (entity != null)
			entity.func_70109_d(this.tags);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.addX = this.field_146294_l / 2 - 160;
		this.addY = this.field_146295_m / 2 - 120;

		// Made once, so typed values and the list survive the return from the trade editor.
		if (this.namesBox == null) {
			this.namesBox = new GuiScrollBox(this.addX + 5, this.addY + 5, 110, 204, this.names.size(), 90, 12) {
				public void drawElement(int index, int xOffset, int yOffset) {
					this.func_73731_b(GuiPickEntity.this.field_146289_q, GuiPickEntity.this.names.get(index), this.xPosition + xOffset + 3, this.yPosition + yOffset + 2, -1);
				}

				// Only the shown order changes, so the selection keeps following the same name.
				public void moveElement(int from, int to) {
					GuiPickEntity.this.names.add(to, GuiPickEntity.this.names.remove(from));
				}

				public void selectElement() {
					GuiPickEntity.this.pick(GuiPickEntity.this.names.get(this.selected));
				}
			};
			if (this.entity != null)
				this.namesBox.selected = this.names.indexOf(EntityList.func_75621_b(this.entity));

			this.elements.add(new NBTGuiElement(this.field_146289_q, this.addX + 130, this.addY + 35, 150, 10, "", "CustomName", this.widgets, ELEMENT_CLASSES[0], "名字"));
			this.elements.add(new NBTGuiElement(this.field_146289_q, this.addX + 130, this.addY + 65, 60, 10, 20.0F, "HealF", this.widgets, ELEMENT_CLASSES[1], "生命值"));
			// The button is placed 10 pixels above the given y.
			this.elements.add(new NBTGuiElement(this.addX + 130, this.addY + 95, 100, 20, 0, "Profession", this.widgets, ELEMENT_CLASSES[2], "农民", "图书管理员", "牧师", "铁匠", "屠夫"));
			if (this.entity != null)
				for (NBTGuiElement element : this.elements)
					element.setFromNBT(this.tags, this.entity);
		}
		this.layout();
	}

	/** Fills the button and text field lists with Done, Cancel and what fits the entity's class. */
	@SuppressWarnings("unchecked")
	private void layout() {
		this.field_146292_n.clear();
		this.textFields.clear();
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 52, this.field_146295_m - this.addY - 22, 50, 20, "完成"));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m - this.addY - 22, 50, 20, "取消"));
		if (this.entity instanceof EntityVillager)
			this.field_146292_n.add(new GuiButton(2, this.addX + 130, this.addY + 115, 100, 20, "交易"));
		for (int i = 0; i < this.widgets.size(); i++) {
			if (!ELEMENT_CLASSES[i].isInstance(this.entity))
				continue;
			if (this.widgets.get(i) instanceof GuiButton)
				this.field_146292_n.add(this.widgets.get(i));
			else
				this.textFields.add((GuiTextField) this.widgets.get(i));
		}
	}

	/** Makes entity one of the named type, at the old entity's position if there was one. */
	private void pick(String name) {
		Entity picked = EntityList.func_75620_a(name, this.field_146297_k.field_71441_e);
		if (picked == null)
			return;
		if (this.tags.func_74764_b("Pos")) {
			NBTTagCompound pickedTags = new NBTTagCompound();
			picked.func_70109_d(pickedTags);
			pickedTags.func_74782_a("Pos", this.tags.func_74781_a("Pos").func_74737_b());
			picked.func_70020_e(pickedTags);
		}
		this.setEntity(picked);
		this.formatError = false;
		for (NBTGuiElement element : this.elements) {
			element.reset();
			element.setFromNBT(this.tags, picked);
		}
		this.layout();
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		for (NBTGuiElement element : this.elements)
			element.actionPerformed(button);

		if (button.field_146127_k == 0) {
			if (this.entity != null) {
				try {
					for (NBTGuiElement element : this.elements)
						element.addToTags(this.tags, this.entity);
				} catch (NumberFormatException e) {
					this.formatError = true;
					return;
				}
				this.entity.func_70020_e(this.tags);
				this.save();
			}
			this.field_146297_k.func_147108_a(this.parent);
		} else if (button.field_146127_k == 1) {
			this.field_146297_k.func_147108_a(this.parent);
		} else if (button.field_146127_k == 2) {
			// The trade editor writes the list back under Offers in these tags on its own Done.
			this.field_146297_k.func_147108_a(new GuiEditVillagerTrades(this.tags, "Offers", this));
		}
	}

	@Override
	protected void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);
		this.namesBox.mouseClick(x, y);
	}

	@Override
	public void func_73863_a(int x, int y, float partialTicks) {
		this.func_146276_q_();
		super.func_73863_a(x, y, partialTicks);
		this.namesBox.draw(x, y);
		this.namesBox.update(x, y);
		if (this.formatError)
			this.func_73731_b(this.field_146289_q, "数字过大或格式错误", this.addX + 130, this.addY + 5, 0xFF0000);
	}

	/** Called by Done after the entity has read the edited tags. */
	protected void save() {
	}
}

/*
 * Edits a mob spawner's logic in a GUI: a scrollable list of weighted spawn entries plus text
 * fields for the spawner's timing and range values. initGui, and updateTileEntity when fresh NBT
 * arrives, fill the working list entities and the fields; each click and key press then runs
 * updateStuff (after updateWeight for keys), which builds a full spawner NBT compound from that
 * state and loads it straight into spawner. Entries carry a removePos boolean in their properties
 * compound that records whether their Pos tag is dropped when written back; it is stripped from
 * the copies sent to the spawner. Parse or range failures set formatError, which blocks the place
 * button and shows a red message.
 */
package person.mister.auw.tileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.MobSpawnerBaseLogic;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;
import person.mister.auw.GuiPickEntity;
import person.mister.auw.GuiScrollBox;

public class GuiEditSpawner extends GuiEditTileEntity {

    /**
     * Left and top edge of a 320 by 240 layout centered on the screen, set in initGui as
     * width/2-160 and height/2-120; on a 480x320 screen they are 80 and 40, and widget positions
     * are offsets from them.
     */
    private int addX, addY;
    /**
     * Set to 2 by updateWeight when the weight field cannot be parsed and to 1 by updateStuff when
     * rebuilding the spawner throws; each method clears only its own code on success, and a stack
     * trace is printed only when the code changes away from 0.
     */
    private int formatError = 0; //0 = noerror, 1 = spawner, 2 = entity
    /**
     * Screen that exitGui shows again, for both place and cancel.
     */
    private GuiScreen parent;
    /**
     * Logic that updateSpawner overwrites on each update, and whose coordinates supply default Pos
     * values.
     */
    protected MobSpawnerBaseLogic spawner;

    /**
     * The argument must be a TileEntityMobSpawner, or the cast throws ClassCastException.
     */
    public GuiEditSpawner(GuiScreen parent, TileEntity spawner) {
        this(parent, ((TileEntityMobSpawner) spawner).func_145881_a());
    }
    public GuiEditSpawner(GuiScreen parent, MobSpawnerBaseLogic spawner) {
        this.parent = parent;
        this.spawner = spawner;
        this.favoritesX = 135;
        this.favoritesY = 194;
    }
    
    private GuiScrollBox entityBox;
    /**
     * Working list of spawn entries in SpawnPotentials order; entityBox.selected picks the entry
     * that the weight field, edit button and position toggle act on. It is created only when null,
     * so entries survive a rerun of initGui.
     */
    private List<MobSpawnerBaseLogic.WeightedRandomMinecart> entities;
    private GuiNamedTextField weight;
    private GuiButton posDataButton;
    /**
     * True when the selected entry keeps its Pos on write-back, the inverse of its removePos flag;
     * recomputed by updatePosData.
     */
    private boolean posData;
    
    private GuiNamedTextField delay;
    private GuiNamedTextField minSpawnDelay;
    private GuiNamedTextField maxSpawnDelay;
    private GuiNamedTextField spawnCount;
    private GuiNamedTextField maxNearbyEntities;
    private GuiNamedTextField playerRange;
    private GuiNamedTextField spawnRange;
    
    /**
     * Rebuilds every widget, so the button and field lists are cleared first; without that a
     * second call would add duplicates.
     */
    public void func_73866_w_() {
        this.field_146292_n.clear();
        this.textFields.clear();
        super.func_73866_w_();
        
        this.addX = this.field_146294_l / 2 - 160;
        this.addY = this.field_146295_m / 2 - 120;
        
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l/2-52, this.field_146295_m - this.addY - 22, 50, 20, "放置"));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l/2+2 , this.field_146295_m - this.addY - 22, 50, 20, "取消"));
        
        if(this.entities == null) this.entities = new ArrayList();
        if(this.entities.size() == 0 && this.spawner == null) {
            Entity pig = EntityList.func_75620_a("Pig", this.field_146297_k.field_71441_e);
            pig.func_70107_b(this.spawner.func_98275_b() + 0.5, this.spawner.func_98274_c(), this.spawner.func_98266_d() + 0.5);
            NBTTagCompound temp = new NBTTagCompound();
            temp.func_74782_a("Properties", new NBTTagCompound());
            pig.func_70109_d(temp.func_74775_l("Properties"));
            temp.func_74778_a("Type", pig.func_70005_c_());
            temp.func_74768_a("Weight", 20);
            entities.add(spawner.new WeightedRandomMinecart(temp));
        }
        
        // Each row shows the entry's type name and weight; moving a row reorders entities and
        // re-applies the spawner, so SpawnData follows whichever entry is now first.
        entityBox = new GuiScrollBox(this.addX+5, this.field_146295_m - this.addY - 155, 100, 150, this.entities.size(), 75, 30) {
            public void drawElement(int index, int xOffset, int yOffset) {
                this.func_73731_b(GuiEditSpawner.this.field_146289_q, GuiEditSpawner.this.entities.get(index).field_98223_c, this.xPosition + xOffset + 5, this.yPosition + yOffset + 3, -1);
                this.func_73731_b(GuiEditSpawner.this.field_146289_q, "Weight: " + GuiEditSpawner.this.entities.get(index).field_76292_a, this.xPosition + xOffset + 5, this.yPosition + yOffset + 15, -1);
            }

            public void moveElement(int from, int to) {
                MobSpawnerBaseLogic.WeightedRandomMinecart temp = GuiEditSpawner.this.entities.get(from);
                GuiEditSpawner.this.entities.remove(from);
                GuiEditSpawner.this.entities.add(to, temp);
                GuiEditSpawner.this.updateStuff();
            }
        };
        this.entityBox.selected = 0;

        this.delay = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 70, 75, 10, "平均延迟时间");
        this.minSpawnDelay = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 95, 75, 10, "最小刷怪延迟时间");
        this.maxSpawnDelay = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 120, 75, 10, "最大刷怪延迟时间");
        this.spawnCount = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 145, 75, 10, "刷怪数量");
        this.maxNearbyEntities = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 170, 75, 10, "最大刷怪数量");
        this.playerRange = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 195, 75, 10, "最大运作距离");
        this.spawnRange = new GuiNamedTextField(this.field_146289_q, this.addX + 230, this.addY + 220, 75, 10, "刷怪距离");
        // Without a spawner fixed defaults are used; otherwise the spawner writes its state to a
        // fresh compound and each value is read back as a short, matching the shorts updateSpawner
        // writes.
        if(this.spawner == null) {
            this.delay.func_146180_a("500");
            this.minSpawnDelay.func_146180_a("200");
            this.maxSpawnDelay.func_146180_a("800");
            this.spawnCount.func_146180_a("4");
            this.maxNearbyEntities.func_146180_a("6");
            this.playerRange.func_146180_a("16");
            this.spawnRange.func_146180_a("4");
        } else {
            NBTTagCompound tags = new NBTTagCompound();
            spawner.func_98280_b(tags);
            this.delay.func_146180_a("" + tags.func_74765_d("Delay"));
            this.minSpawnDelay.func_146180_a("" + tags.func_74765_d("MinSpawnDelay"));
            this.maxSpawnDelay.func_146180_a("" + tags.func_74765_d("MaxSpawnDelay"));
            this.spawnCount.func_146180_a("" + tags.func_74765_d("SpawnCount"));
            this.maxNearbyEntities.func_146180_a("" + tags.func_74765_d("MaxNearbyEntities"));
            this.playerRange.func_146180_a("" + tags.func_74765_d("RequiredPlayerRange"));
            this.spawnRange.func_146180_a("" + tags.func_74765_d("SpawnRange"));
        }
        this.textFields.add(this.delay);
        this.textFields.add(this.minSpawnDelay);
        this.textFields.add(this.maxSpawnDelay);
        this.textFields.add(this.spawnCount);
        this.textFields.add(this.maxNearbyEntities);
        this.textFields.add(this.playerRange);
        this.textFields.add(this.spawnRange);
        
        this.field_146292_n.add(new GuiButton(2, this.addX + 2, this.field_146295_m - this.addY - 180, 55, 20, "添加实体"));
        this.field_146292_n.add(new GuiButton(3, this.addX + 59, this.field_146295_m - this.addY - 180, 55, 20, "删除实体"));
        this.field_146292_n.add(new GuiButton(4, this.addX + 2, this.field_146295_m - this.addY - 205, 30, 20, "编辑"));
        
        this.weight = new GuiNamedTextField(this.field_146289_q, this.addX + 34, this.field_146295_m - this.addY - 195, 70, 10, "重量");
        this.textFields.add(this.weight);
        
        // Tags each entry the first time it is seen: one without Pos gets a Pos at the spawner's
        // block coordinates and removePos true, so the Pos exists while editing but is dropped
        // again by updateSpawner; one that already had Pos gets removePos false and keeps it.
        // Already tagged entries are skipped, so a rerun doesn't undo the position toggle.
        for(int i = 0; i < this.entities.size(); i ++) {
            if(!this.entities.get(i).field_98222_b.func_74764_b("removePos"))
                if(!this.entities.get(i).field_98222_b.func_74764_b("Pos")) {
                	this.entities.get(i).field_98222_b.func_74757_a("removePos", true);
                    NBTTagList pos = new NBTTagList();
                    pos.func_74742_a(new NBTTagDouble(spawner.func_98275_b()));
                    pos.func_74742_a(new NBTTagDouble(spawner.func_98274_c()));
                    pos.func_74742_a(new NBTTagDouble(spawner.func_98266_d()));
                    this.entities.get(i).field_98222_b.func_74782_a("Pos", pos);
                } else {
                    this.entities.get(i).field_98222_b.func_74757_a("removePos", false);
                }
        }
        // This label is replaced by updatePosData when updateStuff runs at the end of this method.
        this.posDataButton = new GuiButton(5, this.addX + 2, this.field_146295_m - this.addY - 230, 110, 20, "定点刷怪: 取消");
        this.field_146292_n.add(this.posDataButton);
        
        // With an empty list get throws; the exception is ignored and the weight field keeps its
        // text.
        try {
            this.weight.func_146180_a("" + this.entities.get(this.entityBox.selected).func_98220_a().func_74762_e("Weight"));
        } catch (Exception e) {
            
        }
        
        updateStuff();
    }
    
    /**
     * Replaces the editing state from spawner NBT: entries come from SpawnPotentials when it is a
     * non-empty list of compounds, else from SpawnData alone, else the list stays empty. The
     * scroll box count is reset to match, then the same Pos tagging and field filling as initGui
     * run before updateStuff re-applies everything.
     */
    public void updateTileEntity(NBTTagCompound tags) {
        this.entities = new ArrayList<MobSpawnerBaseLogic.WeightedRandomMinecart>();
        if(tags.func_74764_b("SpawnPotentials") && tags.func_150295_c("SpawnPotentials", 10).func_74745_c() != 0) {
            NBTTagList potentials = tags.func_150295_c("SpawnPotentials", 10);
            for(int i = 0; i < potentials.func_74745_c(); i ++)
                entities.add(spawner.new WeightedRandomMinecart(tags.func_150295_c("SpawnPotentials", 10).func_150305_b(i)));
        }
        else if(tags.func_74764_b("SpawnData")) this.entities.add(spawner.new WeightedRandomMinecart(tags.func_74775_l("SpawnData")));
        
        this.entityBox.numElements = this.entities.size();
        
        for(int i = 0; i < this.entities.size(); i ++) {
            if(!this.entities.get(i).field_98222_b.func_74764_b("removePos"))
                if(!this.entities.get(i).field_98222_b.func_74764_b("Pos")) {
                	this.entities.get(i).field_98222_b.func_74757_a("removePos", true);
                    NBTTagList pos = new NBTTagList();
                    pos.func_74742_a(new NBTTagDouble(spawner.func_98275_b()));
                    pos.func_74742_a(new NBTTagDouble(spawner.func_98274_c()));
                    pos.func_74742_a(new NBTTagDouble(spawner.func_98266_d()));
                    this.entities.get(i).field_98222_b.func_74782_a("Pos", pos);
                } else {
                    this.entities.get(i).field_98222_b.func_74757_a("removePos", false);
                }
        }
        
        try {
            this.weight.func_146180_a("" + this.entities.get(this.entityBox.selected).func_98220_a().func_74762_e("Weight"));
        } catch (Exception e) {
            
        }
        
        this.delay.func_146180_a("" + tags.func_74765_d("Delay"));
        this.minSpawnDelay.func_146180_a("" + tags.func_74765_d("MinSpawnDelay"));
        this.maxSpawnDelay.func_146180_a("" + tags.func_74765_d("MaxSpawnDelay"));
        this.spawnCount.func_146180_a("" + tags.func_74765_d("SpawnCount"));
        this.maxNearbyEntities.func_146180_a("" + tags.func_74765_d("MaxNearbyEntities"));
        this.playerRange.func_146180_a("" + tags.func_74765_d("RequiredPlayerRange"));
        this.spawnRange.func_146180_a("" + tags.func_74765_d("SpawnRange"));
        
        updateStuff();
    }

    public void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        
        if(button.field_146127_k == 0) {
            // Place does nothing while an error code stands; otherwise updateStuff has already
            // loaded the edited NBT into spawner after the last input.
            if(this.formatError == 0) {
                this.save();
                this.exitGui();
            }
        }
        else if(button.field_146127_k == 1)
            this.exitGui();
        else if(button.field_146127_k == 2) {
            // Opens the entity picker with no entity; its save builds an entry from the picked
            // entity's full NBT as Properties, its registry name as Type and a Weight of 20. The
            // new entry gets removePos true, so the Pos that the entity's own NBT carries is
            // dropped when written back.
            Minecraft.func_71410_x().func_147108_a(new GuiPickEntity(this, null) {
                protected void save() {
                    // Nothing is added when no entity was picked.
                    if(this.entity == null) return;
                    NBTTagCompound temp = new NBTTagCompound();
                    temp.func_74782_a("Properties", new NBTTagCompound());
                    this.entity.func_70109_d(temp.func_74775_l("Properties"));
                    temp.func_74778_a("Type", EntityList.func_75621_b(this.entity));
                    temp.func_74768_a("Weight", 20);
                    GuiEditSpawner.this.entities.add(GuiEditSpawner.this.spawner.new WeightedRandomMinecart(temp));
                    // Keeps the scroll box element count in step with the list.
                    GuiEditSpawner.this.entityBox.add();
                    GuiEditSpawner.this.entities.get(GuiEditSpawner.this.entities.size() - 1).field_98222_b.func_74757_a("removePos", true);
                }
            });
        }
        else if(button.field_146127_k == 3) {
            // Removes the selected entry from both the list and the scroll box; updateStuff
            // disables this button while the list is empty.
            this.entities.remove(this.entityBox.selected);
            this.entityBox.remove();
        }
        else if(button.field_146127_k == 4) {
            // The selected entry's stored properties compound itself gets an id tag (its type) so
            // it can be turned back into an entity, and, if Pos is absent or an empty list of
            // doubles (NBT type 6), a Pos centered on the block at x+0.5, y, z+0.5.
            NBTTagCompound properties = this.entities.get(this.entityBox.selected).field_98222_b;
            properties.func_74778_a("id", this.entities.get(this.entityBox.selected).field_98223_c);
            
            if (!properties.func_74764_b("Pos") || properties.func_150295_c("Pos", 6).func_74745_c() == 0) {
                NBTTagList pos = new NBTTagList();
                pos.func_74742_a(new NBTTagDouble(this.spawner.func_98275_b() + 0.5));
                pos.func_74742_a(new NBTTagDouble(this.spawner.func_98274_c()));
                pos.func_74742_a(new NBTTagDouble(this.spawner.func_98266_d() + 0.5));
                properties.func_74782_a("Pos", pos);
            }
            
            Entity entity = GuiPickEntity.createEntityFromNBT(properties);
            
            Minecraft.func_71410_x().func_147108_a(new GuiPickEntity(this, entity) {
               // Replaces the entry at the same index with one rebuilt from the edited entity,
               // carrying over the old weight and removePos flag so an edit changes neither the
               // odds nor the position toggle.
               protected void save() {
                   NBTTagCompound temp = new NBTTagCompound();
                   temp.func_74782_a("Properties", new NBTTagCompound());
                   this.entity.func_70109_d(temp.func_74775_l("Properties"));
                   temp.func_74778_a("Type", EntityList.func_75621_b(this.entity));
                   temp.func_74768_a("Weight", GuiEditSpawner.this.entities.get(GuiEditSpawner.this.entityBox.selected).field_76292_a);
                   boolean removePos = GuiEditSpawner.this.entities.get(GuiEditSpawner.this.entityBox.selected).field_98222_b.func_74767_n("removePos");
                   GuiEditSpawner.this.entities.remove(GuiEditSpawner.this.entityBox.selected);
                   GuiEditSpawner.this.entities.add(GuiEditSpawner.this.entityBox.selected, GuiEditSpawner.this.spawner.new WeightedRandomMinecart(temp));
                   GuiEditSpawner.this.entities.get(GuiEditSpawner.this.entityBox.selected).field_98222_b.func_74757_a("removePos", removePos);
                   
               }
            });
        }
        else if(button.field_146127_k == 5) {
            // Toggles removePos: posData is its inverse, so writing it flips the flag; e.g.
            // removePos true gives posData false, the flag becomes false, and updatePosData then
            // shows yes.
            if(this.entities.size() > 0) {
                this.entities.get(this.entityBox.selected).field_98222_b.func_74757_a("removePos", this.posData);
                this.updatePosData();
            }
        }
    }
    
    /**
     * Throws IndexOutOfBoundsException on an empty list; the toggle guards with a size check and
     * updateStuff catches it.
     */
    private void updatePosData() {
        this.posData = !this.entities.get(this.entityBox.selected).field_98222_b.func_74767_n("removePos");
        this.posDataButton.field_146126_j = "定点:" + (posData ? " yes" : " no");
    }
    
    /**
     * Copies the weight field into the selected entry by building a new entry from its compound
     * with the new Weight and putting it at the same index. A non-integer field or an empty list
     * lands in the catch and sets code 2.
     */
    private void updateWeight() {
        try {
            NBTTagCompound temp = this.entities.get(this.entityBox.selected).func_98220_a();
            temp.func_74768_a("Weight", Integer.parseInt(this.weight.func_146179_b()));
            this.entities.set(this.entityBox.selected, this.spawner.new WeightedRandomMinecart(temp));
            if (this.formatError == 2) this.formatError = 0;
        } catch (Exception e) {
            if(this.formatError == 0) e.printStackTrace();
            this.formatError = 2;
        }
    }
    
    /**
     * Entries are deep-copied first, so removing Pos and removePos changes only what is sent and
     * the working list keeps its markers for later edits.
     */
    private void updateSpawner() throws Exception {
        List<MobSpawnerBaseLogic.WeightedRandomMinecart> tempEntities = new ArrayList<MobSpawnerBaseLogic.WeightedRandomMinecart>();
        for(int i = 0; i < this.entities.size(); i ++)
            tempEntities.add(spawner.new WeightedRandomMinecart((NBTTagCompound)this.entities.get(i).func_98220_a().func_74737_b()));
        for(int i = 0; i < tempEntities.size(); i ++) {
            if(tempEntities.get(i).field_98222_b.func_74767_n("removePos"))
                tempEntities.get(i).field_98222_b.func_82580_o("Pos");
            tempEntities.get(i).field_98222_b.func_82580_o("removePos");
        }
        
        // The first entry supplies EntityId and SpawnData and all entries form SpawnPotentials;
        // with an empty list get(0) throws, nothing is applied and updateStuff sets code 1.
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74778_a("EntityId", tempEntities.get(0).field_98223_c);
        tags.func_74777_a("Delay", (short)100);
        tags.func_74782_a("SpawnData", tempEntities.get(0).field_98222_b);
        NBTTagList list = new NBTTagList();
        for(MobSpawnerBaseLogic.WeightedRandomMinecart item : tempEntities)
            list.func_74742_a(item.func_98220_a());
        tags.func_74782_a("SpawnPotentials", list);
        
        // Each value must parse as a short (-32768 to 32767) or NumberFormatException is thrown,
        // and the minimum delay must be strictly below the maximum: 200 and 800 pass, 800 and 800
        // throw. Every throw comes before func_98270_a, so the spawner keeps its previous state.
        if(Short.parseShort(this.minSpawnDelay.func_146179_b()) >= Short.parseShort(this.maxSpawnDelay.func_146179_b()))
            throw new Exception("Min must be less than max.");
        tags.func_74777_a("Delay", Short.parseShort(this.delay.func_146179_b()));
        tags.func_74777_a("MinSpawnDelay", Short.parseShort(this.minSpawnDelay.func_146179_b()));
        tags.func_74777_a("MaxSpawnDelay", Short.parseShort(this.maxSpawnDelay.func_146179_b()));
        tags.func_74777_a("SpawnCount", Short.parseShort(this.spawnCount.func_146179_b()));
        tags.func_74777_a("MaxNearbyEntities", Short.parseShort(this.maxNearbyEntities.func_146179_b()));
        tags.func_74777_a("RequiredPlayerRange", Short.parseShort(this.playerRange.func_146179_b()));
        tags.func_74777_a("SpawnRange", Short.parseShort(this.spawnRange.func_146179_b()));
        
        this.spawner.func_98270_a(tags);
    }
    
    /**
     * Any failure sets code 1. The weight field is rewritten only when its number differs from the
     * selected entry's weight: after a key press updateWeight has already made them equal, while
     * after clicking another row, say from weight 20 to weight 5, the field becomes 5. A field
     * that isn't an integer throws at the comparison and skips the spawner update.
     */
    final void updateStuff() {
        try {
            if (this.entities.get(this.entityBox.selected).func_98220_a().func_74762_e("Weight") != Integer.parseInt(this.weight.func_146179_b()))
                this.weight.func_146180_a("" + this.entities.get(this.entityBox.selected).func_98220_a().func_74762_e("Weight"));
            updateSpawner();
            updatePosData();
            if (this.formatError == 1) this.formatError = 0;
        } catch (Exception e) {
            if (this.formatError == 0) e.printStackTrace();
            this.formatError = 1;
        }
        // Outside the try, so delete and edit are disabled for an empty list even when the update
        // failed.
        if(this.entities.isEmpty()) {
            this.getButtonFromId(3).field_146124_l = false;
            this.getButtonFromId(4).field_146124_l = false;
        } else {
            this.getButtonFromId(3).field_146124_l = true;
            this.getButtonFromId(4).field_146124_l = true;
        }
    }
    
    public void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        // The scroll box handles the click before updateStuff, so the weight field and toggle show
        // the newly selected entry.
        this.entityBox.mouseClick(x, y);
        this.updateStuff();
    }
    public void func_73869_a(char key, int keyCode) {
        super.func_73869_a(key, keyCode);
        // updateWeight must run first; reversed, updateStuff would see the typed weight differ
        // from the entry and reset the field to the old value.
        updateWeight();
        updateStuff();
    }
    
    public void func_73863_a(int x, int y, float partialTicks) {
        this.func_146276_q_();
        // In debug mode a translucent rectangle marks the layout bounds.
        if(BaseMod.debugMode) this.func_73734_a(this.addX, this.addY, this.field_146294_l - this.addX, this.field_146295_m - this.addY, 0x8877FF44);
        
        super.func_73863_a(x, y, partialTicks);
        
        this.entityBox.draw(x, y);
        this.entityBox.update(x, y);
        
        // Shown while either error code is set.
        if(this.formatError >= 1) this.func_73731_b(this.field_146289_q, "数字过大或格式错误", this.addX + 75, this.addY + 5, 0xFF0000);
    }
    
    protected void exitGui() {
        Minecraft.func_71410_x().func_147108_a(this.parent);
    }
    
    /**
     * Pauses the game while this screen is open in single player.
     */
    public boolean func_73868_f() {
        return true;
    }
    
    public void save() {
        
    }

    /**
     * Wraps the spawner's current NBT, plus its block coordinates and the MobSpawner id, into a
     * new tile entity created from that compound.
     */
    public TileEntity getTileEntity() {
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74768_a("x", this.spawner.func_98275_b());
        tags.func_74768_a("y", this.spawner.func_98274_c());
        tags.func_74768_a("z", this.spawner.func_98266_d());
        tags.func_74778_a("id", "MobSpawner");
        this.spawner.func_98280_b(tags);
        return TileEntity.func_145827_c(tags);
    }

    public int getBlockID() {
        return 52;
    }
}

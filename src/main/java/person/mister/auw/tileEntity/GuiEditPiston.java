/*
 * Provides an editing screen for a moving piston's stored block id, block data, facing, progress
 * and extending flag. The constructor reads these from the given piston's tags. The layout method
 * writes them into four text fields and a toggle button, and each key press parses all four fields
 * back. Button 0 runs update, which builds a new piston from the values and the old coordinates,
 * then calls save and returns to the parent screen; button 1 returns without building.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityPiston;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditPiston extends GuiEditTileEntity{
	private int addX;
	private int addY;

	/**
	 * Set to 1 after a failed parse, so the stack trace is printed once per run of failures; the
	 * draw method shows an error line while it is set.
	 */
	private int formatError;

	private GuiScreen parent;
	private TileEntityPiston piston;

	private int id;
	private GuiNamedTextField idField;
	private int data;
	private GuiNamedTextField dataField;
	private int facing;
	private GuiNamedTextField faceField;
	private float progress;
	private GuiNamedTextField progField;
	private boolean isExtending;
	private GuiButton extButton;
	
	private boolean rPress;
	private boolean click;
	
	public GuiEditPiston(GuiScreen parent,TileEntity piston){
        super();
        // When null is passed, a default piston takes its place, and its tags are read.
        this.piston=(TileEntityPiston) piston;
        this.parent=parent;
        if(piston==null){
            piston=this.piston=new TileEntityPiston();
        }
        NBTTagCompound tags=new NBTTagCompound();
        piston.func_145841_b(tags);
        this.id=tags.func_74762_e("blockId");
        this.data=tags.func_74762_e("blockData");
        this.facing=tags.func_74762_e("facing");
        this.progress=tags.func_74760_g("progress");
        this.isExtending=tags.func_74767_n("extending");
    }
	
    @Override
    public void func_73866_w_(){
		this.field_146292_n.clear();
        this.textFields.clear();
        super.func_73866_w_();
        // Centres a 320 by 240 panel; every widget below is placed relative to this corner.
        this.addX=(field_146294_l/2)-160;
        this.addY=(field_146295_m/2)-120;
        
        rPress=false;
		click=false;
        
        // Buttons 0 and 1 share a row 22 pixels above the panel's bottom edge, while the four
        // fields are stacked 25 pixels apart starting at addY + 30.
        this.field_146292_n.add(new GuiButton(0,(field_146294_l/2)-52,(this.field_146295_m-this.addY)-22,50,20,"放置"));
        this.field_146292_n.add(new GuiButton(1,(field_146294_l/2)+2,(this.field_146295_m-this.addY)-22,50,20,"取消"));
        idField=new GuiNamedTextField(field_146289_q,field_146294_l/2-50,addY+30,100,10,"方块ID");
        dataField=new GuiNamedTextField(field_146289_q,field_146294_l/2-50,addY+55,100,10,"方块附加值");
        faceField=new GuiNamedTextField(field_146289_q,field_146294_l/2-50,addY+80,100,10,"方向");
        progField=new GuiNamedTextField(field_146289_q,field_146294_l/2-50,addY+105,100,10,"前进");
        this.idField.func_146180_a(""+this.id);
        this.dataField.func_146180_a(""+this.data);
        this.faceField.func_146180_a(""+this.facing);
        this.progField.func_146180_a(""+this.progress);
        this.textFields.add(idField);
        this.textFields.add(dataField);
        this.textFields.add(faceField);
        this.textFields.add(progField);
        // The toggle's label follows isExtending, and button 2 flips the flag and the label
        // together.
        this.extButton=new GuiButton(2,field_146294_l/2-50,addY+120,100,20,isExtending ? "伸长":"收缩");
        this.field_146292_n.add(extButton);
    }
    
    @Override
    public void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if(button.field_146127_k==0){
			this.update();
            this.save();
            field_146297_k.func_147108_a(parent);
        }else if(button.field_146127_k==1){ 
            field_146297_k.func_147108_a(parent);
        }else if(button.field_146127_k==2){
        	this.isExtending=!this.isExtending;
        	this.extButton.field_146126_j=this.isExtending ? "伸长":"收缩";
        }
    }
    
    @Override
    public void func_73869_a(char key,int keyCode){
        super.func_73869_a(key,keyCode);
        try{
        	// The fields are parsed in order and parsing stops at the first failure. For example,
        	// with bad data text the new id is kept while data, facing and progress keep their
        	// previous values.
        	this.id=Integer.parseInt(this.idField.func_146179_b());
        	this.data=Integer.parseInt(this.dataField.func_146179_b());
        	this.facing=Integer.parseInt(this.faceField.func_146179_b());
        	this.progress=Float.parseFloat(this.progField.func_146179_b());
        	formatError=0;
        }catch(NumberFormatException e){
            if(formatError==0){
                e.printStackTrace();
            }
            formatError=1;
        }
		if(keyCode==BaseMod.proxy.keyCode){
			rPress=true;
		}
    }
    
    @Override
    public void func_73864_a(int x,int y,int button){
        super.func_73864_a(x,y,button);
        if(button==0){
        	click=true;
        }
    }
    
    @Override
    public void func_73863_a(int x,int y,float partialTicks){
		this.func_146276_q_();
		if(BaseMod.debugMode){
			this.func_73734_a(addX,addY,field_146294_l-addX,field_146295_m-addY,0x8877FF44);
		}
    	super.func_73863_a(x,y,partialTicks);
        if(formatError>0){
            this.func_73731_b(this.field_146289_q,"数字过大或格式错误",addX,addY,0xff0000);
        }
    }
    
    /**
     * Writes every edited value into a fresh tag set with the old piston's coordinates and loads
     * it into a new piston, which getTileEntity returns from then on; the original object is not
     * changed.
     */
    public void update(){
    	NBTTagCompound tags=new NBTTagCompound();
    	tags.func_74778_a("id", "Piston");
    	tags.func_74768_a("x", this.piston.field_145851_c);
		tags.func_74768_a("y", this.piston.field_145848_d);
		tags.func_74768_a("z", this.piston.field_145849_e);
		tags.func_74768_a("blockId", this.id);
		tags.func_74768_a("blockData", this.data);
		tags.func_74768_a("facing", this.facing);
		tags.func_74776_a("progress", this.progress);
		tags.func_74757_a("extending", this.isExtending);
        this.piston=new TileEntityPiston();
        this.piston.func_145839_a(tags);
    }
    
	@Override
	public TileEntity getTileEntity(){
		return this.piston;
	}
	@Override
	public void save() {
	}
	@Override
	public int getBlockID(){
		return 36;
	}
}

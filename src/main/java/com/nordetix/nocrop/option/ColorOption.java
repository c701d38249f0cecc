/*
 * Option that paints a solid color: the constructor passes null values with enabled set to true,
 * then sets the inherited Paint's color.
 */
package com.nordetix.nocrop.option;

public class ColorOption extends ResourceOption{
	
	private int iconResId;
	private int color = 0;
	private int strength = 40;
	
	public ColorOption(int optionId, int iconResId,int color) {
		super(optionId, null, true);
		this.iconResId = iconResId;
		this.color = color;
		this.getPaint().setColor(color);
	}

}

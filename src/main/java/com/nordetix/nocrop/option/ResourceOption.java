/*
 * Base class for background options. Each option keeps an id, a name, its raw values array, an
 * enabled flag, and a Paint with antialias, dither and bitmap filtering, created during
 * construction. Subclasses set the name from their values after the super constructor returns.
 */
package com.nordetix.nocrop.option;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import com.nordetix.nocrop.R;

/**
 * 资源选项的基类，持有编号、名称、取值数组和绘制用的画笔
 */
public abstract class ResourceOption {
	public void setName(String name) {
		this.name = name;
	}

	private int optionId;
	private String name;
	private boolean enabled;
	private String[] values;
	private Paint paint;

	/**
	 * initPaint runs here, so getPaint already returns a Paint when a subclass constructor runs;
	 * ColorOption relies on this to set its color.
	 */
	public ResourceOption(int optionId,String[] values, boolean enabled) {
		this.optionId = optionId;
		this.values = values;
		this.enabled = enabled;
		initPaint();
	}

	public boolean isEnabled() {
		return enabled;
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

	}

	public String getName() {
		return name;
	}

	public int getOptionId() {
		return optionId;
	}

	/**
	 * Builds new instances on each call: two ColorOptions with ids -1 and 0, eight TextureOptions
	 * and one PatternOption. The last nine each read a string array from the context's resources.
	 * The length of each array decides how its subclass reads it.
	 */
	public static final ResourceOption[] getOptions(Context context) {
		return new ResourceOption[]{
				// 前两个是颜色选项
				new ColorOption(-1, 2130838230, Color.TRANSPARENT),
				new ColorOption(0, R.drawable.ic_bg_color, Color.TRANSPARENT), 
				new TextureOption(1, context.getResources()
						.getStringArray(2131755035), true),
				new TextureOption(2,
						context.getResources().getStringArray(
								2131755011), true),
				new TextureOption(4, context.getResources().getStringArray(
						2131755013), true), 
				new TextureOption(5, context.getResources().getStringArray(
						2131755010), true),
				new TextureOption(6, context.getResources().getStringArray(
						2131755034), true),
				new TextureOption(11, context.getResources().getStringArray(
						2131755033), true),
				new TextureOption(12, context.getResources().getStringArray(
						2131755032), true),
				new TextureOption(13, context.getResources().getStringArray(
						2131755009), true),
				new PatternOption(14, context.getResources().getStringArray(
						R.array.select_dialog_items), true), };
	}

	public Paint getPaint() {
		return paint;
	}
}

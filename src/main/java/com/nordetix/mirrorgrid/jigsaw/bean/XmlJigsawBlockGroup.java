/*
 * Makes selection and dragging follow an XML layout. Each op_block element scales one block's
 * transform and lists, in nested block elements, integer x and y multipliers for the blocks that
 * move when that block is touched. Selecting records the touched index, and moveSelected
 * translates each listed block by the drag times its multipliers. Scaling and setting a bitmap act
 * on all blocks at once.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;

import com.nordetix.mirrorgrid.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 通过XML配置，移动和缩放Block的逻辑的容器类。
 * 
 */
public class XmlJigsawBlockGroup extends JigsawBlockGroup {

	private Context context;

	/**
	 * 结构：key:块的下标; value:一个Map结构， key:块的ID , value:该块水平和竖直方向上的移动比例 当点击对应下标的block时，
	 * 要移动那些Block，以及对应的移动比例，都保存在改Map结构中
	 */
	private Map<Integer, Map<Integer, AspectRatio>> blockPositions = new HashMap<>();
	/**
	 * 触点事件不在的其他Block
	 */
	private List<AbsJigsawBlock> otherBlocks = new ArrayList<>();

	private AbsJigsawBlock currentBlock;

	public XmlJigsawBlockGroup(Context context, AbsJigsawBlock[] blocks,
			String xmlName) {
		super(blocks);
		// The array must hold at least one block; block 0 is current until something is selected.
		this.currentBlock = blocks[0];
		this.context = context;
		int xmlId = ResourceUtils.getResourceId(context.getPackageName(), "xml", xmlName);
		loadXml(xmlId);
	}

	/**
	 * 用于指定xml解析器创建
	 * 
	 * @param blocks
	 * @param xmlParser
	 */
	public XmlJigsawBlockGroup(Context context, AbsJigsawBlock[] blocks,
			XmlPullParser xmlParser) {
		super(blocks);
		this.currentBlock = blocks[0];

		this.context = context;
		parseXml(xmlParser);
	}

	private void loadXml(int id) {
		XmlResourceParser parser = context.getResources().getXml(id);
		try {
			parseXml(parser);
		} finally {
			parser.close();
		}
	}

	/**
	 * 解析XML，并对Block的位置进行预处理
	 * 
	 * @param xml
	 */
	private void parseXml(XmlPullParser xml) {

		// Any parsing error, such as a missing attribute reaching Integer.parseInt, is printed and
		// ends parsing; entries read so far are kept.
		try {

			int eventType = xml.getEventType();
			int mIndex = -1;// 保存上一个<op_block>标签的index属性的值
			Map<Integer, AspectRatio> positions = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = xml.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("op_block".equals(nodeName)) {
						positions = new HashMap<Integer, AspectRatio>();

						mIndex = Integer.parseInt(xml.getAttributeValue(null,
								"index"));
						int index = mIndex;
						int scaleX = Integer.parseInt(xml.getAttributeValue(
								null, "scaleX"));
						int scaleY = Integer.parseInt(xml.getAttributeValue(
								null, "scaleY"));
						// This scaling happens once per op_block, at construction, using the
						// integer scaleX and scaleY attributes.
						blocks[index].transform.scale(scaleX,scaleY);
						
					} else if ("block".equals(nodeName)) {
						int index = Integer.parseInt(xml.getAttributeValue(
								null, "index"));
						int x = Integer.parseInt(xml.getAttributeValue(null,
								"x"));
						int y = Integer.parseInt(xml.getAttributeValue(null,
								"y"));

						AspectRatio ratio = new AspectRatio();
						ratio.setNumerator(x);
						ratio.setDenominator(y);
						// A repeated op_block index adds its entries to the map stored first; the
						// new positions map is stored only when the index is new.
						if (blockPositions.get(mIndex) != null) {
							blockPositions.get(mIndex).put(index, ratio);
						} else {
							positions.put(index, ratio);
							blockPositions.put(mIndex, positions);
						}

					}
					break;
				case XmlPullParser.END_TAG:
					if ("op_block".equals(nodeName)) {
						positions = null;
					}
					break;
				}
				eventType = xml.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void selectBlock(AbsJigsawBlock block) {
		// 每次点击都需要清空otherBlocks，再重新向其中添加元素，防止出现错误的状态
		otherBlocks.clear();
		for (AbsJigsawBlock block2 : blocks) {
			boolean same = block2 == block;
			block2.setSelected(same);
			if (block2 != block && !otherBlocks.contains(block2)) {
				otherBlocks.add(block2);
			}
		}

		// A null selection still deselects every block, but block 0 becomes touchedIndex and
		// currentBlock.
		if (block == null) {
			block = blocks[0];
		}
		touchedIndex = block.index;

		currentBlock = block;
	}

	@Override
	public AbsJigsawBlock getSelectedBlock() {
		return currentBlock;
	}

	@Override
	public void setSelectedBitmap(Bitmap bitmap) {
		if (blocks != null && blocks.length > 0)
			for (AbsJigsawBlock block : blocks) {
				block.setBitmap(bitmap);
			}
	}

	@Override
	public Bitmap getSelectedBitmap() {
		return currentBlock.getBitmap();
	}

	@Override
	public void scaleSelected(float ratio) {
		for (AbsJigsawBlock block : blocks) {
			block.scale(ratio);
		}
	}

	@Override
	public void moveSelected(float x, float y) {
		if (currentBlock != null) {
			Map<Integer, AspectRatio> block = blockPositions.get(touchedIndex);
			System.out.println("mTouchedBlockIndex" + touchedIndex);
			if (block != null) {
				// Entries are read by position 0 to size-1, so the indices under an op_block need
				// to be exactly 0 through n-1. Example: with block 0 touched and entries 0:(1,1)
				// and 1:(-1,1), a drag of (10,5) moves block 0 by (10,5) and block 1 by (-10,5).
				for (int i = 0; i < block.size(); i++) {
					AspectRatio ratio = block.get(i);
					int nX = ratio.getNumerator();
					int nY = ratio.getDenominator();
					blocks[i].translate(nX * x, nY * y);
				}
			}
		}
	}

}
